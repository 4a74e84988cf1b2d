/*
 * Shows an invite screen with an optional cover image loaded from a URL given in the arguments. A
 * tap on the cover opens VipInviteActivity and closes the host, and the back control triggers the
 * host's back handling; each tap is reported first. Creating the view also writes a preference
 * flag and sends a login-step report.
 */
package com.draviria.telesim.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.base.BaseFragment;
import com.draviria.telesim.ui.activity.VipInviteActivity;
import com.draviria.telesim.ui.widget.ImageResourceView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.util.AppConfig;
import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import app.util.ImageLoader;
import app.util.Reporter;
import app.util.RxBus;

public class VipInviteFragment extends BaseFragment {


    @BindView(R.id.dEHX)
    public ImageResourceView coverImage;
    /**
     * Both ids are routed here and told apart by the view id. The report is sent before the
     * activity check, so a click is reported even when the fragment is detached.
     */
    @OnClick({R.id.dEHX, R.id.dehl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dEHX: {
                Reporter.reportAddressEvent(mSource, "1");
                if (getActivity() != null) {
                    // The host is finished after starting VipInviteActivity, so pressing back
                    // there does not return to this screen.
                    VipInviteActivity.startMyActivity(getActivity(), 6);
                    getActivity().finish();
                }
                break;
            }
            case R.id.dehl:
                Reporter.reportAddressEvent(mSource, "3");

                if (getActivity() == null) {
                    return;
                }
                getActivity().onBackPressed();
                break;
        }

    }

    public boolean forceLoad;
    public String vipInviteGuideCover;
    /**
     * Sent with the click reports and the login-step report. No code here reads it from the
     * arguments, so it stays "1".
     */
    public String mSource = "1";

    public boolean load = false;
    public boolean viewCreated = false;
    /**
     * The cover URL is stored with putSerializable and read back with getString, which works
     * because the stored value is a String.
     */
    public static VipInviteFragment newInstance(int source, boolean lazyLoad, String guideCover) {
        Bundle args = new Bundle();
        VipInviteFragment fragment = new VipInviteFragment();
        args.putBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}), lazyLoad);
        args.putInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}), source);
        args.putSerializable(AppConfig.xorDecode(new byte[]{}, new byte[]{}), guideCover);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        if (!viewCreated) {

        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            vipInviteGuideCover = getArguments().getString(AppConfig.xorDecode(new byte[]{}, new byte[]{}));

        }
        viewCreated = true;
        // The cover loads only when an activity is attached and the URL is non-empty. Otherwise
        // the image view keeps what the layout gives it.
        if (getActivity() != null && !TextUtils.isEmpty(vipInviteGuideCover)) {
            ImageLoader.displayImageNoTransition(getActivity(), coverImage, vipInviteGuideCover, R.drawable.f6news_masks);
        }
        // This write runs on every view creation, so recreating the view writes the same value
        // again.
        DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.encodedM2, "1");
        Reporter.reportLoginStep(mSource);
    }

    @Override
    public void setViewText() {

    }

    @Override
    public Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {

                    }
                })
                .subscribe(RxBus.defaultSubscriber());
    }

    @Override
    public int getLayoutId() {
        return R.layout.j2memory_accurse;
    }

}
