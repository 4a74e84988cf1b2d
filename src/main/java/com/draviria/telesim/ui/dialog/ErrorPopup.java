/*
 * Shows a full-screen popup at the bottom centre of an activity's window as soon as it is
 * constructed, with a title, a message and an action text. The constructor stores the three texts
 * and then calls showPopup. showPopup inflates the layout, binds the annotated fields through
 * ButterKnife, shows the window and only then fills the text views. Tapping the icon or the
 * container view dismisses it.
 */
package com.draviria.telesim.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public class ErrorPopup extends PopupWindow {

    @BindView(R.id.dAbB)
    public LinearLayout container;
    @BindView(R.id.dehl)
    public ImageResourceView iconView;
    @BindView(R.id.dfeK)
    public TextView titleView;
    @BindView(R.id.dbwj)
    public TextView messageView;
    @BindView(R.id.dapQ)
    public TextView actionView;
    public Activity activity;
    public ErrorPopupListener listener;
    public String title;
    public String message;
    public String action;

    /**
     * Passing -1 for both sizes means MATCH_PARENT. The texts must be assigned before showPopup is
     * called, because it reads them.
     */
    public ErrorPopup(Activity activity, String title, String message, String action) {
        super(-1, -1);
        this.title = title;
        this.message = message;
        this.action = action;
        this.activity = activity;
        showPopup(activity);
    }

    private void showPopup(Activity activity) {
        // With a null activity nothing is inflated or shown, and the bound view fields stay null.
        if (activity != null) {
            View container = LayoutInflater.from(activity).inflate(R.layout.f6type_error, null, false);
            // Fills the @BindView fields from the inflated layout; the text and click setup below
            // depends on those fields.
            ButterKnife.bind(this, container);
            setContentView(container);
            setTouchable(true);
            setOutsideTouchable(true);
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            titleView.setText(title);
            messageView.setText(message);
            actionView.setText(action);

            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            this.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }

    public void setListener(ErrorPopupListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface ErrorPopupListener {
        void onSelect(int item);
    }
}
