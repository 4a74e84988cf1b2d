package com.draviria.telesim.util;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import app.util.ResultCallback;

/**
 * Width animations for the player's comment panel, which narrows to leave room for the landscape
 * chat and widens again when the chat closes.
 */
public class MyAnimationUtils {

    public static final long DURATION_MS = 300L;

    /**
     * Animates the view's width from the given width to the target; the callback, when not null,
     * gets the final width once the animation ends.
     */
    public static void animateLayout(View view, int fromWidth, int toWidth, ResultCallback callback) {
        animateWidth(view, fromWidth, toWidth, callback);
    }

    public static void animateWidth(View view, int fromWidth, int toWidth, ResultCallback callback) {
        ValueAnimator animator = ValueAnimator.ofInt(fromWidth, toWidth);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = (int) animation.getAnimatedValue();
            view.setLayoutParams(params);
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (callback != null) {
                    callback.onResult(toWidth);
                }
            }
        });
        animator.start();
    }
}
