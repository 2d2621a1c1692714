/*
 * Response wrapper carrying WXPayData with no validity check, so getData may return null.
 */
package com.velrito.maroon.monkey.bean.response;

import com.velrito.maroon.monkey.bean.WXPayData;

public class WXPayResponse extends BaseResponse {

    private WXPayData data;

    public WXPayData getData() {
        return data;
    }

    public void setData(WXPayData data) {
        this.data = data;
    }
}
