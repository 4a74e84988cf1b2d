package com.draviria.telesim.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

import s.c.f;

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
    target.titleText = f.f(source, R.id.dDVP, "", TextView.class);
    target.bodyText = f.f(source, R.id.dBjL, "", TextView.class);
    target.subtitleText = f.f(source, R.id.dfAv, "", TextView.class);
    target.messageText = f.f(source, R.id.dcqn, "", TextView.class);
    view = f.e(source, R.id.dDaX, "");
    target.closeText = f.c(view, R.id.dDaX, "", TextView.class);
    primaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.iconImage = f.f(source, R.id.ddmj, "", ImageResourceView.class);
    view = f.e(source, R.id.dEpm, "");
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
    if (target == null) throw new IllegalStateException("");
    this.target = null;

    target.titleText = null;
    target.bodyText = null;
    target.subtitleText = null;
    target.messageText = null;
    target.closeText = null;
    target.iconImage = null;

    primaryView.setOnClickListener(null);
    primaryView = null;
    secondaryView.setOnClickListener(null);
    secondaryView = null;
  }
}
