/*
 * One marquee line held as plain fields; it is shown from nickname, god_name and offering_name,
 * together with an avatar.
 */
package com.velrito.maroon.monkey.bean;

/**
 * One line of the offerings marquee: who offered what to which god. hasDomain is local: the
 * avatar is already a full address.
 */
public class MarqueeItem {

    private int id;
    /**
     * avatar_url may be either a full address or a path without a domain, and hasDomain tells
     * which of the two it is.
     */
    private String avatar_url;
    private String nickname;
    private String god_name;
    private String offering_name;
    /**
     * Starts as false, so an avatar_url counts as lacking a domain until something sets this flag.
     */
    private boolean hasDomain;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getGod_name() {
        return god_name;
    }

    public void setGod_name(String god_name) {
        this.god_name = god_name;
    }

    public String getOffering_name() {
        return offering_name;
    }

    public void setOffering_name(String offering_name) {
        this.offering_name = offering_name;
    }

    public boolean getHasDomain() {
        return hasDomain;
    }

    public void setHasDomain(boolean hasDomain) {
        this.hasDomain = hasDomain;
    }
}
