/*
 * Centered dialog at four-fifths of the screen width showing a banner, a logo loaded from the
 * source string, the message as a tappable text and an underlined link. Both tappable texts go
 * through onButtonClick, which notifies the listener and dismisses. show() reports statCode and
 * stores a shown flag. Keys are consumed and outside touches don't cancel.
 */
package com.draviria.telesim.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.ui.widget.ImageResourceView;

import t.u.a.i.dialogs.BaseDialog;
import app.util.AppConfig;
import app.util.DefaultPrefs;
import app.util.DeviceInfo2;
import app.util.EncodedStringTable;
import app.util.ImageLoader;
import app.util.Reporter;

public class NoticeDialog extends BaseDialog implements DialogInterface.OnKeyListener {

	@BindView(R.id.dfik)
	public ImageResourceView logoImage;

	@BindView(R.id.davc)
	public TextView closeText;

	@BindView(R.id.dEzN)
	public TextView linkText;

	@BindView(R.id.dfiG)
	public ImageResourceView bannerImage;

	public Context context5;
	public NoticeListener listener;
	public NoticeListener secondaryListener;
	public String message;
	/**
	 * Passed to ImageLoader as the logo's image location along with a drawable resource.
	 */
	public String source;
	/**
	 * Used both for the display report in show() and the link-click report, so changing it changes
	 * both.
	 */
	public int statCode = 38;

	public NoticeDialog(Context context, String message, String source, NoticeListener listener) {
		super(context, R.style.NoBackGroundDialog);
		this.context5 = context;
		this.listener = listener;
		this.message = message;
		this.source = source;
	}

	@Override
	public int getLayoutId() {
		return R.layout.v9eggnog_expected;
	}

	@Override
	public void initViews() {
		bannerImage.setMyImageDrawable(153);
		linkText.setText(AppConfig.getInstance().getValueByIndex(1261));
		linkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		linkText.getPaint().setAntiAlias(true);
		// The message is placed in the davc view, so tapping the message text is what triggers
		// onConfirm.
		closeText.setText(message);
		// Loading logo.
		ImageLoader.displayImageNoTransition(context5, logoImage, source, R.drawable.f6news_masks);
	}

	@OnClick({R.id.davc, R.id.dEzN})
	public void onButtonClick(View view) {
		int id = view.getId();
		// This branch reports nothing; only the link branch calls Reporter.
		if (id == R.id.davc) {
			if (listener != null) {
				listener.onConfirm();
			}
			this.dismiss();
		} else if (id == R.id.dEzN) {
			// The listener is notified before the report and the dismiss.
			if (listener != null) {
				listener.onClose();
			}
			Reporter.reportTwoInts(2, statCode);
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
		// On a finishing activity nothing is shown, reported or stored.
		if (((Activity) context).isFinishing()) {
			return;
		}
		super.show();
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// Division first: a 1440-pixel screen gives 1440 / 5 * 4 = 1152.
		lp.width = DeviceInfo2.getScreenWidth(context) / 5 * 4;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);
		window.setGravity(Gravity.CENTER);

		Reporter.reportIntOnlyCode(statCode);
		DefaultPrefs.putInt3(App.getSharedContext(), EncodedStringTable.KEY_NOTICE_DIALOG_SHOWN, 1);
	}

	public interface NoticeListener {
		void onConfirm();

		void onClose();
	}
}
