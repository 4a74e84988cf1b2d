/*
 * Shows a list of image paths, one ImageResourceView per row. setDatas copies the paths,
 * getItemViewType reports a single type so every row shares one layout, and bindImage loads each
 * path with a placeholder drawable. The Activity passed to the constructor is used both for
 * inflating and for image loading.
 */
package com.draviria.telesim.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.ArrayList;
import java.util.List;

import t.u.a.i.listeners.OnItemClickListener;
import app.util.DeviceInfo2;
import app.util.ImageLoader;

public class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public LayoutInflater inflater;
    public List<String> datas = new ArrayList<>();
    public int screenWidth;
    public Activity context;
    public int mSource;
    public OnItemClickListener onItemClickListener;

    public ImageListAdapter(Activity context, int type) {
        this.context = context;
        this.mSource = type;
        screenWidth = DeviceInfo2.getScreenWidth(context);
    }


    /**
     * The path is handed to ImageLoader.displayImageNoTransition as given, together with the
     * placeholder drawable id. A recycled row gets a new load on every bind.
     */
    private void bindImage(ImageHolder holder, int position) {
        String path = datas.get(position);
        ImageLoader.displayImageNoTransition(context, holder.imageView, path, R.drawable.r15separator_louisiana);

    }

    @Override
    public int getItemViewType(int position) {



        // Always 0, so onCreateViewHolder ignores viewType and the instanceof check in
        // onBindViewHolder always matches.
        return 0;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageHolder) {
            bindImage((ImageHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       // The inflater is created once from the constructor's Activity and reused for every row.
       if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }


        View inflate = inflater.inflate(R.layout.z14succeed_maximum, parent, false);
        return new ImageHolder(inflate);

    }

    /**
     * A null list keeps the old paths. No notify is sent, so the caller must refresh the adapter
     * before the change shows.
     */
    public void setDatas(List<String> mList) {
        if (mList != null) {
            datas.clear();
            datas.addAll(mList);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ImageHolder extends RecyclerView.ViewHolder {

        public ImageResourceView imageView;

        public ImageHolder(View view) {
            super(view);

            imageView = (ImageResourceView) view.findViewById(R.id.dDtr);

        }
    }


}
