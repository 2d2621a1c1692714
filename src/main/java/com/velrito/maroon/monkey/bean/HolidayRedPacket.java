/*
 * Holiday red packet settings held as plain fields; nothing here checks whether the current time
 * falls inside the window.
 */
package com.velrito.maroon.monkey.bean;

/**
 * Holiday red packet window (ms) with the closed and the opened packet images.
 */
public class HolidayRedPacket {

    /**
     * start_time and end_time use the same millisecond scale, so they compare directly with each
     * other and with a current time in ms.
     */
    private long start_time;
    private long end_time;
    private String img_url1;
    private String img_url2;

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getImg_url1() {
        return img_url1;
    }

    public void setImg_url1(String img_url1) {
        this.img_url1 = img_url1;
    }

    public String getImg_url2() {
        return img_url2;
    }

    public void setImg_url2(String img_url2) {
        this.img_url2 = img_url2;
    }
}
