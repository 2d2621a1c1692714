/*
 * One balance change row held as plain fields, with no logic of its own.
 */
package com.velrito.maroon.monkey.bean;

/**
 * One row of the money detail: where it came from, when (ms),
 * 1 income or 2 expense, and the amount.
 */
public class ChangeDetail {

    private String pay_from;
    private long pay_date;
    /**
     * Only 1 and 2 have a meaning, and no method here checks the value, so other numbers pass
     * through unchanged.
     */
    private int pay_type;
    /**
     * The amount is kept as text, so it is shown as given and never calculated with here.
     */
    private String pay_money;

    public String getPay_from() {
        return pay_from;
    }

    public void setPay_from(String pay_from) {
        this.pay_from = pay_from;
    }

    public long getPay_date() {
        return pay_date;
    }

    public void setPay_date(long pay_date) {
        this.pay_date = pay_date;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }
}
