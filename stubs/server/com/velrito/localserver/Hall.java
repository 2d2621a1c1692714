// Local replacement for the prayer hall's backend (which can't be had): accounts, payments, merits, lanterns, market.
package com.velrito.localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * The prayer hall's server state and rules. Replies are {errcode, message, data}: errcode 0
 * success, 1 bad request, 2 unknown user, 3 balance too low, 4 not allowed, 5 already done
 * (once only). Money is kept in cents; lists page by 20; a user is named by union_id.
 * WeChat and Alipay orders stay unpaid: only a test's own call ({@link #payOrders}) pays them.
 */
public class Hall {

    private static final int PAGE = 20;
    private static final long DAY = 86_400_000L;
    /** Free offerings of one kind a day: the first, then its 3x and its 10x doubling. */
    private static final int[] FREE_TIMES = {1, 3, 10};

    private final JSONObject catalogue;
    private final String base;
    private final ZoneId zone = ZoneId.systemDefault();
    private final Random random = new Random();

    private final Map<Long, JSONObject> gods = new LinkedHashMap<>();
    private final Map<Long, JSONObject> offerings = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> lanterns = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> lanternOrders = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> skins = new LinkedHashMap<>();

    private final Map<Long, Integer> godCount = new HashMap<>();
    private final Map<Integer, Integer> lanternCount = new HashMap<>();
    private final Map<Integer, Integer> skinCount = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> wechatTokens = new HashMap<>();
    private final Map<String, String> inviteTags = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final LinkedList<JSONObject> recentOfferings = new LinkedList<>();
    private int nextUserId = 1;
    private int nextLineId = 1000;
    private long holidayStart;
    private long holidayEnd;

    static class User {
        final int id;
        final String unionId;
        String nickname = "";
        String avatar = "";
        long cents;
        String blessingWords = "";
        String blessingDay = "";
        int lampId;
        long lampEnd;
        final List<Merit> merits = new ArrayList<>();
        final List<Money> money = new ArrayList<>();
        /** Users this user lit a candle for. */
        final Set<Integer> candles = new HashSet<>();
        final Set<Long> gods = new LinkedHashSet<>();
        /** god id -> offering type -> {offering id, expire time}. */
        final Map<Long, Map<Integer, long[]>> altar = new HashMap<>();
        /** Per-day counters: "free:<day>:<offering>", "lottery:<day>". */
        final Map<String, Integer> daily = new HashMap<>();
        final Set<Long> holidaysOpened = new HashSet<>();

        User(int id, String unionId) {
            this.id = id;
            this.unionId = unionId;
        }
    }

    static class Merit {
        final String name;
        final long time;
        final int merits;

        Merit(String name, long time, int merits) {
            this.name = name;
            this.time = time;
            this.merits = merits;
        }
    }

    static class Money {
        final String from;
        final long time;
        final int type;
        final long cents;

        Money(String from, long time, int type, long cents) {
            this.from = from;
            this.time = time;
            this.type = type;
            this.cents = cents;
        }
    }

    /** An order waiting for WeChat or Alipay: an offering (godId set) or a lamp (orderType set). */
    static class Order {
        String no;
        String unionId;
        long itemId;
        long godId;
        int orderType;
        boolean paid;
    }

    Hall(JSONObject catalogue, String base) {
        this.catalogue = catalogue;
        this.base = base + "/";
        for (Object o : catalogue.getJSONArray("gods")) {
            JSONObject g = (JSONObject) o;
            gods.put(g.getLong("id"), g);
        }
        for (Object o : catalogue.getJSONArray("offerings")) {
            JSONObject g = (JSONObject) o;
            offerings.put(g.getLong("id"), g);
        }
        for (Object o : catalogue.getJSONArray("lanterns")) {
            JSONObject g = (JSONObject) o;
            lanterns.put(g.getInteger("id"), g);
        }
        for (Object o : catalogue.getJSONArray("lantern_orders")) {
            JSONObject g = (JSONObject) o;
            lanternOrders.put(g.getInteger("order_type"), g);
        }
        for (Object o : catalogue.getJSONArray("skins")) {
            JSONObject g = (JSONObject) o;
            skins.put(g.getInteger("id"), g);
        }
        JSONObject holiday = catalogue.getJSONObject("holiday_lottery");
        holidayStart = OffsetDateTime.parse(holiday.getString("start")).toInstant().toEpochMilli();
        holidayEnd = OffsetDateTime.parse(holiday.getString("end")).toInstant().toEpochMilli();
        long now = now();
        JSONArray pilgrims = catalogue.getJSONArray("pilgrims");
        for (int i = 0; i < pilgrims.size(); i++) {
            JSONObject p = pilgrims.getJSONObject(i);
            User u = newUser("pilgrim-" + (i + 1));
            u.nickname = p.getString("nickname");
            u.avatar = base + "/upload/avatar/p" + (i + 1) + ".png";
            for (Object m : p.getJSONArray("merits")) {
                JSONArray daysAgoAndMerits = (JSONArray) m;
                u.merits.add(new Merit("供奉", now - daysAgoAndMerits.getLongValue(0) * DAY, daysAgoAndMerits.getIntValue(1)));
            }
        }
    }

