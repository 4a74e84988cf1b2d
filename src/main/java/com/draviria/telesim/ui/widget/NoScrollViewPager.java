/*
 * ViewPager whose swipe paging is controlled by the noScroll flag: ViewPager intercepts and
 * handles touches only when the flag is true. With the default of false, both touch methods return
 * false, so swipes pass through to the children and pages change only through setCurrentItem.
 */
package com.draviria.telesim.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 默认禁止滑动的ViewPager
 * */

public class NoScrollViewPager extends ViewPager {

    public boolean noScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll)
            return super.onInterceptTouchEvent(ev);
        else
            return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll)
            return super.onTouchEvent(ev);
        else
            return false;
    }


    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    /**
     * Takes effect from the next touch event onward.
     */
    public void setNoScroll(boolean noScroll){
        this.noScroll = noScroll;
    }
}
