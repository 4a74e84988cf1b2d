/*
 * Describes rows of a table named t20 for the LiteOrm library: each instance is one row, its
 * fields become columns, and annotations set keys, two explicit column names and one column
 * default. The column names for mtype and id_type are held in public constants so query code can
 * refer to the same strings the annotations use. Every field has a getter and setter that read or
 * write it directly, and the class implements Serializable so a row object can also be passed as a
 * serialized value.
 */
package com.draviria.telesim.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("t20")
public class PlayHistory implements Serializable {
    
    /**
     * Changing either constant changes the column name both in the mapping and in any query built
     * from it.
     */
    public static final String COLUMN_MTYPE = "mtype";
    public static final String COLUMN_MOVIEID = "mid";
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Unique
    public int id;
    public String title;
    public String s1;
    public String tabid;
    public String link;
    public String cover;
    /**
     * temp1 to temp5 are five string columns that nothing in this class constrains or reads.
     */
    public String temp1;
    public String temp2;
    public String temp3;
    public String temp4;
    public String temp5;
    
    /**
     * The Java field id_type is stored in the column named by COLUMN_MOVIEID, so queries must use
     * that name, not the field name.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column(COLUMN_MOVIEID)
    public String id_type;
    
    public String getId_type() {
        return id_type;
    }
    
    public void setId_type(String id_type) {
        this.id_type = id_type;
    }
    
    @Column(COLUMN_MTYPE)
    public String mtype;
    
    public String curPlayId;
    /**
     * The default "0" is a column-level default; a freshly constructed object still holds null
     * here until set.
     */
    @Default("0")
    public String new1;
    public String rId;
    /**
     * Nothing in this class fills insertTime; it stays 0 unless the caller assigns it.
     */
    public long insertTime;
    
    public String getS1() {
        return s1;
    }
    
    
    public long getInsertTime() {
        return insertTime;
    }
    
    public int getId() {
        return id;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }
    
    public String getTitle() {
        return title;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public void setS1(String s1) {
        this.s1 = s1;
    }
    
    public String getTabid() {
        return tabid;
    }
    
    public void setTabid(String tabid) {
        this.tabid = tabid;
    }
    
    public String getLink() {
        return link;
    }
    
    public void setLink(String link) {
        this.link = link;
    }
    
    public String getCover() {
        return cover;
    }
    
    public void setCover(String cover) {
        this.cover = cover;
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
    
    public String getTemp4() {
        return temp4;
    }
    
    public void setTemp4(String temp4) {
        this.temp4 = temp4;
    }
    
    public String getTemp5() {
        return temp5;
    }
    
    public void setTemp5(String temp5) {
        this.temp5 = temp5;
    }
    
    public String getMtype() {
        return mtype;
    }
    
    public void setMtype(String mtype) {
        this.mtype = mtype;
    }
    
    public String getCurPlayId() {
        return curPlayId;
    }
    
    
    public void setCurPlayId(String curPlayId) {
        this.curPlayId = curPlayId;
    }
    
    public String getNew1() {
        return new1;
    }
    
    public void setNew1(String new1) {
        this.new1 = new1;
    }
    
    public String getrId() {
        return rId;
    }
    
    public void setrId(String rId) {
        this.rId = rId;
    }
    
    
}
