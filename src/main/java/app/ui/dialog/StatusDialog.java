/*
 * Shows a status dialog with three buttons whose outcomes depend on the type and kind given at
 * construction. Confirm either opens RegisterActivity (type 1) or posts a LoginMailEvent on RxBus
 * and finishes every stacked activity (type 2). Cancel only closes the dialog. The action button
 * chooses by kind between opening a PhoneInputDialog and starting PhoneVerifyActivity2. Callers
 * fill in the phone, message and icon through setters and updateInfo before the user acts, and
 * show() sizes the window to four fifths of the screen width.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.ui.activity.loogr.RegisterActivity;
import com.draviria.telesim.ui.activity.login.PhoneVerifyActivity2;

import app.net.LoginMailEvent;
import app.util.ActivityStack;
import app.util.AppConfig;
import app.util.DeviceInfo2;
import app.util.ImageLoader;
import app.util.Reporter;
import app.util.RxBus;

public class StatusDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public String typeId, kind, token, note;
    public String phone, extraInfo;
    /**
     * Selects the confirm behavior; any value other than 1 or 2 makes confirm just close the
     * dialog.
     */
    public int type;

    public TextView confirmView;
    public TextView cancelView;
    public TextView actionView;
    public ImageView iconView;
    public TextView messageView;

    /**
     * Leaves token and note null, and type 2 then passes those nulls on in the LoginMailEvent.
     */
    public StatusDialog(Context context, String id, String kind, int type) {
        super(context, R.style.NoBackGroundDialog);
        this.context = context;
        this.typeId = id;
        this.kind = kind;
        this.type = type;
        init();
    }

    public StatusDialog(Context context, String id, String kind, int type, String token, String note) {
        super(context, R.style.NoBackGroundDialog);
        this.context = context;
        this.typeId = id;
        this.kind = kind;
        this.type = type;
        this.token = token;
        this.note = note;
        init();
    }

    private void init() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.g11frontiers_status, null, false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);

        bindViews(view);
    }

    private void bindViews(View view) {
        confirmView = view.findViewById(R.id.ddTj);
        cancelView = view.findViewById(R.id.dBFH);
        actionView = view.findViewById(R.id.dDsi);
        iconView = view.findViewById(R.id.dDPT);
        messageView = view.findViewById(R.id.dagM);
        TextView title = view.findViewById(R.id.dBLE);

        title.setText(AppConfig.getInstance().getValueByIndex(879));
        confirmView.setText(AppConfig.getInstance().getValueByIndex(418));
        cancelView.setText(AppConfig.getInstance().getValueByIndex(589));
        actionView.setText(AppConfig.getInstance().getValueByIndex(438));

        actionView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Integer division comes first: a 1080-pixel screen gives 1080 / 5 = 216, times 4 = 864
        // pixels.
        lp.width = DeviceInfo2.getScreenWidth(context) / 5 * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ddTj:
                // Dismisses before either branch runs, so the dialog is closed even when the type
                // matches neither branch.
                dismiss();
                if (type == 1) {
                    RegisterActivity.startMyActivity(context, 1, phone, Integer.parseInt(typeId));
                } else if (type == 2) {
                    // An empty or null kind defaults to 1; any other kind must be a decimal
                    // integer or parseInt throws. For kind "3" the event carries 3.
                    int gotoType = TextUtils.isEmpty(kind) ? 1 : Integer.parseInt(kind);
                    RxBus.getDefault().post(new LoginMailEvent(gotoType, token, note));
                    // Runs after the post, so the event is sent before the activity stack is
                    // cleared.
                    ActivityStack.finishAll();
                }
                break;
            case R.id.dBFH:
                dismiss();
                break;
            case R.id.dDsi:
                // the kind decides whether the phone input dialog or the verify screen opens
                if (TextUtils.equals(kind, AppConfig.xorDecode(new byte[]{105}, new byte[]{}))) {
                    showPhoneDialog();
                } else if (TextUtils.equals(kind, AppConfig.xorDecode(new byte[]{25}, new byte[]{43, 67}))) {
                    PhoneVerifyActivity2.startActivity(context, typeId, token);
                }
                break;
        }
    }

    public void updateInfo(String hint, String iconUrl) {
        // Each part is applied only when it is non-empty, so passing null keeps the layout's
        // current text or image.
        if (!TextUtils.isEmpty(hint) && messageView != null) {
            messageView.setText(hint);
        }

        if (!TextUtils.isEmpty(iconUrl) && iconView != null) {
            // Loads through the app-wide shared context rather than the dialog's context, passing
            // a drawable resource along with the URL.
            ImageLoader.displayImageCached(App.getSharedContext(), iconView, iconUrl, R.drawable.r15separator_louisiana);
        }
    }

    public void setPhone(String phone) {
        // Empty values are ignored, keeping any earlier phone.
        if (TextUtils.isEmpty(phone)) {
            return;
        }

        this.phone = phone;
    }

    public void setExtraInfo(String info) {
        if (TextUtils.isEmpty(info)) {
            return;
        }

        this.extraInfo = info;
    }

    private void showPhoneDialog() {
        // Records the event before the phone dialog opens; this dialog is not dismissed and stays
        // open beneath it.
        Reporter.reportSourceEvent(typeId, 6, "2", "", "");

        PhoneInputDialog dialog = new PhoneInputDialog(context);
        // A null or empty phone makes the new dialog show its hint instead of prefilled text.
        dialog.setPhone(phone);
        dialog.show();
    }
}
