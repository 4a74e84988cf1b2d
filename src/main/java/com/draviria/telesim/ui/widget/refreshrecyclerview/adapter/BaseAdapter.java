/*
 * A RecyclerView adapter for lists with a single row layout: onCreateViewHolder inflates mLayoutId
 * into a ViewHolder, and onBindViewHolder hands that holder, the item and its position to the
 * subclass's convert.
 */
package com.draviria.telesim.ui.widget.refreshrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 单一布局的列表适配器：每行用 layoutId 填充，子类在 convert 里绑定数据
 * */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public Context mContext;
    public int mLayoutId;
    public List<T> mDatas;

    public BaseAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        // A null list is allowed and counts as empty.
        this.mDatas = datas;
    }

    public abstract void convert(ViewHolder holder, T t, int position);

    /**
     * Keeps the list by reference and redraws all rows.
     */
    public void setDatas(List<T> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; the parent only
        // supplies layout params.
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Null data yields zero rows, so onBindViewHolder never reads a null list.
        return mDatas == null ? 0 : mDatas.size();
    }
}
