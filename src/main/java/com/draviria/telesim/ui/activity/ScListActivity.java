/*
 * Shows a three-column grid of items fetched from the server and merged with locally stored
 * records before display. On create it requests the list and shows a loading view meanwhile; on
 * failure it shows a retry button that repeats the request. A successful reply becomes a list of
 * CachedRecord objects, which dealDbLogic reconciles with HistoryManager and hands to the
 * SceneAdapter built in setViewText. The screen also shows or hides the quick controls when
 * matching RxBus events arrive.
 */
package com.draviria.telesim.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.data.bean.HomeResponse;
import com.draviria.telesim.data.bean.CachedRecord;
import com.draviria.telesim.ui.adapter.SceneAdapter;
import com.draviria.telesim.ui.adapter.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.history.HistoryManager;
import app.net.api.ResultCallback;
import app.net.api.ApiRequests;
import app.util.AppConfig;
import app.util.EncodedStringTable;
import app.util.JsonUtils;
import app.util.Reporter;
import app.util.RxBus;
import app.util.SyncUtils;

public class ScListActivity extends BaseActivity {

    @BindView(R.id.deTI) public RecyclerView recyclerView;
    @BindView(R.id.dAwk) public View loadingView;
    @BindView(R.id.dBvF) public TextView textTitle;
    @BindView(R.id.dcfV) public Button retryButton;

