/*
 * Every reply type extends this class to share errcode, message and the success test.
 */
package com.velrito.maroon.monkey.bean.response;

import java.io.Serializable;

/**
 * Wrapper of every reply: errcode 0 is success, 5 a repeat of something allowed once.
 */
public class BaseResponse implements Serializable {

    private int errcode;
    private String message;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Only 0 succeeds, so 5 counts as a failure; a reply object whose errcode is never set keeps
     * Java's default of 0 and reads as a success.
     */
    public boolean isSuccess() {
        return errcode == 0;
    }
}
