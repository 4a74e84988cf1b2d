/*
 * Fills LoadingDialog's view fields from its window's view tree and sends clicks on the confirm
 * and close labels to onButtonClick(). The one-argument constructor searches the decor view, so
 * the dialog's content must already be set. primaryView keeps the confirm label and secondaryView
 * keeps the close label, so that unbind() can detach their listeners and null the dialog's fields.
 */
package com.draviria.telesim.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public class LoadingDialog_ViewBinding implements Unbinder {
  public LoadingDialog target;

  public View secondaryView;

  public View primaryView;

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingDialog_ViewBinding(final LoadingDialog target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired calls throw IllegalStateException when the layout lacks the id,
    // so a missing view fails here and not later in initViews().
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dBjL, "", TextView.class);
    target.loadingImage = Utils.findRequiredViewAsType(source, R.id.dBzv, "field 'favy4'", ImageResourceView.class);
    view = Utils.findRequiredView(source, R.id.dDHO, "field 'fck3f' and method 'feciu'");
    target.confirmText = Utils.castView(view, R.id.dDHO, "", TextView.class);
    primaryView = view;
    // DebouncingOnClickListener drops a rapid second tap that arrives before the first has been
    // handled, so onButtonClick cannot run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    // The close label is both a field and a click target. Both listeners call the same handler,
    // which switches on the view id.
    view = Utils.findRequiredView(source, R.id.dDaX, "field 'faz3k' and method 'feciu'");
    target.closeText = Utils.castView(view, R.id.dDaX, "", TextView.class);
    secondaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingDialog target = this.target;
    // Clearing target makes a second unbind() throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.loadingImage = null;
    target.confirmText = null;
    target.closeText = null;

    // Removing the listeners drops the anonymous classes' references to the dialog held by the
    // views.
    primaryView.setOnClickListener(null);
    primaryView = null;
    secondaryView.setOnClickListener(null);
    secondaryView = null;
  }
}
