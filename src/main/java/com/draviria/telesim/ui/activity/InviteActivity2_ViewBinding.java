/*
 * Connects InviteActivity2 to its layout. The constructor fills twenty view fields of the activity
 * and gives five views a debounced click listener. Each listener calls onButtonClick with the
 * clicked view, so the activity's switch on the view id chooses the action. Three of those
 * clickable views are also activity fields and are cast once to serve both uses. unbind must run
 * once after construction; it clears every field and listener set here and throws if called again.
 */
package com.draviria.telesim.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public class InviteActivity2_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses a null value here to reject a second call.
   */
  public InviteActivity2 target;

  /**
   * Each of these five view fields is kept only so that unbind can detach that view's click
   * listener.
   */
  public View view2131362291;

  public View view2131362692;

  public View view2131362287;

  public View view2131362197;

  public View view2131362229;

  @UiThread
  public InviteActivity2_ViewBinding(InviteActivity2 target) {
    // Uses the window's decor view as root, so lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity2_ViewBinding(final InviteActivity2 target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type; the
    // description strings appear only in that error.
    target.ruleTitleText = Utils.findRequiredViewAsType(source, R.id.dfXG, "", TextView.class);
    target.topIcon = Utils.findRequiredViewAsType(source, R.id.dBUO, "", ImageResourceView.class);
    target.ruleLabelThree = Utils.findRequiredViewAsType(source, R.id.dCFT, "", TextView.class);
    target.ruleLabelTwo = Utils.findRequiredViewAsType(source, R.id.dCFO, "", TextView.class);
    target.ruleLabelOne = Utils.findRequiredViewAsType(source, R.id.dCFm, "", TextView.class);
    target.inviteCodeGrid = Utils.findRequiredViewAsType(source, R.id.davI, "field 'fc1e4'", RecyclerView.class);
    target.inviteCodeText = Utils.findRequiredViewAsType(source, R.id.dayJ, "field 'fenoo'", TextView.class);
    target.rewardCaptionText = Utils.findRequiredViewAsType(source, R.id.dCIU, "", TextView.class);
    // One lookup serves both the field and the listener, because castView checks the type of the
    // view already found without searching again.
    view = Utils.findRequiredView(source, R.id.dAYd, "field 'fcbcp' and method 'fc3vr'");
    target.copyCodeButton = Utils.castView(view, R.id.dAYd, "", TextView.class);
    view2131362291 = view;
    // Debounced, so a click arriving before the main thread re-enables clicks is dropped and a
    // fast double tap does not copy and share twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
    target.bottomIcon = Utils.findRequiredViewAsType(source, R.id.dBYe, "field 'fenq4'", ImageResourceView.class);
    target.codeCaptionText = Utils.findRequiredViewAsType(source, R.id.dfvZ, "", TextView.class);
    target.expireDateText = Utils.findRequiredViewAsType(source, R.id.dcUD, "", TextView.class);
    target.detailText = Utils.findRequiredViewAsType(source, R.id.dAvU, "", TextView.class);
    target.helpLinkText = Utils.findRequiredViewAsType(source, R.id.dBMj, "", TextView.class);
    target.expandIcon = Utils.findRequiredViewAsType(source, R.id.dBUy, "", ImageResourceView.class);
    // Kept as a plain View, since the activity only changes its visibility.
    target.detailContainer = Utils.findRequiredView(source, R.id.dcDB, "field 'feax4'");
    view = Utils.findRequiredView(source, R.id.dDLO, "field 'febv8' and method 'fc3vr'");
    target.ruleLinkText = Utils.castView(view, R.id.dDLO, "", TextView.class);
    view2131362692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dajk, "", SmartRefreshLayout.class);
    target.helpIcon = Utils.findRequiredViewAsType(source, R.id.dBgG, "", ImageResourceView.class);
    view = Utils.findRequiredView(source, R.id.dANq, "field 'fczxp' and method 'fc3vr'");
    target.moreButtonIcon = Utils.castView(view, R.id.dANq, "", ImageResourceView.class);
    view2131362287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
    // These last two views are clickable but are not activity fields, so findRequiredView alone is
    // enough for them.
    view = Utils.findRequiredView(source, R.id.dbGX, "method 'fc3vr'");
    view2131362197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.dcoo, "method 'fc3vr'");
    view2131362229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    InviteActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references into the view tree after unbinding.
    target.ruleTitleText = null;
    target.topIcon = null;
    target.ruleLabelThree = null;
    target.ruleLabelTwo = null;
    target.ruleLabelOne = null;
    target.inviteCodeGrid = null;
    target.inviteCodeText = null;
    target.rewardCaptionText = null;
    target.copyCodeButton = null;
    target.bottomIcon = null;
    target.codeCaptionText = null;
    target.expireDateText = null;
    target.detailText = null;
    target.helpLinkText = null;
    target.expandIcon = null;
    target.detailContainer = null;
    target.ruleLinkText = null;
    target.refreshLayout = null;
    target.helpIcon = null;
    target.moreButtonIcon = null;

    // Each listener captures the activity, so it is removed before the view reference holding it
    // is dropped.
    view2131362291.setOnClickListener(null);
    view2131362291 = null;
    view2131362692.setOnClickListener(null);
    view2131362692 = null;
    view2131362287.setOnClickListener(null);
    view2131362287 = null;
    view2131362197.setOnClickListener(null);
    view2131362197 = null;
    view2131362229.setOnClickListener(null);
    view2131362229 = null;
  }
}
