/*
 * Binds seventeen of PathsRelationDialog's text and image views by id into its public fields and
 * attaches four debounced click listeners that call its handler methods. The view kept here as
 * confirmButton is also the dialog's linkOne and calls onHelpClicked. The views kept as
 * cancelButton, infoButton and helpButton have no field on the dialog and call onConfirmClicked,
 * onLaterClicked and onSkipClicked. unbind clears all seventeen fields and the four listeners, and
 * it may run only once.
 */
package com.draviria.telesim.ui.dialog.prompts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public class PathsRelationDialog_ViewBinding implements Unbinder {
  public PathsRelationDialog target;

  public View confirmButton;

  public View cancelButton;

  public View infoButton;

  public View helpButton;

  @UiThread
  public PathsRelationDialog_ViewBinding(PathsRelationDialog target) {
    // Without a root, lookups search the dialog window's decor view, so the dialog's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PathsRelationDialog_ViewBinding(final PathsRelationDialog target,
      View source) {
    this.target = target;
    View view;

    // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class, so a layout change that drops or retypes any of these views fails here.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dfkz, "field 'fchin'", TextView.class);
    target.summaryText = Utils.findRequiredViewAsType(source, R.id.dfkd, "", TextView.class);
    target.linkTwo = Utils.findRequiredViewAsType(source, R.id.dftY, "field 'fe24w'", TextView.class);
    target.linkThree = Utils.findRequiredViewAsType(source, R.id.dDbh, "", TextView.class);
    target.detailText = Utils.findRequiredViewAsType(source, R.id.dfuq, "", TextView.class);
    target.infoText = Utils.findRequiredViewAsType(source, R.id.dDsw, "", TextView.class);
    target.labelText = Utils.findRequiredViewAsType(source, R.id.dDbs, "", TextView.class);
    // This view is fetched untyped first so that one reference can both be cast into linkOne and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.dAel, "field 'feaie' and method 'fbxgz'");
    target.linkOne = Utils.castView(view, R.id.dAel, "field 'feaie'", TextView.class);
    // Stored under confirmButton, but its click forwards to onHelpClicked; the handler, not the
    // field name, decides the action.
    confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHelpClicked();
      }
    });
    target.imageFourth = Utils.findRequiredViewAsType(source, R.id.dfIi, "", ImageResourceView.class);
    target.linkSix = Utils.findRequiredViewAsType(source, R.id.dEcE, "field 'fcran'", TextView.class);
    target.linkFour = Utils.findRequiredViewAsType(source, R.id.dEce, "field 'feja8'", TextView.class);
    target.linkFive = Utils.findRequiredViewAsType(source, R.id.dDuM, "", TextView.class);
    target.captionText = Utils.findRequiredViewAsType(source, R.id.dBkW, "", TextView.class);
    target.imageFirst = Utils.findRequiredViewAsType(source, R.id.dEHX, "field 'feker'", ImageResourceView.class);
    target.imageSecond = Utils.findRequiredViewAsType(source, R.id.dBft, "", ImageResourceView.class);
    target.imageThird = Utils.findRequiredViewAsType(source, R.id.dbIo, "", ImageResourceView.class);
    target.imageFifth = Utils.findRequiredViewAsType(source, R.id.dbII, "field 'fcoiv'", ImageResourceView.class);
    // Kept as cancelButton, yet its click calls onConfirmClicked.
    view = Utils.findRequiredView(source, R.id.dfhO, "");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClicked();
      }
    });
    // Kept as infoButton; its click calls onLaterClicked.
    view = Utils.findRequiredView(source, R.id.dCeK, "method 'feevr'");
    infoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLaterClicked();
      }
    });
    // Kept as helpButton; its click calls onSkipClicked.
    view = Utils.findRequiredView(source, R.id.deGj, "");
    helpButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkipClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PathsRelationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.summaryText = null;
    target.linkTwo = null;
    target.linkThree = null;
    target.detailText = null;
    target.infoText = null;
    target.labelText = null;
    target.linkOne = null;
    target.imageFourth = null;
    target.linkSix = null;
    target.linkFour = null;
    target.linkFive = null;
    target.captionText = null;
    target.imageFirst = null;
    target.imageSecond = null;
    target.imageThird = null;
    target.imageFifth = null;

    // Listeners are removed through the views kept here, since the dialog holds no fields for the
    // last three of them.
    confirmButton.setOnClickListener(null);
    confirmButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    infoButton.setOnClickListener(null);
    infoButton = null;
    helpButton.setOnClickListener(null);
    helpButton = null;
  }
}
