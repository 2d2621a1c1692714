/*
 * Holds one tag string, read and written through its getter and setter.
 */
package com.velrito.maroon.monkey.bean;

/**
 * Activity tag of this device, the mark an invite share carries.
 */
public class ActivityTag {

    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
