/*
 * Holds two catalogue update times as plain long fields.
 */
package com.velrito.maroon.monkey.bean;

/**
 * Update times of the god and offering catalogues; a
 * newer time than the stored one asks for a reload.
 */
public class Config {

    /**
     * Both times are plain longs, and nothing here compares them with the stored times; whoever
     * reads them does that.
     */
    private long god_updatetime;
    private long offering_updatetime;

    public long getGod_updatetime() {
        return god_updatetime;
    }

    public void setGod_updatetime(long god_updatetime) {
        this.god_updatetime = god_updatetime;
    }

    public long getOffering_updatetime() {
        return offering_updatetime;
    }

    public void setOffering_updatetime(long offering_updatetime) {
        this.offering_updatetime = offering_updatetime;
    }
}
