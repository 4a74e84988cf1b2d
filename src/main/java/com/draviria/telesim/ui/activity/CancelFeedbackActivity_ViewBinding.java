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

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

import binding.support.ViewFinder;

public class CancelFeedbackActivity_ViewBinding implements Unbinder {
    public CancelFeedbackActivity target;

    @UiThread
    public CancelFeedbackActivity_ViewBinding(CancelFeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CancelFeedbackActivity_ViewBinding(CancelFeedbackActivity target, View source) {
        this.target = target;

        target.closeButton = ViewFinder.findViewAsType(source, R.id.danz, "", ImageView.class);
        target.titleLabel = ViewFinder.findViewAsType(source, R.id.dDVP, "field 'fcr90'", TextView.class);
        target.reasonOneView = ViewFinder.findViewAsType(source, R.id.dbVR, "field 'fco00'", ImageResourceView.class);
        target.reasonTwoView = ViewFinder.findViewAsType(source, R.id.dCRQ, "", ImageResourceView.class);
        target.reasonThreeView = ViewFinder.findViewAsType(source, R.id.dCRY, "", ImageResourceView.class);
        target.reasonFourView = ViewFinder.findViewAsType(source, R.id.dCEr, "", ImageResourceView.class);
        target.reasonFiveView = ViewFinder.findViewAsType(source, R.id.dbTm, "", ImageResourceView.class);
        target.reasonSixView = ViewFinder.findViewAsType(source, R.id.dCQN, "field 'fcogs'", ImageResourceView.class);
        target.reasonSevenView = ViewFinder.findViewAsType(source, R.id.dCAI, "field 'feov4'", ImageResourceView.class);
        target.reasonEightView = ViewFinder.findViewAsType(source, R.id.dCPY, "", ImageResourceView.class);
        target.inputLayout = ViewFinder.findViewAsType(source, R.id.dfjz, "", LinearLayout.class);
        target.reasonLabel8 = ViewFinder.findViewAsType(source, R.id.ddJH, "", TextView.class);
        target.feedbackInput = ViewFinder.findViewAsType(source, R.id.dfSr, "", EditText.class);
        target.submitButton = ViewFinder.findViewAsType(source, R.id.dbvv, "", TextView.class);
        target.wordCountText = ViewFinder.findViewAsType(source, R.id.ddSV, "", TextView.class);
        target.scrollView = ViewFinder.findViewAsType(source, R.id.dDKk, "", ScrollView.class);
        target.reasonLabel7 = ViewFinder.findViewAsType(source, R.id.ddJy, "", TextView.class);
        target.reasonLabel9 = ViewFinder.findViewAsType(source, R.id.ddJq, "", TextView.class);
        target.reasonLabel6 = ViewFinder.findViewAsType(source, R.id.ddlq, "field 'feapq'", TextView.class);
        target.reasonLabel3 = ViewFinder.findViewAsType(source, R.id.ddIs, "", TextView.class);
        target.reasonLabel2 = ViewFinder.findViewAsType(source, R.id.ddjP, "", TextView.class);
        target.reasonLabel1 = ViewFinder.findViewAsType(source, R.id.ddjv, "", TextView.class);
        target.reasonLabel4 = ViewFinder.findViewAsType(source, R.id.ddJE, "field 'feaex'", TextView.class);
        target.reasonLabel5 = ViewFinder.findViewAsType(source, R.id.dBBa, "", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CancelFeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
