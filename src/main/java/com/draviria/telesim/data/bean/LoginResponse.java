/*
 * Holds a decoded login reply: a status, a message, a list of account records, and an optional
 * level block in data_3. Each Data record carries account identifiers, app details, boolean flags
 * and two timestamps kept as strings. The k6 and k7 fields are exposed through getters and setters
 * with longer, readable names. LevelInfo and Level are inner non-static classes, so creating one
 * in code needs an enclosing LoginResponse instance.
 */
package com.draviria.telesim.data.bean;

import java.io.Serializable;
import java.util.List;

public class LoginResponse implements Serializable {
    public List<Data> data;
    public String msg;
    public int status;
    /**
     * Has a getter but no setter, unlike data, msg and status.
     */
    public LevelInfo data_3;

    public LevelInfo getData_3() {
        return data_3;
    }

    public List<Data> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class Data {
        public String sub;
        public String mail;
        public String uid;
        public String master;

        public String pid;
        public String shelf;
        public int val;
        public String app_os;
        public String app_id;
        public String app_name;

        /**
         * Stays a String; callers must parse it before comparing times, and Long.parseLong throws
         * NumberFormatException on null or non-digit text.
         */
        public String k6;  // 过期时间（毫秒）
        /**
         * Same as k6: a millisecond value held as text, so it must be parsed before use.
         */
        public String k7;  // 开始时间（毫秒）
        public int logout;

        /**
         * val and value are two separate ints with their own accessors; setting one leaves the
         * other unchanged.
         */
        public int value;
        public boolean tbu;
        public boolean ubt;
        public String fid;
        public boolean aa;
        public boolean bb;

        public boolean isTbu() {
            return this.tbu;
        }

        public void setTbu(boolean tbu) {
            this.tbu = tbu;
        }

        public boolean isUbt() {
            return this.ubt;
        }

        public void setUbt(boolean ubt) {
            this.ubt = ubt;
        }

        /**
         * This pair reads and writes k6, so searching for k6 alone misses these uses.
         */
        public String getExpires_date_ms() {
            return this.k6;
        }

        public void setExpires_date_ms(String expires_date_ms) {
            this.k6 = expires_date_ms;
        }

        public String getFid() {
            return this.fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public boolean isAa() {
            return this.aa;
        }

        public void setAa(boolean aa) {
            this.aa = aa;
        }

        public boolean isBb() {
            return this.bb;
        }

        public void setBb(boolean bb) {
            this.bb = bb;
        }

        /**
         * This pair reads and writes k7 under a different name, like the k6 accessors above.
         */
        public String getStartTimeMillis() {
            return this.k7;
        }

        public void setStartTimeMillis(String startTimeMillis) {
            this.k7 = startTimeMillis;
        }

        public int getLogout() {
            return this.logout;
        }

        public void setLogout(int logout) {
            this.logout = logout;
        }

        public String getSub() {
            return sub;
        }

        public void setSub(String sub) {
            this.sub = sub;
        }

        public String getMail() {
            return mail;
        }

        public void setMail(String mail) {
            this.mail = mail;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getMaster() {
            return master;
        }

        public void setMaster(String master) {
            this.master = master;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getShelf() {
            return shelf;
        }

        public void setShelf(String shelf) {
            this.shelf = shelf;
        }

        public int getVal() {
            return val;
        }

        public void setVal(int val) {
            this.val = val;
        }

        public String getApp_os() {
            return app_os;
        }

        public void setApp_os(String app_os) {
            this.app_os = app_os;
        }

        public String getApp_id() {
            return app_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public String getApp_name() {
            return app_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
    /**
     * Wraps the Level block found under data_3; level stays null when the reply has no such block.
     */
    public class LevelInfo implements Serializable{
        public Level level;
    }
    /**
     * Holds the single int l1, which reads as 0 when the key is missing.
     */
    public class Level implements Serializable{
        public int l1;
    }
}
