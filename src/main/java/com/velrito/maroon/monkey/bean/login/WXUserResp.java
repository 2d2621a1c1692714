/*
 * Three strings from a WeChat user reply: the union id, the nickname and, in headimgurl, the
 * avatar image address.
 */
package com.velrito.maroon.monkey.bean.login;

/**
 * WeChat's user info reply.
 */
public class WXUserResp {

    /**
     * Each field has its own setter, so the object can be filled field by field; nothing here
     * checks for nulls.
     */
    private String unionid;
    private String nickname;
    private String headimgurl;

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
