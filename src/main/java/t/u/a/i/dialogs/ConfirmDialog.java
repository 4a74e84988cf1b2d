/*
 * A dialog with a title, a message and one confirm button. Back presses and outside taps cannot
 * cancel it, and it has no window title. Its views are inflated and filled inside the constructor,
 * so the texts are fixed once it is built. Taps on the confirm button or on the message view go
 * through onClick to an optional ConfirmListener. show resizes the window to three quarters of the
 * screen width.
 */
package t.u.a.i.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.view.Gravity;

import com.draviria.telesim.R;

import app.util.DeviceInfo2;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
    public TextView btnConfirm;
    public Context context;
    /**
     * May stay null; onClick checks it before each callback.
     */
    public ConfirmListener listener;
    public String message;
    public String text;
    public String title;
    public TextView tvMessage;
    public TextView tvTitle;

    /**
     * onConfirm runs for the confirm button. onCancel receives the fixed arguments 1 and 1 when
     * the message view is tapped.
     */
    public interface ConfirmListener {
        void onCancel(int i, Object obj);

        void onConfirm();
    }

    public ConfirmDialog(Context context, String title, String message, String text) {
        super(context, R.style.NoBackGroundDialog);
        this.context = context;
        this.title = title;
        this.message = message;
        this.text = text;
        initDialog();
    }

    private void bindViews(View rootView) {
        // All three lookups must find views in the inflated layout, because the setText calls
        // below use them without null checks.
        this.tvTitle = (TextView) rootView.findViewById(R.id.dDVP);
        this.tvMessage = (TextView) rootView.findViewById(R.id.ddTj);
        this.btnConfirm = (TextView) rootView.findViewById(R.id.dDEf);
        this.tvMessage.setText(this.message);
        this.btnConfirm.setText(this.text);
        // The message view doubles as the cancel target, and onClick handles its id.
        this.tvMessage.setOnClickListener(this);
        this.btnConfirm.setOnClickListener(this);
        this.tvTitle.setText(this.title);
    }

    private void initDialog() {
        // Inflated without a parent, so the root's own layout width and height attributes are not
        // applied.
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.y2redirect_frames, null, false);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Must come before setContentView, which is why it runs before the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(rootView);
        bindViews(rootView);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Confirm notifies the listener before dismissing. The cancel branch dismisses first, so
        // its listener runs with the dialog already closed.
        if (id == R.id.dDEf) {
            if (this.listener != null) {
                this.listener.onConfirm();
            }
            dismiss();
        } else if (id == R.id.ddTj) {
            dismiss();
            if (this.listener != null) {
                this.listener.onCancel(1, 1);
            }
        }
    }

    @Override
    public void show() {
        // Sizing runs after super.show, so each show applies a width taken from the current screen
        // width.
        super.show();
        int width = DeviceInfo2.getScreenWidth(this.context);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Integer division comes first: a width of 1080 gives 270 * 3 = 810 pixels. The height
        // wraps content, and the dialog is centred.
        params.width = (width / 4) * 3;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        dialogWindow.setGravity(Gravity.CENTER);
    }
}
