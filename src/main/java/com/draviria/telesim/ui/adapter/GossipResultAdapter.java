/*
 * Binds search result beans into rows of the e10verbose_default layout through BaseAdapter. Each
 * row shows the bean's key and passes taps on that text, with position, bean and view, to an
 * optional OnItemClickListener.
 */
package com.draviria.telesim.ui.adapter;

import android.content.Context;
import android.view.View;

import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.SearchResponse;
import com.draviria.telesim.ui.widget.refreshrecyclerview.adapter.BaseAdapter;
import com.draviria.telesim.ui.widget.refreshrecyclerview.adapter.ViewHolder;

import java.util.List;

import t.u.a.i.listeners.OnItemClickListener;

public class GossipResultAdapter extends BaseAdapter<SearchResponse.GossipBean.ResultsBean> {

    public OnItemClickListener<SearchResponse.GossipBean.ResultsBean> listener;

    public GossipResultAdapter(Context context, List<SearchResponse.GossipBean.ResultsBean> datas) {
        super(context, R.layout.e10verbose_default,datas);
    }

    public void setListener(OnItemClickListener<SearchResponse.GossipBean.ResultsBean> listener) {
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, SearchResponse.GossipBean.ResultsBean bean, int position) {
        // A null bean leaves the row untouched, with no text or click handler set.
        if (bean != null) {
            // Concatenation turns a null key into the text "null" instead of failing.
            holder.setText(R.id.dbnO, "" + bean.getKey());
            holder.setOnclickListener(R.id.dbnO, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at tap time, so a listener set after binding
                    // still receives taps.
                    if (listener!=null) {
                        listener.onItemClick(position, bean,v);

                    }
                }
            });
        }
    }
}
