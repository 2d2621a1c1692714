/*
 * Holds one lottery amount as a double, so fractional yuan values such as 0.88 fit.
 */
package com.velrito.maroon.monkey.bean;

/**
 * Red packet lottery result; the amount is in yuan.
 */
public class Lottery {

    private double lottory_money;

    public double getLottory_money() {
        return lottory_money;
    }

    public void setLottory_money(double lottory_money) {
        this.lottory_money = lottory_money;
    }
}
