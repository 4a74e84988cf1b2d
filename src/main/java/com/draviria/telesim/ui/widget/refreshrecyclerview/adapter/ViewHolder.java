/*
 * A RecyclerView row holder that caches child views by id, so repeated binds of a recycled row
 * skip findViewById. setText and setOnclickListener return the holder for chaining.
 */
package com.draviria.telesim.ui.widget.refreshrecyclerview.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 缓存行内子 View 的 ViewHolder
 * */
public class ViewHolder extends RecyclerView.ViewHolder {

    public SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        // An id that is not found caches null, which the next call treats as a miss and searches
        // again.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked: asking for the wrong view type, including a non-TextView in setText, throws
        // ClassCastException at the assignment.
        return (V) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public ViewHolder setOnclickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
