/*
 * Runs a search landing screen with two parts: recent search queries drawn as tappable labels in a
 * flow layout, and a list of channels fetched from the server. onViewCreated fills the history,
 * then sets up the list and its adapter, then starts the fetch, which needs that adapter to exist.
 * Label taps pass the query to the host's listener, and channel taps open the player activity and
 * report the item. The clear button wipes the stored history and redraws the section, and the
 * fetched response is kept so later loads only refill the adapter.
 */
package com.draviria.telesim.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.BasePermissionFragment;
import com.draviria.telesim.data.bean.ChannelResponse;
import com.draviria.telesim.data.bean.HistoryItem;
import com.draviria.telesim.data.bean.ChannelListResponse2;
import com.draviria.telesim.ui.activity.IptvPlayerActivity;
import com.draviria.telesim.ui.adapter.ProgramListAdapter;
import com.draviria.telesim.ui.widget.ScrollableGridLayoutManager;
import com.draviria.telesim.ui.widget.FlowLayout;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.history.HistoryManager;
import app.counters.ApiRequests;
import app.counters.SessionStore;
import app.ads.InterstitialAdController;
import app.net.ResponseHandler;
import app.util.AppConfig;
import app.util.DateUtils;
import app.util.EncodedStringTable;
import app.util.MembershipUtils;
import app.util.Reporter;
import app.util.RxBus;
import app.util.StrListPrefs;
import app.util.ToastUtils;

public class SearchHistoryFragment extends BasePermissionFragment {

    /**
     * Receives the text of a tapped history label; while it is null, label taps are only reported.
     */
    public OnTagClickListener listener;
    /**
     * mPtype and mSource are passed to the adapter when it is created; mSource also tags the
     * reported events.
     */
    public int mPtype = 1;
    public int mSource;
    @BindView(R.id.dBCI)
    public FlowLayout historyFlow;
    @BindView(R.id.dADW)
    public LinearLayout historyLayout;
    @BindView(R.id.dfTP)
    public LinearLayout clearLayout;
    @BindView(R.id.dEEu)
    public TextView titleText;
    @BindView(R.id.damt)
    public ImageView expandIcon;
    @BindView(R.id.dAHV)
    public RecyclerView channelList;
    @BindView(R.id.dChb)
    public TextView hotTitle;

    /**
     * At most ten entries from HistoryManager, in reversed order; their texts become the labels.
     */
    public List<HistoryItem> historyLists;
    @BindView(R.id.dcfV)
    public Button retryButton;
    @BindView(R.id.dAwk)
    public LinearLayout loadingLayout;

    public int page = 1;
    /**
     * Passed both to the player activity and to the channel report.
     */
    public int source = 23;
    public ProgramListAdapter mVerAdapter;
    /**
     * The last server response; once it is non-null, loadData refills the adapter from it instead
     * of fetching again.
     */
    public ChannelResponse hotwordBean;

