/*
 * One rank row held as plain fields, with isLightOn turning the light flag into a boolean. It is
 * Serializable for Java serialization of whole rows.
 */
package com.velrito.maroon.monkey.bean;

import java.io.Serializable;

/**
 * One row of a merits rank; light 1 when the viewer lit a candle for this user.
 */
public class MeritsRankItem implements Serializable {

    /**
     * rank is the position exactly as it was sent; nothing here works it out from total_merits.
     */
    private int rank;
    private int user_id;
    private String avatar_url;
    private String nickname;
    private int total_merits;
    /**
     * An int flag; isLightOn gives its boolean view.
     */
    private int light;
    private int lamp_count;
    private String blessing_words;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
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

    public int getTotal_merits() {
        return total_merits;
    }

    public void setTotal_merits(int total_merits) {
        this.total_merits = total_merits;
    }

    public int getLight() {
        return light;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public int getLamp_count() {
        return lamp_count;
    }

    public void setLamp_count(int lamp_count) {
        this.lamp_count = lamp_count;
    }

    public String getBlessing_words() {
        return blessing_words;
    }

    public void setBlessing_words(String blessing_words) {
        this.blessing_words = blessing_words;
    }

    /**
     * Only exactly 1 counts as lit, so 0, any other value or a field that was never set all read
     * as not lit.
     */
    public boolean isLightOn() {
        return light == 1;
    }
}
