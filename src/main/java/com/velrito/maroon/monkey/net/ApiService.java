/*
 * Declares the Retrofit calls the app makes, each returning an Observable. Most paths are URL
 * constants resolved against the base URL set in ApiManager. The two WeChat calls give absolute
 * URLs, and postReporter takes its URL from the caller. With the RxJava2 adapter, a request is
 * sent only when the Observable is subscribed to, so building one without subscribing sends
 * nothing. The calls cover gods and offerings, lanterns, user login, merit ranks, lotteries, skins
 * and ad or activity switches.
 */
package com.velrito.maroon.monkey.net;

import com.velrito.maroon.monkey.bean.body.ReporterBody;
import com.velrito.maroon.monkey.bean.body.UserRegisterBody;
import com.velrito.maroon.monkey.bean.body.VisitorResisterBody;
import com.velrito.maroon.monkey.bean.login.MobileVerifyResp;
import com.velrito.maroon.monkey.bean.login.WXTokenResp;
import com.velrito.maroon.monkey.bean.login.WXUserResp;
import com.velrito.maroon.monkey.bean.response.ALiPayResponse;
import com.velrito.maroon.monkey.bean.response.ActivityEntranceResponse;
import com.velrito.maroon.monkey.bean.response.ActivityTagResponse;
import com.velrito.maroon.monkey.bean.response.AppUserResponse;
import com.velrito.maroon.monkey.bean.response.BaseResponse;
import com.velrito.maroon.monkey.bean.response.CategoryResponse;
import com.velrito.maroon.monkey.bean.response.ChangeDetailResponse;
import com.velrito.maroon.monkey.bean.response.ConfigResponse;
import com.velrito.maroon.monkey.bean.response.GodDetailResponse;
import com.velrito.maroon.monkey.bean.response.GodResponse;
import com.velrito.maroon.monkey.bean.response.HolidayRedPacketResponse;
import com.velrito.maroon.monkey.bean.response.LanternListResponse;
import com.velrito.maroon.monkey.bean.response.LotteryResponse;
import com.velrito.maroon.monkey.bean.response.MarqueeResponse;
import com.velrito.maroon.monkey.bean.response.MeritsDoublingResponse;
import com.velrito.maroon.monkey.bean.response.MeritsRankResponse;
import com.velrito.maroon.monkey.bean.response.MineMeritsResponse;
import com.velrito.maroon.monkey.bean.response.OblationResponse;
import com.velrito.maroon.monkey.bean.response.ReporterResponse;
import com.velrito.maroon.monkey.bean.response.SkinResponse;
import com.velrito.maroon.monkey.bean.response.SwitcherResponse;
import com.velrito.maroon.monkey.bean.response.WXPayResponse;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The prayer hall's server calls. Reads are GET with query parameters, writes are POST forms;
 * a user is always sent as union_id.
 */
public interface ApiService {

    @GET(URL.API_APP_CONFIG)
    Observable<ConfigResponse> loadConfig();

    @GET(URL.API_GOD_LIST)
    Observable<GodResponse> loadGod();

    @GET(URL.API_OBLATION_LIST)
    Observable<OblationResponse> loadOblation();

    @GET(URL.API_MARQUEE_LIST)
    Observable<MarqueeResponse> loadMarquee();

    /**
     * The two getLanternList overloads share one path; this one sends no union_id, and the next
     * one adds it as a query parameter.
     */
    @GET(URL.API_LANTERN_LIST)
    Observable<LanternListResponse> getLanternList();

    @GET(URL.API_LANTERN_LIST)
    Observable<LanternListResponse> getLanternList(@Query("union_id") String unionId);

    /**
     * god_id goes in the query string, for example a god with id 12 is fetched as
     * API_GOD_DETAIL?god_id=12.
     */
    @GET(URL.API_GOD_DETAIL)
    Observable<GodDetailResponse> getGodDetail(@Query("god_id") long godId);

    /**
     * The two ids travel in a form-encoded POST body, not in the query.
     */
    @FormUrlEncoded
    @POST(URL.API_SET_GOD_COME)
    Observable<BaseResponse> setGodCome(@Field("union_id") String unionId, @Field("god_id") long godId);

    /**
     * pay_type 4: served free.
     */
    @FormUrlEncoded
    @POST(URL.API_PAY_OBLATION)
    Observable<BaseResponse> payOblationByBalance(@Field("union_id") String unionId, @Field("offering_id") long oblationId,
                                                  @Field("god_id") long godId, @Field("pay_type") int payType);

