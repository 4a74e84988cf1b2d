/*
 * Shows a popup, chosen by mode, with several option buttons and a submit button that starts a
 * Google sign-in and then logs the account in through two backend requests. Construction sizes the
 * window, inflates a mode-specific layout, binds its views, shows the popup at once, and fills
 * labels, the disclaimer and, for modes 1 to 3, a feedback link. Taps go to onOptionClick: option
 * buttons and close views pass a numeric code to the OptionListener, while submit opens sign-in.
 * The sign-in result must be handed back through onGoogleSignInResult. It chains signInWithGoogle
 * and submitRating and, when both succeed, saves the user, posts a bus event and dismisses the
 * popup.
 */
package com.draviria.telesim.ui.dialog.prompt;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.data.bean.UserInfo;
import com.draviria.telesim.data.bean.ResultResponse;
import com.draviria.telesim.data.bean.AppInfoResponse;
import com.draviria.telesim.ui.activity.WebViewActivity;
import com.draviria.telesim.ui.activity.FeedbackActivity;
import com.draviria.telesim.ui.widget.ImageResourceView;

import org.xutils.common.util.DensityUtil;

import app.net.api.ResultCallback;
import app.net.api.ApiRequests;
import t.u.a.i.dialogs.LoadingPopup;
import t.u.a.i.dialogs.LoadingDialog;
import app.util.Reporter;
import app.util.RxBus;
import app.util.EncodedStringTable;
import app.util.DeviceInfo2;
import app.util.ToastUtils;
import app.util.MembershipUtils;
import app.util.SyncUtils;
import app.util.JsonUtils;
import app.util.AppConfig;
import app.core.common.util.login.AdHelper;
import app.config.PreferenceKeys;

public class RatingPopup extends PopupWindow {

    /**
     * Selects layout, title, icons, size, placement and close-icon visibility. The values handled
     * are 0, 1 to 3, 10, 11 and 12; any other value takes the default branches.
     */
    public int mode = 0;

    public View contentView = null;

    /**
     * Used for inflation, placement, resources and starting activities. The constructors read it
     * before init's null check, so modes 11 and 12 need it non-null.
     */
    public Activity activity;
    /**
     * Converted to a string and passed to each Reporter call.
     */
    public int itemId;
    public int extraValue;
    

    public AdHelper adHelper;

    @BindView(R.id.dBsW)
    public ImageResourceView headerIcon;

    @BindView(R.id.dedZ)
    public ImageResourceView firstIcon;

    @BindView(R.id.dcaV)
    public ImageResourceView secondIcon;

    @BindView(R.id.dDVP)
    public TextView titleText;

    @BindView(R.id.dCaV)
    public TextView submitButton;

    @BindView(R.id.dbWD)
    public TextView option1Button;

    @BindView(R.id.dDQQ)
    public TextView option2Button;

    @BindView(R.id.dafn)
    public TextView option3Button;

    @BindView(R.id.dElB)
    public TextView disclaimerText;

    @BindView(R.id.dCEm)
    public TextView termsText;

    @BindView(R.id.dehl)
    public ImageResourceView closeIcon;

    /**
     * Leaves mode at 0, so init inflates the mode 0 layout and the window stays MATCH_PARENT in
     * both directions.
     */
    public RatingPopup(Activity activity, int itemId) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        this.itemId = itemId;

        if (mode == 11 || mode == 12) {
            setHeight(getPopupHeight());
            setWidth(getPopupWidth());
        }

