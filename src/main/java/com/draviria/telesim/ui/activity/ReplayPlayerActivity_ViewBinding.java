/*
 * Connects ReplayPlayerActivity's player, progress, control and overlay views to its fields and
 * sends every click to its single onClick method. The constructor looks up each view by id under
 * the given root. Clickable views are also kept in fields of this class, so unbind can remove
 * their listeners after the activity's own references are nulled. R.id.dBKo and R.id.dDUM have no
 * activity field and are bound only for their clicks. unbind may run once; a second call throws.
 */
package com.draviria.telesim.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;
import com.draviria.telesim.ui.widget.AdBannerView;

public class ReplayPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null in unbind, and that null is how a repeated unbind is
   * detected.
   */
  public ReplayPlayerActivity target;

  /**
   * One field per click listener set in the constructor, 21 in all. Each holds the same object as
   * the matching activity field where one exists, e.g. clickableView1 and layoutPlayerContainer.
   */
  public View clickableView1;

  public View clickableView2;

  public View clickableView3;

  public View clickableView4;

  public View clickableView5;

  public View clickableView6;

  public View clickableView7;

  public View clickableView8;

  public View clickableView9;

  public View clickableView10;

  public View clickableView11;

  public View clickableView12;

  public View clickableView13;

  /**
   * primaryButtonView holds the view also stored as btnRetryPlay, and secondaryButtonView holds
   * the one stored as btnReloadList.
   */
  public View primaryButtonView;

  public View secondaryButtonView;

  /**
   * textView1, textView2 and textView3 hold the views also stored as tvTip, tvVipHint and
   * tvTitleLabel. clickableView14 holds btnFavorite.
   */
  public View textView1;

  public View textView2;

  public View clickableView14;

  public View textView3;

  /**
   * controlView1 and controlView2 are the only references to their views, since no activity field
   * receives them.
   */
  public View controlView1;

  public View controlView2;

  @UiThread
  public ReplayPlayerActivity_ViewBinding(ReplayPlayerActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set,
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplayPlayerActivity_ViewBinding(final ReplayPlayerActivity activity, View source) {
    // Each view is stored in the activity as soon as it is found, and clickable ones get their
    // listener right away. If any id is missing, the exception stops binding midway, leaving the
    // views found so far assigned and the rest unset.
    this.target = activity;

    // Reused for each clickable lookup, carrying the found view to both the cast and the field of
    // this class.
    View method;
    activity.layoutPlayerFrame = Utils.findRequiredViewAsType(source, R.id.dAkG, "", RelativeLayout.class);

    // Clickable views are found as plain Views and then cast to the field's type. A view of a
    // different class at that id makes castView throw.
    method = Utils.findRequiredView(source, R.id.dacy, "field 'fc1ip' and method 'onClick'");
    activity.layoutPlayerContainer = Utils.castView(method, R.id.dacy, "", RelativeLayout.class);
    clickableView1 = method;

    // Every listener in this constructor forwards to activity.onClick with the clicked view, so
    // one handler receives all 21 kinds of click. DebouncingOnClickListener filters rapid repeated
    // clicks first.
    clickableView1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        activity.onClick(p_view);
      }
    });

    // The ExoPlayer StyledPlayerView is bound without a listener here, as is the ProgressBar
    // below.
    activity.playerView = Utils.findRequiredViewAsType(source, R.id.dDnh, "", StyledPlayerView.class);

    activity.pbLoading = Utils.findRequiredViewAsType(source, R.id.dEPT, "", ProgressBar.class);

    // viewShade and viewControlsMask are bound as plain Views, so any view class at these ids is
    // accepted.
    activity.viewShade = Utils.findRequiredView(source, R.id.dAyl, "");

    activity.viewControlsMask = Utils.findRequiredView(source, R.id.dfvK, "");

    method = Utils.findRequiredView(source, R.id.ddfu, "field 'fejjw' and method 'onClick'");
    activity.layoutLandscapeTop = Utils.castView(method, R.id.ddfu, "", RelativeLayout.class);
    clickableView2 = method;

    clickableView2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        activity.onClick(p_view);
      }
    });

    activity.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.dDoD, "", TextView.class);

    method = Utils.findRequiredView(source, R.id.dArr, "field 'fc30o' and method 'onClick'");
    activity.layoutTopBar = Utils.castView(method, R.id.dArr, "field 'fc30o'", RelativeLayout.class);
    clickableView3 = method;

    clickableView3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        activity.onClick(p_view);
      }
    });

    activity.btnBack = Utils.findRequiredViewAsType(source, R.id.dCeS, "", ImageResourceView.class);

    activity.ivPremFlag = Utils.findRequiredViewAsType(source, R.id.dbEB, "", ImageView.class);

    // The two SeekBars and their time labels are bound without any listener in this class.
    activity.tvCurPositionLandscape = Utils.findRequiredViewAsType(source, R.id.dCKA, "", TextView.class);

    activity.sbPortraitProgress = Utils.findRequiredViewAsType(source, R.id.dEuu, "", SeekBar.class);

    activity.tvDuration = Utils.findRequiredViewAsType(source, R.id.dEvZ, "field 'fenec'", TextView.class);

    activity.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.dCZe, "", TextView.class);

    activity.sbLandscapeProgress = Utils.findRequiredViewAsType(source, R.id.dcRN, "", SeekBar.class);

    activity.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.derH, "", TextView.class);

    // Unlike the labels around it, tvPlaySpeed is clickable and goes through the same route to
    // onClick.
    method = Utils.findRequiredView(source, R.id.dezc, "field 'fc27z' and method 'onClick'");
    activity.tvPlaySpeed = Utils.castView(method, R.id.dezc, "field 'fc27z'", TextView.class);
    clickableView4 = method;

    clickableView4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        activity.onClick(p_view);
      }
    });

    method = Utils.findRequiredView(source, R.id.dBqK, "field 'fefsp' and method 'onClick'");
    activity.btnEpisodeMore = Utils.castView(method, R.id.dBqK, "field 'fefsp'", ImageResourceView.class);
    clickableView5 = method;

    clickableView5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        activity.onClick(p_view);
      }
    });

    // btnPlayPauseBig, btnPlayPauseSmall and btnPlayPause are three separate ids. Each has its own
    // stored view and listener, and all land in the same onClick.
    method = Utils.findRequiredView(source, R.id.dbgx, "field 'fcwge' and method 'onClick'");
    activity.btnPlayPauseBig = Utils.castView(method, R.id.dbgx, "", ImageResourceView.class);
    clickableView6 = method;

    clickableView6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        activity.onClick(p_view);
      }
    });

    method = Utils.findRequiredView(source, R.id.dEWO, "field 'fckaa' and method 'onClick'");
    activity.btnPlayPauseSmall = Utils.castView(method, R.id.dEWO, "", ImageResourceView.class);
    clickableView7 = method;

    clickableView7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        activity.onClick(p_view);
      }
    });

    method = Utils.findRequiredView(source, R.id.dbbn, "field 'fcu4j' and method 'onClick'");
    activity.btnLandscape = Utils.castView(method, R.id.dbbn, "", ImageResourceView.class);
    clickableView8 = method;

    clickableView8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        activity.onClick(p_view);
      }
    });

    method = Utils.findRequiredView(source, R.id.dbuQ, "field 'feezz' and method 'onClick'");
    activity.btnScreenLock = Utils.castView(method, R.id.dbuQ, "", ImageResourceView.class);
    clickableView9 = method;

    clickableView9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        activity.onClick(p_view);
      }
    });

    method = Utils.findRequiredView(source, R.id.dCbq, "field 'feca3' and method 'onClick'");
    activity.btnMoreOptions = Utils.castView(method, R.id.dCbq, "field 'feca3'", ImageResourceView.class);
    clickableView10 = method;

    clickableView10.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        activity.onClick(p_view);
      }
    });

    method = Utils.findRequiredView(source, R.id.dETT, "field 'fca3p' and method 'onClick'");
    activity.btnBackward10 = Utils.castView(method, R.id.dETT, "", ImageResourceView.class);
    clickableView11 = method;

    clickableView11.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        activity.onClick(p_view);
      }
    });

    method = Utils.findRequiredView(source, R.id.dfso, "field 'fekiu' and method 'onClick'");
    activity.btnPlayPause = Utils.castView(method, R.id.dfso, "", ImageResourceView.class);
    clickableView12 = method;

    clickableView12.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        activity.onClick(p_view);
      }
    });

    method = Utils.findRequiredView(source, R.id.daXU, "field 'feokk' and method 'onClick'");
    activity.btnForward10 = Utils.castView(method, R.id.daXU, "", ImageResourceView.class);
    clickableView13 = method;

    clickableView13.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        activity.onClick(p_view);
      }
    });

    // These bar and container layouts, and viewLoadingProgress after them, are bound without
    // listeners.
    activity.layoutLandscapeBar = Utils.findRequiredViewAsType(source, R.id.dBBn, "", RelativeLayout.class);

    activity.layoutPortraitBar = Utils.findRequiredViewAsType(source, R.id.dAEY, "field 'fcclo'", LinearLayout.class);

    activity.layoutControlsBottom = Utils.findRequiredViewAsType(source, R.id.daqm, "field 'feeje'", LinearLayout.class);

    activity.viewLoadingProgress = Utils.findRequiredView(source, R.id.dCpF, "");

    // The two Buttons are cast to Button rather than ImageResourceView, so the layout must hold
    // Button-compatible views at these ids.
    method = Utils.findRequiredView(source, R.id.ddui, "field 'fchoz' and method 'onClick'");
    activity.btnRetryPlay = Utils.castView(method, R.id.ddui, "", Button.class);
    primaryButtonView = method;

    primaryButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        activity.onClick(p_view);
      }
    });

    method = Utils.findRequiredView(source, R.id.dczN, "field 'fehya' and method 'onClick'");
    activity.btnReloadList = Utils.castView(method, R.id.dczN, "", Button.class);
    secondaryButtonView = method;

    secondaryButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        activity.onClick(p_view);
      }
    });

    // rvEpisodeList is cast to AdBannerView, so the view at R.id.dBff must be of that class or a
    // subclass.
    activity.rvEpisodeList = Utils.findRequiredViewAsType(source, R.id.dBff, "", AdBannerView.class);

    activity.flEpisodePanel = Utils.findRequiredViewAsType(source, R.id.dcYF, "", FrameLayout.class);

    activity.layoutReplayCover = Utils.findRequiredViewAsType(source, R.id.daVE, "", RelativeLayout.class);

    // Several TextViews are made clickable here, each forwarding its click to onClick like the
    // buttons.
    method = Utils.findRequiredView(source, R.id.dbWt, "field 'fcupc' and method 'onClick'");
    activity.tvTip = Utils.castView(method, R.id.dbWt, "", TextView.class);
    textView1 = method;

    textView1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        activity.onClick(p_view);
      }
    });

    method = Utils.findRequiredView(source, R.id.deWC, "field 'fcjlg' and method 'onClick'");
    activity.tvVipHint = Utils.castView(method, R.id.deWC, "", TextView.class);
    textView2 = method;

    textView2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        activity.onClick(p_view);
      }
    });

    method = Utils.findRequiredView(source, R.id.dEss, "field 'fcsgi' and method 'onClick'");
    activity.btnFavorite = Utils.castView(method, R.id.dEss, "", ImageResourceView.class);
    clickableView14 = method;

    clickableView14.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        activity.onClick(p_view);
      }
    });

    activity.layoutLoginTip = Utils.findRequiredViewAsType(source, R.id.dAId, "field 'fc14w'", RelativeLayout.class);

    method = Utils.findRequiredView(source, R.id.dAPH, "field 'fc5xc' and method 'onClick'");
    activity.tvTitleLabel = Utils.castView(method, R.id.dAPH, "", TextView.class);
    textView3 = method;

    textView3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        activity.onClick(p_view);
      }
    });

    // Bound only for its click: no activity field receives this view, and unbind clears its
    // listener through controlView1.
    method = Utils.findRequiredView(source, R.id.dBKo, "method 'onClick'");
    controlView1 = method;

    controlView1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        activity.onClick(p_view);
      }
    });

    // Same pattern as controlView1: a listener on a view that has no activity field.
    method = Utils.findRequiredView(source, R.id.dDUM, "method 'onClick'");
    controlView2 = method;

    controlView2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        activity.onClick(p_view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared before anything else, so a second call hits the exception instead
    // of nulling fields twice.
    ReplayPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field set in the constructor is nulled, including those that the fields of
    // this class also hold for their listeners.
    target.layoutPlayerFrame = null;
    target.layoutPlayerContainer = null;
    target.playerView = null;
    target.pbLoading = null;
    target.viewShade = null;
    target.viewControlsMask = null;
    target.layoutLandscapeTop = null;
    target.tvVideoTitle = null;
    target.layoutTopBar = null;
    target.btnBack = null;
    target.ivPremFlag = null;
    target.tvCurPositionLandscape = null;
    target.sbPortraitProgress = null;
    target.tvDuration = null;
    target.tvCurrentTime = null;
    target.sbLandscapeProgress = null;
    target.tvTotalTime = null;
    target.tvPlaySpeed = null;
    target.btnEpisodeMore = null;
    target.btnPlayPauseBig = null;
    target.btnPlayPauseSmall = null;
    target.btnLandscape = null;
    target.btnScreenLock = null;
    target.btnMoreOptions = null;
    target.btnBackward10 = null;
    target.btnPlayPause = null;
    target.btnForward10 = null;
    target.layoutLandscapeBar = null;
    target.layoutPortraitBar = null;
    target.layoutControlsBottom = null;
    target.viewLoadingProgress = null;
    target.btnRetryPlay = null;
    target.btnReloadList = null;
    target.rvEpisodeList = null;
    target.flEpisodePanel = null;
    target.layoutReplayCover = null;
    target.tvTip = null;
    target.tvVipHint = null;
    target.btnFavorite = null;
    target.layoutLoginTip = null;
    target.tvTitleLabel = null;

    // Listeners are removed through the fields of this class, because the activity's references
    // were already nulled above. controlView1 and controlView2 are reachable only here.
    clickableView1.setOnClickListener(null);
    clickableView1 = null;

    clickableView2.setOnClickListener(null);
    clickableView2 = null;

    clickableView3.setOnClickListener(null);
    clickableView3 = null;

    clickableView4.setOnClickListener(null);
    clickableView4 = null;

    clickableView5.setOnClickListener(null);
    clickableView5 = null;

    clickableView6.setOnClickListener(null);
    clickableView6 = null;

    clickableView7.setOnClickListener(null);
    clickableView7 = null;

    clickableView8.setOnClickListener(null);
    clickableView8 = null;

    clickableView9.setOnClickListener(null);
    clickableView9 = null;

    clickableView10.setOnClickListener(null);
    clickableView10 = null;

    clickableView11.setOnClickListener(null);
    clickableView11 = null;

    clickableView12.setOnClickListener(null);
    clickableView12 = null;

    clickableView13.setOnClickListener(null);
    clickableView13 = null;

    primaryButtonView.setOnClickListener(null);
    primaryButtonView = null;

    secondaryButtonView.setOnClickListener(null);
    secondaryButtonView = null;

    textView1.setOnClickListener(null);
    textView1 = null;

    textView2.setOnClickListener(null);
    textView2 = null;

    clickableView14.setOnClickListener(null);
    clickableView14 = null;

    textView3.setOnClickListener(null);
    textView3 = null;

    controlView1.setOnClickListener(null);
    controlView1 = null;

    controlView2.setOnClickListener(null);
    controlView2 = null;

  }
}
