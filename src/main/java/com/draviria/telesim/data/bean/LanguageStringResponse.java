/*
 * Holds status, msg and a data object whose android field maps string keys to string values.
 */
package com.draviria.telesim.data.bean;

import java.io.Serializable;
import java.util.HashMap;

public class LanguageStringResponse implements Serializable {

    public int status;
    public LanguageStringBean1 data;
    public String msg;

    public class LanguageStringBean1 {

        public HashMap<String, String> android;

    }
}
