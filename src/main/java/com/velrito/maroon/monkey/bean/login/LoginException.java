/*
 * Checked exception for login failures, optionally carrying a message.
 */
package com.velrito.maroon.monkey.bean.login;

public class LoginException extends Exception {

    public LoginException() {
        super();
    }

    public LoginException(String message) {
        super(message);
    }

}
