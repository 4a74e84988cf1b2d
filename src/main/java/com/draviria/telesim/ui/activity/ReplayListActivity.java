/*
 * Shows the reply list for one id in a two-column grid and offers a subscription purchase.
 * onCreate reads the intent extras, sets up the list, then starts two independent requests.
 * Replies come from ApiRequests.fetchReplies and reach dealWithData. Price config comes from
 * ConfigManager, whose listener fills the month, week and trial price fields and then the price
 * text. RxBus events toggle the quick controls and open either of two dialogs, and both dialogs'
 * confirm actions call buyProduct. Pull-to-refresh, load-more and retry each reset or advance page
 * before calling loadData again.
 */
package com.draviria.telesim.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.data.bean.HomeTabState;
import com.draviria.telesim.data.bean.ReplyResponse;
import com.draviria.telesim.data.bean.PriceConfigResponse;
import com.draviria.telesim.ui.adapter.HomeFeedAdapter;
import com.draviria.telesim.ui.dialog.OptionsDialog;
import com.draviria.telesim.ui.dialog.RefreshDialog;
import com.draviria.telesim.ui.widget.AdBannerView;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.config.SessionManager;
import app.api.ConfigManager;
import app.api.Listener;
import app.counters.ApiRequests;
import app.net.BooleanHolder;
import app.net.ResponseHandler;
import app.util.EncodedStringTable;
import app.util.MembershipUtils;
import app.util.AppConfig;
import app.util.Reporter;
import app.util.RxBus;

