/*
 * Wires MessageDetailActivity's two text fields and its close button to views found in a source
 * view, and undoes this in unbind. The one-argument constructor uses the window's decor view as
 * the source. The close view is kept in a field so that unbind can detach its listener. A second
 * unbind throws IllegalStateException because target is already null after the first.
 */
package com.draviria.telesim.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  public MessageDetailActivity target;

  public View closeView;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    target.contentText = Utils.findRequiredViewAsType(source, R.id.ddDM, "", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dbxI, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.ddfu, "method 'fc3vr'");
    closeView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap calls onCloseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentText = null;
    target.titleText = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
