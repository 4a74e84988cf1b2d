/*
 * Holds a status, a message and one DataDTO that groups scalar strings and an int id with a
 * current ListDTO, a list of ListDTO items, a PraceDTO, a GameData and a list of QmsgData objects.
 */
package com.draviria.telesim.data.bean;

import com.hyphenate.easeui.model.QmsgData;

import java.io.Serializable;
import java.util.List;

public class MatchDetailResponse implements Serializable {
    
    public DataDTO data;
    public String msg;
    public int status;
    
    
    /**
     * Static nested, so it can be created without an outer instance, unlike GameData.
     */
    public static class DataDTO {
        
        public String chat;
        public String country;
        public GameData crace;
        /**
         * current_pro shares the ListDTO type with list entries, but nothing here requires it to
         * be one of them.
         */
        public ListDTO current_pro;
        public String desc;
        public int id;
        public String k3;
        public List<ListDTO> list;
        public String logo;
        public String m3u8;
        public PraceDTO prace;
        public String ptype;
        
        public List<QmsgData> qmsg;
        public String s1;
        public String title;
        public String tvg_id;
        
        
        public static class ListDTO {
            
            public String channelType;
            public String description;
            public int end;
            public String eps_name;
            public String genre;
            public String img;
            public String name;
            public String ppv;
            public String sport;
            public int start;
            public String tags;
            public String title;
        }
        
        public static class PraceDTO {
            
            public String cover;
            public String k1;
            public String k2;
            public String name;
            /**
             * start is a String here, while ListDTO uses an int start and GameData a long start.
             */
            public String start;
        }
    }
    
    /**
     * Non-static inner class: creating one outside this class needs an enclosing instance, written
     * as response.new GameData().
     */
    public class GameData {
        public String team1;
        public String logo1;
        public String color1;
        public String vote_total;
        public String vote1;
        public String dmsg1;
        public String team2;
        public String logo2;
        public String color2;
        public String vote2;
        public String voted;
        public String dmsg2;
        public long end;
        public long start;
    }
}
