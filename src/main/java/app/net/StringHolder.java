/*
 * Mutable wrapper holding one String in a public field.
 */
package app.net;

public class StringHolder {
    public StringHolder(String uri) {
        this.uri = uri;
    }

    public String uri;
}
