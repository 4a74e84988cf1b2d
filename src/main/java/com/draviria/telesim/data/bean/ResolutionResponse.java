/*
 * Holds status, msg and a StreamInfo with three strings: type, type1 and resolution.
 */
package com.draviria.telesim.data.bean;

import java.io.Serializable;

public class ResolutionResponse implements Serializable {

    public int status;
    public String msg;
    public StreamInfo data;

    public class StreamInfo {
        public String type;
        public String type1;
        public String resolution;
    }
}
