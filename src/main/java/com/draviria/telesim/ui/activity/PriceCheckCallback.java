/*
 * Listener that decides whether a price dialog must come before playback. A non-null result is
 * cast to PriceData; if its getCntNew() is non-empty a PriceDialog is shown, and playback
 * continues through PriceDialogCloseListener when it closes. Otherwise, and on error, it calls
 * activity.playerBeforeLogic(detail) directly.
 */
package com.draviria.telesim.ui.activity;

import android.text.TextUtils;

import com.draviria.telesim.data.bean.MatchDetailResponse;
import com.draviria.telesim.data.bean.PriceConfigResponse;
import com.draviria.telesim.ui.dialog.PriceDialog;

import app.config.PreferenceKeys;
import app.api.Listener;

public class PriceCheckCallback implements Listener {
    public final MatchDetailResponse detail;
    public final int slot;
    public final IptvPlayerActivity activity;

    public PriceCheckCallback(IptvPlayerActivity activity, int slot, MatchDetailResponse detail) {
        this.activity = activity;
        this.slot = slot;
        this.detail = detail;
    }

    @Override
    public void onResult(Object data) {
        // A null result returns without showing a dialog and without calling playerBeforeLogic.
        if (data != null ) {
            // The cast requires the listener to be handed PriceData; any other type throws
            // ClassCastException.
            PriceConfigResponse.PriceData subBO = (PriceConfigResponse.PriceData) data;
            if (!TextUtils.isEmpty(subBO.getCntNew())) {
                PriceDialog dialog = new PriceDialog(activity, PreferenceKeys.getPreferredKey(), 2, slot, subBO);
                dialog.show();
                // The close listener is attached after show(); it holds this callback so it can
                // reach the activity and detail.
                dialog.setCloseListener(new PriceDialogCloseListener(this));
            } else {
                activity.playerBeforeLogic(detail);
            }
        }
    }

    @Override
    public void onError(Object data) {
        activity.playerBeforeLogic(detail);
    }
}
