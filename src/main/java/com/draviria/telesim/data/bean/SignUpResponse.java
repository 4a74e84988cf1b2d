package com.draviria.telesim.data.bean;

import java.io.Serializable;

/**
 * Answer to the profile upload. Callers only check that data is there, so it is kept as Gson parses it.
 */
public class SignUpResponse implements Serializable {
    public int status;
    public String msg;
    public Object data;
}
