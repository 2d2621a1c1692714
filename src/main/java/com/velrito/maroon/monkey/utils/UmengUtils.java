/*
 * Gathers analytics event ids for the app's screens, a helper that builds shared device
 * parameters, and one static send method per event. getCommonParams returns a new map on each
 * call, filled from the stored oaid, network state, and device and app details. The init method
 * and every send method have empty bodies. None of them records or sends anything, and none
 * depends on init being called first.
 */
package com.velrito.maroon.monkey.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.velrito.maroon.monkey.preference.AppPreference;

import java.util.HashMap;
import java.util.Map;

public class UmengUtils {
    //安福页面部分
    private static final String ID_HOME_CLICK_QIFU = "home_click_qifu";
    /**
     * Each event id is its constant name in lower case without the ID_ prefix, except the share
     * ids. ID_HOLIDAY_RED_PACKET_SHARE_GUIDE is share_guide and ID_RED_PACKET_CLICK is
     * redpacket_click.
     */
    private static final String ID_HOME_CLICK_FIRE = "home_click_fire";
    private static final String ID_HOME_CLICK_MARKET = "home_click_market";
    private static final String ID_HOME_CLICK_MORE = "home_click_more";
    //市场页面部分
    private static final String ID_MARKET_CLICK_SHARE = "market_click_share";
    private static final String ID_MARKET_CLICK_RESTORE = "market_click_restore";
    private static final String ID_MARKET_CLICK_BANNER = "market_click_banner";
    private static final String ID_MARKET_CLICK_CATEGORY = "market_click_category";
    private static final String ID_MARKET_CLICK_FIRECRACKER = "market_click_firecracker";
    //烧香页面部分
    private static final String ID_QIFU_CLICK_CB = "qifu_click_cb";
    private static final String ID_QIFU_CLICK_GX = "qifu_click_gx";
    private static final String ID_QIFU_CLICK_GDB = "qifu_click_gdb";
    private static final String ID_QIFU_CLICK_GZ = "qifu_click_gz";
    private static final String ID_QIFU_CLICK_GH = "qifu_click_gh";
    private static final String ID_QIFU_CLICK_GS = "qifu_click_gs";
    private static final String ID_QIFU_CLICK_GG = "qifu_click_gg";
    private static final String ID_QIFU_CLICK_GFSM = "qifu_click_gfsm";
    private static final String ID_QIFU_CLICK_XYD = "qifu_click_xyd";
    private static final String ID_QIFU_CLICK_FANBEI = "qifu_click_fanbei";
    private static final String ID_QIFU_CLICK_LQ = "qifu_click_lq";
    private static final String ID_QIFU_CLICK_SOUND_SWITCHER = "qifu_click_sound_switcher";
    //更多页面部分
    private static final String ID_MORE_CLICK = "more_click";
    private static final String ID_GUIDE = "guide";
    //分享
    private static final String ID_HOLIDAY_RED_PACKET_SHARE_GUIDE = "share_guide";
    private static final String ID_RED_PACKET_CLICK = "redpacket_click";
    //视频广告相关
    private static final String ID_AD_START = "ad_start";
    private static final String ID_AD_VIDEO_LINGQIAN = "ad_video_lingqian";
    private static final String ID_AD_VIDEO_HONGBAO = "ad_video_hongbao";
    private static final String ID_AD_VIDEO_ZHUTI = "ad_video_zhuti";
    private static final String ID_AD_VIDEO_GONGPIN = "ad_video_gongpin";

    /**
     * Builds a fresh map of string parameters on each call, so callers may change it freely.
     */
    private static Map<String, String> getCommonParams() {
        Map<String, String> params = new HashMap<>();
        String oaid = AppPreference.getInstance().getOaid();
        // deviceId appears only when a non-empty oaid is stored, while every other key below is
        // always present.
        if (!TextUtils.isEmpty(oaid)) {
            params.put("deviceId", oaid);
        }
        // The true argument asks NetworkUtils for an IPv4 address.
        params.put("ip", NetworkUtils.getIPAddress(true));
        // Latitude and longitude are always sent as the fixed string 0.0.
        params.put("lat", "0.0");
        params.put("lng", "0.0");
        params.put("osVersion", DeviceUtils.getSystemVersion());
        params.put("brand", DeviceUtils.getMobileManufacturer());
        params.put("model", DeviceUtils.getMobileModel());
        // Only wifi, 2g, 3g, 4g and 5g get their own label. Any other network type, including
        // none, is sent as unknown.
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_WIFI:
                params.put("netType", "wifi");
                break;
            case NETWORK_2G:
                params.put("netType", "2g");
                break;
            case NETWORK_3G:
                params.put("netType", "3g");
                break;
            case NETWORK_4G:
                params.put("netType", "4g");
                break;
            case NETWORK_5G:
                params.put("netType", "5g");
                break;
            default:
                params.put("netType", "unknown");
                break;
        }
        // Both the version name and the UMENG_CHANNEL meta-data value come from ApplicationUtils,
        // whose results go into the map unchanged.
        params.put("appVer", ApplicationUtils.getVersionName());
        params.put("releaseChannel", ApplicationUtils.getApplicationMetaData("UMENG_CHANNEL"));
        return params;
    }

    /**
     * Sets nothing up, so the send methods carry no state that needs initialising.
     */
    public static void init(Context context) {
    }

    public static void sendHomeClickQifuEvent(Context context) {
    }

    /**
     * Send methods that take a params string accept it next to the Context, but like the rest
     * their bodies do not use either argument.
     */
    public static void sendHomeClickFireEvent(Context context, String params) {
    }

    public static void sendHomeClickMarketEvent(Context context) {
    }

    public static void sendHomeClickMoreEvent(Context context) {
    }

    public static void sendMarketClickShareEvent(Context context, String params) {
    }

    public static void sendMarketClickRestoreEvent(Context context) {
    }

    public static void sendMarketClickBannerEvent(Context context) {
    }

    public static void sendMarketClickCategoryEvent(Context context, String params) {
    }

    public static void sendMarketClickFirecrackerEvent(Context context, String params) {
    }

    public static void sendQifuClickCBEvent(Context context) {
    }

    public static void sendQifuClickGXEvent(Context context, String params) {
    }

    public static void sendQifuClickGDBEvent(Context context, String params) {
    }

    public static void sendQifuClickGZEvent(Context context, String params) {
    }

    public static void sendQifuClickGHEvent(Context context, String params) {
    }

    public static void sendQifuClickGSEvent(Context context, String params) {
    }

    public static void sendQifuClickGGEvent(Context context, String params) {
    }

    public static void sendQifuClickGFSMEvent(Context context, String params) {
    }

    public static void sendQifuClickXYDEvent(Context context, String params) {
    }

    public static void sendQifuClickFanbeiEvent(Context context, String params) {
    }

    public static void sendQifuClickLQEvent(Context context) {
    }

    public static void sendQifuClickSoundSwitcherEvent(Context context, String params) {
    }

    public static void sendMoreClickEvent(Context context, String params) {
    }

    public static void sendGuideEvent(Context context, String params) {
    }

    public static void sendHolidayRedPacketShareGuideEvent(Context context, String params) {
    }

    public static void sendRedPacketEvent(Context context, String params) {
    }

    public static void sendAdStartEvent(Context context, String params) {
    }

    public static void sendAdVideoLingQianEvent(Context context, String params) {
    }

    public static void sendAdVideoHongBaoEvent(Context context, String params) {
    }

    public static void sendAdVideoZhuTiEvent(Context context, String params) {
    }

    public static void sendAdVideoGongPinEvent(Context context, String params) {
    }
}
