/*
 * Lays children out left to right and wraps to a new line when the next one does not fit, using
 * the same spacing between items and between lines. setLabels or setLabelDatas store label data,
 * and refreshLabels turns it into TextViews. Selection is kept in selects as child positions; a
 * click toggles single selection and then tells the listener. onMeasure and onLayout apply the
 * same wrap rule, and lines past maxLines take no height and are laid out with zero size.
 */
package com.draviria.telesim.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式标签：子 View 从左到右排列，放不下时换行；可限制最多显示几行。
 * 标签为 TextView，单选：点击选中，再点一次取消。
 * */
public class FlowLayout extends ViewGroup {

    public interface LabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public List<Object> labelDatas = new ArrayList<>();
    public LabelTextProvider<Object> textProvider;
    /**
     * Selected positions, which are also child indexes after refreshLabels; clicks keep at most
     * one, while setSelects may keep several.
     */
    public List<Integer> selects = new ArrayList<>();
    public LabelClickListener labelClickListener;
    public int maxLines = 0;//0 不限制
    public int lines = 0;
    public int spacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setLabels(List<String> labels) {
        setLabelDatas(labels, new LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });
        refreshLabels();
    }

    @SuppressWarnings("unchecked")
    public <T> void setLabelDatas(List<T> datas, LabelTextProvider<T> provider) {
        // A fresh copy, so later changes to the caller's list do not reach the labels, and null
        // gives no labels. No views are rebuilt here, so refreshLabels must follow.
        labelDatas = new ArrayList<>();
        if (datas != null) labelDatas.addAll(datas);
        textProvider = (LabelTextProvider<Object>) provider;
        selects.clear();
    }

    /**
     * Rebuilds one TextView for each label data.
     */
    public void refreshLabels() {
        removeAllViews();
        for (int i = 0; i < labelDatas.size(); i++) {
            final int position = i;
            final TextView label = new TextView(getContext());
            // Without a provider the item's String.valueOf is shown, which is "null" for a null
            // item.
            label.setText(textProvider == null ? String.valueOf(labelDatas.get(i)) : textProvider.getLabelText(label, i, labelDatas.get(i)));
            label.setSelected(selects.contains(i));
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection changes before the listener runs, so the listener already sees the
                    // new state.
                    toggleSelect(position);
                    if (labelClickListener != null) {
                        labelClickListener.onLabelClick(label, labelDatas.get(position), position);
                    }
                }
            });
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void toggleSelect(int position) {
        boolean selected = selects.contains(position);
        // Clearing first keeps selection single: tapping label 2 while 0 is selected leaves only
        // 2, and tapping 2 again leaves none.
        selects.clear();
        if (!selected) selects.add(position);
        updateSelected();
    }

    public void setSelects(int... positions) {
        selects.clear();
        if (positions != null) {
            for (int position : positions) {
                // Out-of-range and repeated positions are skipped, e.g. (1, 1, 9) with five labels
                // selects only 1.
                if (position >= 0 && position < labelDatas.size() && !selects.contains(position)) {
                    selects.add(position);
                }
            }
        }
        updateSelected();
    }

    private void updateSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            // Child i is taken to show label i, as refreshLabels builds them.
            getChildAt(i).setSelected(selects.contains(i));
        }
    }

    public List<Object> getSelectLabelDatas() {
        List<Object> list = new ArrayList<>();
        for (int position : selects) {
            list.add(labelDatas.get(position));
        }
        return list;
    }

    public void setOnLabelClickListener(LabelClickListener listener) {
        this.labelClickListener = listener;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    /**
     * The number of lines all children need, whatever maxLines is.
     */
    public int getLines() {
        return lines;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An unspecified width never forces a wrap, so all children go on one line.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, height = 0, usedWidth = 0;
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (count == 0 || lineWidth + spacing + w > maxWidth) {
                if (count > 0) {
                    // Here count is the finished line's number, so only lines up to maxLines add
                    // height. With maxLines 2 and three 40px lines at spacing 8, the height is 48
                    // + 48 and the third line adds nothing.
                    if (maxLines <= 0 || count <= maxLines) height += lineHeight + spacing;
                }
                count++;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += spacing + w;
                lineHeight = Math.max(lineHeight, h);
            }
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        if (count > 0 && (maxLines <= 0 || count <= maxLines)) height += lineHeight;
        lines = count;
        // EXACTLY takes the given width; AT_MOST shrinks to the widest line plus padding, capped
        // at the given size; UNSPECIFIED uses that sum unbounded.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : Math.min(usedWidth + getPaddingLeft() + getPaddingRight(), widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0, line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // Same wrap test as onMeasure: x already includes the spacing after the previous
            // child, so x minus the left padding equals lineWidth plus spacing.
            if (line == 0 || x - getPaddingLeft() + w > maxWidth) {
                if (line > 0) {
                    y += lineHeight + spacing;
                }
                line++;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            if (maxLines > 0 && line > maxLines) {
                // Children on lines past maxLines get an empty rect at the origin, so they take no
                // space.
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
