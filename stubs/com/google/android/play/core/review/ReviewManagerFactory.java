package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Play In-App Review's ReviewManagerFactory (stubs/, not the real library):
 * create(context) makes the ReviewManager. There is no Play Store here, so every review
 * request fails with a ReviewException (error code -1, Play Store not found).
 */
public class ReviewManagerFactory {
    public static final int PLAY_STORE_NOT_FOUND = -1;

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return Tasks.forException(new ReviewException(PLAY_STORE_NOT_FOUND));
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                return Tasks.forException(new ReviewException(PLAY_STORE_NOT_FOUND));
            }
        };
    }
}
