/*
 * Holds one match reply: an int status, a message, and a GameData with long start and end values
 * plus strings for two teams and votes.
 */
package com.draviria.telesim.data.bean;

import java.io.Serializable;

public class MatchResponse implements Serializable {

    public int status;
    public String msg;
    public GameData data;

    /**
     * Declared non-static, so code creating one directly needs an enclosing MatchResponse, as in
     * outer.new GameData().
     */
    public class GameData {
        public long start;
        public long end;
        public String team1;
        public String team2;
        public String logo1;
        public String logo2;
        public String dmsg1;
        public String dmsg2;
        public String vote_total;
        public String color1;
        public String color2;
        public String vote1;
        public String vote2;
        public String voted;
    }
}
