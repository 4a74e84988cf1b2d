/*
 * Bottom-anchored, full-width dialog offering two contact channels plus confirm and dismiss
 * actions. show() sizes the window, pauses the session's requestHelper and reports a display
 * event, and initViews fills the icons and texts from AppConfig indices. Every click arrives in
 * onButtonClick, which dispatches on the view id and in most branches dismisses. Keys are
 * swallowed and outside touches don't cancel, so the buttons are the only way out. The
 * requestHelper is restarted only from the dcFT branch.
 */
package com.draviria.telesim.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.ui.fragment.FeedbackFragment;
import com.draviria.telesim.ui.widget.ImageResourceView;

import app.config.SessionManager;
import t.u.a.i.dialogs.BaseDialog;
import app.util.AppConfig;
import app.util.DefaultPrefs;
import app.util.DeviceInfo2;
import app.util.EncodedStringTable;
import app.util.Reporter;

/**
 * Dialog offering WhatsApp and Telegram contact channels.
 */
public class ContactChannelDialog extends BaseDialog implements DialogInterface.OnKeyListener {

	@BindView(R.id.dcBi)
	public ImageResourceView primaryIcon;

	@BindView(R.id.dfFe)
	public ImageResourceView secondaryIcon;

	@BindView(R.id.deUb)
	public TextView titleText;

	@BindView(R.id.dcyM)
	public TextView secondaryText;

	@BindView(R.id.dCyp)
	public TextView footerText;

	@BindView(R.id.daSC)
	public TextView confirmButton;

	@BindView(R.id.deZS)
	public CheckBox dontShowCheckBox;

	@BindView(R.id.daKm)
	public TextView hintText;

	public Context context3;
	/**
	 * Optional; the null check in the confirm branch lets the one-argument constructor leave it
	 * unset.
	 */
	public ActionListener listener;

	public ContactChannelDialog(Context context) {
		super(context, R.style.NoBackGroundDialog);
		this.context3 = context;
	}

	public ContactChannelDialog(Context context, ActionListener listener) {
		super(context, R.style.NoBackGroundDialog);
		this.context3 = context;
		this.listener = listener;
	}

	/**
	 * Acts only when the session is verified and holds a requestHelper, so calling it before that
	 * state exists does nothing.
	 */
	private void pauseBackgroundMusic() {
		if (SessionManager.getInstance().verified &&
				SessionManager.getInstance().requestHelper != null) {
			SessionManager.getInstance().requestHelper.pause();
		}
	}

	/**
	 * Same guard as pauseBackgroundMusic; called only when the dcFT view closes the dialog, so the
	 * other exits leave the helper paused.
	 */
	private void resumeBackgroundMusic() {
		if (SessionManager.getInstance().verified &&
				SessionManager.getInstance().requestHelper != null) {
			SessionManager.getInstance().requestHelper.start();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.p18contained_storage;
	}

	@Override
	public void initViews() {
		primaryIcon.setMyImageDrawable(27);
		secondaryIcon.setMyImageDrawable(38);

		titleText.setText(AppConfig.getInstance().getValueByIndex(1845));
		secondaryText.setText(AppConfig.getInstance().getValueByIndex(1840));
		footerText.setText(AppConfig.getInstance().getValueByIndex(1847));
		confirmButton.setText(AppConfig.getInstance().getValueByIndex(1842));
		hintText.setText(AppConfig.getInstance().getValueByIndex(1841));
	}

	@OnClick({R.id.dDFP, R.id.dfDC, R.id.dcFT, R.id.daSC, R.id.daKm})
	public void onButtonClick(View view) {
		// Every handled branch except daKm ends in dismiss(); daKm hands off to the confirm button
		// instead.
		switch (view.getId()) {
			case R.id.dDFP: // whatsapp
				// The jump is skipped if the activity is already finishing, but the report and
				// dismiss still run; the cast requires the dialog's context to be an Activity.
				if (!((Activity) context).isFinishing()) {
					FeedbackFragment.jumpWhatsapp(((Activity) context));
				}
				Reporter.reportNamedPair("2", "5");
				dismiss();
				break;
			case R.id.dfDC:
				if (!((Activity) context).isFinishing()) {
					FeedbackFragment.jumpTelegram(((Activity) context));
				}
				Reporter.reportNamedPair("2", "6");
				dismiss();
				break;
			case R.id.dcFT:
				resumeBackgroundMusic();
				dismiss();
				break;
			case R.id.daSC:
				// The listener runs before the preference write and the dismiss, so it sees the
				// dialog still showing and the flag not yet stored.
				if (listener != null) {
					listener.onConfirm();
				}
				// Writes 1 under the hide key only when ticked; an unticked confirm leaves any
				// previously stored value as it was.
				if (dontShowCheckBox.isChecked()) {
					DefaultPrefs.putInt3(App.getSharedContext(), EncodedStringTable.KEY_HIDE_CHANNEL_DIALOG, 1);
				}
				dismiss();
				break;

			case R.id.daKm:
				if (confirmButton != null) {
					// This fires a click, so the confirm branch above runs from here.
					confirmButton.performClick();
				}
				break;

			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCanceledOnTouchOutside(false);
		setOnKeyListener(this);//过滤按键动作
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return true;
	}

	@Override
	public void show() {
		// On a finishing activity nothing is shown, paused or reported.
		if (((Activity) context).isFinishing()) {
			return;
		}
		super.show();
		// Window attributes are set after super.show() so they apply to the created window: full
		// screen width, height wrapping the content.
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = DeviceInfo2.getScreenWidth(context);
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(lp);
		window.setGravity(Gravity.BOTTOM);
		pauseBackgroundMusic();
		Reporter.reportSingleEvent("2");
	}

	public interface ActionListener {
		void onConfirm();
	}
}
