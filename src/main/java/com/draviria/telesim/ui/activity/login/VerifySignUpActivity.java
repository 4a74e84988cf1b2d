/*
 * Email sign-up verification screen: it takes the code the user typed and submits it with the
 * account and password passed in the launching intent. On success it fetches the user's profile,
 * stores it and syncs records, then offers a rename dialog before closing the login flow.
 * startActivity writes the source, type, account and password extras that onCreate reads back, and
 * onNewIntent refreshes the credentials when the instance is reused. Submitting runs
 * setVerifyAndSignUp, toVerifyAndSignUp, getUserInfo and showChangeUserNameDialog, then optionally
 * submit and upUserInfo, each started from the previous network callback. onCreate adds this
 * activity to ActivityStack and onDestroy removes it, pairing with the finishAll calls that end
 * the flow.
 */
package com.draviria.telesim.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.data.bean.AppInfoResponse;
import com.draviria.telesim.data.bean.ResultResponse;
import com.draviria.telesim.data.bean.SignUpResponse;
import com.draviria.telesim.data.bean.UserInfo;
import com.draviria.telesim.ui.dialog.prompt.InputDialog2;
import com.draviria.telesim.ui.widget.ImageResourceView;

import app.net.LoginMailEvent;
import app.net.ResponseHandler;
import app.net.api.ExtendedCallback;
import app.net.api.ResultCallback;
import app.net.api.ApiRequests;
import app.ui.dialog.StatusDialog;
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

