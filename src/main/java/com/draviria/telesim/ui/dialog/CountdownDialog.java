/*
 * Shows a modal dialog for a priced item that counts down, once per second, to the item's start
 * time and reports the outcome through a CountdownListener. initViews fills the views from the
 * constructor strings, the price info and AppConfig text, then updateState chooses between a login
 * panel and the content panel. Only the content path starts the RxJava interval timer. Each tick
 * runs on the main thread and rewrites the remaining time; at zero the dialog dismisses itself and
 * calls onTimeout. The timer Disposable is shared state: restartTimer replaces it and dismiss
 * disposes it.
 */
package com.draviria.telesim.ui.dialog;

import android.graphics.Paint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.MatchDetailResponse;
import com.draviria.telesim.ui.activity.SearchActivity;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import t.u.a.i.dialogs.BaseDialog;
import app.util.TextFormatter;
import app.util.Reporter;
import app.util.DeviceInfo2;
import app.util.DateUtils;
import app.util.ImageLoader;
import app.util.AppConfig;
import app.config.SessionManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

public class CountdownDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    public static final int COUNTDOWN_INTERVAL_MS = 1000;
    @BindView(R.id.dEDo)
    public TextView confirmButton;
    /**
     * Supplies the name, cover, start time (epoch seconds as text) and the k2 flag; when null,
     * initViews skips those views and endTime stays 0.
     */
    public MatchDetailResponse.DataDTO.PraceDTO priceInfo;
    @BindView(R.id.dAXu)
    public ImageView coverView;
    @BindView(R.id.dahb)
    public TextView tipView;
    @BindView(R.id.dcCb)
    public TextView descView;
    @BindView(R.id.dDEf)
    public TextView linkView;
    @BindView(R.id.daDZ)
    public TextView countdownView;
    @BindView(R.id.dCDl)
    public RelativeLayout loginLayout;
    @BindView(R.id.dcHJ)
    public ImageResourceView bannerOne;
    @BindView(R.id.dCBw)
    public ImageResourceView bannerTwo;
    @BindView(R.id.dBWX)
    public TextView timeTipView;
    @BindView(R.id.ddFY)
    public TextView primaryButton;
    @BindView(R.id.dCLc)
    public TextView secondaryButton;
    @BindView(R.id.dCMi)
    public TextView tertiaryButton;
    @BindView(R.id.dcmA)
    public TextView headerView;
    @BindView(R.id.dapA)
    public ImageResourceView bannerThree;
    public String subtitle;
    public String title;
    /**
     * Together with SessionManager access, decides whether updateState shows the content and runs
     * the countdown; it is true only when priceInfo.k2 or setVipStatus gives "1".
     */
    public boolean isVip = false;
    /**
     * Stays empty unless the constructor substitutes the config default; show compares title
     * against it to choose the reported value.
     */
    public String defaultTitle = "";
    public String category;
    public String progress;
    public String hint;

    @BindView(R.id.deKr)
    public TextView nameView;

    @BindView(R.id.dfol)
    public ImageResourceView iconView;

    @BindView(R.id.dEdL)
    public TextView statusView;

    @BindView(R.id.dBkV)
    public TextView startTimeView;

    @BindView(R.id.dBVP)
    public LinearLayout contentLayout;

    @BindView(R.id.dbRl)
    public TextView hintView;

    @BindView(R.id.dEHe)
    public TextView subtitleView;

    /**
     * Countdown target in epoch seconds; 0 means no target, which every remaining-time check
     * treats as already expired.
     */
    public long endTime = 0L;
    public int eventCode = 46;
    /**
     * Current interval subscription, or null when stopped; restartTimer disposes the old one
     * first, so only one is kept at a time.
     */
    public Disposable timer;
    public CountdownListener listener;
    public Context context;

    public CountdownDialog(Context context, String title, String subtitle, String category, String progress, String hint, MatchDetailResponse.DataDTO.PraceDTO priceInfo, CountdownListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.context = context;
        this.title = title;
        this.subtitle = subtitle;
        this.priceInfo = priceInfo;
        this.category = category;
        this.progress = progress;
        this.hint = hint;
        this.listener = listener;
        // When both texts are empty, all three fields take the same config text, so title equals
        // defaultTitle and show reports "0".
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(this.subtitle)) {
            String value = AppConfig.getInstance().getValueByIndex(1969);
            this.defaultTitle = value;
            this.subtitle = value;
            this.title = value;
        }
    }

    /**
     * Static entry point that lets the timer's subscriber reach the private updateCountdown.
     */
    public static void refreshCountdown(CountdownDialog dialog) {
        dialog.updateCountdown();
    }

    /**
     * Upper-cases only the first character, so "match" becomes "Match"; str needs at least one
     * character because substring(0, 1) throws on an empty string, and updateInfo calls it only
     * after a non-empty check.
     */
    public static String capitalize(String str) {
        String upperCase = str.substring(0, 1).toUpperCase() + str.substring(1);
        return upperCase + AppConfig.xorDecode(new byte[]{}, new byte[]{});
    }

    private void updateCountdown() {
        // Both sides are in seconds: endTime 500 and a clock of 410000 ms give 500 - 410 = 90
        // seconds left, with the milliseconds dropped by integer division.
        long remaining = this.endTime - (System.currentTimeMillis() / 1000);
        // A zero or negative value means the start has passed, so the dialog closes and the
        // listener gets onTimeout instead of a non-positive display.
        if (remaining <= 0) {
            finishCountdown();
        } else {
            this.countdownView.setText(DateUtils.formatCountdown(remaining));
        }
    }

    private Disposable startTimer() {
        // The first tick arrives after one second and then every second; observeOn moves each tick
        // to the main thread so the TextView can be written.
        return Observable.interval(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).filter(new Predicate<Long>() {
            @Override
            public boolean test(@NonNull Long l) throws Exception {
                // Passes a tick only while the timer field holds an undisposed subscription; once
                // stopTimer sets it to null, ticks are filtered out.
                return CountdownDialog.this.isTimerRunning();
            }
        }).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long l) throws Exception {
                CountdownDialog.refreshCountdown(CountdownDialog.this);
            }
        });
    }

    private void updateHint() {
        // With an empty hint nothing changes and any earlier text stays; otherwise the hint is
        // inserted into the config format text.
        if (!TextUtils.isEmpty(this.hint)) {
            String value = AppConfig.getInstance().getValueByIndex(2002);
            this.hintView.setText(TextFormatter.format(value, this.hint));
        }
    }

    private void updateInfo() {
        // An empty subtitle leaves descView's current text in place rather than clearing it.
        if (!TextUtils.isEmpty(this.subtitle)) {
            this.descView.setText(this.subtitle);
        }
        if (!TextUtils.isEmpty(this.category)) {
            this.subtitleView.setText(capitalize(this.category) + AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        } else {
            this.subtitleView.setText(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        }
        // With progress "3" and category "10" the status starts with "3/10" and the config text
        // follows; with no progress the status view is hidden.
        if (!TextUtils.isEmpty(this.progress)) {
            this.statusView.setVisibility(View.VISIBLE);
            TextView textView = this.statusView;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(this.progress);
            stringBuilder.append("/");
            stringBuilder.append(this.category);
            stringBuilder.append(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            stringBuilder.append(AppConfig.getInstance().getValueByIndex(925));
            textView.setText(stringBuilder.toString());
            return;
        }
        this.statusView.setVisibility(View.GONE);
    }

    private void updateState() {
        // Without VIP status or session access, the login panel replaces the content and no timer
        // is started.
        if (!this.isVip && !SessionManager.getInstance().hasAccess()) {
            this.contentLayout.setVisibility(View.GONE);
            this.loginLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.loginLayout.setVisibility(View.GONE);
        this.contentLayout.setVisibility(View.VISIBLE);
        // The timer is restarted before the immediate update, so the remaining time appears at
        // once rather than after the first tick; an already expired time closes the dialog right
        // here.
        restartTimer();
        updateCountdown();
    }

    private void finishCountdown() {
        // Dismissing first also stops the timer through the dismiss override, so no later tick can
        // call onTimeout a second time.
        dismiss();
        if (this.listener != null) {
            this.listener.onTimeout();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Every dismissal path, including finishCountdown and the cancel button, ends the timer
        // here.
        stopTimer();
    }

    @Override
    public void initViews() {
        // Start time is parsed before the expiry check and updateState below, both of which read
        // endTime; a non-numeric start makes Long.parseLong throw NumberFormatException.
        MatchDetailResponse.DataDTO.PraceDTO praceDTO = this.priceInfo;
        if (praceDTO != null) {
            this.nameView.setText(praceDTO.name);
            if (!TextUtils.isEmpty(this.priceInfo.start)) {
                this.endTime = Long.parseLong(this.priceInfo.start);
                // endTime is in seconds, so it is scaled to milliseconds for formatting, and the
                // result is upper-cased with the root locale.
                this.startTimeView.setText(DateUtils.formatDate(this.endTime * 1000).toUpperCase(Locale.ROOT));
            }
            ImageLoader.displayImage(this.context,
                    this.coverView, this.priceInfo.cover,
                    R.drawable.f6news_masks);
            if (TextUtils.equals(this.priceInfo.k2, "1")) {
                this.isVip = true;
            }
        }
        updateInfo();
        updateHint();
        this.headerView.setText(AppConfig.getInstance().getValueByIndex(2004));
        this.tipView.setText(AppConfig.getInstance().getValueByIndex(2005));
        this.timeTipView.setText(AppConfig.getInstance().getValueByIndex(2003));
        // Switches to the alternate tip once the start has passed, which includes the case where
        // no start time was given and endTime is still 0.
        if (this.endTime - (System.currentTimeMillis() / 1000) <= 0) {
            this.timeTipView.setText(AppConfig.getInstance().getValueByIndex(2001));
        }
        this.confirmButton.setText(AppConfig.getInstance().getValueByIndex(2007));
        this.primaryButton.setText(AppConfig.getInstance().getValueByIndex(2006));
        this.secondaryButton.setText(AppConfig.getInstance().getValueByIndex(2009));
        this.tertiaryButton.setText(AppConfig.getInstance().getValueByIndex(2008));
        this.subtitleView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        this.headerView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        this.linkView.setText(AppConfig.getInstance().getValueByIndex(1863));
        this.linkView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.linkView.getPaint().setAntiAlias(true);
        this.bannerOne.setMyImageDrawable(228);
        this.bannerTwo.setMyImageDrawable(227);
        this.bannerThree.setMyImageDrawable(224);
        this.iconView.setMyImageDrawable(232);
        // Runs last because it reads the isVip and endTime values set above and may start the
        // timer or close the dialog at once.
        updateState();
    }

    @Override
    public int getLayoutId() {
        return R.layout.i8glared_minimum;
    }

    // Consumes every key so the dialog cannot be closed with Back.
    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Together with the key listener, the dialog stays open until a button or the countdown
        // closes it.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public void show() {
        // context must be an Activity or the cast throws; nothing is shown while that Activity is
        // finishing.
        if (((Activity) this.context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Divides before multiplying, so a 1080-pixel screen gives 216 * 4 = 864, and a 1081-pixel
        // screen also gives 864.
        attributes.width = (DeviceInfo2.getScreenWidth(this.context) / 5) * 4;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        // Reports "0" when title equals defaultTitle, as after the constructor's substitution, and
        // "1" otherwise.
        Reporter.reportActionCode(this.eventCode, !TextUtils.equals(this.title, this.defaultTitle) ? "1" : "0");
    }

    /**
     * title is only stored, since updateInfo does not show it; the hint and the timer are left as
     * they are.
     */
    public void updateData(String title, String subtitle, String category, String progress) {
        this.title = title;
        this.subtitle = subtitle;
        this.category = category;
        this.progress = progress;
        updateInfo();
    }

    public void setPriceHint(String hint) {
        this.hint = hint;
        updateHint();
    }

    /**
     * Re-runs the VIP and access check, switching panels and restarting the countdown when access
     * is now granted.
     */
    public void refreshState() {
        updateState();
    }

    /**
     * Any value other than "1", null included, clears VIP status before the panels are
     * re-evaluated.
     */
    public void setVipStatus(String status) {
        if (TextUtils.equals(status, "1")) {
            this.isVip = true;
        } else {
            this.isVip = false;
        }
        updateState();
    }

    public boolean isTimerRunning() {
        return this.timer != null && !this.timer.isDisposed();
    }

    public void restartTimer() {
        if (this.timer != null) {
            this.timer.dispose();
        }
        this.timer = startTimer();
    }

    public void stopTimer() {
        if (this.timer != null) {
            this.timer.dispose();
        }
        // Setting the field to null makes isTimerRunning false, which also closes the filter in
        // startTimer.
        this.timer = null;
    }

    /**
     * Callbacks for the buttons and for the end of the countdown; the dialog checks for a null
     * listener before each call.
     */
    public interface CountdownListener {
        void onPrimaryAction();

        void onSecondaryAction();

        void onTimeout();

        void onCancel();
    }

    @OnClick({2131362466, 2131362768, 2131362710, 2131363216})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.dDEf:
                SearchActivity.startActivity(this.context, 54);
                Reporter.reportTwoInts(24, this.eventCode);
                break;
            case R.id.dacR: {
                if (this.listener != null) {
                    this.listener.onPrimaryAction();
                }
                Reporter.reportTwoInts(5, this.eventCode);
                break;
            }
            case R.id.dbCM:
                // Dismisses first; a user without VIP or access gets onCancel, anyone else goes
                // through finishCountdown, which dismisses again and sends onTimeout.
                dismiss();
                if (!this.isVip && !SessionManager.getInstance().hasAccess()) {
                    CountdownListener countdownListener = this.listener;
                    if (countdownListener != null) {
                        countdownListener.onCancel();
                    }
                } else {
                    finishCountdown();
                }
                Reporter.reportTwoInts(2, this.eventCode);
                break;
            case R.id.dfMc: {
                if (this.listener != null) {
                    this.listener.onSecondaryAction();
                }
                Reporter.reportTwoInts(29, this.eventCode);
                break;
            }
            default:
                break;
        }
    }
}
