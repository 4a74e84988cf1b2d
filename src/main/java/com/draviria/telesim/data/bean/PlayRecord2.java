package com.draviria.telesim.data.bean;

/**
 * A favourite or recent item as the server's sync calls take it (sent as JSON). vtype is "0" for a channel,
 * "1" for a video, "2" for a replay episode; the ids that do not apply are sent empty. optime is epoch
 * seconds, pltime and dtime the play position and length, all as text.
 */
public class PlayRecord2 {
    public String vtype;
    public String cid;
    public String pid;
    public String plid;
    public String partid;
    public String tabid;
    public String optime;
    public String pltime;
    public String dtime;
}
