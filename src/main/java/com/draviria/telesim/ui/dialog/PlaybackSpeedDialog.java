/*
 * Offers a full-screen, right-docked picker of five playback speeds: 0.75, 1, 1.25, 1.5 and 2. The
 * caller passes the current speed and a listener. initViews first resets all five labels to the
 * plain style, then highlights the one equal to the current speed. It then attaches click handlers
 * that report the chosen value through notifySpeed and dismiss. Tapping outsideLayout dismisses
 * without reporting anything.
 */
package com.draviria.telesim.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.draviria.telesim.R;

import app.util.AppConfig;
import app.util.DeviceInfo2;
import app.util.ResourceUtils;
import t.u.a.i.dialogs.BaseDialog;

public class PlaybackSpeedDialog extends BaseDialog {


    /**
     * Read only by initViews for highlighting; choosing a speed does not update it.
     */
    public float speed;

    public OnSpeedSelectedListener listener;

    public PlaybackSpeedDialog(@NonNull Context context, float currentSpeed, OnSpeedSelectedListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.speed = currentSpeed;
        this.listener = listener;
    }

    /**
     * A null listener is allowed, and in that case a selection only closes the dialog.
     */
    private void notifySpeed(float speed) {
        if (listener != null) {
            listener.onSpeedSelected(speed);
        }
    }

    @Override
    public void initViews() {

        // Every label gets the normal colour and typeface first, so after the checks below only
        // the matched one stands out.
        speed1xText.setTextColor(context.getResources().getColor(R.color.aDB));
        speed1xText.setText(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        speed1xText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        speed2xText.setTextColor(context.getResources().getColor(R.color.aDB));
        speed2xText.setText(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        speed2xText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        speed15xText.setTextColor(context.getResources().getColor(R.color.aDB));
        speed15xText.setText(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        speed15xText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        speed125xText.setTextColor(context.getResources().getColor(R.color.aDB));
        speed125xText.setText(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        speed125xText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        speed075xText.setTextColor(context.getResources().getColor(R.color.aDB));
        speed075xText.setText(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        speed075xText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        // Exact float equality is used, so only a value equal to one of these five literals is
        // highlighted. For example, 1.1f leaves every label plain, and 1.25f or 0.75f passed as
        // the same literals do match.
        if (speed == 1.0f) {
            speed1xText.setTextColor(context.getResources().getColor(R.color.aBy));
            speed1xText.setBackground(ResourceUtils.getDrawable(R.drawable.v23name_date));
            speed1xText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (speed == 2.0f) {
            speed2xText.setTextColor(context.getResources().getColor(R.color.aBy));

            // For 2x, 1.5x and 1.25x the highlight drawable goes on the surrounding layout, while
            // for 1x and 0.75x it goes on the label itself. The same split applies to which view
            // receives clicks below.
            speed2xLayout.setBackground(ResourceUtils.getDrawable(R.drawable.v23name_date));
            speed2xText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (speed == 1.5f) {
            speed15xText.setTextColor(context.getResources().getColor(R.color.aBy));
            speed15xLayout.setBackground(ResourceUtils.getDrawable(R.drawable.v23name_date));
            speed15xText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (speed == 1.25f) {
            speed125xText.setTextColor(context.getResources().getColor(R.color.aBy));
            speed125xLayout.setBackground(ResourceUtils.getDrawable(R.drawable.v23name_date));
            speed125xText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (speed == 0.75f) {
            speed075xText.setTextColor(context.getResources().getColor(R.color.aBy));
            speed075xText.setBackground(ResourceUtils.getDrawable(R.drawable.v23name_date));
            speed075xText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        // Tapping the backdrop closes the picker without calling the listener.
        outsideLayout.setOnClickListener(v -> dismiss());

        // The listener runs before dismiss, so it is called while the dialog is still showing.
        speed2xLayout.setOnClickListener(v -> {
            notifySpeed(2.0f);
            dismiss();
        });

        speed15xLayout.setOnClickListener(v -> {
            notifySpeed(1.50f);
            dismiss();
        });

        speed125xLayout.setOnClickListener(v -> {
            notifySpeed(1.25f);
            dismiss();
        });

        // 1x and 0.75x take clicks on their TextView, because no wrapping layout is bound for
        // them.
        speed1xText.setOnClickListener(v -> {
            notifySpeed(1.0f);
            dismiss();
        });

        speed075xText.setOnClickListener(v -> {
            notifySpeed(0.75f);
            dismiss();
        });
    }

    @BindView(R.id.dCzd)
    public LinearLayout outsideLayout;

    @BindView(R.id.daUN)
    public TextView speed2xText;

    @BindView(R.id.dDOY)
    public TextView speed15xText;

    @BindView(R.id.dcbk)
    public TextView speed125xText;

    @BindView(R.id.dDKN)
    public TextView speed1xText;

    @BindView(R.id.dcar)
    public TextView speed075xText;

    @BindView(R.id.dEXr)
    public RelativeLayout speed2xLayout;

    @BindView(R.id.dAsH)
    public RelativeLayout speed15xLayout;

    @BindView(R.id.dcbw)
    public RelativeLayout speed125xLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {

        // The context must be an Activity, otherwise this cast throws. Returning early skips
        // showing over an activity that is finishing.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        // Covers the whole screen, content docked to the right edge
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DeviceInfo2.getScreenWidth(context);
        lp.height = DeviceInfo2.getScreenHeight(context);
        window.setAttributes(lp);
        window.setGravity(Gravity.RIGHT);
    }


    @Override
    public int getLayoutId() {
        return R.layout.k23display_article;
    }

    /**
     * Receives the multiplier the user picked, such as 1.25f.
     */
    public interface OnSpeedSelectedListener {

        void onSpeedSelected(float speed);
    }
}
