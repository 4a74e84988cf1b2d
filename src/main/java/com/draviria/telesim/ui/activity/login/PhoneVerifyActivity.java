/*
 * Runs the screen where a user types the code sent to a phone number, signs in with it, and may
 * then rename the account. startActivity packs the number, a second string, a source tag and an
 * int into extras, which onCreate reads back before registering the screen in ActivityStack and
 * starting a 60-second countdown that holds the resend button disabled. Submitting sends number,
 * string and code; a result with data leads to getUserInfo, which saves the profile, starts a sync
 * and offers a rename dialog. A changed name goes through submit(String) and then upUserInfo,
 * which saves again, posts the login event and finishes every stacked activity. The countdown's
 * runnables share the countDownTime field.
 */
package com.draviria.telesim.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.data.bean.AppInfoResponse;
import com.draviria.telesim.data.bean.ResultResponse;
import com.draviria.telesim.data.bean.SignUpResponse;
import com.draviria.telesim.data.bean.UserInfo;
import com.draviria.telesim.ui.dialog.prompt.InputDialog2;

import app.net.api.ApiRequests;
import app.net.api.ExtendedCallback;
import app.net.api.ResultCallback;
import app.net.LoginMailEvent;
import app.net.ResponseHandler;
import app.util.ActivityStack;
import app.util.AppConfig;
import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import app.util.JsonUtils;
import app.util.Reporter;
import app.util.ResourceUtils;
import app.util.RxBus;
import app.util.SyncUtils;
import app.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles clicks for all five buttons itself; the view fields below are assigned by
 * PhoneVerifyActivity_ViewBinding, using the same ids.
 */
