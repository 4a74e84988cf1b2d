/*
 * Hosts a search-result screen: onCreate reads source, mType, word, title and enterType from the
 * launching intent, shows title in the header, and places a SearchResultFragment2 built from the
 * other four values into the container view. The back button finishes the activity and gets a
 * larger touch area. RxBus string events hide or show the quick controls view, and every resume
 * shows it again.
 */
package com.draviria.telesim.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.ui.fragment.SearchResultFragment2;
import com.draviria.telesim.ui.widget.ImageToggleView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.util.AppConfig;
import app.util.EncodedStringTable;
import app.util.MembershipUtils;
import app.util.RxBus;

public class SearchActivity3 extends BaseActivity {

    @BindView(R.id.dbGX)
    public ImageToggleView backButton;

    @BindView(R.id.dDVP)
    public TextView titleText;
    /**
     * Fragment placed in the container in onCreate; kept here after it is placed.
     */
    public SearchResultFragment2 searchFragment1;
    public String word;
    /**
     * onCreate overwrites this with the intent extra, which is null when the extra is missing.
     */
    public String title = "";
    /**
     * Type, source and enterType come from int extras and stay 0 when an extra is missing.
     */
    public int mType;
    public int source;
    public int enterType = 0;


    @Override
    public int getLayoutId() {
        return R.layout.e6billows_called;
    }

    @Override
    public void setViewText() {

    }

    private void initView() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public Subscription subscribeEvents() {
        // Only the first matching branch runs: hide and close hide the quick controls view, show
        // shows it, and any other object is ignored.
        return RxBus.getDefault().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object obj) {
                        if (obj instanceof String && TextUtils.equals((String) obj, EncodedStringTable.EVENT_HIDE_QUICK_CONTROLS)) {
                            hideQuickControlsView();
                        } else if (obj instanceof String && TextUtils.equals((String) obj, EncodedStringTable.EVENT_CLOSE_QUICK_CONTROLS)) {
                            hideQuickControlsView();
                        } else if (obj instanceof String && TextUtils.equals((String) obj, EncodedStringTable.EVENT_SHOW_QUICK_CONTROLS)) {
                            showQuickControlsView();
                        }
                    }
                }).subscribe(RxBus.defaultErrorHandler());
    }

    @Override
    public String pageName() {
        return null;
    }

    /**
     * Packs the five values as extras that onCreate reads back; the caller must be an Activity.
     */
    public static void startActivity(Activity context, int source, int mType, String word, String title, int enterType) {

        Intent intent = new Intent(context, SearchActivity3.class);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), source);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), mType);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), word);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), title);
        intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), enterType);
        context.startActivity(intent);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing int extras give 0 and missing strings give null, and both then reach the header
        // and the fragment.
        if (getIntent() != null) {
            source = getIntent().getIntExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), 0);
            mType = getIntent().getIntExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), 0);
            word = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            title = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            enterType = getIntent().getIntExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), 0);
        }
        initView();
        // The title is shown here in the header; word, mType, source and enterType go to the
        // fragment.
        titleText.setText(title);
        searchFragment1 = SearchResultFragment2.newInstance(source, mType, word, enterType);
        setFragment(searchFragment1, R.id.dahQ);

        // Enlarges the back button's touch target through MembershipUtils when the button is
        // bound.
        if (backButton != null) {
            MembershipUtils.expandTouchArea(backButton, 10);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the quick controls on each resume, whatever hide event came before.
        showQuickControlsView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
