/*
 * Connects FeedbackActivity to its layout. The constructor looks up fourteen views by id and
 * stores them in the activity's fields. It then gives four more views debounced click listeners
 * that call the back, submit and contact handlers. Each clickable view is also kept in a field of
 * this binding so that unbind can later detach its listener. unbind must run once, after
 * construction; it reverses all of this and leaves the binding unusable.
 */
package com.draviria.telesim.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;
import com.draviria.telesim.ui.widget.FlowLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value here to detect a second call.
   */
  public FeedbackActivity target;

  /**
   * Kept only so that unbind can remove this view's listener; the other three view fields serve
   * the same purpose for their views.
   */
  public View view2131362291;

  public View view2131362297;

  public View view2131362683;

  public View view2131362229;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Without an explicit root, lookups search the activity's whole window through its decor view,
    // so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type. The
    // description strings only fill that error message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dfXG, "", TextView.class);
    target.adviceInput = Utils.findRequiredViewAsType(source, R.id.dCxV, "", EditText.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.dCBL, "", EditText.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dBlH, "", TextView.class);
    target.questionText = Utils.findRequiredViewAsType(source, R.id.dcFn, "", TextView.class);
    target.sectionTitle = Utils.findRequiredViewAsType(source, R.id.dAHL, "field 'fc56r'", TextView.class);
    target.supportText = Utils.findRequiredViewAsType(source, R.id.dfsc, "", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.dBCI, "field 'fenup'", FlowLayout.class);
    target.promoCard = Utils.findRequiredViewAsType(source, R.id.dfVn, "", CardView.class);
    target.extraText = Utils.findRequiredViewAsType(source, R.id.deUb, "field 'febo0'", TextView.class);
    target.iconOne = Utils.findRequiredViewAsType(source, R.id.dcBi, "", ImageResourceView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.dcyM, "", TextView.class);
    target.iconTwo = Utils.findRequiredViewAsType(source, R.id.dfFe, "", ImageResourceView.class);
    target.footerText = Utils.findRequiredViewAsType(source, R.id.dCyp, "", TextView.class);
    // Debounced listeners drop a second click that arrives before the main thread re-enables
    // clicking, so a double tap does not run the handler twice.
    view = Utils.findRequiredView(source, R.id.dbGX, "");
    view2131362291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dbmD, "");
    view2131362297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSubmitClick();
      }
    });
    // Two different views share onContactClick, and passing the clicked view lets one handler
    // serve both.
    view = Utils.findRequiredView(source, R.id.dfDC, "method 'fc3vr'");
    view2131362683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onContactClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.dDFP, "method 'fc3vr'");
    view2131362229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onContactClick(view);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws instead of repeating silently, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references into the view tree after unbinding.
    target.titleText = null;
    target.adviceInput = null;
    target.emailInput = null;
    target.subtitleText = null;
    target.questionText = null;
    target.sectionTitle = null;
    target.supportText = null;
    target.flowLayout = null;
    target.promoCard = null;
    target.extraText = null;
    target.iconOne = null;
    target.tipText = null;
    target.iconTwo = null;
    target.footerText = null;

    // Each anonymous listener captures the activity, so listeners are removed before the view
    // references are dropped; otherwise a view that outlived the activity would keep it reachable.
    view2131362291.setOnClickListener(null);
    view2131362291 = null;
    view2131362297.setOnClickListener(null);
    view2131362297 = null;
    view2131362683.setOnClickListener(null);
    view2131362683 = null;
    view2131362229.setOnClickListener(null);
    view2131362229 = null;
  }
}
