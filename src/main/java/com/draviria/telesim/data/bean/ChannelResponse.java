/*
 * Holds a decoded channel list reply: a status code and message, then a list of channels. Each
 * channel carries display text, a logo, a stream address and its own list of timed programme
 * entries. Gson fills the public fields from JSON keys of the same name, except "description",
 * which lands in channelDes. The getters and setters only read and write those fields, so direct
 * field access and the accessors behave the same.
 */
package com.draviria.telesim.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChannelResponse {

    public int status;
    public String msg;
    public List<DataDTO> data;

    public static class DataDTO {

        public String title;
        public String logo;
        /**
         * Binds the JSON key "description" to channelDes, so renaming this field does not change
         * the key that Gson reads.
         */
        @SerializedName("description")
        public String channelDes;
        public String id;
        public String s1;
        public String tvg_id;
        public String m3u8; // 播放地址
        /**
         * Programme entries for this channel; Gson leaves this null when the reply has no "list"
         * key, so callers must check before iterating.
         */
        public List<ListDTO> list;

        public String getTitle() {
            return title;
        }

        public String getLogo() {
            return logo;
        }

        public String getChannelDes() {
            return channelDes;
        }

        public String getId() {
            return id;
        }

        public String getS1() {
            return s1;
        }

        public String getTvg_id() {
            return tvg_id;
        }

        public String getM3u8() {
            return m3u8;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setChannelDes(String channelDes) {
            this.channelDes = channelDes;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setS1(String s1) {
            this.s1 = s1;
        }

        public void setTvg_id(String tvg_id) {
            this.tvg_id = tvg_id;
        }

        public void setM3u8(String m3u8) {
            this.m3u8 = m3u8;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        /**
         * One programme entry; start and end are stored exactly as sent, with no ordering between
         * them enforced here.
         */
        public static class ListDTO {

            public String name;
            public String description;
            public int start;
            public int end;

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public int getStart() {
                return start;
            }

            public int getEnd() {
                return end;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setStart(int start) {
                this.start = start;
            }

            public void setEnd(int end) {
                this.end = end;
            }
        }
    }
}
