/*
 * A title-less dialog, built in code, that shows a price string above an OK button and does not
 * close on outside taps. The OK tap closes it and then calls onConfirm if a listener was given.
 * show sizes and centres the window after it appears.
 */
package com.draviria.telesim.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draviria.telesim.R;

import app.util.DeviceInfo2;

/**
 * Launch notice of the current invite discount: shows its price with one button that closes the
 * dialog and tells the listener, which may be null.
 */
public class ExitDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public String price;
    public ExitListener listener;

    public TextView priceView;
    public TextView confirmView;

    public ExitDialog(Context context, String price, ExitListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.context = context;
        this.price = price;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);

        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);
        // 16dp converted to pixels and truncated; at a density of 2.625 this is 42 pixels.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        priceView = new TextView(context);
        priceView.setText(price);
        priceView.setGravity(Gravity.CENTER);
        priceView.setPadding(padding, padding, padding, padding);
        confirmView = new TextView(context);
        confirmView.setText(android.R.string.ok);
        confirmView.setGravity(Gravity.CENTER);
        confirmView.setPadding(padding, padding, padding, padding);
        confirmView.setOnClickListener(this);
        contentView.addView(priceView);
        contentView.addView(confirmView);
        setContentView(contentView);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, whether or not a listener is set.
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    public void show() {
        // Adding a window for a finishing activity can fail with a bad-token error, so the call is
        // skipped and the dialog stays hidden.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is four fifths of the screen, with the division done first: a 1080-pixel screen
        // gives 1080 / 5 * 4 = 864, and any remainder is dropped. The attributes are set after
        // super.show so they apply to the window now showing.
        lp.width = DeviceInfo2.getScreenWidth(context) / 5 * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    public interface ExitListener {
        void onConfirm();
    }
}
