package com.draviria.telesim.data.bean;

import java.io.Serializable;

/**
 * The play address of one replay episode. status 500 means the server could not give one.
 */
public class TokenResponse implements Serializable {
    public int status;
    public String msg;
    public Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        public String link;

        public String getLink() {
            return link;
        }
    }
}
