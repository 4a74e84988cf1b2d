/*
 * Shows one of four tips, chosen by an int passed in the intent. Titles and descriptions are built
 * from AppConfig into two parallel four-entry arrays when the object is constructed, and onCreate
 * picks the entry at that index. The back view finishes the page, and the underlined help link
 * opens an InviteCodeDialog.
 */
package com.draviria.telesim.ui.activity.cast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.ui.dialog.prompts.InviteCodeDialog;

import app.util.AppConfig;

public class TipsActivity extends BaseActivity {
    @BindView(R.id.dbON)
    public TextView helpLink;
    @BindView(R.id.dddg)
    public TextView tipDescription;
    @BindView(R.id.datt)
    public TextView introText;
    @BindView(R.id.dfSa)
    public TextView tipTitle;
    @BindView(R.id.dfXG)
    public TextView pageTitle;

    /**
     * Index into mTitle and mDes; it must be 0 to 3, since both arrays hold four entries and
     * TipsMenuActivity sends exactly those values.
     */
    public int mSource = 0;
    /**
     * Field initializers run at construction, before onCreate, so AppConfig must already be able
     * to serve these indexes at that point.
     */
    public String[] mTitle = new String[]{AppConfig.getInstance().getValueByIndex(1901), AppConfig.getInstance().getValueByIndex(1898), AppConfig.getInstance().getValueByIndex(1905), AppConfig.getInstance().getValueByIndex(1906)};
    /**
     * Same order as mTitle, so entry i of each array belongs to the same tip; only the first
     * description has a substitution applied.
     */
    public String[] mDes = new String[]{
            AppConfig.getInstance().getValueByIndex(1903).replace(AppConfig.xorDecode(new byte[]{}, new byte[]{}), AppConfig.xorDecode(new byte[]{}, new byte[]{})),
            AppConfig.getInstance().getValueByIndex(1896),
            AppConfig.getInstance().getValueByIndex(1897),
            AppConfig.getInstance().getValueByIndex(1899)};

    public static void startMyActivity(Context context, int source) {
        Intent intent = new Intent(context, TipsActivity.class);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), source);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.o15priest_glowered;
    }

    @Override
    public void setViewText() {
        introText.setText(AppConfig.getInstance().getValueByIndex(1895));
        pageTitle.setText(AppConfig.getInstance().getValueByIndex(1894));
        helpLink.setText(AppConfig.getInstance().getValueByIndex(1893));
        // setFlags replaces the paint's whole flag set with just the underline flag rather than
        // adding to it.
        helpLink.getPaint().setFlags(TextPaint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public String pageName() {
        return null;
    }

    @OnClick({R.id.dbGX, R.id.dbON})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dbGX:
                finish();
                break;
            case R.id.dbON:
                new InviteCodeDialog(this).show();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // A missing extra defaults to 0, which shows the first tip; the value then indexes both
        // arrays directly.
        mSource = getIntent().getIntExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), 0);
        tipTitle.setText(mTitle[mSource]);
        tipDescription.setText(mDes[mSource]);
    }
}
