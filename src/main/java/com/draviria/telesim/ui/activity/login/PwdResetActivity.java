/*
 * Lets a user set a new password by entering a verification code sent to an account passed in the
 * starting Intent. onCreate reads the account, binds and labels the views, and starts a one-second
 * resend countdown. Text watchers on the three inputs show their clear or eye controls and restyle
 * the confirm button. Confirm runs local checks and then submits account, code and new password. A
 * 200 status closes every activity in ActivityStack after one second.
 */
package com.draviria.telesim.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.data.bean.BaseResponse;
import com.draviria.telesim.ui.widget.ImageResourceView;

import app.net.api.ApiRequests;
import app.net.api.ExtendedCallback;
import app.util.ActivityStack;
import app.util.AppConfig;
import app.util.JsonUtils;
import app.util.PhoneValidator;
import app.util.ResourceUtils;
import app.util.Threads;
import app.util.ToastUtils;

/**
 * 忘记密码验证验证码
 */
public class PwdResetActivity extends BaseActivity implements View.OnClickListener {
    public TextView tvError, tvTip;
    public String msource;
    public String pNum;
    /**
     * Remaining seconds before a new code can be requested; countDown decrements it once per tick
     * and puts it back to 60 when it reaches zero.
     */
    public int countDownTime = 60;
    public TextView btnConfirm;
    public EditText etCode;
    public ImageView btnBack;
    public TextView tv_recent;

    public TextView tvAccountTip;
    public ImageResourceView pwdToggle, confirmPwdToggle;

    /**
     * True while the new password is shown as plain text; onClick flips it and picks the matching
     * transformation and icon.
     */
    public boolean isChecked = false;
    public boolean isChecked2 = false;
    public EditText etNewPwd;
    public EditText etConfirmPwd;
    public TextView tvHint, tvNewPwdHint;

    public ImageResourceView statusIcon;
    public ImageView btnClearCode;
    public TextView tvTitle;



