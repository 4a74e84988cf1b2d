/*
 * Connects PhoneVerifyActivity's ten view fields to the views of its layout and releases them
 * again. The constructor looks up each id in a root view, by default the window's decor view, and
 * stores it cast to the field's type. unbind clears every field and the stored target.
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

public class PhoneVerifyActivity_ViewBinding implements Unbinder {
   public PhoneVerifyActivity target;

   @UiThread
   public PhoneVerifyActivity_ViewBinding(PhoneVerifyActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public PhoneVerifyActivity_ViewBinding(PhoneVerifyActivity target, View source) {
      this.target = target;
      // Each id and type must match the field's BindView declaration; a required lookup fails when
      // the view is missing or of another type.
      target.closeButton = Utils.findRequiredViewAsType(source, R.id.dbGX, "", ImageView.class);
      target.submitButton = Utils.findRequiredViewAsType(source, R.id.deyD, "", TextView.class);
      target.noticeText = Utils.findRequiredViewAsType(source, R.id.ddJH, "", TextView.class);
      target.tipText = Utils.findRequiredViewAsType(source, R.id.ddYd, "", TextView.class);
      target.codeInput = Utils.findRequiredViewAsType(source, R.id.daCp, "", EditText.class);
      target.getCodeButton = Utils.findRequiredViewAsType(source, R.id.dENz, "", TextView.class);
      target.errorText = Utils.findRequiredViewAsType(source, R.id.dBmw, "", TextView.class);
      target.laterButton = Utils.findRequiredViewAsType(source, R.id.dcmN, "", TextView.class);
      target.titleText = Utils.findRequiredViewAsType(source, R.id.derM, "", TextView.class);
      target.skipButton = Utils.findRequiredViewAsType(source, R.id.davZ, "", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      // The target is cleared before the fields are, so a second unbind finds null and throws.
      PhoneVerifyActivity target = this.target;
      if (target == null) {
         throw new IllegalStateException("");
      } else {
         this.target = null;
         target.closeButton = null;
         target.submitButton = null;
         target.noticeText = null;
         target.tipText = null;
         target.codeInput = null;
         target.getCodeButton = null;
         target.errorText = null;
         target.laterButton = null;
         target.titleText = null;
         target.skipButton = null;
      }
   }
}