public class ReplayListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, HomeFeedAdapter.OnMoreClickListener {
    /**
     * At most one of these dialogs is kept; showBuySubResultDialog dismisses and replaces it each
     * time it runs.
     */
    public RefreshDialog buySubResultDialog;
    @BindView(R.id.dBff)
    public AdBannerView recyclerView;
    @BindView(R.id.dAYv)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.dcfV)
    public Button retryButton;
    @BindView(R.id.dfXG)
    public TextView titleView;
    @BindView(R.id.dAwk)
    public View loadingView;
    public PriceConfigResponse.Data subProductBean;
    public HomeFeedAdapter radioAdapter;
    public List<HomeTabState> dataList;
    public String curTabName;
    public String mId;
    public String mName;
    /**
     * page decides only whether a successful load replaces the list (page 1) or appends to it;
     * refresh and retry reset it to 1, and load-more increments it.
     */
    public int page = 1;
    public int pagesize = 30;
    public int mSource = 0;
    public boolean isTrial = false;
    /**
     * Both strings stay empty until the price listener runs setPriceShow, so a replay dialog
     * opened before then gets an empty price text and isTrial false.
     */
    public String subPrice = "";
    public String subPriceStr = "";
    public PriceConfigResponse.PriceData g_p_month_id;
    public PriceConfigResponse.PriceData g_p_week_id;
    /**
     * Set only in setPriceShow and never cleared, so once a trial price is adopted, buyProduct and
     * the price text keep using it.
     */
    public PriceConfigResponse.PriceData g_p_trial_id;

    /**
     * Prefers the trial price, falls back to month, and never picks week. Example: trial null and
     * month set means the month price data is submitted along with the session's playType.
     */
    private void buyProduct() {
        PriceConfigResponse.PriceData priceData = this.g_p_trial_id;
        if (priceData == null) {
            priceData = this.g_p_month_id;
        }
        ConfigManager.getInstance().submitData(this, SessionManager.getInstance().playType, priceData, null);
    }

    /**
     * Each successful response appends two entries: a type-5 entry carrying the whole reply list,
     * the tab name and this id, followed by a type-0 entry with an empty display name. Load-more
     * is switched off afterwards, so refresh and retry turn it back on and this turns it off
     * again.
     */
    private void dealWithData(ReplyResponse replyResponse) {
        HomeTabState homeTabState = new HomeTabState();
        homeTabState.mRePlayData = replyResponse.data.reply;
        homeTabState.curTabName = this.curTabName;
        homeTabState.type = 5;
        homeTabState.m_type = 1;
        homeTabState.secondarypageType5 = 1;
        homeTabState.secondarypageType5ReplayId = this.mId;
        this.dataList.add(homeTabState);
        HomeTabState homeTabState2 = new HomeTabState();
        homeTabState2.type = 0;
        homeTabState2.secdisplayname = "";
        this.dataList.add(homeTabState2);
        this.refreshLayout.setEnableLoadMore(false);
        this.radioAdapter.setDatas(this.dataList);
        this.radioAdapter.notifyDataSetChanged();
    }

    /**
     * A false hasMore would mark the list as having no more data, but every call in this class
     * passes true, so only the load-more indicator stops. The null check covers the bound field
     * having been cleared.
     */
    private void finishLoadMore(boolean hasMore) {
        if (this.refreshLayout != null) {
            this.refreshLayout.finishLoadMore();
            if (!hasMore) {
                this.refreshLayout.setNoMoreData(true);
            }
        }
    }

    private void finishRefresh() {
        if (this.refreshLayout != null) {
            this.refreshLayout.finishRefresh();
        }
    }

    /**
     * getSubProduct runs on both success and failure, so the price listener is registered whether
     * or not this fetch works.
     */
    private void getPriceData() {
        ConfigManager.getInstance().fetchConfig(this, false, new ConfigManager.ConfigCallback() {
            @Override
            public void onSuccess(PriceConfigResponse response) {
                ReplayListActivity.this.getSubProduct();
            }

            @Override
            public void onFailure(String str) {
                ReplayListActivity.this.getSubProduct();
            }
        });
    }

    /**
     * Only PriceConfigResponse.Data results are used; other results and errors leave the price
     * fields as they are. Each call registers a new listener, and onCreate is the only path that
     * reaches it.
     */
    private void getSubProduct() {
        ConfigManager.getInstance().addListener(new Listener() {
            @Override
            public void onResult(Object obj) {
                if (obj instanceof PriceConfigResponse.Data) {
                    ReplayListActivity.this.subProductBean = (PriceConfigResponse.Data) obj;
                    ReplayListActivity activity = ReplayListActivity.this;
                    activity.g_p_month_id = activity.subProductBean.getMonth();
                    ReplayListActivity activity2 = ReplayListActivity.this;
                    activity2.g_p_week_id = activity2.subProductBean.getWeek();
                    ReplayListActivity.this.setPriceShow();
                }
            }

            @Override
            public void onError(Object obj) {
            }
        });
    }

    /**
     * Must run before loadData, because the response handling writes to dataList and radioAdapter,
     * both of which are created here.
     */
    private void initview() {
        this.dataList = new ArrayList<>();
        this.refreshLayout.setOnRefreshListener(this);
        this.refreshLayout.setOnLoadMoreListener(this);
        this.refreshLayout.setEnableLoadMore(false);
        this.recyclerView.setFocusableInTouchMode(false);
        this.recyclerView.setFocusable(false);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setNestedScrollingEnabled(false);
        // A cache of 300 off-screen item views plus a shared pool that keeps up to 5 recycled
        // views of view type 101.
        this.recyclerView.setItemViewCacheSize(300);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(101, 5);
        this.recyclerView.setRecycledViewPool(pool);
        // Two spans laid out vertically, since 1 is StaggeredGridLayoutManager.VERTICAL.
        this.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
        this.radioAdapter = new HomeFeedAdapter(this);
        this.radioAdapter.setOnMoreClick(this);
        this.recyclerView.setAdapter(this.radioAdapter);
    }

    /**
     * Requests replies by mId alone; page is not sent, so it only affects whether the list is
     * cleared first.
     */
    private void loadData() {
        this.loadingView.setVisibility(View.VISIBLE);
        ApiRequests.fetchReplies(this.mId, new ResponseHandler<ReplyResponse>() {
            @Override
            public void handleSuccess(Call<ReplyResponse> call, Response<ReplyResponse> result) {
                // A missing body or data is treated like a network error: the loading view is
                // hidden, both indicators stop and the retry button appears.
                if (result.body() == null || result.body().data == null) {
                    ReplayListActivity.this.loadingView.setVisibility(View.GONE);
                    ReplayListActivity.this.finishRefresh();
                    ReplayListActivity.this.finishLoadMore(true);
                    if (ReplayListActivity.this.retryButton != null) {
                        ReplayListActivity.this.retryButton.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                ReplyResponse response = result.body();
                ReplayListActivity.this.loadingView.setVisibility(View.GONE);
                ReplayListActivity.this.finishRefresh();
                ReplayListActivity.this.finishLoadMore(true);
                // An empty or missing reply list stops the indicators but leaves the list
                // untouched and keeps the retry button hidden.
                if (response == null || response.data == null || response.data.reply == null || response.data.reply.size() <= 0) {
                    return;
                }
                // Clearing only on page 1 means a refresh replaces the entries, while a later page
                // appends another pair after the existing ones.
                if (ReplayListActivity.this.page == 1) {
                    ReplayListActivity.this.dataList.clear();
                }
                ReplayListActivity.this.dealWithData(response);
            }

            @Override
            public void handleError(Call<ReplyResponse> call, Throwable t) {
                ReplayListActivity.this.loadingView.setVisibility(View.GONE);
                ReplayListActivity.this.finishRefresh();
                ReplayListActivity.this.finishLoadMore(true);
                if (ReplayListActivity.this.retryButton != null) {
                    ReplayListActivity.this.retryButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Does nothing unless the session is verified and has a requestHelper; startWindowPlayer uses
     * the same guard.
     */
    private void pauseWindowPlayer() {
        if (SessionManager.getInstance().verified && SessionManager.getInstance().requestHelper != null) {
            SessionManager.getInstance().requestHelper.pause();
        }
    }

    /**
     * Computes subPrice, the bare price, and subPriceStr, the display text. It is called only from
     * setPriceShow, with an empty string, so a null priceData returns early and leaves both fields
     * unchanged.
     */
    private void selectBuyProduct(String str, PriceConfigResponse.PriceData priceData) {
        if (TextUtils.isEmpty(str) && priceData == null) {
            return;
        }
        String cntPrice = "";
        String cntSuffix;
        String price;
        String priceSuffix;
        // The branches compare by reference against the stored fields, so only the exact trial,
        // month or week objects match; any other PriceData gets empty strings.
        if (priceData != this.g_p_trial_id) {
            if (priceData == this.g_p_month_id) {
                price = this.g_p_month_id.getPrice();
                priceSuffix = AppConfig.xorDecode(new byte[]{}, new byte[]{});
                cntSuffix = "";
            } else if (priceData != this.g_p_week_id) {
                price = "";
                cntSuffix = "";
                priceSuffix = "";
            } else {
                price = this.g_p_week_id.getPrice();
                priceSuffix = AppConfig.xorDecode(new byte[]{}, new byte[]{});
                cntSuffix = "";
            }
        } else if (!TextUtils.isEmpty(priceData.getCntNew())) {
            // cntNew holds two parts separated by "##"
            cntPrice = priceData.getCntNew().split("##")[0];
            // The string is split twice and expects two parts. For cntNew "A##B", cntPrice is "A"
            // and cntSuffix is "B", and price joins them with a decoded separator.
            cntSuffix = priceData.getCntNew().split("##")[1];
            price = cntPrice + AppConfig.xorDecode(new byte[]{}, new byte[]{}) + cntSuffix;
            priceSuffix = "";
        } else {
            price = priceData.getPrice();
            cntSuffix = "";
            priceSuffix = "";
        }
        // Without a count price, the plain price is used. Example: month price "4.99" gives
        // subPrice "4.99" and subPriceStr "4.99" plus the decoded suffix. With cntNew "A##B",
        // subPrice is "A".
        if (TextUtils.isEmpty(cntPrice)) {
            this.subPrice = price;
            this.subPriceStr = price + priceSuffix;
            return;
        }
        this.subPrice = cntPrice;
        this.subPriceStr = cntPrice + AppConfig.xorDecode(new byte[]{}, new byte[]{}) + cntSuffix;
    }

    private void setDataNotify() {
        this.radioAdapter.setDatas(this.dataList);
        this.recyclerView.scrollBy(0, 1);
        this.radioAdapter.notifyDataSetChanged();
    }

    /**
     * The trial price is adopted only when its show flag equals "1". Otherwise the month price
     * sets the text and isTrial becomes false, unless an earlier call already stored a trial.
     */
    private void setPriceShow() {
        PriceConfigResponse.PriceData trail = this.subProductBean.getTrail();
        if (trail != null && TextUtils.equals("1", trail.getShow())) {
            this.g_p_trial_id = trail;
        }
        PriceConfigResponse.PriceData priceData = this.g_p_trial_id;
        if (priceData != null) {
            selectBuyProduct("", priceData);
            this.isTrial = true;
            return;
        }
        selectBuyProduct("", this.g_p_month_id);
        this.isTrial = false;
    }

    private void showBuySubResultDialog(boolean z) {
        // The whole dialog is skipped unless the session's retryEnabled flag is set.
        if (!SessionManager.getInstance().retryEnabled) {
            return;
        }
        // Dismissing the previous dialog first ensures only one result dialog is visible at a
        // time.
        RefreshDialog dialog = this.buySubResultDialog;
        if (dialog != null && dialog.isShowing()) {
            this.buySubResultDialog.dismiss();
        }
        this.buySubResultDialog = new RefreshDialog(this, z, new RefreshDialog.RefreshDialogListener() {
            @Override
            public void onConfirm() {
                ReplayListActivity.this.buyProduct();
            }

            @Override
            public void onClose() {
            }
        });
        this.buySubResultDialog.show();
    }

    private void showReplaySubDialog() {
        // Confirm buys and then restarts the player, close only restarts it, and skip leaves it
        // paused.
        new OptionsDialog(this, this.subPriceStr, this.isTrial, "ss", new OptionsDialog.OptionsListener() {
            @Override
            public void onConfirm() {
                ReplayListActivity.this.buyProduct();
                ReplayListActivity.this.startWindowPlayer();
            }

            @Override
            public void onClose() {
                ReplayListActivity.this.startWindowPlayer();
            }

            @Override
            public void onSkip() {
            }
        }).show();
        // The player is paused after the dialog is shown and resumes only through the confirm or
        // close callbacks.
        pauseWindowPlayer();
    }

    /**
     * Puts three strings and one int into the intent under decoded keys, which onCreate reads
     * back.
     */
    public static void startMyActivity(Context context, String str, String str2, String str3, int i) {
        Intent intent = new Intent(context, ReplayListActivity.class);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), str);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), str2);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), str3);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), i);
        context.startActivity(intent);
    }

    private void startWindowPlayer() {
        if (SessionManager.getInstance().verified && SessionManager.getInstance().requestHelper != null) {
            SessionManager.getInstance().requestHelper.start();
        }
    }

    @OnClick({R.id.dcfV})
    public void onRetryClick() {
        this.page = 1;
        this.refreshLayout.setEnableLoadMore(true);
        this.retryButton.setVisibility(View.GONE);
        loadData();
    }

    @OnClick({R.id.detd})
    public void onBackClick() {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Without an intent, the name, id and tab name stay null and mSource stays 0.
        if (getIntent() != null) {
            this.mName = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            this.mId = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            this.curTabName = MembershipUtils.mapProviderName(getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{})));
            this.mSource = getIntent().getIntExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), 0);
        }
        this.titleView.setText(this.mName);
        // The order matters: the list is set up before the reply request starts, and the price
        // fetch runs independently of that request.
        initview();
        loadData();
        getPriceData();
        // Reports the source as a string, together with the id.
        Reporter.reportTripleText(AppConfig.xorDecode(new byte[]{}, new byte[]{}), "" + this.mSource, this.mId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared list and drops the adapter reference, so any later use of radioAdapter
        // sees null.
        if (this.dataList != null) {
            this.dataList.clear();
        }
        if (this.radioAdapter != null) {
            this.radioAdapter = null;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Because loadData does not send page, a page above 1 only keeps the list from being
        // cleared, and the response is appended.
        this.page++;
        loadData();
    }

    @Override
    public void onClick(HomeTabState homeTabState, int i) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Hides the retry button, resets to page 1 and re-enables load-more before reloading.
        if (this.retryButton != null) {
            this.retryButton.setVisibility(View.GONE);
        }
        this.page = 1;
        this.refreshLayout.setEnableLoadMore(true);
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The quick controls are shown again on each resume, after any event may have hidden them.
        showQuickControlsView();
    }

    @Override
    public Subscription subscribeEvents() {
        // Events are observed on the main thread, so the view and dialog calls below run on the UI
        // thread. Strings that match no known event, and other object types, are ignored.
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object obj) {
                if (!(obj instanceof String) || !TextUtils.equals((String) obj, EncodedStringTable.hideQuickControlsEvent)) {
                    if ((obj instanceof String) && TextUtils.equals((String) obj, EncodedStringTable.hideQuickControlsAltEvent)) {
                        ReplayListActivity.this.hideQuickControlsView();
                        return;
                    } else if ((obj instanceof String) && TextUtils.equals((String) obj, EncodedStringTable.showQuickControlsEvent)) {
                        ReplayListActivity.this.showQuickControlsView();
                        return;
                    } else if (obj instanceof BooleanHolder) {
                        BooleanHolder booleanHolder = (BooleanHolder) obj;
                        if (booleanHolder != null) {
                            // The holder's uri boolean is passed to the result dialog as its flag.
                            ReplayListActivity.this.showBuySubResultDialog(booleanHolder.uri);
                            return;
                        }
                        return;
                    } else if ((obj instanceof String) && TextUtils.equals((String) obj, EncodedStringTable.showReplaySubDialogEvent)) {
                        ReplayListActivity.this.showReplaySubDialog();
                        return;
                    } else {
                        return;
                    }
                }
                // Reached only for hideQuickControlsEvent; the alternate hide event is handled
                // separately above with the same effect.
                ReplayListActivity.this.hideQuickControlsView();
            }
        }).subscribe(RxBus.defaultSubscriber());
    }

    @Override
    public void setViewText() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.s16upload_original;
    }

    @Override
    public String pageName() {
        return null;
    }
}
