/*
 * Shows a settings screen whose title, three item labels and logo come from AppConfig and
 * ImageResourceView lookups by index, with a back row that closes the screen. The annotated view
 * fields are filled by SettingActivity_ViewBinding, and getLayoutId, pageName and setViewText are
 * overrides for BaseActivity.
 */
package com.draviria.telesim.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.ui.widget.ImageResourceView;

import app.util.AppConfig;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.ddfu)
    public RelativeLayout backLayout;
    @BindView(R.id.dDVP)
    public TextView titleText;

    @BindView(R.id.dfkz)
    public TextView firstItemText;
    @BindView(R.id.ddJH)
    public TextView secondItemText;
    @BindView(R.id.dfkd)
    public TextView thirdItemText;
    @BindView(R.id.dADI)
    public ImageResourceView logoImage;

    /**
     * Starts the screen with a plain Intent and no extras; a non-Activity context would need
     * FLAG_ACTIVITY_NEW_TASK, which this does not set.
     */
    public static void startMyActivity(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.w13gaspard_setting;
    }

    @Override
    public String pageName() {
        return null;
    }

    @Override
    public void setViewText() {
        // Each label is looked up from AppConfig by a fixed index, so changing a text means
        // changing that table entry, not this code.
        titleText.setText(AppConfig.getInstance().getValueByIndex(1179));
        firstItemText.setText(AppConfig.getInstance().getValueByIndex(2112));
        secondItemText.setText(AppConfig.getInstance().getValueByIndex(2111));
        thirdItemText.setText(AppConfig.getInstance().getValueByIndex(2110));
        logoImage.setMyImageDrawable(790);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run after super.onCreate, because it dereferences backLayout, which has to
        // be bound by then.
        initView();
    }

    private void initView() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this activity, returning to whatever started it.
                finish();
            }
        });
    }
}
