package com.draviria.telesim.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.json.JsonMap;
import app.json.JsonMapImpl;
import app.net.UriHolder;
import app.sdk.tracker.attribution.InstallAttribution;
import app.sdk.tracker.state.internal.TrackerControllerImpl;
import app.tracker.TrackerImpl;
import app.util.RxBus;
import rx.Subscription;

/** The application polls the tracker's install attribution and posts the deep link it finds on the bus. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void theInstallAttributionsDeepLinkIsPostedOnTheBus() throws Exception {
        List<UriHolder> posted = new CopyOnWriteArrayList<>();
        Subscription subscription = RxBus.getInstance().toObservable().ofType(UriHolder.class).subscribe(posted::add);
        // the attribution answers with a link under its (hidden, here empty) field name
        JsonMap data = JsonMapImpl.create();
        data.putString("", "telesim://install?=42");
        ((TrackerControllerImpl) ((TrackerImpl) TrackerImpl.getInstance()).getSdk()).installAttribution = new InstallAttribution(data);
        for (int i = 0; i < 150 && posted.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        subscription.unsubscribe();
        assertEquals(1, posted.size());
        assertEquals(Uri.parse("telesim://install?=42"), posted.get(0).uri);
    }
}
