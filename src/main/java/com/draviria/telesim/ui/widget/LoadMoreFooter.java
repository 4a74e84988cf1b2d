/*
 * A FrameLayout holding one centered ProgressBar that shows while more data may come and is
 * removed from layout once setNoMoreData(true) is called.
 */
package com.draviria.telesim.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 列表底部的加载更多：加载中显示进度圈，没有更多数据时隐藏
 * */
public class LoadMoreFooter extends FrameLayout {

    public ProgressBar progressBar;
    public boolean noMoreData = false;

    public LoadMoreFooter(Context context) {
        this(context, null);
    }

    public LoadMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Returns true when the state changed.
     */
    public boolean setNoMoreData(boolean noMoreData) {
        // Same state: no visibility change, and false tells the caller nothing happened.
        if (this.noMoreData == noMoreData) {
            return false;
        }
        this.noMoreData = noMoreData;
        // GONE rather than INVISIBLE, so the spinner leaves no blank space.
        progressBar.setVisibility(noMoreData ? GONE : VISIBLE);
        return true;
    }
}
