/*
 * Wires a PhoneVerifyActivity2 to its layout: the constructors look up seven views by resource id
 * under a root view and store them in the activity's fields. unbind sets each of those fields back
 * to null, and it can run only once.
 */
package com.draviria.telesim.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draviria.telesim.R;

public class PhoneVerifyActivity2_ViewBinding implements Unbinder {
  public PhoneVerifyActivity2 target;

  @UiThread
  public PhoneVerifyActivity2_ViewBinding(PhoneVerifyActivity2 target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneVerifyActivity2_ViewBinding(PhoneVerifyActivity2 target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent under source or the view is not of the
    // requested class.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.deMf, "", TextView.class);
    target.countryCodeText = Utils.findRequiredViewAsType(source, R.id.dfpQ, "field 'febyr'", TextView.class);
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.deNc, "field 'fcuac'", EditText.class);
    target.backButton = Utils.findRequiredViewAsType(source ,R.id.dbGX, "", ImageView.class);
    target.noteText = Utils.findRequiredViewAsType(source ,R.id.dDVP, "", TextView.class);
    target.getCodeButton = Utils.findRequiredViewAsType(source ,R.id.ddkx, "field 'fee78'", TextView.class);
    target.phoneErrorText = Utils.findRequiredViewAsType(source, R.id.dedw, "", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneVerifyActivity2 target = this.target;
    // target is cleared before the fields, so a second unbind call throws here instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.countryCodeText = null;
    target.phoneInput = null;
    target.backButton = null;
    target.noteText = null;
    target.getCodeButton = null;
    target.phoneErrorText = null;
  }
}
