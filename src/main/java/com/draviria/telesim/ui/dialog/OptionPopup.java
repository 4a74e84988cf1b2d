/*
 * A full-screen popup with a dimmed backdrop and two buttons at the bottom, built and shown by the
 * constructor over the activity's decor view. A tap on confirm, cancel or the backdrop closes it;
 * only confirm calls the listener. The listener is read at tap time, so it may be set after
 * construction.
 */
package com.draviria.telesim.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.util.AppConfig;

/**
 * Bottom confirmation for removing one row from the watch history (type 1) or the favourites
 * (type 2). The constructor shows it; confirm calls the listener, both buttons close it.
 */
public class OptionPopup implements View.OnClickListener {
    public Context context;
    public int type;
    public OptionListener listener;
    public PopupWindow popupWindow;
    public TextView confirmView;
    public TextView cancelView;

    public OptionPopup(Context context, int type) {
        this.context = context;
        this.type = type;
        // Without a live activity nothing is built or shown, and popupWindow and both buttons stay
        // null; onClick handles that case.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setGravity(Gravity.BOTTOM);
        // 0x80000000 is black at alpha 0x80, about half opacity, which dims the screen behind the
        // buttons.
        contentView.setBackgroundColor(0x80000000);
        // The backdrop shares the click handler, so a tap outside the buttons closes the popup
        // without calling the listener.
        contentView.setOnClickListener(this);

        confirmView = newButton(context, context.getString(android.R.string.ok));
        confirmView.setOnClickListener(this);
        cancelView = newButton(context, AppConfig.getInstance().getValueByIndex(589));
        cancelView.setOnClickListener(this);
        contentView.addView(confirmView);
        contentView.addView(cancelView);

        // The final true makes the popup focusable, so it takes key events such as back while it
        // is shown.
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /** A full-width white row with the text centred, as this popup's buttons and UpdatePopup's rows show. */
    static TextView newButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundColor(Color.WHITE);
        // 16dp of padding, truncated to pixels: 16 at density 1 and 48 at density 3.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return button;
    }

    public void setListener(OptionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (v == confirmView && listener != null) {
            listener.onClick();
        }
    }

    public interface OptionListener {
        void onClick();
    }
}
