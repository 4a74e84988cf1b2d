/*
 * Shows a full-screen popup that lists replay entries in a vertical RecyclerView below a title and
 * a close button. The constructor inflates the layout and attaches a ReplayAdapter2. showList
 * picks the replay list out of the tab data, gives it to the adapter and forwards item clicks to
 * the caller's listener. Only after that does it create and display the window through
 * PopupWindowHelper, and tapping close or the content background dismisses the window.
 */
package app.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.telesim.R;
import com.draviria.telesim.data.bean.ReplayResponse;
import com.draviria.telesim.data.bean.ReplayTabData;
import com.draviria.telesim.ui.adapter.ChannelSectionAdapter;
import com.draviria.telesim.ui.adapter.ReplayAdapter2;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.List;

import app.util.AppConfig;

public class VideoListPopup {
    public final RecyclerView recyclerView;
    public final ReplayAdapter2 adapter;
    public View contentView;
    /**
     * Keeps the list from the most recent showList call; if new data has no type-1 tab, the
     * previous list is shown again, or null on the first call.
     */
    public List<ReplayResponse.ReplayDDTO.ReplayListDTO> replayList;
    public final TextView titleView;
    public final ImageResourceView closeView;

    public VideoListPopup(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.z8tacitly_oakland, null);
        recyclerView = contentView.findViewById(R.id.dBff);
        titleView = contentView.findViewById(R.id.dDVP);
        closeView = contentView.findViewById(R.id.dehl);
        // The title text is looked up by index in AppConfig.
        titleView.setText(AppConfig.getInstance().getValueByIndex(2080));

        //定义设置一个布局管理器
        //RecyclerView提供了一些内置的布局管理器，例如LinearLayoutManager、GridLayoutManager（网格布局）和StaggeredGridLayoutManager（瀑布流布局）
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        //设置Item的分布方向
        //LinearLayoutManager.VERTICAL为纵向，LinearLayoutManager.HORIZONTAL为横向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        //设置adapter适配器适配显示的内容
        adapter = new ReplayAdapter2(context);
        recyclerView.setAdapter(adapter);
    }

    /**
     * data must be non-null or the loop throws NullPointerException. When several tabs have type 1
     * the last one wins, and title is passed to the adapter together with the list.
     */
    public void showList(List<ReplayTabData> data, String title, ChannelSectionAdapter.ItemClickListener listener) {
        for (ReplayTabData replayTabData : data) {
            if (replayTabData.type == 1) {
                replayList = replayTabData.mReplayListData;
            }
        }
        adapter.setDatas(replayList, title);
        // A full refresh, so rows that are already bound are redrawn from the new list.
        adapter.notifyDataSetChanged();
        // Replaced on every call and forwards only when the caller's listener is non-null; an item
        // click leaves the popup open.
        adapter.setListener(new ReplayAdapter2.ReplayClickListener() {
            @Override
            public void onItemClick(ReplayResponse.ReplayDDTO.ReplayListDTO replay) {
                if (listener != null) {
                    listener.onVideoListHClick(replay);
                }
            }
        });

        // The window is created and shown only after the adapter holds its data.
        PopupWindowHelper helper = new PopupWindowHelper(contentView, null);
        PopupWindow popupWindow = helper.getPopupWindow();
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }
}
