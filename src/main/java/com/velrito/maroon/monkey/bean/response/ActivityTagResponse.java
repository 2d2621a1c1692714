/*
 * Response wrapper holding an ActivityTag; isValid needs the inherited isSuccess check and
 * non-null data.
 */
package com.velrito.maroon.monkey.bean.response;

import com.velrito.maroon.monkey.bean.ActivityTag;

public class ActivityTagResponse extends BaseResponse {

    private ActivityTag data;

    public ActivityTag getData() {
        return data;
    }

    public void setData(ActivityTag data) {
        this.data = data;
    }

    public boolean isValid() {
        return isSuccess() && data != null;
    }
    
}
