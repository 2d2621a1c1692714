/*
 * Response wrapper holding an ActivityEntrance; isValid needs the inherited isSuccess check to
 * pass and data to be non-null.
 */
package com.velrito.maroon.monkey.bean.response;

import com.velrito.maroon.monkey.bean.ActivityEntrance;

public class ActivityEntranceResponse extends BaseResponse {

    private ActivityEntrance data;

    public ActivityEntrance getData() {
        return data;
    }

    public void setData(ActivityEntrance data) {
        this.data = data;
    }

    public boolean isValid() {
        return isSuccess() && data != null;
    }
    
}
