package com.draviria.telesim.ui.activity.loogr;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

/**
 * Binds the sign-up screen's views into fields of the target activity and routes six views' clicks
 * to target.onViewClicked. unbind() reverses both steps and may run only once.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity target;

  public View countryCodeClickView;

  public View pwdEyeClickView;

  public View sendCodeClickView;

  public View thirdClickView;

  public View fourthClickView;

  public View fifthClickView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dfXG, "field 'fbyvc'", TextView.class);
    target.mailTabText = Utils.findRequiredViewAsType(source, R.id.dfmS, "field 'fce08'", TextView.class);
    target.mailTabIndicator = Utils.findRequiredView(source, R.id.dAme, "field 'fcijl'");
    target.phoneTabText = Utils.findRequiredViewAsType(source, R.id.ddby, "field 'fcvbi'", TextView.class);
    target.phoneTabIndicator = Utils.findRequiredView(source, R.id.dCvc, "field 'fcgic'");
    target.mailEdit = Utils.findRequiredViewAsType(source, R.id.dCBL, "field 'feebi'", EditText.class);
    target.mailErrorText = Utils.findRequiredViewAsType(source, R.id.dfgU, "field 'feaka'", TextView.class);
    // The clickable view is kept in its own field as well as cast into the target. unbind() needs
    // it to remove the listener after the target's fields are cleared.
    view = Utils.findRequiredView(source, R.id.dfpQ, "field 'febyr' and method 'fcx3y'");
    target.countryCodeText = Utils.castView(view, R.id.dfpQ, "field 'febyr'", TextView.class);
    countryCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.dABl, "field 'febqp'", EditText.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.daCw, "field 'fcuqk'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dfhV, "field 'fcq7o' and method 'fcx3y'");
    target.pwdEyeView = Utils.castView(view, R.id.dfhV, "field 'fcq7o'", ImageResourceView.class);
    pwdEyeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.dAqY, "field 'fc2nj'", EditText.class);
    target.phoneErrorText = Utils.findRequiredViewAsType(source, R.id.dDXV, "field 'fcv9v'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dAHL, "field 'fc56r' and method 'fcx3y'");
    target.sendCodeButton = Utils.castView(view, R.id.dAHL, "field 'fc56r'", TextView.class);
    sendCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tipText = Utils.findRequiredViewAsType(source, R.id.dfqv, "field 'fcv0k'", TextView.class);
    target.policyText = Utils.findRequiredViewAsType(source, R.id.dElB, "field 'fc5es'", TextView.class);
    target.loginHintText = Utils.findRequiredViewAsType(source, R.id.dCEc, "field 'feboh'", TextView.class);
    // These three views only take clicks and no target field holds them. The fields below are the
    // only references used to detach their listeners.
    view = Utils.findRequiredView(source, R.id.dbGX, "method 'fcx3y'");
    thirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.deZa, "method 'fcx3y'");
    fourthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dcxM, "method 'fcx3y'");
    fifthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind() call throws instead of passing silently, because target is set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.mailTabText = null;
    target.mailTabIndicator = null;
    target.phoneTabText = null;
    target.phoneTabIndicator = null;
    target.mailEdit = null;
    target.mailErrorText = null;
    target.countryCodeText = null;
    target.phoneEdit = null;
    target.phoneLayout = null;
    target.pwdEyeView = null;
    target.passwordEdit = null;
    target.phoneErrorText = null;
    target.sendCodeButton = null;
    target.tipText = null;
    target.policyText = null;
    target.loginHintText = null;

    // Listeners are detached before the references are dropped. Each anonymous listener captures
    // the activity, so a listener left set would keep the activity reachable from its view.
    countryCodeClickView.setOnClickListener(null);
    countryCodeClickView = null;
    pwdEyeClickView.setOnClickListener(null);
    pwdEyeClickView = null;
    sendCodeClickView.setOnClickListener(null);
    sendCodeClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
    fourthClickView.setOnClickListener(null);
    fourthClickView = null;
    fifthClickView.setOnClickListener(null);
    fifthClickView = null;
  }
}
