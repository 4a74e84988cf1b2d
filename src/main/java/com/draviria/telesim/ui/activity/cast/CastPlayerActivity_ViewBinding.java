/*
 * Binds CastPlayerActivity's title text and attaches a debounced listener to the back view that
 * calls onViewClicked. unbind clears the title, detaches that listener and throws if the binding
 * was already cleared.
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

public class CastPlayerActivity_ViewBinding implements Unbinder {
  public CastPlayerActivity target;

  public View backView;

  @UiThread
  public CastPlayerActivity_ViewBinding(CastPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CastPlayerActivity_ViewBinding(final CastPlayerActivity target, View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.dfXG, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dbGX, "");
    // Kept only so unbind can remove the listener; the activity has no field for the back view.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CastPlayerActivity target = this.target;
    // A null target means unbind already ran, so the second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
