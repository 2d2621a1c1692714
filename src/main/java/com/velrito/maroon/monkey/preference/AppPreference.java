/*
 * Keeps app settings, login state, device identifiers and cache timestamps in one MMKV store
 * behind a lazily created singleton. The first construction copies whatever sits in the
 * SharedPreferences file of the same name into the store and then empties that file, so older
 * installs keep their values. Most members are getter and setter pairs over one key, and each
 * getter supplies a default when the key is absent. Login data for QQ, WX and mobile sign-in live
 * in separate key groups. getLoginUser and getLoginUserId choose among them in the fixed order QQ,
 * WX, mobile, and reading the QQ user clears its keys once the stored expiry has passed. getOaid
 * and getVisitorUID create and save a value the first time they find none.
 */
package com.velrito.maroon.monkey.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.velrito.maroon.monkey.MyApplication;
import com.velrito.maroon.monkey.bean.login.BaseUser;
import com.velrito.maroon.monkey.bean.login.QQUser;
import com.velrito.maroon.monkey.utils.EncryptUtils;
import com.velrito.maroon.monkey.utils.MyTimeUtils;
import com.tencent.mmkv.MMKV;

import java.util.UUID;

public class AppPreference {
    /**
     * Created on the first getInstance call and reused after that, so the import-and-clear
     * migration in the constructor runs once per process.
     */
    private static AppPreference mInstance;
    /**
     * The single MMKV instance behind every getter and setter. Its ID is SP_NAME, which is the
     * same name as the old SharedPreferences file.
     */
    private MMKV mPref;

    //弃用，改用mmkv
    private static final String SP_NAME = "pref_data";

    private static final String KEY_CHANNEL = "key_channel";
    private static final String KEY_CHANNEL_NAME = "key_channel_name";
    private static final String KEY_IMEI1 = "key_imei1";
    private static final String KEY_IMEI2 = "key_imei2";
    private static final String KEY_FLAG_GUIDE_STEP_SKIP = "key_flag_guide_step_skip";      //跳过指南
    private static final String KEY_FLAG_GUIDE_STEP_1 = "key_flag_guide_step_1";
    private static final String KEY_FLAG_GUIDE_STEP_2 = "key_flag_guide_step_2";
    private static final String KEY_FLAG_GUIDE_STEP_3 = "key_flag_guide_step_3";
    private static final String KEY_FLAG_GUIDE_STEP_4 = "key_flag_guide_step_4";
    private static final String KEY_FLAG_GUIDE_STEP_5 = "key_flag_guide_step_5";
    private static final String KEY_REPORTER_ACTIVATION_TIME = "key_reporter_activation_time";
    private static final String KEY_REPORTER_REGISTER_SAVED = "key_reporter_register_saved";
    private static final String KEY_REPORTER_NEXT_DAY_ACTIVE_SAVED = "key_reporter_next_day_active_saved";
    private static final String KEY_RED_PACKET_POPUP_ALREADY = "key_red_packet_popup_already";
    private static final String KEY_MARKET_UPDATE_TIME = "key_market_update_time";
    private static final String KEY_GOD_UPDATE_TIME = "key_god_update_time";
    private static final String KEY_GOD_AUDIO_SWITCH = "key_god_audio_switch";
    private static final String KEY_GOD_LIST_SLIDED = "key_god_list_slided";
    private static final String KEY_OBLATION_UPDATE_TIME = "key_oblation_update_time";
    private static final String KEY_LOGIN_ENTRANCE = "key_login_entrance";

