package t.j.b.d.a.c;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Play In-App Review's ReviewManager under its short name (stubs/, not the real
 * library): a() = requestReviewFlow(), b(activity, info) = launchReviewFlow(activity, info).
 */
public interface a {
    Task<Object> a();

    Task<Void> b(Activity activity, Object reviewInfo);
}
