/*
 * Routes resource, size and screen look-ups through the application context from
 * App.getAppContext, and adds helpers that need a view or an activity. These show and hide the
 * soft keyboard, move a view clear of a display cutout, test whether the app's process is in the
 * foreground, and split price text into its currency prefix and number. getContext, getAppContext
 * and getCurrentContext all return that same application context.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.draviria.telesim.base.App;

import java.util.List;

/** Resources, sizes, the soft keyboard and price text, through the application context. */
public class ResourceUtils {

    public static Context getContext() {
        return App.getAppContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static Context getCurrentContext() {
        return getContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    /**
     * Cuts rather than rounds: 10 dp at density 2.625 is 26.25, returned as 26.
     */
    public static int dp2px(float dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void showSoftInput(Context context, View view) {
        // Focus comes first, since the input method shows the keyboard for the view that has
        // focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes by the view's window token, so any view attached to the window will do.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(Context context, View view) {
        hideSoftInput(context, view);
    }

    /** Keeps a view clear of a display cutout: its left margin takes the cutout's safe inset. */
    public static void adjustView(Activity activity, View view) {
        // Display cutouts exist only from Android 9 (API 28), so older versions and a null view
        // leave the layout untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || view == null) {
            return;
        }
        // The root insets are null until the decor view is attached to a window, so a call made
        // too early changes nothing.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        if (insets == null || insets.getDisplayCutout() == null) {
            return;
        }
        // Only layouts with margin params can take the inset; other params are left alone.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.leftMargin = insets.getDisplayCutout().getSafeInsetLeft();
            view.setLayoutParams(params);
        }
    }

    /** True while one of this app's processes runs in the foreground. */
    public static boolean isForeground(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the process named exactly as the package is looked at, and the first such entry
            // decides; processes named with a suffix are passed over.
            if (info.processName.equals(activity.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /** The text before the first digit of a price such as "US$4.99". */
    public static String getCurrencyPrefix(String price) {
        // Null gives an empty prefix, and text with no digit at all is returned whole. For
        // example, "US$4.99" stops at index 3 and gives "US$".
        if (price == null) {
            return "";
        }
        for (int i = 0; i < price.length(); i++) {
            if (Character.isDigit(price.charAt(i))) {
                return price.substring(0, i);
            }
        }
        return price;
    }

    /** The number in a price such as "US$1,234.99"; 0 where there is none. */
    public static double parsePrice(String price) {
        if (price == null) {
            return 0;
        }
        // Everything but digits and dots is dropped, so "US$1,234.99" becomes "1234.99". Text left
        // with two dots, such as "1.2.3", fails to parse and gives 0.
        String digits = price.replaceAll("[^0-9.]", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    /** Ads are held back where the context is an activity that is finishing or already gone. */
    public static boolean isAdsBlocked(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }
}
