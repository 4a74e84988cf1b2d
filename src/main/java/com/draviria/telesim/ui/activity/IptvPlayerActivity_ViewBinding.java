/*
 * Looks up the player screen's widgets by resource id and stores each one in a field of the given
 * IptvPlayerActivity. It also wires forty views to the activity's single onButtonClick handler
 * through ButterKnife's debouncing listener. When only the activity is passed, lookups run against
 * the window's decor view; otherwise they run against whichever root view the caller supplies. All
 * binding happens once, in the two-argument constructor, and unbind() reverses it by nulling the
 * activity's bound fields and detaching the listeners kept in the boundView fields. unbind() may
 * run only once per instance, and a missing or wrongly typed view makes the constructor throw
 * before any binding object is returned.
 */
package com.draviria.telesim.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.draviria.telesim.ui.widget.CircleProgressView;
import com.draviria.telesim.ui.widget.ImageResourceView;

/**
 * IptvPlayerActivity 的ViewBinding实现类（ButterKnife风格）
 * 功能：绑定Activity中的所有视图控件及点击回调，替代findViewById
 */
public class IptvPlayerActivity_ViewBinding implements Unbinder {
  // 目标Activity实例，用于视图绑定
  public IptvPlayerActivity target;

  // 点击事件绑定需要保存View引用，以便在unbind()中解绑，防止内存泄漏
  public View boundViewC, boundViewD, boundViewE, boundViewF, boundViewG, boundViewH, boundViewI, boundViewJ,
      boundViewK, boundViewL, boundViewM, boundViewN, boundViewO, boundViewP, boundViewQ, boundViewR, boundViewS,
      boundViewT, boundViewU, boundViewV, boundViewW, boundViewX, boundViewY, boundViewZ, boundViewA, boundViewB,
      boundViewCC, boundViewDD, boundViewEE, boundViewFF, boundViewGG, boundViewHH, boundViewII, boundViewJJ,
      boundViewKK, boundViewLL, boundViewMM, boundViewNN, boundViewOO, boundViewPP;

  /**
   * Entry point for an activity whose content view is already set. Lookups only find views
   * attached to the window at this moment, so calling this before the layout is inflated makes the
   * first required lookup throw.
   */
  @UiThread // 需在主线程调用
  public IptvPlayerActivity_ViewBinding(IptvPlayerActivity target) {
    // Delegates to the two-argument constructor, so both entry points share one binding path. The
    // decor view is the top of the window's hierarchy, which lets every id in the activity's
    // layout be found from it.
    this(target, target.getWindow().getDecorView()); // 使用根视图作为绑定源
  }

