/*
 * Chat screen that adds a channel name and a vote type to EaseChatFragment. Callers set both
 * through setters, and leaveRoom leaves the chat room for this conversation.
 */
package com.draviria.telesim.ui.fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.modules.chat.EaseChatFragment;

public class ChatRoomFragment extends EaseChatFragment {

    public String channel_name = "";
    public int vote;

    public void leaveRoom() {
        // conversationId is inherited from EaseChatFragment and is used here as the chat room id.
        EMClient.getInstance().chatroomManager().leaveChatRoom(conversationId);

    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    public void setVoteType(int vote){
        this.vote =vote;
    }
}
