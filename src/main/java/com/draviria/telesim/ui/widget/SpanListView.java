/*
 * Stacks text rows vertically, one TextView per entry, rebuilt from scratch by each setTextList
 * call.
 */
package com.draviria.telesim.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 竖向排列的多行（可带 Span 的）文字
 * */
public class SpanListView extends LinearLayout {

    public SpanListView(Context context) {
        this(context, null);
    }

    public SpanListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces the rows: one TextView for each text, in order.
     */
    public void setTextList(List<CharSequence> textList) {
        removeAllViews();
        // Null clears all rows and adds none, leaving the view empty.
        if (textList == null) return;
        for (CharSequence text : textList) {
            TextView textView = new TextView(getContext());
            textView.setText(text);
            // Rows fill the width and wrap their height, so long text wraps within its row.
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
