/*
 * Pairs a type string with an id string; both start as null.
 */
package com.draviria.telesim.data.bean;

public class TypedIdBean {
    public String type;
    public String id;
}
