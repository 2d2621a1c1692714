/*
 * Response wrapper for a list of Skin items; getData substitutes and stores an empty list when
 * none is set.
 */
package com.velrito.maroon.monkey.bean.response;

import com.velrito.maroon.monkey.bean.Skin;

import java.io.Serializable;
import java.util.ArrayList;

public class SkinResponse extends BaseResponse implements Serializable {

    private ArrayList<Skin> data;

    public ArrayList<Skin> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public void setData(ArrayList<Skin> data) {
        this.data = data;
    }

    /**
     * Needs a non-empty list. It reads the field directly, though an empty list stored by getData
     * would fail isEmpty anyway.
     */
    public boolean isValid() {
        return isSuccess() && data != null && !data.isEmpty();
    }
    
}
