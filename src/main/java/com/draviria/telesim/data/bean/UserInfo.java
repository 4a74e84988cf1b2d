package com.draviria.telesim.data.bean;

import java.io.Serializable;

/**
 * The signed-in user as stored locally (SyncUtils keeps a map of them as JSON) and as the server sends it.
 * The subscription fields (val, sub, pid, tbu, ubt, expires_date_ms, ...) are copied in from the server's
 * purchase check; level is the VIP level, 0 when none.
 */
public class UserInfo implements Serializable {
    public String uid;
    public String fid;
    public String master;
    public int val;
    public String pid;
    public String sub;
    public String pn;
    public boolean bb;
    public boolean tbu;
    public boolean ubt;
    public String expires_date_ms;
    public int level;
    public String app_id;
    public String app_os;
    public String app_name;
    public String shelf;
    public String brand_uid;
    public String brand_mail;
    public String logtype;
    /**
     * "0" or "1": how the local lists are synced with the server after sign-in.
     */
    public String msync;
    public String phone;
    public String email;
    public String user_name;
    public String user_face;
    public String user_birth;
    public String user_gender;
}
