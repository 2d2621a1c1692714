/*
 * A marquee reply holding an ArrayList of lines; data may be null, and nothing here checks it.
 */
package com.velrito.maroon.monkey.bean.response;

import com.velrito.maroon.monkey.bean.MarqueeItem;

import java.util.ArrayList;

public class MarqueeResponse extends BaseResponse {

    private ArrayList<MarqueeItem> data;

    public ArrayList<MarqueeItem> getData() {
        return data;
    }

    public void setData(ArrayList<MarqueeItem> data) {
        this.data = data;
    }
}
