/*
 * Shows history entries, each a list of strings, as one line of text per row, and hands the tapped
 * entry's whole list to the HistoryClickListener. setDatas fills datas, onCreateViewHolder
 * inflates the single row layout, and bindHistory builds the text.
 */
package com.draviria.telesim.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.telesim.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity context;
    public LayoutInflater inflater;// 导入布局

    public HistoryClickListener listener;

    public List<List<String>> datas = new ArrayList<>();

    public interface HistoryClickListener {

        void onHistoryClick(List<String> tagLabel);

    }

    public HistoryAdapter2(Activity context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the base class, so every row shares one view type and one holder class.
        return super.getItemViewType(position);
    }

    private void bindHistory(HistoryViewHolder viewHolder, int i) {

        final List<String> item = datas.get(i);

        // Each entry needs at least four strings, with index 1 as the title and index 3 as the
        // tag. ["a","News","b","EN"] shows as "News (EN)", and an entry with fewer elements throws
        // IndexOutOfBoundsException.
        String title = item.get(1);
        String tag = item.get(3);

        tag = " (" + tag + ")";

        viewHolder.textView.setText(title + tag);

        // The click returns the full entry, not just the displayed text.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onHistoryClick(item);
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof HistoryViewHolder) {
            bindHistory((HistoryViewHolder) viewHolder, i);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (null == inflater) {
            inflater = LayoutInflater.from(context);
        }
        View view;
        view = inflater.inflate(R.layout.q25register_newest, viewGroup, false);
        return new HistoryViewHolder(view);
    }

    /*** 数据提供者*/

    public void setDatas(List<List<String>> datas) {
        // Replaces the contents in place without notifying, so the caller must refresh the
        // adapter. A null argument makes addAll throw after the list has already been cleared.
        this.datas.clear();
        this.datas.addAll(datas);
    }

    public void setItemClickListener(HistoryClickListener listener) {
        this.listener = listener;
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        /**
         * Re-declares itemView and hides the base field. The constructor points it at the same
         * view.
         */
        public View itemView;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            textView = itemView.findViewById(R.id.ddJH);
        }
    }


}
