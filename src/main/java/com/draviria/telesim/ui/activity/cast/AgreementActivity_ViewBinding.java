/*
 * Wires AgreementActivity's nine view fields to their layout ids. Clicks on the submit text, the
 * second image and the back view go to onViewClicked through debouncing listeners. Those three
 * clickable views are kept in fields only so unbind can detach their listeners. unbind nulls every
 * field it set and refuses a second call.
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
import com.draviria.telesim.ui.widget.ImageResourceView;

public class AgreementActivity_ViewBinding implements Unbinder {
  public AgreementActivity target;

  public View submitView;

  public View backView;

  public View secondImageView;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be in
    // place for the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dDVP, "", TextView.class);
    // Found once as a plain View and then cast, so the same instance serves both the submitText
    // field and its click listener.
    view = Utils.findRequiredView(source, R.id.dcvO, "field 'fcugh' and method 'fc3vr'");
    target.submitText = Utils.castView(view, R.id.dcvO, "field 'fcugh'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has processed
    // the previous one, and that state is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.deVa, "", TextView.class);
    target.agreementText = Utils.findRequiredViewAsType(source, R.id.dfEx, "", TextView.class);
    target.hiddenText = Utils.findRequiredViewAsType(source, R.id.ddBY, "", TextView.class);
    target.firstImage = Utils.findRequiredViewAsType(source, R.id.dANq, "", ImageResourceView.class);
    view = Utils.findRequiredView(source, R.id.daNY, "field 'fcs4q' and method 'fc3vr'");
    target.secondImage = Utils.castView(view, R.id.daNY, "", ImageResourceView.class);
    secondImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.thirdImage = Utils.findRequiredViewAsType(source, R.id.dBBF, "", ImageResourceView.class);
    target.fourthImage = Utils.findRequiredViewAsType(source, R.id.daSG, "", ImageResourceView.class);
    // The back view has no field on the activity; it is looked up only so a click listener can be
    // attached.
    view = Utils.findRequiredView(source, R.id.dbGX, "method 'fc3vr'");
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
    AgreementActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.submitText = null;
    target.subtitleText = null;
    target.agreementText = null;
    target.hiddenText = null;
    target.firstImage = null;
    target.secondImage = null;
    target.thirdImage = null;
    target.fourthImage = null;

    // Listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    submitView.setOnClickListener(null);
    submitView = null;
    secondImageView.setOnClickListener(null);
    secondImageView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
