/*
 * Hosts one guide fragment chosen by the launch type. Type 1 shows CalendarReminderFragment with
 * the home data, type 2 shows VipInviteFragment with the cover string, and any other type leaves
 * the container empty. startActivity packs source, main-open flag, data object, type and cover
 * into the intent, and onCreate reads them back with defaults of 1 for source and type. The back
 * and skip buttons close the page, and all three header views are hidden when the page is opened
 * from main. The window player is paused on resume and restarted after a back press, and calendar
 * permission results go to the calendar fragment.
 */
package com.draviria.telesim.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.data.bean.HomeResponse;
import com.draviria.telesim.ui.fragment.CalendarReminderFragment;
import com.draviria.telesim.ui.fragment.VipInviteFragment;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.config.SessionManager;
import app.net.IntHolderJ;
import app.util.AppConfig;
import app.util.Reporter;
import app.util.RxBus;
import app.util.calendar.CalendarUtils;

public class VipGuideActivity extends BaseActivity {

    @BindView(R.id.danz)

    public ImageView backButton;
    @BindView(R.id.dehl)

    public ImageView skipButton;
    @BindView(R.id.dEdf)

    public RelativeLayout headerLayout;

    public int type;
    public String vipInviteGuideCover;
    public int mSource;
    public String mtID;
    /**
     * Read back in onCreate with getSerializableExtra and passed unchanged to
     * CalendarReminderFragment; it is null when the caller passed null.
     */
    public HomeResponse.Data2DTO data2DTO;
    public boolean misMainOpen;
    public CalendarReminderFragment searchFragment1;
    public VipInviteFragment searchFragment2;

    public static void startActivity(Context context, int source, boolean isMainOpen, HomeResponse.Data2DTO data2, int type, String vipInviteGuideCover) {
        Intent mIntent = new Intent(context, VipGuideActivity.class).putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), source).putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), isMainOpen)
                .putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), data2)
                .putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), type).putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), vipInviteGuideCover);

        context.startActivity(mIntent);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSource = getIntent().getIntExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), 1);
        mtID = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        misMainOpen=getIntent().getBooleanExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}),false);
        data2DTO=(HomeResponse.Data2DTO) getIntent().getSerializableExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        type=getIntent().getIntExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}),1);
        vipInviteGuideCover=getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        initView();
        // Any type other than 1 or 2 adds no fragment and leaves both fragment fields null.
        if (type==1){
            searchFragment1 = CalendarReminderFragment.newInstance(mSource,true,data2DTO);
            setFragment(searchFragment1, R.id.dahQ);
        }else if (type==2){
            searchFragment2 = VipInviteFragment.newInstance(mSource,true,vipInviteGuideCover);
            setFragment(searchFragment2, R.id.dahQ);
        }

    }

    private void initView(){

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Skip reports the values 8, mSource and 1 before finishing. Back finishes without
        // reporting.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Reporter.reportThreeInts(8, mSource,1);
                finish();
            }
        });

        if (misMainOpen){
            backButton.setVisibility(View.GONE);
            skipButton.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.a10tearless_actions;
    }

    @Override
    public void setViewText() {

    }

    @Override
    public String pageName() {
        return null;
    }


    @Override
    public Subscription subscribeEvents() {

        // Every event is received and ignored, so no bus event changes this page.
        return RxBus.getInstance().toObserverable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(@Nullable Object o) {


            }
        }).subscribe(RxBus.defaultSubscriber());

    }


    /**
     * Both player helpers act only when the session is verified and has a request helper.
     */
    private void pauseWindowPlayer() {
        if (SessionManager.getInstance().verified && SessionManager.getInstance().requestHelper != null) {
            SessionManager.getInstance().requestHelper.pause();
        }
    }

    private void startWindowPlayer() {
        if (SessionManager.getInstance().verified && SessionManager.getInstance().requestHelper != null) {
            SessionManager.getInstance().requestHelper.start();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (searchFragment1 != null) {
            searchFragment1 = null;
        }
        if (searchFragment2 != null) {
            searchFragment2 = null;
        }
    }

    /**
     * The player is paused on every resume. It is restarted only through onBackPressed, so the
     * back and skip buttons, which call finish(), do not restart it from this class.
     */
    @Override
    public void onResume() {
        super.onResume();
        pauseWindowPlayer();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the calendar permission request is forwarded, and only when the type 1 fragment
        // exists. The grant results are not checked here, so setScCanlendar runs whether or not
        // permission was granted.
        if (requestCode == CalendarUtils.REQUEST_PERMISSION) {
            if (searchFragment1!=null) searchFragment1.setScCanlendar();

        }

    }

    @Override
    public void onBackPressed() {
        // super handles the back press first. Then IntHolderJ(0) is posted and the player
        // restarted, the same exit steps SearchActivity takes.
        super.onBackPressed();
        RxBus.getInstance().post(new IntHolderJ(0));
        startWindowPlayer();
    }
}
