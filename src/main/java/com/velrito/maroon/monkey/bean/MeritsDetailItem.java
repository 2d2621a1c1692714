/*
 * One merits entry held as plain fields; it is Serializable so whole entries can be written out
 * with Java serialization.
 */
package com.velrito.maroon.monkey.bean;

import java.io.Serializable;

/**
 * One merits entry of the user: what earned it, when (display text) and how much.
 */
public class MeritsDetailItem implements Serializable {

    private String name;
    /**
     * createtime is text, shown as given and never parsed here.
     */
    private String createtime;
    private int merits;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getMerits() {
        return merits;
    }

    public void setMerits(int merits) {
        this.merits = merits;
    }
}
