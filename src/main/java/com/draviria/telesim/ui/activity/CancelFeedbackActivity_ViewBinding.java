/*
 * Connects each @BindView field of CancelFeedbackActivity to its view, looked up by id inside a
 * source view; the one-argument constructor uses the activity's decor view. Each lookup goes
 * through Utils.findRequiredViewAsType, so a missing view or one of the wrong class fails at
 * binding time rather than later. unbind drops the activity reference and nulls the same fields,
 * giving a one-time lifecycle.
 */
package com.draviria.telesim.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

public class CancelFeedbackActivity_ViewBinding implements Unbinder {
    public CancelFeedbackActivity target;

    @UiThread
    public CancelFeedbackActivity_ViewBinding(CancelFeedbackActivity target) {
        // Uses the whole window's decor view as the search root, so the views can sit anywhere in
        // the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CancelFeedbackActivity_ViewBinding(CancelFeedbackActivity target, View source) {
        this.target = target;

        // The string argument is only descriptive text that the lookup uses in its failure
        // message; the id and class argument decide what gets bound.
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.danz, "", ImageView.class);
        target.titleLabel = Utils.findRequiredViewAsType(source, R.id.dDVP, "field 'fcr90'", TextView.class);
        target.reasonOneView = Utils.findRequiredViewAsType(source, R.id.dbVR, "field 'fco00'", ImageResourceView.class);
        target.reasonTwoView = Utils.findRequiredViewAsType(source, R.id.dCRQ, "", ImageResourceView.class);
        target.reasonThreeView = Utils.findRequiredViewAsType(source, R.id.dCRY, "", ImageResourceView.class);
        target.reasonFourView = Utils.findRequiredViewAsType(source, R.id.dCEr, "", ImageResourceView.class);
        target.reasonFiveView = Utils.findRequiredViewAsType(source, R.id.dbTm, "", ImageResourceView.class);
        target.reasonSixView = Utils.findRequiredViewAsType(source, R.id.dCQN, "field 'fcogs'", ImageResourceView.class);
        target.reasonSevenView = Utils.findRequiredViewAsType(source, R.id.dCAI, "field 'feov4'", ImageResourceView.class);
        target.reasonEightView = Utils.findRequiredViewAsType(source, R.id.dCPY, "", ImageResourceView.class);
        target.inputLayout = Utils.findRequiredViewAsType(source, R.id.dfjz, "", LinearLayout.class);
        target.reasonLabel8 = Utils.findRequiredViewAsType(source, R.id.ddJH, "", TextView.class);
        target.feedbackInput = Utils.findRequiredViewAsType(source, R.id.dfSr, "", EditText.class);
        target.submitButton = Utils.findRequiredViewAsType(source, R.id.dbvv, "", TextView.class);
        target.wordCountText = Utils.findRequiredViewAsType(source, R.id.ddSV, "", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.dDKk, "", ScrollView.class);
        target.reasonLabel7 = Utils.findRequiredViewAsType(source, R.id.ddJy, "", TextView.class);
        target.reasonLabel9 = Utils.findRequiredViewAsType(source, R.id.ddJq, "", TextView.class);
        target.reasonLabel6 = Utils.findRequiredViewAsType(source, R.id.ddlq, "field 'feapq'", TextView.class);
        target.reasonLabel3 = Utils.findRequiredViewAsType(source, R.id.ddIs, "", TextView.class);
        target.reasonLabel2 = Utils.findRequiredViewAsType(source, R.id.ddjP, "", TextView.class);
        target.reasonLabel1 = Utils.findRequiredViewAsType(source, R.id.ddjv, "", TextView.class);
        target.reasonLabel4 = Utils.findRequiredViewAsType(source, R.id.ddJE, "field 'feaex'", TextView.class);
        target.reasonLabel5 = Utils.findRequiredViewAsType(source, R.id.dBBa, "", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CancelFeedbackActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding may be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding no longer holds the activity.
        this.target = null;

        target.closeButton = null;
        target.titleLabel = null;
        target.reasonOneView = null;
        target.reasonTwoView = null;
        target.reasonThreeView = null;
        target.reasonFourView = null;
        target.reasonFiveView = null;
        target.reasonSixView = null;
        target.reasonSevenView = null;
        target.reasonEightView = null;
        target.inputLayout = null;
        target.reasonLabel8 = null;
        target.feedbackInput = null;
        target.submitButton = null;
        target.wordCountText = null;
        target.scrollView = null;
        target.reasonLabel7 = null;
        target.reasonLabel9 = null;
        target.reasonLabel6 = null;
        target.reasonLabel3 = null;
        target.reasonLabel2 = null;
        target.reasonLabel1 = null;
        target.reasonLabel4 = null;
        target.reasonLabel5 = null;
    }
}
