/*
 * Holds one followed schedule as a LiteOrm row. The annotations make scId the row's unique key
 * under the column name held in COLUMN_MOVIEID, and every field has a plain getter and setter.
 */
package com.draviria.telesim.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * A followed schedule, stored by LiteOrm in table "t19" under its id (column "mid"). scSwitch is 1 while
 * its notifications are on, 0 when off.
 */
@Table("t19")
public class CachedRecord implements Serializable {
    /**
     * Public so that queries can name the key column. Changing the string renames the column, and
     * rows already stored under the old name would no longer map onto scId.
     */
    public static final String COLUMN_MOVIEID = "mid";
    @Column(COLUMN_MOVIEID)
    @PrimaryKey(AssignType.BY_MYSELF)
    @Unique
    public String scId;
    public String scName;
    public String scCover;
    public int scSwitch;
    public long insertTime;

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public String getScName() {
        return scName;
    }

    public void setScName(String scName) {
        this.scName = scName;
    }

    public String getScCover() {
        return scCover;
    }

    public void setScCover(String scCover) {
        this.scCover = scCover;
    }

    public int getScSwitch() {
        return scSwitch;
    }

    public void setScSwitch(int scSwitch) {
        this.scSwitch = scSwitch;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }
}
