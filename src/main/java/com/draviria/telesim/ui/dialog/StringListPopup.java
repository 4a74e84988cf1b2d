/*
 * Shows a full-screen popup listing strings in a vertical RecyclerView backed by
 * DateSelectAdapter. The constructor inflates the layout, binds it with ButterKnife and shows it
 * immediately at the bottom of the activity's decor view. It then fills the list and scrolls to
 * the entry equal to selectedItem. Tapping blankView or the root dismisses the popup. An item tap
 * dismisses it and reports the position to the listener, which is attached later with setListener
 * because the popup is already showing by then.
 */
package com.draviria.telesim.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.adapter.DateSelectAdapter;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.List;
import java.util.Locale;

import app.util.AppConfig;
import t.u.a.i.listeners.OnItemClickListener;

public class StringListPopup extends PopupWindow implements OnItemClickListener<String> {

    @BindView(R.id.dAbB)
    public RelativeLayout popupRoot;

    @BindView(R.id.dBKb)
    public RecyclerView recyclerView;

    @BindView(R.id.dehl)
    public ImageResourceView blankView;

    @BindView(R.id.ddsc)
    public TextView titleView;


    public List<String> items;

    public Activity activity;


    public OnItemSelectedListener listener;
    public String selectedItem;


    public StringListPopup(Activity activity, List<String> items, String selectedItem) {
        // Both dimensions are MATCH_PARENT, so the popup covers the whole screen.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        this.items = items;
        this.activity = activity;
        this.selectedItem = selectedItem;
        init(activity);
    }


    public DateSelectAdapter adapter;

    private void init(Activity activity) {

        // With a null activity nothing is inflated or shown, and the bound fields stay null.
        if (null != activity) {

            LayoutInflater inflater = LayoutInflater.from(activity);
            View contentView = inflater.inflate(R.layout.t7comment_boundary, null, false);
            // Binding has to happen before any of the @BindView fields below are used.
            ButterKnife.bind(this, contentView);

            setContentView(contentView);

            setTouchable(true);
            setOutsideTouchable(true);
            // The popup is shown from the constructor, before its list is filled, so callers do
            // not call show themselves.
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            // Locale.ROOT keeps the uppercasing the same whatever the device language is.
            titleView.setText(AppConfig.getInstance().getValueByIndex(1691).toUpperCase(Locale.ROOT));

            // The adapter receives selectedItem as well as the items.
            adapter = new DateSelectAdapter(activity, items, selectedItem);


            recyclerView.setLayoutManager(new LinearLayoutManager(activity, OrientationHelper.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            // The adapter reports item clicks to this popup's onItemClick.
            adapter.setListener(this);
            adapter.notifyDataSetChanged();


            blankView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            popupRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });


            // Scroll to the entry matching the current selection
            if (items != null) {
                // The loop does not stop at the first match, so with duplicates the last one wins.
                // For example, items [a, b, a] with a selected scroll to index 2. TextUtils.equals
                // also counts two nulls as equal.
                for (int index = 0; index < items.size(); index++) {
                    if (TextUtils.equals(items.get(index), selectedItem)) {
                        recyclerView.scrollToPosition(index);
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(int position, String item, View view) {

        // When no listener is set, an item tap neither dismisses the popup nor reports anything.
        if (listener != null) {
            dismiss();
            // The popup is dismissed first, and then the position is reported as an index into
            // items.
            listener.onItemSelected(position);
        }
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }


    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
