/*
 * Plain holder for one explained almanac term: its names, a short and a detailed description, a
 * context name and id, a code, and an optional link with a type that says how to open it. Each
 * constructor sets only a subset of these, and setters fill in the rest. Nothing is validated, so
 * any string may stay null.
 */
package com.ralrazo.CommData;

/**
 * 功能：日历详情解释信息
 */
public class HuangLiExplainInfo {
    /**
     * These are the three values nUrlType is meant to hold, matching the constructor docs: 0 opens
     * nothing, 1 opens a web page, 2 opens a local file. setUrlType still accepts any int.
     */
    public static final int EI_URL_NULL = 0;
    public static final int EI_URL_WEB = 1;
    public static final int EI_URL_FILE = 2;

    private String noun;
    private String origName;
    private String modernName;
    private String describe;
    private String detailDescribe;
    private String contextName;
    private String contextId;
    private String AutoCode;
    private String url;
    private int nUrlType;

    /**
     * No constructor sets this field, so it stays 0 until setCommonUse is called.
     */
    private int commonUse;

    /**
     * Sets every string to null and the link type to EI_URL_NULL. These are the same values Java
     * gives unassigned fields, and commonUse stays 0.
     */
    public HuangLiExplainInfo() {
        noun = null;
        origName = null;
        modernName = null;
        describe = null;
        detailDescribe = null;
        contextName = null;
        contextId = null;
        AutoCode = null;
        url = null;
        nUrlType = EI_URL_NULL;
    }

    /**
     * The arguments take modernName before origName, which is the reverse of the field order. Both
     * are Strings, so swapping them at a call site compiles and silently stores each in the wrong
     * field. The link type stays 0, which equals EI_URL_NULL.
     */
    public HuangLiExplainInfo(String modernName, String origName, String describe, String noun) {
        this.origName = origName;
        this.modernName = modernName;
        this.describe = describe;
        this.noun = noun;
    }

    /**
     * Works like the four-argument form, with detailDescribe inserted before noun, so noun is
     * always the last string argument.
     */
    public HuangLiExplainInfo(String modernName, String origName, String describe, String detailDescribe, String noun) {
        this.origName = origName;
        this.modernName = modernName;
        this.describe = describe;
        this.detailDescribe = detailDescribe;
        this.noun = noun;
    }

    /**
     * 构造函数
     *
     * @param describe  描述
     * @param noun      名词
     * @param origName  原名称
     * @param modernName 现代名称
     * @param url       对应的链接
     * @param nUrlType  0 代表什么都不打开 1 代表打开网页 2 代表打开本地文件
     */
    public HuangLiExplainInfo(String modernName, String origName, String describe, String noun, String url, int nUrlType) {
        // This is the only constructor that sets url and the link type. Both are stored unchecked,
        // so a type of 1 or 2 with a null url is accepted.
        this.origName = origName;
        this.modernName = modernName;
        this.describe = describe;
        this.noun = noun;
        this.url = url;
        this.nUrlType = nUrlType;
    }


    public String getAutoCode() {
        return AutoCode;
    }

    public void setAutoCode(String autoCode) {
        AutoCode = autoCode;
    }

    public String getNoun() {
        return noun;
    }

    public void setNoun(String noun) {
        this.noun = noun;
    }

    public String getOrigName() {
        return origName;
    }

    public void setOrigName(String origName) {
        this.origName = origName;
    }

    public String getModernName() {
        return modernName;
    }

    public void setModernName(String modernName) {
        this.modernName = modernName;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDetailDescribe() {
        return detailDescribe;
    }

    public void setDetailDescribe(String detailDescribe) {
        this.detailDescribe = detailDescribe;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The getter name drops the n prefix of the field and pairs with setUrlType.
     */
    public int getUrlType() {
        return nUrlType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlType(int type) {
        nUrlType = type;
    }

    public String getContextName() {
        return contextName;
    }

    public void setContextName(String contextName) {
        this.contextName = contextName;
    }

    public String getContextId() {
        return contextId;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public int getCommonUse() {
        return commonUse;
    }

    public void setCommonUse(int commonUse) {
        this.commonUse = commonUse;
    }
}
