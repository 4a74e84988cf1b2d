/*
 * Connects the contact-channel dialog's fields to views in its layout and routes five clickable
 * views to its single onButtonClick handler. The constructor looks each view up in the source
 * tree, failing fast if one is absent, and keeps the clickable ones so unbind can detach their
 * listeners. unbind nulls the dialog's fields and these references and may run once.
 */
package com.draviria.telesim.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public class ContactChannelDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  public ContactChannelDialog target;

  /**
   * These five views are kept only so unbind can remove their listeners; two of them are also
   * stored in dialog fields.
   */
  public View confirmButton;

  public View hintButton;

  public View whatsappButton;

  public View telegramButton;

  public View resumeButton;

  @UiThread
  public ContactChannelDialog_ViewBinding(final ContactChannelDialog target) {
    // Uses the window's decor view, so the dialog's layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactChannelDialog_ViewBinding(final ContactChannelDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view has another type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.deUb, "field 'febo0'", TextView.class);
    target.primaryIcon = Utils.findRequiredViewAsType(source, R.id.dcBi, "field 'fc4rr'", ImageResourceView.class);
    target.secondaryText = Utils.findRequiredViewAsType(source, R.id.dcyM, "field 'fbzjg'", TextView.class);
    target.secondaryIcon = Utils.findRequiredViewAsType(source, R.id.dfFe, "field 'fchf4'", ImageResourceView.class);
    target.footerText = Utils.findRequiredViewAsType(source, R.id.dCyp, "field 'fc5zb'", TextView.class);
    // daSC is both a field and a click target, so it is found once as a plain View, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.daSC, "field 'feciz' and method 'fc3vr'");
    target.confirmButton = Utils.castView(view, R.id.daSC, "field 'feciz'", TextView.class);
    confirmButton = view;
    // The debouncing listener ignores further taps until it is re-enabled after the current one,
    // so a fast double tap reaches onButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    target.dontShowCheckBox = Utils.findRequiredViewAsType(source, R.id.deZS, "field 'fbx2x'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.daKm, "field 'fcn3s' and method 'fc3vr'");
    target.hintText = Utils.castView(view, R.id.daKm, "field 'fcn3s'", TextView.class);
    hintButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    // The remaining three ids have no dialog field; they are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.dfDC, "method 'fc3vr'");
    telegramButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dDFP, "method 'fc3vr'");
    whatsappButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dcFT, "method 'fc3vr'");
    resumeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactChannelDialog target = this.target;
    // A second unbind throws here before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.primaryIcon = null;
    target.secondaryText = null;
    target.secondaryIcon = null;
    target.footerText = null;
    target.confirmButton = null;
    target.dontShowCheckBox = null;
    target.hintText = null;

    // Removing the listeners drops the views' references to the anonymous classes and, through
    // them, to the dialog.
    confirmButton.setOnClickListener(null);
    confirmButton = null;
    hintButton.setOnClickListener(null);
    hintButton = null;
    telegramButton.setOnClickListener(null);
    telegramButton = null;
    whatsappButton.setOnClickListener(null);
    whatsappButton = null;
    resumeButton.setOnClickListener(null);
    resumeButton = null;
  }
}
