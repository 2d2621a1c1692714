package com.velrito.maroon.monkey.net;

/**
 * Address constants for the network layer: full URLs, base URLs, and relative API paths that are
 * resolved against a base URL. BaseUrlInterceptor chooses among the banner, book and video_ring
 * bases by header value and copies only their scheme, host and port onto a request.
 */
public interface URL {
    /**
     * This is a complete endpoint rather than a base, because the appkey query parameter is
     * already part of it.
     */
    String BASE_URL_UPDATE = "http://console.example/api/project_get?appkey=YOUR_APP_KEY";
    String BASE_URL_APP_MANAGE = "http://console.example/";

    /**
     * These three hold the same value, so every flag currently routes to one host. Any path in
     * them is ignored by the interceptor.
     */
    String BASE_URL_BANNER = "https://www.baidu.com/";
    String BASE_URL_BOOK = "https://www.baidu.com/";
    String BASE_URL_VIDEO_RING = "https://www.baidu.com/";
    /**
     * API paths have no leading slash, so they resolve beneath a base URL's path. For example, a
     * base ending in /v1/ combined with api/get_god_list gives /v1/api/get_god_list.
     */
    String API_GOD_LIST = "api/get_god_list";
    String API_SET_GOD_GO = "api/set_god_go";
    String API_APP_CONFIG = "api/get_app_config";
    String API_OBLATION_LIST = "api/get_offering_list";
    String API_PAY_OBLATION = "api/set_offering_pay";
    String API_GOD_DETAIL = "api/get_god_detail";
    String API_SET_GOD_COME = "api/set_god_come";
    String API_TYPE_LIST = "api/get_type_list";
    String API_THEME_LIST = "api/get_theme_list";
    String API_LANTERN_LIST = "api/get_wishing_lamp_list";
    String API_MERITS_DOUBLING = "api/get_min_offering_reward";
    String API_PAY_LANTERN = "api/set_wishing_lamp_pay";
    String API_MARQUEE_LIST = "api/get_virtual_announcement_list";
    String API_ONE_KEY_LOGIN_VERIFY = "api/umeng_onekey_login";
    String API_MERITS_MINE_DETAIL = "api/get_user_merits_list";
    String API_MERITS_CANDLE_WISH = "api/set_user_candle";
    String API_MERITS_SET_USER_BLESS_WORDS = "api/set_user_blessing_words";
    String API_MERITS_TODAY_RANK = "api/get_user_day_merits_ranking";
    String API_MERITS_WEEK_RANK = "api/get_user_week_merits_ranking";
    String API_MERITS_TOTAL_RANK = "api/get_user_merits_ranking";
    String API_MARKET_AD_SWITCHER = "api/get_is_show_advertisement";
    String API_GET_USER_GOD = "api/get_user_god";
    String API_GET_USER_GOD_List = "api/get_user_god_list";
    String API_GET_USER_INFO = "api/get_user_info";
    String API_SET_USER_INFO = "api/set_user_info";
    String API_LOGOFF = "api/set_user_logoff";
    String API_ACTIVITY_TAG = "api/set_active_share";
    String API_ACTIVITY_ENTRANCE = "api/get_active_enter";
    String API_CONFIG_HOLIDAY_LOTTERY = "api/get_holiday_lottery";
    String API_USER_HOLIDAY_LOTTERY = "api/set_user_holiday_lottery";
    String API_USER_LOTTERY = "api/get_user_lottery";
    String API_USER_CHANGE_DETAIL = "api/get_user_money_detail";
    String API_USER_PRIZE = "api/set_user_prize";

    /**
     * A full address with its own port 3000 and path, not a base that API paths are appended to.
     */
    String BASE_URL_REPORTER = "https://stats.example:3000/popular/reporter";
}
