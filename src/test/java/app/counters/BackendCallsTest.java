package app.counters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.draviria.telesim.data.bean.ChannelListResponse2;

import retrofit2.Call;
import retrofit2.Response;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.draviria.telesim.TestSteps;
import app.net.ResponseHandler;
import app.net.api.ResultCallback;
import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import backend.Backend;

/** The two paths to the backend: Retrofit-style ApiService calls and the xUtils form requests, and their error paths. */
@RunWith(RobolectricTestRunner.class)
public class BackendCallsTest {
    private Application application;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        NetworkClient.instance = null;
    }

    @After
    public void tearDown() {
        Backend.stop();
        NetworkClient.instance = null;
    }

    @Test
    public void anApiServiceCallParsesTheDeclaredBean() throws Exception {
        pointAtBackend();
        AtomicReference<Object> result = new AtomicReference<>();
        ApiRequests.fetchList("", "", 1, 1, new ResponseHandler<ChannelListResponse2>() {
            @Override
            public void handleSuccess(Call<ChannelListResponse2> call, Response<ChannelListResponse2> response) {
                result.set(response.body());
            }

            @Override
            public void handleError(Call<ChannelListResponse2> call, Throwable error) {
                result.set(error);
            }
        });
        waitFor(result);
        // The cast only holds on success; if handleError stored a Throwable, the cast throws and
        // the test fails at this point.
        ChannelListResponse2 list = (ChannelListResponse2) result.get();
        assertFalse(list.data.isEmpty());
        assertFalse(list.data.get(0).iptv_info.isEmpty());
        assertNotNull(list.data.get(0).iptv_info.get(0).title);
    }

    @Test
    public void anUnreachableServerReachesBothErrorPaths() throws Exception {
        // Starting and then stopping the backend gives an address that was just valid but now has
        // nothing listening, so both clients meet a connection failure rather than a malformed
        // URL.
        Backend.start();
        String gone = Backend.baseUrl();
        Backend.stop();
        DefaultPrefs.putString3(application, EncodedStringTable.CHANNEL_ID, gone);

        AtomicReference<Object> retrofit = new AtomicReference<>();
        ApiRequests.fetchList("", "", 1, 1, new ResponseHandler<ChannelListResponse2>() {
            @Override
            public void handleSuccess(Call<ChannelListResponse2> call, Response<ChannelListResponse2> response) {
                retrofit.set("success");
            }

            @Override
            public void handleError(Call<ChannelListResponse2> call, Throwable error) {
                retrofit.set(error);
            }
        });
        waitFor(retrofit);
        // The Retrofit path must report the failure as a Throwable through handleError, never as a
        // success.
        assertTrue(retrofit.get() instanceof Throwable);

        AtomicReference<Object> xutils = new AtomicReference<>();
        // This is the same unreachable address, now taken through the xUtils form-request path.
        app.net.api.ApiRequests.fetchBase(callback(xutils));
        waitFor(xutils);
        assertEquals("error", xutils.get());
    }

    @Test
    public void anErrorReplyReachesOnError() throws Exception {
        pointAtBackend();
        // the language file is served at the base; a path the server does not know answers 404
        DefaultPrefs.putString3(application, EncodedStringTable.CHANNEL_ID, Backend.baseUrl() + "no/such/");
        AtomicReference<Object> xutils = new AtomicReference<>();
        app.net.api.ApiRequests.fetchBase(callback(xutils));
        waitFor(xutils);
        assertEquals("error", xutils.get());
    }

    private void pointAtBackend() {
        TestSteps.backendUp();
    }

    /**
     * Maps either ResultCallback outcome to a marker string and drops the code and message,
     * because the tests only check which path fired.
     */
    private ResultCallback callback(AtomicReference<Object> into) {
        return new ResultCallback() {
            @Override
            public void onSuccess(int code, String response) {
                into.set("success");
            }

            @Override
            public void onError(int code, String message) {
                into.set("error");
            }
        };
    }

    /**
     * Up to 200 rounds of a 25 ms real sleep, which lets background threads answer, plus 25 ms of
     * main-looper time, which runs posted callbacks. That is about 5 s before the assert fails.
     */
    private void waitFor(AtomicReference<Object> result) throws InterruptedException {
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        assertNotNull(result.get());
    }
}