  /**
   * Subclasses that override unbind() must call this so the fields and listeners set here are
   * released too. The annotation is only a lint check and is not enforced at run time.
   */
  @CallSuper // 强制子类调用super.unbind()
  @Override
  public void unbind() {
    // Copied into a local before this.target is cleared, so the rest of the method can still reach
    // the activity's fields.
    IptvPlayerActivity target = this.target;
    // A null target means unbind() already ran. A second call stops here instead of going on to
    // call setOnClickListener on boundView fields that the first call has already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks this binding as spent, so the guard above rejects any later
    // call as soon as this line has run.
    this.target = null; // 清除Activity引用，防止内存泄漏

    // 清除所有视图引用（置为null，帮助GC回收）
    target.rootLayout = null;
    // Fields are reset in the same order the constructor bound them. A field added to the
    // constructor needs a matching line in this list, or the activity keeps that view after
    // unbind().
    target.liveTagText = null;
    target.commentPanel = null;
    // Nulling playerView only drops the activity's reference to the StyledPlayerView. It does not
    // touch the view itself or anything attached to it.
    target.playerView = null;
    target.loadingProgress = null;
    target.topDivider = null;
    target.ivHeartIcon = null;
    target.inviteGuideButton = null;
    target.controlBar = null;
    target.ivEmojiIcon = null;
    target.titleText = null;
    target.iptvNameContainer = null;
    target.guideLayout2 = null;
    target.backButton = null;
    target.chatIcon = null;
    target.chatText = null;
    target.lineView = null;
    target.shadowView = null;
    target.bufferProgress = null;
    target.messylayout = null;
    target.dialogLayout = null;
    target.inviteText = null;
    target.resubscribeText = null;
    target.followLayout = null;
    target.adContainer = null;
    target.resubscribeLayout = null;
    target.recordText = null;
    target.speedIcon = null;
    target.speedText = null;
    target.titleBar = null;
    target.programmeText = null;
    target.iptvNameBar = null;
    target.ivBodyState = null;
    target.progressRing = null;
    target.watchTimeText = null;
    target.priceHintText = null;
    target.muteButton = null;
    target.ivMicIcon = null;
    target.hCommentLayout = null;
    // The views themselves stay in the hierarchy. Nothing in this method removes, hides or
    // detaches a view from its parent; only references are cleared.
    target.videoContainer = null;
    target.topControlsLayout = null;
    target.landscapeControlsLayout = null;
    target.ivFullscreenIcon = null;
    target.ivMuteIcon = null;
    target.inviteIcon = null;
    target.subscribeText = null;
    target.overlayLayout = null;
    target.premiumBadge = null;
    target.retryButton = null;
    target.bottomDivider = null;
    target.favButton = null;
    target.qualityView = null;
    target.ivGiftIcon = null;
    target.ivCastIcon = null;
    target.ivBackIcon = null;
    target.ppvText = null;
    target.originalPriceText = null;
    target.subNextPriceText = null;
    target.guideLayout = null;
    target.guideOverlay = null;
    target.ivShareIcon = null;
    target.ivPhoneIcon = null;
    target.tvSubscribeLabel = null;
    target.noFreeSubPriceText = null;
    target.subscribeIcon = null;
    target.subPriceNoteText = null;
    target.fallbackButton = null;
    target.chatContainer = null;
    target.adLayout = null;
    target.volumeIcon = null;
    target.adTipText = null;
    // subBannerView is cleared like the typed fields, even though the constructor assigned it the
    // raw lookup result without a cast.
    target.subBannerView = null;
    target.tvSubHint = null;
    target.tvSubTitle = null;
    target.ivVipIcon = null;
    target.subDescText = null;
    target.priceText = null;
    target.resubscribeBanner = null;
    target.inviteGuideLayout = null;
    target.recordIcon = null;
    target.playerContainer = null;
    target.tryItLayout = null;
    target.errorText = null;
    target.tvHotLabel = null;
    target.tvPriceLabel = null;
    target.landscapeTitle = null;
    target.ivStarIcon = null;
    target.ivTopupIcon = null;
    target.tvLiveStatus = null;
    target.landscapeControls = null;
    target.tvRoomTagTop = null;
    target.tvViewerCount = null;
    target.vRoomIndicator = null;
    target.epgTabTitle = null;
    target.epgIndicator = null;
    target.commentLayout = null;
    target.closeVoteGuideButton = null;
    target.tvChatTitle = null;
    target.ivSearchIcon = null;
    target.memberCountText = null;
    target.ivChatIcon = null;
    target.memberCountTextLandscape = null;
    target.roomTypeLayout = null;
    // The vote panel fields from here to voteGuideLayout are cleared one by one with no grouping,
    // so a vote view added in the constructor needs its own line here as well.
    target.unvotedLayoutA = null;
    target.tvNotice = null;
    target.team1ZanA = null;
    target.team1LogoA = null;
    target.ivLikeIcon = null;
    target.team1NameTop = null;
    target.ivSettingsIcon = null;
    target.team2ZanA = null;
    target.team2LogoB = null;
    target.ivNoticeIcon = null;
    target.team2NameTop = null;
    target.votedLayoutA = null;
    target.voteContainer = null;
    target.ivFollowIcon = null;
    target.team1NameA = null;
    target.topTotalVotes = null;
    target.ivNextIcon = null;
    target.team2NameA = null;
    target.trialLayout = null;
    target.loadingSpinner = null;
    target.team1BarA = null;
    target.team1LogoB = null;
    target.team1PercentA = null;
    target.team1VoteCountA = null;
    target.team2BarA = null;
    target.team2LogoA = null;
    target.team2PercentA = null;
    target.team2VoteCountA = null;
    target.unvotedLayoutB = null;
    target.tvDiscountHint = null;
    target.team1ZanB = null;
    target.team1LogoC = null;
    target.ivShowIcon = null;
    target.team1NameC = null;
    target.ivBannerIcon = null;
    target.team2ZanB = null;
    target.team2LogoC = null;
    target.ivRefreshIcon = null;
    target.team2NameC = null;
    target.votedLayoutB = null;
    target.ivPrevIcon = null;
    target.team1NameD = null;
    target.bottomTotalVotes = null;
    target.ivMenuIcon = null;
    target.team2NameD = null;
    target.team1BarB = null;
    target.team1LogoD = null;
    target.team1PercentB = null;
    target.team1VoteCountB = null;
    target.team2BarB = null;
    target.team2LogoD = null;
    target.team2PercentB = null;
    target.team2VoteCountB = null;
    target.voteGuideLayout = null;
    target.ivCalendarIcon = null;
    target.ivVoteIcon = null;
    target.ivCoinIcon = null;
    target.tvTipLabel = null;
    target.castLayout = null;
    target.tvNoticeHint = null;
    target.guideView = null;
    target.guideImage = null;
    // This is the last activity field. From here on only this binding's own boundView fields
    // remain, and they still hold the views that carry listeners.
    target.chatLayout = null;

    // 取消事件监听器（防止回调泄漏）
    boundViewC.setOnClickListener(null);
    // Nulling the field after detaching drops this binding's own hold on the view. It is non-null
    // here because the constructor either assigned all forty boundView fields or threw before any
    // binding object existed.
    boundViewC = null;

    // Every pair below follows the same two steps: detach while the field still refers to the
    // view, then null the field. Swapping the two lines would make the setOnClickListener call
    // dereference null.
    boundViewD.setOnClickListener(null);
    boundViewD = null;

    // setOnClickListener(null) removes the listener but leaves the view clickable. Setting a
    // listener turned clickability on, and clearing it does not turn it off, so a tap after
    // unbind() still consumes the touch but reaches no handler.
    boundViewE.setOnClickListener(null);
    boundViewE = null;

    boundViewF.setOnClickListener(null);
    boundViewF = null;

    // Each anonymous listener captured the constructor's target parameter directly, not
    // this.target. Clearing this.target alone therefore would not release the activity; only
    // detaching every listener does.
    boundViewG.setOnClickListener(null);
    boundViewG = null;

    boundViewH.setOnClickListener(null);
    boundViewH = null;

    boundViewI.setOnClickListener(null);
    boundViewI = null;

    boundViewJ.setOnClickListener(null);
    boundViewJ = null;

    boundViewK.setOnClickListener(null);
    boundViewK = null;

    boundViewL.setOnClickListener(null);
    boundViewL = null;

    boundViewM.setOnClickListener(null);
    boundViewM = null;

    boundViewN.setOnClickListener(null);
    boundViewN = null;

    boundViewO.setOnClickListener(null);
    boundViewO = null;

    boundViewP.setOnClickListener(null);
    boundViewP = null;

    boundViewQ.setOnClickListener(null);
    boundViewQ = null;

    boundViewR.setOnClickListener(null);
    boundViewR = null;

    boundViewS.setOnClickListener(null);
    boundViewS = null;

    boundViewT.setOnClickListener(null);
    boundViewT = null;

    boundViewU.setOnClickListener(null);
    boundViewU = null;

    boundViewV.setOnClickListener(null);
    boundViewV = null;

    boundViewW.setOnClickListener(null);
    boundViewW = null;

    boundViewX.setOnClickListener(null);
    boundViewX = null;

    boundViewY.setOnClickListener(null);
    boundViewY = null;

    boundViewZ.setOnClickListener(null);
    boundViewZ = null;

    // boundViewA and boundViewB come after boundViewZ and before boundViewCC, which matches the
    // order in which the constructor filled them.
    boundViewA.setOnClickListener(null);
    boundViewA = null;

    boundViewB.setOnClickListener(null);
    boundViewB = null;

    // The doubled names continue the same sequence. The views behind boundViewNN, boundViewOO and
    // boundViewPP have no activity field, so these three fields are this class's only handle for
    // detaching them.
    boundViewCC.setOnClickListener(null);
    boundViewCC = null;

    boundViewDD.setOnClickListener(null);
    boundViewDD = null;

    boundViewEE.setOnClickListener(null);
    boundViewEE = null;

    boundViewFF.setOnClickListener(null);
    boundViewFF = null;

    boundViewGG.setOnClickListener(null);
    boundViewGG = null;

    boundViewHH.setOnClickListener(null);
    boundViewHH = null;

    boundViewII.setOnClickListener(null);
    boundViewII = null;

    boundViewJJ.setOnClickListener(null);
    boundViewJJ = null;

    boundViewKK.setOnClickListener(null);
    boundViewKK = null;

    boundViewLL.setOnClickListener(null);
    boundViewLL = null;

    boundViewMM.setOnClickListener(null);
    boundViewMM = null;

    boundViewNN.setOnClickListener(null);
    boundViewNN = null;

    boundViewOO.setOnClickListener(null);
    boundViewOO = null;

    // After this pair, the binding holds no reference to the activity or to any view.
    boundViewPP.setOnClickListener(null);
    boundViewPP = null;
  }

