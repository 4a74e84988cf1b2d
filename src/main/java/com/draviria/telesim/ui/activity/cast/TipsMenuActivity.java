/*
 * Shows a menu of four tips; each entry opens TipsActivity with its own index from 0 to 3, and the
 * back view finishes this screen.
 */
package com.draviria.telesim.ui.activity.cast;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseActivity;

import app.util.AppConfig;

public class TipsMenuActivity extends BaseActivity {
    @BindView(R.id.dfXG)
    public TextView pageTitle;
    @BindView(R.id.dbQf)
    public TextView headerText;

    public static void startMyActivity(Context context) {
        Intent intent = new Intent(context, TipsMenuActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.p16glared_cross;
    }

    @Override
    public void setViewText() {
        // The page title uses the same AppConfig index as TipsActivity's page title, so both
        // screens show one heading.
        headerText.setText(AppConfig.getInstance().getValueByIndex(1892));
        pageTitle.setText(AppConfig.getInstance().getValueByIndex(1894));
    }

    @Override
    public String pageName() {
        return null;
    }

    /**
     * Each index passed below must stay within TipsActivity's four-entry arrays; a fifth entry
     * here needs a fifth title and description there.
     */
    @OnClick({R.id.dbGX, R.id.dbjy, R.id.ddqM, R.id.dbLt, R.id.dEGk})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.dbGX:
                finish();
                break;
            case R.id.dbjy:
                TipsActivity.startMyActivity(this, 0);
                break;
            case R.id.ddqM:
                TipsActivity.startMyActivity(this, 1);
                break;
            case R.id.dbLt:
                TipsActivity.startMyActivity(this, 2);
                break;
            case R.id.dEGk:
                TipsActivity.startMyActivity(this, 3);
                break;
        }
    }

}
