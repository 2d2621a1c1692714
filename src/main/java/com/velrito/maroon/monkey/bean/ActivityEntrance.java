/*
 * Market banner settings held as plain fields: a switch, an image address and a target page
 * address.
 */
package com.velrito.maroon.monkey.bean;

/**
 * Market activity banner: shown when enabled (is_enable 1), its image and the page it opens.
 */
public class ActivityEntrance {

    private int is_enable;
    private String img_url;
    private String go_url;

    public int getIs_enable() {
        return is_enable;
    }

    public void setIs_enable(int is_enable) {
        this.is_enable = is_enable;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getGo_url() {
        return go_url;
    }

    public void setGo_url(String go_url) {
        this.go_url = go_url;
    }

    /**
     * Only exactly 1 counts as enabled, so 0, 2 or a field that was never set all read as
     * disabled.
     */
    public boolean isActivityEnable() {
        return is_enable == 1;
    }
}
