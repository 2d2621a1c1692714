package com.ralrazo.CommData;

/**
 * 功能：节日信息
 */
public class FestivalInfo {
    /**
     * Empty rather than null, so callers can read or concatenate a field with no festival without
     * a null check.
     */
    public String strGlFtv = "";
    public String strNlFtv = "";
    public String strJqFtv = "";

    /**
     * Package-private, so instances are only made inside com.ralrazo.CommData.
     */
    FestivalInfo() {

    }
}
