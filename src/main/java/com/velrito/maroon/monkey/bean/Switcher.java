/*
 * Holds the ad switch as an int and offers a boolean view of it.
 */
package com.velrito.maroon.monkey.bean;

/**
 * Market video-ad switch for this device; is_show 0 turns the ad off.
 */
public class Switcher {

    private int is_show;

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    /**
     * Only 0 turns the ad off, so a field that was never set also reads as off, while any other
     * value leaves the ad on.
     */
    public boolean isSwitcherOff() {
        return is_show == 0;
    }
}
