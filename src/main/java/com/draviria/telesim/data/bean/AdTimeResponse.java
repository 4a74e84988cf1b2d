package com.draviria.telesim.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Ad timing and level settings the main screen loads once. The int fields read 0 and the others null when
 * their key is absent.
 */
public class AdTimeResponse implements Serializable {
    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {
        public List<String> tel1;
        public List<String> s1;
        public int inter_screen_ad_secs;
        public int banner_ad_secs;
        public int mreward;
        public int l3;
        /**
         * [0] is "1" when the level switch is on, [1] the level value.
         */
        public String[] l4;
        public String k14;
        public String k15;
        public String k16;
    }
}
