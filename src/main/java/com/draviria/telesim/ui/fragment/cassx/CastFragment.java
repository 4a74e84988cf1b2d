/*
 * onCreate reads back the arguments packed by newInstance and opens the cast session record before
 * any view exists. onViewCreated builds the device list and registers a device listener with
 * CastController, which feeds showDevices. onDestroyView unregisters that listener and drops the
 * adapter, and onDestroy releases the controller. Bus events, observed on the main thread, drive
 * the agreement step and the Wi-Fi refresh. A picked device is either cast at once or parked in
 * pendingDevice until the agreement event arrives.
 */
package com.draviria.telesim.ui.fragment.cassx;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.connectsdk.device.ConnectableDevice;
import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseFragment;
import com.draviria.telesim.ui.activity.cast.AgreementActivity;
import com.draviria.telesim.ui.activity.cast.TipsMenuActivity;
import com.draviria.telesim.ui.adapter.DeviceListAdapter;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.player.core.util.cast.CastController;
import app.player.core.util.cast.CastSessionInfo;
import app.util.AppConfig;
import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import app.util.RxBus;
import app.util.StorageHelper;
import ext.app.base.util.cast.DLNACastManager;

/**
 * The cast page: lists the devices that discovery finds and casts the stream to the one picked. The
 * first cast waits for the casting agreement (AgreementActivity); once confirmed, that is remembered.
 * When the stream plays on the device, the page closes and the player shows its cast state. A notice
 * shows while the phone is not on Wi-Fi, another while no device is found.
 */
public class CastFragment extends BaseFragment {

    /**
     * Shown and hidden together with firstText by showWifiState.
     */
    @BindView(R.id.dCmL)
    public ImageResourceView firstImage;
    /**
     * Shown and hidden together with secondText by showDevices.
     */
    @BindView(R.id.dChD)
    public ImageResourceView secondImage;
    /** Wi-Fi notice. */
    @BindView(R.id.dEFS)
    public TextView firstText;
    /** No-device notice. */
    @BindView(R.id.dcld)
    public TextView secondText;
    /** The program being cast. */
    @BindView(R.id.dAXD)
    public TextView thirdText;
    /** Search again. */
    @BindView(R.id.ddzq)
    public TextView firstTab;
    /** Stop casting, shown while a device plays the stream. */
    @BindView(R.id.deYt)
    public TextView secondTab;
    /**
     * Lists the devices reported by the CastController listener. A tapped row goes to
     * onDevicePicked.
     */
    @BindView(R.id.dfOO)
    public RecyclerView recyclerView;
    /** Page title. */
    @BindView(R.id.dDVP)
    public TextView fourthText;

    /**
     * Copied from the arguments in onCreate. Without arguments the strings stay null and mType
     * stays 0.
     */
    public String playUrl;
    public String movieName;
    public String movieId;
    public int mType;
    /**
     * Created in onViewCreated and nulled in onDestroyView. showDevices checks it, so a device
     * update that arrives after the view is gone does nothing.
     */
    public DeviceListAdapter deviceAdapter;
    /** The device picked while the agreement was still open. */
    public ConnectableDevice pendingDevice;

    /**
     * Packs the four values into the arguments bundle, so they survive the fragment being
     * recreated. onCreate reads them back under the same keys.
     */
    public static CastFragment newInstance(String playUrl, String movieName, String movieId, int type) {
        Bundle args = new Bundle();
        args.putString(EncodedStringTable.castPlayUrl, playUrl);
        args.putString(EncodedStringTable.castMovieName, movieName);
        args.putString(EncodedStringTable.castMovieId, movieId);
        args.putInt(EncodedStringTable.castMediaType, type);
        CastFragment fragment = new CastFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            playUrl = args.getString(EncodedStringTable.castPlayUrl);
            movieName = args.getString(EncodedStringTable.castMovieName);
            movieId = args.getString(EncodedStringTable.castMovieId);
            mType = args.getInt(EncodedStringTable.castMediaType, 0);
        }
        // Runs even without arguments, in which case it starts with a null id, a null name and
        // type 0.
        CastSessionInfo.getInstance().start(movieId, movieName, mType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cast;
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void setViewText() {
        fourthText.setText(AppConfig.getInstance().getValueByIndex(613));
        thirdText.setText(movieName);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        deviceAdapter = new DeviceListAdapter(getActivity());
        deviceAdapter.setItemClickListener(new DeviceListAdapter.DeviceItemListener() {
            @Override
            public void onDeviceClick(ConnectableDevice device) {
                onDevicePicked(device);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(deviceAdapter);
        // Both notices are set from the current state before any device arrives. The stop-cast tab
        // appears only if StorageHelper already holds a connected device.
        showWifiState();
        showCastState();
        // The listener refers to this fragment. onDestroyView clears it so the controller stops
        // calling into a destroyed view.
        CastController.getInstance().setDeviceListener(new CastController.DeviceListener() {
            @Override
            public void onDevicesChanged(List<ConnectableDevice> devices) {
                showDevices(devices);
            }
        });
    }

    @Override
    public Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Events are compared as strings, and any other object on the bus is
                        // ignored. A Wi-Fi change refreshes the notice, and it starts a new search
                        // only when Wi-Fi is now connected.
                        if (o instanceof String && TextUtils.equals((String) o, EncodedStringTable.agreementConfirmed)) {
                            onAgreementConfirmed();
                        } else if (o instanceof String && TextUtils.equals((String) o, EncodedStringTable.wifiStateChanged)) {
                            showWifiState();
                            if (isWifiConnected()) {
                                CastController.getInstance().search();
                            }
                        }
                    }
                })
                .subscribe(RxBus.defaultSubscriber());
    }

