/*
 * Binds SelectPopup's title, grid and confirm views within the content view passed by
 * ButterKnife.bind. Clicks on the confirm view, and on a second view that has no field, both go to
 * onButtonClick with the clicked view, and its id decides the action. unbind clears the popup's
 * fields and both click listeners, and it may run only once.
 */
package com.draviria.telesim.ui.dialog.prompt;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;

public class SelectPopup_ViewBinding implements Unbinder {
  public SelectPopup target;

  public View confirmButton;

  public View cancelButton;

  @UiThread
  public SelectPopup_ViewBinding(final SelectPopup target, View source) {
    this.target = target;
    View view;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.dDVP, "", TextView.class);
    target.itemList = Utils.findRequiredViewAsType(source, R.id.dBrD, "field 'fc1e4'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dDvc, "field 'fc3xg' and method 'fcx3y'");
    target.confirmButton = Utils.castView(view, R.id.dDvc, "", TextView.class);
    confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    // The view stored as cancelButton is the one that SelectPopup's switch handles by dismissing
    // only.
    view = Utils.findRequiredView(source, R.id.detd, "method 'fcx3y'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPopup target = this.target;
    // A cleared target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.itemList = null;
    target.confirmButton = null;

    confirmButton.setOnClickListener(null);
    confirmButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
