/*
 * Holds status, msg and a list of DataBean entries, each pairing a word string with a language
 * string.
 */
package com.draviria.telesim.data.bean;

import java.io.Serializable;
import java.util.List;

public class WordListResponse implements Serializable {

    public int status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String word;
        public String language;
    }
}
