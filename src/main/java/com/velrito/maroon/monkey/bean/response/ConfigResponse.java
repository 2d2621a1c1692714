/*
 * A config reply; isValid needs errcode 0 and a non-null Config before the update times are read.
 */
package com.velrito.maroon.monkey.bean.response;

import com.velrito.maroon.monkey.bean.Config;

public class ConfigResponse extends BaseResponse {

    private Config data;

    public Config getData() {
        return data;
    }

    public void setData(Config data) {
        this.data = data;
    }

    public boolean isValid() {
        return isSuccess() && data != null;
    }
}
