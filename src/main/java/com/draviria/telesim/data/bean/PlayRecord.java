/*
 * Defines the row stored in LiteOrm table t21, keyed by id_type, which is saved in the column
 * named mid. Each row holds a title, cover, link, tab and item identifiers, an insert time, two
 * progress values and spare text columns temp1 to temp5. The accessors only read and write the
 * public fields. The column name constants at the bottom are public, so other code can use the
 * same names.
 */
package com.draviria.telesim.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;

// 数据库表：t21
@Table("t21")
public class PlayRecord {
    /**
     * BY_MYSELF means the ORM assigns no key, so id_type must be set before saving; the key and
     * unique constraint allow only one row for each id_type.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Unique
    @Column(value = COLUMN_MOVIEID)
    public String id_type; // mid
    public String title;
    public String cover;
    /**
     * Declares 0 as the column default in the table; the Java field itself still starts as null.
     */
    @Default("0")
    public String new1;  // 0
    public long insertTime;
    /**
     * An int progress value kept apart from the long totalPlayProgress below; neither is derived
     * from the other here.
     */
    public int playProgress;
    public String s1;
    public String link;
    public String tabid;
    public String temp2;
    public String temp3;
    public String temp4;
    public String temp5;
    public String curPlayId;
    public long totalPlayProgress; // 播放进度
    /**
     * Pins the column name to COLUMN_MTYPE, so renaming the field does not rename the column.
     */
    @Column(value = COLUMN_MTYPE)
    public String mtype;
    public String rId;

    public String temp1;


    public String getId_type() {
        return id_type;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getNew1() {
        return new1;
    }

    public int getPlayProgress() {
        return playProgress;
    }

    public String getS1() {
        return s1;
    }

    public String getLink() {
        return link;
    }

    public String getTabid() {
        return tabid;
    }

    public String getCurPlayId() {
        return curPlayId;
    }

    public String getMtype(){
        return mtype;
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

    public String getrId() {
        return rId;
    }


    public void setId_type(String id_type) {
        this.id_type = id_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setNew1(String new1) {
        this.new1 = new1;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    public void setPlayProgress(int playProgress) {
        this.playProgress = playProgress;
    }

    public void setS1(String s1) {
        this.s1 = s1;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTabid(String tabid) {
        this.tabid = tabid;
    }

    public void setCurPlayId(String curPlayId) {
        this.curPlayId = curPlayId;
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

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public void setTemp5(String temp5) {
        this.temp5 = temp5;
    }

    public void setrId(String rId) {
        this.rId = rId;
    }

    /**
     * Column names used in the annotations above; changing either value changes the column the ORM
     * maps that field to.
     */
    public static final String COLUMN_MOVIEID = "mid";
    public static final String COLUMN_MTYPE = "mtype";

}
