package com.draviria.telesim.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.draviria.telesim.R;

import s.c.f;

public class PhoneVerifyActivity_ViewBinding implements Unbinder {
   public PhoneVerifyActivity target;

   @UiThread
   public PhoneVerifyActivity_ViewBinding(PhoneVerifyActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public PhoneVerifyActivity_ViewBinding(PhoneVerifyActivity target, View source) {
      this.target = target;
      target.closeButton = f.f(source, R.id.dbGX, "", ImageView.class);
      target.submitButton = f.f(source, R.id.deyD, "", TextView.class);
      target.noticeText = f.f(source, R.id.ddJH, "", TextView.class);
      target.tipText = f.f(source, R.id.ddYd, "", TextView.class);
      target.codeInput = f.f(source, R.id.daCp, "", EditText.class);
      target.getCodeButton = f.f(source, R.id.dENz, "", TextView.class);
      target.errorText = f.f(source, R.id.dBmw, "", TextView.class);
      target.laterButton = f.f(source, R.id.dcmN, "", TextView.class);
      target.titleText = f.f(source, R.id.derM, "", TextView.class);
      target.skipButton = f.f(source, R.id.davZ, "", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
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
