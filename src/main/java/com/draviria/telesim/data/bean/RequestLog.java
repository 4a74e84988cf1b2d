/*
 * Holds one request log entry as text; every field starts as an empty string, so reads never
 * return null unless a caller assigns it.
 */
package com.draviria.telesim.data.bean;

public class RequestLog
{
    public String url = "";
    public String requestParam = "";
    public String result = "";
    public String errorMsg = "";
    /**
     * Both times are Strings, so any timing calculation needs parsing first.
     */
    public String startTime = "";
    public String endTime = "";
}
