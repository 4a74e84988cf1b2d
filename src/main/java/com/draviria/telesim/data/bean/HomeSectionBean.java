/*
 * Groups one home section: an int type, a word, an int enterType, display strings, and three
 * optional lists of ChannelResponse2.DataDTO entries.
 */
package com.draviria.telesim.data.bean;

import java.util.List;

public class HomeSectionBean {
    public int type;
    public String word;
    public int enterType;

    public int open_mode;
    public String secdisplayname;

    public String moreTitle;

    public List<ChannelResponse2.DataDTO.IptvListDTO> iptv_list;
    public List<ChannelResponse2.DataDTO.LiveListDTO> live_list;
    public List<ChannelResponse2.DataDTO.ReplayListDTO> replay_list;

}
