/*
 * Wires a CountdownDialog to its layout under ButterKnife's Unbinder contract. The constructor
 * looks up every required view under a source view and stores each one in the dialog's public
 * fields. It also attaches debounced click listeners to four views, all of which forward to the
 * dialog's single onButtonClick handler. The binding keeps its own references to those four
 * clickable views so that unbind can detach their listeners later. unbind clears the dialog's
 * fields and the listeners and may run once; a second call throws.
 */
package com.draviria.telesim.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public class CountdownDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled in. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  public CountdownDialog target;

  /**
   * Kept so that unbind can remove the click listener. The same view is also stored in the
   * dialog's linkView field.
   */
  public View firstButton;

  public View secondButton;

  public View thirdButton;

  public View fourthButton;

  /**
   * Convenience form that searches the dialog's window decor view, so the dialog's content must
   * already be set or the required lookups fail.
   */
  @UiThread
  public CountdownDialog_ViewBinding(CountdownDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountdownDialog_ViewBinding(final CountdownDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is missing under the source
    // view, so binding fails at once instead of leaving a null field behind.
    view = Utils.findRequiredView(source,  R.id.dDEf, "");
    target.linkView = Utils.castView(view, R.id.dDEf, "", TextView.class);
    firstButton = view;
    // All four click listeners call the same handler, which must tell the views apart by their
    // ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.nameView = Utils.findRequiredViewAsType(source, R.id.deKr, "", TextView.class);
    target.startTimeView = Utils.findRequiredViewAsType(source, R.id.dBkV, "", TextView.class);
    target.timeTipView = Utils.findRequiredViewAsType(source, R.id.dBWX, "", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.dEHe, "", TextView.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.dcCb, "", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.dEdL, "", TextView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.dcmA, "", TextView.class);
    target.hintView = Utils.findRequiredViewAsType(source, R.id.dbRl, "", TextView.class);
    target.tipView = Utils.findRequiredViewAsType(source, R.id.dahb, "", TextView.class);
    target.bannerOne = Utils.findRequiredViewAsType(source, R.id.dcHJ, "", ImageResourceView.class);
    target.bannerTwo = Utils.findRequiredViewAsType(source, R.id.dCBw, "", ImageResourceView.class);
    target.bannerThree = Utils.findRequiredViewAsType(source, R.id.dapA, "", ImageResourceView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.dfol, "", ImageResourceView.class);
    target.coverView = Utils.findRequiredViewAsType(source, R.id.dAXu, "", ImageView.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.dCDl, "", RelativeLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.dBVP, "", LinearLayout.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.dEDo, "", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.daDZ, "", TextView.class);
    target.primaryButton = Utils.findRequiredViewAsType(source, R.id.ddFY, "", TextView.class);
    target.secondaryButton = Utils.findRequiredViewAsType(source, R.id.dCLc, "", TextView.class);
    target.tertiaryButton = Utils.findRequiredViewAsType(source, R.id.dCMi, "", TextView.class);
    // This view has no field on the dialog; only the binding holds it, so that its listener can be
    // removed.
    view = Utils.findRequiredView(source,  R.id.dbCM, "");
    secondButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source,  R.id.dacR, "");
    thirdButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source,  R.id.dfMc, "");
    fourthButton = view;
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
    CountdownDialog target = this.target;
    // Guards against a second unbind, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("");
    this.target = null;

    target.linkView = null;
    target.nameView = null;
    target.startTimeView = null;
    target.timeTipView = null;
    target.subtitleView = null;
    target.descView = null;
    target.statusView = null;
    target.headerView = null;
    target.hintView = null;
    target.tipView = null;
    target.bannerOne = null;
    target.bannerTwo = null;
    target.bannerThree = null;
    target.iconView = null;
    target.coverView = null;
    target.loginLayout = null;
    target.contentLayout = null;
    target.confirmButton = null;
    target.countdownView = null;
    target.primaryButton = null;
    target.secondaryButton = null;
    target.tertiaryButton = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // dialog through the anonymous listener classes.
    firstButton.setOnClickListener(null);
    firstButton = null;
    secondButton.setOnClickListener(null);
    secondButton = null;
    thirdButton.setOnClickListener(null);
    thirdButton = null;
    fourthButton.setOnClickListener(null);
    fourthButton = null;
  }
}
