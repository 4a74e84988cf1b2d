/*
 * Links the fragment's recyclerView field to the view with id dAdO as soon as it is constructed.
 * unbind later sets that field and the stored target to null.
 */
package com.draviria.telesim.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draviria.telesim.R;

public class GossipSearchFragment_ViewBinding implements Unbinder {
  public GossipSearchFragment target;

  @UiThread
  public GossipSearchFragment_ViewBinding(GossipSearchFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dAdO, "field 'fbxkw'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GossipSearchFragment target = this.target;
    // A second call to unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.recyclerView = null;
  }
}
