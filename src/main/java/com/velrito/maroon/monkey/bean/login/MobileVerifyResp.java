/*
 * Extends the reply wrapper, so errcode decides success, and data holds the verified number as
 * text.
 */
package com.velrito.maroon.monkey.bean.login;

import com.velrito.maroon.monkey.bean.response.BaseResponse;

/**
 * One-key sign-in check: data is the verified phone number.
 */
public class MobileVerifyResp extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
