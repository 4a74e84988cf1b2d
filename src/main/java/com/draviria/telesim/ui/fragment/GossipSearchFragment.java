/*
 * Turns typed text into a list of search suggestions. afterTextChanged sends each non-empty text
 * to ApiRequests.searchSuggest and clears the rows when the text is empty. A shared counter,
 * mRequestSeq, lets only the latest request's reply replace the rows, with the typed keyword added
 * as the first row. initList, run from onViewCreated, creates datas and mAdapter, which stay null
 * until then. Row clicks are passed through onItemClick to the listener given to setListener.
 */
package com.draviria.telesim.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.draviria.telesim.R;
import com.draviria.telesim.base.BasePermissionFragment;
import com.draviria.telesim.data.bean.ICallbackWord;
import com.draviria.telesim.data.bean.SearchResponse;
import com.draviria.telesim.ui.adapter.GossipResultAdapter;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import android.text.TextWatcher;
import app.counters.ApiRequests;
import t.u.a.i.listeners.OnItemClickListener;

/**
 * Shows search suggestions for text typed elsewhere. It is registered as a TextWatcher and
 * passes suggestion clicks on to the listener set through setListener.
 */
public class GossipSearchFragment extends BasePermissionFragment implements TextWatcher, OnItemClickListener<SearchResponse.GossipBean.ResultsBean> {

    @BindView(R.id.dAdO)
    public RecyclerView recyclerView;

    public List<SearchResponse.GossipBean.ResultsBean> datas;

    public GossipResultAdapter mAdapter;
    public OnItemClickListener<SearchResponse.GossipBean.ResultsBean> listener;

    /**
     * Raised for each request and each time the text is cleared. A reply is applied only if the
     * number it captured still equals this value. Example: typing "a" and then "ab" gives the two
     * requests 1 and 2; if the reply for "a" arrives last, 1 != 2 and it is ignored.
     */
    private int mRequestSeq;

    @Override
    public int getLayoutId() {
        return R.layout.f23parallax_right;
    }

    @Override
    public void setViewText() {

    }



    @Override
    public void lazyLoad() {

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initList();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Both fields are still null when initList returned early, so nothing is cleared in that
        // case.
        if (datas != null  && mAdapter != null) {
            datas.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    public static GossipSearchFragment getInstance () {
        return new GossipSearchFragment();
    }


    /**
     * Loads suggestions for the keyword; the keyword itself is shown as the first row.
     */
    private void getDatas(final String keyword) {
        // The counter is raised before the call so that the callback keeps this request's own
        // number.
        final int seq = ++mRequestSeq;
        ApiRequests.searchSuggest(keyword, new ICallbackWord<SearchResponse>() {
            @Override
            public void onFailure(Call<SearchResponse> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                super.onResponse(call, response);
                // A stale reply, a failed reply or one with no body leaves the current rows
                // unchanged.
                if (seq == mRequestSeq && response.isSuccessful() && response.body() != null) {
                    SearchResponse searchResponse = response.body();
                    if (datas != null && searchResponse != null && searchResponse.getGossip() != null) {
                        List<SearchResponse.GossipBean.ResultsBean> results = searchResponse.getGossip().getResults();
                        // An empty result list also keeps the old rows, so the keyword is never
                        // shown on its own.
                        if (results != null && results.size() > 0) {
                            // This row has only its key set, so it carries just the typed keyword.
                            SearchResponse.GossipBean.ResultsBean header = new SearchResponse.GossipBean.ResultsBean();
                            header.setKey(keyword);
                            // The keyword goes into the reply's own list, so the list given to the
                            // adapter holds it too. Example: the keyword "ca" with results [cat,
                            // car] becomes [ca, cat, car].
                            results.add(0, header);
                            datas.clear();
                            datas.addAll(results);
                            if (mAdapter != null) {
                                mAdapter.setDatas(results);
                            }
                        }
                    }
                }
            }
        });
    }


    private void initList() {
        // Returns before setup when the view was not bound or the fragment is not attached, which
        // leaves datas and mAdapter null; each later use checks them for null.
        if (recyclerView == null || !isAdded()) {
            return;
        }
        recyclerView.setLayoutManager( new LinearLayoutManager( getActivity ( ) ) );
        // The adapter is given this same list object, so clearing datas in place also empties what
        // the adapter holds.
        datas = new ArrayList<>(10);

        mAdapter = new GossipResultAdapter(getActivity(), datas);
        mAdapter.setListener(this);
        recyclerView.setAdapter(mAdapter);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().length() > 0) {
            getDatas(s.toString());
        } else {
            // Raising the counter makes any reply still pending for the earlier text fail the
            // check in onResponse, so it cannot refill the list after it was cleared.
            mRequestSeq++;
            if (datas != null && mAdapter != null) {
                datas.clear();
                mAdapter.setDatas(datas);
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    public void setListener(OnItemClickListener<SearchResponse.GossipBean.ResultsBean> listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(int pos, SearchResponse.GossipBean.ResultsBean val, View v) {
        // Clicks that arrive before setListener is called are dropped.
        if (listener != null) {
            listener.onItemClick(pos, val, v);
        }
    }
}
