package com.draviria.telesim.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One replay topic or video: its sections (data), the video's detail and the ids of the last-played
 * episodes (lrd). Serializable, since the player hands it to its episode list fragment.
 */
public class ReplayResponse implements Serializable {
    public int status;
    public String msg;
    public List<ReplayDDTO> data;
    public VdetailDTO vdetail;
    public List<String> lrd;

    public static class VdetailDTO implements Serializable {
        public String i_type;
        /**
         * Rest days of the replay, as text.
         */
        public String rd;
    }

    /**
     * One section: type 1 holds the episode list, the others channels or recommended replays.
     */
    public static class ReplayDDTO implements Serializable {
        public int type;
        public String name;
        public String seeall_value;
        public List<ReplayListDTO> ep_list;
        public List<ChannelDTO> channel;
        public ReplyRecDTO data;

        public static class ReplayListDTO implements Serializable {
            public String id;
            public String ep_name;
            public String rd;
        }

        public static class ChannelDTO implements Serializable {
            public String id;
            public String title;
            public String logo;
            public String s1;
            public CurrentDTO current;

            /**
             * What the channel is showing now.
             */
            public static class CurrentDTO implements Serializable {
                public String title;
                public String name;
                public String description;
                public String img;
                public String channelType;
            }
        }

        public static class ReplyRecDTO implements Serializable {
            public List<ReplyRecData> reply;

            public static class ReplyRecData implements Serializable {
                public String id;
                public String title;
                public String cover;
                public String ss_id;
                public String i_type;
                public String rd;
                /**
                 * 1 shows the "new" mark.
                 */
                public int isShowNew;
                /**
                 * 1 for a VIP-only replay.
                 */
                public int vp;
            }
        }
    }
}
