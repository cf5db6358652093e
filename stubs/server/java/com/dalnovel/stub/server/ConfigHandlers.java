/*
 * Maps the shop's config, currency, ad, article, feedback and share paths onto handlers on a
 * ShopServer; nothing answers them until register has run on that server. Most handlers copy
 * entries from ShopState's seed and config, sometimes filtered by a request field or prefixed with
 * the image host. Feedback, ratings, shares and the push switch are stored on the calling user;
 * saveShare also pays the share mission's coins once per calendar day. page builds small H5 pages
 * whose buttons call the app's JS bridge.
 */
package com.dalnovel.stub.server;

import static com.dalnovel.stub.server.ShopServer.obj;

import com.dalnovel.stub.server.ShopServer.Call;
import com.dalnovel.stub.server.ShopServer.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Config, ads, currencies, articles, share, feedback and report endpoints of the local shop
 * backend replacement (start and tests), answered from the seed in data.json.
 */
final class ConfigHandlers {

    private ConfigHandlers() {
    }

    static void register(ShopServer s) {
        s.on(ConfigHandlers::initConfig, "api/v1/config/initConfig");
        s.on(c -> currencies(c.st, c.num("languageId", 0)), "common/getAllCurrencyTran");
        s.on(c -> c.st.list("countries"), "api/v1/config/countryConfig");
        s.on(c -> c.st.list("homeCats"), "api/v1/home/homeCatList");
        s.on(ConfigHandlers::initHomeConfig, "api/v1/config/initHomeConfigDTO");
        s.on(c -> ads(c.st, c.str("code", c.str("adCode", "*"))), "common/getAdByCode");
        s.on(c -> obj("liveChatUrl", c.st.config().get("liveChatUrl"), "imgHost", c.st.imageHost()), "common/hostCommonList");
        s.on(c -> c.st.config().get("appUpdate"), "api/v1/version/appUpdate");
        s.on(c -> obj("publicKey", c.st.publicKey()), "userCart/getPublicKey", "getPublicKey");
        s.on(ConfigHandlers::articles, "api/v1/article/articleList");
        s.on(ConfigHandlers::exchange, "common/getExchangeRateConvert");
        s.on(c -> obj("context", "Orders not paid within 24 hours are cancelled."), "common/getRemindTemplate");
        s.on(c -> c.st.list("issueTypes"), "api/v1/feedback/getIssueTypeList");
        s.on(ConfigHandlers::feedback, "api/v1/feedback/feedback");
        s.on(ConfigHandlers::rating, "api/v1/feedback/rating");
        s.on(ConfigHandlers::shareInfo, "api/v1/share/shareInfo");
        s.on(ConfigHandlers::saveShare, "api/v1/share/saveShareInfo");
        s.on(c -> {
            ShopState.User u = c.userOrNull();
            return u != null && !u.shared.isEmpty() ? "1" : "0";
        }, "api/v1/share/getFirstShareStatus");
        // the game page is open to everyone (it asks the app to log in itself); a logged-in player's page knows them
        s.on(c -> obj("shareLink", c.baseUrl + "h5/game" + (c.userOrNull() == null ? "" : "?uid=" + c.userOrNull().userId),
                "title", "Play and win"), "api/v1/share/getH5Url");
        s.on(ConfigHandlers::checkShareCode, "api/v1/userShare/checkCode");
        // the device's push switch, sent on every main-screen resume, also before any log-in: kept on the user when there is one
        s.on(c -> {
            ShopState.User u = c.userOrNull();
            if (u != null) {
                u.receiveNotification = c.num("receiveNotification", 1);
            }
            return null;
        }, "api/v1/device/updateReceiveNotification", "updatePushNotificationState");
        // Reports the app sends and reads nothing back from.
        s.on(c -> null, "api/v1/config/initIdfaCode", "api/v1/search/searchClickCallback",
                "api/v1/search/searchKeywordCallback", "api/v1/search/searchRecommendKeywordCallback");
    }

    private static Object initConfig(Call c) {
        ShopState st = c.st;
        JsonObject cfg = st.config();
        JsonObject out = new JsonObject();
        for (String k : new String[]{"isOpenWaMessage", "waShowMessage", "waMessageSendAccount", "waSendMessage", "currency",
            "phoneCode", "phoneLength", "countryId", "countryName", "shippingTotal", "freeShippingTotal", "countryCode",
            "addressLevel", "styleId", "iconId", "abType", "checkBehaviorReport", "liveChat", "checkoutAb", "styleLinkUrl",
            "languageList", "registerType", "phoneReg", "homeShowCat", "homeCatCode", "abTestConfig"}) {
            out.add(k, cfg.get(k));
        }
        String code = c.str("localCode");
        for (JsonElement e : st.list("countries")) {
            JsonObject co = e.getAsJsonObject();
            if (code != null && co.get("countryCode").getAsString().equalsIgnoreCase(code)) {
                for (String k : co.keySet()) {
                    out.add(k, co.get(k));
                }
            }
        }
        out.addProperty("imageHost", st.imageHost());
        out.add("currencyList", currencies(st, 0));
        return out;
    }

