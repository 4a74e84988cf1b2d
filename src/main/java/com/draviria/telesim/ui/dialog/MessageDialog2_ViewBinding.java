/*
 * Fills MessageDialog2's view fields from its window's view tree and sends clicks on the close
 * label and the confirm control to onButtonClick(). The one-argument constructor needs the
 * dialog's content to be set already. primaryView holds the close label and secondaryView holds
 * the confirm control, so unbind() can remove both listeners after nulling the six view fields.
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

public class MessageDialog2_ViewBinding implements Unbinder {
  public MessageDialog2 target;

  public View secondaryView;

  public View primaryView;

  @UiThread
  public MessageDialog2_ViewBinding(MessageDialog2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDialog2_ViewBinding(final MessageDialog2 target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException if the layout lacks the id, so every id
    // listed here must exist in the dialog's layout.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dDVP, "", TextView.class);
    target.bodyText = Utils.findRequiredViewAsType(source, R.id.dBjL, "", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dfAv, "", TextView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.dcqn, "", TextView.class);
    // The close label is stored as closeText and also kept as primaryView for unbind().
    view = Utils.findRequiredView(source, R.id.dDaX, "");
    target.closeText = Utils.castView(view, R.id.dDaX, "", TextView.class);
    primaryView = view;
    // The debouncing listener drops a quick repeat tap, so onButtonClick does not dismiss twice or
    // call the listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.ddmj, "", ImageResourceView.class);
    // The confirm control is not assigned to any field. secondaryView is its only reference, used
    // to detach the listener.
    view = Utils.findRequiredView(source, R.id.dEpm, "");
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
    MessageDialog2 target = this.target;
    // target is cleared on the first call, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("");
    this.target = null;

    target.titleText = null;
    target.bodyText = null;
    target.subtitleText = null;
    target.messageText = null;
    target.closeText = null;
    target.iconImage = null;

    // Removing both listeners stops the views from keeping the dialog alive through the anonymous
    // classes.
    primaryView.setOnClickListener(null);
    primaryView = null;
    secondaryView.setOnClickListener(null);
    secondaryView = null;
  }
}
