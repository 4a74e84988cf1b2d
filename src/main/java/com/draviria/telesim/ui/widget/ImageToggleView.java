/*
 * An ImageResourceView with no behavior of its own; all three constructors pass their arguments
 * unchanged to ImageResourceView, so image loading and drawing are inherited.
 */
package com.draviria.telesim.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * 可点击的图片按钮，图片与 ImageResourceView 一样按索引加载
 * */
public class ImageToggleView extends ImageResourceView {

    public ImageToggleView(Context context) {
        super(context);
    }

    public ImageToggleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageToggleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