    private static final String KEY_VIDEO_AD_SKIP_APP_VERSION_CODE = "key_video_ad_skip_app_version_code";
    //微信登录
    private static final String KEY_WX_USER_UNION_ID = "key_wx_user_union_id";              //微信登录：用户唯一标识
    private static final String KEY_WX_USER_NICKNAME = "key_wx_user_nickname";              //微信登录：用户昵称
    private static final String KEY_WX_USER_AVATAR_URL = "key_wx_user_avatar_url";          //微信登录：用户头像
    //QQ登录
    private static final String KEY_QQ_USER_ACCESS_TOKEN = "key_qq_user_access_token";      //QQ登录：AccessToken
    private static final String KEY_QQ_USER_EXPIRES_IN = "key_qq_user_expires_in";          //QQ登录：过期时间 in seconds
    private static final String KEY_QQ_USER_EXPIRES_TIME = "key_qq_user_expires_time";      //QQ登录：过期时间 in time
    private static final String KEY_QQ_USER_UNION_ID = "key_qq_user_union_id";              //QQ登录：用户唯一标识
    private static final String KEY_QQ_USER_NICKNAME = "key_qq_user_nickname";              //QQ登录：用户昵称
    private static final String KEY_QQ_USER_AVATAR_URL = "key_qq_user_avatar_url";          //QQ登录：用户头像
    //手机登录
    private static final String KEY_MOBILE_USER_ID = "key_mobile_user_id";                  //手机登录：用户ID
    private static final String KEY_MOBILE_USER_NICKNAME = "key_mobile_user_nickname";      //手机登录：用户昵称
    //游客登录
    private static final String KEY_VISITOR_UID = "key_visitor_uid";                        //游客登录：uid（随机生成）


    private static final String KEY_FLAG_AGREEMENT_CLICKED = "key_flag_agreement_clicked";
    private static final String KEY_FLAG_FIRST_CHANGE_SKIN = "key_flag_first_change_skin";
    private static final String KEY_SKIN_EXPIRE_TIME = "key_skin_expire_time";              //皮肤库数据过期
    private static final String KEY_ONLINE_DEFAULT_SKIN = "key_online_default_skin";
    private static final String KEY_UPDATE_ALERT_TIME = "key_update_alert_time";            //应用更新弹框
    /**
     * This is a prefix, not a full key. The category number is appended, so category 3 is stored
     * under "key_skin_update_time_3".
     */
    private static final String KEY_SKIN_UPDATE_TIME = "key_skin_update_time_";             //皮肤更新时间
    private static final String KEY_HOLIDAY_RED_PACKET_CLOSE_DAY_TIME = "key_holiday_red_packet_close_day_time";
    /**
     * The stored text is the value of MyTimeUtils.getToday(), a colon, then the count. Reads
     * compare the first part with today, so the count starts again at zero on a new day.
     */
    private static final String KEY_TODAY_MERITS_DOUBLING_CLOSE_COUNT = "key_today_merits_doubling_close_count";                //格式：日期:当天关闭次数
    private static final String KEY_OAID_RAW = "key_oaid_raw";
    private static final String KEY_OAID = "key_oaid";
    private static final String KEY_CATEGORY_CACHE = "key_category_cache";
    private static final String KEY_CATEGORY_CACHE_TIME = "key_category_cache_time";

    /**
     * Opening the MMKV store by ID needs MMKV to have been initialized already, which the MMKV
     * library requires before any instance is opened.
     */
    private AppPreference(Context context) {
        mPref = MMKV.mmkvWithID(SP_NAME);

        //接入mmkv之前，之前保存在sp中的数据导入mmkv中，之后删除sp中的数据
        SharedPreferences prefs = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // The import has to run before the clear below, or the old values would be lost. On later
        // launches the file is already empty, so nothing is imported.
        mPref.importFromSharedPreferences(prefs);
        // commit() writes synchronously, so the old file is empty before the constructor returns.
        // Keys cleared here no longer exist anywhere except in MMKV.
        prefs.edit().clear().commit();
    }

    /**
     * Depends on MyApplication.getInstance().getApp() returning a usable Context the first time it
     * is called. Later calls return the same object.
     */
    public static AppPreference getInstance() {
        if (mInstance == null) {
            mInstance = new AppPreference(MyApplication.getInstance().getApp());
        }
        return mInstance;
    }

    public String getRawOaid(){
        return mPref.getString(KEY_OAID_RAW, "");
    }

    public void setRawOaid(String oaid_raw){
        mPref.edit()
                .putString(KEY_OAID_RAW, oaid_raw)
                .apply();
    }

    /**
     * Never returns empty. When no OAID is stored, it generates one with EncryptUtils.getUUID()
     * and saves it, so every later call returns that same value until setOaid replaces it.
     */
    public String getOaid(){
        String paramOaid = mPref.getString(KEY_OAID, "");
        if (TextUtils.isEmpty(paramOaid)){
            paramOaid = EncryptUtils.getUUID();
            setOaid(paramOaid);
        }
        return paramOaid;
    }

