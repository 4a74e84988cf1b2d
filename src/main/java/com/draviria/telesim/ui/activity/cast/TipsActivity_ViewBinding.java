/*
 * Binds TipsActivity's five text views and sends clicks on the help link and the back view to
 * onViewClicked through debouncing listeners. Those two views are kept only so unbind can detach
 * their listeners. unbind clears everything it set and throws if called twice.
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

public class TipsActivity_ViewBinding implements Unbinder {
  public TipsActivity target;

  public View helpLinkView;

  public View backView;

  @UiThread
  public TipsActivity_ViewBinding(TipsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipsActivity_ViewBinding(final TipsActivity target, View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.dfXG, "", TextView.class);
    target.tipTitle = Utils.findRequiredViewAsType(source, R.id.dfSa, "", TextView.class);
    target.introText = Utils.findRequiredViewAsType(source, R.id.datt, "", TextView.class);
    target.tipDescription = Utils.findRequiredViewAsType(source, R.id.dddg, "", TextView.class);
    // The help link is looked up once and reused for both the helpLink field and its listener.
    view = Utils.findRequiredView(source, R.id.dbON, "");
    target.helpLink = Utils.castView(view, R.id.dbON, "", TextView.class);
    helpLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dbGX, "");
    backView = view;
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
    TipsActivity target = this.target;
    // A null target means unbind already ran; this check throws with an empty message.
    if (target == null) throw new IllegalStateException("");
    this.target = null;

    target.pageTitle = null;
    target.tipTitle = null;
    target.introText = null;
    target.tipDescription = null;
    target.helpLink = null;

    // Detaching the listeners drops their captured reference to target, so the views no longer
    // keep the activity reachable.
    helpLinkView.setOnClickListener(null);
    helpLinkView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