    // ---- calls for tests ----

    /** Sets a user's balance in yuan; a union id the server doesn't know becomes a new user. */
    public synchronized void setBalance(String unionId, double yuan) {
        User u = users.get(unionId);
        if (u == null) {
            u = newUser(unionId);
        }
        u.cents = Math.round(yuan * 100);
    }

    /** A user's balance in yuan, or -1 for a union id the server doesn't know. */
    public synchronized double balance(String unionId) {
        User u = users.get(unionId);
        return u == null ? -1 : u.cents / 100.0;
    }

    /** Pays the user's unpaid WeChat/Alipay orders as if the payment had come in; returns how many. */
    public synchronized int payOrders(String unionId) {
        int paid = 0;
        User u = users.get(unionId);
        for (Order o : orders) {
            if (!o.paid && u != null && o.unionId.equals(unionId)) {
                o.paid = true;
                paid++;
                if (o.orderType == 0) {
                    serve(u, gods.get(o.godId), offerings.get(o.itemId), 1);
                } else {
                    light(u, lanterns.get((int) o.itemId), lanternOrders.get(o.orderType));
                }
            }
        }
        return paid;
    }

    /** Moves the holiday red packet window (ms). */
    public synchronized void setHolidayWindow(long start, long end) {
        holidayStart = start;
        holidayEnd = end;
    }

    // ---- requests ----

    synchronized LocalServer.Reply handle(LocalServer.Req req) {
        JSONObject reply;
        switch (req.path) {
            case "api/get_app_config":
                reply = ok(catalogue.getJSONObject("config"));
                break;
            case "api/get_god_list": {
                JSONArray list = new JSONArray();
                gods.values().forEach(g -> list.add(god(g)));
                reply = ok(list);
                break;
            }
            case "api/get_god_detail": {
                JSONObject g = gods.get(req.longParam("god_id"));
                reply = g == null ? fail(1, "没有这位神明") : ok(god(g));
                break;
            }
            case "api/get_offering_list": {
                JSONArray list = new JSONArray();
                offerings.values().forEach(o -> list.add(offering(o)));
                reply = ok(list);
                break;
            }
            case "api/get_virtual_announcement_list":
                reply = ok(marquee());
                break;
            case "api/get_wishing_lamp_list":
                reply = ok(lanternList(users.get(req.param("union_id"))));
                break;
            case "api/set_offering_pay":
                reply = payOffering(req);
                break;
            case "api/get_min_offering_reward":
                reply = meritsDoubling(req);
                break;
            case "api/set_wishing_lamp_pay":
                reply = payLantern(req);
                break;
            case "api/set_user_info":
                reply = register(req);
                break;
            case "api/get_user_info":
                reply = userInfo(req);
                break;
            case "api/umeng_onekey_login":
                reply = oneKeyLogin(req);
                break;
            case "sns/oauth2/access_token":
                return LocalServer.Reply.json(200, wechatToken(req));
            case "sns/userinfo":
                return LocalServer.Reply.json(200, wechatUser(req));
            case "api/set_user_logoff":
                reply = logoff(req);
                break;
            case "popular/reporter":
                reply = report(req);
                break;
            case "api/get_user_merits_ranking":
                reply = ok(rankPage(Long.MIN_VALUE, req));
                break;
            case "api/get_user_week_merits_ranking":
                reply = ok(rankPage(weekStart(), req));
                break;
            case "api/get_user_day_merits_ranking":
                reply = ok(rankPage(dayStart(), req));
                break;
            case "api/set_user_candle":
                reply = candle(req);
                break;
            case "api/set_user_blessing_words":
                reply = blessingWords(req);
                break;
            case "api/get_user_merits_list":
                reply = mineMerits(req);
                break;
            case "api/get_user_money_detail":
                reply = moneyDetail(req);
                break;
            case "api/get_user_lottery":
                reply = lottery(req);
                break;
            case "api/get_holiday_lottery":
                reply = ok(holiday());
                break;
            case "api/set_user_holiday_lottery":
                reply = openHoliday(req);
                break;
            case "api/get_type_list":
                reply = ok(categories());
                break;
            case "api/get_theme_list":
                reply = themes(req.intParam("type_id"));
                break;
            case "api/set_theme_count":
                reply = countTheme(req.intParam("theme_id"));
                break;
            case "api/get_is_show_advertisement": {
                JSONObject data = new JSONObject();
                data.put("is_show", catalogue.getIntValue("market_ad_show"));
                reply = ok(data);
                break;
            }
            case "api/get_active_enter": {
                JSONObject entrance = (JSONObject) catalogue.getJSONObject("activity_entrance").clone();
                entrance.put("img_url", base + entrance.getString("img_url"));
                entrance.put("go_url", base + entrance.getString("go_url"));
                reply = ok(entrance);
                break;
            }
            case "api/set_active_share":
                reply = inviteTag(req.param("oaid"));
                break;
            case "api/set_god_come":
            case "api/set_god_go":
            case "api/get_user_god_list":
            case "api/get_user_god":
                reply = userGods(req);
                break;
            default:
                return null;
        }
        return LocalServer.Reply.json(200, reply);
    }

