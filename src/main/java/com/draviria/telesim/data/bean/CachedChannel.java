/*
 * Defines one row of a LiteOrm table holding a cached channel: display strings, a ctype number, an
 * insertTime long and an id that is the table's key. Each of the fourteen fields is public and
 * also has a getter and a setter. Neither checks nor converts values, so field access and accessor
 * calls reach the same state. The class is Serializable, so instances can be passed whole.
 */
package com.draviria.telesim.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("t17")
public class CachedChannel implements Serializable {
    /**
     * Names the column that stores id, so queries can refer to it without repeating the string.
     */
    public static final String COLUMN_MOVIEID = "mid";
    public String title, logo, tvg_id, s1, jTitle, country, jLogo;
    public int ctype;
    @Column(COLUMN_MOVIEID)
    @PrimaryKey(AssignType.BY_MYSELF)
    @Unique
    public String id;
    /**
     * Reads 0 until set, since long fields default to 0.
     */
    public long insertTime;
    public String m3u8, temp1, temp2, temp3;

    public String getCountry() {
        return country;
    }

    public int getCtype() {
        return ctype;
    }

    public String getId() {
        return id;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public String getLogo() {
        return logo;
    }

    public String getM3u8() {
        return m3u8;
    }

    public String getS1() {
        return s1;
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

    public String getTitle() {
        return title;
    }

    public String getTvg_id() {
        return tvg_id;
    }

    public String getjLogo() {
        return jLogo;
    }

    public String getjTitle() {
        return jTitle;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setM3u8(String m3u8) {
        this.m3u8 = m3u8;
    }

    public void setS1(String s1) {
        this.s1 = s1;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTvg_id(String tvg_id) {
        this.tvg_id = tvg_id;
    }

    public void setjLogo(String jLogo) {
        this.jLogo = jLogo;
    }

    public void setjTitle(String jTitle) {
        this.jTitle = jTitle;
    }
}
