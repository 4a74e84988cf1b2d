package com.draviria.telesim.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The server's start-up configuration (device info request). Each tabN holds one switch: its resolution is
 * compared with the switch value the app keeps, tab9 also carries the trial switches and the menu orders.
 */
public class ConfigResponse implements Serializable {
    public int status;
    public String msg;
    public DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public Tab1Bean tab1;
        public Tab4Bean tab4;
        public Tab5Bean tab5;
        public Tab7Bean tab7;
        public Tab9Bean tab9;
        /**
         * Seconds of video a reward ad grants; 0 when absent.
         */
        public float prize_video_time;
        public int search_union;

        public Tab1Bean getTab1() {
            return tab1;
        }

        public Tab4Bean getTab4() {
            return tab4;
        }

        public Tab5Bean getTab5() {
            return tab5;
        }

        public Tab7Bean getTab7() {
            return tab7;
        }

        public Tab9Bean getTab9() {
            return tab9;
        }

        public static class Tab1Bean implements Serializable {
            public String msg;
            public List<VideoMeta> data;

            public String getMsg() {
                return msg;
            }

            public List<VideoMeta> getData() {
                return data;
            }
        }

        public static class Tab4Bean implements Serializable {
            public String resolution;
        }

        public static class Tab5Bean implements Serializable {
            public String resolution;
        }

        public static class Tab7Bean implements Serializable {
            public String resolution;
        }

        public static class Tab9Bean implements Serializable {
            public String resolution;
            public String resolution_tmp;
            public String resolution_tmp_tt;
            public String morder;
            public String torder;
        }
    }
}