    String page(String path) {
        return catalogue.getJSONObject("pages").getString(path);
    }

    List<String> skinFiles() {
        return catalogue.getJSONArray("skin_files").toJavaList(String.class);
    }

    // ---- catalogue ----

    private JSONObject god(JSONObject g) {
        JSONObject o = (JSONObject) g.clone();
        long id = g.getLongValue("id");
        o.put("img_url", "upload/god/" + id + "_1.png");
        o.put("img_url2", "upload/god/" + id + "_2.png");
        o.put("img_url3", "upload/god/" + id + "_3.png");
        o.put("sort", id);
        o.put("is_delete", 0);
        o.put("total", g.getIntValue("total") + godCount.getOrDefault(id, 0));
        return o;
    }

    private JSONObject offering(JSONObject g) {
        JSONObject o = (JSONObject) g.clone();
        long id = g.getLongValue("id");
        o.put("img_url", "upload/offering/" + id + "_1.png");
        o.put("img_url2", "upload/offering/" + id + "_2.png");
        o.put("img_url3", "upload/offering/" + id + "_3.png");
        o.put("is_delete", 0);
        return o;
    }

    /** The offering of each type that can be had free (after a video): the first by sort. */
    private boolean isFree(JSONObject offering) {
        return offerings.values().stream()
                .filter(o -> o.getIntValue("offering_type_id") == offering.getIntValue("offering_type_id"))
                .min(Comparator.comparingInt(o -> o.getIntValue("sort")))
                .map(o -> o == offering).orElse(false);
    }

    private JSONArray marquee() {
        JSONArray list = new JSONArray();
        list.addAll(recentOfferings);
        JSONArray announcements = catalogue.getJSONArray("announcements");
        for (int i = 0; i < announcements.size(); i++) {
            JSONObject o = (JSONObject) announcements.getJSONObject(i).clone();
            o.put("id", i + 1);
            o.put("avatar_url", base + "upload/avatar/a" + (i + 1) + ".png");
            list.add(o);
        }
        return list;
    }

    private JSONObject lanternList(User u) {
        long now = now();
        JSONObject data = new JSONObject();
        boolean lit = u != null && u.lampId != 0 && u.lampEnd > now;
        data.put("current_lamp_id", lit ? u.lampId : 0);
        data.put("system_time", now);
        data.put("lamp_end_time", lit ? u.lampEnd : 0);
        JSONArray list = new JSONArray();
        for (JSONObject l : lanterns.values()) {
            JSONObject o = (JSONObject) l.clone();
            int id = l.getIntValue("id");
            o.put("img1", base + "upload/lamp/" + id + "_1.png");
            o.put("img2", base + "upload/lamp/" + id + "_2.png");
            o.put("user_count", lanternCount.getOrDefault(id, 0));
            list.add(o);
        }
        data.put("list", list);
        return data;
    }

