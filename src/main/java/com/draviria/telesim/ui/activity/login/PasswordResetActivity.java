/*
 * Lets the user set a new password with a code tied to the email address passed in by
 * startActivity. onCreate reads that address from the intent, then initView finds the views, fills
 * their texts through setShowAccountTipUI and attaches the text watchers in initUi. Each watcher
 * shows or hides its field's clear or eye icon and calls checkFillStatus to restyle the submit
 * button. A tap on submit runs setSavePwd, which validates every field and only then calls
 * toForgotPwdReset to send email, code and password through ApiRequests.submitTripleA. On a
 * response status of 200 the screen closes itself one second later.
 */
package com.draviria.telesim.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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

import app.net.api.ExtendedCallback;
import app.net.api.ApiRequests;
import app.util.ActivityStack;
import app.util.AppConfig;
import app.util.AppContext;
import app.util.JsonUtils;
import app.util.PhoneValidator;
import app.util.Threads;
import app.util.ToastUtils;

public class PasswordResetActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key for the account email, written by startActivity and read in onCreate and
     * onNewIntent.
     */
    public static final String EMAIL_ACCOUNT = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String EMAIL_PASSWARD = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    /**
     * Address the reset is for; it is embedded in the code tip text and sent with the request, and
     * setSavePwd refuses to submit when it is empty.
     */
    public String accountEmail;

    public TextView submitButton;
    public TextView titleText;
    public TextView accountTipText;
    public TextView codeTipText;
    public TextView passwordTipText;
    public EditText codeInput;
    public ImageView clearCodeButton;
    public ImageResourceView codeStatusIcon;
    public TextView statusMessageText;
    public ImageResourceView newPasswordToggle;
    public EditText newPasswordInput;
    public ImageResourceView confirmPasswordToggle;
    public EditText confirmPasswordInput;
    public TextView messageText;

    /**
     * Visibility state of the new password field; false means masked, matching the drawable 171
     * set on its toggle in initView.
     */
    public boolean isChecked;
    /**
     * Same visibility state for the confirm password field.
     */
    public boolean isChecked2;

    /**
     * Only restyles the submit button and never disables it; setSavePwd still runs on every tap.
     * Values are trimmed, so a field holding only spaces counts as empty here.
     */
    private void checkFillStatus() {
        String psw1 = newPasswordInput.getText().toString().trim();
        String psw2 = confirmPasswordInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();

        if (TextUtils.isEmpty(psw1) || TextUtils.isEmpty(psw2) || TextUtils.isEmpty(code)) {
            submitButton.setBackground(getResources().getDrawable(R.drawable.t22dotage_hauled));
            submitButton.setTextColor(AppContext.getColor(R.color.adG));//未填充颜色
        } else {
            submitButton.setBackground(getResources().getDrawable(R.drawable.b7redirect_test));//填充后颜色
            submitButton.setTextColor(AppContext.getColor(R.color.aDB));
        }
    }

    /**
     * Puts the message line back to its default text and colour and removes the code status icon
     * before a new request.
     */
    private void clearUiState() {
        messageText.setText(AppConfig.getInstance().getValueByIndex(523));
        messageText.setTextColor(AppContext.getColor(R.color.aBT));
        codeStatusIcon.setImageResource(0);
        statusMessageText.setText("");
    }

    /**
     * Same as clearUiState except that the status icon gets drawable 158 instead of being cleared.
     */
    private void correctUiState() {
        messageText.setText(AppConfig.getInstance().getValueByIndex(523));
        messageText.setTextColor(AppContext.getColor(R.color.aBT));
        codeStatusIcon.setMyImageDrawable(158);
        statusMessageText.setText("");
    }

    private void initUi() {
        // The visibility test uses the untrimmed text, so typing a single space shows the clear
        // button while checkFillStatus still styles submit as unfilled.
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneEdit = s.toString();
                if (TextUtils.isEmpty(phoneEdit)) {
                    clearCodeButton.setVisibility(View.GONE);
                } else {
                    clearCodeButton.setVisibility(View.VISIBLE);
                }

                checkFillStatus();
            }
        });

        // Shows the eye toggle only while the new password field holds text.
        newPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneEdit = s.toString();
                if (TextUtils.isEmpty(phoneEdit)) {
                    newPasswordToggle.setVisibility(View.GONE);
                } else {
                    newPasswordToggle.setVisibility(View.VISIBLE);
                }

                checkFillStatus();
            }
        });

        // Shows the eye toggle only while the confirm field holds text.
        confirmPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneEdit = s.toString();
                if (TextUtils.isEmpty(phoneEdit)) {
                    confirmPasswordToggle.setVisibility(View.GONE);
                } else {
                    confirmPasswordToggle.setVisibility(View.VISIBLE);
                }

                checkFillStatus();
            }
        });
    }

    public ImageView backButton;

    /**
     * Must run after accountEmail is read, because setShowAccountTipUI builds the tip from it; all
     * views have to be found before that call and before initUi attaches watchers to them.
     */
    private void initView() {
        backButton = findViewById(R.id.dbGX);//返回按钮
        titleText = findViewById(R.id.dDVP);
        accountTipText = findViewById(R.id.dDrJ);
        codeTipText = findViewById(R.id.dDQT);
        codeInput = findViewById(R.id.dbPD);
        clearCodeButton = findViewById(R.id.dBjx);//清除按钮
        codeStatusIcon = findViewById(R.id.dAFk);//提示图片
        statusMessageText = findViewById(R.id.dBim);//提示信息
        newPasswordToggle = findViewById(R.id.dBlb);//查看密码图片
        // Sets the initial masked-state drawable, kept in step with isChecked being false.
        newPasswordToggle.setMyImageDrawable(171);
        newPasswordInput = findViewById(R.id.deOe);//输入密码
        confirmPasswordToggle = findViewById(R.id.dcXX);
        confirmPasswordToggle.setMyImageDrawable(171);
        confirmPasswordInput = findViewById(R.id.ddHw);//确认密码
        messageText = findViewById(R.id.deeU);//信息
        passwordTipText = findViewById(R.id.dAOo);

        submitButton = findViewById(R.id.daOo);
        submitButton.setOnClickListener(this);


        backButton.setOnClickListener(this);
        clearCodeButton.setOnClickListener(this);

        newPasswordToggle.setOnClickListener(this);
        confirmPasswordToggle.setOnClickListener(this);

        setShowAccountTipUI();
        initUi();
    }

    @Override
    public String pageName() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.m9quote_liked;
    }

    @Override
    public void setViewText() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with ActivityStack; onDestroy removes the same instance so the stack does not
        // keep finished screens.
        ActivityStack.add(PasswordResetActivity.this);
        // Read before initView so the tip text can include the address.
        accountEmail = getIntent().getStringExtra(EMAIL_ACCOUNT);

        initView();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates only the field that setSavePwd will submit; the tip text is not rebuilt here.
        accountEmail = intent.getStringExtra(EMAIL_ACCOUNT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.remove(PasswordResetActivity.this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dBjx:
                codeInput.setText("");
                break;
            case R.id.dbGX://返回
                finish();
                break;
            case R.id.daOo:
                setSavePwd();
                break;
            case R.id.dBlb:
                // Flips the state first, so true selects HideReturnsTransformationMethod and shows
                // the password as plain text.
                isChecked = !isChecked;
                newPasswordInput.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Changing the transformation method moves the cursor, so it is put back at the
                // end of the text.
                newPasswordInput.setSelection(newPasswordInput.length());//光标位置
                if (isChecked) {
                    newPasswordToggle.setMyImageDrawable(175);
                } else {
                    newPasswordToggle.setMyImageDrawable(171);
                }
                break;
            case R.id.dcXX:
                // Same toggle for the confirm field, tracked separately in isChecked2.
                isChecked2 = !isChecked2;
                confirmPasswordInput.setTransformationMethod(isChecked2 ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                confirmPasswordInput.setSelection(confirmPasswordInput.length());//光标位置
                if (isChecked2) {
                    confirmPasswordToggle.setMyImageDrawable(175);
                } else {
                    confirmPasswordToggle.setMyImageDrawable(171);
                }
                break;
        }
    }

    private void setShowAccountTipUI() {
        // The format string from index 835 receives the address wrapped in a font tag. A null
        // accountEmail becomes the text "null" through string concatenation.
        String tipText = String.format(AppConfig.getInstance().getValueByIndex(835), "<font color='#3CDEF4'>" + accountEmail + "</font>");

        codeTipText.setText(tipText);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Html.fromHtml replaces the plain text set just above so the font tag is rendered;
            // the flag form exists only from API 24 (N), so older devices use the single-argument
            // overload.
            codeTipText.setText(Html.fromHtml(tipText, Html.FROM_HTML_MODE_LEGACY));
        } else {
            codeTipText.setText(Html.fromHtml(tipText));
        }


        codeInput.setHint(AppConfig.getInstance().getValueByIndex(860));


        messageText.setText(AppConfig.getInstance().getValueByIndex(523));
        messageText.setTextColor(AppContext.getColor(R.color.aBT));
        accountTipText.setText(AppConfig.getInstance().getValueByIndex(840));

        titleText.setText(AppConfig.getInstance().getValueByIndex(940));
        passwordTipText.setText(AppConfig.getInstance().getValueByIndex(940));

        submitButton.setText(AppConfig.getInstance().getValueByIndex(947));

        newPasswordInput.setHint(AppConfig.getInstance().getValueByIndex(950));
        confirmPasswordInput.setHint(AppConfig.getInstance().getValueByIndex(964));
    }

    public static void startActivity(Context context, String email) {
        // Entry point for callers; the email travels under EMAIL_ACCOUNT.
        context.startActivity(new Intent(context, PasswordResetActivity.class).putExtra(EMAIL_ACCOUNT, email));
    }

    private void setSavePwd() {
        // Makes the status icon visible before validation so the error drawable set below can be
        // seen.
        codeStatusIcon.setVisibility(View.VISIBLE);

        // This local shadows the field of the same name and collects every failed check. The code
        // message and the password message can both appear after one tap.
        boolean isChecked = true;

        // An empty email blocks the request without showing any message.
        if (!TextUtils.isEmpty(accountEmail)) {
        } else {
            isChecked = false;
        }


        String code = codeInput.getText().toString().trim();

        if (TextUtils.isEmpty(code)) {
            isChecked = false;
            codeStatusIcon.setImageDrawable(AppCompatResources.getDrawable(AppContext.getContext(), R.drawable.l0palettes_middle));
            statusMessageText.setText(AppConfig.getInstance().getValueByIndex(850));
        }


        String pswToB = newPasswordInput.getText().toString().trim();
        String pswToC = confirmPasswordInput.getText().toString().trim();


        // Equality is checked before validity. For example "abc" against "abd" shows the mismatch
        // text from index 243 and skips isValidPassword, while "abc" against "abc" goes on to
        // PhoneValidator.isValidPassword.
        if (!(TextUtils.equals(pswToB, pswToC))) {
            isChecked = false;
            messageText.setText(AppConfig.getInstance().getValueByIndex(243));
            messageText.setTextColor(App.getSharedContext().getResources().getColor(R.color.abP));
        } else if (!PhoneValidator.isValidPassword(pswToC)) {
            isChecked = false;
            messageText.setText(AppConfig.getInstance().getValueByIndex(523));
            messageText.setTextColor(App.getSharedContext().getResources().getColor(R.color.abP));
        }

        if (!isChecked) {
            return;
        }

        // Reached only when every check passed, so pswToB equals pswToC here.
        toForgotPwdReset(accountEmail, code, pswToB);


    }

    private void toForgotPwdReset(String email, String code, String pswToC) {
        // Resets earlier error messages and the icon before the call, so leftover errors do not
        // stay beside a new result.
        clearUiState();
        showProgressDialog();
        ApiRequests.submitTripleA(email, code, pswToC, new ExtendedCallback() {
            @Override
            public void onSuccess(int httpCode, String responseBody) {
                dismissProgressDialog();

                // Runs for any successful HTTP reply, before the body's status is looked at.
                correctUiState();
                BaseResponse resetResponse = JsonUtils.fromJson2(responseBody, BaseResponse.class);

                // Only a parsed body with status 200 counts as done; another status or a body that
                // cannot be parsed leaves the screen open with no further message.
                if (resetResponse != null && resetResponse.status == 200) {
                    ToastUtils.show(AppConfig.getInstance().getValueByIndex(965));
                    // The 1000 ms delay lets the toast appear before finish closes the screen.
                    Threads.runOnMainThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000L);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                dismissProgressDialog();
                ToastUtils.show(errorMessage);
            }

            @Override
            public void onErrorWithData(int errorCode, String errorMessage, String responseBody) {
                dismissProgressDialog();

                // 504 is handled as a rejected code: the error icon and text from index 841 are
                // shown and the code field is cleared, which also runs its watcher and hides the
                // clear button.
                if (errorCode == 504) {
                    codeStatusIcon.setImageDrawable(AppCompatResources.getDrawable(AppContext.getContext(), R.drawable.l0palettes_middle));
                    statusMessageText.setText(AppConfig.getInstance().getValueByIndex(841));
                    codeInput.setText("");
                }
                // 500 only shows a toast; other codes that reach this branch produce no visible
                // feedback.
                if (errorCode == 500) {
                    ToastUtils.show(AppConfig.getInstance().getValueByIndex(334));
                }
            }
        });

    }
}
