package t.j.e.t;

import android.net.Uri;

/**
 * Stand-in for Firebase Dynamic Links' PendingDynamicLinkData under its short name (stubs/, not
 * the real library): c() = getLink().
 */
public class d {
    private final Uri link;

    public d(Uri link) {
        this.link = link;
    }

    public Uri c() {
        return link;
    }
}
