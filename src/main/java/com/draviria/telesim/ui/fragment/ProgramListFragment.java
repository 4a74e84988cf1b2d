/*
 * Shows one match-detail response as a header (a cropped logo, a title, a status line and a badge)
 * above a vertical list whose rows come from the response's list through MatchDetailAdapter. A
 * caller builds the fragment with newInstance, which puts an int source into its arguments, and
 * hands over the response with setData. When the view is created, onViewCreated reads source back,
 * initview sets up the list, and notData fills the header and the list from whatever response is
 * stored at that moment. The fragment also subscribes to the shared RxBus stream and gets its
 * events on the main thread.
 */
package com.draviria.telesim.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseFragment;
import com.draviria.telesim.data.bean.MatchDetailResponse;
import com.draviria.telesim.ui.adapter.MatchDetailAdapter;
import com.draviria.telesim.ui.widget.ImageResourceView;
import com.draviria.telesim.ui.widget.AdBannerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.util.RxBus;
import app.util.EncodedStringTable;
import app.util.MembershipUtils;
import app.util.ImageLoader;
import app.util.AppConfig;

public class ProgramListFragment extends BaseFragment {


    @BindView(R.id.dDaD)
    public TextView titleText;

    @BindView(R.id.dfvr)
    public TextView statusText;

    @BindView(R.id.dcpU)
    public ImageResourceView logoView;

    @BindView(R.id.dEmI)
    public ImageResourceView badgeView;

    @BindView(R.id.dBff)
    public AdBannerView recyclerView;


    /**
     * Set to true in onViewCreated just before initview, and nothing in this class sets it back to
     * false.
     */
    public boolean isCreated =false;

    /**
     * Filled from the fragment arguments in onViewCreated, so it stays 0 until the view has been
     * created.
     */
    public int source;

    public MatchDetailAdapter mAdapter;


    /**
     * Read only by notData, which runs when the view is created, so a response stored after that
     * does not reach the screen through this class.
     */
    public MatchDetailResponse databean;


    /**
     * Runs on every view creation; the adapter has to exist before notData runs, because notData
     * hands the response's list to it.
     */
    private void initview() {

        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);

        // Nested scrolling is off so an enclosing scroll container does the scrolling, and up to
        // 300 off-screen rows stay cached instead of being rebound.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemViewCacheSize(300);

        // A private pool keeps at most 5 spare views of view type 101, so those rows are not
        // shared with the pools of other lists.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(101, 5);
        recyclerView.setRecycledViewPool(pool);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        mAdapter = new MatchDetailAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
        notData();
    }

    /**
     * The argument key comes from the same AppConfig.xorDecode call that onViewCreated uses to
     * read it back, so the two calls must stay identical or source is read as 0.
     */
    public static ProgramListFragment newInstance(int source) {
        Bundle args = new Bundle();
        args.putInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}), source);
        ProgramListFragment fragment = new ProgramListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.f21diplomats_extension;
    }

    /**
     * Header and list are checked separately, so a response with a list but no current_pro fills
     * only the list, and a null databean changes nothing on screen.
     */
    private void notData() {
        if(databean!=null && databean.data!=null && databean.data.current_pro !=null ){
            //logo
            ImageLoader.displayImageCrop(getActivity(),logoView,databean.data.logo,R.drawable.r15separator_louisiana);
            titleText.setText(databean.data.title);
            //badge
            if(MembershipUtils.shouldShowAd(databean.data.s1)) {
                badgeView.setVisibility(View.VISIBLE);
            }else{
                badgeView.setVisibility(View.GONE);
            }
            // The status text comes from the AppConfig value table by index, not from the
            // response.
            statusText.setText(AppConfig.getInstance().getValueByIndex(1691));

        }

        if(databean!=null && databean.data!=null && databean.data.list!=null) {
            mAdapter.setDatas(databean.data.list);
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void setViewText() {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            source = getArguments().getInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        }
        isCreated =true;
        initview();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    /**
     * Only stores the response and does not redraw, so it has to be called before the fragment's
     * view is created for the data to appear.
     */
    public void setData(MatchDetailResponse data) {
        this.databean =data;
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public Subscription subscribeEvents() {
        // Bus events are switched to the main thread before the handler runs, and the returned
        // Subscription is what stops their delivery once it is unsubscribed.
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof String) {
                    if (TextUtils.equals((String) o, EncodedStringTable.encodedL1)) {
                        // no action for this event
                    }
                }


            }
        }).subscribe(RxBus.defaultSubscriber());
    }



}
