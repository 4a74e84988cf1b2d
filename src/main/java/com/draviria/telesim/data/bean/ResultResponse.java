/*
 * Holds a status, a message and a UserInfo object in its data field.
 */
package com.draviria.telesim.data.bean;

public class ResultResponse {
    public UserInfo data;
    public String msg;
    public int status;
}
