/*
 * Class with no fields or methods, so instances carry no data.
 */
package com.draviria.telesim.data.bean;

public class EmptyBean {

}
