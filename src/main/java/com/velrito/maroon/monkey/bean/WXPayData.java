/*
 * Six text fields of one WeChat prepay order, from the app id to the signature, with no methods.
 */
package com.velrito.maroon.monkey.bean;

/**
 * A WeChat prepay order: the fields a WeChat pay request is made of.
 */
public class WXPayData {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
}
