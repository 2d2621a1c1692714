/*
 * Serializable response wrapper holding a God; isValid needs the inherited isSuccess check and
 * non-null data.
 */
package com.velrito.maroon.monkey.bean.response;

import com.velrito.maroon.monkey.database.God;

import java.io.Serializable;

public class GodDetailResponse extends BaseResponse implements Serializable {

    private God data;

    public God getData() {
        return data;
    }

    public void setData(God data) {
        this.data = data;
    }

    public boolean isValid() {
        return isSuccess() && data != null;
    }
    
}
