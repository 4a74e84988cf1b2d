/*
 * A FlowLayout whose children come from a TagAdapter instead of label data. Each adapter view is
 * wrapped in a CheckableTagLayout and added, so FlowLayout's wrapping and maxLines rules place the
 * tags.
 */
package com.draviria.telesim.ui.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.draviria.telesim.ui.widget.FlowLayout;

import app.span.flow.CheckableTagLayout;
import app.span.flow.TagAdapter;

/**
 * 由 TagAdapter 提供标签 View 的流式布局，每个标签包在一个 CheckableTagLayout 里
 * */
public class TagFlowLayout extends FlowLayout implements TagAdapter.ChangeListener {

    public TagAdapter tagAdapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        // Registers itself before building, so later adapter change notifications call onChanged
        // and rebuild every tag.
        tagAdapter.setChangeListener(this);
        onChanged();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged() {
        removeAllViews();
        if (tagAdapter == null) return;
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            // A null view adds no tag, so later tags move to earlier child indexes.
            if (tagView == null) continue;
            CheckableTagLayout tagLayout = new CheckableTagLayout(getContext());
            tagLayout.addView(tagView);
            // Disabled items stay in the layout but are disabled.
            tagLayout.setEnabled(!tagAdapter.isDisabled(i, tagAdapter.getItem(i)));
            addView(tagLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
