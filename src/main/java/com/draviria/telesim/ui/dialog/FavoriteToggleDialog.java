/*
 * Shows a centered dialog whose button adds or removes a calendar event for one content key at one
 * position, with a label that follows whether that event already exists. A tap on the toggle
 * button runs toggleSubscription, which checks calendar permission, inserts or deletes the event
 * through CalendarUtils, shows a toast on a zero result, reports the outcome and refreshes the
 * button. onCreate sets the title and button label and subscribes to RxBus, so that a refresh
 * message redraws the button. dismiss ends that subscription. The Context must be an Activity,
 * because show and toggleSubscription cast it.
 */
package com.draviria.telesim.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.App;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import app.config.SessionManager;
import t.u.a.i.dialogs.BaseDialog;
import app.util.Reporter;
import app.util.RxBus;
import app.util.EncodedStringTable;
import app.util.DeviceInfo2;
import app.util.AppConfig;
import app.util.calendar.CalendarEvent;
import app.util.calendar.CalendarUtils;

public class FavoriteToggleDialog extends BaseDialog {
    public String contentKey = "";
    public long positionMs = 0L;
    public long durationMs = 0L;
    /**
     * Sent as the first value of every report this dialog makes, both in show and after each
     * toggle; it is 3 unless a caller changes it.
     */
    public int statusCode = 3;
    public DismissListener listener;
    /**
     * Created lazily by addSubscription and unsubscribed in dismiss; it is null until the first
     * subscription is added.
     */
    public CompositeSubscription subscriptions;

    @BindView(R.id.dfkz)
    public TextView titleView;
    @BindView(R.id.dCzi)
    public TextView toggleButton;

    public FavoriteToggleDialog(Context context, String contentKey, long positionMs, long durationMs, DismissListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;

        this.contentKey = contentKey;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }

    @Override
    public void initViews() {

    }

    /**
     * One handler serves both bound views: detd notifies the listener and closes the dialog, while
     * dCzi toggles the event and leaves the dialog open.
     */
    @OnClick({R.id.detd, R.id.dCzi})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.detd:
                // The listener is optional; the dialog still closes when none was given.
                if (listener != null) {
                    listener.onDismiss();
                }
                dismiss();
                break;

            case R.id.dCzi:
                // Reads the key, position and duration fields set by the constructor rather than
                // taking them from the click.
                toggleSubscription(context, contentKey, positionMs, durationMs);
                break;
        }
    }

    @Override
    public void dismiss() {
        // After this, refresh messages no longer reach the closed dialog; in RxJava 1 an
        // unsubscribed CompositeSubscription also unsubscribes anything added to it later.
        super.dismiss();
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    public void addSubscription(Subscription subscription) {
        // A null subscription is ignored, so callers can pass a result straight through.
        if (subscription == null) {
            return;
        }
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    /**
     * Does nothing when the activity is finishing, the key is empty or the position is 0 or
     * negative; for example, position 0 returns before any permission check.
     */
    public void toggleSubscription(Context context, String key, long position, long duration) {
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(key) || position <= 0L) {
            return;
        }
        // Without calendar permission nothing is written to the calendar, and the request only
        // lands in SessionManager.cacheStore with empty second and third strings.
        if (!CalendarUtils.hasPermission(context)) {
            // remember the request so it can be replayed after login
            CalendarUtils.requestPermission(context);
            SessionManager.getInstance().cacheStore = new CalendarEvent(key, "", "", position, duration, 0, null);
            return;
        }
        // The key, the empty second argument and the position identify the event for lookup,
        // delete and insert, so all three calls must use matching values.
        if (CalendarUtils.existsEvent(context, key, "", position)) {
            int success = CalendarUtils.deleteEvent(context, key, "", position);
            // A result of 0 counts as success and is the only case that shows the toast; the
            // report below is sent either way.
            if (success == 0) {
                String unsubscribSuccess = AppConfig.getInstance().getValueByIndex(1918);
                Toast.makeText(App.getSharedContext(), unsubscribSuccess, Toast.LENGTH_SHORT).show();
            }
            // After a removal attempt the status code is reported with 3; the insert branch sends
            // 2.
            Reporter.reportPairStrings(statusCode + "", String.valueOf(3));
        } else {
            int success = CalendarUtils.insertEvent(context, key, "", position, duration);
            if (success == 0) {
                String subscribeSuccess = AppConfig.getInstance().getValueByIndex(2014);
                Toast.makeText(App.getSharedContext(), subscribeSuccess, Toast.LENGTH_SHORT).show();
            }
            Reporter.reportPairStrings(statusCode + "", String.valueOf(2));
        }
        // The label is read back from the calendar rather than flipped, so it shows the real state
        // even when the insert or delete returned nonzero.
        updateButtonText(context, key, position, duration);
    }

    /**
     * observeOn delivers messages on the main thread, so refreshStatus can touch views there. Only
     * a String equal to EncodedStringTable.favoriteRefreshEvent triggers it, and every other
     * object is ignored. The returned Subscription must be kept, as onCreate does, so that dismiss
     * can end it.
     */
    public Subscription subscribeToEvents() {
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object obj) {
                if (obj instanceof String) {
                    String message = (String) obj;
                    if (TextUtils.equals(message, EncodedStringTable.favoriteRefreshEvent)) {
                        refreshStatus(FavoriteToggleDialog.this, context, contentKey, positionMs, durationMs);
                    }
                }
            }
        }).subscribe(RxBus.defaultSubscriber());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title and first label are set after super.onCreate, once the bound views exist.
        String title = AppConfig.getInstance().getValueByIndex(2015);
        titleView.setText(title);
        updateButtonText(context, contentKey, positionMs, durationMs);

        // The RxBus listener starts here, so refresh messages sent before onCreate are not seen.
        Subscription subscription = subscribeToEvents();
        addSubscription(subscription);
    }

    @Override
    public void show() {
        // For a finishing activity, the dialog is neither shown nor reported.
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return;
        }
        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The integer division runs first: a 1080-pixel screen gives 1080 / 5 * 4 = 864, and a
        // 1079-pixel screen gives 215 * 4 = 860.
        lp.width = DeviceInfo2.getScreenWidth(context) / 5 * 4; // 屏幕宽度
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT; // 高度
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        Reporter.reportUrlEvent(statusCode + "");
    }


    @Override
    public int getLayoutId() {
        return R.layout.l22vertical_generous;
    }

    /**
     * If the event exists, the button gets the string at index 2013 and one background; otherwise
     * it gets index 1935 and the other background.
     */
    private void updateButtonText(Context context, String key, long position, long duration) {
        if (CalendarUtils.existsEvent(context, key, "", position)) {
            String removeFav2 = AppConfig.getInstance().getValueByIndex(2013);
            toggleButton.setText(removeFav2);
            toggleButton.setBackgroundResource(R.drawable.n19solemnly_status);
        } else {
            String addFav = AppConfig.getInstance().getValueByIndex(1935);
            toggleButton.setText(addFav);
            toggleButton.setBackgroundResource(R.drawable.w22agreeably_task);
        }
    }

    /**
     * Static entry point used by the RxBus callback; it only forwards to the given dialog's
     * updateButtonText, so that dialog's views must already be bound.
     */
    public static void refreshStatus(FavoriteToggleDialog attachBillWindow, Context context, String objId, long position, long duration) {
        attachBillWindow.updateButtonText(context, objId, position, duration);
    }

    /**
     * Called only from the detd button, so a dialog closed any other way does not notify it.
     */
    public interface DismissListener {
        void onDismiss();
    }

}
