/*
 * An Alipay order reply whose data string should be used only when isValid holds, meaning errcode
 * is 0 and data is not null.
 */
package com.velrito.maroon.monkey.bean.response;

public class ALiPayResponse extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isValid() {
        return isSuccess() && data != null;
    }
}
