/*
 * Binds TipsMenuActivity's title and header and attaches one debounced click listener to each of
 * five views: the back view and the four tip entries. All of them call onViewClicked, which tells
 * them apart by id. The five views are kept in fields only so unbind can remove their listeners.
 * unbind clears everything and throws if the binding was already cleared.
 */
package com.draviria.telesim.ui.activity.cast;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;

public class TipsMenuActivity_ViewBinding implements Unbinder {
  public TipsMenuActivity target;

  public View backView;

  public View firstTipView;

  public View secondTipView;

  public View thirdTipView;

  public View fourthTipView;

  @UiThread
  public TipsMenuActivity_ViewBinding(TipsMenuActivity target) {
    // Looks the views up in the window's decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipsMenuActivity_ViewBinding(final TipsMenuActivity target, View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.dfXG, "", TextView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.dbQf, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dbGX, "");
    backView = view;
    // Debouncing state is shared across these listeners, so a tap on a second entry right after
    // the first one can be dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dbjy, "");
    firstTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ddqM, "");
    secondTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dbLt, "");
    thirdTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dEGk, "");
    fourthTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TipsMenuActivity target = this.target;
    // A null target means unbind already ran, so the second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.headerText = null;

    // Each listener captures target, so clearing them stops the views from holding on to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    firstTipView.setOnClickListener(null);
    firstTipView = null;
    secondTipView.setOnClickListener(null);
    secondTipView = null;
    thirdTipView.setOnClickListener(null);
    thirdTipView = null;
    fourthTipView.setOnClickListener(null);
    fourthTipView = null;
  }
}