  /**
   * Performs every lookup and every listener hookup against source. The target parameter is final
   * because each anonymous listener below captures it.
   */
  @UiThread // 需在主线程调用
  public IptvPlayerActivity_ViewBinding(final IptvPlayerActivity target, View source) {
    // Stored before any lookup so unbind() can reach the activity later. If a lookup below throws,
    // the constructor never completes and no binding object reaches the caller, but the activity
    // fields assigned up to that point stay set.
    this.target = target;
    // Reused for each clickable view. It holds the raw result of findRequiredView so that one
    // instance can be cast into the field, saved in a boundView field and given its listener.
    View view;

    // 视图绑定：
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.dAvg, "field 'fcupa'", RelativeLayout.class);

    // findRequiredViewAsType looks the id up under source and casts it in one step. A missing
    // view, or one of another class, raises IllegalStateException with the quoted description,
    // which only serves that error message.
    target.liveTagText = Utils.findRequiredViewAsType(source, R.id.dDVP, "field 'fe1wz'", TextView.class);

    target.commentPanel = Utils.findRequiredViewAsType(source, R.id.dAkG, "field 'fecnk'", RelativeLayout.class);

    // The view at dDnh must be ExoPlayer's StyledPlayerView. Any other class fails the cast here
    // at bind time rather than later at first use.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.dDnh, "field 'fcpno'", StyledPlayerView.class);

    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.dEPT, "field 'fcggx'", ProgressBar.class);

    // Bound with findRequiredView and no cast, so any View subclass at this id is accepted.
    // lineView, shadowView and bottomDivider are bound the same way.
    target.topDivider = Utils.findRequiredView(source, R.id.dAyl, "field 'fbxqj'");

    // Each clickable view takes two steps. The lookup's description names both the field and the
    // method, so a failure message covers either, and castView then narrows that same instance
    // into the field.
    view = Utils.findRequiredView(source, R.id.dEoU, "field 'fb8pg' and method 'fc3vr'");
    // castView turns a ClassCastException into an IllegalStateException that names the id and the
    // field, so the layout must provide an ImageResourceView at dEoU.
    target.ivHeartIcon = Utils.castView(view, R.id.dEoU, "field 'fb8pg'", ImageResourceView.class);
    // Kept so unbind() can reach this view after the activity field has been nulled, which happens
    // before the listeners are detached.
    boundViewC = view;
    // ButterKnife's DebouncingOnClickListener lets a click through only while its enabled flag is
    // set. It then clears the flag and posts the re-enable on the view. The flag is shared by
    // every such listener, so a second tap on any debounced view before that post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // doClick runs only for clicks the debouncer accepts, and it runs on the main thread, where
      // click events are delivered.
      @Override
      public void doClick(View v) {
        // Every clickable view routes to this same onButtonClick and passes the view that was
        // tapped. The handler can only tell the forty sources apart from that argument, for
        // example by its id.
        target.onButtonClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.dfGs, "field 'fewsr' and method 'fc3vr'");
    target.inviteGuideButton = Utils.castView(view, R.id.dfGs, "field 'fewsr'", ImageResourceView.class);
    boundViewD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    // controlBar is cast to ImageResourceView, so the view at dbbn must be that widget class for
    // binding to succeed.
    view = Utils.findRequiredView(source, R.id.dbbn, "field 'fcu4j' and method 'fc3vr'");
    target.controlBar = Utils.castView(view, R.id.dbbn, "field 'fcu4j'", ImageResourceView.class);
    boundViewE = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.dego, "field 'fckxa' and method 'fc3vr'");
    target.ivEmojiIcon = Utils.castView(view, R.id.dego, "field 'fckxa'", ImageResourceView.class);
    boundViewF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    // Views that take no click are bound in a single call and get no boundView field, because
    // there is no listener to remove later.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dfoi, "field 'fbxhn'", TextView.class);

    target.iptvNameContainer = Utils.findRequiredViewAsType(source, R.id.dEJK, "field 'fbxcu'", RelativeLayout.class);

    // guideLayout2 is a RelativeLayout that takes clicks itself. A tap on a child that handles its
    // own clicks is consumed by that child and does not reach this listener.
    view = Utils.findRequiredView(source, R.id.dASz, "field 'fec9n' and method 'fc3vr'");
    target.guideLayout2 = Utils.castView(view, R.id.dASz, "field 'fec9n'", RelativeLayout.class);
    boundViewG = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.deTo, "field 'fexiv' and method 'fc3vr'");
    target.backButton = Utils.castView(view, R.id.deTo, "field 'fexiv'", ImageResourceView.class);
    boundViewH = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    target.chatIcon = Utils.findRequiredViewAsType(source, R.id.dcrb, "field 'fewrs'", ImageResourceView.class);

    target.chatText = Utils.findRequiredViewAsType(source, R.id.dcrc, "field 'fewvu'", TextView.class);

    target.lineView = Utils.findRequiredView(source, R.id.dBmd, "field 'fe86h'");

    target.shadowView = Utils.findRequiredView(source, R.id.dDyj, "field 'fexjq'");

    // loadingProgress and bufferProgress are separate ProgressBar lookups with their own ids. Both
    // are required, so the layout must contain both even if only one is shown at a time.
    target.bufferProgress = Utils.findRequiredViewAsType(source, R.id.ddvS, "field 'fexuk'", ProgressBar.class);

    // The binding only requires a RelativeLayout at dcDb for messylayout; the name is kept as it
    // stands.
    view = Utils.findRequiredView(source, R.id.dcDb, "field 'few9n' and method 'fc3vr'");
    target.messylayout = Utils.castView(view, R.id.dcDb, "field 'few9n'", RelativeLayout.class);
    boundViewI = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dbXu, "field 'fe83b'", RelativeLayout.class);

    target.inviteText = Utils.findRequiredViewAsType(source, R.id.dbSZ, "field 'fex3i'", TextView.class);

    view = Utils.findRequiredView(source, R.id.dCtz, "field 'fexyn' and method 'fc3vr'");
    // resubscribeText is one of several TextViews (with originalPriceText, noFreeSubPriceText,
    // adTipText and landscapeTitle) that feed the shared handler. Setting a listener makes a
    // TextView clickable even if the layout did not mark it so.
    target.resubscribeText = Utils.castView(view, R.id.dCtz, "field 'fexyn'", TextView.class);
    boundViewJ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.ddcp, "field 'fexya' and method 'fc3vr'");
    target.followLayout = Utils.castView(view, R.id.ddcp, "field 'fexya'", RelativeLayout.class);
    boundViewK = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.ddUs, "field 'fewc8' and method 'fc3vr'");
    // adContainer must be a FrameLayout. The cast here checks that the class is the same or a
    // subclass, so a subclass of FrameLayout also passes.
    target.adContainer = Utils.castView(view, R.id.ddUs, "field 'fewc8'", FrameLayout.class);
    boundViewL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.ddpq, "field 'fexxf' and method 'fc3vr'");
    target.resubscribeLayout = Utils.castView(view, R.id.ddpq, "field 'fexxf'", LinearLayout.class);
    boundViewM = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    target.recordText = Utils.findRequiredViewAsType(source, R.id.dBgM, "field 'fexng'", TextView.class);

    target.speedIcon = Utils.findRequiredViewAsType(source, R.id.dDRI, "field 'fe8ib'", ImageResourceView.class);

    target.speedText = Utils.findRequiredViewAsType(source, R.id.debl, "field 'fe8jy'", TextView.class);

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.deSX, "field 'fexcl'", RelativeLayout.class);

    target.programmeText = Utils.findRequiredViewAsType(source, R.id.dCHb, "field 'fe8lk'", TextView.class);

    target.iptvNameBar = Utils.findRequiredViewAsType(source, R.id.dBGj, "field 'fcxkb'", RelativeLayout.class);

    target.ivBodyState = Utils.findRequiredViewAsType(source, R.id.ddSM, "field 'fcff4'", ImageResourceView.class);

    // progressRing requires the app's own CircleProgressView, so a stock ProgressBar at dbfa would
    // fail the cast.
    target.progressRing = Utils.findRequiredViewAsType(source, R.id.dbfa, "field 'fb8iz'", CircleProgressView.class);

    target.watchTimeText = Utils.findRequiredViewAsType(source, R.id.derb, "field 'fek6r'", TextView.class);

    target.priceHintText = Utils.findRequiredViewAsType(source, R.id.dbad, "field 'fc5gy'", TextView.class);

    // muteButton is the clickable mute control. ivMuteIcon, bound further down, is stored without
    // a listener.
    view = Utils.findRequiredView(source, R.id.dEhf, "field 'fehqq' and method 'fc3vr'");
    target.muteButton = Utils.castView(view, R.id.dEhf, "field 'fehqq'", ImageResourceView.class);
    boundViewN = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    target.ivMicIcon = Utils.findRequiredViewAsType(source, R.id.dCeS, "field 'fcilw'", ImageResourceView.class);

    view = Utils.findRequiredView(source, R.id.dacy, "field 'fc1ip' and method 'fc3vr'");
    target.hCommentLayout = Utils.castView(view, R.id.dacy, "field 'fc1ip'", RelativeLayout.class);
    boundViewO = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.deFT, "field 'fcup3'", LinearLayout.class);

    view = Utils.findRequiredView(source, R.id.dArr, "field 'fc30o' and method 'fc3vr'");
    target.topControlsLayout = Utils.castView(view, R.id.dArr, "field 'fc30o'", RelativeLayout.class);
    boundViewP = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.ddfu, "field 'fejjw' and method 'fc3vr'");
    target.landscapeControlsLayout = Utils.castView(view, R.id.ddfu, "field 'fejjw'", RelativeLayout.class);
    boundViewQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.dbGX, "field 'fcevc' and method 'fc3vr'");
    target.ivFullscreenIcon = Utils.castView(view, R.id.dbGX, "field 'fcevc'", ImageResourceView.class);
    boundViewR = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    // ivMuteIcon gets no listener of its own from this binding, so tapping it calls onButtonClick
    // only if a clickable ancestor set up above receives the touch.
    target.ivMuteIcon = Utils.findRequiredViewAsType(source, R.id.dbYB, "field 'fb8xv'", ImageResourceView.class);

    target.inviteIcon = Utils.findRequiredViewAsType(source, R.id.dBWz, "field 'fehua'", ImageResourceView.class);

    target.subscribeText = Utils.findRequiredViewAsType(source, R.id.dfyk, "field 'feiqb'", TextView.class);

    target.overlayLayout = Utils.findRequiredViewAsType(source, R.id.dDZP, "field 'fefhp'", RelativeLayout.class);

    target.premiumBadge = Utils.findRequiredViewAsType(source, R.id.dbEB, "field 'fbxye'", ImageView.class);

    view = Utils.findRequiredView(source, R.id.ddui, "field 'fchoz' and method 'fc3vr'");
    // retryButton and fallbackButton are the only fields cast to Button. Both report to
    // onButtonClick exactly like the image views do.
    target.retryButton = Utils.castView(view, R.id.ddui, "field 'fchoz'", Button.class);
    boundViewS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    target.bottomDivider = Utils.findRequiredView(source, R.id.dfvK, "field 'fci9u'");

    view = Utils.findRequiredView(source, R.id.dEss, "field 'fcsgi' and method 'fc3vr'");
    target.favButton = Utils.castView(view, R.id.dEss, "field 'fcsgi'", ImageResourceView.class);
    boundViewT = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.deny, "field 'fe4l4' and method 'fc3vr'");
    target.qualityView = Utils.castView(view, R.id.deny, "field 'fe4l4'", ImageResourceView.class);
    boundViewU = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.dfiG, "field 'fc8qa' and method 'fc3vr'");
    target.ivGiftIcon = Utils.castView(view, R.id.dfiG, "field 'fc8qa'", ImageResourceView.class);
    boundViewV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    // ivCastIcon and ivBackIcon are stored only. Any click behaviour they have must come from code
    // outside this binding.
    target.ivCastIcon = Utils.findRequiredViewAsType(source, R.id.dbAn, "field 'fc4lh'", ImageResourceView.class);

    target.ivBackIcon = Utils.findRequiredViewAsType(source, R.id.dEqA, "field 'fby7o'", ImageResourceView.class);

    target.ppvText = Utils.findRequiredViewAsType(source, R.id.dBYj, "field 'fek60'", TextView.class);

    view = Utils.findRequiredView(source, R.id.ddiX, "field 'fcopa' and method 'fc3vr'");
    target.originalPriceText = Utils.castView(view, R.id.ddiX, "field 'fcopa'", TextView.class);
    boundViewW = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    target.subNextPriceText = Utils.findRequiredViewAsType(source, R.id.dAjw, "field 'feoeq'", TextView.class);

    view = Utils.findRequiredView(source, R.id.dcIK, "field 'fcyvi' and method 'fc3vr'");
    target.guideLayout = Utils.castView(view, R.id.dcIK, "field 'fcyvi'", RelativeLayout.class);
    boundViewX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.dCWL, "field 'fefgl' and method 'fc3vr'");
    target.guideOverlay = Utils.castView(view, R.id.dCWL, "field 'fefgl'", RelativeLayout.class);
    boundViewY = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    target.ivShareIcon = Utils.findRequiredViewAsType(source, R.id.dbif, "field 'fbxnz'", ImageResourceView.class);

    target.ivPhoneIcon = Utils.findRequiredViewAsType(source, R.id.dfqr, "field 'fcqnf'", ImageResourceView.class);

    target.tvSubscribeLabel = Utils.findRequiredViewAsType(source, R.id.dbTb, "field 'fe2yl'", TextView.class);

    view = Utils.findRequiredView(source, R.id.dEEA, "field 'fcbbv' and method 'fc3vr'");
    // noFreeSubPriceText is clickable and sends its own view to onButtonClick, so the handler
    // receives this TextView rather than any surrounding layout.
    target.noFreeSubPriceText = Utils.castView(view, R.id.dEEA, "field 'fcbbv'", TextView.class);
    boundViewZ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.dEYK, "field 'fej03' and method 'fc3vr'");
    target.subscribeIcon = Utils.castView(view, R.id.dEYK, "field 'fej03'", ImageResourceView.class);
    boundViewA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    target.subPriceNoteText = Utils.findRequiredViewAsType(source, R.id.dBts, "field 'fchcl'", TextView.class);

    view = Utils.findRequiredView(source, R.id.dejJ, "field 'feaap' and method 'fc3vr'");
    target.fallbackButton = Utils.castView(view, R.id.dejJ, "field 'feaap'", Button.class);
    boundViewB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    target.chatContainer = Utils.findRequiredViewAsType(source, R.id.dAwk, "field 'fcqyi'", LinearLayout.class);

    target.adLayout = Utils.findRequiredViewAsType(source, R.id.derL, "field 'fefoe'", LinearLayout.class);

    target.volumeIcon = Utils.findRequiredViewAsType(source, R.id.deop, "field 'fecfs'", ImageResourceView.class);

    view = Utils.findRequiredView(source, R.id.dfxf, "field 'fcwun' and method 'fc3vr'");
    target.adTipText = Utils.castView(view, R.id.dfxf, "field 'fcwun'", TextView.class);
    boundViewCC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    // Only the method is named in this description's purpose alongside the field, and the result
    // is used without castView.
    view = Utils.findRequiredView(source, R.id.desh, "field 'fc5c3' and method 'fc3vr'");
    // subBannerView takes the raw lookup result with no cast, so any widget class at desh is
    // accepted, and the activity field must be declared as View for this assignment to compile.
    target.subBannerView = view;
    boundViewDD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    target.tvSubHint = Utils.findRequiredViewAsType(source, R.id.dDpQ, "field 'feo7j'", TextView.class);

    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.dDCX, "field 'fcucs'", TextView.class);

    target.ivVipIcon = Utils.findRequiredViewAsType(source, R.id.dBEo, "field 'fe2hl'", ImageResourceView.class);

    target.subDescText = Utils.findRequiredViewAsType(source, R.id.ddiJ, "field 'fe1q8'", TextView.class);

    target.priceText = Utils.findRequiredViewAsType(source, R.id.daPh, "field 'fe1yq'", TextView.class);

    view = Utils.findRequiredView(source, R.id.dCNO, "field 'fcc3u' and method 'fc3vr'");
    target.resubscribeBanner = Utils.castView(view, R.id.dCNO, "field 'fcc3u'", RelativeLayout.class);
    boundViewEE = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.dbnU, "field 'few9j' and method 'fc3vr'");
    target.inviteGuideLayout = Utils.castView(view, R.id.dbnU, "field 'few9j'", RelativeLayout.class);
    boundViewFF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    target.recordIcon = Utils.findRequiredViewAsType(source, R.id.dfXS, "field 'fexa3'", ImageResourceView.class);

    // playerContainer is a FrameLayout looked up separately from playerView. The two lookups do
    // not depend on each other, so nesting between them is up to the layout.
    target.playerContainer = Utils.findRequiredViewAsType(source, R.id.dbQi, "field 'fee03'", FrameLayout.class);

    target.tryItLayout = Utils.findRequiredViewAsType(source, R.id.dbbO, "field 'fe13l'", LinearLayout.class);

    target.errorText = Utils.findRequiredViewAsType(source, R.id.dCwv, "field 'fee6n'", TextView.class);

    target.tvHotLabel = Utils.findRequiredViewAsType(source, R.id.dESM, "field 'fcjbj'", TextView.class);

    target.tvPriceLabel = Utils.findRequiredViewAsType(source, R.id.daZq, "field 'fckha'", TextView.class);

    view = Utils.findRequiredView(source, R.id.dAPc, "field 'fcyvu' and method 'fc3vr'");
    target.landscapeTitle = Utils.castView(view, R.id.dAPc, "field 'fcyvu'", TextView.class);
    boundViewGG = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    target.ivStarIcon = Utils.findRequiredViewAsType(source, R.id.dfNO, "field 'fcczf'", ImageResourceView.class);

    target.ivTopupIcon = Utils.findRequiredViewAsType(source, R.id.dbMS, "field 'fe2en'", ImageResourceView.class);

    target.tvLiveStatus = Utils.findRequiredViewAsType(source, R.id.dBPk, "field 'fbz2c'", TextView.class);

    target.landscapeControls = Utils.findRequiredViewAsType(source, R.id.dbHL, "field 'fbzp3'", LinearLayout.class);

    target.tvRoomTagTop = Utils.findRequiredViewAsType(source, R.id.dDlo, "field 'fb8bb'", TextView.class);

    target.tvViewerCount = Utils.findRequiredViewAsType(source, R.id.dbdJ, "field 'fbxpe'", TextView.class);

    target.vRoomIndicator = Utils.findRequiredViewAsType(source, R.id.dfWQ, "field 'febbg'", ImageResourceView.class);

    target.epgTabTitle = Utils.findRequiredViewAsType(source, R.id.ddvg, "field 'fb8bu'", TextView.class);

    target.epgIndicator = Utils.findRequiredViewAsType(source, R.id.ddoA, "field 'fei9v'", ImageResourceView.class);

    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.ddKQ, "field 'fccaa'", RelativeLayout.class);

    // closeVoteGuideButton is stored only; no listener is attached to it in this binding.
    target.closeVoteGuideButton = Utils.findRequiredViewAsType(source, R.id.dbAy, "field 'fe44h'", ImageResourceView.class);

    target.tvChatTitle = Utils.findRequiredViewAsType(source, R.id.dDji, "field 'fcihn'", TextView.class);

    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.dbgG, "field 'fcwl4'", ImageResourceView.class);

    target.memberCountText = Utils.findRequiredViewAsType(source, R.id.ddVD, "field 'fcroa'", TextView.class);

    target.ivChatIcon = Utils.findRequiredViewAsType(source, R.id.dAVE, "field 'fcig4'", ImageResourceView.class);

    target.memberCountTextLandscape = Utils.findRequiredViewAsType(source, R.id.ddGr, "field 'fe4z8'", TextView.class);

    view = Utils.findRequiredView(source, R.id.deHC, "field 'fcqbw' and method 'fc3vr'");
    target.roomTypeLayout = Utils.castView(view, R.id.deHC, "field 'fcqbw'", LinearLayout.class);
    boundViewHH = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    // The vote panel is bound as two parallel sets with suffixes A and B, each with its own team
    // names, logos, bars, percentages and counts. Every one of these is a required lookup with a
    // distinct id, so both sets must exist in the layout.
    target.unvotedLayoutA = Utils.findRequiredViewAsType(source, R.id.dBED, "field 'fc5rg'", LinearLayout.class);

    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.dcbr, "field 'fcgo0'", TextView.class);

    target.team1ZanA = Utils.findRequiredViewAsType(source, R.id.dbKT, "field 'fcnhl'", RelativeLayout.class);

    target.team1LogoA = Utils.findRequiredViewAsType(source, R.id.dCXi, "field 'fcw4k'", ImageResourceView.class);

    target.ivLikeIcon = Utils.findRequiredViewAsType(source, R.id.dAMn, "field 'fc16l'", ImageResourceView.class);

    target.team1NameTop = Utils.findRequiredViewAsType(source, R.id.daYv, "field 'feh2q'", TextView.class);

    target.ivSettingsIcon = Utils.findRequiredViewAsType(source, R.id.deIc, "field 'fbxc8'", ImageResourceView.class);

    target.team2ZanA = Utils.findRequiredViewAsType(source, R.id.daDU, "field 'fc8z4'", RelativeLayout.class);

    target.team2LogoB = Utils.findRequiredViewAsType(source, R.id.dcsj, "field 'febjo'", ImageResourceView.class);

    target.ivNoticeIcon = Utils.findRequiredViewAsType(source, R.id.dbdn, "field 'fchzq'", ImageResourceView.class);

    target.team2NameTop = Utils.findRequiredViewAsType(source, R.id.dcIU, "field 'fe4wl'", TextView.class);

    target.votedLayoutA = Utils.findRequiredViewAsType(source, R.id.ddct, "field 'fbz6o'", LinearLayout.class);

    target.voteContainer = Utils.findRequiredViewAsType(source, R.id.deir, "field 'fcu9y'", LinearLayout.class);

    target.ivFollowIcon = Utils.findRequiredViewAsType(source, R.id.dCnt, "field 'fcno8'", ImageResourceView.class);

    target.team1NameA = Utils.findRequiredViewAsType(source, R.id.daxj, "field 'fcb6a'", TextView.class);

    target.topTotalVotes = Utils.findRequiredViewAsType(source, R.id.deRJ, "field 'fb8nu'", TextView.class);

    target.ivNextIcon = Utils.findRequiredViewAsType(source, R.id.dewp, "field 'fcpz3'", ImageResourceView.class);

    target.team2NameA = Utils.findRequiredViewAsType(source, R.id.dbLz, "field 'fcejv'", TextView.class);

    // trialLayout is a LinearLayout that takes clicks as a whole, so taps on its non-clickable
    // children also arrive at onButtonClick with trialLayout as the argument.
    view = Utils.findRequiredView(source, R.id.dCyY, "field 'fejb3' and method 'fc3vr'");
    target.trialLayout = Utils.castView(view, R.id.dCyY, "field 'fejb3'", LinearLayout.class);
    boundViewII = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    target.loadingSpinner = Utils.findRequiredViewAsType(source, R.id.dbuN, "field 'fecv4'", ImageResourceView.class);

    target.team1BarA = Utils.findRequiredViewAsType(source, R.id.dbUK, "field 'fcwza'", RelativeLayout.class);

    target.team1LogoB = Utils.findRequiredViewAsType(source, R.id.dArp, "field 'fc3ap'", ImageResourceView.class);

    target.team1PercentA = Utils.findRequiredViewAsType(source, R.id.dcHt, "field 'fcnz8'", TextView.class);

    target.team1VoteCountA = Utils.findRequiredViewAsType(source, R.id.dciP, "field 'fcnxf'", TextView.class);

    target.team2BarA = Utils.findRequiredViewAsType(source, R.id.ddtG, "field 'fecll'", RelativeLayout.class);

    target.team2LogoA = Utils.findRequiredViewAsType(source, R.id.ddZm, "field 'fckez'", ImageResourceView.class);

    target.team2PercentA = Utils.findRequiredViewAsType(source, R.id.dEwC, "field 'fcbg8'", TextView.class);

    target.team2VoteCountA = Utils.findRequiredViewAsType(source, R.id.dcTw, "field 'fcbgr'", TextView.class);

    // The second unvoted layout starts the B set. Its fields mirror the A set above, but they are
    // bound to different ids and are not linked to the A set here.
    target.unvotedLayoutB = Utils.findRequiredViewAsType(source, R.id.dfcb, "field 'fcflu'", LinearLayout.class);

    target.tvDiscountHint = Utils.findRequiredViewAsType(source, R.id.dCVf, "field 'fc4ub'", TextView.class);

    target.team1ZanB = Utils.findRequiredViewAsType(source, R.id.deGf, "field 'feihf'", RelativeLayout.class);

    target.team1LogoC = Utils.findRequiredViewAsType(source, R.id.dbna, "field 'fe1fj'", ImageResourceView.class);

    target.ivShowIcon = Utils.findRequiredViewAsType(source, R.id.dfpC, "field 'fcews'", ImageResourceView.class);

    target.team1NameC = Utils.findRequiredViewAsType(source, R.id.dDol, "field 'feevj'", TextView.class);

    target.ivBannerIcon = Utils.findRequiredViewAsType(source, R.id.dDYS, "field 'fcjoh'", ImageResourceView.class);

    target.team2ZanB = Utils.findRequiredViewAsType(source, R.id.dfzT, "field 'fcnxb'", RelativeLayout.class);

    target.team2LogoC = Utils.findRequiredViewAsType(source, R.id.dfYg, "field 'fcipj'", ImageResourceView.class);

    target.ivRefreshIcon = Utils.findRequiredViewAsType(source, R.id.daDp, "field 'fbyci'", ImageResourceView.class);

    target.team2NameC = Utils.findRequiredViewAsType(source, R.id.dAKa, "field 'fcxpu'", TextView.class);

    target.votedLayoutB = Utils.findRequiredViewAsType(source, R.id.dBxH, "field 'feoll'", LinearLayout.class);

    target.ivPrevIcon = Utils.findRequiredViewAsType(source, R.id.dcug, "field 'fcoxh'", ImageResourceView.class);

    target.team1NameD = Utils.findRequiredViewAsType(source, R.id.daPo, "field 'fekvx'", TextView.class);

    target.bottomTotalVotes = Utils.findRequiredViewAsType(source, R.id.dABG, "field 'fbyfb'", TextView.class);

    target.ivMenuIcon = Utils.findRequiredViewAsType(source, R.id.dAZD, "field 'fe1iu'", ImageResourceView.class);

    target.team2NameD = Utils.findRequiredViewAsType(source, R.id.dCyS, "field 'fculw'", TextView.class);

    target.team1BarB = Utils.findRequiredViewAsType(source, R.id.dDQx, "field 'fchbw'", RelativeLayout.class);

    target.team1LogoD = Utils.findRequiredViewAsType(source, R.id.dAAT, "field 'fejvw'", ImageResourceView.class);

    target.team1PercentB = Utils.findRequiredViewAsType(source, R.id.dACY, "field 'fe2qz'", TextView.class);

    target.team1VoteCountB = Utils.findRequiredViewAsType(source, R.id.daaa, "field 'fe2s0'", TextView.class);

    target.team2BarB = Utils.findRequiredViewAsType(source, R.id.dCJU, "field 'fcvr4'", RelativeLayout.class);

    target.team2LogoD = Utils.findRequiredViewAsType(source, R.id.dDkq, "field 'fc1bb'", ImageResourceView.class);

    target.team2PercentB = Utils.findRequiredViewAsType(source, R.id.dCoL, "field 'fcu9n'", TextView.class);

    target.team2VoteCountB = Utils.findRequiredViewAsType(source, R.id.dCyE, "field 'fcuwh'", TextView.class);

    target.voteGuideLayout = Utils.findRequiredViewAsType(source, R.id.dfaF, "field 'fe4si'", LinearLayout.class);

    // ivCalendarIcon is the only clickable view among the vote-area bindings; the team views
    // around it are stored without listeners.
    view = Utils.findRequiredView(source, R.id.dcLa, "field 'fe27y' and method 'fc3vr'");
    target.ivCalendarIcon = Utils.castView(view, R.id.dcLa, "field 'fe27y'", ImageResourceView.class);
    boundViewJJ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    target.ivVoteIcon = Utils.findRequiredViewAsType(source, R.id.dbGK, "field 'fc10p'", ImageResourceView.class);

    target.ivCoinIcon = Utils.findRequiredViewAsType(source, R.id.dBJJ, "field 'fcv3b'", ImageResourceView.class);

    target.tvTipLabel = Utils.findRequiredViewAsType(source, R.id.dflu, "field 'fckjn'", TextView.class);

    target.castLayout = Utils.findRequiredViewAsType(source, R.id.dEJN, "field 'fcv2x'", LinearLayout.class);

    target.tvNoticeHint = Utils.findRequiredViewAsType(source, R.id.dBmo, "field 'fccel'", TextView.class);

    view = Utils.findRequiredView(source, R.id.dBYF, "field 'fe37i' and method 'fc3vr'");
    target.guideView = Utils.castView(view, R.id.dBYF, "field 'fe37i'", ImageResourceView.class);
    boundViewKK = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    // guideView and guideImage are both clickable ImageResourceViews at different ids, so
    // onButtonClick receives whichever of them was tapped.
    view = Utils.findRequiredView(source, R.id.degu, "field 'fer2k' and method 'fc3vr'");
    target.guideImage = Utils.castView(view, R.id.degu, "field 'fer2k'", ImageResourceView.class);
    boundViewLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.dcEb, "field 'fehjj' and method 'fc3vr'");
    target.chatLayout = Utils.castView(view, R.id.dcEb, "field 'fehjj'", RelativeLayout.class);
    boundViewMM = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    // This view is wired for clicks but stored in no activity field. boundViewNN is the only
    // reference kept, and that is what lets unbind() detach it.
    view = Utils.findRequiredView(source, R.id.dBQf, "method 'fc3vr'");
    boundViewNN = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    // The description here names only the method, so a missing view at dend produces an error that
    // mentions the handler alone.
    view = Utils.findRequiredView(source, R.id.dend, "method 'fc3vr'");
    boundViewOO = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    // Last of the three field-less click targets. After this line all forty boundView fields are
    // set, which unbind() relies on when it calls setOnClickListener on each without a null check.
    view = Utils.findRequiredView(source, R.id.dAoD, "method 'fc3vr'");
    boundViewPP = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onButtonClick must accept a View. It receives the view the listener is attached to, even
        // when the touch landed on a non-clickable child inside it.
        target.onButtonClick(v);
      }
    });
  }
}