    private JSONArray categories() {
        JSONArray list = new JSONArray();
        for (Object o : catalogue.getJSONArray("categories")) {
            JSONObject c = (JSONObject) ((JSONObject) o).clone();
            c.put("is_delete", 0);
            list.add(c);
        }
        return list;
    }

    private JSONObject themes(int typeId) {
        JSONArray list = new JSONArray();
        for (JSONObject s : skins.values()) {
            if (s.getIntValue("type_id") != typeId) {
                continue;
            }
            JSONObject o = (JSONObject) s.clone();
            int id = s.getIntValue("id");
            o.put("preview_url", base + "upload/skin/" + id + "_preview.png");
            o.put("cover_url", base + "upload/skin/" + id + "_cover.png");
            o.put("zip_url", base + "upload/skin/" + id + ".zip");
            o.put("like_count", s.getIntValue("like_count") + skinCount.getOrDefault(id, 0));
            list.add(o);
        }
        JSONObject reply = ok(list);
        if (list.isEmpty()) {
            reply.put("message", "该分类暂无主题");
        }
        return reply;
    }

    private JSONObject countTheme(int id) {
        if (!skins.containsKey(id)) {
            return fail(1, "没有这个主题");
        }
        skinCount.merge(id, 1, Integer::sum);
        return ok(null);
    }

    private JSONObject inviteTag(String oaid) {
        if (oaid.isEmpty()) {
            return fail(1, "缺少设备标识");
        }
        JSONObject data = new JSONObject();
        data.put("tag", inviteTags.computeIfAbsent(oaid, k -> String.format("INV%04d", inviteTags.size() + 1)));
        return ok(data);
    }

    private JSONObject holiday() {
        JSONObject h = catalogue.getJSONObject("holiday_lottery");
        JSONObject data = new JSONObject();
        data.put("start_time", holidayStart);
        data.put("end_time", holidayEnd);
        data.put("img_url1", base + h.getString("img_url1"));
        data.put("img_url2", base + h.getString("img_url2"));
        return data;
    }

    // ---- accounts and sign-in stand-ins ----

    private User newUser(String unionId) {
        User u = new User(nextUserId++, unionId);
        users.put(unionId, u);
        return u;
    }

    private JSONObject register(LocalServer.Req req) {
        if (req.json == null) {
            return fail(1, "请求格式错误");
        }
        String tag = req.param("user_tag");
        if (tag.isEmpty()) {
            if (req.param("device_id").isEmpty()) {
                return fail(1, "缺少设备标识");
            }
            return ok(null);
        }
        User u = users.get(tag);
        if (u == null) {
            u = newUser(tag);
        }
        if (!req.param("nickname").isEmpty()) {
            u.nickname = req.param("nickname");
        }
        if (!req.param("avatar_url").isEmpty()) {
            u.avatar = req.param("avatar_url");
        }
        return ok(null);
    }

    private JSONObject userInfo(LocalServer.Req req) {
        User u = users.get(req.param("union_id"));
        if (u == null) {
            return noUser();
        }
        JSONObject data = new JSONObject();
        data.put("user_id", u.id);
        data.put("nickname", u.nickname);
        data.put("avatar_url", u.avatar);
        data.put("balance", u.cents / 100.0);
        return ok(data);
    }

    /** One-key sign-in stand-in: any token of type "1" is the local test phone. */
    private JSONObject oneKeyLogin(LocalServer.Req req) {
        if (!"1".equals(req.param("type")) || req.param("token").isEmpty()) {
            return fail(1, "一键登录校验失败");
        }
        JSONObject reply = ok(null);
        reply.put("data", catalogue.getJSONObject("identities").getString("onekey_phone"));
        return reply;
    }