    /**
     * Created in initRv from setViewText; the success callback calls it, so it must exist before
     * any reply arrives.
     */
    public SceneAdapter mScAdapter;
    /**
     * Passed both to the adapter and as the reported event value, so the two always agree.
     */
    public int source = 2;
    /**
     * Passed to the adapter by reference; dealDbLogic may clear and rebuild it in place before the
     * adapter is refreshed.
     */
    public List<CachedRecord> datas = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.e22timeout_running;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getData();
        // Reports the source value as text, here "2".
        Reporter.reportUrlEvent(String.valueOf(source));
    }

    private void getData() {
        loadingView.setVisibility(View.VISIBLE);
        // Sends the current user id with an empty second argument; each of the two callbacks below
        // hides the loading view first.
        ApiRequests.submitOptionalValue(SyncUtils.getCurrentUserId(), "", new ResultCallback() {
            @Override
            public void onError(int status, String errMsg) {
                loadingView.setVisibility(View.GONE);
                // The null check skips showing the button if the view fields have already been
                // cleared when the error arrives.
                if (retryButton != null)
                    retryButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int status, String data) {
                loadingView.setVisibility(View.GONE);
                HomeResponse homeResponse = JsonUtils.fromJson2(data, HomeResponse.class);
                // A reply that cannot be parsed, or has no data or an empty list, leaves the list
                // and the adapter untouched and shows no retry button.
                if (homeResponse == null || homeResponse.getData() == null || homeResponse.getData().size() <= 0)
                    return;
                // Each item keeps its cover, name and id, and the numeric id becomes text, e.g. 42
                // becomes "42", which is the key for the HistoryManager lookups in dealDbLogic.
                for (HomeResponse.DataDTO keys : homeResponse.getData()) {
                    CachedRecord record = new CachedRecord();
                    record.setScCover(keys.getCover());
                    record.setScName(keys.getName());
                    record.setScId(keys.getId() + "");
                    datas.add(record);
                }
                // Must run before setDatas so the adapter receives the merged and reordered list.
                dealDbLogic(datas);
                mScAdapter.setDatas(datas);
                mScAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initRv() {
        // Three columns with spacing 35 and the boolean flag off, matching the span count of 3
        // given to the layout manager below.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 35, false));
        mScAdapter = new SceneAdapter(this, source);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(mScAdapter);
    }

    @OnClick(R.id.ddfu)
    public void onCloseClick(View view) {
        if (view.getId() == R.id.ddfu) {
            finish();
        }
    }

    @Override
    public void setViewText() {
        textTitle.setText(AppConfig.getInstance().getValueByIndex(1929));
        initRv();
    }

    @Override
    public Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof String && TextUtils.equals((String) o, EncodedStringTable.EVENT_HIDE_QUICK_CONTROLS)) {
                            hideQuickControlsView();
                        } else if (o instanceof String && TextUtils.equals((String) o, EncodedStringTable.EVENT_CLOSE_QUICK_CONTROLS)) {
                            hideQuickControlsView();
                        } else if (o instanceof String && TextUtils.equals((String) o, EncodedStringTable.EVENT_SHOW_QUICK_CONTROLS)) {
                            showQuickControlsView();
                        }
                    }
                })
                .subscribe(RxBus.defaultSubscriber());
    }

    @Override
    public String pageName() {
        return null;
    }

    /**
     * Hides the button while the new request runs, and the error callback shows it again if that
     * request also fails.
     */
    @OnClick(R.id.dcfV)
    public void onRetryClick(View view) {
        if (view.getId() == R.id.dcfV) {
            retryButton.setVisibility(View.GONE);
            getData();
        }
    }

    public static void startMyActivity(Context context) {
        Intent starter = new Intent(context, ScListActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        showQuickControlsView();
    }


    /**
     * Merges fetched records with the local history and reorders the given list in place. With no
     * stored records, every fetched record is saved and the server order is kept. Otherwise each
     * id not yet stored is saved, and each record takes scSwitch and insert time from its stored
     * copy. The list then becomes all switch-0 records followed by all switch-1 records, each
     * group newest first. For example, A (switch 0, time 100), B (switch 1, time 300) and C
     * (switch 0, time 200) become C, A, B.
     */
    public static void dealDbLogic(List<CachedRecord> data) {

        List<CachedRecord> dbRecords = HistoryManager.getInstance().getRecords();
        if (dbRecords.size() == 0) {
            //表示原来没缓存记录，把拉取到的数据，全部存入数据库。
            HistoryManager.getInstance().saveRecords(data);
        } else if (dbRecords.size() > 0) {

            //相同id的sc在本地没缓存，则将其数据插入数据库。
            for (CachedRecord temp : data) {
                // Only ids not already stored are saved, so existing stored values are kept and
                // are copied onto the fetched record below.
                boolean exist = HistoryManager.getInstance().hasRecord(temp.getScId());
                if (!exist) {
                    HistoryManager.getInstance().saveRecord(temp);
                }
            }

            List<CachedRecord> list0 = new ArrayList<>();
            List<CachedRecord> list1 = new ArrayList<>();
            for (CachedRecord temp : data) {
                // Looks up every fetched record again, including ones saved by the loop above; a
                // record with no stored copy is left out of the result.
                CachedRecord tempDbRecord = HistoryManager.getInstance().getRecord(temp.getScId());
                if (tempDbRecord != null) {
                    //取本地缓存的sc_switch和插入时间。
                    temp.setScSwitch(tempDbRecord.getScSwitch());
                    temp.setInsertTime(tempDbRecord.getInsertTime());
                    // A record whose stored switch is neither 0 nor 1 goes into neither list and
                    // so is left out of the result.
                    if (temp.getScSwitch() == 0) {
                        list0.add(temp);
                    } else if (temp.getScSwitch() == 1) {
                        list1.add(temp);
                    }
                }
            }
            //分别对list0和list1进行排序处理。插入时间较晚的放到list前面。
            sortData(list0);
            sortData(list1);

            if (data != null) {
                data.clear();
            }
            // Switch-0 records always come before switch-1 records, whatever their insert times.
            data.addAll(list0);
            data.addAll(list1);

        }
    }

    /**
     * Sorts in place by insert time, newest first. Equal times compare as 0 and Collections.sort
     * is stable, so ties keep their earlier order. For example, times 5, 9, 7 become 9, 7, 5.
     */
    public static void sortData(List<CachedRecord> data) {
        if (data == null || data.size() == 0) return;
        Collections.sort(data, new Comparator<CachedRecord>() {
            @Override
            public int compare(CachedRecord o1, CachedRecord o2) {
                // Compares the values rather than subtracting them, so the sign is correct for any
                // pair of insert times.
                return o1.getInsertTime() > o2.getInsertTime() ? -1 : (o1.getInsertTime() < o2.getInsertTime() ? 1 : 0);
            }
        });
    }
}
