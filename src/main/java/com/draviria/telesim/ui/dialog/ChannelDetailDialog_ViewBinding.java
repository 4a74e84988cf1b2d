/*
 * Wires ChannelDetailDialog to its layout. The constructor looks up each required view by id in
 * source, assigns the dialog's fields, and routes clicks on the favorite, action and close views
 * to onActionClick through debouncing listeners. unbind clears the fields and listeners, and can
 * succeed only once.
 */
package com.draviria.telesim.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public class ChannelDetailDialog_ViewBinding implements Unbinder {
  public ChannelDetailDialog target;

  public View choiceView;

  public View actionView;

  public View closeView;

  @UiThread
  public ChannelDetailDialog_ViewBinding(ChannelDetailDialog target) {
    // Uses the window's decor view, so the dialog's content must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelDetailDialog_ViewBinding(final ChannelDetailDialog target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.dfkz, "field 'fchin'", TextView.class);
    target.secondaryText = Utils.findRequiredViewAsType(source, R.id.dfkd, "", TextView.class);
    target.posterImage = Utils.findRequiredViewAsType(source, R.id.dCuk, "", ImageResourceView.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.dcZQ, "", ImageResourceView.class);
    // The favorite button's view is also kept in choiceView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.dBNb, "");
    target.favoriteButton = Utils.castView(view, R.id.dBNb, "", TextView.class);
    choiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    // The action button is bound the same way and kept in actionView.
    view = Utils.findRequiredView(source, R.id.dCqP, "field 'fealu' and method 'feciu'");
    target.actionButton = Utils.castView(view, R.id.dCqP, "field 'fealu'", TextView.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    // The close view has no dialog field; only the reference needed to clear its listener is kept.
    view = Utils.findRequiredView(source, R.id.detd, "");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelDetailDialog target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of running on
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.secondaryText = null;
    target.posterImage = null;
    target.coverImage = null;
    target.favoriteButton = null;
    target.actionButton = null;
    // Detaching the listeners drops the anonymous classes that hold the dialog, not just the field
    // references.
    choiceView.setOnClickListener(null);
    choiceView = null;
    actionView.setOnClickListener(null);
    actionView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
