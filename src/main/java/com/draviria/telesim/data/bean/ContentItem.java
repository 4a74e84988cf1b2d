/*
 * Plain holder for one content entry with no methods; callers read and write every public field
 * directly.
 */
package com.draviria.telesim.data.bean;

public class ContentItem {
    public String id;
    public String cover;
    public int ctype;
    public String type;
    public String dtime;
    public String ptime;
    public String new1;
    public String s1;
    public String tabid;
    public String id_type;
    public long insertTime;  // 时间插入
    public String title;
    public String cTitle;
    public String cCover;
}
