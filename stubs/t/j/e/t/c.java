package t.j.e.t;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks under its short name (stubs/, not the
 * real library): d() = getInstance(), b(intent) = getDynamicLink(intent). There is no links
 * service here: the link an intent carries is its data Uri, and an intent without one has none.
 */
public class c {
    private static final c INSTANCE = new c();

    public static c d() {
        return INSTANCE;
    }

    public Task<d> b(Intent intent) {
        if (intent == null || intent.getData() == null) {
            return Tasks.forResult(null);
        }
        return Tasks.forResult(new d(intent.getData()));
    }
}