    public void setOaid(String oaid){
        mPref.edit()
                .putString(KEY_OAID, oaid)
                .apply();
    }

    public String getCategoryCache() {
        return mPref.getString(KEY_CATEGORY_CACHE, "");
    }

    /**
     * The value and the current time are written in one edit, so getCategoryCacheTime always
     * matches the last cache write. It returns 0 if nothing was ever cached.
     */
    public void setCategoryCache(String value) {
        mPref.edit()
                .putString(KEY_CATEGORY_CACHE, value)
                .putLong(KEY_CATEGORY_CACHE_TIME, System.currentTimeMillis())
                .apply();
    }

    public long getCategoryCacheTime() {
        return mPref.getLong(KEY_CATEGORY_CACHE_TIME, 0);
    }

    /**
     * The default is true, so a fresh install reports a first skin change until
     * setFlagFirstChangeSkin(false) is stored.
     */
    public boolean isFirstChangeSkin() {
        return mPref.getBoolean(KEY_FLAG_FIRST_CHANGE_SKIN, true);
    }

    public void setFlagFirstChangeSkin(boolean clicked) {
        mPref.edit()
                .putBoolean(KEY_FLAG_FIRST_CHANGE_SKIN, clicked)
                .apply();
    }

    public boolean isAgreementClicked() {
        return mPref.getBoolean(KEY_FLAG_AGREEMENT_CLICKED, false);
    }

    public void setFlagAgreementClicked(boolean clicked) {
        mPref.edit()
                .putBoolean(KEY_FLAG_AGREEMENT_CLICKED, clicked)
                .apply();
    }

    public long getSkinExpireTime() {
        return mPref.getLong(KEY_SKIN_EXPIRE_TIME, 0);
    }

    /**
     * Stores an absolute time, not a duration: now plus 86,400,000 ms, which is 24 hours. A caller
     * compares getSkinExpireTime() with the current time, and 0 means no expiry has been set.
     */
    public void setSkinExpireTime24Hours() {
        mPref.edit()
                .putLong(KEY_SKIN_EXPIRE_TIME, System.currentTimeMillis() + 86400000)
                .apply();
    }

    public String getOnlineDefaultSkin() {
        return mPref.getString(KEY_ONLINE_DEFAULT_SKIN, "");
    }

    public void setOnlineDefaultSkin(String skinList) {
        mPref.edit().putString(KEY_ONLINE_DEFAULT_SKIN, skinList).apply();
    }

    public long getUpdateAlertTime() {
        return mPref.getLong(KEY_UPDATE_ALERT_TIME, 0);
    }

    public void setUpdateAlertTime(long alertTime) {
        mPref.edit()
                .putLong(KEY_UPDATE_ALERT_TIME, alertTime)
                .apply();
    }

    /**
     * Reads the same per-category keys that setSkinUpdateTime writes, although the parameter here
     * is named skin. An unknown number returns "".
     */
    public String getSkinUpdateTime(int skin) {
        return mPref.getString(KEY_SKIN_UPDATE_TIME + skin, "");
    }

    public void setSkinUpdateTime(int category, String updateTime) {
        mPref.edit()
                .putString(KEY_SKIN_UPDATE_TIME + category, updateTime)
                .apply();
    }

    public long getHolidayRedPacketCloseDayTime(){
        return  mPref.getLong(KEY_HOLIDAY_RED_PACKET_CLOSE_DAY_TIME,0);
    }

    public void setHolidayRedPacketCloseDayTime(long time){
        mPref.edit()
                .putLong(KEY_HOLIDAY_RED_PACKET_CLOSE_DAY_TIME,time)
                .apply();
    }


