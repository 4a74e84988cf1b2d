/*
 * Asks the user to confirm or cancel in a non-cancellable dialog that is three quarters of the
 * screen width wide, with texts taken from AppConfig by index. Only confirm reports back, through
 * an optional ResultListener set by setListener; cancel just closes the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.draviria.telesim.R;

import app.util.AppConfig;
import app.util.DeviceInfo2;

public class WaitDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public ResultListener listener;

    public TextView titleView;
    public TextView hintView;
    public TextView confirmView;
    public TextView cancelView;

    public WaitDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
        this.context = context;
        init();
    }

    private void init() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.e13controls_load, null, false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);

        bindViews(view);
    }

    private void bindViews(View view) {
        titleView = view.findViewById(R.id.dDVP);
        hintView = view.findViewById(R.id.dfQH);
        confirmView = view.findViewById(R.id.ddTj);
        cancelView = view.findViewById(R.id.dDEf);

        cancelView.setText(AppConfig.getInstance().getValueByIndex(589));
        confirmView.setText(AppConfig.getInstance().getValueByIndex(1786));

        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        titleView.setText(AppConfig.getInstance().getValueByIndex(532));
        hintView.setText(AppConfig.getInstance().getValueByIndex(232));
        // The hint gets its text but starts hidden, and nothing in this class makes it visible.
        hintView.setVisibility(View.GONE);
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ddTj:
                // Closes first, then notifies; without a listener, confirm only closes the dialog.
                dismiss();
                if (listener != null) {
                    // Both arguments are always 1, and the second is boxed to an Integer.
                    listener.onResult(1, 1);
                }
                break;
            case R.id.dDEf:
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        super.show();

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For example, a 720-pixel screen gives 720 / 4 = 180, times 3 = 540 pixels.
        lp.width = DeviceInfo2.getScreenWidth(context) / 4 * 3;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    /**
     * Callback for the confirm button only; it receives the two values passed in onClick.
     */
    public interface ResultListener {
        void onResult(int textLength, Object data);
    }
}
