/*
 * A RecyclerView that adds no behavior: each constructor forwards its arguments unchanged to the
 * matching RecyclerView constructor, so adapters, layout managers and XML attributes work as on a
 * plain RecyclerView.
 */
package com.draviria.telesim.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 首页/搜索等信息流列表
 * */
public class AdBannerView extends RecyclerView {

    public AdBannerView(Context context) {
        super(context);
    }

    public AdBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
