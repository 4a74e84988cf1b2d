/*
 * Hosts a subscription page in one container and runs a login flow on top of it. With the
 * main-open flag it uses SubscriptionFragment; without it, SubscriptionFragment2. Login events
 * posted on the RxBus open a sign-in popup (RatingPopup) and, from there, an account popup
 * (BindAccountPopup). showLoc and mLoginSource are set before the popups are built, because both
 * constructors receive them. Back presses are taken first by any open popup, then decided by a
 * stored preference flag and the fragment's premium dialog. The window player held by
 * SessionManager is paused on each resume and restarted when a back press leaves the page.
 */
package com.draviria.telesim.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.ui.activity.loogr.RegisterActivity;
import com.draviria.telesim.ui.dialog.prompt.BindAccountPopup;
import com.draviria.telesim.ui.dialog.prompt.RatingPopup;
import com.draviria.telesim.ui.fragment.SubscriptionFragment;
import com.draviria.telesim.ui.fragment.SubscriptionFragment2;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.config.SessionManager;
import app.net.EmptyBeanG;
import app.net.IntHolderJ;
import app.net.LoginMailEvent;
import app.util.AppConfig;
import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import app.util.Reporter;
import app.util.RxBus;
import app.util.SyncUtils;
import app.util.ToastUtils;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.danz)
    public ImageView backButton;
    @BindView(R.id.dehl)
    public ImageView skipButton;
    @BindView(R.id.dEdf)
    public RelativeLayout headerLayout;


    /**
     * onCreate sets only one of the two fragment fields for each launch, based on misMainOpen.
     */
    public SubscriptionFragment searchFragment1;
    // the premium page of the other starters; the launch sub-guide (misMainOpen) hosts searchFragment1
    public SubscriptionFragment2 searchFragment2;
    /**
     * mSource starts at 0 and is overwritten in onCreate from the intent, with a default of 1.
     * mLoginSource starts at 39 and becomes 43 when the side-login event arrives; it is passed to
     * both popups and to the register report.
     */
    public int mSource,mLoginSource = 39;
    public String mtID;
    public boolean misMainOpen;
    // set to 1 once the login popup is requested through the event bus
    public int showLoc = 0;
    /**
     * Each login request builds a new popup, so these fields hold only the latest instance. Every
     * dismiss path checks for null and isShowing first.
     */
    public RatingPopup loginGooglePop;
    public BindAccountPopup loginMailPhonePop;
    /**
     * Prefill values for the next BindAccountPopup. Both are reset to empty on every
     * LoginMailEvent, and then only non-empty values from that event are copied in.
     */
    public String eAccount = "", ePwd="";

    @Override
    public void onBackPressed() {

        // An open popup takes the back press. With showLoc 1 (side login) the popup stays open, so
        // back cannot dismiss it.
        if (loginGooglePop!=null&&loginGooglePop.isShowing()){
            if (showLoc==0){
                loginGooglePop.dismiss();
            }
            return;
        }
        if (loginMailPhonePop!=null&&loginMailPhonePop.isShowing()){
            if (showLoc==0){
                loginMailPhonePop.dismiss();
            }
            return;
        }
        // The stored flag picks the path. With 0 the fragment gets a chance to close its premium
        // dialog first. With 1 the page goes straight back. Any other value ignores the press.
        // Only the paths that leave the page reach the bus post and the player restart below.
        int ispx = DefaultPrefs.getInt3(App.getSharedContext(),
                EncodedStringTable.encodedD1,  0);
        if(ispx == 0) {
            // the fragment may consume the back press to close its premium dialog
            if(searchFragment2 == null){
                // When searchFragment1 is hosted instead, searchFragment2 is null and the default
                // back handling runs.
                super.onBackPressed();
            }
            else if(!searchFragment2.exitPremiumDialog()){
                finish();
            }
            else {
                return;
            }
        }else if(ispx == 1){
            super.onBackPressed();
        }else {
            return;
        }
        // IntHolderJ(0) is posted to bus subscribers only once the page is leaving. Then the
        // window player paused in onResume is started again.
        RxBus.getInstance().post(new IntHolderJ(0));
        startWindowPlayer();

    }

    /**
     * Only this overload sets the main-open flag. The other two leave it out, so onCreate reads
     * false and hosts SubscriptionFragment2.
     */
    public static void startActivity(Context context, int source, boolean isMainOpen) {
        Intent mIntent = new Intent(context, SearchActivity.class).putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), source).putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), isMainOpen);
        context.startActivity(mIntent);
    }

    public static void startActivity(Context mContext,int source){
        Intent intent = new Intent(mContext, SearchActivity.class);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}),source);
        mContext.startActivity(intent);
    }
    /**
     * Starts the page for a result and also passes tID, which onCreate stores in mtID.
     */
    public static void startActivity(Activity mActivity, int source, String tID, int requestCode){
        Intent intent = new Intent(mActivity, SearchActivity.class);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}),source);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}),tID);
        mActivity.startActivityForResult(intent,requestCode);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The source falls back to 1 when the extra is missing, and the main-open flag falls back
        // to false.
        mSource = getIntent().getIntExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), 1);
        mtID = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        misMainOpen=getIntent().getBooleanExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}),false);
        // initView must run after misMainOpen is read, because it uses the flag to hide the header
        // controls.
        initView();

        // Both branches fill container R.id.dahQ, so exactly one fragment is shown.
        if (misMainOpen) {
            searchFragment1 = SubscriptionFragment.newInstance(mSource,true);
            setFragment(searchFragment1, R.id.dahQ);
        } else {
            searchFragment2 = SubscriptionFragment2.newInstance(mSource,true,true);
            setFragment(searchFragment2,R.id.dahQ);
        }
    }

    private void initView(){

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip reports the values 8, mSource and 1 before finishing. Back finishes without
                // reporting.
                Reporter.reportThreeInts(8, mSource,1);
                finish();
            }
        });

        // In a main-open launch the header and both buttons are hidden, so onBackPressed is the
        // only way shown here to leave the page.
        if (misMainOpen){
            backButton.setVisibility(View.GONE);
            skipButton.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.b25paused_aspect;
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

        // Handlers run on the main thread. Login success, as the plain or the account string,
        // passes code 2 or 5 to showLoginInfo and closes both popups. EmptyBeanG passes 3 and the
        // state-change string passes 4, and showLoginInfo takes no action on either.
        return RxBus.getInstance().toObserverable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(@Nullable Object o) {
                if (o instanceof String && TextUtils.equals((String) o, EncodedStringTable.EVENT_LOGIN_SUCCESS)) {

                    showLoginInfo(2);
                    hidePop();
                }else if (o instanceof EmptyBeanG){
                    showLoginInfo(3);
                }else if (o instanceof String && TextUtils.equals((String) o, EncodedStringTable.EVENT_LOGIN_STATE_CHANGED)) {

                    showLoginInfo(4);
                }else if (o instanceof String && TextUtils.equals((String) o, EncodedStringTable.EVENT_ACCOUNT_LOGIN_SUCCESS)) {
                    showLoginInfo(5);
                    hidePop();

                }else if (o instanceof LoginMailEvent){
                    // Prefill is cleared first so that an earlier event's account or password is
                    // not reused when this event leaves a field empty.
                    eAccount = "";
                    ePwd = "";
                    LoginMailEvent mailEvent = (LoginMailEvent)o;
                    if (mailEvent!=null){
                        if (!TextUtils.isEmpty(mailEvent.account)) eAccount=mailEvent.account;
                        if (!TextUtils.isEmpty(mailEvent.password)) ePwd=mailEvent.password;
                        showLoginMailPhone(mailEvent.type);
                    }

                }else if (o instanceof String && TextUtils.equals((String) o, EncodedStringTable.EVENT_CLOSE_MAIL_PHONE_LOGIN)){
                    if (loginMailPhonePop!=null&&loginMailPhonePop.isShowing()){
                        loginMailPhonePop.dismiss();
                    }
                }else if (o instanceof String && TextUtils.equals((String) o, EncodedStringTable.EVENT_SHOW_SIDE_LOGIN)){
                    // The side-login request sets showLoc to 1 and the source to 43 before the
                    // popup is built, since RatingPopup and any later BindAccountPopup take both
                    // at construction. Nothing shown here sets showLoc back to 0.
                    showLoc = 1;
                    mLoginSource = 43;
                    showLoginGp();
                }

            }
        }).subscribe(RxBus.defaultSubscriber());

    }

    /**
     * Builds a new RatingPopup on each call. Options below 3 open the account popup with that
     * option as its mode, option 3 opens RegisterActivity and reports it with mLoginSource, and
     * higher options do nothing.
     */
    private void showLoginGp(){
        loginGooglePop = new RatingPopup(this, mLoginSource,showLoc);
        loginGooglePop.setListener(new RatingPopup.OptionListener(){

            @Override
            public void onOptionSelected(int option){
                if (option<3){
                    showLoginMailPhone(option);
                }else if (option==3){
                    RegisterActivity.startMyActivity(SearchActivity.this,1, "", mLoginSource);
                    Reporter.reportSourceEvent(String.valueOf(mLoginSource), 5,"1", "","");
                }
            }
        });
    }
    private void hidePop(){
        if (loginGooglePop!=null&&loginGooglePop.isShowing()){
            loginGooglePop.dismiss();
        }
        if (loginMailPhonePop!=null&&loginMailPhonePop.isShowing()){
            loginMailPhonePop.dismiss();
        }
    }
    /**
     * Any account popup that is showing is dismissed before it is replaced, so two never stack. A
     * result of 1 dismisses the sign-in popup and builds a fresh one; any other result closes both
     * popups.
     */
    private void showLoginMailPhone(int option){

        if (loginMailPhonePop!=null&&loginMailPhonePop.isShowing()){
            loginMailPhonePop.dismiss();
        }

        loginMailPhonePop = new BindAccountPopup(this, mLoginSource, option,eAccount,ePwd, showLoc);
        loginMailPhonePop.setListener(new BindAccountPopup.ResultListener() {
            @Override
            public void onResult(int result){
                if (result==1){
                    if (loginGooglePop!=null){
                        loginGooglePop.dismiss();
                    }
                    showLoginGp();
                }else {
                    hidePop();
                }

            }
        });

    }
    /**
     * Acts only for codes 2 and 5, and only when a user is signed in and the sign-in popup exists.
     * Example: code 2 with showLoc 0 and a stored flag of 0 stores flag 1 and the current time,
     * then shows the AppConfig text at index 1814. With showLoc 1 the flag is left alone and
     * EVENT_SIDE_LOGIN_DONE is posted after the toast.
     */
    private void showLoginInfo(int giveHis){
        if ((giveHis == 2||giveHis == 5)&&SyncUtils.hasLoggedInUser()&&loginGooglePop!=null){

            if (showLoc == 0 && DefaultPrefs.getInt3(App.getSharedContext(), EncodedStringTable.KEY_LOGIN_FLAG,0)==0){
                DefaultPrefs.putInt3(App.getSharedContext(), EncodedStringTable.KEY_LOGIN_FLAG,1);
                DefaultPrefs.putLong3(App.getSharedContext(), EncodedStringTable.KEY_LOGIN_TIME,System.currentTimeMillis());
            }
            ToastUtils.show(AppConfig.getInstance().getValueByIndex(1814));
            if (showLoc == 1){
                RxBus.getInstance().post(EncodedStringTable.EVENT_SIDE_LOGIN_DONE);
            }
        }
    }


    /**
     * Both player helpers act only when the session is verified and has a request helper;
     * otherwise they do nothing.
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
        // Clears the fragment references once the activity is destroyed.
        if (searchFragment1 != null) {
            searchFragment1 = null;
        }
        if (searchFragment2 != null) {
            searchFragment2 = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player is paused whenever this page comes to the front, including on return from
        // RegisterActivity or the sign-in result.
        pauseWindowPlayer();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the sign-in popup's request code is handled. If a user is already signed in, the
        // popup is just dismissed. Otherwise the result data goes to the popup, and nothing
        // happens when no popup exists.
        if (requestCode == RatingPopup.requestCode ) {

            if (loginGooglePop!=null){
                if(SyncUtils.hasLoggedInUser()){
                    loginGooglePop.dismiss();
                    return;
                }
                loginGooglePop.onGoogleSignInResult(data);
            } 
            return;
        }
    }
}
