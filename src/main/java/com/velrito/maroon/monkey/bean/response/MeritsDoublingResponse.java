package com.velrito.maroon.monkey.bean.response;

import com.velrito.maroon.monkey.bean.MeritsDoubling;

/**
 * 功德翻倍
 */
public class MeritsDoublingResponse extends BaseResponse {

    private MeritsDoubling data;

    public MeritsDoubling getData() {
        return data;
    }

    public void setData(MeritsDoubling data) {
        this.data = data;
    }

    /**
     * Valid only when the base response reports success and data is present.
     */
    public boolean isValid() {
        return isSuccess() && data != null;
    }
}
