/*
 * Holds the balance as a double, so amounts such as 12.5 yuan keep their fraction.
 */
package com.velrito.maroon.monkey.bean.response;

import java.io.Serializable;

/**
 * The signed-in user's account as the server keeps it; the balance is in yuan.
 */
public class AppUserInfo implements Serializable {

    private double balance;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
