/*
 * Adds three user fields to the device register body, so a serialized body carries the five device
 * fields plus these three.
 */
package com.velrito.maroon.monkey.bean.body;

/**
 * Register body of a signed-in user: the device fields plus the user's tag (union id),
 * avatar and nickname.
 */
public class UserRegisterBody extends VisitorResisterBody {

    /**
     * user_tag holds the union id string; avatar_url and nickname are sent as they are given.
     */
    private String user_tag;
    private String avatar_url;
    private String nickname;

    public String getUser_tag() {
        return user_tag;
    }

    public void setUser_tag(String user_tag) {
        this.user_tag = user_tag;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
