/*
 * A full-screen popup with a dimmed backdrop, built and shown by the constructor. At the bottom it
 * stacks a title row, an optional time row, and action and cancel buttons. A tap on the action
 * button calls onDownload, a tap on cancel or the backdrop calls onCancel, and each tap closes the
 * popup first.
 */
package com.draviria.telesim.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.util.AppConfig;
import app.util.DateUtils;

/**
 * Bottom popup for a match row: its title, and its start time unless it is live, with an action
 * and a cancel button. The constructor shows it; each button calls the listener and closes it.
 */
public class UpdatePopup implements View.OnClickListener {
    public Context context;
    public UpdateListener listener;
    public PopupWindow popupWindow;
    public TextView actionView;
    public TextView cancelView;

    public UpdatePopup(Context context, String title, long startTime, long endTime, boolean isLive) {
        this.context = context;
        // Without a live activity nothing is shown and both buttons stay null.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setGravity(Gravity.BOTTOM);
        contentView.setBackgroundColor(0x80000000);
        contentView.setOnClickListener(this);

        contentView.addView(OptionPopup.newButton(context, title));
        // Live items get no time row. Otherwise startTime is shown as a date and a time, and the
        // end time is added only when it is later: if endTime equals startTime, the row shows just
        // the start.
        if (!isLive) {
            String time = DateUtils.formatDate(startTime) + " " + DateUtils.formatTime(startTime);
            if (endTime > startTime) {
                time += "-" + DateUtils.formatTime(endTime);
            }
            contentView.addView(OptionPopup.newButton(context, time));
        }
        actionView = OptionPopup.newButton(context, context.getString(android.R.string.ok));
        actionView.setOnClickListener(this);
        cancelView = OptionPopup.newButton(context, AppConfig.getInstance().getValueByIndex(589));
        cancelView.setOnClickListener(this);
        contentView.addView(actionView);
        contentView.addView(cancelView);

        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // With no listener, the tap still closes the popup.
        if (listener == null) {
            return;
        }
        // Any view other than the action button, including the backdrop, counts as cancel.
        if (v == actionView) {
            listener.onDownload();
        } else {
            listener.onCancel();
        }
    }

    public interface UpdateListener {
        void onDownload();

        void onCancel();
    }
}
