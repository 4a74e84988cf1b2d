/*
 * Mutable wrapper holding one boolean in a public field.
 */
package app.net;

public class BooleanHolder {
    public BooleanHolder(boolean uri) {
        this.uri = uri;
    }

    public boolean uri;
}
