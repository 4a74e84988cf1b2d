/*
 * Mutable wrapper holding one android Uri in a public field.
 */
package app.net;

import android.net.Uri;

public class UriHolder {
    public UriHolder(Uri uri) {
        this.uri = uri;
    }

    public Uri uri;
}
