/*
 * Shows a non-cancellable confirmation dialog whose texts come from AppConfig by index. Confirming
 * opens RegisterActivity with the stored number and the numeric type id, then closes the dialog.
 * The caller builds it with a type id, may call setNumber before the user confirms, and then calls
 * show(), which sizes the window to three quarters of the screen width.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.activity.loogr.RegisterActivity;

import app.util.AppConfig;
import app.util.DeviceInfo2;

public class CheckingDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public String number;
    /**
     * Kept as a string and parsed only on confirm, so it must hold a decimal integer or
     * Integer.parseInt throws NumberFormatException at click time.
     */
    public String typeId;

    public TextView confirmView;
    public TextView cancelView;

    public CheckingDialog(Context context, String id) {
        super(context, R.style.NoBackGroundDialog);
        this.context = context;
        typeId = id;
        init();
    }

    private void init() {
        // Neither the back key nor an outside tap closes it; only the two buttons call dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.z11topics_checking, null, false);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);

        bindViews(view);
    }

    private void bindViews(View view) {
        confirmView = view.findViewById(R.id.ddTj);
        cancelView = view.findViewById(R.id.dBFH);
        TextView headerView = view.findViewById(R.id.dBop);
        TextView titleView = view.findViewById(R.id.dBLE);

        headerView.setText(AppConfig.getInstance().getValueByIndex(335));
        titleView.setText(AppConfig.getInstance().getValueByIndex(336));
        cancelView.setText(AppConfig.getInstance().getValueByIndex(589));
        confirmView.setText(AppConfig.getInstance().getValueByIndex(328));

        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Divides before multiplying, so the remainder is dropped: a 1082-pixel-wide screen gives
        // 1082 / 4 = 270, times 3 = 810.
        lp.width = DeviceInfo2.getScreenWidth(context) / 4 * 3;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ddTj:
                // number is still null here if setNumber was never given a non-empty value.
                RegisterActivity.startMyActivity(context, 1,
                        number, Integer.parseInt(typeId));
                dismiss();
                break;
            case R.id.dBFH:
                dismiss();
                break;
        }
    }

    public void setNumber(String number) {
        // Null or empty input is ignored, so an earlier number survives.
        if (TextUtils.isEmpty(number)) {
            return;
        }

        this.number = number;
    }
}
