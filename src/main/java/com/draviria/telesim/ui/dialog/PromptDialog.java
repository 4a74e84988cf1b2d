/*
 * A centered dialog at four fifths of the screen width that ignores outside touches and keys. It
 * shows a formatted message, a confirm view carrying the detail text, a user id line and a link to
 * SearchActivity. For signed-out users in an enabled mode without an active reward, it also shows
 * a quota line and a hint. onActionClick maps each control to a PromptListener call, a report
 * tagged with pageId, and dismiss. updateMessage swaps the texts after binding.
 */
package com.draviria.telesim.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.activity.SearchActivity;

import t.u.a.i.dialogs.BaseDialog;
import app.util.AppConfig;
import app.util.DefaultPrefs;
import app.util.DeviceInfo2;
import app.util.EncodedStringTable;
import app.util.MembershipUtils;
import app.util.Reporter;
import app.util.ResourceUtils;
import app.util.SyncUtils;
import app.util.TextFormatter;

public class PromptDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.dcGy)
    public TextView hintView;
    @BindView(R.id.dclL)
    public TextView messageView;
    @BindView(R.id.dctl)
    public TextView confirmView;
    @BindView(R.id.dcIk)
    public TextView userView;
    @BindView(R.id.dCHx)
    public TextView timeLeftView;
    @BindView(R.id.dDEf)
    public TextView linkView;

    public String message;
    public String detail;
    public PromptListener callback;
    public PromptListener listener;

    public Context context8;
    /**
     * Set only when both message and detail arrive empty. show reports "0" while message still
     * equals it and "1" otherwise.
     */
    public String placeholder = "";
    /**
     * Sent with every report from this dialog.
     */
    public int pageId = 34;


    public PromptDialog(Context context, String message,
                        String detailMessage, PromptListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.context8 = context;
        this.message = message;
        this.detail = detailMessage;
        this.listener = listener;

        // With both texts empty, both take config entry 1969, so refreshMessages shows the confirm
        // view with that text.
        if (TextUtils.isEmpty(message) && TextUtils.isEmpty(detail)) {
            placeholder = AppConfig.getInstance().getValueByIndex(1969);
            detail = placeholder;
            this.message = placeholder;
        }
    }

    @OnClick({R.id.dctl, R.id.dcIk, R.id.dCHx, R.id.dDEf, R.id.dEjL})
    public void onActionClick(View view) {
        switch (view.getId()) {
            case R.id.dctl:
                if (listener != null) {
                    listener.onConfirm();
                }
                // Reports 27 when message matches the decoded value and 4 otherwise.
                int eventId =
                        TextUtils.equals(AppConfig.xorDecode(new byte[]{}, new byte[]{}), message)
                                ? 27
                                : 4;
                Reporter.reportTwoInts(eventId, pageId);

                // Then, we close dialog
                dismiss();
                break;
            case R.id.dDEf:
                SearchActivity.startActivity(context, 0x36);
                Reporter.reportTwoInts(24, pageId);
                dismiss();
                break;
            // The quota line doubles as a button: onChoice(2), reported with status flag 13.
            case R.id.dCHx:
                if (listener != null) {
                    listener.onChoice(2);
                }
                Reporter.reportStatusFlag(13);
                dismiss();
                break;
            // The close view and the user line share one outcome, onChoice(1). Here the report is
            // sent before the listener call, the reverse of the confirm order.
            case R.id.dEjL:
            case R.id.dcIk:
                Reporter.reportTwoInts(2, pageId);
                if (listener != null) {
                    listener.onChoice(1);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void initViews() {
        linkView.setText(AppConfig.getInstance().getValueByIndex(1863));
        linkView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        linkView.getPaint().setAntiAlias(true);
        String messageFormat = AppConfig.getInstance().getValueByIndex(1722);
        // Sets the message even when it is empty; refreshMessages then repeats this with the same
        // format only for a non-empty message.
        messageView.setText(TextFormatter.format(messageFormat, message));
        String userFormat = AppConfig.getInstance().getValueByIndex(1724);
        userView.setText(TextFormatter.format(userFormat, MembershipUtils.getUserId()));
        // First time call showing
        refreshMessages();

        // The quota line and hint stay at their layout visibility unless all three conditions
        // hold.
        boolean visible = !SyncUtils.hasLoggedInUser() &&
                MembershipUtils.isModeEnabled() && !MembershipUtils.isRewardActive();
        if (visible) {
            timeLeftView.setVisibility(View.VISIBLE);
            hintView.setVisibility(View.VISIBLE);
            String timeLimitString = AppConfig.getInstance().getValueByIndex(1812);
            // Extra quota is divided by 60 in integer math, so 150 gives 2.
            timeLeftView.setText(TextFormatter.format(timeLimitString, MembershipUtils.getExtraQuota() / 60));

            String hint = AppConfig.getInstance().getValueByIndex(1802);
            hintView.setText(hint);
            Reporter.reportCodeOnly(13);
        }
    }

    /**
     * An empty message hides the confirm view. Otherwise the confirm view shows detail and the
     * message is reformatted.
     */
    private void refreshMessages() {
        if (!TextUtils.isEmpty(message)) {
            confirmView.setText(detail);
            confirmView.setVisibility(View.VISIBLE);
            String splainCheck = AppConfig.getInstance().getValueByIndex(1722);
            messageView.setText(TextFormatter.format(splainCheck, message));
        } else {
            confirmView.setVisibility(View.GONE);
        }
    }

    /**
     * Touches bound views, so it must be called after initViews.
     */
    public void updateMessage(String message, String detail) {
        this.message = message;
        this.detail = detail;
        refreshMessages();
    }

    @Override
    public int getLayoutId() {
        return R.layout.o6final_shrink;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, so every instance ignores outside touches, and onKey consumes all keys.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing())
            return;
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Divides before multiplying, in integers: a width of 1082 gives 216 * 4 = 864.
        layoutParams.width = DeviceInfo2.getScreenWidth(context) / 5 * 4;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setGravity(Gravity.CENTER);

        Reporter.reportActionCode(pageId,
                TextUtils.equals(message, placeholder) ? "0" : "1");

        // Written on every show, not just the first.
        DefaultPrefs.putBoolean3(ResourceUtils.getContext(), EncodedStringTable.promptShownKey, true);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return true;
    }

    public interface PromptListener {
        void onConfirm();

        void onChoice(int choice);
    }
}