    /**
     * Example: if getToday() gives D and the stored text is "D:3", the result is 3. A stored "E:5"
     * from another day gives 0. With no stored value, the default "D:0" gives 0.
     */
    public int getTodayMeritsDoublingCloseCount(){
        String value = mPref.getString(KEY_TODAY_MERITS_DOUBLING_CLOSE_COUNT,  MyTimeUtils.getToday()+":"+0);
        if(!TextUtils.isEmpty(value)){
            String[] pare = value.split(":");
            if(pare.length == 2){
                // The day is compared as text, so the stored prefix must be written with the same
                // getToday() formatting.
                if(pare[0].equals(String.valueOf(MyTimeUtils.getToday()))){
                    return Integer.parseInt(pare[1]);
                }else {
                    return 0;
                }
            }
            // Text without exactly one colon, for example "D" or "D:1:2", counts as zero rather
            // than being parsed.
            return 0;
        }else {
            return 0;
        }
    }

    /**
     * Read-increment-write that always stamps today. For example, a stored "E:5" from an earlier
     * day becomes "D:1", and "D:1" becomes "D:2".
     */
    public void addTodayMeritsDoublingCloseCount(){
        int count = getTodayMeritsDoublingCloseCount();
        count++;
        mPref.edit()
                .putString(KEY_TODAY_MERITS_DOUBLING_CLOSE_COUNT,MyTimeUtils.getToday()+":"+count)
                .apply();
    }


    /**
     * Both channel getters fall back to "other" when nothing has been stored.
     */
    public String getChannel() {
        return mPref.getString(KEY_CHANNEL, "other");
    }

    public void setChannel(String channel) {
        mPref.edit()
                .putString(KEY_CHANNEL, channel)
                .apply();
    }

    public String getChannelName() {
        return mPref.getString(KEY_CHANNEL_NAME, "other");
    }

    public void setChannelName(String channel) {
        mPref.edit()
                .putString(KEY_CHANNEL_NAME, channel)
                .apply();
    }

    public String getImei1() {
        return mPref.getString(KEY_IMEI1, "");
    }

    public void setImei1(String imei1) {
        mPref.edit()
                .putString(KEY_IMEI1, imei1)
                .apply();
    }

    public String getImei2() {
        return mPref.getString(KEY_IMEI2, "");
    }

    public void setImei2(String imei2) {
        mPref.edit()
                .putString(KEY_IMEI2, imei2)
                .apply();
    }

    public boolean isGuideStepSkipped() {
        return mPref.getBoolean(KEY_FLAG_GUIDE_STEP_SKIP, false);
    }

    public void setGuideStepSkipped(boolean skipped) {
        mPref.edit()
                .putBoolean(KEY_FLAG_GUIDE_STEP_SKIP, skipped)
                .apply();
    }

    public boolean isGuideStep1Clicked() {
        return mPref.getBoolean(KEY_FLAG_GUIDE_STEP_1, false);
    }

    public void setGuideStep1Clicked(boolean clicked) {
        mPref.edit()
                .putBoolean(KEY_FLAG_GUIDE_STEP_1, clicked)
                .apply();
    }

    public boolean isGuideStep2Clicked() {
        return mPref.getBoolean(KEY_FLAG_GUIDE_STEP_2, false);
    }

    public void setGuideStep2Clicked(boolean clicked) {
        mPref.edit()
                    .putBoolean(KEY_FLAG_GUIDE_STEP_2, clicked)
                    .apply();
    }

    public boolean isGuideStep3Clicked() {
        return mPref.getBoolean(KEY_FLAG_GUIDE_STEP_3, false);
    }

    public void setGuideStep3Clicked(boolean clicked) {
        mPref.edit()
                .putBoolean(KEY_FLAG_GUIDE_STEP_3, clicked)
                .apply();
    }

    public boolean isGuideStep4Clicked() {
        return mPref.getBoolean(KEY_FLAG_GUIDE_STEP_4, false);
    }

    public void setGuideStep4Clicked(boolean clicked) {
        mPref.edit()
                .putBoolean(KEY_FLAG_GUIDE_STEP_4, clicked)
                .apply();
    }

    public boolean isGuideStep5Clicked() {
        return mPref.getBoolean(KEY_FLAG_GUIDE_STEP_5, false);
    }

    public void setGuideStep5Clicked(boolean clicked) {
        mPref.edit()
                .putBoolean(KEY_FLAG_GUIDE_STEP_5, clicked)
                .apply();
    }

    //核心指标上报
    public long getReporterActivationTime() {
        // Returns 0 until setReporterActivationTime has been called, so 0 means no activation time
        // is recorded.
        return mPref.getLong(KEY_REPORTER_ACTIVATION_TIME, 0);
    }

