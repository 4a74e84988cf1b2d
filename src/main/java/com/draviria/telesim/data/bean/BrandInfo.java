/*
 * Serializable bean with three public string fields, each paired with a getter and setter that
 * read or write it directly.
 */
package com.draviria.telesim.data.bean;

import java.io.Serializable;

public class BrandInfo implements Serializable {
    
    /**
     * Fields are public, so callers may bypass the accessors; any field never assigned stays null.
     */
    public String brand_app_name;
    public String brand_mail;
    public String brand_uid;
    
    public String getBrand_app_name() {
        return brand_app_name;
    }
    
    public void setBrand_app_name(String brand_app_name) {
        this.brand_app_name = brand_app_name;
    }
    
    public String getBrand_mail() {
        return brand_mail;
    }
    
    public void setBrand_mail(String brand_mail) {
        this.brand_mail = brand_mail;
    }
    
    public String getBrand_uid() {
        return brand_uid;
    }
    
    public void setBrand_uid(String brand_uid) {
        this.brand_uid = brand_uid;
    }
}
