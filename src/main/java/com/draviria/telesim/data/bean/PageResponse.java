/*
 * Decoded paged reply whose data stays an untyped Object alongside a page count and region.
 */
package com.draviria.telesim.data.bean;

public class PageResponse {

    public String msg;
    public int status;
    public int pagecnt;
    public String region;
    public  Object data;
}