public class PhoneVerifyActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.dbGX)
    public ImageView closeButton;
    @BindView(R.id.deyD)
    public TextView submitButton;
    @BindView(R.id.ddJH)
    public TextView noticeText;
    @BindView(R.id.ddYd)
    public TextView tipText;
    @BindView(R.id.daCp)
    public EditText codeInput;
    @BindView(R.id.dENz)
    public TextView getCodeButton;
    @BindView(R.id.dBmw)
    public TextView errorText;
    @BindView(R.id.dcmN)
    public TextView laterButton;
    @BindView(R.id.derM)
    public TextView titleText;
    @BindView(R.id.davZ)
    public TextView skipButton;
    /**
     * Phone number from the intent; it is sent in the code requests and highlighted inside the tip
     * text.
     */
    public String pNum;
    /**
     * Source tag passed to every Reporter call on this screen.
     */
    public String mSource;
    public int mtype;

    /**
     * Decremented once per countdown tick and reset to 60 when a tick finds it at zero.
     */
    public int countDownTime = 60; // Count down time. unit:s
    /**
     * Sent together with pNum and the typed code in submit().
     */
    public String pWord;

    @Override
    public int getLayoutId() {
        return R.layout.i20click_enrage;
    }

    @Override
    public void onCreate(@Nullable Bundle saveInstanceState) {
        // Extras are read before super.onCreate, so the fields already hold them when the base
        // class's creation work runs.
        pNum = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        pWord = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        mSource = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        // Defaults to 0 when the extra is absent.
        mtype = getIntent().getIntExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), 0);
        super.onCreate(saveInstanceState);
        // Registering here lets ActivityStack.finishAll close this screen at the end of login;
        // onDestroy removes it again.
        ActivityStack.add(this);
        initView();
        Reporter.reportTypeEvent(mSource, 2);
        // The countdown starts on creation, so the resend button is locked for the first minute
        // even before it is pressed.
        countDown();
    }

    @Override
    public String pageName() {
        return null;
    }

    /**
     * Extras are written under the same keys and in the same order that onCreate reads them; the
     * last value goes in as an int, matching getIntExtra there.
     */
    public static void startActivity(Context from, String phoneNumber, String word, String source, int type) {
        Intent intent = new Intent(from, PhoneVerifyActivity.class);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), phoneNumber);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), word);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), source);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), type);
        from.startActivity(intent);
    }

    private void initView() {
        submitButton.setText(AppConfig.getInstance().getValueByIndex(1343));
        closeButton.setOnClickListener(this);
        laterButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        // Submit starts inactive and stays so until the watcher below sees at least four
        // characters.
        submitButton.setClickable(false);
        submitButton.setBackground(ResourceUtils.getDrawable(R.drawable.f14queue_keyboard));
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit hides the error text that a 504 response shows.
                errorText.setVisibility(View.INVISIBLE);
                String code = codeInput.getText().toString();
                // Submitting is enabled only once at least 4 characters are entered
                if (TextUtils.isEmpty(code) || code.length() < 4) {
                    submitButton.setClickable(false);
                    submitButton.setTextColor(ResourceUtils.getColor(R.color.adG));
                    submitButton.setBackground(ResourceUtils.getDrawable(R.drawable.f14queue_keyboard));
                } else {
                    submitButton.setClickable(true);
                    submitButton.setTextColor(ResourceUtils.getColor(R.color.aDB));
                    submitButton.setBackground(ResourceUtils.getDrawable(R.drawable.j21attributed_rest));
                }
            }
        });
    }

    /**
     * Requests a fresh code for pNum; every outcome dismisses the progress dialog and reports
     * count event 4 with the source.
     */
    public void getVCode() {
        showProgressDialog(0);
        ApiRequests.submitStringInt(pNum, 0, new ExtendedCallback() {
            @Override
            public void onSuccess(int code, String response) {
                dismissProgressDialog();
                ToastUtils.show(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                Reporter.reportCountEvent(4, mSource, AppConfig.xorDecode(new byte[]{}, new byte[]{}), 2);
            }

            @Override
            public void onError(int code, String msg) {
                dismissProgressDialog();
                Reporter.reportCountEvent(4, mSource, msg, 2);
                ToastUtils.show(msg);
            }

            @Override
            public void onErrorWithData(int code, String msg, String data) {
                dismissProgressDialog();
                ToastUtils.show(msg);
                Reporter.reportCountEvent(4, mSource, msg, 2);
            }
        });
    }

    /**
     * Sends the new name with the current user's gender, birth and phone plus the stored uid; only
     * a body with non-null data moves on to upUserInfo, while a failure just shows the throwable's
     * message and leaves the screens open.
     */
    private void submit(String userName) {
        // The uid comes from preferences, falling back to an empty string.
        String uid = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.PREF_CURRENT_UID, "");
        app.counters.ApiRequests.uploadFile(userName, SyncUtils.getCurrentUser().user_gender, SyncUtils.getCurrentUser().user_birth, uid, "", 0, SyncUtils.getCurrentUser().phone, new ResponseHandler<SignUpResponse>() {
            @Override
            public void handleError(Call<SignUpResponse> call, Throwable t) {
                ToastUtils.showMessage(t.getMessage());
            }

            @Override
            public void handleSuccess(Call<SignUpResponse> call, Response<SignUpResponse> response) {
                if (response.body() != null && response.body().data != null) {
                    upUserInfo();
                }
            }
        });
    }

    /**
     * Fetches the profile again after a rename so the saved user carries the new name.
     */
    private void upUserInfo() {
        String uid = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.PREF_CURRENT_UID, "");
        ApiRequests.submitSingleB(uid, new ResultCallback() {

            @Override
            public void onError(int code, String msg) {
                // Only code -2 produces a message; other errors leave the screen as it is.
                if (code == -2) {
                    ToastUtils.show(AppConfig.getInstance().getValueByIndex(334));
                }
            }

            @Override
            public void onSuccess(int code, String response) {
                ResultResponse userResponse = JsonUtils.fromJson2(response, ResultResponse.class);
                UserInfo userInfo = userResponse.data;
                if (userInfo != null) {
                    UserInfo cacheUserInfo = SyncUtils.getCurrentUser();
                    AppInfoResponse singleResponse = new AppInfoResponse();
                    // With a cached user, the saved response carries just the stored uid; without
                    // one, its data stays unset.
                    if (cacheUserInfo != null) {
                        AppInfoResponse.DataBean singleInfo = new AppInfoResponse.DataBean();
                        singleInfo.uid = uid;
                        singleResponse.data = singleInfo;
                    }
                    // The user is saved before the login event is posted and all activities are
                    // finished.
                    SyncUtils.saveUser(singleResponse, userInfo);
                    RxBus.getDefault().post(EncodedStringTable.EVENT_LOGIN_SUCCESS);
                    ActivityStack.finishAll();
                } else {
                    ToastUtils.show(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * Verifies the typed code and, on success, signs in with the returned uid.
     */
    private void submit() {
        showProgressDialog(0);
        String code = codeInput.getText().toString().trim();
        // Input of four spaces passes the watcher's length check but is empty after trimming, so
        // it stops here.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        ApiRequests.submitMixedB(1, pNum, pWord, 0, code, new ExtendedCallback() {
            @Override
            public void onSuccess(int code, String response) {
                dismissProgressDialog();
                AppInfoResponse singleResponse = JsonUtils.fromJson2(response, AppInfoResponse.class);
                // data must be non-null because getUserInfo reads data.uid from it.
                if (singleResponse.data != null) {
                    getUserInfo(singleResponse);
                } else {
                    ToastUtils.show(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onError(int code, String msg) {
                dismissProgressDialog();
                ToastUtils.show(msg);
            }

            @Override
            public void onErrorWithData(int code, String msg, String data) {
                dismissProgressDialog();
                // Every error that carries data is reported as count event 1 before the code is
                // examined.
                Reporter.reportCountEvent(1, mSource, msg, 2);
                // 501 shows the server message, 504 shows the inline error text, -2 shows a fixed
                // localized string and any other code shows the server message.
                if (code == 501) {
                    ToastUtils.show(msg);
                    return;
                } else if (code == 504) {
                    errorText.setVisibility(View.VISIBLE);
                    return;
                } else {
                    if (code == -2) {
                        ToastUtils.show(AppConfig.getInstance().getValueByIndex(334));
                        return;
                    }
                    ToastUtils.show(msg);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Cases use the same ids as the bound views.
        switch (v.getId()) {
            case R.id.dENz:
                errorText.setVisibility(View.INVISIBLE);
                // Resending restarts the countdown before the request goes out, locking the button
                // straight away.
                countDown();
                getVCode();
                break;
            case R.id.deyD:
                errorText.setVisibility(View.INVISIBLE);
                submit();
                break;
            // The later and close buttons share one path: report count event 3 and leave.
            case R.id.dcmN:
            case R.id.dbGX:
                Reporter.reportCountEvent(3, mSource, "", 2);
                finish();
                break;
            case R.id.davZ:
                Reporter.reportCountEvent(2, mSource, "", 2);
                // Skip posts LoginMailEvent(2) before finishing, so listeners hear of it even
                // though this screen closes.
                RxBus.getDefault().post(new LoginMailEvent(2));
                finish();
                break;
        }
    }

    /**
     * Fills every label from AppConfig strings looked up by index and underlines the later button.
     */
    @Override
    public void setViewText() {
        skipButton.setText(AppConfig.getInstance().getValueByIndex(421));
        titleText.setText(AppConfig.getInstance().getValueByIndex(1024));
        codeInput.setHint(AppConfig.getInstance().getValueByIndex(1044));
        laterButton.setText(AppConfig.getInstance().getValueByIndex(1082));
        errorText.setText(AppConfig.getInstance().getValueByIndex(1080));
        getCodeButton.setText(AppConfig.getInstance().getValueByIndex(1057));
        noticeText.setText(AppConfig.getInstance().getValueByIndex(1063));
        laterButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        laterButton.getPaint().setAntiAlias(true);
        // The tip's format string receives pNum; for example, a number 12345 in the text "Code
        // sent to 12345" is colored from index 13 to 18.
        String tip = String.format(AppConfig.getInstance().getValueByIndex(1022), pNum);
        try {
            SpannableString spannableString = new SpannableString(tip);
            // The span covers the first occurrence of pNum; a null pNum or a format that leaves
            // the number out makes this throw, and the catch then leaves the tip text unchanged.
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.aaK)), tip.indexOf(pNum), tip.indexOf(pNum) + pNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tipText.setText(spannableString);
        } catch (Exception ignore) {

        }

    }

    /**
     * Runs after a successful verification and looks the profile up by the uid that the
     * verification returned.
     */
    private void getUserInfo(AppInfoResponse singleResponse) {
        showProgressDialog(0);
        ApiRequests.submitSingleB(singleResponse.data.uid, new ResultCallback() {
            @Override
            public void onError(int code, String msg) {
                dismissProgressDialog();
                if (code == -2) {
                    ToastUtils.show(AppConfig.getInstance().getValueByIndex(334));
                }
            }

            @Override
            public void onSuccess(int code, String response) {
                dismissProgressDialog();
                ResultResponse userResponse = JsonUtils.fromJson2(response, ResultResponse.class);
                UserInfo userInfo = userResponse.data;
                // Count event 1 is reported whether or not the profile came back.
                Reporter.reportCountEvent(1, mSource, AppConfig.xorDecode(new byte[]{}, new byte[]{}), 2);
                if (userInfo != null) {
                    // The profile is marked with logtype "2" before it is saved together with the
                    // verification response.
                    userInfo.logtype = "2";
                    SyncUtils.saveUser(singleResponse, userInfo);
                    // msync "0" uploads local records, "1" refreshes the remote lists, and any
                    // other value does neither.
                    if (TextUtils.equals(userInfo.msync, "0")) {
                        SyncUtils.uploadLocalRecords();
                    } else if (TextUtils.equals(userInfo.msync, "1")) {
                        SyncUtils.refreshRemoteLists();
                    }
                    showChangeUserNameDialog(userInfo);
                } else {
                    ToastUtils.show(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                }

            }
        });

    }

    /**
     * The dialog opens prefilled with the current name; only a non-empty, changed name triggers
     * submit(input), while an unchanged or empty name, or a cancel, finishes all activities and
     * posts the login event.
     */
    private void showChangeUserNameDialog(UserInfo userInfo) {
        final InputDialog2 inputDialog = new InputDialog2(this);

        inputDialog.setText(userInfo.user_name);
        inputDialog.setListener(new InputDialog2.InputListener() {
            @Override
            public void onConfirm(String input) {
                if (!TextUtils.isEmpty(input) && !TextUtils.equals(input, userInfo.user_name)) {
                    submit(input);
                } else {
                    ActivityStack.finishAll();
                    RxBus.getDefault().post(EncodedStringTable.EVENT_LOGIN_SUCCESS);
                }
            }

            @Override
            public void onCancel() {
                ActivityStack.finishAll();
                RxBus.getDefault().post(EncodedStringTable.EVENT_LOGIN_SUCCESS);
            }
        });
        inputDialog.show();
    }

    /**
     * Each call posts one runnable a second later, and the runnable calls countDown again until
     * the counter hits zero. Starting from 60, the tick at 60 s shows 0 and the tick at 61 s
     * resets to 60 and re-enables the button.
     */
    private void countDown() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stops the chain once the activity is finishing, so no later ticks touch its
                // views.
                if (isFinishing()) {
                    return;
                }
                if (countDownTime > 0) {
                    countDownTime--;
                    // Shows the resend label followed by the remaining seconds, such as the label
                    // plus " 59" after the first tick.
                    getCodeButton.setText(AppConfig.getInstance().getValueByIndex(1057) + " " + countDownTime + "");
                    getCodeButton.setClickable(false);
                    getCodeButton.setTextColor(ResourceUtils.getColor(R.color.adG));
                    countDown();
                } else {
                    countDownTime = 60;
                    getCodeButton.setClickable(true);
                    getCodeButton.setText(AppConfig.getInstance().getValueByIndex(1057));
                    getCodeButton.setTextColor(ResourceUtils.getColor(R.color.aaK));
                }

            }
        }, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this screen from ActivityStack so a later finishAll does not reach it.
        ActivityStack.remove(this);
    }
}