public class VerifySignUpActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra keys shared by startActivity, which writes them, and by onCreate and onNewIntent,
     * which read them; the writer and readers must use the same key for the credentials to arrive.
     */
    public static final String EMAIL_PASSWARD = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String EMAIL_ACCOUNT = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public ImageView backButton;
    public TextView descriptionView;
    public TextView titleView;
    public TextView subtitleView;
    public EditText codeInput;
    public ImageView clearButton;
    public ImageResourceView captchaView;
    public TextView errorView;
    public TextView submitButton;
    public TextView accountTipView;
    public int mtype;
    /**
     * Passed to every Reporter call and to StatusDialog, so each event is tagged with the source
     * that launched the screen.
     */
    public String msource;
    /**
     * Credentials taken from the intent; toVerifyAndSignUp sends them with the code, and the 501
     * branch hands account to StatusDialog.
     */
    public String account;
    public String password;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.add(this);
        // The type extra defaults to 0 when the launcher did not put it.
        msource = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        mtype = getIntent().getIntExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), 0);
        Intent intent = getIntent();
        // These must be read before initView, because the subtitle formats account; a missing
        // extra yields null, which String.format renders as the text "null".
        account = intent.getStringExtra(EMAIL_ACCOUNT);
        password = intent.getStringExtra(EMAIL_PASSWARD);
        initView();
    }

    @Override
    public void setViewText() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires on each return to the foreground, not only on first display.
        Reporter.reportTypeEvent(msource,1);
    }

    @Override
    public String pageName() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.x23group_maximum;
    }


    /**
     * Runs when an existing instance receives a new launch. Without setIntent, getIntent still
     * returns the first intent, so msource and mtype keep their original values while the
     * credentials used by the next submit are replaced.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.account = intent.getStringExtra(EMAIL_ACCOUNT);
        this.password = intent.getStringExtra(EMAIL_PASSWARD);
    }

    /**
     * Binds the views and sets their texts from AppConfig lookups by index. The back, submit, tip
     * and clear views all route to this activity's onClick.
     */
    private void initView() {
        backButton = findViewById(R.id.dbGX);
        descriptionView = findViewById(R.id.dDVP);
        titleView = findViewById(R.id.dDrJ);
        subtitleView = findViewById(R.id.dDQT);
        codeInput = findViewById(R.id.dbPD);
        clearButton = findViewById(R.id.dBjx);
        captchaView = findViewById(R.id.dAFk);
        errorView = findViewById(R.id.dBim);
        submitButton = findViewById(R.id.daOr);
        accountTipView = findViewById(R.id.delg);

        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        accountTipView.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        titleView.setText(AppConfig.getInstance().getValueByIndex(840));

        // The local variable shadows the field, but the format argument is the field, so the
        // stored account fills the template's placeholder.
        String account = String.format(AppConfig.getInstance().getValueByIndex(835), this.account);
        subtitleView.setText(account);

        codeInput.setHint(AppConfig.getInstance().getValueByIndex(860));
        submitButton.setText(AppConfig.getInstance().getValueByIndex(837));
        descriptionView.setText(AppConfig.getInstance().getValueByIndex(337));

        initUi();

        // Runs after the listeners above; it replaces the tip's text with a clickable span.
        setShowAccountTipUI();
    }

    private void initUi() {
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Shows the clear button only while the input holds text; deleting the last character
            // hides it again.
            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Dispatches on view id. An id without a case, such as the tip view, does nothing here; its
     * link is handled by the span.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dbGX:
                finish();
                break;

            case R.id.dBjx:
                // 清除
                codeInput.setText("");
                break;
            case R.id.daOr:
                setVerifyAndSignUp();
                break;
        }
    }

    /**
     * Builds the tip as plain prefix text, a space, then an appended span covering the whole
     * second string, from 0 to its length. LinkMovementMethod is needed or the span never receives
     * clicks.
     */
    private void setShowAccountTipUI() {
        String back = AppConfig.getInstance().getValueByIndex(627);
        String email = AppConfig.getInstance().getValueByIndex(361);

        accountTipView.setText(back + " ");

        SpannableString spannableString = new SpannableString(email);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 回到登录页
                Reporter.reportCountEvent(2,msource,"",1);
                // The event is posted before finishAll, so subscribers get it while the flow is
                // closing.
                RxBus.getDefault().post(new LoginMailEvent(1));
                ActivityStack.finishAll();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Calls super first so the default link styling applies, then overrides only the
                // color.
                ds.setColor(App.getSharedContext().getResources().getColor(R.color.aaK));
            }
        }, 0, email.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        accountTipView.append(spannableString);
        accountTipView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Makes the status icon visible before validating, so it shows either the error image below or
     * the image that correctUiState sets later. Because of trim, a code of only spaces counts as
     * empty: it shows the error, reports, and never reaches the network.
     */
    private void setVerifyAndSignUp() {
        boolean isSuccess = true;
        captchaView.setVisibility(View.VISIBLE);

        String code = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            captchaView.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.l0palettes_middle));
            errorView.setText(AppConfig.getInstance().getValueByIndex(850));
            isSuccess = false;
            Reporter.reportCountEvent(1, msource, AppConfig.xorDecode(new byte[]{}, new byte[]{}), 1);
        }

        if (!isSuccess) {
            return;
        }

        toVerifyAndSignUp(account, password, code);
    }


    // 校验并注册
    private void toVerifyAndSignUp(final String account, final String password, String code) {
        // The progress dialog opened here is dismissed in onErrorWithData and onSuccess.
        showProgressDialog();
        ApiRequests.submitMixed(1, account, password, 0, code, new ExtendedCallback() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onErrorWithData(int code, String message, String data) {
                dismissProgressDialog();
                // Branches on the server code. 501 opens a StatusDialog showing the account, plus
                // the app name and icon when the error data carries them. 504 shows the error icon
                // and text and clears the input. -2 shows a toast. Any other code reports the raw
                // data string as the event label.
                if (code == 501) {
                    Reporter.reportCountEvent(1, msource, AppConfig.xorDecode(new byte[]{}, new byte[]{}), 1);
                    StatusDialog statusDialog = new StatusDialog(VerifySignUpActivity.this, msource, "1", 2);
                    statusDialog.setPhone(VerifySignUpActivity.this.account);
                    AppInfoResponse mixResponse = JsonUtils.fromJson2(data, AppInfoResponse.class);
                    AppInfoResponse.DataBean dataBean = mixResponse.data;
                    if (dataBean != null) {
                        statusDialog.updateInfo(dataBean.appname, dataBean.iconlink);
                    }
                    statusDialog.show();
                } else if (code == 504) {
                    captchaView.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.l0palettes_middle));
                    errorView.setText(AppConfig.getInstance().getValueByIndex(841));
                    codeInput.setText("");
                } else if (code == -2) {
                    Reporter.reportCountEvent(1, msource, AppConfig.xorDecode(new byte[]{}, new byte[]{}), 1);
                    ToastUtils.show(AppConfig.getInstance().getValueByIndex(334));
                } else {
                    Reporter.reportCountEvent(1, msource, data, 1);
                }
            }

            @Override
            public void onSuccess(int code, String message) {
                Reporter.reportCountEvent(1, msource, AppConfig.xorDecode(new byte[]{}, new byte[]{}), 1);

                dismissProgressDialog();
                // Clears the error state before parsing, so an earlier message disappears even
                // when the response then turns out to have no data.
                correctUiState();
                // 判断是否成功
                AppInfoResponse mixResponse = JsonUtils.fromJson2(message, AppInfoResponse.class);
                // data carries the uid that getUserInfo needs. Without it the user sees a toast
                // and stays on this screen.
                if (mixResponse.data != null) {
                    // 刷新用户信息
                    getUserInfo(mixResponse);
                } else {
                    ToastUtils.show(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * Fetches the profile for the uid from the sign-up response and saves it with logtype "2"
     * alongside that response. msync selects the sync: "0" uploads local records, "1" refreshes
     * remote lists, and any other value skips syncing. The rename dialog follows either way.
     */
    private void getUserInfo(final AppInfoResponse mixResponse) {
        showProgressDialog();
        ApiRequests.submitSingleB(mixResponse.data.uid, new ResultCallback() {
            @Override
            public void onError(int code, String message) {
                dismissProgressDialog();

                if (code == -2) {
                    ToastUtils.show(AppConfig.getInstance().getValueByIndex(334));
                }
            }

            @Override
            public void onSuccess(int code, String message) {
                dismissProgressDialog();

                ResultResponse resultResponse = JsonUtils.fromJson2(message, ResultResponse.class);
                UserInfo userInfo = resultResponse.data;
                // A null profile shows a toast and leaves the screen open, with no sync and no
                // dialog.
                if (userInfo != null) {
                    userInfo.logtype = "2";
                    SyncUtils.saveUser(mixResponse, userInfo);
                    // 按 msync 同步本地和线上数据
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
     * Prefills the current name. Cancel, an empty name, or an unchanged name ends the flow at
     * once. Only a different, non-empty name goes on to submit.
     */
    private void showChangeUserNameDialog(final UserInfo info) {
        InputDialog2 inputDialog2 = new InputDialog2(this);
        inputDialog2.setText(info.user_name);
        inputDialog2.setListener(new InputDialog2.InputListener() {
            @Override
            public void onCancel() {
                ActivityStack.finishAll();
                RxBus.getDefault().post(EncodedStringTable.EVENT_LOGIN_SUCCESS);
            }

            @Override
            public void onConfirm(String name) {
                if (TextUtils.isEmpty(name) || TextUtils.equals(name, info.user_name)) {
                    ActivityStack.finishAll();
                    RxBus.getDefault().post(EncodedStringTable.EVENT_LOGIN_SUCCESS);
                    return;
                }
                submit(name);
            }
        });
        inputDialog2.show();
    }

    /**
     * Sends the new name with gender, birth and phone taken from the current stored user, so only
     * the name changes. The uid comes from preferences, defaulting to an empty string.
     */
    private void submit(String name) {
        String user_id = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.PREF_CURRENT_UID, "");
        app.counters.ApiRequests.uploadFile(name,
                SyncUtils.getCurrentUser().user_gender,
                SyncUtils.getCurrentUser().user_birth,
                user_id,
                "",
                0,
                SyncUtils.getCurrentUser().phone,
                new ResponseHandler<SignUpResponse>() {
                    @Override
                    public void handleSuccess(Call<SignUpResponse> call, Response<SignUpResponse> response) {
                        // A null body, or a body without data, ends silently and leaves the
                        // dialog's caller on this screen; upUserInfo runs only when data is
                        // present.
                        if (response.body() == null) {
                            return;
                        }
                        SignUpResponse result = response.body();
                        if (result.data != null) {
                            upUserInfo();
                        }
                    }

                    @Override
                    public void handleError(Call<SignUpResponse> call, Throwable t) {
                        // Transport failures show the throwable's message as a toast.
                        ToastUtils.show(t.getMessage());
                    }
                });
    }

    /**
     * Re-fetches the profile by the preference uid so the saved user reflects the new name.
     */
    private void upUserInfo() {
        String user_id = DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.PREF_CURRENT_UID, "");
        ApiRequests.submitSingleB(user_id, new ResultCallback() {
            @Override
            public void onError(int code, String message) {
                if (code == -2) {
                    ToastUtils.show(AppConfig.getInstance().getValueByIndex(334));
                }
            }

            @Override
            public void onSuccess(int code, String message) {
                ResultResponse resultResponse = JsonUtils.fromJson2(message, ResultResponse.class);
                UserInfo userInfo = resultResponse.data;
                if (userInfo != null) {
                    UserInfo userInfo1 = SyncUtils.getCurrentUser();
                    // The sign-up response is not kept here, so a response holding only the uid is
                    // rebuilt for saveUser. If there is no current user, data stays null.
                    AppInfoResponse mixResponse = new AppInfoResponse();
                    if (userInfo1 != null) {
                        AppInfoResponse.DataBean dataBean = new AppInfoResponse.DataBean();
                        dataBean.uid = user_id;
                        mixResponse.data = dataBean;
                    }
                    SyncUtils.saveUser(mixResponse, userInfo);

                    // Posts the success event and then closes the stacked screens, the same pair
                    // used by the dialog's early exits.
                    RxBus.getDefault().post(EncodedStringTable.EVENT_LOGIN_SUCCESS);
                    ActivityStack.finishAll();
                } else {
                    ToastUtils.show(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * Switches the status icon through setMyImageDrawable(158) and clears the error text that the
     * failure branches set.
     */
    private void correctUiState() {
        captchaView.setMyImageDrawable(158);
        errorView.setText("");
    }

    /**
     * Static entry point. It writes the four extras under the keys that onCreate reads, so any key
     * added here needs a matching read there.
     */
    public static void startActivity(Context context, String email, String password, String source, int type) {
        Intent intent = new Intent(context, VerifySignUpActivity.class);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), source);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), type);
        intent.putExtra(EMAIL_ACCOUNT, email);
        intent.putExtra(EMAIL_PASSWARD, password);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with ActivityStack.add in onCreate, so a destroyed instance is not left in the
        // stack.
        ActivityStack.remove(this);
    }

}
