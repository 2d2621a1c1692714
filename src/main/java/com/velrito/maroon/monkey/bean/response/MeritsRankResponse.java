/*
 * One page of merits rank rows inside the reply wrapper.
 */
package com.velrito.maroon.monkey.bean.response;

import com.velrito.maroon.monkey.bean.MeritsRankItem;

import java.util.ArrayList;

public class MeritsRankResponse extends BaseResponse {

    private ArrayList<MeritsRankItem> data;

    public ArrayList<MeritsRankItem> getData() {
        return data;
    }

    public void setData(ArrayList<MeritsRankItem> data) {
        this.data = data;
    }

    /**
     * A full page (20) means there may be another.
     */
    public boolean hasNextPage() {
        // For example, 20 rows gives true, while 0 rows, 7 rows or a null list give false.
        return data != null && data.size() == 20;
    }
}
