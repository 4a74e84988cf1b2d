/*
 * Wires PriceDialog's views from the dialog's window. There are two clickable views: the close
 * link calls onCancelClick and the buy button calls onBuyClick. The other six views are only
 * assigned to the dialog's fields. unbind() nulls all eight fields and detaches both click
 * listeners, and it throws if it is called a second time.
 */
package com.draviria.telesim.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public class PriceDialog_ViewBinding implements Unbinder {
    public PriceDialog target;

    public View cancelView;
    public View buyView;

    @UiThread
    public PriceDialog_ViewBinding(PriceDialog target) {
        // The decor view is the lookup root, so the dialog's content must already be set, or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PriceDialog_ViewBinding(final PriceDialog dialog, View source) {
        this.target = dialog;

        View view;
        // The close link is fetched as a plain view so one reference serves both the field and the
        // click listener.
        view = Utils.findRequiredView(source, R.id.dDEf, "field 'fcr6l' and method 'fcrx3'");
        dialog.closeLink = Utils.castView(view, R.id.dDEf, "", TextView.class);
        // Kept so unbind can remove the listener after the dialog's field is cleared.
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                dialog.onCancelClick();
            }
        });
        // Each required lookup throws if the id is missing or the view has another type, so a
        // layout without these views fails here.
        dialog.titleView = Utils.findRequiredViewAsType(source, R.id.dDVP, "", TextView.class);
        dialog.priceView = Utils.findRequiredViewAsType(source, R.id.dDnB, "", TextView.class);
        dialog.originalPriceView = Utils.findRequiredViewAsType(source, R.id.dAUO, "field 'feepi'", TextView.class);
        dialog.subtitleView = Utils.findRequiredViewAsType(source, R.id.dDnV, "", TextView.class);
        dialog.nextPriceView = Utils.findRequiredViewAsType(source, R.id.dDmp, "field 'feecy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dBAo, "field 'fcjx0' and method 'fcygh'");
        dialog.buyButton = Utils.castView(view, R.id.dBAo, "", TextView.class);
        buyView = view;
        // The debouncing listener drops a second tap while the first is pending, which keeps a
        // purchase from starting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                dialog.onBuyClick();
            }
        });
        // The decor image gets a field but no click handling.
        dialog.decorImage = Utils.findRequiredViewAsType(source, R.id.dflE, "", ImageResourceView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PriceDialog target = this.target;
        // Clearing target first turns a second unbind into an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeLink = null;
        target.titleView = null;
        target.priceView = null;
        target.originalPriceView = null;
        target.subtitleView = null;
        target.nextPriceView = null;
        target.buyButton = null;
        target.decorImage = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        buyView.setOnClickListener(null);
        buyView = null;
    }
}
