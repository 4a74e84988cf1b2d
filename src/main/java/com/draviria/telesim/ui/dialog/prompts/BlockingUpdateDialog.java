/*
 * Shows a centered dialog, four-fifths of the screen wide, that fills its text views from indexed
 * AppConfig values and its images from numbered drawables, and that neither an outside touch nor a
 * key press can close. initViews dereferences every bound view field, so the view fields must be
 * filled before it runs. onCreate turns off outside-touch cancelling and installs the dialog as
 * its own key listener. Each of the two clickable views reports an event, notifies the optional
 * UpdateCallback and dismisses. show sizes the window and then reports that the dialog was
 * displayed.
 */
package com.draviria.telesim.ui.dialog.prompts;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

import t.u.a.i.dialogs.BaseDialog;
import app.util.Reporter;
import app.util.StorageHelper;
import app.util.DeviceInfo2;
import app.util.AppConfig;
import app.shared.core.util.event.EventContext;
import app.config.PreferenceKeys;

public class BlockingUpdateDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    /**
     * Optional receiver of the two button outcomes; both click handlers check it for null, so a
     * null listener only skips the callback and the dialog still dismisses.
     */
    public UpdateCallback listener;

    /**
     * These fields are filled by BlockingUpdateDialog_ViewBinding and set back to null by its
     * unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.dCjS)
    public TextView titleText;
    @BindView(R.id.dEdW)
    public TextView subtitleText;
    @BindView(R.id.dEeR)
    public TextView bodyText;
    @BindView(R.id.dEeI)
    public TextView noteText;
    @BindView(R.id.daZB)
    public TextView hintText;
    @BindView(R.id.dctE)
    public TextView laterButton;
    @BindView(R.id.dAel)
    public TextView closeText;
    @BindView(R.id.dDTf)
    public ImageResourceView imageTop;
    @BindView(R.id.dDTm)
    public ImageResourceView imageCenter;
    @BindView(R.id.dDTJ)
    public ImageResourceView imageBottom;
    @BindView(R.id.dDuj)
    public ImageResourceView imageLeft;
    @BindView(R.id.dfIi)
    public ImageResourceView imageRight;

    public BlockingUpdateDialog(Context context, UpdateCallback listener) {
        super(context, R.style.cc00Dialog);
        this.listener = listener;
    }

    @Override
    public void initViews() {
        // Every text is looked up by numeric index in AppConfig; 1640 and 1648 are also used by
        // RatingStorageDialog, where 1648 fills noteText instead of hintText.
        titleText.setText(AppConfig.getInstance().getValueByIndex(1640));
        subtitleText.setText(AppConfig.getInstance().getValueByIndex(1630));
        bodyText.setText(AppConfig.getInstance().getValueByIndex(1622));
        noteText.setText(AppConfig.getInstance().getValueByIndex(1637));
        hintText.setText(AppConfig.getInstance().getValueByIndex(1648));
        laterButton.setText(AppConfig.getInstance().getValueByIndex(1641));
        // setFlags replaces the whole flag set with the underline flag alone, so any flag set
        // before this call, such as anti-aliasing, is cleared for closeText.
        closeText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        closeText.setText(AppConfig.getInstance().getValueByIndex(1823));

        // Each number is handed to ImageResourceView.setMyImageDrawable to pick the picture for
        // that slot.
        imageTop.setMyImageDrawable(197);
        imageCenter.setMyImageDrawable(200);
        imageBottom.setMyImageDrawable(199);
        imageLeft.setMyImageDrawable(196);
        imageRight.setMyImageDrawable(186);
    }

    /**
     * Bound to laterButton (dctE). It reports event code 7 with the session id and the device,
     * user, version and channel values from EventContext, then calls listener.onClick, then
     * dismisses. If the callback throws, the report has already gone out but dismiss is skipped.
     */
    @OnClick(R.id.dctE)
    public void onUpdateClicked() {

        Reporter.reportLongEvent(5, EventContext.getInstance().getSessionId(), 7, 0, "", EventContext.getInstance().deviceId, EventContext.getInstance().userId, EventContext.getInstance().appVersion, EventContext.getInstance().channel, "", "", "", "", StorageHelper.cachedValue);

        if (listener != null) listener.onClick();
        dismiss();
    }

    /**
     * Bound to closeText (dAel). It follows the same sequence as onUpdateClicked but reports code
     * 14 and calls onClose.
     */
    @OnClick(R.id.dAel)
    public void onCloseClicked() {

        Reporter.reportLongEvent(5, EventContext.getInstance().getSessionId(), 14, 0, "", EventContext.getInstance().deviceId, EventContext.getInstance().userId, EventContext.getInstance().appVersion, EventContext.getInstance().channel, "", "", "", "", StorageHelper.cachedValue);

        if (listener != null) listener.onClose();
        dismiss();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Together with the key listener, this leaves the two click handlers as the dialog's only
        // exits within this class.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public void show() {

        // context is cast to Activity, so the dialog must be built with an Activity or show throws
        // ClassCastException; a finishing activity gets neither the dialog nor the display report.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Division happens before multiplication, so any remainder is dropped. A 1080 px screen
        // gives 1080 / 5 = 216, times 4 = 864; a 1084 px screen also gives 864.
        layoutParams.width = DeviceInfo2.getScreenWidth(context) / 5 * 4;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);

        // Display report with first argument 5, the same first argument both click reports use.
        Reporter.reportOptionalFields(5, PreferenceKeys.encodedL, EventContext.getInstance().deviceId, EventContext.getInstance().userId, EventContext.getInstance().appVersion, EventContext.getInstance().channel);

    }

    /**
     * The caller implements this: onClick follows a laterButton click and onClose follows a
     * closeText click, each before the dismiss.
     */
    public interface UpdateCallback {
        void onClick();

        void onClose();
    }

    // Consumes every key event, so keys such as back do not close the dialog.
    @Override
    public boolean onKey(DialogInterface arg0, int arg1, KeyEvent arg2) {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.i2blocking_update;
    }
}