    /**
     * Four clicks are handled: search again, stop casting and refresh the stop tab, close the
     * hosting activity, and open the tips page.
     */
    @OnClick({R.id.ddzq, R.id.deYt, R.id.dbGX, R.id.dfIN})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ddzq:
                CastController.getInstance().search();
                break;
            case R.id.deYt:
                DLNACastManager.getInstance().disconnect();
                // The tab's visibility is reread from StorageHelper.connectedDevice after the
                // disconnect call.
                showCastState();
                break;
            case R.id.dbGX:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.dfIN:
                TipsMenuActivity.startMyActivity(getActivity());
                break;
        }
    }

    private void onDevicePicked(ConnectableDevice device) {
        // The accepted flag lives in default preferences and defaults to false. On a first pick
        // the device is therefore parked and the agreement page opened. A second pick before
        // confirming replaces the parked device.
        if (DefaultPrefs.getBoolean2(getActivity(), EncodedStringTable.castAgreementAccepted, false)) {
            castTo(device);
        } else {
            pendingDevice = device;
            AgreementActivity.startMyActivity(getActivity());
        }
    }

    private void onAgreementConfirmed() {
        // Acceptance is stored first so that later picks cast directly. Then an event is posted on
        // the bus for the agreement page.
        DefaultPrefs.putBoolean3(getActivity(), EncodedStringTable.castAgreementAccepted, true);
        RxBus.getInstance().post(EncodedStringTable.closeAgreementPage);
        if (pendingDevice != null) {
            ConnectableDevice device = pendingDevice;
            // The parked device is cleared before casting, so a repeated confirmation event finds
            // null and casts nothing.
            pendingDevice = null;
            castTo(device);
        }
    }

    private void castTo(ConnectableDevice device) {
        // onCastStarted finishes the hosting activity with RESULT_OK, but only if the fragment
        // still has one. onCastFailed refreshes the stop tab only if the fragment is still added.
        DLNACastManager.getInstance().cast(device, playUrl, movieName, new DLNACastManager.CastListener() {
            @Override
            public void onCastStarted(ConnectableDevice device) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            }

            @Override
            public void onCastFailed(ConnectableDevice device) {
                if (isAdded()) {
                    showCastState();
                }
            }
        });
    }

    private void showDevices(List<ConnectableDevice> devices) {
        if (deviceAdapter == null) {
            return;
        }
        deviceAdapter.setDatas(devices);
        deviceAdapter.notifyDataSetChanged();
        // An empty list shows the no-device notice: zero devices makes secondImage and secondText
        // VISIBLE, and one or more devices sets both to GONE.
        int empty = devices.isEmpty() ? View.VISIBLE : View.GONE;
        secondImage.setVisibility(empty);
        secondText.setVisibility(empty);
    }

    private void showWifiState() {
        // The notice is the inverse of Wi-Fi connectivity. No activity, no ConnectivityManager, no
        // active network, or a network that is not Wi-Fi all count as not connected, and each
        // shows the notice.
        int notice = isWifiConnected() ? View.GONE : View.VISIBLE;
        firstImage.setVisibility(notice);
        firstText.setVisibility(notice);
    }

    private void showCastState() {
        secondTab.setVisibility(StorageHelper.connectedDevice != null ? View.VISIBLE : View.GONE);
    }

    private boolean isWifiConnected() {
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Needs an active network that is connected and of type Wi-Fi. A mobile data connection
        // returns false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @Override
    public void onDestroyView() {
        // The listener is cleared before super.onDestroyView, while the fragment still holds its
        // views.
        CastController.getInstance().setDeviceListener(null);
        deviceAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The controller is released only on full destruction. A rebuilt view registers a new
        // listener with the same controller in onViewCreated.
        CastController.getInstance().release();
    }
}