    /** WeChat sign-in stand-in: any code is the local WeChat test user. */
    private JSONObject wechatToken(LocalServer.Req req) {
        JSONObject reply = new JSONObject();
        if (req.param("code").isEmpty()) {
            reply.put("errcode", 40029);
            reply.put("errmsg", "invalid code");
            return reply;
        }
        // Any non-empty code gets a fresh token for the one catalogue openid, and a code may be
        // reused; WeChat accepts a code only once and also returns a refresh_token, which this
        // reply lacks.
        String token = UUID.randomUUID().toString();
        String openid = catalogue.getJSONObject("identities").getJSONObject("wechat").getString("openid");
        wechatTokens.put(token, openid);
        reply.put("access_token", token);
        reply.put("expires_in", 7200);
        reply.put("openid", openid);
        reply.put("scope", "snsapi_userinfo");
        return reply;
    }

    private JSONObject wechatUser(LocalServer.Req req) {
        JSONObject wechat = catalogue.getJSONObject("identities").getJSONObject("wechat");
        // Tokens here never expire, though the token reply says 7200 seconds; WeChat refuses them
        // after that.
        if (!req.param("openid").equals(wechatTokens.get(req.param("access_token")))) {
            JSONObject reply = new JSONObject();
            reply.put("errcode", 40001);
            reply.put("errmsg", "invalid credential");
            return reply;
        }
        JSONObject user = (JSONObject) wechat.clone();
        user.put("headimgurl", base + wechat.getString("headimgurl"));
        return user;
    }

    private JSONObject logoff(LocalServer.Req req) {
        User u = users.remove(req.param("union_id"));
        if (u == null) {
            return noUser();
        }
        users.values().forEach(other -> other.candles.remove(u.id));
        return ok(null);
    }

    private JSONObject report(LocalServer.Req req) {
        if (req.json == null || req.json.getIntValue("type") < 0 || req.json.getIntValue("type") > 3
                || req.param("project").isEmpty()) {
            return fail(1, "上报内容不完整");
        }
        return ok(catalogue.getJSONObject("reporter_channel"));
    }

    // ---- offerings, lamps and payments ----

    private JSONObject payOffering(LocalServer.Req req) {
        User u = users.get(req.param("union_id"));
        JSONObject offering = offerings.get(req.longParam("offering_id"));
        JSONObject god = gods.get(req.longParam("god_id"));
        if (u == null) {
            return noUser();
        }
        if (offering == null || god == null) {
            return fail(1, "没有这件供品或这位神明");
        }
        String name = "供奉" + offering.getString("name");
        long cents = cents(offering.getString("price"));
        switch (req.intParam("pay_type")) {
            case 1:
                if (!debit(u, cents, name)) {
                    return fail(3, "余额不足");
                }
                serve(u, god, offering, 1);
                return ok(null);
            case 2:
            case 3:
                return order(req, u, offering.getLongValue("id"), god.getLongValue("id"), 0, cents, name);
            case 4: {
                if (!isFree(offering)) {
                    return fail(4, "这件供品不能免费供奉");
                }
                String key = "free:" + today() + ":" + offering.getLongValue("id");
                int times = u.daily.getOrDefault(key, 0);
                if (times >= FREE_TIMES.length) {
                    return fail(5, "今天的免费供奉已经用完了");
                }
                u.daily.put(key, times + 1);
                serve(u, god, offering, FREE_TIMES[times]);
                return ok(null);
            }
            default:
                return fail(1, "不支持的支付方式");
        }
    }

    /**
     * After a free offering: 0 offers the 3x doubling, 1 the 10x one, 2 none left today.
     */
    private JSONObject meritsDoubling(LocalServer.Req req) {
        User u = users.get(req.param("union_id"));
        if (u == null) {
            return noUser();
        }
        int times = u.daily.getOrDefault("free:" + today() + ":" + req.longParam("offering_id"), 0);
        if (times == 0) {
            return fail(4, "今天还没有免费供奉这件供品");
        }
        JSONObject data = new JSONObject();
        data.put("reward", times - 1);
        return ok(data);
    }

    private JSONObject payLantern(LocalServer.Req req) {
        User u = users.get(req.param("union_id"));
        JSONObject lantern = lanterns.get(req.intParam("lamp_id"));
        JSONObject tier = lanternOrders.get(req.intParam("order_type"));
        if (u == null) {
            return noUser();
        }
        if (lantern == null || tier == null) {
            return fail(1, "没有这盏灯或这个时长");
        }
        String name = "点亮" + lantern.getString("name");
        long cents = cents(tier.getString("price"));
        switch (req.intParam("pay_type")) {
            case 1:
                if (!debit(u, cents, name)) {
                    return fail(3, "余额不足");
                }
                light(u, lantern, tier);
                return ok(null);
            case 2:
            case 3:
                return order(req, u, lantern.getLongValue("id"), 0, tier.getIntValue("order_type"), cents, name);
            default:
                return fail(1, "不支持的支付方式");
        }
    }

