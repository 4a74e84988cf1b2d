package com.draviria.telesim.data.bean;

/**
 * Answer to the "can this event be played" check; data.k1 tells whether it plays now.
 */
public class CheckPlayerResponse {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public String k1;

        public String getK1() {
            return k1;
        }
    }
}
