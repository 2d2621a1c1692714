/*
 * Serializable model of one row in an almanac detail list: an id, a context, a title, content,
 * layout hints (maximum lines, spacing, title width), a type code and two flags. The static
 * helpers map a type code to colours from the library's resources. View code can therefore pick
 * title, background and content colours from the same TYPE_ constants that are stored in
 * mHuangLiType.
 */
package com.ralrazo.CommData;

import android.content.res.Resources;

import com.simple.libcalendar.R;

import java.io.Serializable;

/**
 * 功能：黄历信息
 */
public class HuangLiInfo implements Serializable {
    /**
     * Fixed so that serialized instances stay readable after unrelated changes to the class.
     * Change it only when the serialized layout is made deliberately incompatible.
     */
    private static final long serialVersionUID = 313500420061641188L;
    private String mId;
    private String mContextNameId;
    private String mContextNameType;
    /**
     * Starts at 0, which equals TYPE_DEFAULT, so an item whose type is never set gets the fallback
     * colours from the helpers below.
     */
    private int mHuangLiType = 0;
    private int mItemMaxLine = 0;
    private int mItemSpacing = 0;        //默认间距为0
    private String mTitle;                // 黄历标题;
    /**
     * Starts at -1, while the other layout hints start at 0.
     */
    private int mTitleWidth = -1;
    private String mContent;


    /**
     * These type codes are read by the colour helpers; only 1 to 3 get their own background and
     * content colours.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_YI = 1;
    public static final int TYPE_JI = 2;
    public static final int TYPE_CHONG = 3;
    /**
     * This field is part of the serialized state. Any object stored here must itself be
     * Serializable, or writing the instance throws NotSerializableException.
     */
    private Object mExtObject = null;
    private boolean mIsVirtual = false;
    private boolean mIsUseful = true;


    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getContextNameId() {
        return mContextNameId;
    }

    public void setContextNameId(String contextNameId) {
        this.mContextNameId = contextNameId;
    }

    /**
     * This getter and its setter read and write mContextNameType, not mContextNameId, which
     * belongs to getContextNameId and setContextNameId.
     */
    public String getContextName() {
        return mContextNameType;
    }

    public void setContextName(String contextNameType) {
        this.mContextNameType = contextNameType;
    }

    public boolean getIsVirtual() {
        return mIsVirtual;
    }

    public void setIsVirtual(boolean nIsVirtual) {
        this.mIsVirtual = nIsVirtual;
    }

    public boolean getIsUseful() {
        return mIsUseful;
    }

    public void setIsUseful(boolean nIsUseful) {
        this.mIsUseful = nIsUseful;
    }

    public Object getExtObject() {
        return mExtObject;
    }

    public void setExtObject(Object mExtObject) {
        this.mExtObject = mExtObject;
    }

    public int getItemMaxLine() {
        return mItemMaxLine;
    }

    public void setItemMaxLine(int itemMaxLine) {
        this.mItemMaxLine = itemMaxLine;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public int getTitleWidth() {
        return mTitleWidth;
    }

    public void setTitleWidth(int titleWidth) {
        this.mTitleWidth = titleWidth;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String mContent) {
        this.mContent = mContent;
    }

    public int getItemSpacing() {
        return mItemSpacing;
    }

    public void setItemSpacing(int itemSpacing) {
        this.mItemSpacing = itemSpacing;
    }

    public int getHuangliType() {
        return mHuangLiType;
    }

    public void setHuangliType(int huangliType) {
        this.mHuangLiType = huangliType;
    }

    /**
     * Every case, default included, resolves to t_v2_almanac_title, so the result is the same for
     * any type. The first lookup of hl_other_text_color is always overwritten.
     */
    public static int getTitleColorByType(Resources resources, int type) {
        int title_infocolor = resources.getColor(R.color.hl_other_text_color);
        switch (type) {
            case HuangLiInfo.TYPE_YI:
                title_infocolor = resources.getColor(R.color.t_v2_almanac_title);
                break;
            case HuangLiInfo.TYPE_JI:
                title_infocolor = resources.getColor(R.color.t_v2_almanac_title);
                break;
            case HuangLiInfo.TYPE_CHONG:
                title_infocolor = resources.getColor(R.color.t_v2_almanac_title);
                break;
            default:
                title_infocolor = resources.getColor(R.color.t_v2_almanac_title);
                break;
        }
        return title_infocolor;
    }

    /**
     * The mode parameter is never read. Types 1, 2 and 3 each map to their own colour, and any
     * other value, TYPE_DEFAULT included, keeps gray. For example, type 3 gives hl_chong_color and
     * type 7 gives gray.
     */
    public static int getTitleBackGroundColorByType(Resources resources, int type, int mode) {
        int wordBgColor = resources.getColor(R.color.gray);
        switch (type) {
            case HuangLiInfo.TYPE_YI:
                wordBgColor = resources.getColor(R.color.hl_yi_color);
                break;
            case HuangLiInfo.TYPE_JI:
                wordBgColor = resources.getColor(R.color.hl_ji_color);
                break;
            case HuangLiInfo.TYPE_CHONG:
                wordBgColor = resources.getColor(R.color.hl_chong_color);
                break;
        }
        return wordBgColor;
    }

    /**
     * Uses the same mapping as the background helper: for YI, JI and CHONG the content colour
     * equals the title background colour, so text and label match. Any other type falls back to
     * hl_exp_content_main. The mode parameter is unused here too.
     */
    public static int getContentColorByType(Resources resources, int type, int mode) {
        int contentColor = resources.getColor(R.color.hl_exp_content_main);
        switch (type) {
            case HuangLiInfo.TYPE_YI:
                contentColor = resources.getColor(R.color.hl_yi_color);
                break;
            case HuangLiInfo.TYPE_JI:
                contentColor = resources.getColor(R.color.hl_ji_color);
                break;
            case HuangLiInfo.TYPE_CHONG:
                contentColor = resources.getColor(R.color.hl_chong_color);
                break;
        }
        return contentColor;
    }
}
