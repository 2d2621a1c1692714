/*
 * One page of money detail rows inside the reply wrapper.
 */
package com.velrito.maroon.monkey.bean.response;

import com.velrito.maroon.monkey.bean.ChangeDetail;

import java.util.ArrayList;

public class ChangeDetailResponse extends BaseResponse {

    private ArrayList<ChangeDetail> data;

    public ArrayList<ChangeDetail> getData() {
        return data;
    }

    public void setData(ArrayList<ChangeDetail> data) {
        this.data = data;
    }

    /**
     * A full page (20) means there may be another.
     */
    public boolean hasNextPage() {
        // 20 rows gives true, while 19 rows or a null list give false, so a last page of exactly
        // 20 rows still leads to one more request, which comes back empty.
        return data != null && data.size() == 20;
    }
}
