/*
 * Carries one string in the intent under BUNDLE_TEXT and shows it in a TextView that onCreate
 * finds by id, without view binding.
 */
package com.draviria.telesim.ui.iptv;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseActivity;

/**
 * Shows the text it is started with, nothing else.
 */
public class SimpleInfoActivity extends BaseActivity {

    public static final String BUNDLE_TEXT = "BUNDLE_TEXT";

    public TextView infoText;

    /**
     * The text may be null, in which case getStringExtra returns null and the view shows nothing.
     */
    public static void startMyActivity(Context context, String text) {
        Intent intent = new Intent(context, SimpleInfoActivity.class);
        intent.putExtra(BUNDLE_TEXT, text);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_info_activity;
    }

    @Override
    public String pageName() {
        return null;
    }

    @Override
    public void setViewText() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set by the time super.onCreate returns. Otherwise findViewById
        // returns null and setText throws.
        infoText = findViewById(R.id.simple_info_text);
        infoText.setText(getIntent().getStringExtra(BUNDLE_TEXT));
    }
}
