/*
 * Connects NoticeDialog2 to its layout as a ButterKnife Unbinder. The constructor finds four views
 * by id and stores them in the dialog's public fields. It then wires three buttons, through
 * DebouncingOnClickListener, to onCancelClick, onExitClick and onConfirmClick. unbind reverses all
 * of this and may run only once.
 */
package com.draviria.telesim.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;

public class NoticeDialog2_ViewBinding implements Unbinder
{

    public NoticeDialog2 target;
    public View closeButton;
    public View exitButton;
    public View confirmButton;

    @UiThread
    public NoticeDialog2_ViewBinding(NoticeDialog2 target)
    {
        // Searches from the dialog window's decor view, so the dialog's content view must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeDialog2_ViewBinding(final NoticeDialog2 target, View source)
    {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, so the
        // layout must contain all four ids.
        target.contentText = Utils.findRequiredViewAsType(source, R.id.dDVP, "", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.deWW, "", TextView.class);
        target.messageText = Utils.findRequiredViewAsType(source, R.id.dbyC, "", TextView.class);
        target.dontShowAgainCheckBox = Utils.findRequiredViewAsType(source, R.id.dBUl, "", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.dCJP, "method 'fcrx3'");
        // The button views are kept in fields so that unbind can detach their listeners later.
        closeButton = view;
        // DebouncingOnClickListener ignores a tap that arrives right after another, so a double
        // tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.dbmD, "method 'fcv9j'");
        exitButton = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onExitClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.deLb, "");
        confirmButton = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onConfirmClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        NoticeDialog2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the rest makes any second unbind call hit the exception above.
        this.target = null;

        target.contentText = null;
        target.titleText = null;
        target.messageText = null;
        target.dontShowAgainCheckBox = null;

        // Detaching the listeners stops the view tree from holding on to the dialog after
        // unbinding.
        closeButton.setOnClickListener(null);
        closeButton = null;
        exitButton.setOnClickListener(null);
        exitButton = null;
        confirmButton.setOnClickListener(null);
        confirmButton = null;
    }
}
