/*
 * Fills ItemPickerPopup's container, list and close-button fields from the view given to
 * ButterKnife.bind, failing if any of them is missing. unbind sets them back to null, and a second
 * unbind throws IllegalStateException.
 */
package com.draviria.telesim.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public class ItemPickerPopup_ViewBinding implements Unbinder {
  public ItemPickerPopup target;

  @UiThread
  public ItemPickerPopup_ViewBinding(ItemPickerPopup target, View source) {
    this.target = target;

    // Only looks views up; the popup sets its own click listeners after binding, so unbind leaves
    // those listeners in place.
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.dAbB, "", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dBKb, "field 'fciog'", RecyclerView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.dehl, "", ImageResourceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemPickerPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentContainer = null;
    target.recyclerView = null;
    target.closeButton = null;
  }
}
