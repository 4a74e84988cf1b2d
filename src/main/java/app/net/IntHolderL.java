/*
 * Mutable wrapper holding one int in a public field.
 */
package app.net;

public class IntHolderL {
    public IntHolderL(int uri) {
        this.uri = uri;
    }

    public int uri;
}
