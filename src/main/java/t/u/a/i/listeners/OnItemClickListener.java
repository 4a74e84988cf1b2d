/*
 * Generic click callback taking an int, an item of type T and a view.
 */
package t.u.a.i.listeners;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(int i, T t, View view);
}
