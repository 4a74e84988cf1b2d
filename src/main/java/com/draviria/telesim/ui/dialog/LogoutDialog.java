/*
 * A title-less dialog, built in code, that lists an optional title, a subtitle hidden until
 * showSubtitle gives it text, and three tappable rows for positive, neutral and negative choices.
 * A tap on any row closes the dialog and then tells the listener which row was chosen. Outside
 * taps do not close it, and show sizes and centres the window once it is shown.
 */
package com.draviria.telesim.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draviria.telesim.R;

import app.util.DeviceInfo2;

/**
 * Picks the account a purchase goes to: the bound brand account (positive), the signed-in account
 * (neutral), or neither (negative). Each choice closes the dialog.
 */
public class LogoutDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public LogoutListener listener;

    public TextView titleView;
    public TextView subtitleView;
    public TextView positiveView;
    public TextView neutralView;
    public TextView negativeView;

    public LogoutDialog(Context context, String title, String positiveText, String neutralText, String negativeText, LogoutListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.context = context;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);

        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);
        // Rows are added in this order, so a visible subtitle sits between the title and the three
        // choices.
        titleView = newRow(context, title);
        subtitleView = newRow(context, "");
        subtitleView.setVisibility(View.GONE);
        positiveView = newRow(context, positiveText);
        neutralView = newRow(context, neutralText);
        negativeView = newRow(context, negativeText);
        // An empty or null title removes its row from the layout instead of leaving a blank,
        // padded gap.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        }
        positiveView.setOnClickListener(this);
        neutralView.setOnClickListener(this);
        negativeView.setOnClickListener(this);
        contentView.addView(titleView);
        contentView.addView(subtitleView);
        contentView.addView(positiveView);
        contentView.addView(neutralView);
        contentView.addView(negativeView);
        setContentView(contentView);
    }

    /**
     * Each row gets 12dp of padding on every side, converted to pixels and truncated; at density 3
     * this is 36 pixels.
     */
    private TextView newRow(Context context, String text) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        return row;
    }

    /**
     * Can be called before or after show; null or empty text hides the subtitle again.
     */
    public void showSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The dialog closes on every tap, even when there is no listener.
        dismiss();
        if (listener == null) {
            return;
        }
        // Only the three choice rows have this click listener, so the last branch is always the
        // negative row.
        if (v == positiveView) {
            listener.onPositive();
        } else if (v == neutralView) {
            listener.onNeutral();
        } else {
            listener.onNegative();
        }
    }

    @Override
    public void show() {
        // Skipped for a finishing activity, where adding a window can fail. Otherwise the width is
        // four fifths of the screen, divided first: 1000 / 5 * 4 = 800.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DeviceInfo2.getScreenWidth(context) / 5 * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    public interface LogoutListener {
        void onPositive();

        void onNegative();

        void onNeutral();
    }
}
