/*
 * Text view that always draws in the DINCond-Black font from the app assets. setTypeface ignores
 * the typeface it is given, keeps the style argument, and loads a new Typeface from the asset file
 * on every call; createFromAsset throws if the file is missing.
 */
package com.draviria.telesim.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 使用 DINCond-Black 字体
 * */
public class DinCondTextView extends AppCompatTextView {

    public DinCondTextView(Context context) {
        super(context);
    }

    public DinCondTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DinCondTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Typeface createTypeface(Context context, String assetPath) {
        return Typeface.createFromAsset(context.getAssets(), assetPath);
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        super.setTypeface(createTypeface(getContext(), "fonts/DINCond-Black.otf"), style);
    }

}