    /**
     * All four offering payment methods post to the same path with the same fields; only the reply
     * type Gson parses into differs, so the caller chooses the method that matches the pay_type it
     * sends.
     */
    @FormUrlEncoded
    @POST(URL.API_PAY_OBLATION)
    Observable<BaseResponse> payOblationByBalance(@Field("union_id") String unionId, @Field("offering_id") long oblationId,
                                                  @Field("god_id") long godId, @Field("pay_type") int payType,
                                                  @Field("channel") String channel, @Field("channel_name") String channelName);

    /**
     * The reply is parsed as WXPayResponse whatever pay_type is sent.
     */
    @FormUrlEncoded
    @POST(URL.API_PAY_OBLATION)
    Observable<WXPayResponse> payOblationByWeChat(@Field("union_id") String unionId, @Field("offering_id") long oblationId,
                                                  @Field("god_id") long godId, @Field("pay_type") int payType,
                                                  @Field("channel") String channel, @Field("channel_name") String channelName);

    /**
     * The reply is parsed as ALiPayResponse whatever pay_type is sent.
     */
    @FormUrlEncoded
    @POST(URL.API_PAY_OBLATION)
    Observable<ALiPayResponse> payOblationByALiPay(@Field("union_id") String unionId, @Field("offering_id") long oblationId,
                                                   @Field("god_id") long godId, @Field("pay_type") int payType,
                                                   @Field("channel") String channel, @Field("channel_name") String channelName);

    /**
     * A GET keyed by user and offering; it sends offering_id, the same field name the payment
     * calls use.
     */
    @GET(URL.API_MERITS_DOUBLING)
    Observable<MeritsDoublingResponse> checkMeritsDoubling(@Query("union_id") String unionId, @Query("offering_id") long oblationId);

    /**
     * Unlike the offering payments, pay_type is fixed in the path's query string, 1, 2 and 3 for
     * these three methods, while the other values go in the form body; a WeChat lantern order is
     * sent as API_PAY_LANTERN?pay_type=2 with union_id, lamp_id, order_type, channel and
     * channel_name in the form.
     */
    @FormUrlEncoded
    @POST(URL.API_PAY_LANTERN + "?pay_type=1")
    Observable<BaseResponse> payLanternByBalance(@Field("union_id") String unionId, @Field("lamp_id") int lanternId,
                                                 @Field("order_type") int orderType,
                                                 @Field("channel") String channel, @Field("channel_name") String channelName);

    @FormUrlEncoded
    @POST(URL.API_PAY_LANTERN + "?pay_type=2")
    Observable<WXPayResponse> payLanternByWeChat(@Field("union_id") String unionId, @Field("lamp_id") int lanternId,
                                                 @Field("order_type") int orderType,
                                                 @Field("channel") String channel, @Field("channel_name") String channelName);

    @FormUrlEncoded
    @POST(URL.API_PAY_LANTERN + "?pay_type=3")
    Observable<ALiPayResponse> payLanternByALiPay(@Field("union_id") String unionId, @Field("lamp_id") int lanternId,
                                                  @Field("order_type") int orderType,
                                                  @Field("channel") String channel, @Field("channel_name") String channelName);

    /**
     * A GET keyed by union_id, like the other user reads.
     */
    @GET(URL.API_GET_USER_INFO)
    Observable<AppUserResponse> loadUser(@Query("union_id") String unionId);

    /**
     * Creates the user of user_tag, or keeps the one there is.
     */
    @POST(URL.API_SET_USER_INFO)
    Observable<BaseResponse> register(@Body UserRegisterBody body);

    /**
     * Same endpoint as the other register overload; Retrofit serialises whichever body type is
     * passed through the Gson converter.
     */
    @POST(URL.API_SET_USER_INFO)
    Observable<BaseResponse> register(@Body VisitorResisterBody body);

    /**
     * Multipart parts are RequestBody values, so the caller wraps type and token before calling.
     */
    @Multipart
    @POST(URL.API_ONE_KEY_LOGIN_VERIFY)
    Observable<MobileVerifyResp> oneKeyLoginVerify(@Part("type") RequestBody type, @Part("token") RequestBody token);

