package com.hyphenate.chat;

import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMValueCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the Easemob chat SDK's EMChatRoomManager (stubs/, not the real SDK): the chat rooms
 *  live in memory, each made the first time it is asked for. Joining and leaving tell the room
 *  change listeners. */
public class EMChatRoomManager {
    private final EMClient client;
    private final Map<String, EMChatRoom> rooms = new HashMap<>();
    private final List<EMChatRoomChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMChatRoomManager(EMClient client) {
        this.client = client;
    }

    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
        listeners.add(listener);
    }

    public void removeChatRoomChangeListener(EMChatRoomChangeListener listener) {
        listeners.remove(listener);
    }

    /** Joins the logged-in user to the room; fails when nobody is logged in. */
    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        String user = client.getCurrentUser();
        if (user == null) {
            callback.onError(EMClient.ERROR_NOT_LOGGED_IN, "Not logged in");
            return;
        }
        EMChatRoom room = fetchChatRoomFromServer(roomId);
        if (room.addMember(user)) {
            for (EMChatRoomChangeListener listener : listeners) {
                listener.onMemberJoined(roomId, user);
            }
        }
        callback.onSuccess(room);
    }

    public void leaveChatRoom(String roomId) {
        String user = client.getCurrentUser();
        if (user != null) {
            leave(fetchChatRoomFromServer(roomId), user);
        }
    }

    public synchronized EMChatRoom fetchChatRoomFromServer(String roomId) {
        EMChatRoom room = rooms.get(roomId);
        if (room == null) {
            room = new EMChatRoom(roomId);
            rooms.put(roomId, room);
        }
        return room;
    }

    void leaveAll(String user) {
        List<EMChatRoom> all;
        synchronized (this) {
            all = new ArrayList<>(rooms.values());
        }
        for (EMChatRoom room : all) {
            leave(room, user);
        }
    }

    private void leave(EMChatRoom room, String user) {
        if (room.removeMember(user)) {
            for (EMChatRoomChangeListener listener : listeners) {
                listener.onMemberExited(room.getId(), user);
            }
        }
    }
}
