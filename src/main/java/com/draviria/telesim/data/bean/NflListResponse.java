/*
 * Holds status, msg, pnum and a list of HomeResponse2's NFLDTO items.
 */
package com.draviria.telesim.data.bean;

import java.util.List;

public class NflListResponse {
    public int status;
    public String msg;
    public int pnum;
    public List<HomeResponse2.HomeDTO.NFLDTO> data;
}
