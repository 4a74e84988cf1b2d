/*
 * Hosts the casting screen. onCreate initializes the CastController singleton and reads a play
 * URL, a movie id, a movie name and a type from the launching intent. It then attaches the
 * controller, starts watching Wi-Fi networks, and places a CastFragment built from those extras
 * into its container. Every Wi-Fi change becomes a single wifiStateChanged event on RxBus, and the
 * network callback is unregistered in onDestroy.
 */
package com.draviria.telesim.ui.activity.cast;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.ui.fragment.cassx.CastFragment;

import app.util.AppConfig;
import app.util.EncodedStringTable;
import app.util.RxBus;
import app.player.core.util.cast.CastController;

public class CastPlayerActivity extends BaseActivity {
    public CastFragment castFragment;
    @BindView(R.id.dfXG)
    public TextView pageTitle;
    public String playUrl;
    public String movieId;
    public String movieName;
    public int mType;

    @Override
    public String pageName() {
        return null;
    }

    @Override
    public void setViewText() {
        pageTitle.setText(AppConfig.getInstance().getValueByIndex(613));
    }

    private void initCastAbout() {
        CastController.getInstance().attach(this);
        initConnectivityManager();
    }

    /**
     * Stays null when no callback was registered (before Lollipop), which onDestroy relies on to
     * skip unregistering.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    private void initConnectivityManager() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Matches only networks that have internet capability over Wi-Fi transport, so
            // mobile-data changes raise no event.
            NetworkRequest networkRequest = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build();
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    // All three callbacks post the same event with no payload, so listeners learn
                    // only that something changed, not what changed.
                    notifyWifiState();
                }

                @Override
                public void onLost(@NonNull Network network) {
                    super.onLost(network);
                    notifyWifiState();
                }

                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                    notifyWifiState();
                }
            });
        } else {
            // Below Lollipop this branch registers no callback, so one event is posted now and
            // later changes go unreported.
            notifyWifiState();
        }
    }

    private void notifyWifiState() {
        RxBus.getInstance().post(EncodedStringTable.wifiStateChanged);
    }

    @Override
    public int getLayoutId() {
        return R.layout.w11declined_insanely;
    }


    @OnClick(R.id.dbGX)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        CastController.getInstance().init();
        // Without an intent the three strings stay null and mType stays 0, and the fragment is
        // still created from them.
        if (getIntent() != null) {
            playUrl = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            movieId = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            movieName = getIntent().getStringExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            mType = getIntent().getIntExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), 0);
        }

        initCastAbout();
        // The argument order is url, name, id, type, which differs from the field order; swapping
        // name and id here would pass each into the other's slot.
        castFragment = CastFragment.newInstance(playUrl, movieName, movieId, mType);
        setFragment(castFragment, R.id.dahQ);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The anonymous callback references this activity, so unregistering is what releases it
        // after destruction.
        if (networkCallback != null) {
            ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
