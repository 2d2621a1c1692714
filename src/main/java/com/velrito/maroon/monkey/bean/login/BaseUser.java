/*
 * Three strings set once by the constructor. There are no setters and the fields are private, so a
 * user object never changes after it is built.
 */
package com.velrito.maroon.monkey.bean.login;

/**
 * A signed-in user as stored on the device: the union id the server knows the user by.
 */
public class BaseUser {

    private String unionId;
    private String nickname;
    private String avatarUrl;

    public BaseUser(String unionId, String nickname, String avatarUrl) {
        this.unionId = unionId;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
