/*
 * Serializable response whose DataDTO bundles one SeDTO, a list of ConfDTO id/title pairs and a
 * list of day strings; SeDTO holds an id, title, int pnum and an ArrayList of ListDTO entries.
 */
package com.draviria.telesim.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScheduleResponse  implements Serializable {
    
    public DataDTO data;
    public String msg;
    public int status;
    
    
    public static class DataDTO {
        
        public SeDTO se;
        public List<ConfDTO> conf;
        public List<String> days;
        
        public static class SeDTO {
            
            public String id;
            public String title;
            /**
             * Declared as ArrayList rather than List, so any value assigned must be an ArrayList
             * or a subclass of it.
             */
            public ArrayList<ListDTO> list;
            public int pnum;
            
            /**
             * Only this nested class and the outer class implement Serializable, so single ListDTO
             * entries can be passed as serialized values on their own.
             */
            public static class ListDTO implements Serializable {
                
                public String s1;
                public String id;
                public String name;
                public String logo;
                public String team1;
                public String team2;
                /**
                 * start and end are ints with no ordering check, and both read 0 when unassigned.
                 */
                public int start;
                public int end;
                public String live;
                public String title;
                public String c_type;
                public String s_type;
                public String ptype;
                public String ppv;
                public String cf;
                public String slogo;
                public String logo1;
                public String logo2;
                public int showType;
                public String area1;
                public String area2;
            }
        }
        
        public static class ConfDTO {
            
            public String id;
            public String title;
        }
    }
}
