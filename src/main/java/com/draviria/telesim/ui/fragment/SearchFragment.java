/*
 * Runs a search screen that swaps one child fragment in the dahQ container between a history list,
 * a suggestion list and a result list, driven by a search box in the host activity's layout.
 * onViewCreated reads a source code and a default hint from the activity intent and wires the box,
 * back button and title bar. It then either shows history or searches at once for the argument
 * word. Every query path (keyboard search action, tag tap, suggestion tap, history tag) ends in
 * gotoSearch, which fills the box, records history and swaps in a new result fragment. Typing
 * switches to suggestions, and clearing the text switches back to history.
 */
package com.draviria.telesim.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseFragment;
import com.draviria.telesim.data.bean.SearchResponse;
import com.draviria.telesim.ui.activity.MainActivity;
import com.draviria.telesim.ui.widget.ClearableEditText;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.config.SessionManager;
import app.history.HistoryManager;
import app.counters.SessionStore;
import t.u.a.i.listeners.OnItemClickListener;
import t.u.a.i.listeners.TagFlowAdapter;
import app.util.AppConfig;
import app.util.EncodedStringTable;
import app.util.Reporter;
import app.util.ResourceUtils;
import app.util.RxBus;
import app.util.StorageHelper;
import app.util.StrListPrefs;
import app.util.ToastUtils;

public class SearchFragment extends BaseFragment implements TextView.OnEditorActionListener, TagFlowAdapter.OnTagClickListener, ClearableEditText.OnCancelClickListener, OnItemClickListener<SearchResponse.GossipBean.ResultsBean>, SearchHistoryFragment.OnTagClickListener {

