/*
 * Connects the views in PlayerFragment's layout to its fields and click handler. The constructor
 * finds each view by id, assigns the player view, root layout, title, retry button and loading
 * bar, and gives the retry, back and detail views DebouncingOnClickListeners that call
 * onPlayerControlClick. unbind reverses this: it nulls the fragment's fields and removes the
 * listeners.
 */
package com.draviria.telesim.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.draviria.telesim.R;

public class PlayerFragment_ViewBinding implements Unbinder {
  public PlayerFragment target;

  /**
   * The three view references are kept only so unbind can remove the click listeners it installed.
   */
  public View retryView;

  public View backView;

  public View detailView;

  @UiThread
  public PlayerFragment_ViewBinding(final PlayerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout change fails here rather than later.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.dDnh, "", StyledPlayerView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.dcvY, "field 'fb89v'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.dfoi, "", TextView.class);
    // The retry view is both stored in the fragment's retryButton field and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.ddui, "field 'fchoz' and method 'fc3vr'");
    target.retryButton = Utils.castView(view, R.id.ddui, "", Button.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onPlayerControlClick(p);
      }
    });
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.dEPT, "", ProgressBar.class);
    // The back and detail views only get listeners and are not stored in any fragment field.
    view = Utils.findRequiredView(source, R.id.ddFU, "method 'fc3vr'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onPlayerControlClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.deoA, "method 'fc3vr'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onPlayerControlClick(p);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
    target.rootLayout = null;
    target.titleView = null;
    target.retryButton = null;
    target.loadingBar = null;

    retryView.setOnClickListener(null);
    retryView = null;
    backView.setOnClickListener(null);
    backView = null;
    detailView.setOnClickListener(null);
    detailView = null;
  }
}
