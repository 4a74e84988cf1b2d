/*
 * Shows a full-width dialog at the bottom of the screen, titled with a name. Each of its three
 * option rows closes the dialog and then calls one Listener method, and two of those calls pass
 * the name.
 */
package com.draviria.telesim.ui.home;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;

import t.u.a.i.dialogs.BaseDialog;

/**
 * The options of one saved link: add a calendar event for it, edit it, or delete it.
 */
public class EpgDialog extends BaseDialog {

    @BindView(R.id.epg_dialog_title)
    public TextView titleView;

    /**
     * Shown as the title and handed back to the listener.
     */
    public String name;
    /**
     * Must be non-null, because every option click calls it without a check.
     */
    public Listener listener;

    public EpgDialog(Context context, String name, Listener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.name = name;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.epg_dialog;
    }

    @Override
    public void initViews() {
        titleView.setText(name);
    }

    @OnClick(R.id.epg_dialog_calendar)
    public void onCalendarClick() {
        // The dialog is dismissed before the listener runs.
        dismiss();
        listener.onConfirm(name);
    }

    @OnClick(R.id.epg_dialog_edit)
    public void onEditClick() {
        dismiss();
        // This option reports through onCancel and passes no name.
        listener.onCancel();
    }

    @OnClick(R.id.epg_dialog_delete)
    public void onDeleteClick() {
        dismiss();
        listener.onClear(name);
    }

    @Override
    public void show() {
        // Casts the context to Activity, so the dialog must be built with one. Showing is skipped
        // while that activity is finishing.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        // Size and gravity are applied after super.show(): full width, content height, and
        // anchored to the bottom.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    /**
     * onConfirm and onClear receive the dialog's name, while onCancel receives nothing.
     */
    public interface Listener {
        void onConfirm(String epg);

        void onCancel();

        void onClear(String epg);
    }
}
