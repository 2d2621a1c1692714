/*
 * An altar offering held as plain fields, plus the moment it was loaded, from which it reports the
 * whole minutes it has left.
 */
package com.velrito.maroon.monkey.bean;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * An offering on a user's altar; expire_time is when it burns out (ms).
 */
public class UserGodOblation implements Serializable {

    private long offering_id;
    private int offering_type_id;
    private String offering_name;
    private String offering_img;
    private long expire_time;
    /**
     * When this copy was made (read from the store): the fixed instant the minutes are counted
     * from, so the hall's minute counter can be compared with them.
     */
    private transient long loadedAt = System.currentTimeMillis();

    public long getOffering_id() {
        return offering_id;
    }

    public void setOffering_id(long offering_id) {
        this.offering_id = offering_id;
    }

    public int getOffering_type_id() {
        return offering_type_id;
    }

    public void setOffering_type_id(int offering_type_id) {
        this.offering_type_id = offering_type_id;
    }

    public String getOffering_name() {
        return offering_name;
    }

    public void setOffering_name(String offering_name) {
        this.offering_name = offering_name;
    }

    public String getOffering_img() {
        return offering_img;
    }

    public void setOffering_img(String offering_img) {
        this.offering_img = offering_img;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    /**
     * Whole minutes from loading until expire_time.
     */
    public long getDurationMinutes() {
        // Integer division truncates toward zero. For example, 150000 ms left gives 2 and 59999
        // gives 0; an offering that expired 30000 ms ago also gives 0, while one that expired
        // 90000 ms ago gives -1.
        return (expire_time - loadedAt) / 60000;
    }

    /**
     * loadedAt is transient, and deserialization skips field initializers, so without this method
     * it would read as 0 and the minutes would count from the epoch. The default fields are read
     * first, and then the load time is set to now.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        loadedAt = System.currentTimeMillis();
    }
}
