/*
 * Hosts a SearchFragment seeded with the search word passed in the launching intent, beneath a
 * ClearableEditText that takes focus at start. onCreate prepares an edge-to-edge window with a
 * transparent status bar before the base setup, then adds the fragment. Quick controls are shown
 * on create and on resume, and while subscribed the activity shows or hides them when matching
 * string events arrive on the RxBus.
 */
package com.draviria.telesim.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.ui.fragment.SearchFragment;
import com.draviria.telesim.ui.widget.ClearableEditText;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.util.EncodedStringTable;
import app.util.RxBus;
import app.util.AppConfig;

public class SearchActivity2 extends BaseActivity {

    @BindView(R.id.dcZI)
    public ClearableEditText searchInputView;

    public SearchFragment searchFragment;

    private void init() {
        searchInputView.requestFocus();
    }

    @Override
    public int getLayoutId() {
        return R.layout.g17contained_called;
    }

    @Override
    public Subscription subscribeEvents() {
        // Handles events on the main thread because the callbacks touch views. Both the hide and
        // the close events hide the quick controls, and the show event shows them; objects that
        // are not strings, or other strings, are ignored.
        return RxBus.getDefault().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        if (object instanceof String &&
                                TextUtils.equals((String) object, EncodedStringTable.EVENT_HIDE_QUICK_CONTROLS)) {
                            hideQuickControlsView();
                        } else if (object instanceof String &&
                                TextUtils.equals((String) object, EncodedStringTable.EVENT_CLOSE_QUICK_CONTROLS)) {
                            hideQuickControlsView();
                        }
                        if (object instanceof String &&
                                TextUtils.equals((String) object, EncodedStringTable.EVENT_SHOW_QUICK_CONTROLS)) {
                            showQuickControlsView();
                        }
                    }
                })
                .subscribe(RxBus.defaultSubscriber());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shown again on every resume so the controls come back after another screen has hidden
        // them.
        showQuickControlsView();
    }

    @Override
    public void setViewText() {
        searchInputView.setHint(AppConfig.getInstance().getValueByIndex(105));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String pageName() {
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A window feature has to be requested before the window's content is set, so this runs
        // ahead of super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Check if we have Lollipop or greater
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Lets the layout extend under the status bar; the stable flag keeps the insets the
            // same when system bars change.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            // Let the window draw the system bar backgrounds
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // Sets the status bar color to transparent
            window.setStatusBarColor(Color.TRANSPARENT);

        }
        super.onCreate(savedInstanceState);


        // The search word extra may be absent, in which case null is passed to newInstance.
        searchFragment = SearchFragment.newInstance(getIntent().getStringExtra(SearchFragment.SEARCHWORD));
        setFragment(searchFragment, R.id.dahQ);
        // Focus on the search box is requested only after the fragment has been placed.
        init();
        showQuickControlsView();
    }
}
