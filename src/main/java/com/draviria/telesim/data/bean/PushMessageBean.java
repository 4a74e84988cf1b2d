/*
 * Carries one push message as flat mutable data: twenty-six String fields and one int, beanFlag.
 * Plain getters and setters each touch a single field. Because every field is a String or an int,
 * the whole object can go through Java serialization without extra work. Nothing is parsed: values
 * such as type, ctype and flag stay as the strings received. Callers must compare them with equals
 * and handle null.
 */
package com.draviria.telesim.data.bean;

import java.io.Serializable;

public class PushMessageBean implements Serializable {

    public String text;
    public String type;
    public String word;
    public String url;
    public String jobid;
    public String sid;
    public String mid;
    /**
     * eid has no accessor pair, so it is reached only as the public field. The same holds for
     * push_title below.
     */
    public String eid;
    public String cid;
    public String pid;
    public String c_title;
    public String mname;
    /**
     * TTid, TTname and TTeps begin with two capitals, so their accessors are getTTid, getTTname
     * and getTTeps. Bean-property tools keep such names as they are, giving the properties TTid,
     * TTname and TTeps.
     */
    public String TTid;
    public String flag;
    public String fb_Id;
    public String fb_update_time;
    /**
     * The only numeric field. It defaults to 0 and, unlike the string fields, cannot be null.
     */
    public int beanFlag;
    public String tabid;
    public String ctype;
    public String TTname;
    public String TTeps;
    public String push_title;
    public String push_type;
    public String subtitle;
    /**
     * The accessors for mGtitle1 and mGtext1 keep the lowercase m right after get, as in
     * getmGtitle1 and getmGtext1.
     */
    public String mGtitle1;
    public String mGtext1;
    public String songname;

    /**
     * The accessors follow the field order only loosely. Each getter still returns its own field,
     * and each setter overwrites it without any check.
     */
    public String getSongname() {
        return songname;
    }

    public void setSongname(String songname) {
        this.songname = songname;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getJobid() {
        return jobid;
    }

    public void setJobid(String jobid) {
        this.jobid = jobid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getC_title() {
        return c_title;
    }

    public void setC_title(String c_title) {
        this.c_title = c_title;
    }

    public String getMname() {
        return mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public String getTTid() {
        return TTid;
    }

    public void setTTid(String TTid) {
        this.TTid = TTid;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFb_Id() {
        return fb_Id;
    }

    public void setFb_Id(String fb_Id) {
        this.fb_Id = fb_Id;
    }

    public String getFb_update_time() {
        return fb_update_time;
    }

    public void setFb_update_time(String fb_update_time) {
        this.fb_update_time = fb_update_time;
    }

    public int getBeanFlag() {
        return beanFlag;
    }

    public void setBeanFlag(int beanFlag) {
        this.beanFlag = beanFlag;
    }

    public String getTabid() {
        return tabid;
    }

    public void setTabid(String tabid) {
        this.tabid = tabid;
    }

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }
    public String getmGtext1() {
        return mGtext1;
    }

    public void setmGtext1(String mGtext1) {
        this.mGtext1 = mGtext1;
    }
    public String getmGtitle1() {
        return mGtitle1;
    }

    public void setmGtitle1(String mGtitle1) {
        this.mGtitle1 = mGtitle1;
    }

    public String getTTname() {
        return TTname;
    }

    public void setTTname(String TTname) {
        this.TTname = TTname;
    }

    public String getTTeps() {
        return TTeps;
    }

    public void setTTeps(String TTeps) {
        this.TTeps = TTeps;
    }

    public String getPush_type() {
        return push_type;
    }

    public void setPush_type(String push_type) {
        this.push_type = push_type;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
