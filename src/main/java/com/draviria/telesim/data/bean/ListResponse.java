/*
 * Decoded reply whose data is a list of string rows, plus a status and message.
 */
package com.draviria.telesim.data.bean;

import java.io.Serializable;
import java.util.List;

public class ListResponse implements Serializable {
    public String msg;
    public int status;
    public List<List<String>> data;

}
