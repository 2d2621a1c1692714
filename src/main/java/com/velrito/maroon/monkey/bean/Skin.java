/*
 * A market skin held as plain fields; it is Serializable so a whole skin can be written out with
 * Java serialization.
 */
package com.velrito.maroon.monkey.bean;

import java.io.Serializable;

/**
 * A market skin; its package, fetched from zip_url, is kept as the file id + ".zip".
 */
public class Skin implements Serializable {

    /**
     * The id names the stored package: for example, a skin with id 12 is kept as 12.zip, so two
     * skins must never share an id.
     */
    private int id;
    private String name;
    /**
     * preview_url and cover_url are two separate image addresses.
     */
    private String preview_url;
    private String cover_url;
    private String symbolize;
    /**
     * like_count and like_adjust are two separate ints, and nothing here combines them.
     */
    private int like_count;
    private int like_adjust;
    /**
     * zip_url is only an address; nothing in this class downloads or unpacks it.
     */
    private String zip_url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPreview_url() {
        return preview_url;
    }

    public void setPreview_url(String preview_url) {
        this.preview_url = preview_url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getSymbolize() {
        return symbolize;
    }

    public void setSymbolize(String symbolize) {
        this.symbolize = symbolize;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getLike_adjust() {
        return like_adjust;
    }

    public void setLike_adjust(int like_adjust) {
        this.like_adjust = like_adjust;
    }

    public String getZip_url() {
        return zip_url;
    }

    public void setZip_url(String zip_url) {
        this.zip_url = zip_url;
    }
}
