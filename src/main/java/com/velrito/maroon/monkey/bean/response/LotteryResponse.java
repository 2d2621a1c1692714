/*
 * A lottery reply; isValid needs errcode 0 and a non-null Lottery before the amount is read.
 */
package com.velrito.maroon.monkey.bean.response;

import com.velrito.maroon.monkey.bean.Lottery;

public class LotteryResponse extends BaseResponse {

    private Lottery data;

    public Lottery getData() {
        return data;
    }

    public void setData(Lottery data) {
        this.data = data;
    }

    public boolean isValid() {
        return isSuccess() && data != null;
    }
}
