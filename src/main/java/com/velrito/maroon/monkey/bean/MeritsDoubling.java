/*
 * Holds the single reward int of a doubling offer; nothing here checks its range.
 */
package com.velrito.maroon.monkey.bean;

/**
 * Merits doubling offer after a free offering: 0 the 3x offer, 1 the last 10x offer.
 */
public class MeritsDoubling {

    private int reward;

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }
}
