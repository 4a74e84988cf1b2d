/*
 * Holds one replay tab's display data: int type fields, title strings, and three optional lists of
 * ReplayResponse.ReplayDDTO entries.
 */
package com.draviria.telesim.data.bean;

import java.util.List;

public class ReplayTabData {
    public int type;
    public String curTabName;
    public int open_mode;
    public String secdisplayname;

    public String moreTitle;

    public List<ReplayResponse.ReplayDDTO.ReplayListDTO> mReplayListData;
    public List<ReplayResponse.ReplayDDTO.ChannelDTO> mVipChannelData;
    public List<ReplayResponse.ReplayDDTO.ReplyRecDTO.ReplyRecData> mReplayRecData ;

    public int m_type;
    /**
     * Set explicitly to 0, the same value an int field gets by default.
     */
    public int mType3ReplayVideoType = 0;

    public String type1Title;
    public String type1More;
}
