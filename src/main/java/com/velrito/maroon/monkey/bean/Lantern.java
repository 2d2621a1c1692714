/*
 * A wishing lantern as the server sends it, plus two fields the app sets itself. It is
 * Serializable, so a whole lantern, local fields included, can be written out with Java
 * serialization.
 */
package com.velrito.maroon.monkey.bean;

import java.io.Serializable;

/**
 * A wishing lantern of the hall. selected and durationInMillis are local: lit by this user, and
 * the time it has left.
 */
public class Lantern implements Serializable {

    private int id;
    private String name;
    private String desc;
    private String img1;
    private String img2;
    /**
     * user_count and adjustment are two separate ints, and nothing here combines them.
     */
    private int user_count;
    private int adjustment;
    /**
     * Neither local field is transient, so both are kept when a lantern is serialized; they start
     * as false and 0 until they are set.
     */
    private boolean selected;
    /**
     * Milliseconds, stored in a long so that long spans do not overflow.
     */
    private long durationInMillis;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public int getUser_count() {
        return user_count;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }

    public int getAdjustment() {
        return adjustment;
    }

    public void setAdjustment(int adjustment) {
        this.adjustment = adjustment;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getDurationInMillis() {
        return durationInMillis;
    }

    public void setDurationInMillis(long durationInMillis) {
        this.durationInMillis = durationInMillis;
    }
}
