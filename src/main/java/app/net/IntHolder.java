/*
 * Mutable wrapper holding one int in a public field.
 */
package app.net;

public class IntHolder {
    public IntHolder(int uri) {
        this.uri = uri;
    }

    public int uri;
}
