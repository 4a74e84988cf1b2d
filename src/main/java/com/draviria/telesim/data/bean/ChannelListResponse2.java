/*
 * Holds a channel list reply and also defines the database mapping for single channels. data is a
 * list of ChannelGroup, and each group owns an iptv_info list of ChannelItem. ChannelItem is
 * annotated for LiteOrm as table t15_2, and Gson's @SerializedName maps one JSON key onto it.
 * Fields marked @Ignore are left out of the table, but JSON parsing and callers can still fill
 * them. Those values therefore live only in memory and are missing when an item is read back from
 * the database.
 */
package com.draviria.telesim.data.bean;

import com.google.gson.annotations.SerializedName;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.List;

public class ChannelListResponse2 implements Serializable {

    public List<ChannelGroup> data;


    /**
     * A top-level list of strings kept beside data and unrelated to any single group.
     */
    public List<String> kws;

    public String msg;
    public int status;

    public List<String> getKws() {
        return kws;
    }

    public void setKws(List<String> kws) {
        this.kws = kws;
    }

    public void setData(List<ChannelGroup> data) {
        this.data = data;
    }

    public List<ChannelGroup> getData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }


    @Table("t15_2")
    public static class ChannelItem implements Serializable{
        @PrimaryKey(AssignType.BY_MYSELF)
        @Unique
        @Column(COLUMN_MOVIEID)
        public String id;

        public String title;
        public String logo;
        public String jLogo;

        public String jTitle;
        public String tvg_id;

        public String country;
        public int ctype;

        /**
         * The JSON key desc fills cdesc. getDesc and setDesc are aliases of getCdesc and setCdesc
         * over this same field, so either pair can be used.
         */
        @SerializedName("desc")
        public String cdesc;
        @Ignore
        public String mIptvType;
        public String s1;
        public String temp1;
        public String temp2;
        public String temp3;
        /**
         * m3u8 and list are ignored by the ORM, so an item loaded from the database lacks both;
         * they must come from a fresh reply or be set by a caller.
         */
        @Ignore
        public String m3u8;

        @Ignore
        public List<ChannelResponse.DataDTO.ListDTO> list;
        @Ignore
        public boolean isSelect;

        @Ignore
        public int pos;
        public long insertTime;
        /**
         * Starts at 1 on each new ChannelItem, so an item whose reply or caller never sets type
         * still reads 1, not 0. isShowAllData likewise starts false.
         */
        @Ignore
        public int type = 1;
        @Ignore
        public boolean isShowAllData = false;


        public String getCdesc() {
            return cdesc;
        }

        public void setCdesc(String cdesc) {
            this.cdesc = cdesc;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public int getCtype() {
            return ctype;
        }

        public void setCtype(int ctype) {
            this.ctype = ctype;
        }

        public void setDesc(String desc) {
            cdesc = desc;
        }

        public String getDesc() {
            return cdesc;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(long insertTime) {
            this.insertTime = insertTime;
        }

        public List<ChannelResponse.DataDTO.ListDTO> getList() {
            return list;
        }

        public void setList(List<ChannelResponse.DataDTO.ListDTO> list) {
            this.list = list;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getM3u8() {
            return m3u8;
        }

        public void setM3u8(String m3u8) {
            this.m3u8 = m3u8;
        }

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public String getS1() {
            return s1;
        }

        public void setS1(String s1) {
            this.s1 = s1;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public boolean isShowAllData() {
            return isShowAllData;
        }

        public void setShowAllData(boolean showAllData) {
            isShowAllData = showAllData;
        }


        public String getTemp1() {
            return temp1;
        }

        public void setTemp1(String temp1) {
            this.temp1 = temp1;
        }

        public String getTemp2() {
            return temp2;
        }

        public void setTemp2(String temp2) {
            this.temp2 = temp2;
        }

        public String getTemp3() {
            return temp3;
        }

        public void setTemp3(String temp3) {
            this.temp3 = temp3;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTvg_id() {
            return tvg_id;
        }

        public void setTvg_id(String tvg_id) {
            this.tvg_id = tvg_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getmIptvType() {
            return mIptvType;
        }

        public void setmIptvType(String mIptvType) {
            this.mIptvType = mIptvType;
        }

        public String getjTitle() {
            return jTitle;
        }

        public void setjTitle(String jTitle) {
            this.jTitle = jTitle;
        }

        public String getjLogo() {
            return jLogo;
        }

        public void setjLogo(String jLogo) {
            this.jLogo = jLogo;
        }
        public static final String COLUMN_MOVIEID = "mid";
    }

    /**
     * Not annotated for the database. It only groups ChannelItem entries in iptv_info with string
     * metadata, and its status is a String, unlike the reply's int status.
     */
    public static class ChannelGroup implements Serializable{
        public String name;
        public String id;
        public String cover;
        public String country;
        public String create_time;
        public String status;
        /**
         * Holds the ChannelItem objects by reference. getIptv_info returns this same list, so
         * edits made through it change the group.
         */
        public List<ChannelItem> iptv_info;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<ChannelItem> getIptv_info() {
            return iptv_info;
        }

        public void setIptv_info(List<ChannelItem> iptv_info) {
            this.iptv_info = iptv_info;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
