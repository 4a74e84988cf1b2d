/*
 * Shows a replay episode list in a RecyclerView and passes item taps to the hosting activity
 * through ItemClickListener. onCreate unpacks a ReplayResponse plus the current video id and title
 * from the arguments, and picks the episode list of the first data entry with type 1. setViewText
 * then builds the adapter, feeds it that list and the current id, and shows the title.
 * setCurPlayId lets the host change the highlighted video later and scrolls to it.
 */
package com.draviria.telesim.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.BasePermissionFragment;
import com.draviria.telesim.data.bean.ReplayResponse;
import com.draviria.telesim.ui.adapter.ReplayListAdapter;

import java.util.List;

import app.util.AppConfig;

public class ReplayListFragment extends BasePermissionFragment {
    /**
     * Argument keys shared by newInstance and onCreate.
     */
    public static String REPLAYDATA_KEY = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static String CURPLALY_ID_KEY = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static String CURPLALY_TITLE_KEY = AppConfig.xorDecode(new byte[]{}, new byte[]{});

    @BindView(R.id.dDVP)
    public TextView titleView;
    @BindView(R.id.dBff)
    public RecyclerView recyclerView;

    public ItemClickListener myItemClickListener;
    public ReplayListAdapter dVideoListAdapter;

    public ReplayResponse replayDBean;
    public List<ReplayResponse.ReplayDDTO.ReplayListDTO> mReplayList;

    public String curPlayId; //当前视频id
    public String curPlayTitle; //当前视频标题


    public static ReplayListFragment newInstance(ReplayResponse replayDBean, String vID, String vTitle) {
        Bundle args = new Bundle();
        args.putSerializable(REPLAYDATA_KEY, replayDBean);
        args.putString(CURPLALY_ID_KEY, vID);
        args.putString(CURPLALY_TITLE_KEY, vTitle);
        ReplayListFragment fragment = new ReplayListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the hosting activity does not implement
        // ItemClickListener.
        myItemClickListener = (ItemClickListener) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            replayDBean = (ReplayResponse) getArguments().getSerializable(REPLAYDATA_KEY);
            curPlayId = getArguments().getString(CURPLALY_ID_KEY);
            curPlayTitle = getArguments().getString(CURPLALY_TITLE_KEY);
            // Takes ep_list from the first entry with type 1 only; when none matches, mReplayList
            // stays null and the list shows nothing.
            if (replayDBean != null && replayDBean.data != null && replayDBean.data.size() > 0) {
                for (ReplayResponse.ReplayDDTO data : replayDBean.data) {
                    if (data.type == 1) {
                        mReplayList = data.ep_list;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Creates a fresh layout manager and adapter on each call; rows are set only when the list is
     * non-empty, and taps reach the activity only while the listener is set.
     */
    private void showData() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
        dVideoListAdapter = new ReplayListAdapter(getActivity());
        recyclerView.setAdapter(dVideoListAdapter);

        dVideoListAdapter.setListener(new ReplayListAdapter.ReplayClickListener() {
            @Override
            public void onItemClick(ReplayResponse.ReplayDDTO.ReplayListDTO repList) {
                if (myItemClickListener != null) {
                    myItemClickListener.onVideoListItemClick(repList);
                }
            }
        });

        if (mReplayList != null && mReplayList.size() > 0) {
            dVideoListAdapter.setDatas(mReplayList, curPlayId);
        }

        titleView.setText(curPlayTitle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.y21palettes_scale;
    }

    /**
     * Closes the screen through the activity's back handling; nothing happens when the fragment is
     * detached.
     */
    @OnClick(R.id.dehl)
    public void onBackClick(View view) {
        switch (view.getId()) {
            case R.id.dehl:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
        }
    }

    @Override
    public void setViewText() {
        showData();
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Stores the id even before the view exists; once the adapter exists it also refreshes
     * highlighting and scrolls the match to the top, e.g. an id at index 3 puts row 3 at offset 0.
     * A non-matching id leaves the scroll as it is, and a null list fails inside the catch.
     */
    public void setCurPlayId(String curPlayId) {
        this.curPlayId = curPlayId;
        if (dVideoListAdapter != null) {
            dVideoListAdapter.setCurPlayId(curPlayId);
            dVideoListAdapter.notifyDataSetChanged();

            int index = 0;
            try {
                for (int i = 0; i < mReplayList.size(); i++) {
                    if (TextUtils.equals(curPlayId, mReplayList.get(i).id)) {
                        index = i;
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        linearLayoutManager.scrollToPositionWithOffset(index, 0);
                        break;
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Implemented by the hosting activity to receive the tapped episode.
     */
    public interface ItemClickListener {
        void onVideoListItemClick(ReplayResponse.ReplayDDTO.ReplayListDTO repList);
    }

}
