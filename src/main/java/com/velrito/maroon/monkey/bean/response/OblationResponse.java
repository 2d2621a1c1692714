/*
 * An offering catalogue reply of database Oblation entities; data may be null, and there is no
 * isValid check.
 */
package com.velrito.maroon.monkey.bean.response;

import com.velrito.maroon.monkey.database.Oblation;

import java.util.List;

public class OblationResponse extends BaseResponse {

    private List<Oblation> data;

    public List<Oblation> getData() {
        return data;
    }

    public void setData(List<Oblation> data) {
        this.data = data;
    }
}
