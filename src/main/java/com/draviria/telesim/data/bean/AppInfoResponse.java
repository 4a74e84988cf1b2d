/*
 * Mutable reply holder: an int status, a message, and a DataBean holding three strings.
 */
package com.draviria.telesim.data.bean;

public class AppInfoResponse {

    public int status;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public String iconlink;
        public String appname;
        public String uid;
    }
}
