/*
 * Shows a dialog nine-tenths of the screen wide whose texts come from AppConfig indexes. Some
 * texts pass through TextFormatter, and some have keywords colored by SpanUtils; five image slots
 * take numbered drawables. Four click handlers each send a Reporter event and dismiss. Three of
 * them also notify the optional PathsCallback, while the help handler opens a URL instead.
 * onCreate lets an outside touch cancel the dialog, and show sizes the window and reports the
 * display; the @BindView fields must be set before initViews runs.
 */
package com.draviria.telesim.ui.dialog.prompts;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

import t.u.a.i.dialogs.BaseDialog;
import app.util.TextFormatter;
import app.util.Reporter;
import app.util.StorageHelper;
import app.util.DeviceInfo2;
import app.util.ResourceUtils;
import app.util.SpanUtils;
import app.util.AppConfig;
import app.shared.core.util.event.EventContext;
import app.config.PreferenceKeys;

public class PathsRelationDialog extends BaseDialog {

    /**
     * Nullable; only the skip, confirm and later handlers call it.
     */
    public PathsCallback listener;

    /**
     * Some ids here match ids in BlockingUpdateDialog's fields (dfIi and dAel), but they are
     * looked up inside this dialog's own layout.
     */
    @BindView(R.id.dfkz)
    public TextView titleText;
    @BindView(R.id.dfkd)
    public TextView summaryText;
    @BindView(R.id.dbIo)
    public ImageResourceView imageThird;
    @BindView(R.id.dbII)
    public ImageResourceView imageFifth;
    @BindView(R.id.dfIi)
    public ImageResourceView imageFourth;
    @BindView(R.id.dBft)
    public ImageResourceView imageSecond;
    @BindView(R.id.dEcE)
    public TextView linkSix;
    @BindView(R.id.dDsw)
    public TextView infoText;
    @BindView(R.id.dftY)
    public TextView linkTwo;
    @BindView(R.id.dDbs)
    public TextView labelText;
    @BindView(R.id.dDbh)
    public TextView linkThree;
    @BindView(R.id.dfuq)
    public TextView detailText;
    @BindView(R.id.dAel)
    public TextView linkOne;
    @BindView(R.id.dEce)
    public TextView linkFour;
    @BindView(R.id.dDuM)
    public TextView linkFive;
    @BindView(R.id.dBkW)
    public TextView captionText;
    @BindView(R.id.dEHX)
    public ImageResourceView imageFirst;

    public PathsRelationDialog(Context context, PathsCallback listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
    }

