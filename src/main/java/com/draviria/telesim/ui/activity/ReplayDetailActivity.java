/*
 * Shows one replay section as a titled row of tabs, each backed by a ReplyListFragment. onCreate
 * reads the source and replay id from the launching intent, then loadData requests the section. A
 * usable reply sets the title and lets initViewPaper turn each filter entry into a tab and a
 * fragment. Any failure hides the content behind showRetry, and the retry button runs loadData
 * again. Independently, an RxBus subscription and onResume switch the inherited quick-controls
 * view on and off.
 */
package com.draviria.telesim.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.data.bean.HomeSectionResponse;
import com.draviria.telesim.data.bean.HomeResponse2;
import com.draviria.telesim.ui.adapter.FragmentPagerListAdapter;
import com.draviria.telesim.ui.fragment.ReplyListFragment;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.counters.ApiRequests;
import app.net.ResponseHandler;
import app.util.AppConfig;
import app.util.EncodedStringTable;
import app.util.Reporter;
import app.util.RxBus;

/**
 * Started through startMyActivity, which puts its extras under the same key expressions that
 * onCreate reads back.
 */
public class ReplayDetailActivity extends BaseActivity
{
    @BindView(R.id.dfXG)
    public TextView titleText;

    @BindView(R.id.dcoc)
    public TabLayout tabLayout;

    @BindView(R.id.dCOr)
    public ViewPager viewPager;

    @BindView(R.id.dAqC)
    public FrameLayout loadingView;

    @BindView(R.id.dAwk)
    public LinearLayout contentLayout;

    @BindView(R.id.dcfV)
    public Button retryButton;


    /**
     * Launch source. onCreate replaces it with the intent extra, which falls back to 0 rather than
     * this 1 when absent, and afterwards it is only passed to Reporter.
     */
    public int source = 1;

    /**
     * Replay id sent with the section request and to every tab fragment. onCreate overwrites it
     * with the string extra, and Intent returns null for a missing extra, so it can become null.
     */
    public String replayMId = "";
    /**
     * s_id and page go out with each request as strings, so page 1 is sent as "1". In this file
     * they are only assigned here.
     */
    public String s_id = "0";
    public int page = 1;



    /**
     * Parallel lists handed to the pager adapter: titles.get(i) is the tab label for frags.get(i).
     * onDestroy sets both to null.
     */
    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<Fragment> frags = new ArrayList<>();

