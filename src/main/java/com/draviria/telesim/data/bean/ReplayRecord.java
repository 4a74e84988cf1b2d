/*
 * Defines the row stored in LiteOrm table t18, keyed by replayId, which is saved in the column
 * mid. Each row holds a title, cover, link, insert time, two progress values and spare text
 * columns temp1 to temp5. Each field has a matching getter and setter.
 */
package com.draviria.telesim.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;

// 数据库表：t18
@Table("t18")
public class ReplayRecord {
    public String title;
    public String cover;
    /**
     * Has no default, so it stays 0 unless the caller sets it before saving.
     */
    public long insertTime;
    /**
     * An int progress value kept apart from the long totalPlayProgress; neither is derived from
     * the other here.
     */
    public int playProgress;
    public String link;
    public String temp1;
    public String temp2;
    public String temp3;
    public String temp4;
    public String temp5;
    public long totalPlayProgress;


    /**
     * BY_MYSELF means the caller must supply replayId before saving; the key and unique constraint
     * allow only one row for each replay id.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Unique
    @Column(value = COLUMN_MOVIEID)
    public String replayId;

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public int getPlayProgress() {
        return playProgress;
    }

    public String getReplayId() {
        return replayId;
    }

    public String getLink() {
        return link;
    }

    public long getTotalPlayProgress() {
        return totalPlayProgress;
    }

    public String getTemp1() {
        return temp1;
    }

    public String getTemp2() {
        return temp2;
    }

    public String getTemp3() {
        return temp3;
    }

    public String getTemp4() {
        return temp4;
    }

    public String getTemp5() {
        return temp5;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    public void setPlayProgress(int playProgress) {
        this.playProgress = playProgress;
    }

    public void setReplayId(String replayId) {
        this.replayId = replayId;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTotalPlayProgress(long totalPlayProgress) {
        this.totalPlayProgress = totalPlayProgress;
    }

    public void setTemp1(String temp1) {
        this.temp1 = temp1;
    }

    public void setTemp2(String temp2) {
        this.temp2 = temp2;
    }

    public void setTemp3(String temp3) {
        this.temp3 = temp3;
    }

    public void setTemp4(String temp4) {
        this.temp4 = temp4;
    }

    public void setTemp5(String temp5) {
        this.temp5 = temp5;
    }

    /**
     * Has the same value as the PlayRecord constant of the same name, but applies to table t18 and
     * its replayId field.
     */
    public static final String COLUMN_MOVIEID = "mid";
}
