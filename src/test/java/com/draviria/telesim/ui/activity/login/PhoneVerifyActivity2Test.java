package com.draviria.telesim.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.draviria.telesim.R;
import com.draviria.telesim.TestSteps;
import com.draviria.telesim.ui.adapter.HistoryAdapter2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** Phone verification: its country-code popup lists the server's countries and keeps a country searched by its whole name. */
@RunWith(RobolectricTestRunner.class)
public class PhoneVerifyActivity2Test {

    @Before
    public void setUp() {
        TestSteps.backendUp();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void aCountrySearchedByItsWholeNameStaysInTheList() throws Exception {
        // the country list the page asks for on opening; the tap on the country code shows it in the popup
        Backend.answerNext("/", "{\"status\":200,\"data\":[[\"1\",\"France\",\"FR\",\"+33\"],[\"2\",\"Germany\",\"DE\",\"+49\"]]}");
        PhoneVerifyActivity2 page = Robolectric.buildActivity(PhoneVerifyActivity2.class).setup().get();
        TestSteps.waitFor(() -> page.countryCodeBeans != null);
        page.countryCodeText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.dDwh)).setText("France");
        HistoryAdapter2 listed = (HistoryAdapter2) ((RecyclerView) popup.findViewById(R.id.dBff)).getAdapter();
        assertEquals(1, listed.getItemCount());
        assertEquals("France", listed.datas.get(0).get(1));
    }
}