    /** Pays from the balance (pay_type 1) and books the expense; false when the balance is short. */
    private boolean debit(User u, long cents, String name) {
        if (u.cents < cents) {
            return false;
        }
        u.cents -= cents;
        u.money.add(new Money(name, now(), 2, cents));
        return true;
    }

    /** A WeChat (pay_type 2) or Alipay (3) order; it stays unpaid here. */
    private JSONObject order(LocalServer.Req req, User u, long itemId, long godId, int orderType, long cents, String name) {
        Order o = new Order();
        o.no = "LS" + now() + String.format("%04d", orders.size() + 1);
        o.unionId = u.unionId;
        o.itemId = itemId;
        o.godId = godId;
        o.orderType = orderType;
        orders.add(o);
        if (req.intParam("pay_type") == 3) {
            JSONObject reply = ok(null);
            // The Alipay SDK expects a signed order string with app_id, method, biz_content and
            // sign; this one carries only the order number, amount and subject, not URL-encoded.
            reply.put("data", "out_trade_no=" + o.no + "&total_amount=" + yuan(cents) + "&subject=" + name);
            return reply;
        }
        // WeChat Pay's app request also needs package set to Sign=WXPay and a signature made with
        // the merchant key; here appid and partnerid are fixed to local and sign is only the hex
        // hash code of the order number.
        JSONObject data = new JSONObject();
        data.put("appid", "local");
        data.put("partnerid", "local");
        data.put("prepayid", o.no);
        data.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        data.put("timestamp", String.valueOf(now() / 1000));
        data.put("sign", Integer.toHexString(o.no.hashCode()));
        return ok(data);
    }

    private void serve(User u, JSONObject god, JSONObject offering, int times) {
        long now = now();
        long godId = god.getLongValue("id");
        int type = offering.getIntValue("offering_type_id");
        u.merits.add(new Merit("向" + god.getString("name") + "供奉" + offering.getString("name") + (times > 1 ? "（功德×" + times + "）" : ""),
                now, offering.getIntValue("merits") * times));
        u.altar.computeIfAbsent(godId, k -> new HashMap<>())
                .put(type, new long[]{offering.getLongValue("id"), now + offering.getLongValue("duration") * 1000});
        godCount.merge(godId, 1, Integer::sum);
        JSONObject line = new JSONObject();
        line.put("id", nextLineId++);
        line.put("avatar_url", u.avatar);
        line.put("nickname", u.nickname);
        line.put("god_name", god.getString("name"));
        line.put("offering_name", offering.getString("name"));
        recentOfferings.addFirst(line);
        if (recentOfferings.size() > PAGE) {
            recentOfferings.removeLast();
        }
    }

    private void light(User u, JSONObject lantern, JSONObject tier) {
        long now = now();
        u.lampId = lantern.getIntValue("id");
        u.lampEnd = now + tier.getLongValue("days") * DAY;
        lanternCount.merge(u.lampId, 1, Integer::sum);
        u.merits.add(new Merit("点亮" + lantern.getString("name"), now, tier.getIntValue("merits")));
    }

