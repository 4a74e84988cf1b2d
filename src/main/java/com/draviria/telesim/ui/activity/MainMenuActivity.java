/*
 * Shows a menu screen whose labels and card images are filled from AppConfig and whose buttons
 * open other screens or close this one. setViewText reads the membership state once into
 * showMonthVipInviteFlag. That stored value picks both the invite text and, later in
 * onButtonClick, where the dBub button goes. While the screen is visible it shows the quick
 * controls and resumes the session's window player, and leaving by Back pauses it. An RxBus
 * subscription lets other parts of the app show or hide the quick controls here.
 */
package com.draviria.telesim.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.ui.widget.ImageResourceView;
import com.draviria.telesim.ui.iptv.SimpleInfoActivity;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.config.SessionManager;
import app.util.AppConfig;
import app.util.EncodedStringTable;
import app.util.MembershipUtils;
import app.util.Navigator;
import app.util.Reporter;
import app.util.RxBus;

public class MainMenuActivity extends BaseActivity {

    @BindView(R.id.dASG)
    public ImageResourceView imageCardOne;
    @BindView(R.id.dAsd)
    public TextView textLabelFirst;
    @BindView(R.id.dCSz)
    public ImageResourceView imageCardThree;
    @BindView(R.id.deAZ)
    public ImageResourceView imageCardTwo;
    @BindView(R.id.deoV)
    public ImageResourceView imageCardFour;
    @BindView(R.id.dfml)
    public TextView textLabelThird;
    @BindView(R.id.daUJ)
    public ImageResourceView imageCardSeven;
    @BindView(R.id.ddZB)
    public ImageResourceView imageCardSix;
    @BindView(R.id.dEyc)
    public ImageResourceView imageCardEight;
    @BindView(R.id.dBvF)
    public TextView textTitle;
    @BindView(R.id.dEQg)
    public TextView textInvite;
    @BindView(R.id.dbcz)
    public TextView textLabelLast;
    @BindView(R.id.dfDL)
    public ImageResourceView imageCardNine;

    /**
     * Set in setViewText; until that runs it stays false, so a dBub click would take the
     * Navigator.openMainPage path.
     */
    public boolean showMonthVipInviteFlag = false;

    @Override
    public int getLayoutId() {
        return R.layout.z2consent_quaver;
    }

    @Override
    public void setViewText() {
        // Read only here, so a membership change after this call does not affect the invite text
        // or the dBub destination until setViewText runs again.
        showMonthVipInviteFlag = MembershipUtils.isVipPackage();

        textTitle.setText(AppConfig.getInstance().getValueByIndex(1506));
        textLabelFirst.setText(AppConfig.getInstance().getValueByIndex(613));
        textLabelThird.setText(AppConfig.getInstance().getValueByIndex(1527));
        // The same flag chooses the dBub destination in onButtonClick, so the label and the action
        // stay in step.
        if (showMonthVipInviteFlag) {
            textInvite.setText(AppConfig.getInstance().getValueByIndex(2146));
        } else {
            textInvite.setText(AppConfig.getInstance().getValueByIndex(1668));
        }

        textLabelLast.setText(AppConfig.getInstance().getValueByIndex(1929));

        // The first four cards share drawable index 160, and the remaining cards each get their
        // own index.
        imageCardOne.setMyImageDrawable(160);
        imageCardThree.setMyImageDrawable(160);
        imageCardTwo.setMyImageDrawable(160);
        imageCardFour.setMyImageDrawable(160);

        imageCardSix.setMyImageDrawable(127);
        imageCardSeven.setMyImageDrawable(214);
        imageCardEight.setMyImageDrawable(219);
        imageCardNine.setMyImageDrawable(217);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * One handler serves all five clickable views by switching on the clicked view's id; an id not
     * listed does nothing.
     */
    @OnClick({R.id.dAQb, R.id.dBub, R.id.ddfu, R.id.dDNx, R.id.dAfP})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.ddfu:
                finish();
                break;
            case R.id.dAQb:
                CommentsActivity.startMyActivity(this, "");
                sendChome_cl(21);
                break;
            case R.id.dBub:
                if (showMonthVipInviteFlag) {
                    VipInviteActivity.startMyActivity(this,4);
                } else {
                    Navigator.openMainPage(this, 4);
                }
                break;
            case R.id.dDNx:
                // Both branches pass an empty string, and only the target screen differs, chosen
                // by ApiRequests.isAccepted() at the moment of the click.
                if (app.counters.ApiRequests.isAccepted()) {
                    FeedbackActivity.startMyActivity(this, "", 0);
                } else {
                    SimpleInfoActivity.startMyActivity(this, "");
                }
                // Reported whichever of the two screens was opened.
                sendChome_cl(20);
                break;
            case R.id.dAfP:
                ScListActivity.startMyActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    public Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Two different events both hide the controls and only
                        // showQuickControlsEvent shows them; any other object on the bus,
                        // including a non-string, is ignored.
                        if (o instanceof String && TextUtils.equals((String) o, EncodedStringTable.hideQuickControlsEvent)) {
                            hideQuickControlsView();
                        } else if (o instanceof String && TextUtils.equals((String) o, EncodedStringTable.dismissQuickControlsEvent)) {
                            hideQuickControlsView();
                        } else if (o instanceof String && TextUtils.equals((String) o, EncodedStringTable.showQuickControlsEvent)) {
                            showQuickControlsView();
                        }
                    }
                })
                .subscribe(RxBus.defaultSubscriber());
    }

    @Override
    public String pageName() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, including coming back from the screens opened in
        // onButtonClick.
        showQuickControlsView();
        startWindowPlayer();
    }

    /**
     * 开始窗口视频
     */
    private void startWindowPlayer() {
        // Nothing happens unless the session is verified and has a requestHelper; otherwise the
        // player is left as it is.
        if (SessionManager.getInstance().verified) {
            if (SessionManager.getInstance().requestHelper != null) {
                SessionManager.getInstance().requestHelper.start();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Pausing is tied to Back only; the ddfu button calls finish() directly and does not reach
        // pauseWindowPlayer.
        super.onBackPressed();
        pauseWindowPlayer();
    }

    /**
     * 暂停窗口视频
     */
    private void pauseWindowPlayer() {
        // Uses the same two guards as startWindowPlayer, so start and pause act under the same
        // conditions.
        if (SessionManager.getInstance().verified) {
            if (SessionManager.getInstance().requestHelper != null) {
                SessionManager.getInstance().requestHelper.pause();
            }
        }
    }


    public static void startMyActivity(Context context) {
        Intent starter = new Intent(context, MainMenuActivity.class);
        context.startActivity(starter);
    }

    /**
     * Forwards the id to Reporter.reportIntOnly; the callers here pass 21 and 20.
     */
    private void sendChome_cl(int sc_id) {
        Reporter.reportIntOnly(sc_id);
    }


}
