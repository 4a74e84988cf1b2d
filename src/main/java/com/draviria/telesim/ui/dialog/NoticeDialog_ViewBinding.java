/*
 * Binds NoticeDialog's two images and two text views by id, and makes both texts click targets
 * routed to onButtonClick. Every id must exist under the source view or the constructor throws;
 * unbind clears the fields and listeners and may run once.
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

public class NoticeDialog_ViewBinding implements Unbinder {
  public NoticeDialog target;

  public View closeButton;

  public View linkButton;

  @UiThread
  public NoticeDialog_ViewBinding(final NoticeDialog target) {
    // Uses the decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDialog_ViewBinding(final NoticeDialog target, View source) {
    this.target = target;

    View view;
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.dfik, "field 'fbylz'", ImageResourceView.class);
    // davc and dEzN each serve as a field and a click target, so each is looked up once, cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.davc, "field 'fcqcy' and method 'feciu'");
    target.closeText = Utils.castView(view, R.id.davc, "field 'fcqcy'", TextView.class);
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dEzN, "field 'fce6n' and method 'feciu'");
    target.linkText = Utils.castView(view, R.id.dEzN, "field 'fce6n'", TextView.class);
    linkButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    // The banner has no listener; it is bound only so initViews can set its drawable.
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.dfiG, "field 'fc8qa'", ImageResourceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDialog target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoImage = null;
    target.closeText = null;
    target.linkText = null;
    target.bannerImage = null;

    // Only the two clickable views had listeners, so only they are detached.
    closeButton.setOnClickListener(null);
    closeButton = null;
    linkButton.setOnClickListener(null);
    linkButton = null;
  }
}
