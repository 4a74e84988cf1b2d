/*
 * Shows saved link records in a RecyclerView with a single row type that displays each record's
 * name and lid. The adapter owns its list and replaces the contents only through setDatas, which
 * does not notify; callers notify themselves. After a delete or a save made in the dialogs it
 * opens, the adapter reloads every record from RecordDao and calls notifyDataSetChanged itself.
 * Only a delete also reports onDataChanged to the item listener. The context must be an Activity,
 * because the dialogs it opens cast it and show on it.
 */
package com.draviria.telesim.ui.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.ArrayList;
import java.util.List;

import app.db.RecordDao;

/**
 * Lists saved ListRecords. A row tap goes to listener, and the more button opens an EpgDialog
 * offering calendar, edit and delete.
 */
public class LinkHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never null; setDatas copies into this list, so the caller's list is not kept.
     */
    public List<ListRecord> datas;

    public ItemClickListener listener;

    public LayoutInflater inflater;

    public Activity context;

    public LinkHistoryAdapter(Activity context){
        this.datas = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the default type, so the HistoryHolder check below always matches holders
        // made by this adapter.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HistoryHolder){
            bindHistory((HistoryHolder) holder,position);
        }
    }

    private void bindHistory(final HistoryHolder holder, int pos){
        final ListRecord record = datas.get(pos);
        holder.nameView.setText(record.name);
        holder.lidView.setText(record.lid);
        // Listeners are set again on every bind, so a recycled holder's clicks act on the record
        // now at that position.
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read when the tap happens, so a listener set after binding
                // is still used.
                showMore(holder.statusView,record,listener);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onItemClick(record);
                }
            }
        });
    }

    private void showMore(View anchorView,ListRecord info,ItemClickListener lis){
        final ListRecord record = info;
        final ItemClickListener listener = lis;
        // onConfirm opens the calendar dialog with the returned string, onCancel opens the edit
        // dialog for this record, and onClear deletes it.
        EpgDialog epgDialog = new EpgDialog(context,info.name,new EpgDialog.Listener(){
            @Override
            public void onConfirm(String epg) {
                showSetCanlendarDialog(epg);
            }
            @Override
            public void onCancel() {
                showAddDialog(record);
            }
            @Override
            public void onClear(String epg) {
                // After deleting, the whole list is reloaded from the DAO instead of removing one
                // row, so the rows follow what the DAO returns.
                RecordDao.getInstance().delete(record);
                List<ListRecord> recordList = RecordDao.getInstance().queryAll();
                setDatas(recordList);
                notifyDataSetChanged();
                if(listener != null){
                    listener.onDataChanged();
                }
            }
        });

        epgDialog.show();
    }



    private void showSetCanlendarDialog(String linkId){
        // No result listener is passed, so the calendar dialog's outcome does not refresh this
        // list.
        CalendarEventDialog calendarEventDialog = new CalendarEventDialog(context,linkId,null);
        calendarEventDialog.show();
    }

    private void showAddDialog(ListRecord link){
        // Passing the record makes a save replace it instead of adding another entry.
        LinkEditDialog dialog = new LinkEditDialog(context, link, new LinkEditDialog.EditResultListener() {

            @Override
            public void onSaved(String link) {
                List<ListRecord> recordList = RecordDao.getInstance().queryAll();
                setDatas(recordList);
                notifyDataSetChanged();
            }

            @Override
            public void onCancel() {

            }

        });
        dialog.show();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // The inflater is created on first use and reused for every later row.
        if(inflater == null){
            inflater = LayoutInflater.from(context);
        }
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = inflater.inflate(R.layout.b13resources_referable,viewGroup,false);
        RecyclerView.ViewHolder holder = new HistoryHolder(itemView);
        return holder;
    }

    public void setDatas(List<ListRecord> dataList){
        // Clearing first means a null dataList leaves the list empty before addAll throws
        // NullPointerException.
        this.datas.clear();
        datas.addAll(dataList);
    }

    public void setItemClickListener(ItemClickListener listener){
        this.listener = listener;
    }

    public class HistoryHolder extends RecyclerView.ViewHolder{
        public TextView nameView;
        public TextView lidView;
        public ImageResourceView statusView;
        public RelativeLayout moreButton;

        public HistoryHolder(View itemView) {
            super(itemView);
            // Row views are looked up once per holder and cached in fields for later binds.
            nameView = (TextView)itemView.findViewById(R.id.dDVP);
            lidView = (TextView) itemView.findViewById(R.id.dayx);
            statusView = (ImageResourceView) itemView.findViewById(R.id.ddtv);
            moreButton = (RelativeLayout) itemView.findViewById(R.id.dfjm);
        }
    }

    public static interface ItemClickListener{
        public void onItemClick(ListRecord record);
        public void onDataChanged();
    }
}