    /**
     * The code argument is stored under EMAIL_ACCOUNT, which onCreate reads back into pNum.
     */
    public static void startActivity(Context context, String code) {
        context.startActivity(new Intent(context, PwdResetActivity.class).putExtra(EMAIL_ACCOUNT, code));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.add(this);
        msource = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{},new byte[]{}));
        // pNum must be read before initView, because setShowAccountTipUI embeds it in the account
        // tip text.
        pNum = getIntent().getStringExtra(EMAIL_ACCOUNT);
        initView();
        // The resend link stays clickable for the first second; it is disabled from the first tick
        // onward.
        countDown();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.remove(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later code requests and reset calls use this new account.
        pNum = intent.getStringExtra(EMAIL_ACCOUNT);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void setViewText() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.f24needs_password;
    }

    @Override
    public String pageName() {
        return null;
    }


    /**
     * Each call posts one runnable a second later, and the runnable reposts itself while time
     * remains. From 60, the label reads 59, 58 … 0 over sixty ticks, and the next tick resets the
     * count and re-enables the link, about 61 seconds after the start. The isFinishing check ends
     * the chain once the activity is closing.
     */
    private void countDown() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                if (countDownTime > 0) {
                    countDownTime--;
                    // Shows the resend label followed by a space and the remaining seconds, for
                    // example the label then 42.
                    tv_recent.setText(AppConfig.getInstance().getValueByIndex(1057) + " " + countDownTime + "");
                    tv_recent.setClickable(false);
                    tv_recent.setTextColor(ResourceUtils.getColor(R.color.adG));
                    countDown();
                } else {
                    countDownTime = 60;
                    tv_recent.setClickable(true);
                    tv_recent.setText(AppConfig.getInstance().getValueByIndex(1057));
                    tv_recent.setTextColor(ResourceUtils.getColor(R.color.aFy));
                }
            }
        }, 1000);
    }


    /**
     * The setShowAccountTipUI call comes after all lookups because it writes into these views.
     * onClick dispatches on the id of each view that registers this activity as its listener.
     */
    private void initView() {
        btnBack = findViewById(R.id.dbGX);
        tvTitle = findViewById(R.id.dDVP);
        tv_recent = findViewById(R.id.dENz);
        tvNewPwdHint = findViewById(R.id.dDrJ);
        tvAccountTip = findViewById(R.id.dDQT);
        etCode = findViewById(R.id.dbPD);
        btnClearCode = findViewById(R.id.dBjx);
        statusIcon = findViewById(R.id.dAFk);
        tvError = findViewById(R.id.dBim);
        pwdToggle = findViewById(R.id.dBlb);
        etNewPwd = findViewById(R.id.deOe);
        confirmPwdToggle = findViewById(R.id.dcXX);
        // Both eye toggles start with the image index that onClick uses for the masked state,
        // matching the default hidden input.
        pwdToggle.setMyImageDrawable(171);
        confirmPwdToggle.setMyImageDrawable(171);
        etConfirmPwd = findViewById(R.id.ddHw);
        tvTip = findViewById(R.id.deeU);
        tvHint = findViewById(R.id.dAOo);
        btnConfirm = findViewById(R.id.daOo);

        btnConfirm.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnClearCode.setOnClickListener(this);
        pwdToggle.setOnClickListener(this);
        confirmPwdToggle.setOnClickListener(this);
        tv_recent.setOnClickListener(this);

        setShowAccountTipUI();
        initUi();
    }


    /**
     * Trimmed values are tested, so a field holding only spaces counts as empty and keeps the
     * button in its inactive colors.
     */
    private void checkFillStatus() {
        String newPwd = etNewPwd.getText().toString().trim();
        String comPwd = etConfirmPwd.getText().toString().trim();
        String sCode = etCode.getText().toString().trim();


        if (!TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(comPwd) && !TextUtils.isEmpty(sCode)) {
            btnConfirm.setTextColor(ResourceUtils.getColor(R.color.aDB));
            btnConfirm.setBackground(ResourceUtils.getDrawable(R.drawable.b7redirect_test));
        } else {
            btnConfirm.setTextColor(ResourceUtils.getColor(R.color.adG));
            btnConfirm.setBackground(ResourceUtils.getDrawable(R.drawable.t22dotage_hauled));
        }
    }


    /**
     * Each watcher shows its field's clear or eye control only while that field has text, then
     * re-evaluates the confirm button style.
     */
    private void initUi() {

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    btnClearCode.setVisibility(View.GONE);
                } else {
                    btnClearCode.setVisibility(View.VISIBLE);
                }
                checkFillStatus();
            }
        });

        etNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    pwdToggle.setVisibility(View.GONE);
                } else {
                    pwdToggle.setVisibility(View.VISIBLE);
                }
                checkFillStatus();
            }
        });

        etConfirmPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    confirmPwdToggle.setVisibility(View.GONE);
                } else {
                    confirmPwdToggle.setVisibility(View.VISIBLE);

                }

                checkFillStatus();
            }
        });
    }

    /**
     * Intent extra key shared by startActivity, onCreate and onNewIntent for the account value.
     */
    public static final String EMAIL_ACCOUNT = AppConfig.xorDecode(new byte[]{},new byte[]{});

    /**
     * The configured format string receives pNum wrapped in a font tag, and Html.fromHtml turns
     * that tag into colored text, so the plain setText just before is replaced at once.
     */
    private void setShowAccountTipUI() {

        String s = AppConfig.getInstance().getValueByIndex(1124);
        String b = String.format(s, "<font color='#3CDEF4'>" + pNum + "</font>");
        tvAccountTip.setText(b);
        // From API 24 the two-argument fromHtml with legacy mode is used; older releases only have
        // the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvAccountTip.setText(Html.fromHtml(b,
                    Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvAccountTip.setText(Html.fromHtml(b));
        }

        etCode.setHint(AppConfig.getInstance().getValueByIndex(860));
        tvTip.setText(AppConfig.getInstance().getValueByIndex(523));
        tvTip.setTextColor(ResourceUtils.getColor(R.color.aBT));

        tvNewPwdHint.setText(AppConfig.getInstance().getValueByIndex(1141));
        tvTitle.setText(AppConfig.getInstance().getValueByIndex(1134));
        tvHint.setText(AppConfig.getInstance().getValueByIndex(940));
        btnConfirm.setText(AppConfig.getInstance().getValueByIndex(947));
        etNewPwd.setHint(AppConfig.getInstance().getValueByIndex(950));
        etConfirmPwd.setHint(AppConfig.getInstance().getValueByIndex(964));
        tv_recent.setText(AppConfig.getInstance().getValueByIndex(1057));
    }

    /**
     * flag starts true only when pNum is non-empty, and each failed check clears it and shows its
     * own message, so several errors can appear together. The password rule is checked only when
     * both entries match. Example: code 123 with passwords abc1 and abc2 shows the mismatch tip
     * and sends nothing.
     */
    private void setSavePwd() {
        statusIcon.setVisibility(View.VISIBLE);
        boolean flag = false;
        if (!TextUtils.isEmpty(pNum)) {
            flag = true;
        }
        String sCode = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(sCode)) {
            flag = false;
            statusIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.l0palettes_middle));
            tvError.setText(AppConfig.getInstance().getValueByIndex(850));
        }
        String pwd = etNewPwd.getText().toString().trim();
        String pwd2 = etConfirmPwd.getText().toString().trim();
        if (!TextUtils.equals(pwd, pwd2)) {
            flag = false;
            tvTip.setText(AppConfig.getInstance().getValueByIndex(243));
            tvTip.setTextColor(App.getSharedContext().getResources().getColor(R.color.abP));
        } else {
            if (!PhoneValidator.isValidPassword(pwd2)) {
                flag = false;
                tvTip.setText(AppConfig.getInstance().getValueByIndex(523));
                tvTip.setTextColor(App.getSharedContext().getResources().getColor(R.color.abP));
            }
        }
        if (!flag) return;
        toForgotPwdReset(pNum, sCode, pwd);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dBjx:
                etCode.setText("");
                break;
            case R.id.dBlb:
                isChecked = !isChecked;
                etNewPwd.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Switching the transformation method can move the cursor, so it is placed back at
                // the end of the text.
                etNewPwd.setSelection(etNewPwd.length());
                if (isChecked) {
                    pwdToggle.setMyImageDrawable(175);
                } else {
                    pwdToggle.setMyImageDrawable(171);
                }
                break;
            case R.id.dcXX:
                isChecked2 = !isChecked2;
                etConfirmPwd.setTransformationMethod(isChecked2 ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                etConfirmPwd.setSelection(etConfirmPwd.length());
                if (isChecked2) {
                    confirmPwdToggle.setMyImageDrawable(175);
                } else {
                    confirmPwdToggle.setMyImageDrawable(171);
                }
                break;
            case R.id.daOo:
                setSavePwd();
                break;
            case R.id.dbGX:
                finish();
                break;
            case R.id.dENz:
                // A resend restarts the countdown and asks the server for a new code for pNum.
                countDown();
                getVCode();
                break;
        }
    }

    /**
     * Restores the default tip and clears the error text, and shows the status image with index
     * 158.
     */
    private void correctUiState() {
        //状态
        tvTip.setText(AppConfig.getInstance().getValueByIndex(523));
        tvTip.setTextColor(ResourceUtils.getColor(R.color.aBT));
        statusIcon.setMyImageDrawable(158);
        tvError.setText("");


    }

    /**
     * Same reset as correctUiState, except that resource 0 removes the status image instead of
     * setting one.
     */
    private void clearUiState() {
        //状态
        tvTip.setText(AppConfig.getInstance().getValueByIndex(523));
        tvTip.setTextColor(ResourceUtils.getColor(R.color.aBT));
        statusIcon.setImageResource(0);
        tvError.setText("");


    }


    /**
     * @param pNum      电话
     * @param sCode     验证码
     * @param new_pwd   新密码
     */
    private void toForgotPwdReset(String pNum, String sCode, String new_pwd) {
        // Old error text and icon are cleared before the request, so they do not linger while the
        // request runs.
        clearUiState();
        showProgressDialog();
        ApiRequests.submitTripleB(pNum, sCode, new_pwd, new ExtendedCallback() {
            @Override
            public void onSuccess(int code, String result) {
                dismissProgressDialog();
                correctUiState();
                BaseResponse json = JsonUtils.fromJson2(result, BaseResponse.class);
                // Only a parsed body with status 200 counts as success; any other status, or a
                // body that fails to parse, just leaves the dialog dismissed and the UI reset.
                if (json != null && json.status == 200) {
                    ToastUtils.show(AppConfig.getInstance().getValueByIndex(965));
                    // The one-second delay leaves the success toast visible before finishAll
                    // closes every activity that ActivityStack tracks, this one included.
                    Threads.runOnMainThreadDelayed(new Runnable() {

                        @Override
                        public void run() {
                            ActivityStack.finishAll();
                            finish();

                        }
                    }, 1000);

                }
            }

            @Override
            public void onError(int code, String error) {
                dismissProgressDialog();
                ToastUtils.show(error);
            }

            @Override
            public void onErrorWithData(int code, String error, String errorData) {
                dismissProgressDialog();
                // Code 504 marks the verification code as wrong and clears the input, which
                // through its watcher also hides the clear button and greys the confirm button.
                // Code 500 shows a toast, and any other code only dismisses the dialog.
                if (code == 504) {
                    statusIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.l0palettes_middle));
                    tvError.setText(AppConfig.getInstance().getValueByIndex(841));
                    etCode.setText("");
                }
                if (code == 500) {
                    ToastUtils.show(AppConfig.getInstance().getValueByIndex(334));
                }
            }
        });
    }

    public void getVCode() {
        showProgressDialog(0);
        // The account comes from pNum; the meaning of the integer argument is set by ApiRequests.
        ApiRequests.submitStringInt(pNum, 1, new ExtendedCallback() {


            @Override
            public void onError(int code, String error) {
                dismissProgressDialog();
                ToastUtils.show(error);

            }

            @Override
            public void onSuccess(int code, String result) {
                dismissProgressDialog();
                ToastUtils.show(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onErrorWithData(int code, String error, String errorData) {
                dismissProgressDialog();
                ToastUtils.show(error);

            }
        });
    }


}
