/*
 * Holds a status, a message and a Data object wrapping one reply list.
 */
package com.draviria.telesim.data.bean;

import java.util.List;

public class ReplyResponse {
    
    public Data data;
    public String msg;
    public int status;
    
    public static class Data {
        public List<HomeResponse2.HomeDTO.ReplyDTO> reply;
    }
}
