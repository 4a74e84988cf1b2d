package com.draviria.telesim.data.bean;

import java.io.Serializable;

/**
 * The user's invite code, its expiry (epoch seconds, as text) and the codes already handed out.
 */
public class InviteInfoBean implements Serializable {
    public int status;
    public String msg;
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        public String code;
        public String expire;
        public String[] codes;

        public String getCode() {
            return code;
        }

        public String getExpire() {
            return expire;
        }

        public String[] getCodes() {
            return codes;
        }
    }
}