    public void setReporterActivationTime(long time) {
        mPref.edit()
                .putLong(KEY_REPORTER_ACTIVATION_TIME, time)
                .apply();
    }

    public boolean getReporterRegisterSaved() {
        return mPref.getBoolean(KEY_REPORTER_REGISTER_SAVED, false);
    }

    public void setReporterRegisterSaved(boolean saved) {
        mPref.edit()
                .putBoolean(KEY_REPORTER_REGISTER_SAVED, saved)
                .apply();
    }

    public boolean getReporterNextDayActiveSaved() {
        return mPref.getBoolean(KEY_REPORTER_NEXT_DAY_ACTIVE_SAVED, false);
    }

    public void setReporterNextDayActiveSaved(boolean saved) {
        mPref.edit()
                .putBoolean(KEY_REPORTER_NEXT_DAY_ACTIVE_SAVED, saved)
                .apply();
    }

    public boolean isRedPacketPopupAlready() {
        return mPref.getBoolean(KEY_RED_PACKET_POPUP_ALREADY, false);
    }

    public void setRedPacketPopupAlready(boolean alreadyShow) {
        mPref.edit()
                .putBoolean(KEY_RED_PACKET_POPUP_ALREADY, alreadyShow)
                .apply();
    }

    /**
     * The stored time defaults to 0, so any positive server time reports that an update is needed
     * on first run. Equal times report that none is needed. The caller must call
     * setMarketUpdateTime after syncing, or this keeps returning true. The God and oblation checks
     * below work the same way.
     */
    public boolean isMarketUpdateRequired(long serverUpdateTime) {
        long localUpdateTime = mPref.getLong(KEY_MARKET_UPDATE_TIME, 0);
        return localUpdateTime < serverUpdateTime;
    }

    public void setMarketUpdateTime(long updateTime) {
        mPref.edit()
                .putLong(KEY_MARKET_UPDATE_TIME, updateTime)
                .apply();
    }

    public boolean isGodUpdateRequired(long serverUpdateTime) {
        long localUpdateTime = mPref.getLong(KEY_GOD_UPDATE_TIME, 0);
        return localUpdateTime < serverUpdateTime;
    }

    public void setGodUpdateTime(long updateTime) {
        mPref.edit()
                .putLong(KEY_GOD_UPDATE_TIME, updateTime)
                .apply();
    }

    public boolean isOblationUpdateRequired(long serverUpdateTime) {
        long localUpdateTime = mPref.getLong(KEY_OBLATION_UPDATE_TIME, 0);
        return localUpdateTime < serverUpdateTime;
    }

    public void setOblationUpdateTime(long updateTime) {
        mPref.edit()
                .putLong(KEY_OBLATION_UPDATE_TIME, updateTime)
                .apply();
    }

    /**
     * Defaults to true, so audio is on until setGodAudioSwitch(false) is stored.
     */
    public boolean isGodAudioSwitchOn() {
        return mPref.getBoolean(KEY_GOD_AUDIO_SWITCH, true);
    }

    public void setGodAudioSwitch(boolean on) {
        mPref.edit()
                .putBoolean(KEY_GOD_AUDIO_SWITCH, on)
                .apply();
    }

    public boolean isGodListSlided() {
        return mPref.getBoolean(KEY_GOD_LIST_SLIDED, false);
    }

    public void setGodListSlided(boolean slided) {
        mPref.edit()
                .putBoolean(KEY_GOD_LIST_SLIDED, slided)
                .apply();
    }

    public void setLoginEntrance(int entrance) {
        mPref.edit().putInt(KEY_LOGIN_ENTRANCE, entrance).apply();
    }

    public int getLoginEntrance() {
        return mPref.getInt(KEY_LOGIN_ENTRANCE, 0);
    }

    public void setVideoAdSkipAppVersionCode(String appVersionCode) {
        mPref.edit()
                .putString(KEY_VIDEO_AD_SKIP_APP_VERSION_CODE, appVersionCode)
                .apply();
    }

