/*
 * Mutable wrapper holding one int in a public field.
 */
package app.net;

public class IntHolderH {
    public IntHolderH(int uri) {
        this.uri = uri;
    }

    public int uri;
}
