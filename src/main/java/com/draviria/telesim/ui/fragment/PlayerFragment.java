/*
 * Plays the shared player held by SessionManager inside a StyledPlayerView and, for sessions
 * without access, runs a one-second loop that adds one to a stored counter per tick. onResume
 * stamps openTime, attaches the player through getVideoContent and starts requestHelper; onPause
 * reports the seconds since that stamp. onStop and onDestroyView stop the loop. The detail and
 * back buttons release the shared player and post RxBus events, and IntHolderH events arriving on
 * RxBus switch the retry and loading views or reattach the player. State is shared through the
 * SessionManager singleton: tabConfig, requestHelper and verified.
 */
package com.draviria.telesim.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.base.BaseFragment;
import com.draviria.telesim.data.bean.ChannelListResponse2;
import com.draviria.telesim.ui.activity.IptvPlayerActivity;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.config.SessionManager;
import app.net.IntHolderH;
import app.util.ClickUtil;
import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import app.util.MembershipUtils;
import app.util.Reporter;
import app.util.ResourceUtils;
import app.util.RxBus;

public class PlayerFragment extends BaseFragment {

    @BindView(R.id.dDnh)
    public StyledPlayerView playerView;
    @BindView(R.id.dcvY)
    public RelativeLayout rootLayout;
    @BindView(R.id.dfoi)
    public TextView titleView;
    @BindView(R.id.ddui)
    public Button retryButton;
    @BindView(R.id.dEPT)
    public ProgressBar loadingBar;

    /**
     * openTime is a wall-clock stamp in milliseconds set in onResume; stayTime holds whole seconds
     * computed from it in sendTimePoint.
     */
    public long stayTime, openTime;


    /**
     * The loop counts as running only while this is non-null and not disposed; startProgressLoop
     * replaces it and stopProgressLoop disposes and nulls it.
     */
    public Disposable progressUpdateReactor;
    /**
     * Period of each tick in milliseconds, so each counter grows by one for about every second the
     * loop runs.
     */
    public static final int PROGRESS_LOOP_INTERVAL = 1000;

