/*
 * Connects GifPromoDialog's title, confirm button, icon, link and GIF fields to views found by id,
 * and sends confirm and link clicks to onConfirmClick and onLinkClick. Everything is bound in the
 * constructor. unbind clears the five fields and both listeners, and may run once.
 */
package com.draviria.telesim.ui.dialog.prompts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

import pl.droidsonroids.gif.GifImageView;

public class GifPromoDialog_ViewBinding implements Unbinder {
  public GifPromoDialog target;

  public View confirmView;
  public View linkView;

  @UiThread
  public GifPromoDialog_ViewBinding(GifPromoDialog target) {
    // Looks views up under the decor view of the dialog window, which must already hold the
    // dialog's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GifPromoDialog_ViewBinding(final GifPromoDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is missing or the view type doesn't match.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dCjS, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dctE, "field 'fc5qs' and method 'fcsbv'");
    target.confirmButton = Utils.castView(view, R.id.dctE, "", TextView.class);
    confirmView = view;
    // Debouncing drops rapid repeat taps, so a single burst reports and calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    // The icon and the GIF view have no click handling, so only their fields are set.
    target.iconView = Utils.findRequiredViewAsType(source, R.id.dfIi, "", ImageResourceView.class);
    view = Utils.findRequiredView(source, R.id.dAel, "field 'feaie' and method 'fcc9x'");
    // linkText is both a field and a click target; the raw view is kept in linkView for unbind.
    target.linkText = Utils.castView(view, R.id.dAel, "field 'feaie'", TextView.class);
    linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkClick();
      }
    });
    target.gifImage = Utils.findRequiredViewAsType(source, R.id.ddHC, "", GifImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GifPromoDialog target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.confirmButton = null;
    target.iconView = null;
    target.linkText = null;
    target.gifImage = null;

    // Detaching the listeners breaks the references from the views back to the dialog.
    confirmView.setOnClickListener(null);
    confirmView = null;
    linkView.setOnClickListener(null);
    linkView = null;
  }
}
