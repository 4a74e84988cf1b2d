package app.util;

import android.view.View;

public class ClickUtil {

    public static final long MIN_CLICK_INTERVAL = 1000L;

    public static long lastClickTime;

    /**
     * Checks if the button is being clicked consecutively at short intervals
     * @return true if the last accepted click was within the interval
     */
    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        long clickInterval = currentClickTime - lastClickTime;
        if (Math.abs(clickInterval) > MIN_CLICK_INTERVAL) {
            flag = false;
            lastClickTime = currentClickTime;
        }

        return flag;
    }

    /**
     * Checks if the button is being clicked consecutively at short intervals
     * @param interval interval between clicks.
     * @return true if the last accepted click was within the interval
     */
    public static boolean isFastClickWithin(long interval) {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        long clickInterval = currentClickTime - lastClickTime;
        if (Math.abs(clickInterval) > interval) {
            flag = false;
            lastClickTime = currentClickTime;
        }

        return flag;
    }

    public static void disableViewTemporarily(final View view, long timeMillis) {
        view.setClickable(false);
        view.postDelayed(new Runnable() {
            public void run() {
                view.setClickable(true);
            }
        }, timeMillis);
    }
}
