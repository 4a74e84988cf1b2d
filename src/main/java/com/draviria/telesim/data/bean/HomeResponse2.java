/*
 * Models a reply as a tree of Serializable types: the top level holds status, msg, a list of
 * HomeDTO sections, a list of TabDTO entries and kws, a list of strings. Each HomeDTO declares
 * seven lists of differently shaped items alongside its type and naming fields. Nothing here ties
 * a type value to which lists are filled, so any of them may be null. Fields are public with no
 * accessors, so code reads and writes them directly.
 */
package com.draviria.telesim.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeResponse2 implements Serializable {

    public int status;
    public String msg;
    public List<HomeDTO> data;
    public List<TabDTO> tab;
    public List<String> kws;

    public static class TabDTO implements Serializable {
        public int type;
        public String title;
        public String id;
    }

    public static class HomeDTO implements Serializable {
        public int type;
        public String name;
        public String seeall_value;
        public String s_logo;
        public String se1;
        public int nxt;
        public String genre_id, genre_name;
        public int m_type;
        public List<ProgramListDTO> program_list;
        public List<MessageDTO> message;
        public List<ScheduleDTO> schedule;
        public List<ReplyDTO> reply;
        /**
         * The list named demand holds NFLDTO items; NflListResponse and PageResponse2 reuse the
         * same NFLDTO type, so changing its fields affects all three.
         */
        public List<NFLDTO> demand;
        public List<FilterDTO> filter;

        public List<ChannelDTO> channel;

        public static class FilterDTO implements Serializable {
            public String id;
            public String name;
        }

        /**
         * Also reused by PageResponse2's section lists, so a change to its fields affects both
         * replies.
         */
        public static class ReplyDTO implements Serializable {
            public String id;
            public String title;
            public int vp;
            /**
             * The key is new, a reserved Java word that cannot be a field name, so Gson's
             * annotation maps it onto isShowNew.
             */
            @SerializedName("new")
            public int isShowNew;
            public String rd;
            public String cover;
            public String ss_id;
            public String i_type;
        }

        public static class NFLDTO implements Serializable {
            public String id;
            public String name;
            public String s1;
            public int start;
            public int end;
            public String title;
            public String ptype;
            public String live;
            public String cover0;
        }

        public static class MessageDTO implements Serializable {
            public String title;
            public String type;
            public String content;
            public String logo;
        }

        public static class ProgramListDTO implements Serializable {
            public String id;
            public String title;
            public int start;
            public int end;
            public String date;
            public String description;
            public String genre;
            /**
             * vp is a String here but an int in ReplyDTO, so the same name needs different
             * handling in each type.
             */
            public String vp;
            public String iptv;
            public String cover;
            public String logo;
        }

        public static class ScheduleDTO implements Serializable {
            public String id;
            public String title;
            public int start;
            public int end;
            public String team1;
            public String team2;
            public String area1;
            public String area2;
            public String logo;
            public String logo1;
            public String logo2;
            public String slogo;
            public String cf;
            public String live;
            public String c_type;
            public String ptype;
            public String name;
            public String s_type;
            public String s1;
        }

        public static class ChannelDTO implements Serializable {
            public String id;
            public String s1;
            public String order;
            public String title;
            public String logo;
            public String description;
            public String tvg_id;
            public CurrentDTO current;

            /**
             * Has the same twelve field names and types as the CurrentDTO in ChannelListResponse,
             * yet it is a distinct class with no conversion between the two.
             */
            public static class CurrentDTO implements Serializable {
                public String name;
                public String description;
                public String channelType;
                public String img;
                public String title;
                public String genre;
                public String date;
                public int start;
                public int end;
                public String eps_name;
                public String ppv;
                public String sport;
            }
        }
    }
}
