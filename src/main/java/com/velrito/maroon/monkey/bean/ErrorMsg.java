/*
 * Holds the single message string of an error reply, with a getter and a setter.
 */
package com.velrito.maroon.monkey.bean;

/**
 * Body of an HTTP error reply.
 */
public class ErrorMsg {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
