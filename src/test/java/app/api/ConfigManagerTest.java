package app.api;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;

import com.draviria.telesim.TestSteps;
import com.draviria.telesim.data.bean.PriceConfigResponse;

import backend.Backend;

/** The price config the screens fetch before they show their offers. */
@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    @Before
    public void setUp() {
        TestSteps.backendUp();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void aConfigWithAnEmptyProductListStillReachesItsCaller() throws Exception {
        // Queued for the next request on "/": a 200 status whose only list is empty, which is the
        // case under test.
        Backend.answerNext("/", "{\"status\":200,\"data\":{\"k3\":[]}}");
        AtomicReference<PriceConfigResponse> answer = new AtomicReference<>();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigManager.getInstance().fetchConfig(host, false, new ConfigManager.ConfigCallback() {
            @Override
            public void onSuccess(PriceConfigResponse fetchProductResponse) {
                answer.set(fetchProductResponse);
            }

            @Override
            public void onFailure(String message) {
            }
        });
        // onFailure leaves the reference null, so a failed fetch shows up here as waitFor's
        // assertion failing after about 5 s.
        TestSteps.waitFor(() -> answer.get() != null);
    }
}
