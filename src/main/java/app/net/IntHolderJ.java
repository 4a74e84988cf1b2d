/*
 * Mutable wrapper holding one int in a public field.
 */
package app.net;

public class IntHolderJ {
    public IntHolderJ(int uri) {
        this.uri = uri;
    }

    public int uri;
}