    private JSONObject userGods(LocalServer.Req req) {
        User u = users.get(req.param("union_id"));
        if (u == null) {
            return noUser();
        }
        long godId = req.longParam("god_id");
        JSONObject god = gods.get(godId);
        if (god == null && !req.path.equals("api/get_user_god_list")) {
            return fail(1, "没有这位神明");
        }
        switch (req.path) {
            case "api/set_god_come":
                if (u.gods.add(godId)) {
                    godCount.merge(godId, 1, Integer::sum);
                }
                return ok(null);
            case "api/set_god_go":
                u.gods.remove(godId);
                return ok(null);
            case "api/get_user_god_list": {
                JSONArray list = new JSONArray();
                for (long id : u.gods) {
                    JSONObject g = god(gods.get(id));
                    JSONObject item = new JSONObject();
                    item.put("god_id", id);
                    item.put("god_name", g.getString("name"));
                    item.put("god_type", g.getIntValue("god_type"));
                    item.put("god_img_url", g.getString("img_url"));
                    list.add(item);
                }
                return ok(list);
            }
            default: {
                JSONObject data = new JSONObject();
                data.put("has_god", u.gods.contains(godId) ? 1 : 0);
                data.put("god", god(god));
                JSONArray served = new JSONArray();
                for (long[] s : u.altar.getOrDefault(godId, Map.of()).values()) {
                    if (s[1] > now()) {
                        JSONObject o = offering(offerings.get(s[0]));
                        JSONObject item = new JSONObject();
                        item.put("offering_id", s[0]);
                        item.put("offering_type_id", o.getIntValue("offering_type_id"));
                        item.put("offering_name", o.getString("name"));
                        item.put("offering_img", o.getString("img_url"));
                        item.put("expire_time", s[1]);
                        served.add(item);
                    }
                }
                data.put("offering_list", served);
                return ok(data);
            }
        }
    }

    // ---- merits ----

    private int merits(User u, long since) {
        return u.merits.stream().filter(m -> m.time >= since).mapToInt(m -> m.merits).sum();
    }

    /** Users with merits since the given time, most first (ties: who came first). */
    private List<User> ranking(long since) {
        List<User> list = new ArrayList<>();
        for (User u : users.values()) {
            if (merits(u, since) > 0) {
                list.add(u);
            }
        }
        list.sort(Comparator.comparingInt((User u) -> -merits(u, since)).thenComparingInt(u -> u.id));
        return list;
    }

    private JSONArray rankPage(long since, LocalServer.Req req) {
        User viewer = users.get(req.param("union_id"));
        List<User> ranking = ranking(since);
        JSONArray list = new JSONArray();
        for (int i = from(req); i < Math.min(ranking.size(), from(req) + PAGE); i++) {
            User u = ranking.get(i);
            JSONObject item = new JSONObject();
            item.put("rank", i + 1);
            item.put("user_id", u.id);
            item.put("avatar_url", u.avatar);
            item.put("nickname", u.nickname);
            item.put("total_merits", merits(u, since));
            item.put("light", viewer != null && viewer.candles.contains(u.id) ? 1 : 0);
            item.put("lamp_count", users.values().stream().filter(o -> o.candles.contains(u.id)).count());
            item.put("blessing_words", u.blessingWords);
            list.add(item);
        }
        return list;
    }

    /** Lights the viewer's candle for a ranked user, or puts it out. */
    private JSONObject candle(LocalServer.Req req) {
        User u = users.get(req.param("union_id"));
        if (u == null) {
            return noUser();
        }
        int target = req.intParam("user_id");
        if (users.values().stream().noneMatch(o -> o.id == target)) {
            return fail(1, "没有这位用户");
        }
        if (!u.candles.remove(target)) {
            u.candles.add(target);
        }
        return ok(null);
    }

    private JSONObject blessingWords(LocalServer.Req req) {
        User u = users.get(req.param("union_id"));
        if (u == null) {
            return noUser();
        }
        String content = req.param("content").trim();
        if (content.isEmpty()) {
            return fail(1, "祝福语不能为空");
        }
        if (today().equals(u.blessingDay)) {
            return fail(5, "每天只能提交一次");
        }
        u.blessingWords = content;
        u.blessingDay = today();
        JSONObject reply = ok(null);
        reply.put("message", "已提交审核");
        return reply;
    }

    private JSONObject mineMerits(LocalServer.Req req) {
        User u = users.get(req.param("union_id"));
        if (u == null) {
            return noUser();
        }
        JSONObject data = new JSONObject();
        data.put("total_merits", merits(u, Long.MIN_VALUE));
        data.put("week_total_merits", merits(u, weekStart()));
        data.put("day_total_merits", merits(u, dayStart()));
        data.put("user_total_rank", ranking(Long.MIN_VALUE).indexOf(u) + 1);
        data.put("user_week_rank", ranking(weekStart()).indexOf(u) + 1);
        data.put("user_day_rank", ranking(dayStart()).indexOf(u) + 1);
        data.put("blessing_words", u.blessingWords);
        List<Merit> newest = new ArrayList<>(u.merits);
        newest.sort(Comparator.comparingLong((Merit m) -> -m.time));
        JSONArray list = new JSONArray();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        for (int i = from(req); i < Math.min(newest.size(), from(req) + PAGE); i++) {
            JSONObject item = new JSONObject();
            item.put("name", newest.get(i).name);
            item.put("createtime", format.format(new Date(newest.get(i).time)));
            item.put("merits", newest.get(i).merits);
            list.add(item);
        }
        data.put("list", list);
        return ok(data);
    }

