/*
 * Stores strings, ints and string lists in the private preferences file named by PREFS_NAME,
 * writing synchronously with commit(). A list under key is kept as an entry key + "size" that
 * holds the count, plus one string per index at key + "0", key + "1" and so on. getStringList,
 * removeList and removeFromList therefore all start from the stored count. putStringList clears
 * the old entries before it writes, and removeFromList rebuilds the list through putStringList.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class StrListPrefs {
    public static final String PREFS_NAME = "SharedPrefsStrList";

    public static void putString(Context ctx, String key, String value) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit() writes to disk on the calling thread and blocks until the write is done, unlike
        // apply().
        editor.commit();
    }

    public static String getString2(Context ctx, String key, String def) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(key, def);
    }

    public static void putInt(Context ctx, String key, int value) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getInt2(Context ctx, String key, int def) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(key, def);
    }

    /**
     * A null list is ignored and leaves any stored list untouched. An empty list removes the old
     * one and stores a size of 0.
     */
    public static void putStringList(Context context, String key, List<String> stringList) {
        if (stringList == null) {
            return;
        }

        // We first remove any values currently held in our list.
        removeList(context, key);

        // next we store the size of the list we are about to store
        int size = stringList.size();
        putInt(context, key + "size", size);

        // and finally we store the values themselves
        for (int i = 0; i < size; i++) {
            putString(context, key + i, stringList.get(i));
        }
    }

    public static List<String> getStringList(Context context, String key) {
        List<String> list = new ArrayList<>();
        String sbKey = key + "size";
        int size = getInt2(context, sbKey, 0);
        for (int i = 0; i < size; i++) {
            // A missing index entry comes back as null, so the returned list always has the stored
            // length.
            list.add(getString2(context, key + i, null));
        }
        return list;
    }

    public static void remove(Context ctx, String key) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.commit();
    }

    public static void removeList(Context context, String key) {
        int size = getInt2(context, key + "size", 0);
        // A count of 0, or no count at all, means there is nothing to delete.
        if (size == 0) {
            return;
        }

        // here we first remove the stored size and then each stored value
        remove(context, key + "size");
        for (int i = 0; i < size; i++) {
            remove(context, key + i);
        }
    }

    public static void removeFromList(Context context, String key, String value) {
        int size = getInt2(context, key + "size", 0);
        if (size == 0) {
            return;
        }

        List<String> currentList = getStringList(context, key);
        List<String> listToRemove = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            // value must be non-null because equals is called on it. Every matching element is
            // collected, and removeAll drops all copies, so ["a","b","a"] with "a" removed becomes
            // ["b"], stored again at index 0 with size 1.
            if (value.equals(currentList.get(i))) {
                if(i >=0 && i < size) {
                    listToRemove.add(currentList.get(i));
                    remove(context, key + i);
                    putInt(context, key + "size", size -1);
                }
            }
        }

        currentList.removeAll(listToRemove);

        // Rewriting through putStringList renumbers the remaining items from 0, so no gaps are
        // left in the indices.
        putStringList(context, key, currentList);
    }

    public static void clearAll(Context ctx) {

        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear().commit();
    }
}
