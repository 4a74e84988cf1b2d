/*
 * Continues the flow begun by PriceCheckCallback: when the PriceDialog closes it calls
 * playerBeforeLogic with the activity and detail held by that callback.
 */
package com.draviria.telesim.ui.activity;

import com.draviria.telesim.ui.dialog.PriceDialog;

public class PriceDialogCloseListener implements PriceDialog.CloseListener {
    public final PriceCheckCallback callback;

    public PriceDialogCloseListener(PriceCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClose() {
        callback.activity.playerBeforeLogic(callback.detail);
    }
}