    /**
     * The absolute URL replaces the base host for this call; grant_type stays fixed in the path
     * and Retrofit appends code after it.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token?grant_type=authorization_code")
    Observable<WXTokenResp> loadWXToken(@Query("code") String code);

    /**
     * Also an absolute URL, so the request leaves the app-management host; both values go in the
     * query string.
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Observable<WXUserResp> loadWXUser(@Query("access_token") String accessToken, @Query("openid") String openid);

    @FormUrlEncoded
    @POST(URL.API_LOGOFF)
    Observable<BaseResponse> logoff(@Field("union_id") String unionId);

    @POST
    Observable<ReporterResponse> postReporter(@Url String url, @Body ReporterBody body);

    /**
     * The total, week and today ranks share one shape: the same query fields and
     * MeritsRankResponse, differing only in path.
     */
    @GET(URL.API_MERITS_TOTAL_RANK)
    Observable<MeritsRankResponse> loadMeritsTotalRank(@Query("union_id") String unionId, @Query("page") int page);

    @GET(URL.API_MERITS_WEEK_RANK)
    Observable<MeritsRankResponse> loadMeritsWeekRank(@Query("union_id") String unionId, @Query("page") int page);

    @GET(URL.API_MERITS_TODAY_RANK)
    Observable<MeritsRankResponse> loadMeritsTodayRank(@Query("union_id") String unionId, @Query("page") int page);

    /**
     * Lights the viewer's candle for a ranked user, or puts it out when it is lit.
     */
    @FormUrlEncoded
    @POST(URL.API_MERITS_CANDLE_WISH)
    Observable<BaseResponse> setCandleWish(@Field("union_id") String unionId, @Field("user_id") int rankUserId);

    /**
     * Multipart again, so union_id and the bless words are each wrapped as a RequestBody by the
     * caller.
     */
    @Multipart
    @POST(URL.API_MERITS_SET_USER_BLESS_WORDS)
    Observable<BaseResponse> setUserBlessWords(@Part("union_id") RequestBody unionId, @Part("content") RequestBody content);

    /**
     * Paged by the page query parameter, like the rank lists.
     */
    @GET(URL.API_MERITS_MINE_DETAIL)
    Observable<MineMeritsResponse> loadMineMerits(@Query("union_id") String unionId, @Query("page") int page);

    /**
     * detailType selects which change list is returned; it is sent as type beside the page number.
     */
    @GET(URL.API_USER_CHANGE_DETAIL)
    Observable<ChangeDetailResponse> loadChangeDetail(@Query("union_id") String unionId, @Query("type") int detailType,
                                                      @Query("page") int page);

    /**
     * A form POST with only union_id.
     */
    @FormUrlEncoded
    @POST(URL.API_USER_LOTTERY)
    Observable<LotteryResponse> startLottery(@Field("union_id") String unionId);

    /**
     * This GET sends no user; the matching openHolidayRedPacket below posts union_id.
     */
    @GET(URL.API_CONFIG_HOLIDAY_LOTTERY)
    Observable<HolidayRedPacketResponse> getHolidayRedPacket();

    @FormUrlEncoded
    @POST(URL.API_USER_HOLIDAY_LOTTERY)
    Observable<BaseResponse> openHolidayRedPacket(@Field("union_id") String unionId);

    @GET(URL.API_TYPE_LIST)
    Observable<CategoryResponse> loadCategory();

    /**
     * type_id is the category whose skins are listed.
     */
    @GET(URL.API_THEME_LIST)
    Observable<SkinResponse> loadSkin(@Query("type_id") int categoryId);

    /**
     * Counts one use of a skin.
     */
    @FormUrlEncoded
    @POST("api/set_theme_count")
    Observable<BaseResponse> countSkin(@Field("oaid") String oaid, @Field("theme_id") int skinId);

    /**
     * This call and getActivityTag send oaid instead of union_id.
     */
    @GET(URL.API_MARKET_AD_SWITCHER)
    Observable<SwitcherResponse> getMarketAdSwitcher(@Query("oaid") String oaid);

    @GET(URL.API_ACTIVITY_ENTRANCE)
    Observable<ActivityEntranceResponse> getActivityEntrance();

    /**
     * Even though its name starts with get, this is a form POST sending oaid.
     */
    @FormUrlEncoded
    @POST(URL.API_ACTIVITY_TAG)
    Observable<ActivityTagResponse> getActivityTag(@Field("oaid") String oaid);
}
