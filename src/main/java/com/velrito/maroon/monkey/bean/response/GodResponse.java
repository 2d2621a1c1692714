/*
 * A god list reply of database God entities; data may be null, and there is no isValid check.
 */
package com.velrito.maroon.monkey.bean.response;

import com.velrito.maroon.monkey.database.God;

import java.util.List;

public class GodResponse extends BaseResponse {

    private List<God> data;

    public List<God> getData() {
        return data;
    }

    public void setData(List<God> data) {
        this.data = data;
    }
}
