/*
 * Drives casting from end to end against the fake backend and the Connect SDK discovery singleton.
 * Each test starts with no cast controller state and no connected device, and with two discovered
 * devices: "Living Room TV" on DLNA and "Bedroom" on Chromecast. It then reaches the cast page
 * either from the live player's cast button or by opening it directly with a stream URL. Tests
 * that cast first set the stored agreement flag, so a device click casts at once. The agreement
 * test leaves the flag unset to follow the detour through AgreementActivity. Row views are looked
 * up after the main looper has been idled, so the list is laid out.
 */
package com.draviria.telesim.ui.activity.cast;

import static com.draviria.telesim.TestSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.draviria.telesim.R;
import com.draviria.telesim.ui.activity.IptvPlayerActivity;
import com.draviria.telesim.ui.activity.SearchActivity;
import com.draviria.telesim.ui.adapter.DeviceListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;

import com.draviria.telesim.TestSteps;
import app.player.core.util.cast.CastController;
import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import app.util.StorageHelper;
import backend.Backend;
import ext.app.base.util.cast.DLNACastManager;

/** Casting: the live player's cast entry and its gate, then the cast page listing the devices found, casting the stream and stopping (a reused device row shows its own service id), and its network callback dropped when it closes. */
@RunWith(RobolectricTestRunner.class)
public class CastPlayerActivityTest {
    /**
     * The stream the cast page receives in open(); the cast tests expect this exact URL to reach
     * the device's media player.
     */
    private static final String URL = "http://cdn.example/live/101.m3u8";
    private Application app;
    /**
     * The device that every test clicks or inspects, shared by the row helpers and the media
     * player assertions.
     */
    private final ConnectableDevice tv = new ConnectableDevice("Living Room TV", "DLNA");

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSteps.backendUp();
        // The cast controller, the connected device and the DLNA manager are static state that
        // outlives a single test, so they are cleared here to keep a device connected in one test
        // from showing up in the next.
        CastController.getInstance().release();
        StorageHelper.connectedDevice = null;
        DLNACastManager.instance = null;
        // Two devices are registered in this order; the first test expects a count of 2 and
        // "Living Room TV" in row 0.
        DiscoveryManager.getInstance().addDevice(tv);
        DiscoveryManager.getInstance().addDevice(new ConnectableDevice("Bedroom", "Chromecast"));
        // Butter Knife's debouncing listener turns clicks off after each click until a runnable
        // posted to the main looper turns them back on. Forcing the static flag to true lets the
        // first performClick of a test go through.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void theLivePlayersCastButtonOpensThePageListingTheDevicesFound() throws Exception {
        IptvPlayerActivity player = castFromLive("101");
        // The player starts the cast page only after its click handling runs, so the test polls
        // for a started-for-result intent.
        waitFor(() -> shadowOf(player).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(player).getNextStartedActivityForResult();
        // The cast page must be started for a result with request code 400.
        assertEquals(400, started.requestCode);
        CastPlayerActivity cast = Robolectric.buildActivity(CastPlayerActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the cast page must start device discovery.
        assertTrue(DiscoveryManager.getInstance().isRunning());
        assertEquals(2, cast.castFragment.deviceAdapter.getItemCount());
        assertEquals("Living Room TV", ((TextView) row(cast, 0).findViewById(R.id.dBRn)).getText().toString());
        // setUp cleared the connected device, and with none the page keeps secondText hidden.
        assertEquals(View.GONE, cast.castFragment.secondText.getVisibility());
    }

    @Test
    public void withoutAccessAPaidChannelsCastButtonOpensThePremiumPageInstead() throws Exception {
        // Channel 301 is served as a channel this viewer has no access to, so the cast button must
        // route elsewhere.
        Backend.setDetailChannel("301");
        IptvPlayerActivity player = castFromLive("301");
        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(21, next.getIntExtra("", 0));
        // castFromLive cleared earlier starts before the click, so exactly one start means the
        // cast page was not opened as well as SearchActivity.
        assertNull(shadowOf(player).getNextStartedActivity());
    }

    @Test
    public void thePickedDeviceIsHandedTheStreamAndThePageCloses() {
        // With the agreement already accepted, a device click casts immediately instead of
        // detouring through AgreementActivity as in
        // theFirstCastWaitsForTheAgreementWhichIsThenRemembered.
        DefaultPrefs.putBoolean3(app, EncodedStringTable.castAgreementAccepted, true);
        CastPlayerActivity cast = open();
        row(cast, 0).performClick();
        assertEquals(URL, tv.getMediaPlayer().getMediaUrl());
        // The live stream is handed over as HLS, with the "application/x-mpegURL" MIME type.
        assertEquals("application/x-mpegURL", tv.getMediaPlayer().getMimeType());
        // The chosen device is kept in a static field, which later cast pages read to know what is
        // connected.
        assertSame(tv, StorageHelper.connectedDevice);
        assertEquals(Activity.RESULT_OK, shadowOf(cast).getResultCode());
        assertTrue(cast.isFinishing());
    }

    @Test
    public void stopCastingClosesTheMediaAndForgetsTheDevice() {
        DefaultPrefs.putBoolean3(app, EncodedStringTable.castAgreementAccepted, true);
        // The first cast page connects tv and closes; the second one opened below finds a device
        // already connected, so its secondTab shows.
        row(open(), 0).performClick();
        CastPlayerActivity cast = open();
        assertEquals(View.VISIBLE, cast.castFragment.secondTab.getVisibility());
        cast.castFragment.secondTab.performClick();
        // After the stop click the device is no longer playing or connected, the static device is
        // cleared, and the tab hides again.
        assertFalse(tv.getMediaPlayer().isPlaying());
        assertFalse(tv.isConnected());
        assertNull(StorageHelper.connectedDevice);
        assertEquals(View.GONE, cast.castFragment.secondTab.getVisibility());
    }

    @Test
    public void theFirstCastWaitsForTheAgreementWhichIsThenRemembered() {
        CastPlayerActivity cast = open();
        row(cast, 0).performClick();
        // Without the stored agreement, the click casts nothing and starts AgreementActivity
        // instead.
        assertNull(tv.getMediaPlayer().getMediaUrl());
        Intent next = shadowOf(cast).getNextStartedActivity();
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, next).setup().get();
        agreement.findViewById(R.id.dcvO).performClick();
        // The agreement's result is delivered through the main looper. Only after idling does the
        // page cast and store the flag, so the next cast skips the agreement.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(agreement.isFinishing());
        assertEquals(URL, tv.getMediaPlayer().getMediaUrl());
        assertTrue(DefaultPrefs.getBoolean2(app, EncodedStringTable.castAgreementAccepted, false));
    }