    public final static String SEARCHWORD = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static String DEFAULT_SEARCH_TEXT = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    /**
     * Source code read from the activity intent in onViewCreated, 0 when absent. Sources 0, 5, 7
     * and 10 open on history instead of searching, and the value is passed to result fragments and
     * reports.
     */
    public int mSource;
    public Activity mActivity;
    public GossipSearchFragment searchTendFragment;
    public SearchHistoryFragment historyFragment;
    public SearchResultFragment resultFragment;
    /**
     * Static, so the last entry type set by any instance is shared: 1 for typed or suggested
     * words, 3 for tag-flow taps, 4 when the hint itself is searched.
     */
    public static int search_text_type;
    public String default_search_text;
    /**
     * p_order counts clear-button taps on this instance and is sent with p_if_tags, which nothing
     * here changes, in each clear report.
     */
    public int p_if_tags = 0;
    public int p_order = 0;
    public ClearableEditText mEtSearch;
    public TextView mTvSearch;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }


    /**
     * The word is stored under SEARCHWORD so onViewCreated can read it back from getArguments.
     */
    public static SearchFragment newInstance(String word) {
        SearchFragment search = new SearchFragment();
        Bundle arguments = new Bundle();
        arguments.putString(SEARCHWORD, word);
        search.setArguments(arguments);
        return search;
    }

    /**
     * Falls back to the default hint text when word is empty, and with neither only shows a toast.
     * It needs mEtSearch, mTvSearch and mActivity, which onViewCreated assigns.
     */
    public void gotoSearch(String word, int search_text_type) {
        // A word accepted by verifyCode only triggers a refresh broadcast to the host; the search
        // below still runs for it.
        if (SessionManager.getInstance().verifyCode(word)) {
            if (isAdded()) {
                Intent intent = new Intent();
                intent.setAction(MainActivity.Refresh_UI);
                intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), 1);
                getActivity().sendBroadcast(intent);
            }
        }
        if (TextUtils.isEmpty(word)) {
            word=default_search_text;
        }
        if (TextUtils.isEmpty(word)) {
            ToastUtils.show(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            return;
        }
        mEtSearch.setVisibility(View.VISIBLE);
        mTvSearch.setVisibility(View.GONE);
        try {
            // setText fires the watcher, which first swaps in the suggestion list. The result
            // fragment commit below is queued after it, so the results end up shown.
            mEtSearch.setText("" + word);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mEtSearch.setSelection(mEtSearch.length());
        if (isAdded()) {
            ResourceUtils.hideSoftInput(getActivity(), mEtSearch);
        }
        //保存搜索记录
        addToHistory(word);
        // A new result fragment is made for each search and replaces whichever child is shown.
        // commitAllowingStateLoss lets this run after state is saved, but the change is lost if
        // the activity is later restored.
        resultFragment = SearchResultFragment.newInstance(mSource, word);
        resultFragment.setEnterType(search_text_type);
        getChildFragmentManager().beginTransaction().replace(R.id.dahQ, resultFragment).commitAllowingStateLoss();

        // Words already in StorageHelper.searchTags are still searched and saved through
        // HistoryManager, but they are not added to the preference list.
        if (StorageHelper.searchTags.contains(word)){
            return;
        }

        List<String> adminList = StrListPrefs.getStringList(mActivity, EncodedStringTable.SEARCH_RECORD_KEY);

        // The newest word goes first, and duplicates are not removed, so searching the same word
        // twice stores it twice.
        adminList.add(0, word);

        // Keeps the ten most recent. For example, with 10 saved, adding one gives 11, and
        // subList(0, 10) drops the oldest at index 10.
        if (adminList.size() > 10)
            adminList = adminList.subList(0, 10);
        StrListPrefs.putStringList(mActivity, EncodedStringTable.SEARCH_RECORD_KEY, adminList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.u4popularly_preview;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void setViewText() {
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // mActivity must be set before any gotoSearch call below, since the history list is stored
        // through it.
        mActivity = getActivity();
        mSource = getActivity().getIntent().getIntExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), 0);
        default_search_text = mActivity.getIntent().getStringExtra(DEFAULT_SEARCH_TEXT);
        historyFragment = SearchHistoryFragment.newInstance();
        historyFragment.setListener(this);
        // Both children exist before the box is wired, because the box forwards its input to
        // searchTendFragment through setListener.
        searchTendFragment = GossipSearchFragment.getInstance();
        searchTendFragment.setListener(this);

        // These views are looked up in the activity, not in this fragment's view, so the host
        // layout must contain them.
        mEtSearch = (ClearableEditText) getActivity().findViewById(R.id.dcZI);
        mTvSearch = (TextView) getActivity().findViewById(R.id.dbzV);

        LinearLayout linear_title_search = (LinearLayout) getActivity().findViewById(R.id.dBQj);


        // The clear icon is drawn 45 by 45 pixels.
        mEtSearch.setClearDrawableBound(0, 0, 45, 45);
        mEtSearch.setOnCancelClickListener(this);
        mEtSearch.setOnEditorActionListener(this);
        mEtSearch.setListener(searchTendFragment);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any text shows suggestions, and an empty box shows history.
                if (editable.length() > 0) {
                    changeToHotword();
                } else {
                    changeToNewSearch2();
                }
            }
        });

        linear_title_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeToshowEdit();
            }
        });
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeToshowEdit();
            }
        });

        ImageView mIvBack = (ImageView) getActivity().findViewById(R.id.dARK);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Back from the history list, or with no child at all, closes the activity. Back
                // from suggestions or results returns to history.
                List<Fragment> fragmentList = getChildFragmentManager().getFragments();
                if (fragmentList != null && fragmentList.size() > 0) {
                    Fragment fragment = fragmentList.get(0);
                    if (fragment instanceof SearchHistoryFragment) {
                        getActivity().finish();
                    } else {
                        changeToNewSearch2();
                    }
                } else {
                    getActivity().finish();
                }

            }
        });

        if (default_search_text != null && default_search_text.length() > 0) {
            mEtSearch.setHint(default_search_text);
        }

        if (getArguments() != null) {
            String word = getArguments().getString(SEARCHWORD);
            // For these sources the argument word only becomes the hint. For the others a
            // non-empty word is searched at once with the box made unfocusable, so no keyboard
            // appears until the box is tapped.
            if (mSource == 0 || mSource == 7 || mSource == 5 || mSource == 10) {
                changeToNewSearch();
                mEtSearch.setHint(word);
            } else {
                if (!TextUtils.isEmpty(word)) {
                    mEtSearch.setFocusable(false);
                    search_text_type = 1;
                    gotoSearch(word, search_text_type);
                } else changeToNewSearch();
            }

        }

        mEtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Restores the focusability turned off for a direct search, then shows the
                // keyboard.
                mEtSearch.setFocusable(true);
                mEtSearch.setFocusableInTouchMode(true);
                mEtSearch.requestFocus();
                ResourceUtils.showSoftInput(getActivity(), mEtSearch);
            }
        });
    }

    @Override
    public void onCancelClick() {
        // The clear report goes out before the text is cleared. Clearing then returns to history
        // through the watcher.
        p_order = p_order + 1;
        Reporter.reportDualEvent(2,"","",0,0,"",p_if_tags,p_order);
        mEtSearch.setText("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // On the keyboard search action, an empty box searches the hint with type 4, and typed
        // text uses type 1.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String searchWord = v.getText().toString();
            if (TextUtils.isEmpty(searchWord)) {
                searchWord = v.getHint().toString();
                search_text_type = 4;
                Reporter.reportTextEvent(1,mSource,searchWord,0,search_text_type);
            }else {
                search_text_type = 1;
                Reporter.reportTextEvent(1,mSource,searchWord,0,search_text_type);
            }
            gotoSearch(searchWord,search_text_type);

            // The count is kept under searchWord as chosen here, which may differ from the default
            // text gotoSearch falls back to.
            SessionStore.getInstance().getOrCreateSession(searchWord).incrementShownCount();
        }

        // Returns true for every action id, so the editor's default handling never runs.
        return true;
    }


    /**
     * Shows history with the box focused. The keyboard request runs 500 ms later, and the isAdded
     * and getActivity checks stop it from touching a detached fragment.
     */
    private void changeToNewSearch() {
        getChildFragmentManager().beginTransaction().replace(R.id.dahQ, historyFragment).commitAllowingStateLoss();
        mEtSearch.setVisibility(View.VISIBLE);
        mTvSearch.setVisibility(View.GONE);
        mEtSearch.requestFocus();
        //键盘弹出
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    if (getActivity() != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(mEtSearch, 0);
                    }
                }
            }
        }, 500);
    }

    /**
     * Only swaps in history and leaves box visibility and keyboard alone. The isAdded check covers
     * calls from the watcher and back button after detachment.
     */
    private void changeToNewSearch2() {
        if (isAdded()) {
            getChildFragmentManager().beginTransaction().replace(R.id.dahQ, historyFragment).commitAllowingStateLoss();
        }
    }


    /**
     * Used by the title bar, the text view and the bus event to swap the text view for the
     * editable box and raise the keyboard.
     */
    private void changeToshowEdit() {
        mEtSearch.setVisibility(View.VISIBLE);
        mTvSearch.setVisibility(View.GONE);
        mEtSearch.requestFocus();
        if (isAdded()) {
            ResourceUtils.showSoftInput(getActivity(), mEtSearch);
        }
    }

    /**
     * Unlike history, this also forces the editable box visible and focused.
     */
    private void changeToHotword() {
        if (isAdded()) {
            getChildFragmentManager().beginTransaction().replace(R.id.dahQ, searchTendFragment).commitAllowingStateLoss();
        }
        mEtSearch.setVisibility(View.VISIBLE);
        mTvSearch.setVisibility(View.GONE);
        mEtSearch.requestFocus();
    }

    @Override
    public void onTagClick(String paramString) {
        search_text_type = 3;
        gotoSearch(paramString,search_text_type);
    }

    /**
     * Saves through HistoryManager for every search, separately from the preference list in
     * gotoSearch.
     */
    private void addToHistory(String word) {
        HistoryManager.getInstance().saveSearchHistory(word);
    }


    @Override
    public Subscription subscribeEvents() {
        // Events are handled on the main thread; only SHOW_EDIT_EVENT reopens the edit box, and
        // all other events are ignored.
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o.equals(EncodedStringTable.SHOW_EDIT_EVENT)) {
                            changeToshowEdit();
                        }
                    }
                }).subscribe(RxBus.defaultSubscriber());
    }

    @Override
    public void onItemClick(int position, SearchResponse.GossipBean.ResultsBean bean, View view) {

        // A null item or key is ignored. Otherwise the tap is reported as event 9 and searched as
        // a typed word, type 1.
        if (bean!=null&&bean.getKey()!=null)
        {
            Reporter.reportTextEvent(9,mSource,bean.getKey(),0,1);

            search_text_type = 1;
            gotoSearch(bean.getKey(),search_text_type);
        }
    }

    @Override
    public void onTagClickListener(String word, int searchType) {
        gotoSearch(word,searchType);
    }


}
