/*
 * Adds the QQ token fields to a signed-in user; the constructor stores all six values as given and
 * derives none of them.
 */
package com.velrito.maroon.monkey.bean.login;

/**
 * A QQ user with the QQ token and when it expires (ms).
 */
public class QQUser extends BaseUser {

    private String accessToken;
    private String expiresIn;
    private long expiresTime;

    public QQUser(String accessToken, String expiresIn, long expiresTime,
                  String unionId, String nickname, String avatarUrl) {
        super(unionId, nickname, avatarUrl);
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.expiresTime = expiresTime;
    }
}
