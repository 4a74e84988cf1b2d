/*
 * Checks the application's poll of the tracker's install attribution. A deep link placed in the
 * attribution is posted as a UriHolder on RxBus, and nothing is posted when the encodedUpperF
 * preference already holds a link. pollWithAttribution subscribes to the bus, plants the
 * attribution on the tracker SDK's controller, runs the main looper until something is posted or
 * the rounds run out, and then unsubscribes.
 */
package com.draviria.telesim.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.json.JsonMap;
import app.json.JsonMapImpl;
import app.net.UriHolder;
import app.sdk.tracker.attribution.InstallAttribution;
import app.sdk.tracker.state.internal.TrackerControllerImpl;
import app.tracker.TrackerImpl;
import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import app.util.RxBus;
import rx.Subscription;

/** The application polls the tracker's install attribution and posts the deep link it finds on the bus, until one is kept. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static final String LINK = "telesim://install?=42";

    @Test
    public void theInstallAttributionsDeepLinkIsPostedOnTheBus() throws Exception {
        // 150 rounds of 200 ms give the poll up to 30 s of looper time. The loop stops at the
        // first post, so a size of 1 shows that this idle step posted no duplicate.
        List<UriHolder> posted = pollWithAttribution(150);
        assertEquals(1, posted.size());
        assertEquals(Uri.parse(LINK), posted.get(0).uri);
    }

    @Test
    public void anInstallLinkAlreadyKeptIsNotPolledForAgain() throws Exception {
        // Storing the link under this key first marks it as already kept, before the poll starts.
        DefaultPrefs.putString3(RuntimeEnvironment.getApplication(), EncodedStringTable.encodedUpperF, LINK);
        // For an absence only enough looper time is needed for polls to run, so 50 rounds (10 s of
        // looper time) are used.
        assertTrue(pollWithAttribution(50).isEmpty());
    }

    /** The tracker's attribution holds LINK under its (hidden, here empty) field name; the main looper runs the poll. */
    private List<UriHolder> pollWithAttribution(int rounds) throws InterruptedException {
        List<UriHolder> posted = new CopyOnWriteArrayList<>();
        Subscription subscription = RxBus.getInstance().toObservable().ofType(UriHolder.class).subscribe(posted::add);
        JsonMap data = JsonMapImpl.create();
        data.putString("", LINK);
        ((TrackerControllerImpl) ((TrackerImpl) TrackerImpl.getInstance()).getSdk()).installAttribution = new InstallAttribution(data);
        for (int i = 0; i < rounds && posted.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // Unsubscribing keeps posts made after this test from reaching its list.
        subscription.unsubscribe();
        return posted;
    }
}
