/*
 * Serializable response wrapper holding a Switcher; isValid needs the inherited isSuccess check
 * and non-null data.
 */
package com.velrito.maroon.monkey.bean.response;

import com.velrito.maroon.monkey.bean.Switcher;

import java.io.Serializable;

public class SwitcherResponse extends BaseResponse implements Serializable {

    private Switcher data;

    public Switcher getData() {
        return data;
    }

    public void setData(Switcher data) {
        this.data = data;
    }

    public boolean isValid() {
        return isSuccess() && data != null;
    }

}