    @Override
    public void initViews() {

        // setFlags replaces all paint flags with underline alone, which clears anti-aliasing, so
        // setAntiAlias(true) must come after it; swapping the two calls would lose anti-aliasing.
        linkTwo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        linkTwo.getPaint().setAntiAlias(true);

        linkThree.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        linkThree.getPaint().setAntiAlias(true);

        linkOne.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        linkOne.getPaint().setAntiAlias(true);

        titleText.setText(TextFormatter.format(AppConfig.getInstance().getValueByIndex(1986), AppConfig.xorDecode(new byte[]{}, new byte[]{})));
        summaryText.setText(TextFormatter.format(AppConfig.getInstance().getValueByIndex(1939), AppConfig.xorDecode(new byte[]{}, new byte[]{})));

        // The formatted text goes to colorKeywordsOptionalBold with color aAD and the keyword from
        // index 1974. linkFour and linkSix below use the same color and trailing true; setting the
        // SpannableString keeps those spans on the TextView.
        String linkFiveText = TextFormatter.format(AppConfig.getInstance().getValueByIndex(1978), AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        SpannableString spannableStringLinkFive = SpanUtils.colorKeywordsOptionalBold(ResourceUtils.getColor(R.color.aAD), linkFiveText, AppConfig.getInstance().getValueByIndex(1974), true);
        linkFive.setText(spannableStringLinkFive);

        // Single quotes are stripped from the configured text before keyword coloring; for example
        // "Tap 'Go'" becomes "Tap Go".
        String linkFourText = AppConfig.getInstance().getValueByIndex(1941).replace("'", "");
        SpannableString spannableStringLinkFour = SpanUtils.colorKeywordsOptionalBold(ResourceUtils.getColor(R.color.aAD), linkFourText, AppConfig.getInstance().getValueByIndex(1984), true);
        linkFour.setText(spannableStringLinkFour);

        String linkSixText = AppConfig.getInstance().getValueByIndex(1976);
        SpannableString spannableStringLinkSix = SpanUtils.colorKeywordsOptionalBold(ResourceUtils.getColor(R.color.aAD), linkSixText, AppConfig.getInstance().getValueByIndex(1985), true);
        linkSix.setText(spannableStringLinkSix);

        captionText.setText(AppConfig.getInstance().getValueByIndex(1983));
        detailText.setText(AppConfig.getInstance().getValueByIndex(1977));
        // Two values are joined with a space here and with " & " on the next line; for example "A"
        // and "B" give "A B" and "A & B".
        infoText.setText(AppConfig.getInstance().getValueByIndex(1947) + " " + AppConfig.getInstance().getValueByIndex(1942));
        labelText.setText(AppConfig.getInstance().getValueByIndex(838) + " & " + AppConfig.getInstance().getValueByIndex(1943));
        linkThree.setText(AppConfig.xorDecode(new byte[]{},
                new byte[]{}));
        linkOne.setText(AppConfig.getInstance().getValueByIndex(1940));

        imageFirst.setMyImageDrawable(226);
        imageFourth.setMyImageDrawable(223);
        // Index 231 is used for three slots, so imageSecond, imageThird and imageFifth show the
        // same drawable.
        imageSecond.setMyImageDrawable(231);
        imageThird.setMyImageDrawable(231);
        imageFifth.setMyImageDrawable(231);
    }

    /**
     * Bound to linkOne (dAel). It reports code 25 with first argument 15, opens a URL through
     * DeviceInfo2.openUrl with the dialog's context, then dismisses without notifying the
     * listener.
     */
    @OnClick(R.id.dAel)
    public void onHelpClicked() {

        Reporter.reportLongEvent(15, EventContext.getInstance().getSessionId(), 25, 0, "", EventContext.getInstance().deviceId, EventContext.getInstance().userId, EventContext.getInstance().appVersion, EventContext.getInstance().channel, "", "", "", "", StorageHelper.cachedValue);

        DeviceInfo2.openUrl(context, AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        dismiss();
    }

    /**
     * Bound by a raw numeric id rather than an R.id constant. It reports code 24 with first
     * argument 15, calls onSkip, then dismisses.
     */
    @OnClick(2131363093)
    public void onSkipClicked() {

        Reporter.reportLongEvent(15, EventContext.getInstance().getSessionId(), 24, 0, "", EventContext.getInstance().deviceId, EventContext.getInstance().userId, EventContext.getInstance().appVersion, EventContext.getInstance().channel, "", "", "", "", StorageHelper.cachedValue);

        if (listener != null) listener.onSkip();
        dismiss();
    }

    /**
     * Unlike the other handlers, this one reports with first argument 16 (code 25); it then calls
     * onConfirm and dismisses.
     */
    @OnClick(2131363254)
    public void onConfirmClicked() {

        Reporter.reportLongEvent(16, EventContext.getInstance().getSessionId(), 25, 0, "", EventContext.getInstance().deviceId, EventContext.getInstance().userId, EventContext.getInstance().appVersion, EventContext.getInstance().channel, "", "", "", "", StorageHelper.cachedValue);

        if (listener != null) listener.onConfirm();
        dismiss();
    }

    /**
     * Reports code 23 with first argument 15, calls onLater, then dismisses.
     */
    @OnClick(2131362414)
    public void onLaterClicked() {

        Reporter.reportLongEvent(15, EventContext.getInstance().getSessionId(), 23, 0, "", EventContext.getInstance().deviceId, EventContext.getInstance().userId, EventContext.getInstance().appVersion, EventContext.getInstance().channel, "", "", "", "", StorageHelper.cachedValue);

        if (listener != null) listener.onLater();
        dismiss();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // An outside touch cancels the dialog; no key listener is installed, and this class calls
        // no PathsCallback method on such a cancel.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {

        // Same precondition as the other prompts: context must be an Activity, and a finishing one
        // suppresses both the dialog and its report.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is a tenth times nine, with the remainder dropped first: 1080 px gives 108 * 9
        // = 972, and 1089 px gives the same 972.
        layoutParams.width = DeviceInfo2.getScreenWidth(context) / 10 * 9;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);

        // First argument 15 matches the skip, help and later click reports.
        Reporter.reportOptionalFields(15, PreferenceKeys.encodedL, EventContext.getInstance().deviceId, EventContext.getInstance().userId, EventContext.getInstance().appVersion, EventContext.getInstance().channel);

    }

    /**
     * Each method matches one click handler and is called just before that handler dismisses.
     */
    public interface PathsCallback {
        void onConfirm();
        void onSkip();
        void onLater();
    }

    @Override
    public int getLayoutId() {
        return R.layout.w10paths_relation;
    }
}
