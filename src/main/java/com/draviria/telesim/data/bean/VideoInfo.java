/*
 * Mutable bean of eleven public fields, each with a getter and setter that read or write it
 * directly; the accessors for yid are named getYoutube_id and setYoutube_id instead of following
 * the field name.
 */
package com.draviria.telesim.data.bean;

public class VideoInfo {
    public String name;
    public String resolution;
    public String lang;
    public String country;
    public String creator_id;
    public String artist_name;
    public String apk_name;
    /**
     * Searching for getYid finds nothing; tools that derive bean property names from accessors see
     * youtube_id here, not yid.
     */
    public String yid;
    public String tag_id;
    /**
     * play_cnt and os are ints that read 0 when unassigned; their setters accept any value,
     * negatives included.
     */
    public int play_cnt;
    public int os;

    public String getApk_name() {
        return apk_name;
    }

    public void setApk_name(String apk_name) {
        this.apk_name = apk_name;
    }

    public String getArtist_name() {
        return artist_name;
    }

    public void setArtist_name(String artist_name) {
        this.artist_name = artist_name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    /**
     * Returns yid unchanged despite the differing accessor name.
     */
    public String getYoutube_id() {
        return yid;
    }

    public void setYoutube_id(String yid) {
        this.yid = yid;
    }

    public int getOs() {
        return os;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public int getPlay_cnt() {
        return play_cnt;
    }

    public void setPlay_cnt(int play_cnt) {
        this.play_cnt = play_cnt;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }


}