    /**
     * Builds the tabs from the section's filter list. An entry is used only when it is non-null
     * and has a non-empty id and name, so three entries with the middle one missing its name give
     * two tabs. The fragment for filter index 0 is created with true and the already loaded
     * response. Later fragments get false and null. Every fragment gets 0, replayMId and its own
     * filter id.
     */
    private void initViewPaper(HomeSectionResponse homeSectionResponse){
        // Both lists are null after onDestroy, hence the checks. Clearing keeps a repeated call
        // from appending to tabs from an earlier call.
        if(titles != null){
            titles.clear();
        }
        if(frags != null){
            frags.clear();
        }

        if(homeSectionResponse != null && homeSectionResponse.data != null){
            if(homeSectionResponse.data.filter !=null && homeSectionResponse.data.filter.size() > 0){
                List<HomeResponse2.HomeDTO.FilterDTO> filter = homeSectionResponse.data.filter;
                for(int i = 0;i < filter.size(); i++){
                    HomeResponse2.HomeDTO.FilterDTO item = filter.get(i);
                    if(item !=null){
                        if(!TextUtils.isEmpty(item.id) && !TextUtils.isEmpty(item.name)){
                            titles.add(item.name);
                            frags.add(ReplyListFragment.newInstance( i == 0,
                                    0,replayMId,item.id,
                                    i == 0 ? homeSectionResponse : null));
                        }
                    }
                }
            }
        }

        FragmentPagerListAdapter adapter =
                new FragmentPagerListAdapter(getSupportFragmentManager(),frags,titles);
        for(int i = 0; i < titles.size();i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }
        // Ties tab selection and page swipes to each other in both directions.
        tabLayout.setupWithViewPager(viewPager);

        // Keeps every page alive, e.g. four tabs give a limit of four. ViewPager raises any value
        // below 1 to 1, which covers a list where every entry was skipped.
        viewPager.setOffscreenPageLimit(titles.size());

        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Disable long-press and tooltip popups on the tabs
        for(int i = 0; i < tabLayout.getTabCount(); i++){
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if(tabAt != null){
                tabAt.view.setLongClickable(false);
                // View.setTooltipText exists only from API 26 (O), hence the version check. Older
                // devices only get the long-click change.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    tabAt.view.setTooltipText("");
                }
            }
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Requests the section for replayMId, s_id and page, and routes the reply. Success needs a
     * body with status 200 and non-null data. It hides loadingView and, when the filter list is
     * non-empty, sets the title and builds the tabs. A success with an empty filter list returns
     * with no tabs and no retry button. Anything else, e.g. a body with status 500, a null body or
     * a transport error, ends in showRetry.
     */
    private void loadData(){
        // Shown first because showRetry hides it and the retry path relies on this call to restore
        // it.
        contentLayout.setVisibility(View.VISIBLE);
        ApiRequests.fetchReplaySection(replayMId, s_id, String.valueOf(page), new ResponseHandler<HomeSectionResponse>() {
            @Override
            public void handleSuccess(Call<HomeSectionResponse> call, Response<HomeSectionResponse> response) {
                if(response.body() != null){
                    if(response.body().status== 200){
                        if(response.body().data!= null){
                            HomeSectionResponse data = response.body();
                            loadingView.setVisibility(View.GONE);
                            if(data != null){
                                if(data.data != null){
                                    List<HomeResponse2.HomeDTO.FilterDTO>
                                            filter = data.data.filter;
                                    if(filter != null && filter.size() > 0){
                                        titleText.setText(data.data.name);
                                        initViewPaper(data);
                                    }
                                }
                            }
                            // This return keeps a usable reply from falling through to showRetry
                            // below.
                            return;
                        }
                    }
                }
                showRetry();
            }

            @Override
            public void handleError(Call<HomeSectionResponse> call, Throwable error) {
                showRetry();
            }
        });
    }

    /**
     * Failure state: loadingView is shown again, the content is hidden and the retry button
     * appears. onButtonClick undoes the last two before loading again.
     */
    private void showRetry(){
        loadingView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
    }

    /**
     * Opens this screen with the launch source and replay id as extras, read back in onCreate.
     */
    public static void startMyActivity(Context context, int source,String replayMId){
        Intent intent = new Intent(context,ReplayDetailActivity.class);
        intent.putExtra(AppConfig.xorDecode(new byte[0],new byte[0]),source);
        intent.putExtra(AppConfig.xorDecode(new byte[0],new byte[0]),replayMId);
        context.startActivity(intent);
    }

    /**
     * R.id.dbGX closes the screen. R.id.dcfV, the retry button, hides itself, shows the content
     * and requests the section again. loadingView stays visible from showRetry until a successful
     * reply hides it.
     */
    @OnClick({R.id.dbGX,R.id.dcfV})
    public void onButtonClick(View view){
        switch (view.getId()){
            case R.id.dbGX:
                finish();
                break;
            case R.id.dcfV:
                retryButton.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                loadData();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.k23glared_offscreen;
    }

    @Override
    public void setViewText() {

    }

    @Override
    public String pageName() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras must be read before loadData, because the request uses replayMId. A missing
        // extra gives source 0 and a null replayMId.
        if(getIntent()!=null){
            source = getIntent().getIntExtra(AppConfig.xorDecode(new byte[0],new byte[0]),0);
            replayMId = getIntent().getStringExtra(AppConfig.xorDecode(new byte[0],new byte[0]));
        }
        loadData();
        // Reports the source, as text, together with the replay id once for each creation of the
        // screen.
        Reporter.reportTripleText(AppConfig.xorDecode(new byte[0],new byte[0]),
                source + "",replayMId);
    }


    @Override
    public void onDestroy() {
        // After super.onDestroy the tab lists are dropped, which is why initViewPaper checks them
        // for null.
        super.onDestroy();
        titles = null;
        frags = null;
    }

    @Override
    public Subscription subscribeEvents() {
        return RxBus.getInstance()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        if(event instanceof String
                                && TextUtils.equals((String) event, EncodedStringTable.HIDE_CONTROLS_EVENT)){
                            hideQuickControlsView();
                        }else if(event instanceof String
                                && TextUtils.equals((String) event,EncodedStringTable.ALT_HIDE_CONTROLS_EVENT)){
                            hideQuickControlsView();
                        }
                        if(event instanceof String
                                && TextUtils.equals((String) event,EncodedStringTable.SHOW_CONTROLS_EVENT)){
                            showQuickControlsView();
                        }

                    }
                }).subscribe(RxBus.errorAction());
    }

    @Override
    public void onResume() {
        // Shows the quick controls every time the screen returns to the foreground, after
        // super.onResume.
        super.onResume();
        showQuickControlsView();
    }
}
