/*
 * Serializable response wrapper holding an AppUserInfo; isValid needs isSuccess and non-null data.
 */
package com.velrito.maroon.monkey.bean.response;

import java.io.Serializable;

public class AppUserResponse extends BaseResponse implements Serializable {
    
    private AppUserInfo data;

    public AppUserInfo getData() {
        return data;
    }

    public void setData(AppUserInfo data) {
        this.data = data;
    }

    public boolean isValid() {
        return isSuccess() && data != null;
    }

}
