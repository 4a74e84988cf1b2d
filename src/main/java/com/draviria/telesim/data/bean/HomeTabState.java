/*
 * Bundles the state of one tab: the selected tab id and name, several type and display values, and
 * separate lists of programme, schedule, replay, message and channel entries typed on nested
 * classes of HomeResponse2.HomeDTO. It has no behaviour; callers fill and read the public fields
 * directly.
 */
package com.draviria.telesim.data.bean;

import java.util.List;

public class HomeTabState {
    public int type;
    public String curTabId;
    public String curTabName;
    public int m_type;
    public String se1;
    public String secdisplayname;
    public int secondarypageType5;
    public String secondarypageType5ReplayId;

    public List<HomeResponse2.HomeDTO.ProgramListDTO> listData;
    public List<HomeResponse2.HomeDTO.NFLDTO> mNFLData;
    public List<HomeResponse2.HomeDTO.ScheduleDTO> scheduleData;
    public List<HomeResponse2.HomeDTO.FilterDTO> mRePlayFilterData;
    public List<HomeResponse2.HomeDTO.ReplyDTO> mRePlayData;
    public List<HomeResponse2.HomeDTO.ReplyDTO> mRePlayCollData;
    public List<HomeResponse2.HomeDTO.MessageDTO> mSpeakersData;
    public List<HomeResponse2.HomeDTO.ChannelDTO> mVipChannelData;

    public String moreTitle;
    public int open_mode;

    public String s_logo;
}
