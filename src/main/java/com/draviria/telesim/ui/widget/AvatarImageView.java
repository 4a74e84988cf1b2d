/*
 * A CircleImageView with nothing of its own; its three constructors pass their arguments unchanged
 * to CircleImageView, so all drawing comes from there.
 */
package com.draviria.telesim.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 用户头像（圆图）
 * */
public class AvatarImageView extends CircleImageView {

    public AvatarImageView(Context context) {
        super(context);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
