/*
 * Opens InviteActivity2 the way the app's navigator does: a bare host activity calls
 * Navigator.openMainPage with 3, and the intent it starts is used to build the page. openPage then
 * waits until the page's iptvInviteBean is filled from the local Backend, whose answers each test
 * sets through setInvite or answerNext. The tests check the code and expiry text, the clipboard
 * and chooser after the copy button, the toast when no code exists, and a code list that shows ten
 * entries until expanded.
 */
package com.draviria.telesim.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.draviria.telesim.TestSteps;
import app.util.Navigator;
import backend.Backend;

/** The invite page shows the account's code and its expiry, and its button copies the code and shares the invite;
 * without a code nothing is shared. */
@RunWith(RobolectricTestRunner.class)
public class InviteActivity2Test {

    @Before
    public void setUp() {
        TestSteps.backendUp();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void theCodeAndItsExpiryShowAndAreShared() throws Exception {
        // The expiry is passed in seconds; the page is expected to render it as month and day
        // only.
        Backend.setInvite("INV42", 1699963200L); // 2023-11-14, long past
        InviteActivity2 page = openPage();
        assertEquals("INV42", page.inviteCodeText.getText().toString());
        assertEquals("Nov 14", page.expireDateText.getText().toString());

        // A single press of the copy button both fills the clipboard and starts the share chooser.
        clickShare(page);
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("INV42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual ACTION_SEND intent under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.hasExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutACodeNothingIsShared() throws Exception {
        // No invite is set here, so pressing the button must show exactly one toast and start
        // nothing.
        InviteActivity2 page = openPage();
        clickShare(page);
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aRefreshWithTenCodesOrFewerEndsTheExpandedList() throws Exception {
        // Queues the answer for the next request, with twelve codes in the list.
        Backend.answerNext("/", codes(12));
        InviteActivity2 page = openPage();
        // The collapsed list shows ten codes; clicking the more icon expands it to all twelve.
        assertEquals(10, page.mAdapter.getItemCount());
        click(page.moreButtonIcon);
        assertEquals(12, page.mAdapter.getItemCount());

        Backend.answerNext("/", codes(3));
        // Clearing the bean lets the wait below detect the refresh's answer rather than the one
        // already loaded.
        page.iptvInviteBean = null;
        page.refreshLayout.autoRefresh();
        TestSteps.waitFor(() -> page.iptvInviteBean != null);
        // Three codes fit within the collapsed limit of ten, so the more icon hides. performClick
        // still runs its listener on the hidden view, and the list keeps only the three codes.
        assertEquals(View.GONE, page.moreButtonIcon.getVisibility());
        click(page.moreButtonIcon);
        assertEquals(3, page.mAdapter.getItemCount());
    }

    /**
     * Builds a JSON answer with codes "C0" to "C{count-1}", with a comma before every code except
     * the first; for example, codes(3) yields "C0","C1","C2".
     */
    private static String codes(int count) {
        StringBuilder codes = new StringBuilder();
        for (int i = 0; i < count; i++) {
            codes.append(i == 0 ? "" : ",").append("\"C").append(i).append("\"");
        }
        return "{\"status\":200,\"data\":{\"code\":\"INV42\",\"codes\":[" + codes + "]}}";
    }

    private static InviteActivity2 openPage() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openMainPage(host, 3);
        InviteActivity2 page = Robolectric.buildActivity(InviteActivity2.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Polls at most 250 times, roughly 2.5 s of real sleep plus the same span of looper time.
        for (int i = 0; i < 250 && page.iptvInviteBean == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return page;
    }

    private static void clickShare(InviteActivity2 page) throws Exception {
        click(page.copyCodeButton);
    }

    private static void click(View view) throws Exception {
        // Butter Knife's DebouncingOnClickListener keeps a static enabled flag that a click turns
        // off until a posted task resets it. Setting the flag back to true lets consecutive clicks
        // in one test reach their listeners.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
