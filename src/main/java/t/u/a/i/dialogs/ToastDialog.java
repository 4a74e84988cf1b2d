/*
 * A toast-like dialog pinned near the bottom of the screen that shows a formatted price message
 * and two tap targets. A timer started in the constructor closes it about five seconds later. The
 * window lets touches pass through to the activity behind and does not dim it. The tap targets and
 * the timer close it through dismissSafely, which needs a live Activity context. The back key
 * closes it directly, and show reports events through Reporter each time the dialog actually
 * appears.
 */
package t.u.a.i.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.activity.SearchActivity;
import com.draviria.telesim.ui.widget.ImageResourceView;

import app.util.AppConfig;
import app.util.Reporter;
import app.util.StorageHelper;
import app.util.TextFormatter;

public class ToastDialog extends Dialog {
    public static final int DURATION_LONG = 5000;
    public static final int DURATION_SHORT = 1500;
    /**
     * Created on the constructing thread, so the constructor must run on a thread with a Looper,
     * normally the main thread. The delayed auto-dismiss is posted to it.
     */
    public Handler handler;
    public Context mContext;

    public ToastDialog(@NonNull Context context) {
        super(context, R.style.XToastDialogStyle);
        this.handler = new Handler();
        this.mContext = context;
        Window window = getWindow();
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // FLAG_NOT_TOUCH_MODAL lets outside touches reach the window behind.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM;
        wl.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // A fraction of the screen height: 0.09 of a 2000-pixel tall screen puts the dialog 180
        // pixels above the bottom.
        wl.verticalMargin = 0.09f;
        window.setBackgroundDrawableResource(R.color.abe);
        // Zero dim keeps the activity behind fully visible.
        window.setDimAmount(0.0f);
        window.setAttributes(wl);
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                // Returning false after dismissing still lets default back handling run.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Reporter.reportPairEvent("1", "2");
                    d.dismiss();
                    return false;
                }
                return false;
            }
        });
        setContentView(R.layout.k23sublimer_interval);
        ((TextView) findViewById(R.id.dBph)).setText(TextFormatter.format(AppConfig.getInstance().getValueByIndex(1244), StorageHelper.subPrice));
        ((ImageResourceView) findViewById(R.id.dcMK)).setMyImageDrawable(82);
        ImageResourceView flagView = (ImageResourceView) findViewById(R.id.daQC);
        flagView.setMyImageDrawable(83);
        // A tap on flagView reports two events and closes the dialog without navigating anywhere.
        flagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Reporter.reportPairEvent("1", "2");
                Reporter.reportTwoInts(2, 31);
                dismissSafely();
            }
        });
        // This tap reports, closes the dialog and then opens SearchActivity with the constructor's
        // context and 27.
        findViewById(R.id.dAFV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Reporter.reportPairEvent("1", "1");
                Reporter.reportTwoInts(28, 31);
                dismissSafely();
                SearchActivity.startActivity(context, 27);
            }
        });
        // The runnable checks isShowing, so a dialog that has already closed is left alone.
        // Dismissing does not remove the runnable.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ToastDialog.this.isShowing()) {
                    dismissSafely();
                }
            }
        }, 5000L);
    }

    // Dismisses only while the owning activity is neither finishing nor destroyed.
    private void dismissSafely() {
        Context context = this.mContext;
        // With a non-Activity context this path never dismisses.
        if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            Context current = this.mContext;
            if (current == null || !((Activity) current).isDestroyed()) {
                dismiss();
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        // Same guard as LoadingDialog.show. The Reporter calls run only when the dialog really
        // shows.
        if (!(this.mContext instanceof Activity) || ((Activity) this.mContext).isFinishing()) {
            return;
        }
        super.show();
        Reporter.reportTextOnly("1");
        Reporter.reportIntOnlyCode(31);
    }
}
