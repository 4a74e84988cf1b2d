/*
 * Mutable wrapper holding one channel list item in a public field.
 */
package app.net;

import com.draviria.telesim.data.bean.ChannelListResponse2;

public class ChannelHolder {
    public ChannelHolder(ChannelListResponse2.ChannelItem channel) {
        this.channel = channel;
    }

    public ChannelListResponse2.ChannelItem channel;
}
