/*
 * Shows a single page in a WebView. startActivity puts the link in the BUNDLE_URL extra. onCreate
 * prefers that extra and falls back to the intent's data URI, so an intent carrying only a data
 * URI works too. onDestroy releases the WebView.
 */
package com.draviria.telesim.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseActivity;

/**
 * Shows one web page: the link given under BUNDLE_URL, or else the intent's data.
 */
public class WebViewActivity extends BaseActivity {

    public static final String BUNDLE_URL = "BUNDLE_URL";

    public WebView webView;

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(BUNDLE_URL, url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.web_view_activity;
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
        webView = findViewById(R.id.web_view_page);
        // Setting a WebViewClient keeps links the page follows inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(BUNDLE_URL);
        // The data URI is used only when the extra is null or empty.
        if (TextUtils.isEmpty(url) && getIntent().getData() != null) {
            url = getIntent().getData().toString();
        }
        // When neither source gives a link, nothing is loaded and the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        // destroy() frees the WebView's resources; the view must not be used after this point.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
