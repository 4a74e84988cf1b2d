/*
 * Serializable tree of one GossipBean holding gprid, qry and a list of ResultsBean entries, each
 * pairing a key string with an int mrk; every class exposes public fields with getters and setters
 * that read or write them directly.
 */
package com.draviria.telesim.data.bean;

import java.io.Serializable;
import java.util.List;

public class SearchResponse implements Serializable {
    /**
     * Null until set, so any chained call on getGossip() must handle null.
     */
    public GossipBean gossip;
    
    public GossipBean getGossip() {
        return gossip;
    }
    
    public void setGossip(GossipBean gossip) {
        this.gossip = gossip;
    }
    
    public static class GossipBean implements Serializable {
        public String gprid;
        public String qry;
        public List<ResultsBean> results;
        
        public String getGprid() {
            return gprid;
        }
        
        public void setGprid(String gprid) {
            this.gprid = gprid;
        }
        
        public String getQry() {
            return qry;
        }
        
        public void setQry(String qry) {
            this.qry = qry;
        }
        
        /**
         * Returns the stored list itself, so changes through it affect this bean.
         */
        public List<ResultsBean> getResults() {
            return results;
        }
        
        public void setResults(List<ResultsBean> results) {
            this.results = results;
        }
        
        public static class ResultsBean implements Serializable {
            
            public String key;
            /**
             * mrk is an int and reads 0 when never assigned.
             */
            public int mrk;
            
            public String getKey() {
                return key;
            }
            
            public void setKey(String key) {
                this.key = key;
            }
            
            public int getMrk() {
                return mrk;
            }
            
            public void setMrk(int mrk) {
                this.mrk = mrk;
            }
        }
    }
}
