package t.j.b.d.a.c;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewException;

/**
 * Stand-in for Play In-App Review's ReviewManagerFactory under its short name (stubs/, not the
 * real library): a(context) = create(context). There is no Play Store here, so every review
 * request fails with a ReviewException (error code -1, Play Store not found).
 */
public class b {
    public static final int PLAY_STORE_NOT_FOUND = -1;

    public static a a(Context context) {
        return new a() {
            @Override
            public Task<Object> a() {
                return Tasks.forException(new ReviewException(PLAY_STORE_NOT_FOUND));
            }

            @Override
            public Task<Void> b(Activity activity, Object reviewInfo) {
                return Tasks.forException(new ReviewException(PLAY_STORE_NOT_FOUND));
            }
        };
    }
}
