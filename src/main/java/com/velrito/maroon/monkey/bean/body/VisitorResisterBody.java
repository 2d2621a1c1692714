/*
 * The device fields sent when registering, held as plain strings; the class is Serializable and is
 * the base of the signed-in register body.
 */
package com.velrito.maroon.monkey.bean.body;

import java.io.Serializable;

/**
 * Register body of a device without a sign-in.
 */
public class VisitorResisterBody implements Serializable {

    /**
     * All five fields are strings and may be null, since nothing here checks or fills them.
     */
    private String device_id;
    private String device_type;
    private String phone_model;
    private String phone_brand;
    /**
     * version is a string, so nothing here compares it numerically.
     */
    private String version;

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getPhone_model() {
        return phone_model;
    }

    public void setPhone_model(String phone_model) {
        this.phone_model = phone_model;
    }

    public String getPhone_brand() {
        return phone_brand;
    }

    public void setPhone_brand(String phone_brand) {
        this.phone_brand = phone_brand;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
