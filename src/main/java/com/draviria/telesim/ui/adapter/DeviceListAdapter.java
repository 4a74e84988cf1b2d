/*
 * Lists Connect SDK devices in a RecyclerView, one row per ConnectableDevice, showing its friendly
 * name, its service id and an icon that MembershipUtils.getNetworkCode picks from the service id.
 * The caller fills the rows with setDatas and registers a DeviceItemListener. Each row's click
 * handler keeps the device it was bound with and passes it to the listener. setDatas only copies
 * the items, so the caller must also call a notify method for the list to redraw.
 */
package com.draviria.telesim.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;
import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.ArrayList;
import java.util.List;

import app.util.MembershipUtils;

public class DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity context;
    public LayoutInflater inflater;

    /**
     * Owned by the adapter: setDatas refills this same instance, so the caller's list is copied,
     * not kept.
     */
    public List<ConnectableDevice> datas = new ArrayList<>();

    public DeviceItemListener listener;

    public DeviceListAdapter(Activity mContext) {
        this.context = mContext;
    }

    /**
     * Keeps the default of 0 for every position, so there is one row type and onCreateViewHolder
     * ignores viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DeviceViewHolder){
            bindDevice(((DeviceViewHolder)holder), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created on the first call and reused for every later row.
        if(inflater==null){
            inflater = LayoutInflater.from(context);
        }

        View view = inflater.inflate(R.layout.r0tracking_running,parent,false);
        return new DeviceViewHolder(view);
    }

    private void bindDevice(DeviceViewHolder holder, int position) {
        ConnectableDevice device = datas.get(position);
        holder.nameText.setText(device.getFriendlyName());
        holder.serviceIdText.setText(device.getServiceId());

        // A null or empty id hides the line. The VISIBLE branch is needed because a recycled
        // holder may still be GONE from an earlier row.
        if(TextUtils.isEmpty(device.getServiceId())){
            holder.serviceIdText.setVisibility(View.GONE);
        } else {
            holder.serviceIdText.setVisibility(View.VISIBLE);
        }

        String serviceId = device.getServiceId();
        if(!TextUtils.isEmpty(serviceId)){
            int res=MembershipUtils.getNetworkCode(serviceId);
            // Zero from getNetworkCode means no icon, and the icon view is then left unchanged.
            if(res!=0){
                holder.iconImage.setMyImageDrawable(res);
            }
        }

        // The listener captures this device, so a tap reports the item bound here. Taps do nothing
        // while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onDeviceClick(device);
                }
            }
        });
    }


    /**
     * Clears and copies rather than replacing the reference; a null argument makes addAll throw
     * NullPointerException.
     */
    public void setDatas(List<ConnectableDevice> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
    }

    public interface DeviceItemListener{
        void onDeviceClick(ConnectableDevice device);
    }

    public void setItemClickListener(DeviceItemListener listener) {
        this.listener = listener;
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText,serviceIdText;
        public ImageResourceView iconImage;

        public DeviceViewHolder(@NonNull View view) {
            super(view);
            nameText = view.findViewById(R.id.dBRn);
            serviceIdText = view.findViewById(R.id.ddFG);
            iconImage = view.findViewById(R.id.dAoJ);
        }
    }
}
