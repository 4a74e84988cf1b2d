/*
 * Wires AccountInfoActivity's view fields and click handlers in the ButterKnife style. The
 * constructor looks up each required view by id under the given root, which defaults to the
 * window's decor view, and assigns it to the matching target field. It also attaches debouncing
 * listeners that forward clicks on the policy link, bind-account row and help icon to
 * onViewClicked. Those three views are kept so that unbind can detach their listeners; unbind then
 * nulls every target field and may run only once.
 */
package com.draviria.telesim.ui.activity;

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

public class AccountInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  public AccountInfoActivity target;

  /**
   * Kept only so unbind can remove the policy link's click listener; brandView and levelView do
   * the same for the bind-account row and the help icon.
   */
  public View payForIt;

  public View brandView;

  public View levelView;

  @UiThread
  public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
    // The default root is the activity's decor view, so the content layout must already be in
    // place, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountInfoActivity_ViewBinding(final AccountInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so
    // every field is non-null once construction succeeds.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.danz, "", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dDVP, "field 'fcr90'", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dbbS, "", TextView.class);
    target.subNameText = Utils.findRequiredViewAsType(source, R.id.dAoK, "", TextView.class);
    target.cancelSubButton = Utils.findRequiredViewAsType(source, R.id.daTO, "", TextView.class);
    // Clickable views are found as plain Views and then cast, so the same instance fills the field
    // and receives the listener.
    view = Utils.findRequiredView(source, R.id.dEVf, "field 'fec68' and method 'fc3vr'");
    target.policyLink = Utils.castView(view, R.id.dEVf, "field 'fec68'", TextView.class);
    payForIt = view;
    // DebouncingOnClickListener filters out rapid repeat taps before forwarding to onViewClicked,
    // which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.daFI, "", TextView.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.dehE, "", TextView.class);
    target.brandMail = Utils.findRequiredViewAsType(source, R.id.daua, "", TextView.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.dDdh, "field 'fenz3'", ImageResourceView.class);
    view = Utils.findRequiredView(source, R.id.deIx, "field 'fcawp' and method 'fc3vr'");
    target.bindAccountLayout = Utils.castView(view, R.id.deIx, "", LinearLayout.class);
    brandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.dDqM, "", RelativeLayout.class);
    target.expiryDateText = Utils.findRequiredViewAsType(source, R.id.ddVv, "", TextView.class);
    target.expiryLabel = Utils.findRequiredViewAsType(source, R.id.dAeq, "", TextView.class);
    target.expiryLayout = Utils.findRequiredViewAsType(source, R.id.dfIM, "", RelativeLayout.class);
    target.levelLayout = Utils.findRequiredViewAsType(source, R.id.ddZC, "", LinearLayout.class);
    target.levelLabel = Utils.findRequiredViewAsType(source, R.id.dCTs, "field 'ferin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dbDF, "field 'ferq0' and method 'fc3vr'");
    target.helpIcon = Utils.castView(view, R.id.dbDF, "field 'ferq0'", ImageResourceView.class);
    levelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.levelIcon = Utils.findRequiredViewAsType(source, R.id.dfOC, "", ImageResourceView.class);
    target.levelText = Utils.findRequiredViewAsType(source, R.id.daRK, "field 'ferp0'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountInfoActivity target = this.target;
    // A second unbind fails here rather than running again on cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.titleText = null;
    target.subtitleText = null;
    target.subNameText = null;
    target.cancelSubButton = null;
    target.policyLink = null;
    target.userNameText = null;
    target.emailText = null;
    target.brandMail = null;
    target.avatarView = null;
    target.bindAccountLayout = null;
    target.userInfoLayout = null;
    target.expiryDateText = null;
    target.expiryLabel = null;
    target.expiryLayout = null;
    target.levelLayout = null;
    target.levelLabel = null;
    target.helpIcon = null;
    target.levelIcon = null;
    target.levelText = null;

    // Removing the listeners stops these views from holding the activity through the forwarding
    // callbacks.
    payForIt.setOnClickListener(null);
    payForIt = null;
    brandView.setOnClickListener(null);
    brandView = null;
    levelView.setOnClickListener(null);
    levelView = null;
  }
}
