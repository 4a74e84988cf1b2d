/*
 * Opens IptvPlayerActivity for a channel whose room type the backend has been set to return, then
 * works with the chat fragment the player embeds. setUp logs the chat user viewer in before each
 * test, and tearDown logs it out and stops the backend. The helpers search the fragment's view
 * tree by type instead of by id. The first EditText is the input and the last ImageButton is the
 * send button. Every non-empty TextView that is not an EditText counts as a shown line.
 */
package com.draviria.telesim.ui.fragment;

import static com.draviria.telesim.TestSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.draviria.telesim.ui.activity.IptvPlayerActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.draviria.telesim.TestSteps;
import app.util.ChatUserManager;
import backend.Backend;

/** The live player's chat room, shown by the room type the channel's answer carries: a typed message is sent to the room
 * and shown there; a subscribers' room stays hidden without a subscription. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomFragmentTest {
    /**
     * The application context is used to build the player's intent in open.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestSteps.backendUp();
        // the chat account the server hands out, as MainActivity logs in with it; the room type comes with the channel
        ChatUserManager.getInstance().login("viewer", "secret");
    }

    @After
    public void tearDown() {
        ChatUserManager.getInstance().logout();
        Backend.stop();
    }

    @Test
    public void aSentMessageShowsInTheRoom() throws Exception {
        ChatRoomFragment room = openRoom();
        send(room, "hello room");
        assertTrue(lines(room).contains("viewer: hello room"));
    }

    @Test
    public void aSubscribersRoomStaysHiddenWithoutASubscription() throws Exception {
        Backend.setDetailChannel("102"); // room type "1"
        IptvPlayerActivity player = open("102");
        // Waits on epgFragment instead of the chat, because the chat is expected never to appear.
        // Once epgFragment is set, the chat's visibility is checked.
        waitFor(() -> player.epgFragment != null);
        assertEquals(View.GONE, player.chatLayout.getVisibility());
        assertNull(player.easeChatFragment);
    }

    private void send(ChatRoomFragment room, String text) {
        // Fills the first EditText found in the tree, which is taken to be the message input.
        find(room.getView(), EditText.class).get(0).setText(text);
        List<ImageButton> buttons = find(room.getView(), ImageButton.class);
        // Clicks the last ImageButton found, which is taken to be the send button.
        buttons.get(buttons.size() - 1).performClick();
        // Runs the posted update so the new line is in the view before lines reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> lines(ChatRoomFragment room) {
        List<String> lines = new ArrayList<>();
        for (TextView view : find(room.getView(), TextView.class)) {
            // Skips EditTexts so text still in the input is not counted, and skips empty views so
            // blank labels do not add lines.
            if (!(view instanceof EditText) && view.getText().length() > 0) {
                lines.add(view.getText().toString());
            }
        }
        return lines;
    }

    /**
     * Walks the tree depth first, adding a view before its children, so matches come in layout
     * order. A matching ViewGroup is added and then searched as well.
     */
    private static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    private IptvPlayerActivity open(String channel) {
        // The channel id goes under the empty-string extra key.
        Intent intent = new Intent(app, IptvPlayerActivity.class).putExtra("", channel);
        return Robolectric.buildActivity(IptvPlayerActivity.class, intent).setup().get();
    }

    private ChatRoomFragment openRoom() throws Exception {
        Backend.setDetailChannel("201"); // room type "2"
        IptvPlayerActivity player = open("201");
        // Waits until the fragment exists and is visible, because the room appears only after the
        // channel's answer gives its type.
        waitFor(() -> player.easeChatFragment != null && player.easeChatFragment.isVisible());
        return player.easeChatFragment;
    }
}