    static JsonArray currencies(ShopState st, int languageId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list("currencies")) {
            JsonObject cur = e.getAsJsonObject();
            if (languageId == 0 || cur.get("languageId").getAsInt() == languageId) {
                out.add(obj("languageId", cur.get("languageId"), "currency", cur.get("currency"), "tranResult", cur.get("tranResult")));
            }
        }
        return out;
    }

    private static Object initHomeConfig(Call c) {
        String code = c.str("homeCatCode");
        for (JsonElement e : c.st.list("homeCats")) {
            if (e.getAsJsonObject().get("homeCatCode").getAsString().equals(code)) {
                return null;
            }
        }
        throw new Fail(400, "unknown homeCatCode " + code);
    }

    /** The shop's H5 pages: each button calls one of the app's JS bridge methods, as the real pages do; null when unknown. */
    static String page(String name) {
        String[] calls;
        if (name.equals("blindbox")) {
            calls = new String[]{"Share", "$App.toShare('')", "Log in", "$App.toLogin('')",
                    "Play", "$App.toNativePage('chicpoint://game?gameCode=100')"};
        } else if (name.equals("game")) {
            calls = new String[]{"Log in to play", "$App.toLogin('')", "Log out", "$App.toLogout('')", "Cart", "$App.toNativePage('toCart')"};
        } else if (name.equals("stroll")) {
            calls = new String[]{"Start", "$App.chicWebToNative('{\"key\":\"toBaseH5Config\"}')",
                    "Add to cart", "$App.chicWebToNative('{\"key\":\"toAddCart\",\"data\":{\"goodsId\":\"1001\",\"source\":1}}')",
                    "Share", "$App.chicWebToNative('{\"key\":\"toShare\",\"data\":{\"type\":\"1\",\"taskType\":\"stroll\"}}')",
                    "Log in", "$App.toLogin('')", "Close", "$App.toBack('')",
                    "Sign in", "$App.chicWebToNative('{\"key\":\"toPunch\",\"data\":{\"spm\":\"punch\"}}')",
                    "Browse for coins", "$App.chicWebToNative('{\"key\":\"toBrowse\",\"data\":{\"activityType\":\"BROWSE\","
                            + "\"activitySn\":\"A1\",\"missionSn\":\"BROWSE_EDITION\",\"duration\":\"1\",\"page\":\"chicpoint://edtion?edtionId=1\"}}')"};
        } else {
            return null;
        }
        StringBuilder script = new StringBuilder();
        StringBuilder buttons = new StringBuilder();
        for (int i = 0; i < calls.length; i += 2) {
            script.append("function b").append(i / 2).append("() { ").append(calls[i + 1]).append(" }\n");
            buttons.append("<button onclick=\"b").append(i / 2).append("()\">").append(calls[i]).append("</button>\n");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title><script>\n" + script
                + "</script></head><body>\n" + buttons + "</body></html>";
    }

    /** Ads of a position code, falling back to the default set. */
    static JsonArray ads(ShopState st, String code) {
        JsonObject all = st.seed.getAsJsonObject("ads");
        JsonArray list = all.has(code) ? all.getAsJsonArray(code) : all.getAsJsonArray("*");
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("adImgUrl", st.imageHost() + a.get("adImgUrl").getAsString());
            a.addProperty("code", code);
            a.addProperty("adLocId", code.hashCode() % 1000 + i++);
            a.addProperty("pageTitle", a.get("title").getAsString());
            a.addProperty("exposureFlag", 0);
            out.add(a);
        }
        return out;
    }

    private static Object articles(Call c) {
        int type = c.num("articleType", 0);
        long id = c.lng("articleId", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.st.list("articles")) {
            JsonObject a = e.getAsJsonObject();
            if ((type == 0 || a.get("articleType").getAsInt() == type) && (id == 0 || a.get("articleId").getAsLong() == id)) {
                JsonObject x = a.deepCopy();
                x.addProperty("createTime", 1700000000000L);
                out.add(x);
            }
        }
        return out;
    }

    private static Object exchange(Call c) {
        String from = c.str("sourceCurrency", c.st.config().get("currency").getAsString());
        String to = c.str("targetCurrency", "USD");
        double f = c.st.rate(to) / c.st.rate(from);
        List<Double> src = new ArrayList<>();
        List<Double> dst = new ArrayList<>();
        if (c.has("sourceAmountList")) {
            for (JsonElement e : c.body.getAsJsonArray("sourceAmountList")) {
                src.add(e.getAsDouble());
                dst.add(ShopState.money(e.getAsDouble() * f));
            }
        }
        return obj("sourceAmountList", src, "targetAmountList", dst, "sourceCurrency", from, "targetCurrency", to);
    }

    private static Object feedback(Call c) {
        String text = c.str("feedback");
        if (Call.empty(text)) {
            throw new Fail(400, "Please describe the problem");
        }
        ShopState.User u = c.user();
        long id = c.st.nextId();
        u.feedback.add(obj("recId", id, "feedback", text, "issueTypeId", c.num("issueTypeId", 0),
                "contact", c.str("contact"), "rating", c.num("rating", 0)));
        return String.valueOf(id);
    }

    private static Object rating(Call c) {
        int r = c.num("rating", 0);
        if (r < 1 || r > 5) {
            throw new Fail(400, "rating must be 1..5");
        }
        long id = c.st.nextId();
        c.user().feedback.add(obj("recId", id, "rating", r));
        return id;
    }

    private static Object shareInfo(Call c) {
        String id = c.str("shareId", "");
        int type = c.num("type", 1);
        String title = "Dalnovel";
        String img = "";
        String link = c.baseUrl + "share?type=" + type + "&id=" + id;
        try {
            JsonObject g = c.st.goods.get(Long.parseLong(id));
            if (g != null) {
                title = g.get("productName").getAsString();
                img = c.st.imageHost() + g.get("productImg").getAsString();
                link = c.baseUrl + "share/goods/" + id;
            }
        } catch (NumberFormatException ignored) {
            // not a product id
        }
        ShopState.User u = c.userOrNull();
        if (u != null) {
            link += (link.contains("?") ? "&" : "?") + "code=" + shareCode(u.userId);
        }
        // channels by the app's ShareImageBean.recId: 1 WhatsApp, 2 Facebook, 3 Twitter, 4 Instagram, 7 Messenger
        // (apps), 5 SMS, 6 copy link (common)
        JsonArray channels = new JsonArray();
        JsonArray common = new JsonArray();
        String[] names = {"WhatsApp", "Facebook", "Twitter", "Instagram", "Messages", "Copy link", "Messenger"};
        for (int i = 0; i < names.length; i++) {
            (i == 4 || i == 5 ? common : channels).add(obj("recId", i + 1, "channelName", names[i], "status", 1));
        }
        return obj("thirdShareList", channels, "commonShareList", common, "shareImg", img, "title", title,
                "content", "Look what I found: " + title, "shareLink", link, "shareActivityTitle", "Share and get coins",
                "type", type, "shareId", id, "shareCopy", title + " " + link, "shareType", "link");
    }

    private static Object saveShare(Call c) {
        ShopState.User u = c.user();
        u.shared.add(c.num("type", 1) + ":" + c.str("shareId", ""));
        // a day's first share does the day's share task, which the task list reads done, and pays its coins
        JsonObject task = null;
        for (JsonElement e : c.st.list("missions")) {
            task = "Share".equals(e.getAsJsonObject().get("missionType").getAsString()) ? e.getAsJsonObject() : task;
        }
        if (u.missionsDone.add(task.get("missionSn").getAsString() + ":" + java.time.LocalDate.now())) {
            AccountHandlers.addCoins(c.st, u, task.get("coin").getAsInt(), task.get("title").getAsString());
            return new ShopServer.Out(200, "You got " + task.get("coin") + " coins for sharing", null);
        }
        return new ShopServer.Out(200, "", null);
    }

    /** A user's share code as the app's clipboard check accepts it: six letters and digits, "U" and five digits. */
    static String shareCode(long userId) {
        return String.format("U%05d", userId - 100000);
    }

    /** A shared code: codeType 1 when it names a user; bindType 1 when that user is the caller (no self-invite). */
    private static Object checkShareCode(Call c) {
        String code = c.str("shareCode", c.str("code", ""));
        long inviter = code.matches("U\\d{5}") ? 100000 + Long.parseLong(code.substring(1)) : -1;
        if (!c.st.users.containsKey(inviter)) {
            throw new Fail(400, "Invalid share code");
        }
        ShopState.User u = c.userOrNull();
        return obj("bindCode", code, "codeType", 1, "bindType", u != null && u.userId == inviter ? 1 : 0);
    }
}
