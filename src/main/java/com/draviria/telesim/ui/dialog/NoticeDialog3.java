/*
 * Shows a full-width notice with an optional header, a title, an underlined action text and an
 * optional message, and sends the two outcomes to a ConfirmListener. Tapping the action text calls
 * onConfirm, tapping the view with id 2131362170 calls onCancel, and each closes the dialog only
 * when a listener exists. enableToggle swaps the action's click for an icon that flips a saved
 * boolean. A non-empty trackingId turns on reports when the dialog shows and when onCancel is
 * sent.
 */
package com.draviria.telesim.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

import t.u.a.i.dialogs.BaseDialog;
import app.util.Reporter;
import app.util.EncodedStringTable;
import app.util.DefaultPrefs;
import app.util.DeviceInfo2;
import app.util.ResourceUtils;

public class NoticeDialog3 extends BaseDialog {
    public String title = "";
    public ConfirmListener listener;
    public String actionText = "";
    public String header = "";
    public String trackingId = "";
    /**
     * Current toggle state, written under EncodedStringTable.noticeCheckedKey on every tap; each
     * new dialog starts with false.
     */
    public boolean checked = false;

    @BindView(R.id.dAQP)
    public TextView titleView;
    @BindView(R.id.dBFH)
    public TextView actionView;
    @BindView(R.id.ddOY)
    public RelativeLayout rootLayout;
    @BindView(R.id.dDVP)
    public TextView headerView;
    @BindView(R.id.ddnj)
    public TextView messageView;
    @BindView(R.id.dbjH)
    public ImageResourceView toggleIcon;

    public NoticeDialog3(Context context, String header, String title, String action, ConfirmListener listener) {
        super(context, R.style.NoBackGroundDialog);

        this.header = header;
        this.title = title;
        actionText = action;
        this.listener = listener;
    }

    /**
     * The only constructor that sets trackingId, which is what turns on reporting.
     */
    public NoticeDialog3(Context context, String trackingId, String header, String title, String action, ConfirmListener listener) {
        super(context, R.style.NoBackGroundDialog);

        this.trackingId = trackingId;
        this.header = header;
        this.title = title;
        actionText = action;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a15placement_expand;
    }

    @Override
    public void initViews() {
        toggleIcon.setMyImageDrawable(73);

        // An empty header hides its view; setText still runs but has no visible effect.
        if (TextUtils.isEmpty(header)) {
            headerView.setVisibility(View.GONE);
        }
        headerView.setText(header);
        // Titles longer than 20 characters shrink both the title and the action to size 12: a
        // 25-character title gets 12, while a 20-character or empty title gets 16.
        if (!TextUtils.isEmpty(title) && title.length() > 20) {
            titleView.setTextSize(12);
            actionView.setTextSize(12);
        } else {
            titleView.setTextSize(16);
            actionView.setTextSize(16);
        }
        titleView.setText(title);

        actionView.setText(actionText);
        actionView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        rootLayout.setBackgroundColor(ResourceUtils.getColor(R.color.abe));
        actionView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Without a listener the tap is ignored and the dialog stays open.
                if (listener != null) {
                    listener.onConfirm();
                    dismiss();
                }
            }
        });
    }

    /**
     * Reports trackingId with "1" when it is set, then calls onCancel and closes the dialog; with
     * no listener nothing happens, not even the report.
     */
    @OnClick(2131362170)
    public void onConfirmClick() {
        if (listener != null) {
            if (!TextUtils.isEmpty(trackingId)) {
                Reporter.reportNamePair(trackingId, "1");
            }
            listener.onCancel();
            dismiss();
        }
    }

    /**
     * The null checks let this method and setTitleBackground run before the views are bound.
     */
    public void hideAction() {
        if (actionView != null) {
            actionView.setVisibility(View.GONE);
        }
    }

    public void setTitleBackground(Drawable drawable) {
        if (titleView != null) {
            titleView.setBackground(drawable);
        }
    }

    /**
     * Must run after the views are bound, since it has no null checks. It removes the action
     * text's click listener, so onConfirm can no longer be triggered from that text.
     */
    public void enableToggle() {
        actionView.setOnClickListener(null);
        toggleIcon.setVisibility(View.VISIBLE);
        toggleIcon.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Each tap flips the state, switches the icon between drawable 60 when checked and
                // 73 when unchecked, the one initViews starts with, and saves the new value at
                // once.
                checked = !checked;
                if (checked) {
                    toggleIcon.setMyImageDrawable(60);
                } else {
                    toggleIcon.setMyImageDrawable(73);
                }
                DefaultPrefs.putBoolean3(context, EncodedStringTable.noticeCheckedKey, checked);
            }
        });
    }

    /**
     * This method and showTextMessage both make the message view visible before setting its text;
     * they differ only in taking styled or plain text.
     */
    public void showSpannableMessage(SpannableString msg) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(msg);
    }

    public void showTextMessage(String msg) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return;
        }
        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Takes the full screen width, and the height follows the content.
        lp.width = DeviceInfo2.getScreenWidth(context); // 屏幕宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        // The show is reported only for a non-empty trackingId.
        if (!TextUtils.isEmpty(trackingId)) {
            Reporter.reportTextSingle(trackingId);
        }
    }

    public interface ConfirmListener {
        void onConfirm();
        void onCancel();
    }
}
