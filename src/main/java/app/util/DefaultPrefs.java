/*
 * Thin typed wrappers over the application's default SharedPreferences. Each getter reads one key
 * with a caller-supplied fallback, and each setter writes one key and applies it asynchronously.
 * Every method finds the store through App.getInstance() rather than through its Context argument,
 * so all callers share one store whichever Context they pass.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.draviria.telesim.base.App;

public class DefaultPrefs {

  /**
   * The context parameter is not read. The value comes from the default preferences of
   * App.getInstance(), and defaultValue is returned when the key is absent.
   */
  public static String getString3(Context context, String key, String defaultValue) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
    return prefs.getString(key, defaultValue);
  }

  /**
   * apply() queues the disk write and returns at once, so a read right after this call sees the
   * new value in memory even before it is saved to disk.
   */
  public static void putString3(Context context, String key, String value) {
    PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().putString(key, value).apply();
  }

  public static boolean contains2(Context context, String key) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
    return prefs.contains(key);
  }

    public static boolean getBoolean2(Context context, String key, boolean defaultValue) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
    return prefs.getBoolean(key, defaultValue);
  }

  public static void putBoolean3(Context context, String key, boolean value) {
    PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().putBoolean(key, value).apply();
  }

  public static int getInt3(Context context, String key, int defaultValue) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
    return prefs.getInt(key, defaultValue);
  }

  public static void putInt3(Context context, String key, int value) {
    PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().putInt(key, value).apply();
  }

  public static long getLong2(Context context, String key, long defaultValue) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
    return prefs.getLong(key, defaultValue);
  }

  public static void putLong3(Context context, String key, long value) {
    PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().putLong(key, value).apply();
  }

  public static float getFloat2(Context context, String key, float defaultValue) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
    return prefs.getFloat(key, defaultValue);
  }

  public static void putFloat3(Context context, String key, float value) {
    PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().putFloat(key, value).apply();
  }

  /**
   * Unlike the other methods, this one works on the SharedPreferences instance passed in and
   * removes every key in it; the context is not used.
   */
  public static void clearPrefs(Context context, SharedPreferences prefs) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.clear();
    editor.apply();
  }
}
