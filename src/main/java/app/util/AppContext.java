/*
 * Wraps the application context that App.getAppContext returns and answers resource, size and
 * screen look-ups through it, so a class without an activity in hand can use them. get, getString,
 * getColor and getDrawable all end at that one context, and getCurrentTag returns the package name
 * just as getPackageName does.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.draviria.telesim.base.App;

/** The application context and the resource look-ups that go through it. */
public class AppContext {

    public static Context getContext() {
        return App.getAppContext();
    }

    public static Context get() {
        return getContext();
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    public static String getCurrentTag() {
        return getContext().getPackageName();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    /**
     * The float result is cut, not rounded: 10 dp at a density of 2.625 gives 26.25 and so 26 px.
     */
    public static int dpToPx(float dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Null, finishing and destroyed all count as gone; only an activity that passes all three
     * checks is alive.
     */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
