/*
 * Serializable response with a status, a message and one DataDTO whose filter and reply lists
 * reuse element types nested in HomeResponse2.
 */
package com.draviria.telesim.data.bean;

import java.io.Serializable;
import java.util.List;

public class HomeSectionResponse implements Serializable {
    public String msg;
    public int status;
    public DataDTO data;
    
    
    /**
     * Implements Serializable so it can be written along with a HomeSectionResponse whose data is
     * non-null.
     */
    public static class DataDTO implements Serializable {
        
        public String m_type;
        public String se1;
        public String seeall_value;
        public String type;
        public List<HomeResponse2.HomeDTO.FilterDTO> filter;
        public List<HomeResponse2.HomeDTO.ReplyDTO> reply;
        public String name;
        public int nxt;
        
    }
}
