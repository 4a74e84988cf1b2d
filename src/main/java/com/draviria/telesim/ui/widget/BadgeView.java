/*
 * A text view that always centers its text and keeps it on one line.
 */
package com.draviria.telesim.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 角标文字
 * */
public class BadgeView extends AppCompatTextView {

    /**
     * Chains to the two-argument constructor, so views created in code get the same centering and
     * single-line setup.
     */
    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
    }
}