    /**
     * The stored text is parsed as an integer and compared with a fixed constant. For example, a
     * stored "100" gives true.
     */
    public boolean isVideoAdSkipOn() {
        int switchVersionCode;
        try {
            switchVersionCode = Integer.parseInt(
                    mPref.getString(KEY_VIDEO_AD_SKIP_APP_VERSION_CODE, "none")
            );
        } catch (Exception e) {
            // A missing value (default "none"), null or non-numeric text ends up here. MAX_VALUE
            // makes the comparison below false, so skipping stays off.
            switchVersionCode = Integer.MAX_VALUE;
        }
        // True only when the stored number is at most 202109240. A larger stored number gives
        // false.
        return 202109240L >= switchVersionCode;
    }

    /**
     * expiresIn must be decimal text in seconds. Otherwise Long.parseLong throws before anything
     * is written.
     */
    public void setQQLoginInfo(String accessToken, String expiresIn) {
        // Turns the relative lifetime into an absolute time in ms. For example, "7200" stores now
        // + 7,200,000, and getQQUser later compares that with the clock.
        long expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
        mPref.edit()
                .putString(KEY_QQ_USER_ACCESS_TOKEN, accessToken)
                .putString(KEY_QQ_USER_EXPIRES_IN, expiresIn)
                .putLong(KEY_QQ_USER_EXPIRES_TIME, expiresTime)
                .apply();
    }

    public void setQQUserInfo(String nickname, String avatarUrl) {
        mPref.edit()
                .putString(KEY_QQ_USER_NICKNAME, nickname)
                .putString(KEY_QQ_USER_AVATAR_URL, avatarUrl)
                .apply();
    }

    public void setQQUnionID(String unionID) {
        mPref.edit()
                .putString(KEY_QQ_USER_UNION_ID, unionID)
                .apply();
    }

    /**
     * Returns null when no union ID is stored. A QQ user with an empty token or nickname is still
     * returned as long as the union ID is set and unexpired.
     */
    private QQUser getQQUser() {
        String accessToken = mPref.getString(KEY_QQ_USER_ACCESS_TOKEN, "");
        String expiresIn = mPref.getString(KEY_QQ_USER_EXPIRES_IN, "0");
        long expiresTime = mPref.getLong(KEY_QQ_USER_EXPIRES_TIME, 0);
        String unionID = mPref.getString(KEY_QQ_USER_UNION_ID, "");
        String nickname = mPref.getString(KEY_QQ_USER_NICKNAME, "");
        String avatarUrl = mPref.getString(KEY_QQ_USER_AVATAR_URL, "");
        if (!TextUtils.isEmpty(unionID)) {
            // Expiry equal to now already counts as expired, and the default of 0 always does.
            if (expiresTime > System.currentTimeMillis()) {
                return new QQUser(accessToken, expiresIn, expiresTime, unionID, nickname, avatarUrl);
            } else {
                // Reading an expired login has a side effect: all six QQ keys are reset. Callers
                // such as getLoginUser and hasUserLogin can therefore clear data just by checking.
                clearQQLoginInfo();
            }
        }
        return null;
    }

    /**
     * Writes the same empty and "0" values that the QQ getters use as defaults rather than
     * removing keys, so the fields read back exactly as they do on a fresh install.
     */
    public void clearQQLoginInfo() {
        mPref.edit()
                .putString(KEY_QQ_USER_ACCESS_TOKEN, "")
                .putString(KEY_QQ_USER_EXPIRES_IN, "0")
                .putLong(KEY_QQ_USER_EXPIRES_TIME, 0)
                .putString(KEY_QQ_USER_UNION_ID, "")
                .putString(KEY_QQ_USER_NICKNAME, "")
                .putString(KEY_QQ_USER_AVATAR_URL, "")
                .apply();
    }

    public void setWXUser(String unionID, String nickname, String avatarUrl) {
        mPref.edit()
                .putString(KEY_WX_USER_UNION_ID, unionID)
                .putString(KEY_WX_USER_NICKNAME, nickname)
                .putString(KEY_WX_USER_AVATAR_URL, avatarUrl)
                .apply();
    }

    private BaseUser getWXUser() {
        String unionID = mPref.getString(KEY_WX_USER_UNION_ID, "");
        String nickname = mPref.getString(KEY_WX_USER_NICKNAME, "");
        String avatarUrl = mPref.getString(KEY_WX_USER_AVATAR_URL, "");

        if (!TextUtils.isEmpty(unionID)) {
            return new BaseUser(unionID, nickname, avatarUrl);
        }
        return null;
    }

