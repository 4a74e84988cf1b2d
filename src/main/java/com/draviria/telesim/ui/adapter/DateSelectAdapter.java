/*
 * Lists date strings as tappable labels, colors the one equal to selStr, and passes taps with the
 * item and position to the listener set by setListener.
 */
package com.draviria.telesim.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.refreshrecyclerview.adapter.BaseAdapter;
import com.draviria.telesim.ui.widget.refreshrecyclerview.adapter.ViewHolder;

import java.util.List;

import t.u.a.i.listeners.OnItemClickListener;
import app.util.AppConfig;
import app.util.DateUtils;
import app.util.ResourceUtils;

public class DateSelectAdapter extends BaseAdapter<String> {

    public String selStr;

    public DateSelectAdapter(Context context, List<String> datas, String selStr) {
        super(context, R.layout.n17dotage_bottom, datas);
        this.selStr = selStr;

    }

    public OnItemClickListener<String> listener;

    public void setListener(OnItemClickListener<String> listener) {
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, final String s, final int position) {

        TextView stateTv = (TextView) holder.getView(R.id.ddsc);

        // An item equal to the value from AppConfig.xorDecode is shown as that value instead of a
        // formatted date.
        if (TextUtils.equals(s, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            stateTv.setText(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        } else {
            // Any other item must be a decimal count of seconds, or parseLong throws. "86400"
            // becomes 86400000 ms for DateUtils.formatDate.
            long dayM = Long.parseLong(s) * 1000;
            stateTv.setText(DateUtils.formatDate(dayM));
        }

        //设置选中效果：颜色
        if (TextUtils.equals(s, selStr)) {
            stateTv.setTextColor(ResourceUtils.getColor(R.color.aDB));
        } else {
            stateTv.setTextColor(ResourceUtils.getColor(R.color.aeb));
        }
        stateTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position, s, view);
                }
            }
        });
    }
}
