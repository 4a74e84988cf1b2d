/*
 * Plain serializable holder of an int status and a message string.
 */
package com.draviria.telesim.data.bean;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    
    public int status;
    public String msg;
}
