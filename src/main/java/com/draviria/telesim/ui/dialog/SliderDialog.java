/*
 * Shows an offer dialog with a title, a description, a formatted price line, four images, a later
 * button and two close controls. Labels come from AppConfig by index in initViews. The close image
 * and the close link share one branch: they tell the listener onClose, report event 2 and dismiss.
 * The later button tells the listener onLaterClick, reports event 27 and dismisses. Outside
 * touches are ignored and every key is consumed, so these controls are the only way out. show()
 * sizes the window, reports pageCode and stores a preference flag.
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
import com.draviria.telesim.ui.widget.ImageResourceView;

import t.u.a.i.dialogs.BaseDialog;

import app.util.AppConfig;
import app.util.DefaultPrefs;
import app.util.DeviceInfo2;
import app.util.EncodedStringTable;
import app.util.Reporter;
import app.util.ResourceUtils;
import app.util.TextFormatter;

public class SliderDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.dBne)
    public ImageResourceView closeImage;
    @BindView(R.id.ddqI)
    public TextView titleView;
    @BindView(R.id.dEUs)
    public ImageResourceView thumbImage;
    @BindView(R.id.dAWu)
    public ImageResourceView sideImage;
    @BindView(R.id.ddEf)
    public TextView descriptionView;
    @BindView(R.id.ddeH)
    public TextView priceView;
    @BindView(R.id.dEkg)
    public ImageResourceView heroImage;
    @BindView(R.id.daWa)
    public TextView laterButton;
    @BindView(R.id.dftS)
    public TextView closeLink;

    public Context ownerContext;
    public SliderDialogListener listener;
    public SliderDialogListener fallbackListener;
    public String label;
    /**
     * Fixed at 35 in this class. It is used both for the show report and for each click report.
     */
    public int pageCode = 35;

    /**
     * The context must be an Activity, because show() casts it. The listener may be null.
     */
    public SliderDialog(Context context, SliderDialogListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.ownerContext = context;
        this.listener = listener;
    }

    @Override
    public void initViews() {
        String title = AppConfig.getInstance().getValueByIndex(1703);
        titleView.setText(title);

        String description = AppConfig.getInstance().getValueByIndex(371);
        descriptionView.setText(description);

        String priceTemplate = AppConfig.getInstance().getValueByIndex(1708);
        String priceText = TextFormatter.format(priceTemplate, 3);
        priceView.setText(priceText);

        String laterLabel = AppConfig.getInstance().getValueByIndex(1711);
        laterButton.setText(laterLabel);

        String closeLabel = AppConfig.getInstance().getValueByIndex(1307);
        closeLink.setText(closeLabel);
        // setFlags replaces the whole paint flag set, so anti-aliasing is turned on after the
        // underline.
        closeLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        closeLink.getPaint().setAntiAlias(true);

        heroImage.setMyImageDrawable(115);
        sideImage.setMyImageDrawable(112);
        closeImage.setMyImageDrawable(113);
        thumbImage.setMyImageDrawable(110);
    }

    @OnClick({R.id.dBne, R.id.dftS, R.id.daWa})
    public void onSliderClick(View view) {
        switch (view.getId()) {
            // Both close controls fall through to the same branch.
            case R.id.dBne:
            case R.id.dftS:
                // The listener is called before dismiss, so it still sees the dialog open.
                if(listener != null) {
                    listener.onClose();
                }
                Reporter.reportTwoInts(2, pageCode);
                dismiss();
                break;
            case R.id.daWa:
                if(listener != null) {
                    listener.onLaterClick();
                }
                Reporter.reportTwoInts(27, pageCode);
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside touches are ignored, and onKey below swallows the back key.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    // consumes every key, so back cannot close the dialog
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    public void show() {
        // A finishing activity leaves the dialog closed; a non-Activity context fails at this
        // cast.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Four fifths of the screen width after integer division: 1080 gives 864. The height fills
        // the parent.
        attributes.width = DeviceInfo2.getScreenWidth(context) / 5 * 4;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        Reporter.reportIntOnlyCode(pageCode);
        // The flag is stored only after the dialog has actually opened.
        DefaultPrefs.putInt3(ResourceUtils.getContext(), EncodedStringTable.encodedUpperZ0, 1);

    }

    @Override
    public int getLayoutId() {
        return R.layout.s12slider_ratio;
    }


    public interface SliderDialogListener {
        void onLaterClick();

        void onClose();
    }
}
