/*
 * Holds a flat set of metadata values: mostly strings, one list of strings and three ints, each
 * exposed as a public field and through a getter and setter. No method checks, converts or copies
 * anything, so a getter returns exactly what was last stored: null for unset strings and the list,
 * and 0 for unset ints.
 */
package com.draviria.telesim.data.bean;

import java.util.List;

public class VideoMeta {

    public String api1;
    /**
     * getImg2 returns this same list, so changes made through it alter this object.
     */
    public List<String> img2;
    public String sword;
    /**
     * play_cnt, os and timezone read 0 when never set, which cannot be told apart from a stored 0.
     */
    public int play_cnt;
    public String app_id;
    public String dp;
    public String country;
    public String channel;
    public String tag;
    public String tag_id;
    public String name;
    public int os;
    public String yid;
    public String resolution;
    public String creator_id;
    /**
     * timezone is a plain int, and no unit or range is enforced here.
     */
    public int timezone;
    public String lang;

    public String getApi1() {
        return api1;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getChannel() {
        return channel;
    }

    public String getCountry() {
        return country;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public String getDp() {
        return dp;
    }

    public List<String> getImg2() {
        return img2;
    }

    public String getLang() {
        return lang;
    }

    public String getName() {
        return name;
    }

    public int getOs() {
        return os;
    }

    public int getPlay_cnt() {
        return play_cnt;
    }

    public String getResolution() {
        return resolution;
    }

    public String getSword() {
        return sword;
    }

    public String getTag() {
        return tag;
    }

    public String getTag_id() {
        return tag_id;
    }

    public int getTimezone() {
        return timezone;
    }

    /**
     * Reads the yid field; the accessor name differs from the field, so a search for yid alone
     * misses this pair.
     */
    public String getYoutube_id() {
        return yid;
    }

    public void setApi1(String api1) {
        this.api1 = api1;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public void setDp(String dp) {
        this.dp = dp;
    }

    public void setImg2(List<String> img2) {
        this.img2 = img2;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public void setPlay_cnt(int play_cnt) {
        this.play_cnt = play_cnt;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setSword(String sword) {
        this.sword = sword;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    /**
     * Writes yid, the same field the getter above reads.
     */
    public void setYoutube_id(String yid) {
        this.yid = yid;
    }
}