        init(activity);
    }

    public RatingPopup(Activity activity, int itemId, int mode) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        this.itemId = itemId;
        // mode is assigned before the size check and init because both branch on it.
        this.mode = mode;

        // Modes 11 and 12 replace the full-screen size with an orientation-dependent one from
        // getPopupHeight and getPopupWidth.
        if (mode == 11 || mode == 12) {
            setHeight(getPopupHeight());
            setWidth(getPopupWidth());
        }

        init(activity);
    }

    private void init(final Activity activity) {
        // With no activity nothing is inflated or shown, and the bound fields stay null.
        if (activity == null) {
            return;
        }

        // Mode 0 and modes 11 and 12 pick their layout by orientation. Modes 1 to 3 share one
        // layout, mode 10 has its own, and every other mode gets the portrait layout.
        if (mode == 0) {
            if (this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                contentView = LayoutInflater.from(activity).inflate(R.layout.c16cheeks_ratings, null, false);
            } else {
                contentView = LayoutInflater.from(activity).inflate(R.layout.e18event_bounces, null, false);
            }
        } else if (mode == 1 || mode == 2 || mode == 3) {
            contentView = LayoutInflater.from(activity).inflate(R.layout.p14blocking_louisiana, null, false);
        } else if (mode == 10) {
            contentView = LayoutInflater.from(activity).inflate(R.layout.p1live_pages, null, false);
        } else if (mode == 11 || mode == 12) {
            if (this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                contentView = LayoutInflater.from(activity).inflate(R.layout.c16cheeks_ratings, null, false);
            } else {
                contentView = LayoutInflater.from(activity).inflate(R.layout.e18event_bounces, null, false);
            }
        } else {
            contentView = LayoutInflater.from(activity).inflate(R.layout.e18event_bounces, null, false);
        }

        // Binding must come before setupLabels and the later steps, which all dereference the
        // bound fields; the generated binding also installs the click listeners.
        ButterKnife.bind(this, contentView);

        setContentView(contentView);

        setTouchable(true);
        setOutsideTouchable(true);
        // The popup is shown before its texts and icons are set, so they fill in on the visible
        // window.
        showPopup();
        initAdHelper();
        setupLabels();
        setupDisclaimer();
        if (mode == 1 || mode == 2 || mode == 3) {
            setupPolicyLink();
        }
        // Reports the item id with the constant "2" each time a popup is built with an activity.
        Reporter.reportMessageUrl(String.valueOf(itemId), "2");
        // Modes 1 and 2 hide the close icon when no session code exists, and mode 3 always hides
        // it. All other cases show it; for example, mode 2 with a session code shows it.
        if (!MembershipUtils.hasSessionCode() && (mode == 1 || mode == 2)) {
            closeIcon.setVisibility(View.GONE);
        } else if (mode != 3) {
            closeIcon.setVisibility(View.VISIBLE);
        } else {
            closeIcon.setVisibility(View.GONE);
        }

        // Consumes clicks on the content so they do nothing
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Kept in a field because onSubmitClicked checks and replaces it and onGoogleSignInResult
     * reads the signed-in account from it.
     */
    private void initAdHelper() {
        adHelper = AdHelper.newInstance(activity);
    }


    /**
     * Button texts come from AppConfig by numeric index. The title index depends on mode, with
     * mode 10 and unlisted modes sharing mode 0's text.
     */
    private void setupLabels() {
        submitButton.setText(AppConfig.getInstance().getValueByIndex(878));
        option1Button.setText(AppConfig.getInstance().getValueByIndex(1225));
        option2Button.setText(AppConfig.getInstance().getValueByIndex(1245));
        option3Button.setText(AppConfig.getInstance().getValueByIndex(1231));

        if (mode == 0) {
            titleText.setText(AppConfig.getInstance().getValueByIndex(1793));
        } else if (mode == 1 || mode == 2 || mode == 3) {
            titleText.setText(AppConfig.getInstance().getValueByIndex(1909));
        } else if (mode == 11) {
            titleText.setText(AppConfig.getInstance().getValueByIndex(2052));
        } else if (mode == 12) {
            titleText.setText(AppConfig.getInstance().getValueByIndex(2055));
        } else {
            titleText.setText(AppConfig.getInstance().getValueByIndex(1793));
        }

        headerIcon.setMyImageDrawable(159);
        // Mode 10 uses its own pair of drawables for the two icons; all other modes share one
        // pair.
        if (mode == 10) {
            firstIcon.setMyImageDrawable(239);
            secondIcon.setMyImageDrawable(238);
        } else {
            firstIcon.setMyImageDrawable(162);
            secondIcon.setMyImageDrawable(161);
        }
    }

    /**
     * Builds the prefix, terms link, joiner and privacy link as one TextView text. Each link is a
     * ClickableSpan that opens WebViewActivity with its own URL extra.
     */
    private void setupDisclaimer() {
        String disclaimerPrefix = AppConfig.getInstance().getValueByIndex(694);
        String termsLink = AppConfig.getInstance().getValueByIndex(693);
        String and = AppConfig.getInstance().getValueByIndex(692);
        String privacyLink = AppConfig.getInstance().getValueByIndex(691);

        // setText comes first, then append, so the plain prefix replaces any layout text and the
        // spans added next keep their styling.
        disclaimerText.setText(disclaimerPrefix + " ");

        SpannableString termsSpan = new SpannableString(termsLink);
        termsSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, PreferenceKeys.encodedM);
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getSharedContext().getResources().getColor(R.color.aaK));
            }
        }, 0, termsSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        disclaimerText.append(termsSpan);
        disclaimerText.append(" " + and + " ");

        SpannableString privacySpan = new SpannableString(privacyLink);
        privacySpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, PreferenceKeys.encodedN);
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getSharedContext().getResources().getColor(R.color.aaK));
            }
        }, 0, privacySpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        disclaimerText.append(privacySpan);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        disclaimerText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Each call creates a new LoadingPopup and overwrites loadingDialog, so hideLoadingDialog
     * reaches only the newest instance.
     */
    private void showLoading() {
        LoadingPopup loadingUtil = new LoadingPopup(activity);
        loadingDialog = loadingUtil;
    }

    public LoadingPopup loadingDialog;

    // 解除loading弹框
    private void hideLoadingDialog() {
        // The null check covers a hide that comes before any showLoading call.
        if (loadingDialog != null) {
           loadingDialog.dismiss();
        }
    }

    // Google sign in
    public static int requestCode = 101;

    /**
     * Sends the Google account's email (twice), id, photo URL and display name to the backend,
     * then continues with submitRating on success; the string concatenation turns a null photo Uri
     * into the text "null".
     */
    private void signInWithGoogle(GoogleSignInAccount account) {
        showLoading();

        ApiRequests.submitDetailedReport(2,
                account.getEmail(),
                account.getEmail(),
                "",
                1,
                account.getId(),
                "" + account.getPhotoUrl(),
                account.getDisplayName(),
                new ResultCallback() {
                    @Override
                    public void onError(int statusCode, String errorMessage) {
                        dismissLoading(RatingPopup.this);

                        // Only status -2 gets a message; any other error just closes the loading
                        // popup.
                        if (statusCode == -2) {
                            ToastUtils.show(AppConfig.getInstance().getValueByIndex(334));
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, String rawResponse) {
                        dismissLoading(RatingPopup.this);

                        // 1、获取后台返回的信息，
                        AppInfoResponse loginData = JsonUtils.fromJson2(rawResponse, AppInfoResponse.class);

                        // Continues only when the response carries data; the "1" passed on is
                        // later stored as the user's logtype.
                        if (loginData.data != null) {
                            applyUserData(RatingPopup.this, loginData, "1");
                        } else {
                            ToastUtils.show(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                        }

                    }
                }
        );
    }

    /**
     * Static forwarders used from the anonymous callbacks; the parameter named activity is the
     * popup itself.
     */
    public static void dismissLoading(RatingPopup activity) {
        activity.hideLoadingDialog();
    }

    public static void applyUserData(RatingPopup activity, AppInfoResponse loginData, String logType) {
        activity.submitRating(loginData, logType);
    }

    /**
     * Second request: fetches user info by the uid from the first response, saves it and acts on
     * its msync flag.
     */
    private void submitRating(AppInfoResponse loginData, String logType) {

        showLoading();

        ApiRequests.submitSingleB(loginData.data.uid, new ResultCallback() {

            @Override
            public void onError(int code, String errorMsg) {
                dismissLoading(RatingPopup.this);

                if (code == -2) {
                    ToastUtils.show(AppConfig.getInstance().getValueByIndex(334));
                }
            }

            @Override
            public void onSuccess(int code, String response) {
                dismissLoading(RatingPopup.this);
                // The parsed ResultResponse's data is the UserInfo; when it is absent, the else
                // branch shows a toast and the popup stays open.
                UserInfo receiveData = JsonUtils.fromJson2(response, ResultResponse.class).data;

                if (receiveData != null) {
                    receiveData.logtype = logType;
                    SyncUtils.saveUser(loginData, receiveData);

                    // msync "0" uploads local records and "1" refreshes remote lists. Any other
                    // value, including null, does neither, since TextUtils.equals accepts null.
                    if (TextUtils.equals(receiveData.msync, "0")) {
                        SyncUtils.uploadLocalRecords();
                    } else if (TextUtils.equals(receiveData.msync, "1")) {
                        SyncUtils.refreshRemoteLists();
                    }

                    // The bus event and dismiss happen only after saveUser has been called.
                    RxBus.getInstance().post(EncodedStringTable.encodedR1);

                    RatingPopup.this.dismiss();
                } else {
                    ToastUtils.show(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                }

            }
        });
    }

    /**
     * With no listener set, the option code is dropped without effect.
     */
    private void notifyOption(int option) {
        if (listener != null) {
            listener.onOptionSelected(option);
        }
    }

    /**
     * The listener receives 1 and 2 for the first two options, each also reported with event 11 or
     * 12, and 3 for the third. Both close views dismiss first and then send 5. Submit sends no
     * code and starts sign-in instead.
     */
    @OnClick({R.id.dehl, R.id.dDQQ, R.id.dafn, R.id.daWN, R.id.dbWD, R.id.dCaV})
    public void onOptionClick(View view) {
        switch (view.getId()) {
            case R.id.dbWD:
                notifyOption(1);
                Reporter.reportSourceEvent(String.valueOf(itemId), 11, "", "", "");
                break;

            case R.id.dDQQ:
                notifyOption(2);
                Reporter.reportSourceEvent(String.valueOf(itemId), 12, "", "", "");
                break;

            case R.id.dafn:
                notifyOption(3);
                break;

            case R.id.daWN:
                dismiss();
                notifyOption(5);
                break;
            case R.id.dehl:
                dismiss();
                notifyOption(5);
                break;

            case R.id.dCaV:
                onSubmitClicked();
                break;
        }
    }

    /**
     * Opens the loading popup that onGoogleSignInResult later hides. It signs out first only when
     * already signed in; both branches then create a new AdHelper and call signIn with
     * requestCode.
     */
    private void onSubmitClicked() {

        showLoading();

        if (adHelper.isSignedIn()) {
            adHelper.signOut();

            adHelper = AdHelper.newInstance(activity);
            if (adHelper != null) {
                adHelper.signIn(requestCode);
            }
        } else {
            adHelper = AdHelper.newInstance(activity);
            if (adHelper != null) {
                adHelper.signIn(requestCode);
            }
        }

        // Reported on every submit tap, whether or not signIn was reached.
        Reporter.reportSourceEvent(String.valueOf(itemId), 7, "1", "2", AppConfig.xorDecode(new byte[0], new byte[]{}));
    }

    public interface OptionListener {
        void onOptionSelected(int optionIndex);
    }

    /**
     * Receives the option codes from notifyOption; it may stay null.
     */
    public OptionListener listener;

    public void setListener(OptionListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing for a missing or finishing activity, and init still goes on to fill the views.
     */
    public void showPopup() {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // In landscape, modes 11 and 12 sit at the bottom with an x offset of three fifths of the
        // screen. With a screen width of 1080, the offset is 216*3=648 and getPopupWidth gives
        // 432, so the window ends at the right edge.
        if (mode == 11 || mode == 12) {
            if (this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 横屏
                int popupWidth = DensityUtil.getScreenWidth() / 5;

                showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, popupWidth * 3, 0);

            } else {
                // 竖屏
                showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        } else {
            // All other modes are centered over the decor view.
            showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Dismisses a LoadingDialog only when it is non-null and showing; it does not touch
     * loadingDialog, which is a LoadingPopup.
     */
    public void dismissDialog(LoadingDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

    }

    /**
     * Returns a LayoutParams constant rather than pixels, which setHeight accepts: MATCH_PARENT in
     * landscape and WRAP_CONTENT in portrait.
     */
    public int getPopupHeight() {
        int popupHeight = 0;
        if (this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            popupHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            // 竖屏
            popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        return popupHeight;
    }

    /**
     * Landscape width is two fifths of the screen, with the division done first in integers:
     * 1080/5*2 gives 432. Portrait uses the full width from DeviceInfo2.
     */
    public int getPopupWidth() {
        int popupWidth = 0;
        if (this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            popupWidth = DensityUtil.getScreenWidth() / 5 * 2;
        } else {
            // 竖屏
            popupWidth = DeviceInfo2.getScreenWidth(this.activity);
        }

        return popupWidth;
    }

    /**
     * Called by init only for modes 1 to 3; the span opens FeedbackActivity with an empty string
     * and 0.
     */
    public void setupPolicyLink() {
        String baseText = AppConfig.getInstance().getValueByIndex(1910);
        String linkText = AppConfig.getInstance().getValueByIndex(1913);

        termsText.setText(baseText + "  ");

        SpannableString termsSpan = new SpannableString(linkText);
        termsSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                FeedbackActivity.startMyActivity(activity, "", 0);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getSharedContext().getResources().getColor(R.color.aFy));
            }
        }, 0, termsSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        termsText.append(termsSpan);
        // 必须加这行代码，使点击事件生效
        termsText.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Entry point for the sign-in result intent. It hides the loading popup opened by
     * onSubmitClicked, then either starts the backend login, refuses an email found by
     * MembershipUtils.isInList, or reports failure.
     */
    public void onGoogleSignInResult(Intent data) {

        hideLoadingDialog();

        GoogleSignInAccount account = this.adHelper.getSignedInAccount(data);

        // login to backend service
        if (account != null) {
            try {
                // Any exception from the list check or from starting the login is reported with
                // its message and shown as a toast.
                if (!MembershipUtils.isInList(account.getEmail())) {

                    signInWithGoogle(account);
                    Reporter.reportShareEvent("1", "1", "");

                } else {
                    ToastUtils.show(AppConfig.getInstance().getValueByIndex(2018));
                }

            } catch (Exception e) {
                Reporter.reportTypeTextEvent(2, "0", "", "");

                Reporter.reportShareEvent("1", "2", e.getMessage());

                ToastUtils.show(e.getMessage());
            }

        } else {
            // When no account can be read from data, only the same type-text report as in the
            // catch block is sent.
            Reporter.reportTypeTextEvent(2, "0", "", "");
        }
    }

}