    @Test
    public void aRowReusedFromADeviceWithoutAServiceIdShowsTheNextDevicesServiceId() {
        // A device created with an empty service id, so its row is bound differently from tv's.
        ConnectableDevice plain = new ConnectableDevice("Kitchen", "");
        DiscoveryManager.getInstance().addDevice(plain);
        CastPlayerActivity cast = open();
        DeviceListAdapter devices = cast.castFragment.deviceAdapter;
        // One holder is bound first to the device without an id and then to tv, as RecyclerView
        // does when it recycles a row. The id view must become visible again and show "DLNA"
        // rather than keep the state from the first bind.
        RecyclerView.ViewHolder row = devices.onCreateViewHolder(cast.castFragment.recyclerView, 0);
        devices.onBindViewHolder(row, devices.datas.indexOf(plain));
        devices.onBindViewHolder(row, devices.datas.indexOf(tv));
        TextView serviceId = row.itemView.findViewById(R.id.ddFG);
        assertEquals(View.VISIBLE, serviceId.getVisibility());
        assertEquals("DLNA", serviceId.getText().toString());
    }

    @Test
    public void closingTheCastPageLeavesNoNetworkCallbackRegistered() {
        Intent intent = new Intent(app, CastPlayerActivity.class).putExtra("", URL);
        ActivityController<CastPlayerActivity> cast = Robolectric.buildActivity(CastPlayerActivity.class, intent).setup();
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Setting up the cast page registers exactly one network callback with the
        // ConnectivityManager, and destroying it must unregister that callback.
        assertEquals(1, connectivity.getNetworkCallbacks().size());
        cast.destroy();
        assertTrue(connectivity.getNetworkCallbacks().isEmpty());
    }

    /** The live player on a channel (its starters' extras share the hidden key ""), its cast button pressed. */
    private IptvPlayerActivity castFromLive(String channelId) throws Exception {
        // Opens the live player on the given channel and waits for its details to load from the
        // fake backend, since the cast button acts on those details. Earlier started intents are
        // cleared so callers see only what the click starts. The looper is then idled so work
        // posted by the click has run.
        Intent live = new Intent(app, IptvPlayerActivity.class).putExtra("", channelId);
        IptvPlayerActivity player = Robolectric.buildActivity(IptvPlayerActivity.class, live).setup().get();
        waitFor(() -> player.iptvDetailsBean != null);
        shadowOf(player).clearNextStartedActivities();
        player.findViewById(R.id.dArr).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    /** The cast page with the stream's URL where it reads it: every extra of the starter shares the hidden key "". */
    private CastPlayerActivity open() {
        // Opens the cast page with URL and idles the main looper so discovery results reach the
        // adapter and rows are laid out before row() looks them up.
        Intent intent = new Intent(app, CastPlayerActivity.class).putExtra("", URL);
        CastPlayerActivity cast = Robolectric.buildActivity(CastPlayerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return cast;
    }


    private View row(CastPlayerActivity cast, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // relies on the looper having been idled first.
        return cast.castFragment.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }
}