    // ---- money ----

    private JSONObject moneyDetail(LocalServer.Req req) {
        User u = users.get(req.param("union_id"));
        if (u == null) {
            return noUser();
        }
        int type = req.intParam("type");
        List<Money> rows = new ArrayList<>();
        for (int i = u.money.size() - 1; i >= 0; i--) {
            if (u.money.get(i).type == type) {
                rows.add(u.money.get(i));
            }
        }
        JSONArray list = new JSONArray();
        for (int i = from(req); i < Math.min(rows.size(), from(req) + PAGE); i++) {
            Money m = rows.get(i);
            JSONObject item = new JSONObject();
            item.put("pay_from", m.from);
            item.put("pay_date", m.time);
            item.put("pay_type", m.type);
            item.put("pay_money", yuan(m.cents));
            list.add(item);
        }
        return ok(list);
    }

    /** A red packet: a prize drawn by weight, at most per_day a day. */
    private JSONObject lottery(LocalServer.Req req) {
        User u = users.get(req.param("union_id"));
        if (u == null) {
            return noUser();
        }
        JSONObject lottery = catalogue.getJSONObject("lottery");
        String key = "lottery:" + today();
        if (u.daily.getOrDefault(key, 0) >= lottery.getIntValue("per_day")) {
            return fail(5, "今天的红包已经领完了，明天再来吧");
        }
        JSONArray prizes = lottery.getJSONArray("prizes");
        int total = 0;
        for (int i = 0; i < prizes.size(); i++) {
            total += prizes.getJSONObject(i).getIntValue("weight");
        }
        int draw = random.nextInt(total);
        JSONObject prize = prizes.getJSONObject(0);
        for (int i = 0; i < prizes.size(); i++) {
            prize = prizes.getJSONObject(i);
            draw -= prize.getIntValue("weight");
            if (draw < 0) {
                break;
            }
        }
        long cents = cents(prize.getString("money"));
        u.daily.merge(key, 1, Integer::sum);
        u.cents += cents;
        u.money.add(new Money("红包", now(), 1, cents));
        JSONObject data = new JSONObject();
        data.put("lottory_money", cents / 100.0);
        return ok(data);
    }

    private JSONObject openHoliday(LocalServer.Req req) {
        User u = users.get(req.param("union_id"));
        if (u == null) {
            return noUser();
        }
        long now = now();
        if (now < holidayStart || now > holidayEnd) {
            return fail(4, "不在节日红包活动时间内");
        }
        if (!u.holidaysOpened.add(holidayStart)) {
            return fail(5, "节日红包已经领取过了");
        }
        long cents = cents(catalogue.getJSONObject("holiday_lottery").getString("money"));
        u.cents += cents;
        u.money.add(new Money("节日红包", now, 1, cents));
        return ok(null);
    }

    // ---- helpers ----

    private static JSONObject ok(Object data) {
        JSONObject o = new JSONObject();
        o.put("errcode", 0);
        o.put("message", "ok");
        o.put("data", data);
        return o;
    }

    private static JSONObject fail(int errcode, String message) {
        JSONObject o = new JSONObject();
        o.put("errcode", errcode);
        o.put("message", message);
        return o;
    }

    private static JSONObject noUser() {
        return fail(2, "用户不存在，请先登录");
    }

    private static int from(LocalServer.Req req) {
        return (Math.max(req.intParam("page"), 1) - 1) * PAGE;
    }

    private static long cents(String yuan) {
        return new BigDecimal(yuan).movePointRight(2).longValueExact();
    }

    private static String yuan(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private LocalDate date() {
        return Instant.ofEpochMilli(now()).atZone(zone).toLocalDate();
    }

    private String today() {
        return date().toString();
    }

    private long dayStart() {
        return date().atStartOfDay(zone).toInstant().toEpochMilli();
    }

    private long weekStart() {
        return date().with(DayOfWeek.MONDAY).atStartOfDay(zone).toInstant().toEpochMilli();
    }
}
