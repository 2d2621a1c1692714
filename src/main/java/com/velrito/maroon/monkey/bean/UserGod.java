/*
 * One enshrined god held as plain fields; it is Serializable for Java serialization.
 */
package com.velrito.maroon.monkey.bean;

import java.io.Serializable;

/**
 * A god enshrined by the user, one page of the prayer hall; 1 Taoism, 2 Buddhism.
 */
public class UserGod implements Serializable {

    private long god_id;
    private String god_name;
    /**
     * Only 1 and 2 carry a meaning; nothing here checks the value, so any other number passes
     * through as it is.
     */
    private int god_type;
    private String god_img_url;

    public long getGod_id() {
        return god_id;
    }

    public void setGod_id(long god_id) {
        this.god_id = god_id;
    }

    public String getGod_name() {
        return god_name;
    }

    public void setGod_name(String god_name) {
        this.god_name = god_name;
    }

    public int getGod_type() {
        return god_type;
    }

    public void setGod_type(int god_type) {
        this.god_type = god_type;
    }

    public String getGod_img_url() {
        return god_img_url;
    }

    public void setGod_img_url(String god_img_url) {
        this.god_img_url = god_img_url;
    }
}
