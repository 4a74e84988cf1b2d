package com.hyphenate.chat;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for the Easemob chat SDK's EMChatRoom (stubs/, not the real SDK): a room and the users
 *  in it. */
public class EMChatRoom {
    private final String id;
    private final Set<String> members = new LinkedHashSet<>();

    EMChatRoom(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public synchronized int getMemberCount() {
        return members.size();
    }

    synchronized boolean addMember(String user) {
        return members.add(user);
    }

    synchronized boolean removeMember(String user) {
        return members.remove(user);
    }
}
