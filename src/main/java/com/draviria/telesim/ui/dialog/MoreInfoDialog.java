/*
 * Centered dialog at four-fifths of the screen width showing a title, subtitle, underlined
 * learn-more link and an optional message, with close, learn-more and message actions. show()
 * sizes the window, reports code 30 and stores a shown flag. Each click goes through
 * onButtonClick, which reports, may notify closeListener, and dismisses. Keys are consumed and
 * outside touches don't cancel, so only the three click targets close it.
 */
package com.draviria.telesim.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.activity.SearchActivity;

import t.u.a.i.dialogs.BaseDialog;
import app.util.AppConfig;
import app.util.DefaultPrefs;
import app.util.DeviceInfo2;
import app.util.EncodedStringTable;
import app.util.Reporter;
import app.util.ResourceUtils;

public class MoreInfoDialog extends BaseDialog implements DialogInterface.OnKeyListener {
	@BindView(R.id.dcpd)
	public TextView subtitleText;

	@BindView(R.id.ddXv)
	public TextView extraText;

	@BindView(R.id.dctl)
	public TextView messageText;

	@BindView(R.id.dclL)
	public TextView titleText;

	@BindView(R.id.daiu)
	public TextView learnMoreText;

	public Context context4;
	/**
	 * Null or empty hides the message view, which is also the confirm target, so its click becomes
	 * unreachable.
	 */
	public String message;
	public MoreInfoListener listener;
	/**
	 * Gets onClose from the close view and onConfirm from the message view; may be null.
	 */
	public MoreInfoListener closeListener;
	/**
	 * Compared with a decoded constant to choose the report code when the message is tapped.
	 */
	public String source;

	public MoreInfoDialog(Context context, String message, String source, MoreInfoListener closeListener) {
		super(context, R.style.NoBackGroundDialog);
		this.context4 = context;
		this.message = message;
		this.source = source;
		this.closeListener = closeListener;
	}

	@Override
	public int getLayoutId() {
		return R.layout.j18eggnog_more;
	}

	@Override
	public void initViews() {
		String title = AppConfig.getInstance().getValueByIndex(1705);
		titleText.setText(title);
		String subtitle = AppConfig.getInstance().getValueByIndex(1701);
		subtitleText.setText(subtitle);
		extraText.setVisibility(View.GONE);
		learnMoreText.setText(AppConfig.getInstance().getValueByIndex(1609));
		learnMoreText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		learnMoreText.getPaint().setAntiAlias(true);
		// TextUtils.isEmpty treats null and "" alike, so either hides the message view.
		if (!TextUtils.isEmpty(message)) {
			messageText.setText(message);
			messageText.setVisibility(View.VISIBLE);
		} else {
			messageText.setVisibility(View.GONE);
		}
	}

	@OnClick({R.id.dEjL, R.id.daiu, R.id.dctl})
	public void onButtonClick(View view) {
		int id = view.getId();
		if (id == R.id.dEjL) {
			Reporter.reportTwoInts(2, 30);
			if (closeListener != null) {
				closeListener.onClose();
			}
			this.dismiss();
		} else if (id == R.id.daiu) {
			SearchActivity.startActivity(context, 30);
			Reporter.reportTwoInts(24, 30);
			this.dismiss();
		} else if (id == R.id.dctl) {
			if (closeListener != null) {
				closeListener.onConfirm();
			}
			// A source equal to the decoded constant gives 27, any other or a null source gives 4;
			// TextUtils.equals handles null without throwing.
			int buttonType = TextUtils.equals(AppConfig.xorDecode(new byte[]{107, 78, 72, 89}, new byte[]{45, 60}), source) ? 27 : 4;
			Reporter.reportTwoInts(buttonType, 30);
			this.dismiss();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCanceledOnTouchOutside(false);
		setOnKeyListener(this);
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return true;
	}

	@Override
	public void show() {
		if (((Activity) context).isFinishing()) {
			return;
		}
		super.show();
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// Division happens first: a 1080-pixel screen gives 1080 / 5 * 4 = 864, and 1082 also
		// gives 864.
		lp.width = DeviceInfo2.getScreenWidth(context) / 5 * 4;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);
		window.setGravity(Gravity.CENTER);
		Reporter.reportIntOnlyCode(30);
		// The flag is written on every show that gets past the finishing check.
		DefaultPrefs.putInt3(ResourceUtils.getAppContext(), EncodedStringTable.KEY_MORE_INFO_DIALOG_SHOWN, 1);
	}

	public interface MoreInfoListener {
		void onConfirm();

		void onCancel();

		void onClose();
	}
}