    /**
     * The nickname is passed through EncryptUtils.encryptPhoneNo before it is saved. getMobileUser
     * therefore returns that transformed text, not the argument given here.
     */
    public void setMobileUser(String userId, String nickname) {
        mPref.edit()
                .putString(KEY_MOBILE_USER_ID, userId)
                .putString(KEY_MOBILE_USER_NICKNAME, EncryptUtils.encryptPhoneNo(nickname))
                .apply();
    }

    /**
     * Mobile users are stored without an avatar, so the BaseUser gets "" for it. Only the user ID
     * decides whether a user exists.
     */
    private BaseUser getMobileUser() {
        String userId = mPref.getString(KEY_MOBILE_USER_ID, "");
        String nickname = mPref.getString(KEY_MOBILE_USER_NICKNAME, "");

        if (!TextUtils.isEmpty(userId)) {
            return new BaseUser(userId, nickname, "");
        }
        return null;
    }

    /**
     * Both null and "" count as absent. A random UUID is then generated and saved once, and
     * clearLoginInfo leaves it in place, so it survives logout.
     */
    public String getVisitorUID(){
        String visitorUID = mPref.getString(KEY_VISITOR_UID, null);
        if(TextUtils.isEmpty(visitorUID)){
            visitorUID = UUID.randomUUID().toString();
            mPref.edit().putString(KEY_VISITOR_UID, visitorUID).apply();
        }
        return visitorUID;
    }

    /**
     * Resets the QQ, WX and mobile groups in one edit. Visitor UID, OAID and the other settings
     * stay untouched.
     */
    public void clearLoginInfo() {
        mPref.edit()
                .putString(KEY_QQ_USER_ACCESS_TOKEN, "")
                .putString(KEY_QQ_USER_EXPIRES_IN, "0")
                .putLong(KEY_QQ_USER_EXPIRES_TIME, 0)
                .putString(KEY_QQ_USER_UNION_ID, "")
                .putString(KEY_QQ_USER_NICKNAME, "")
                .putString(KEY_QQ_USER_AVATAR_URL, "")
                .putString(KEY_WX_USER_UNION_ID, "")
                .putString(KEY_WX_USER_NICKNAME, "")
                .putString(KEY_WX_USER_AVATAR_URL, "")
                .putString(KEY_MOBILE_USER_ID, "")
                .putString(KEY_MOBILE_USER_NICKNAME, "")
                .apply();
    }

    public void clearWXLoginInfo() {
        mPref.edit()
                .putString(KEY_WX_USER_UNION_ID, "")
                .putString(KEY_WX_USER_NICKNAME, "")
                .putString(KEY_WX_USER_AVATAR_URL, "")
                .apply();
    }

    /**
     * All three readers run every time, so an expired QQ login is cleared even when a WX or mobile
     * user exists. The result is null only if none of the three groups holds an ID.
     */
    public BaseUser getLoginUser() {
        QQUser qqUser = getQQUser();
        BaseUser wxUser = getWXUser();
        BaseUser mobileUser = getMobileUser();
        // Precedence is QQ, then WX, then mobile. With both a valid QQ and a WX login stored, the
        // QQ user wins.
        return qqUser != null ? qqUser : wxUser != null ? wxUser : mobileUser;
    }

    /**
     * Reads the raw IDs without the expiry check, so an expired QQ union ID is still returned
     * until getQQUser clears it. With no login at all the result is "" rather than null.
     */
    public String getLoginUserId() {
        String qqID = mPref.getString(KEY_QQ_USER_UNION_ID, "");
        String wxID = mPref.getString(KEY_WX_USER_UNION_ID, "");
        String mobileID = mPref.getString(KEY_MOBILE_USER_ID, "");
        return !TextUtils.isEmpty(qqID) ? qqID : !TextUtils.isEmpty(wxID) ? wxID : mobileID;
    }

    /**
     * Goes through getLoginUser, so it shares the QQ expiry check and its clearing side effect.
     */
    public boolean hasUserLogin() {
        return getLoginUser() != null;
    }
}
