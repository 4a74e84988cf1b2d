/*
 * Runs the sign-up screen, where a user registers with either a mail address or a phone number
 * plus a password and asks for a verification code. The type field (1 for mail, 2 for phone)
 * decides which input changeTab shows and whether the send button runs setMailSendCode or
 * setPhoneSendCode; each checks the fields, calls ApiRequests and, on success, opens the matching
 * verification screen. A country list fetched in onCreate preselects a dial code, is cached in
 * countryCodeBeans and is reused by the searchable picker popup. Countdown timers lock the send
 * button between requests, and onDestroy cancels them.
 */
package com.draviria.telesim.ui.activity.loogr;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.data.bean.ListResponse;
import com.draviria.telesim.data.bean.BaseResponse;
import com.draviria.telesim.data.bean.AppInfoResponse;
import com.draviria.telesim.ui.activity.WebViewActivity;
import com.draviria.telesim.ui.activity.login.PhoneVerifyActivity;
import com.draviria.telesim.ui.activity.login.VerifySignUpActivity;
import com.draviria.telesim.ui.adapter.HistoryAdapter2;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.config.PreferenceKeys;
import app.net.LoginMailEvent;
import app.net.api.ExtendedCallback;
import app.net.api.ResultCallback;
import app.net.api.ApiRequests;
import app.ui.dialog.StatusDialog;
import app.popup.PopupWindowHelper;
import app.util.ActivityStack;
import app.util.PhoneValidator;
import app.util.Reporter;
import app.util.RxBus;
import app.util.EncodedStringTable;
import app.util.DeviceInfo2;
import app.util.ToastUtils;
import app.util.MembershipUtils;
import app.util.ResourceUtils;
import app.util.JsonUtils;
import app.util.AppConfig;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.dfXG)
    public TextView        titleText;
    @BindView(R.id.dAme)
    public View            mailTabIndicator;
    @BindView(R.id.dfmS)
    public TextView        mailTabText;
    @BindView(R.id.dCBL)
    public EditText        mailEdit;
    @BindView(R.id.dfgU)
    public TextView        mailErrorText;
    @BindView(R.id.ddby)
    public TextView        phoneTabText;
    @BindView(R.id.dfpQ)
    public TextView        countryCodeText;
    @BindView(R.id.daCw)
    public LinearLayout    phoneLayout;
    @BindView(R.id.dABl)
    public EditText        phoneEdit;
    @BindView(R.id.dDXV)
    public TextView        phoneErrorText;
    @BindView(R.id.dAqY)
    public EditText        passwordEdit;
    @BindView(R.id.dfhV)
    public ImageResourceView pwdEyeView;
    @BindView(R.id.dfqv)
    public TextView        tipText;
    @BindView(R.id.dElB)
    public TextView        policyText;
    @BindView(R.id.dCEc)
    public TextView        loginHintText;
    @BindView(R.id.dAHL)
    public TextView        sendCodeButton;
    @BindView(R.id.dCvc)
    public View phoneTabIndicator;


    /**
     * Source value sent with every Reporter call; onCreate overwrites it with the int extra turned
     * into a string, keeping "2" when the extra is absent.
     */
    public String msource = "2";
    /**
     * Only the values 1 and 2 are handled: changeTab and the send button do nothing for any other
     * value.
     */
    public int     type    = 1; // 邮箱注册and手机号注册 默认邮箱模式
    /**
     * Prefill text from the launching intent; onCreate puts it into the mail or phone field,
     * whichever type selects, and skips it when empty.
     */
    public String  tValue  = "";
    /**
     * Country rows cached by getCountryCode2 and reused by getCountryCode, so the picker opens
     * without a second request once the first load succeeds.
     */
    public ListResponse countryCodeBeans;
    /**
     * Password visibility flag toggled by the eye view; true means the password is shown in plain
     * text.
     */
    public boolean isClickPwdEye = false;
    /**
     * Trimmed mail input saved by setMailSendCode so the 502 handler in toMailSendCode can pass it
     * to the dialog.
     */
    public String emailAccountStr;

    /**
     * Packs type, prefill value and source as intent extras; onCreate reads them back with
     * defaults of 1 for type and 2 for source, and stores the source as a string.
     */
    public static void startMyActivity(Context context, int type, String tValue,int source) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), type);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), tValue);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), source);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.q6list_unnerved;
    }

    @Override
    public String pageName() {
        return null;
    }

    @Override
    public void setViewText() {
        // Screen texts come from AppConfig by index. After they are set, the policy and login
        // links are built, the eye icon starts in the hidden state and the tab layout follows the
        // current type.
        titleText.setText(AppConfig.getInstance().getValueByIndex(324));
        mailEdit.setHint(AppConfig.getInstance().getValueByIndex(596));
        sendCodeButton.setText(AppConfig.getInstance().getValueByIndex(856));
        passwordEdit.setHint(AppConfig.getInstance().getValueByIndex(676));
        mailEdit.setHint(AppConfig.getInstance().getValueByIndex(596));
        mailTabText.setText(AppConfig.getInstance().getValueByIndex(596));
        phoneEdit.setHint(AppConfig.getInstance().getValueByIndex(793));
        phoneTabText.setText(AppConfig.getInstance().getValueByIndex(1051));
        tipText.setText(AppConfig.getInstance().getValueByIndex(527));
        initPolicy();
        initLoginIn();
        setIvPwdEye(false);
        changeTab();
    }

    /**
     * Counts down the send button after a mail code request succeeds; both timers write the same
     * button, so its label shows the base text plus the remaining whole seconds.
     */
    public CountDownTimer mailCountDownTimer = new CountDownTimer(60 * 100, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String currentTip = AppConfig.getInstance().getValueByIndex(856);
            sendCodeButton.setEnabled(false);
            // Integer division drops the fraction, so 42,300 ms left shows "(42)".
            sendCodeButton.setText(currentTip + "(" + millisUntilFinished / 1000 + ")");
        }
        @Override
        public void onFinish() {
            // Re-enables the button and restores the plain label once the countdown ends.
            sendCodeButton.setEnabled(true);
            sendCodeButton.setText(AppConfig.getInstance().getValueByIndex(856));
        }
    };
    /**
     * 更改下Tab字段页面信息
     */
    private void changeTab() {
        // The password is cleared on every tab switch, so a password typed for one account kind is
        // not sent with the other.
        passwordEdit.setText("");
        // Bold text and the aDB colour mark the active tab and the aBT colour marks the other;
        // only the active tab's input and error text stay visible.
        if (type == 1) {
            phoneLayout.setVisibility(View.GONE);
            mailEdit.setVisibility(View.VISIBLE);
            mailTabText.setTypeface(Typeface.DEFAULT_BOLD);
            phoneTabText.setTypeface(Typeface.DEFAULT);
            mailTabIndicator.setBackgroundColor(ResourceUtils.getColor(R.color.aDB));
            phoneTabIndicator.setBackgroundColor(ResourceUtils.getColor(R.color.aBT));
            mailErrorText.setVisibility(View.VISIBLE);
            phoneErrorText.setVisibility(View.GONE);
        } else if (type == 2) {
            phoneLayout.setVisibility(View.VISIBLE);
            mailEdit.setVisibility(View.GONE);
            phoneTabText.setTypeface(Typeface.DEFAULT_BOLD);
            mailTabText.setTypeface(Typeface.DEFAULT);
            phoneTabIndicator.setBackgroundColor(ResourceUtils.getColor(R.color.aDB));
            mailTabIndicator.setBackgroundColor(ResourceUtils.getColor(R.color.aBT));
            mailErrorText.setVisibility(View.GONE);
            phoneErrorText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets the mail error and puts the tip back to its neutral text and colour after a
     * successful mail request, undoing the red state set by failed validation.
     */
    private void correctUiState() {
        mailErrorText.setText("");
        tipText.setText(AppConfig.getInstance().getValueByIndex(523));
        tipText.setTextColor(App.getSharedContext().getResources().getColor(R.color.aBT));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with ActivityStack; onDestroy removes it again, so the two calls
        // must stay paired.
        ActivityStack.add(this);
        if (getIntent() != null) {
            type = getIntent().getIntExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), 1);
            tValue = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            msource = String.valueOf(getIntent().getIntExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), 2));
        }
        // Starts the country list request at once so a dial code can be preselected before the
        // user reaches the phone tab.
        getCountryCode2();
        Reporter.reportMessageUrl(msource, String.valueOf(type));
        // The prefill goes only into the field that matches type, so a mail value is never placed
        // in the phone field.
        if (type == 1 && !TextUtils.isEmpty(tValue)) {
            mailEdit.setText(tValue);
        } else if (type == 2 && !TextUtils.isEmpty(tValue)) {
            phoneEdit.setText(tValue);
        }
    }

    // Uses the cached country list if present, otherwise loads it first
    private void getCountryCode() {
        // Loads the list only when the cache is null or holds no rows; a failed load shows the
        // server message and opens no picker.
        if (countryCodeBeans == null || countryCodeBeans.data == null || countryCodeBeans.data.size() <= 0) {
            ApiRequests.fetchEndpoint(new ResultCallback() {
                @Override
                public void onSuccess(int code, String succeedMsg) {
                    countryCodeBeans = JsonUtils.fromJson2(succeedMsg, ListResponse.class);
                    showCountryCodeDialog(countryCodeBeans);
                }

                @Override
                public void onError(int code, String errorMsg) {
                    ToastUtils.show(errorMsg);
                }
            });
        } else {
            showCountryCodeDialog(countryCodeBeans);
        }
    }

    // Preselects the country code that matches the device's country
    private void getCountryCode2() {
        ApiRequests.fetchEndpoint(new ResultCallback() {
            @Override
            public void onSuccess(int code, String succeedMsg) {
                countryCodeBeans = JsonUtils.fromJson2(succeedMsg, ListResponse.class);
                String simIso = DeviceInfo2.getLocaleCountry(ResourceUtils.getContext());
                if (countryCodeBeans != null && countryCodeBeans.data != null && countryCodeBeans.data.size() > 0) {
                    // The loop does not stop at a match, so when several rows match, the last one
                    // sets the label.
                    for (int i = 0; i < countryCodeBeans.data.size(); i++) {
                        List<String> item = countryCodeBeans.data.get(i);
                        String iso_num = item.get(2);
                        String areacode_num = item.get(3);
                        if (iso_num.toLowerCase().equals(simIso.toLowerCase())) {
                            countryCodeText.setText(iso_num + " " + areacode_num);
                            // The tag holds column 3 alone; setPhoneSendCode prefixes it to the
                            // phone number, while the visible text also shows column 2.
                            countryCodeText.setTag(areacode_num);
                        }
                    }
                }
            }
            @Override
            public void onError(int code, String errorMsg) {
                ToastUtils.show(errorMsg);
            }
        });
    }

    private void initLoginIn() {
        // Builds the prompt followed by a clickable link; LinkMovementMethod is needed or the span
        // would not react to taps.
        String loginHint = AppConfig.getInstance().getValueByIndex(627);
        String signUp = AppConfig.getInstance().getValueByIndex(361);
        loginHintText.setText(loginHint + " ");
        SpannableString ss = new SpannableString(signUp);
        //设置其文字点击事件
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //登录
                Reporter.reportSourceEvent(msource, 5, "2", "", "");
                // Posts the current type on the bus before finishing, so the receiving login
                // screen can open in the same mode.
                RxBus.getInstance().post(new LoginMailEvent(type));
                finish();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Recolours the link with aaK after the default link styling has been applied.
                ds.setColor(App.getSharedContext().getResources().getColor(R.color.aaK));
            }
        }, 0, signUp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        loginHintText.append(ss);
        loginHintText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds text of the form "policy link1 policy2 link3", where the two links open
     * WebViewActivity with the first and second policy URL.
     */
    private void initPolicy() {
        String policy = AppConfig.getInstance().getValueByIndex(694);
        String policy1 = AppConfig.getInstance().getValueByIndex(693);
        String policy2 = AppConfig.getInstance().getValueByIndex(692);
        String policy3 = AppConfig.getInstance().getValueByIndex(691);
        policyText.setText(policy + " ");
        SpannableString ss = new SpannableString(policy1);
        //设置其文字点击事件
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(RegisterActivity.this, WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, PreferenceKeys.firstPolicyUrl);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getSharedContext().getResources().getColor(R.color.aaK));
            }
        }, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        policyText.append(ss);
        // Plain connecting text between the two links, padded with spaces so the linked words stay
        // apart.
        policyText.append(" " + policy2 + " ");
        SpannableString ss1 = new SpannableString(policy3);
        //设置其文字点击事件
        ss1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(RegisterActivity.this, WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, PreferenceKeys.secondPolicyUrl);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getSharedContext().getResources().getColor(R.color.aaK));
            }
        }, 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        policyText.append(ss1);
        // Without this movement method neither policy span would receive taps.
        policyText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * One handler serves the back button, both tabs, the send button, the country code label and
     * the eye view; the tab cases set type before calling changeTab, which reads it.
     */
    @OnClick({R.id.dAHL, R.id.dbGX, R.id.dcxM, R.id.deZa, R.id.dfpQ, R.id.dfhV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dbGX:
                onBackPressed();
                break;
            case R.id.deZa:
                type = 1;
                changeTab();
                break;
            case R.id.dcxM:
                type = 2;
                changeTab();
                break;
            // Runs the validation and request for the active tab and reports the tap with event
            // code 2 for mail or 9 for phone.
            case R.id.dAHL: // Send code button
                if (type == 1) {
                    setMailSendCode();
                    Reporter.reportSourceEvent(msource, 2, "1", "", "");

                } else if (type == 2) {
                    setPhoneSendCode();
                    Reporter.reportSourceEvent(msource, 9, "1", "", "");
                }
                break;
            case R.id.dfpQ:
                // Opens the picker, loading the list first when nothing is cached.
                getCountryCode();
                break;
            case R.id.dfhV:
                isClickPwdEye = !isClickPwdEye;
                // Changing the transformation method moves the cursor, so the selection is put
                // back at the end of the text.
                passwordEdit.setTransformationMethod(isClickPwdEye ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                passwordEdit.setSelection(passwordEdit.length());
                setIvPwdEye(isClickPwdEye);
                break;
            default:
                break;

        }

    }

    /**
     * Drawable index 164 goes with a shown password and 163 with a hidden one.
     */
    private void setIvPwdEye(boolean isPwdShow) {
        if (isPwdShow) {
            pwdEyeView.setMyImageDrawable(164);
        } else {
            pwdEyeView.setMyImageDrawable(163);
        }
    }

    //邮箱验证
    private void setMailSendCode() {
        // Both fields are checked before returning, so an empty mail and an empty password show
        // their messages together instead of one at a time.
        boolean isNext = true;
        emailAccountStr = mailEdit.getText().toString().trim();
        // Empty input gets message 521 and an invalid address 536; a valid address clears the
        // error.
        if (TextUtils.isEmpty(emailAccountStr)) {
            isNext = false;
            mailErrorText.setText(AppConfig.getInstance().getValueByIndex(521));
            Reporter.reportSourceEvent(msource, 2, "1", "2", AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        } else if (!PhoneValidator.isValidEmail(emailAccountStr)) {
            isNext = false;
            mailErrorText.setText(AppConfig.getInstance().getValueByIndex(536));
            Reporter.reportSourceEvent(msource, 2, "1", "2", AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        } else {
            mailErrorText.setText("");
        }

        String pwd = passwordEdit.getText().toString().trim();
        // Password failures colour the tip with abP; an empty password gets text 524 and a
        // password rejected by isValidPassword gets 523.
        if (TextUtils.isEmpty(pwd)) {
            isNext = false;
            tipText.setText(AppConfig.getInstance().getValueByIndex(524));
            tipText.setTextColor(App.getSharedContext().getResources().getColor(R.color.abP));
            Reporter.reportSourceEvent(msource, 2, "1", "2", AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        } else if (!PhoneValidator.isValidPassword(pwd)) {
            isNext = false;
            tipText.setText(AppConfig.getInstance().getValueByIndex(523));
            tipText.setTextColor(App.getSharedContext().getResources().getColor(R.color.abP));
            Reporter.reportSourceEvent(msource, 2, "1", "2", AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        } else {
            tipText.setText("");
        }

        if (!isNext) {
            return;
        }
        // When MembershipUtils.isInList reports the address, a toast replaces the request and no
        // code is sent.
        if (MembershipUtils.isInList(emailAccountStr)) {
            ToastUtils.show(AppConfig.getInstance().getValueByIndex(2018));
            return;
        }
        toMailSendCode(emailAccountStr, pwd);
    }

    private void toMailSendCode(String emailAccount, String password) {
        // The progress dialog is dismissed in each of the three callbacks, so every outcome closes
        // it.
        showProgressDialog();
        ApiRequests.submitSingle(emailAccount, new ExtendedCallback() {
            @Override
            public void onError(int code, String errorMsg) {
                dismissProgressDialog();
            }
            @Override
            public void onSuccess(int code, String result) {
                dismissProgressDialog();
                correctUiState();
                BaseResponse response = JsonUtils.fromJson2(result, BaseResponse.class);
                // Only a parsed response with status 200 counts as success: the countdown starts
                // and the verification screen opens with the address and password. Any other body,
                // including one that fails to parse, only shows a toast.
                if (response != null && response.status == 200) {
                    Reporter.reportSourceEvent(msource, 2, "1", "1", AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                    if (mailCountDownTimer != null) {
                        mailCountDownTimer.start();
                    }
                    VerifySignUpActivity.startActivity(RegisterActivity.this, emailAccount, password, msource, 0);
                } else {
                    ToastUtils.show(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onErrorWithData(int code, String errorMsg, String result) {
                dismissProgressDialog();
                // Only code 502 gets handling here: a StatusDialog built with the address and
                // password, plus app name and icon when the result body carries data. Other codes
                // just close the progress dialog.
                if (code == 502) {
                    Reporter.reportSourceEvent(msource, 2, "1", "2", AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                    StatusDialog dialog = new StatusDialog(RegisterActivity.this, msource, "1", 2, emailAccount, password);
                    dialog.setPhone(emailAccountStr);
                    dialog.setExtraInfo(passwordEdit.getText().toString().trim());
                    AppInfoResponse info = JsonUtils.fromJson2(result, AppInfoResponse.class);
                    AppInfoResponse.DataBean dataBean = info.data;
                    if (dataBean != null) {
                        dialog.updateInfo(dataBean.appname, dataBean.iconlink);
                    }
                    dialog.show();
                }
            }
        });
    }

    /**
     * Phone countdown: 60 × 1000 ms with one-second ticks, so the label runs from about 59 down
     * before onFinish restores it.
     */
    public CountDownTimer countDownTimerPhone = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {// 倒计时方法
            String currentTip = AppConfig.getInstance().getValueByIndex(856);
            sendCodeButton.setEnabled(false);
            sendCodeButton.setText(currentTip + "(" + millisUntilFinished / 1000 + ")");
        }
        @Override
        public void onFinish() {// 停止掉之后触发的事件。
            sendCodeButton.setEnabled(true);
            sendCodeButton.setText(AppConfig.getInstance().getValueByIndex(856));
        }
    };

    /**
     * Same collect-then-return pattern as the mail path, but the phone number only has to be
     * non-empty; its format is not checked here.
     */
    private void setPhoneSendCode() {
        boolean isNext = true;
        String phoneAccountStr = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phoneAccountStr)) {
            isNext = false;
            Reporter.reportSourceEvent(msource, 9, "1", "2", AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            phoneErrorText.setText(AppConfig.getInstance().getValueByIndex(1052));
        } else {
            phoneErrorText.setText("");
        }
        String pwd = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            isNext = false;
            tipText.setText(AppConfig.getInstance().getValueByIndex(524));
            tipText.setTextColor(App.getSharedContext().getResources().getColor(R.color.abP));
            Reporter.reportSourceEvent(msource, 9, "1", "2", AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        } else if (!PhoneValidator.isValidPassword(pwd)) {
            isNext = false;
            tipText.setText(AppConfig.getInstance().getValueByIndex(523));
            tipText.setTextColor(App.getSharedContext().getResources().getColor(R.color.abP));
            Reporter.reportSourceEvent(msource, 9, "1", "2", AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        } else {
            tipText.setText("");
        }
        if (!isNext) {
            return;
        }
        // The tag holds the dial code stored by getCountryCode2 or by the picker; it is prefixed
        // directly to the number, so code "A1" and number "555" give "A1555".
        String tag = (String) countryCodeText.getTag();
        if (MembershipUtils.isInList(tag + phoneAccountStr)) {
            ToastUtils.show(AppConfig.getInstance().getValueByIndex(2018));
            return;
        }
        // With no dial code stored, no request is sent and only a failure event is reported.
        if (!TextUtils.isEmpty(tag)) {
            getPhoneCode(tag + phoneAccountStr, pwd);
            Reporter.reportSourceEvent(msource, 9, "1", "0", AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        } else {
            Reporter.reportSourceEvent(msource, 9, "1", "2", AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The countdown starts before the request, so the button is locked even if the request fails.
     */
    public void getPhoneCode(String phoneNum, String password) {
        showProgressDialog(0);
        if (countDownTimerPhone != null) {
            countDownTimerPhone.start();
        }
        ApiRequests.submitStringInt(phoneNum, 0, new ExtendedCallback() {
            @Override
            public void onError(int code, String errorMsg) {
                dismissProgressDialog();
                Reporter.reportCountEvent(4, msource, errorMsg, 2);
                // The phone path handles 502 in onError and parses errorMsg as the app info body,
                // while the mail path handles it in onErrorWithData using the result body.
                if (code == 502) {
                    StatusDialog dialog = new StatusDialog(RegisterActivity.this, msource, "2", 2);
                    dialog.setPhone(phoneNum);
                    dialog.setExtraInfo(password);
                    AppInfoResponse info = JsonUtils.fromJson2(errorMsg, AppInfoResponse.class);
                    AppInfoResponse.DataBean dataBean = info.data;
                    if (dataBean != null) {
                        dialog.updateInfo(dataBean.appname, dataBean.iconlink);
                    }
                    dialog.show();
                }
            }
            @Override
            public void onSuccess(int code, String result) {
                dismissProgressDialog();
                phoneErrorText.setText("");
                // On success the verification screen opens with the full number, including the
                // dial code, and the password.
                PhoneVerifyActivity.startActivity(RegisterActivity.this, phoneNum, password, msource, 0);
                ToastUtils.show(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                Reporter.reportCountEvent(4, msource, AppConfig.xorDecode(new byte[]{}, new byte[]{}), 2);
            }
            @Override
            public void onErrorWithData(int code, String errorMsg, String result) {
                dismissProgressDialog();
                // Errors that carry data show the server message under the phone field.
                phoneErrorText.setText(errorMsg);
                Reporter.reportCountEvent(4, msource, errorMsg, 2);
            }
        });
    }

    /**
     * Filtered rows for the picker search; each search rebuilds it from the full response and
     * hands it to the adapter.
     */
    public List<List<String>> Countrydatas = new ArrayList<>();
    /**
     * Builds a popup with a search box and a list of all rows. Choosing a row sets the label to
     * columns 2 and 3, stores column 3 as the tag used by setPhoneSendCode, and closes the popup.
     */
    private void showCountryCodeDialog(ListResponse response) {
        Countrydatas.clear();
        View content = LayoutInflater.from(this).inflate(R.layout.x9sublimer_insets, null);
        PopupWindowHelper windowHelper = new PopupWindowHelper(content, null);
        PopupWindow popupWindow = windowHelper.getPopupWindow();
        RecyclerView recyclerView = content.findViewById(R.id.dBff);
        EditText searchEdit = content.findViewById(R.id.dDwh);
        View view = content.findViewById(R.id.daQM);
        ImageResourceView closeView = content.findViewById(R.id.dekr);
        closeView.setMyImageDrawable(170);
        searchEdit.setHint(AppConfig.getInstance().getValueByIndex(1065));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        HistoryAdapter2 adapter = new HistoryAdapter2(this);
        adapter.setDatas(response.data);
        adapter.setItemClickListener(new HistoryAdapter2.HistoryClickListener() {
            @Override
            public void onHistoryClick(List<String> history) {
                countryCodeText.setText(history.get(2) + " " + history.get(3));
                countryCodeText.setTag(history.get(3));
                popupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Each change rebuilds the matches from scratch; an empty search shows the full
                // list again.
                Countrydatas.clear();
                String strNew = s.toString().trim();
                if (!TextUtils.isEmpty(strNew)) {
                    for (int i = 0; i < response.data.size(); i++) {
                        List<String> item = response.data.get(i);
                        String location = item.get(1);
                        String iso = item.get(2);
                        String acode = item.get(3);
                        int value = strNew.length();
                        // A row matches when the input, ignoring case, is a prefix of column 1 or
                        // of column 2; the length check stops substring from running past the end.
                        if ((value <= location.length()) && (location.substring(0, value).toLowerCase()).equals(strNew.toLowerCase())) {
                            Countrydatas.add(item);
                        } else if ((value <= iso.length()) && (iso.substring(0, value).toLowerCase()).equals(strNew.toLowerCase())) {
                            Countrydatas.add(item);
                        } else if ((value < acode.length()) && (acode.substring(1, value + 1).toLowerCase()).equals(strNew.toLowerCase())) {
                            // the area code is matched without its leading character
                            Countrydatas.add(item);
                        }
                    }
                    adapter.setDatas(Countrydatas);
                    adapter.notifyDataSetChanged();
                } else {
                    Countrydatas.clear();
                    adapter.setDatas(response.data);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // A tap on the popup's outer content closes it.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Empty listener so taps inside this inner view are consumed and do not reach the outer
        // content, which would close the popup.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }});
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.remove(this);
        // Cancels both countdowns so no tick writes to the button after the screen is gone.
        if (mailCountDownTimer != null) mailCountDownTimer.cancel();
        if (countDownTimerPhone != null) countDownTimerPhone.cancel();
    }

    @Override
    public Subscription subscribeEvents() {
        // Events are observed on the main thread because the handlers touch views; errors go to
        // RxBus.errorAction.
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object event) {
                // Two different string events both hide the quick controls view.
                if (event instanceof String && TextUtils.equals((String) event, EncodedStringTable.HIDE_CONTROLS_EVENT)) {
                    hideQuickControlsView();
                } else if (event instanceof String && TextUtils.equals((String) event, EncodedStringTable.CLOSE_CONTROLS_EVENT)) {
                    hideQuickControlsView();
                }
                if (event instanceof String && TextUtils.equals((String) event, EncodedStringTable.SHOW_CONTROLS_EVENT)) {
                }
            }
        }).subscribe(RxBus.errorAction());
    }


}
