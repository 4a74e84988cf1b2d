/*
 * A full-screen dialog that fills its texts, button and image from a static D3Bean and reports
 * both its display and each click through Reporter. The constructor stores the bean in sharedData
 * and copies its status and A1 value into status and itemId. initViews then picks texts by
 * isSubscribed, by whether the package named by itemId is installed, and, for unsubscribed users,
 * by source and period. The action button passes the bean's values to AppUtils.shareToApp. Status
 * 2 decides whether the close area appears or a clickable contact line is shown instead.
 */
package com.draviria.telesim.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.data.bean.AppConfigResponse;
import com.draviria.telesim.ui.activity.FeedbackActivity;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.Locale;

import t.u.a.i.dialogs.BaseDialog;
import app.util.AppConfig;
import app.util.AppUtils;
import app.util.PackageUtils;
import app.util.Reporter;
import app.util.StorageHelper;

public class StatusDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    /**
     * Static, so all instances read one bean; constructing another dialog or calling setSharedData
     * changes what an open dialog reads.
     */
    public static AppConfigResponse.DataBean.D3Bean sharedData;

    @BindView(R.id.dfBU)
    public ImageResourceView iv_r;

    @BindView(R.id.ddcl)
    public TextView tv_des1;
    @BindView(R.id.ddBZ)
    public TextView tv_des2;
    @BindView(R.id.dATL)
    public TextView btn_go;
    @BindView(R.id.detd)
    public RelativeLayout rl_close;
    @BindView(R.id.dCEm)
    public TextView tv_p_contact_us;

    /**
     * Kept so the contact link's click handler can reach the constructor's context through
     * contextOf.
     */
    public Context context2;

    /**
     * These defaults are overwritten by the constructor arguments.
     */
    public String source = "0";
    public String period = "";
    public String channel = "1";
    public String itemId = "";

    /**
     * Only mode 1 fills the views and acts on the action button; initViews reports whatever the
     * mode.
     */
    public int mode = 1;
    /**
     * Copied from the bean in loadStatus. A value of 2 shows the close area and makes the action
     * button dismiss after acting; any other value hides the close area and shows the contact
     * line.
     */
    public int status = 0;

    public boolean isSubscribed;
    public OnCloseListener closeListener;

    public StatusDialog(@NonNull Context context, String source, String period, String channel,
                        boolean isSubscribed, AppConfigResponse.DataBean.D3Bean data) {
        super(context, R.style.NoBackGroundDialog);

        context2 = context;
        this.source = source;
        this.period = period;
        this.channel = channel;
        this.isSubscribed = isSubscribed;
        sharedData = data;

        // Runs only here, so status and itemId reflect the bean passed to the constructor, not one
        // set later through setSharedData.
        loadStatus();
    }

    public static Context contextOf(StatusDialog dialog) { return dialog.context2; }

    private void submitAction() {
        // The action type string depends only on isSubscribed.
        String actionType = isSubscribed ? AppConfig.xorDecode(new byte[]{3}, new byte[]{50, 74}) : AppConfig.xorDecode(new byte[]{16}, new byte[]{});
        AppUtils.shareToApp(context, sharedData.getL3(), sharedData.getA1(),
                period, source, actionType);

        if (status == 2) {
            dismiss();
        }
    }

    private void loadStatus() {
        if (StatusDialog.sharedData != null) {
            this.status = sharedData.getStatus();
            this.itemId = sharedData.getA1();
        }
    }

    /**
     * Replaces the bean for every instance, while status and itemId of existing dialogs keep the
     * values loadStatus set.
     */
    public static void setSharedData(AppConfigResponse.DataBean.D3Bean data) {
        sharedData = data;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // StorageHelper.enabledFlagA is cleared on every dismiss, whether it comes from the close
        // area or from a status-2 action.
        StorageHelper.enabledFlagA = false;
    }

    @Override
    public void initViews() {
        if (mode == 1) {
            if (isSubscribed) {
                tv_des1.setText(sharedData.getT1());
                if (PackageUtils.isPackageInstalled(context, itemId)) {
                    btn_go.setText(sharedData.getB2());
                    tv_des2.setText(sharedData.getT3());
                } else {
                    btn_go.setText(sharedData.getB1());
                    tv_des2.setText(sharedData.getT2());
                }
                iv_r.setMyImageDrawable(210);
                btn_go.setTextColor(context.getResources().getColor(R.color.aDP));
                btn_go.setBackgroundResource(R.drawable.j20onerous_bounce);
            } else {
                // Unsubscribed users from source 2 whose period contains "year" or "quarter", e.g.
                // "year_pro", get the T1 text and T2 or T3 text; everyone else unsubscribed gets
                // T4 and T5. All unsubscribed users get B3 on the button.
                if (TextUtils.equals(source,"2")
                        && (period.contains("year")
                            || period.contains("quarter"))) {
                    tv_des1.setText(sharedData.getT1());
                    if (PackageUtils.isPackageInstalled(context, itemId)) {
                        tv_des2.setText(sharedData.getT3());
                    } else {
                        tv_des2.setText(sharedData.getT2());
                    }
                } else {
                    tv_des1.setText(sharedData.getT4());
                    tv_des2.setText(sharedData.getT5());
                }
                btn_go.setText(sharedData.getB3());
                iv_r.setMyImageDrawable(208);
                btn_go.setTextColor(context.getResources().getColor(R.color.aDB));
                btn_go.setBackgroundResource(R.drawable.c4epigram_events);
            }

            if (status == 2) {
                rl_close.setVisibility(View.VISIBLE);
            } else {
                rl_close.setVisibility(View.GONE);
                tv_p_contact_us.setVisibility(View.VISIBLE);
                setupContactText();
            }
        }

        // Sent every time initViews runs, including when mode is not 1.
        Reporter.reportFiveFieldsWithKey(String.valueOf(status), source,
                period, itemId, channel);
    }

    @OnClick({R.id.dATL, R.id.detd})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.dATL:
                if (mode == 1) {
                    String text = String.valueOf(status);
                    // The click is reported before the null check, so a missing bean still records
                    // the click but triggers no action.
                    Reporter.reportSixFields(text, "1",
                            source, period, itemId, channel);
                    if (sharedData == null) {
                        return;
                    }
                    submitAction();
                }
                break;
            case R.id.detd:
                // The close click is reported first, then the dialog is dismissed, then the
                // listener is told.
                Reporter.reportSixFields("2",
                        "2",
                        source, period, itemId,channel);
                dismiss();
                if (closeListener != null) {
                    closeListener.onClose();
                }
                break;
        }
    }

    /**
     * Shows the first configured string and two spaces, then appends the second string, lowercased
     * with Locale.ROOT, as a link coloured aFy that opens FeedbackActivity. LinkMovementMethod is
     * what lets the span receive taps.
     */
    public void setupContactText() {
        // 组装联系我们文本
        String str1 = AppConfig.getInstance().getValueByIndex(1910);
        String str2 = AppConfig.getInstance().getValueByIndex(1913).toLowerCase(Locale.ROOT);
        tv_p_contact_us.setText(str1 + "  ");
        SpannableString span = new SpannableString(str2);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                FeedbackActivity.startMyActivity(StatusDialog.contextOf(StatusDialog.this), "", 0);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getSharedContext().getResources().getColor(R.color.aFy));
            }
        }, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_p_contact_us.append(span);
        tv_p_contact_us.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getLayoutId() {
        return R.layout.j19privacy_rigged;
    }

    public void setOnCloseListener(OnCloseListener l) {
        closeListener = l;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        // With outside touches off and onKey returning true for every key, including Back, neither
        // a tap outside nor a key press closes the dialog.
        setOnKeyListener(this);
    }

    @Override
    public void show() {
        // Skips showing while the hosting activity is finishing; context has to be an Activity for
        // this cast to succeed.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        // The size is applied after super.show(), stretching the window to fill the screen.
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    public interface OnCloseListener {
        void onClose();
    }
}