    private Disposable getProgressReactor() {
        // Observable.interval emits off the main thread, so ticks are moved to the main thread
        // before they touch fragment state; the filter lets a tick through only while this
        // fragment still holds a live subscription.
        return Observable.interval(PROGRESS_LOOP_INTERVAL, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(new Predicate<Long>() {
                    @Override
                    public boolean test(@NonNull Long integer) throws Exception {
                        return PlayerFragment.this.isProgressLoopRunning();
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long s) throws Exception {
                        // Non-free channels go through showGuideWfmt20MinTimer, which raises
                        // WATCH_TIME only after its checks pass; free channels raise PARSE_ELAPSED
                        // on every tick without checks.
                        if (!isFreeChannel) {
                            showGuideWfmt20MinTimer();
                        } else {
                            savePlayLenTimerByFreeC();
                        }
                    }
                });
    }

    /**
     * Set by getVideoContent from tabConfig.getS1(); it keeps its last value when tabConfig is
     * null.
     */
    public boolean isFreeChannel = false;

    /**
     * Read, add one, write back: a stored value of 59 becomes 60 after one tick, and a missing
     * value starts from 0, so the first tick stores 1.
     */
    private void savePlayLenTimer() {
        long playLen = DefaultPrefs.getLong2(ResourceUtils.getContext(), EncodedStringTable.WATCH_TIME, 0);
        playLen++;
        DefaultPrefs.putLong3(ResourceUtils.getContext(), EncodedStringTable.WATCH_TIME, playLen);
    }

    private void savePlayLenTimerByFreeC() {
        long saveToFreeC_LH = DefaultPrefs.getLong2(ResourceUtils.getContext(), EncodedStringTable.PARSE_ELAPSED, 0);
        saveToFreeC_LH++;
        DefaultPrefs.putLong3(ResourceUtils.getContext(), EncodedStringTable.PARSE_ELAPSED, saveToFreeC_LH);
    }

    @Override
    public void setViewText() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.k23indefinite_prefers;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Sessions with access never start the loop. Disposing the old subscription first keeps a
     * single interval running, even though getVideoContent is reached from both lazyLoad and
     * onResume.
     */
    public void startProgressLoop() {
        if (SessionManager.getInstance().hasAccess()) return;
        if (this.progressUpdateReactor != null)
            this.progressUpdateReactor.dispose();
        this.progressUpdateReactor = getProgressReactor();
    }

    /**
     * Besides ending the loop, this clears keep-screen-on, so every stop point also lets the
     * screen turn off.
     */
    public void stopProgressLoop(int reason) {
        if (this.progressUpdateReactor != null)
            this.progressUpdateReactor.dispose();
        this.progressUpdateReactor = null;
        MembershipUtils.clearKeepScreenOn(getActivity());

    }

    public boolean isProgressLoopRunning() {
        return progressUpdateReactor != null && !progressUpdateReactor.isDisposed();
    }

    /**
     * Pairs with onVideoPlayPause: one keeps the screen on and starts requestHelper, the other
     * clears the flag and pauses it.
     */
    public void onVideoPlayStart() {
        if (getActivity() != null)
            MembershipUtils.keepScreenOn(getActivity());
        if (SessionManager.getInstance().requestHelper != null)
            SessionManager.getInstance().requestHelper.start();
    }

    public void onVideoPlayPause(int reason) {
        if (getActivity() != null)
            MembershipUtils.clearKeepScreenOn(getActivity());
        if (SessionManager.getInstance().requestHelper != null)
            SessionManager.getInstance().requestHelper.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A count of zero means no activity of the app is started, so playback is paused;
        // otherwise the player keeps going and only the loop stops.
        int acount = App.startedActivityCount;
        if (acount == 0) {
            onVideoPlayPause(1);
        }
        stopProgressLoop(5);
    }

    @Override
    public void lazyLoad() {
        getVideoContent();
    }

    /**
     * Attaches the shared player to the view only when requestHelper exists and the session is
     * verified. Because the detail and back buttons null requestHelper and clear verified, a later
     * call does not reattach a released player. Any exception inside ends the method without
     * further effect.
     */
    public void getVideoContent() {
        try {

            if (SessionManager.getInstance().tabConfig != null) {
                if (MembershipUtils.isValidCode(SessionManager.getInstance().tabConfig.getS1())) {
                    isFreeChannel = true;
                } else {
                    isFreeChannel = false;
                }
            }
            startProgressLoop();
            MembershipUtils.keepScreenOn(getActivity());

            if (SessionManager.getInstance().requestHelper != null && SessionManager.getInstance().verified) {
                playerView.setPlayer(SessionManager.getInstance().requestHelper.getExoPlayer());
            }

            // The title is replaced only when the new one is non-empty, so an empty title leaves
            // the old text in place.
            if (SessionManager.getInstance().tabConfig != null)
                if (!TextUtils.isEmpty(SessionManager.getInstance().tabConfig.getTitle()))
                    titleView.setText(SessionManager.getInstance().tabConfig.getTitle());

        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stamped before content is loaded, so the time reported in onPause covers the whole
        // visible period.
        openTime = System.currentTimeMillis();
        getVideoContent();
        onVideoPlayStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        sendTimePoint();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the player first keeps the shared player from staying bound to a view that is
        // being destroyed.
        if (playerView != null) {
            playerView.setPlayer(null);
            playerView.removeAllViews();
            playerView = null;
        }
        if (rootLayout != null) {
            rootLayout = null;
        }
        if (loadingBar != null) {
            loadingBar = null;
        }
        if (titleView != null) {
            titleView = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the loop when the view is torn down, even if onStop did not run first.
        stopProgressLoop(1);
    }

    /**
     * The values reported are read from the current tabConfig; ext carries the action code, 134
     * for the detail button and 135 for back, and nothing is sent when no channel is set.
     */
    private void sendPointIPTV(String country, String iptvType, String tvgId, int ext, int networkstat) {
        ChannelListResponse2.ChannelItem channel = SessionManager.getInstance().tabConfig;
        if (channel == null) return;
        Reporter.reportRangeEventWithSource(channel.getCountry(), channel.getmIptvType(), channel.getTvg_id(),
                ext, 6, channel.getTitle(), networkstat, channel.getId(), "", "", "", "", "", 0, "1");
    }

    private void sendTimePoint() {
        stayTime = 0;
        // For example, with openTime at 10000 ms and a current time of 75500 ms this gives 65
        // seconds; a negative result is made positive.
        stayTime = (System.currentTimeMillis() - openTime) / 1000;
        if (stayTime < 0) stayTime = Math.abs(stayTime);
        // A stay shorter than one second rounds to 0, is not reported, and leaves openTime as it
        // was.
        if (stayTime != 0) {
            ChannelListResponse2.ChannelItem channel = SessionManager.getInstance().tabConfig;
            if (channel != null) {
                int sourceType;
                // The source type is 2 when the channel's S1 code is valid and 1 otherwise,
                // matching the isFreeChannel test in getVideoContent.
                if (MembershipUtils.isValidCode(channel.getS1())) {

                    sourceType = 2;
                } else {

                    sourceType = 1;
                }
                Reporter.reportPlayEvent(channel.getTvg_id(), channel.getTitle(), 6, String.valueOf(stayTime), channel.getId(), String.valueOf(sourceType), 0, "", "", "");
            }
            // Reset only after a report is sent; onResume sets it again.
            openTime = 0;
        }

    }

    /**
     * One handler for the detail, back and retry views; the view binding routes all three clicks
     * here.
     */
    @OnClick({R.id.ddFU, R.id.ddui, R.id.deoA})
    public void onPlayerControlClick(View view) {
        switch (view.getId()) {
            case R.id.deoA://detail
                // A click that ClickUtil.isFastClick flags returns before any teardown.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                stopProgressLoop(4);
                if (playerView != null) {
                    playerView.setPlayer(null);
                    playerView.removeAllViews();
                }
                // Clearing verified and nulling requestHelper stops getVideoContent from attaching
                // this player again; the helper is paused, stopped and released before the
                // reference is dropped.
                SessionManager.getInstance().verified = false;
                if (SessionManager.getInstance().requestHelper != null) {
                    SessionManager.getInstance().requestHelper.pause();
                    SessionManager.getInstance().requestHelper.stop();
                    SessionManager.getInstance().requestHelper.release();
                    SessionManager.getInstance().requestHelper = null;
                }
                String chaId = "";

                if (SessionManager.getInstance().tabConfig != null && !TextUtils.isEmpty(SessionManager.getInstance().tabConfig.getId()))
                    chaId = SessionManager.getInstance().tabConfig.getId();

                // The channel id is empty when tabConfig or its id is missing; the activity is
                // opened with mode 3.
                if (getActivity() != null)
                    IptvPlayerActivity.startActivity(getActivity(), chaId, 3);

                RxBus.getDefault().post(EncodedStringTable.EVENT_PLAYER_CLOSE);

                if (SessionManager.getInstance().tabConfig != null)
                    sendPointIPTV(SessionManager.getInstance().tabConfig.getCountry(), SessionManager.getInstance().tabConfig.getmIptvType(),
                            SessionManager.getInstance().tabConfig.getTvg_id(), 134, 1);
                break;
            case R.id.ddFU://back
                // Same teardown as detail but in a different order: the helper is released before
                // the view lets go of the player. Both close and back events are posted.
                stopProgressLoop(3);
                if (SessionManager.getInstance().requestHelper != null) {
                    SessionManager.getInstance().requestHelper.pause();
                    SessionManager.getInstance().requestHelper.stop();
                    SessionManager.getInstance().requestHelper.release();
                    SessionManager.getInstance().requestHelper = null;
                }
                SessionManager.getInstance().verified = false;
                if (playerView != null) {
                    playerView.setPlayer(null);
                    playerView.removeAllViews();
                }

                RxBus.getDefault().post(EncodedStringTable.EVENT_PLAYER_CLOSE);
                RxBus.getDefault().post(EncodedStringTable.EVENT_PLAYER_BACK);
                if (SessionManager.getInstance().tabConfig != null)
                    sendPointIPTV(SessionManager.getInstance().tabConfig.getCountry(), SessionManager.getInstance().tabConfig.getmIptvType(),
                            SessionManager.getInstance().tabConfig.getTvg_id(), 135, 1);
                break;
            case R.id.ddui://retry
                // Swaps the retry button for the loading bar and posts IntHolderH(4) on RxBus; the
                // handler in subscribeEvents here does not act on 4.
                retryButton.setVisibility(View.GONE);
                loadingBar.setVisibility(View.VISIBLE);
                RxBus.getDefault().post(new IntHolderH(4));
                break;

        }
    }

    /**
     * Handles bus events on the main thread. An IntHolderH with uri 1 shows retry and stops the
     * loop, 2 shows loading, and 3 hides both and runs getVideoContent again. Other values and
     * types are ignored.
     */
    @Override
    public Subscription subscribeEvents() {
        return RxBus.getDefault().toObservable().
                observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        if (event == null) return;
                        if (event instanceof IntHolderH) {
                            IntHolderH playerEvent = (IntHolderH) event;
                            if (playerEvent == null) return;
                            int type = playerEvent.uri;

                            if (type == 1) {
                                retryButton.setVisibility(View.VISIBLE);
                                loadingBar.setVisibility(View.GONE);
                                stopProgressLoop(2);

                            } else if (type == 2) {
                                loadingBar.setVisibility(View.VISIBLE);
                            } else if (type == 3) {
                                loadingBar.setVisibility(View.GONE);
                                retryButton.setVisibility(View.GONE);
                                getVideoContent();
                            }
                        }
                    }
                }).subscribe(RxBus.defaultSubscriber());

    }

    /**
     * The counter only grows when a channel is set, the channel is not free, the session has no
     * access, isNotExpired is false, and the quota is not exceeded; a failed check skips this
     * tick.
     */
    private void showGuideWfmt20MinTimer() {
        if (SessionManager.getInstance().tabConfig == null) return;
        if (isFreeChannel) {
            return;
        }

        if (SessionManager.getInstance().hasAccess()) return;
        if (SessionManager.getInstance().isNotExpired()) return;

        if (!MembershipUtils.isQuotaExceeded()) {
            savePlayLenTimer();
        }
    }
}
