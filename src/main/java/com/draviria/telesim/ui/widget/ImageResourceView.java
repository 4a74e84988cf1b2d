/*
 * Image view whose setMyImageDrawable overloads resolve a file path through AppConfig, either by
 * numeric index or by string key. The path and this view are then passed to
 * ImageLoader.displayImageDirect, which decides how the image is loaded and shown.
 */
package com.draviria.telesim.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.util.AppConfig;
import app.util.ImageLoader;

/**
 * 图片控件
 * */
public class ImageResourceView extends AppCompatImageView {

    public ImageResourceView(Context context) {
        super(context);
    }
    public ImageResourceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageResourceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMyImageDrawable(int id){
        ImageLoader.displayImageDirect(this, AppConfig.getFilePathForIndex(id));
    }

    public void setMyImageDrawable(String id){
        ImageLoader.displayImageDirect(this, AppConfig.getFilePath(id));
    }

}
