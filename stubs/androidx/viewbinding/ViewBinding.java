package androidx.viewbinding;

import android.view.View;

/** Stand-in for androidx {@code ViewBinding} (stubs/, not the real artifact): the interface the
 *  generated {@code databinding/*Binding} classes implement, giving their root view. */
public interface ViewBinding {
    View getRoot();
}
