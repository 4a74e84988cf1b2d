/*
 * Wraps one DataDTO with two parts: rdata, sections whose reply items are HomeResponse2 ReplyDTOs,
 * and ddata, a pnum plus NFLDTO demand items.
 */
package com.draviria.telesim.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class is not Serializable, unlike its nested types.
 */
public class PageResponse2 {

    public int status;
    public String msg;
    public DataDTO data;

    public static class DataDTO implements Serializable {
        public List<RdataDTO> rdata;
        public DdataDTO ddata;
    }

    public static class RdataDTO implements Serializable {
        public int type;
        public int nxt;
        public String name;
        public String se1;
        public String seeall;
        public String seeall_value;
        public List<HomeResponse2.HomeDTO.ReplyDTO> reply;
    }

    public static class DdataDTO implements Serializable {
        public int pnum;
        public List<HomeResponse2.HomeDTO.NFLDTO> demand;
    }
}