    /**
     * Creates a new instance.
     * @return new fragment instance
     */
    public static SearchHistoryFragment newInstance() {
        return new SearchHistoryFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSource = getActivity().getIntent().getIntExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), 0);
        mSource = 17;
        // This order matters: the history labels are drawn first, then initView creates the
        // adapter, and only then does loadData start callbacks that write into that adapter.
        initHistory();
        if (mSource != 0) {
            Reporter.reportErrorCode(mSource, "");
        } else {
            Reporter.reportErrorCode(1, "");
        }
        initView();
        loadData();
    }

    @OnClick({R.id.dAUd})
    public void onClearClick (View view) {
        // Only the clear button is routed here; the expand icon is hidden before the history is
        // cleared and redrawn.
        switch (view.getId()) {
            case R.id.dAUd:
                expandIcon.setVisibility(View.GONE);
                clearHitory();
                break;
            default:
                break;
        }
    }

    private void initView() {
        ScrollableGridLayoutManager gridLayoutManager = new ScrollableGridLayoutManager(getActivity(), 1);
        channelList.setLayoutManager(gridLayoutManager);

        mVerAdapter = new ProgramListAdapter(getActivity(), mPtype, mSource);
        channelList.setAdapter(mVerAdapter);
        mVerAdapter.notifyDataSetChanged();
        mVerAdapter.setOnItemClickListener(new ProgramListAdapter.ProgramClickListener() {
            @Override
            public void onItemClick(ChannelResponse.DataDTO dataDTO, int position) {
                // The whole handler is wrapped so that a failure while building or opening the
                // channel is logged instead of crashing.
                try {
                    Reporter.reportTextEvent(18, mSource, "", -1, 5);
                    // An interstitial is tried only when MembershipUtils does not judge the item's
                    // S1 code empty.
                    if (!MembershipUtils.isEmptyCode(dataDTO.getS1())) {
                        InterstitialAdController.getInstance().tryShowInterstitial(getContext(), null);
                    }

                    // This ChannelItem copy is used only by sendPointIPTVItem; the player activity
                    // gets the id, source and flags directly.
                    ChannelListResponse2.ChannelItem channel = new ChannelListResponse2.ChannelItem();
                    channel.setId(dataDTO.id);
                    channel.setDesc(dataDTO.getChannelDes());
                    channel.setM3u8(dataDTO.getM3u8());
                    channel.setTvg_id(dataDTO.getTvg_id());
                    channel.setLogo(dataDTO.getLogo());
                    channel.setTitle(dataDTO.getTitle());
                    channel.setCountry("");

                    channel.setList(dataDTO.getList());
                    channel.setS1(dataDTO.getS1());

                    // Stop and release are posted on the RxBus before the player activity is
                    // started.
                    RxBus.getInstance().post(EncodedStringTable.EVENT_PLAYER_STOP);
                    RxBus.getInstance().post(EncodedStringTable.EVENT_PLAYER_RELEASE);

                    // getActivity is null once the fragment is detached; the report below still
                    // runs in that case.
                    if (getActivity() != null) {
                        IptvPlayerActivity.startActivity(getActivity(), dataDTO.id, source, true, 2);
                    }
                    sendPointIPTVItem(3, 1, channel);
                } catch (Exception e) {
                    Log.e("SearchHistoryFragment", "Failed to open channel", e);
                }
            }
        });
        hotTitle.setText(AppConfig.getInstance().getValueByIndex(1451));
    }

    @Override
    public void setViewText () {
        titleText.setText(AppConfig.getInstance().getValueByIndex(284));
    }

    private void initHistory() {
        historyLists = new ArrayList<>();
        getHistory();
    }

    private void getHistory() {
        // Set to 0, the same value the expand tap uses, before the labels are rebuilt; the delayed
        // check below brings back the two-line limit when it is needed.
        historyFlow.setMaxLines(0);
        List<HistoryItem> searchHistories = HistoryManager.getInstance().getSearchHistories();

        // A null or empty result hides the whole history section.
        if (searchHistories != null && searchHistories.size() > 0) {
            toShowHistory(true);
            historyLists.clear();
            // Newest first, at most ten entries.
            Collections.reverse(searchHistories);
            // With 15 stored entries, the first ten of the reversed list are kept, which are the
            // last ten in stored order; with 4 entries, all are kept.
            if (searchHistories.size() >= 10) {
                for (int i = 0; i < 10; i++) {
                    HistoryItem item = searchHistories.get(i);
                    historyLists.add(item);
                }
            } else {
                historyLists.addAll(searchHistories);
            }
        } else {
            toShowHistory(false);
        }

        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < historyLists.size(); i++) {
            labels.add(historyLists.get(i).getText());
        }
        historyFlow.setLabels(labels);
        historyFlow.setOnLabelClickListener(new FlowLayout.LabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // The query is the label's own text, not the position or data argument.
                String query = label.getText().toString();
                Reporter.reportTextEvent(6, mSource, "" + query, -1, 5);
                // The session priority is set only when a listener will take the query, and 5 is
                // passed as the second argument.
                if (listener != null) {
                    SessionStore.getInstance().getOrCreateSession(query).setPriority(2);
                    listener.onTagClickListener(query, 5);
                }
            }
        });

        // Once the labels are laid out, collapse them to two lines and show the expand icon.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This runs 500 ms after the labels are set, on a Handler for the calling thread,
                // so the flow layout has measured them before getLines is read.
                if (historyFlow.getLines() > 2) {
                    historyFlow.setMaxLines(2);
                    expandIcon.setVisibility(View.VISIBLE);
                    expandIcon.getLayoutParams();
                    ViewGroup.MarginLayoutParams expandParams = (ViewGroup.MarginLayoutParams) expandIcon.getLayoutParams();
                    // The icon takes the first label's height, and its top margin grows by that
                    // height: with labels 40 px tall and a top margin of 8, the margin becomes 48.
                    expandParams.height = historyFlow.getChildAt(0).getMeasuredHeight();
                    int tempExpandPadding = expandParams.height + expandParams.topMargin;
                    expandParams.setMargins(expandParams.leftMargin, tempExpandPadding, expandParams.rightMargin, expandParams.bottomMargin);
                    expandIcon.setLayoutParams(expandParams);
                }
            }
        }, 500);

        expandIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expanding removes the line limit and hides the icon, but INVISIBLE still keeps
                // its space in the layout.
                historyFlow.setMaxLines(0);
                expandIcon.setVisibility(View.INVISIBLE);
                Reporter.reportTextEvent(14, mSource, "", -1, 0);
            }
        });
    }

    private void clearHitory() {
        // The toast text depends on what clearSearchHistories returns; either way the history is
        // redrawn and an empty list is saved under the search record key.
        boolean bSuccess = HistoryManager.getInstance().clearSearchHistories();
        if (bSuccess) {
            ToastUtils.show(AppConfig.getInstance().getValueByIndex(398));
        } else {
            ToastUtils.show(AppConfig.getInstance().getValueByIndex(343));
        }
        getHistory();
        ArrayList<String> hotwordList = new ArrayList<>();
        StrListPrefs.putStringList(mActivity, EncodedStringTable.SEARCH_RECORD_KEY, hotwordList);
    }

    /**
     * When shown, the expand icon stays INVISIBLE and keeps its space until the delayed check
     * decides to show it; when hidden, all four views are removed from the layout.
     */
    private void toShowHistory(boolean isShow) {
        if (isShow) {
            historyLayout.setVisibility(View.VISIBLE);
            historyFlow.setVisibility(View.VISIBLE);
            expandIcon.setVisibility(View.INVISIBLE);
            clearLayout.setVisibility(View.VISIBLE);
        } else {
            historyLayout.setVisibility(View.GONE);
            historyFlow.setVisibility(View.GONE);
            expandIcon.setVisibility(View.GONE);
            clearLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.dcfV})
    public void onRetryClick() {
        // Retry is visible only after a failed fetch, when hotwordBean is still null, so loadData
        // fetches again.
        page = 1;
        loadData();
    }

    private void loadData() {
        // Returns early when the views are not bound or a response is already held; when both are
        // present, the stored data refills the adapter.
        if ((loadingLayout == null) || (loadingLayout == null) || (hotwordBean != null)) {
            // Already loaded: only refresh the adapter.
            if (loadingLayout != null && hotwordBean != null) {
                if (hotwordBean != null && hotwordBean.data != null && hotwordBean.data.size() > 0) {
                    mVerAdapter.setDatas(hotwordBean.data);
                    mVerAdapter.notifyDataSetChanged();
                }
            }
            return;
        }

        loadingLayout.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);

        ApiRequests.fetchHotWords(new ResponseHandler<ChannelResponse>() {
            @Override
            public void handleSuccess(Call<ChannelResponse> call, Response<ChannelResponse> response) {
                // getView is null once the view is destroyed, and the callback then does nothing.
                if (getView() == null) return;
                // A missing body or missing data leaves hotwordBean null, so retry can fetch
                // again.
                if ((response.body() == null) || (response.body().data == null)) {
                    loadingLayout.setVisibility(View.GONE);
                    if (retryButton != null) {
                        retryButton.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                // Stored even when the data list is empty; later loadData calls then return
                // without fetching or refilling.
                hotwordBean = response.body();
                loadingLayout.setVisibility(View.GONE);

                // The section title is shown only when there is at least one channel.
                if (hotwordBean != null && hotwordBean.data != null && hotwordBean.data.size() > 0) {
                    mVerAdapter.setDatas(hotwordBean.data);
                    mVerAdapter.notifyDataSetChanged();
                    hotTitle.setVisibility(View.VISIBLE);
                } else {
                    hotTitle.setVisibility(View.GONE);
                }
            }

            @Override
            public void handleError(Call<ChannelResponse> call, Throwable t) {
                // A network failure leaves hotwordBean null, so retry fetches again.
                if (getView() == null) return;
                loadingLayout.setVisibility(View.GONE);
                if (retryButton != null) {
                    retryButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.b11playback_tracked;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Reports a channel tap along with the first programme's name and time range, when the channel
     * has a programme, and a channel type.
     */
    private void sendPointIPTVItem(int itemClick, int btnFrom, ChannelListResponse2.ChannelItem channel) {
        if (channel == null) {
            return;
        }

        String programTitle = "";
        String programTime = "";
        int channelType = 1;

        // Only the first programme is used; start and end are multiplied by 1000L to turn seconds
        // into milliseconds, so a start of 3600 becomes 3600000.
        if (channel.getList() != null && channel.getList().size() > 0) {
            ChannelResponse.DataDTO.ListDTO program = channel.getList().get(0);
            programTitle = program.getName();
            programTime = DateUtils.formatTime(program.start * 1000L) + "-" + DateUtils.formatTime(program.end * 1000L);
        }

        // channelType is 2 when MembershipUtils accepts S1 as a valid code, otherwise 1, and it is
        // sent as a string.
        if (MembershipUtils.isValidCode(channel.getS1())) {
            channelType = 2;
        }

        // The country is the empty string set when the item was built in the tap handler, and
        // source is the field fixed at 23.
        Reporter.reportRangeEventWithSource(
                channel.getCountry(),
                channel.getmIptvType(),
                channel.getTvg_id(),
                itemClick,
                6,
                channel.getTitle(),
                btnFrom,
                channel.getId(),
                "",
                "",
                "",
                programTitle,
                programTime,
                source,
                String.valueOf(channelType)
        );
    }

    public void setListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public interface OnTagClickListener {
        void onTagClickListener(String genText, int keyword);
    }
}
