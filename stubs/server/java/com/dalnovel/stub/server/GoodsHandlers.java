package com.dalnovel.stub.server;

import static com.dalnovel.stub.server.ShopServer.obj;

import com.dalnovel.stub.server.ShopServer.Call;
import com.dalnovel.stub.server.ShopServer.Fail;
import com.dalnovel.stub.server.ShopState.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Goods endpoints of the local shop backend replacement (start and tests): home layout
 * (Tangram JSON string), campaign lists, search, category navigation, details, SKUs, comments,
 * coupons to collect, wishlist and browse history, all built from data.json and the state.
 */
final class GoodsHandlers {

    private GoodsHandlers() {
    }

    static void register(ShopServer s) {
        s.on(GoodsHandlers::homeList, "api/v1/home/homeList", "api/v1/home/mainList");
        s.on(GoodsHandlers::homeFlash, "api/v1/flash/homeFlashList");
        s.on(GoodsHandlers::hotWords, "api/v1/hot/hotWordList");
        s.on(GoodsHandlers::firstAd, "api/v1/home/getFirstAdInfo");
        s.on(GoodsHandlers::skyCoupon, "common/getLuckyCouponList");
        s.on(c -> homeCoupons(c, false), "api/v1/coupon/batchQueryCouponList");
        s.on(c -> homeCoupons(c, true), "api/v1/exchange/couponList");
        s.on(c -> receiveCoupon(c, false), "api/v1/coupon/getCoupon", "api/v1/coupon/getCouponNew", "api/v1/coupon/getCouponBatch");
        s.on(c -> receiveCoupon(c, true), "api/v1/exchange/getCoupon");
        s.on(GoodsHandlers::homeCategories, "api/v1/catRecommend/getHomeCatRecommend");
        s.on(GoodsHandlers::suggest, "api/v1/search/searchKeyword");
        s.on(GoodsHandlers::search, "api/v1/search/searchProductListAdvanced");
        s.on(GoodsHandlers::flashTimes, "api/v1/flash/flashTimeList");
        s.on(c -> flashGoods(c.st, c.num("categoryId", 0)), "api/v1/flash/flashListWithoutLimit");
        s.on(GoodsHandlers::flashNav, "api/v1/flash/flashCategoryNav");
        s.on(GoodsHandlers::limitList, "api/v1/limit/limitList");
        s.on(c -> pageOf(c, filter(c, g -> g.get("promotePrice").getAsDouble() < g.get("shopPrice").getAsDouble())), "api/v1/limit/limitPage");
        s.on(c -> pageOf(c, filter(c, g -> inEdition(c, g))),
                "api/v1/edtion/edtionProductList", "api/v1/edtion/unequalProductList");
        s.on(GoodsHandlers::collections, "api/v1/edtion/collectionList");
        s.on(GoodsHandlers::promotionGoods, "api/v1/promotionCommodity/getPromotionProductList");
        s.on(GoodsHandlers::popInfo, "api/v1/home/getPopInfo");
        s.on(GoodsHandlers::comments, "api/v2/comment/commentList");
        s.on(c -> pageOf(c, likeList(c)), "api/v2/product/getYouMayLikeList", "getRecommendList");
        s.on(c -> recommend(c, pageOf(c, likeList(c))), "api/v3/product/getYouMayLikeList");
        s.on(GoodsHandlers::details, "api/v1/product/productDetails");
        s.on(GoodsHandlers::skuDetails, "api/v1/product/skuDetails");
        s.on(GoodsHandlers::sizeGuide, "api/v1/product/getProductSizeGuide");
        s.on(c -> pageOf(c, filter(c, g -> g.has("fullGift"))), "api/v1/product/getFullGiftList");
        s.on(GoodsHandlers::ranking, "api/v1/catRecommend/queryProductList");
        s.on(c -> c.st.list("navTags"), "api/v1/navigateTag/getNavigateTag");
        s.on(GoodsHandlers::menus, "api/v1/navigate/getNavByTabId", "getMenu");
        s.on(GoodsHandlers::childMenus, "api/v1/navigate/getListByNav", "getChildMenu");
        s.on(GoodsHandlers::filters, "api/v1/category/categoryFilterList");
        s.on(GoodsHandlers::categoryGoods, "api/v1/category/navigateProductList");
        s.on(GoodsHandlers::hotBot, "api/v1/hotBot/categoryHotBotList");
        s.on(GoodsHandlers::specifications, "api/v1/category/categorySpecificationList");
        // a guest's wishlist and history are empty
        s.on(c -> pageOf(c, c.userOrNull() == null ? new ArrayList<>() : goodsList(c.st, new ArrayList<>(c.user().wishlist), c.user())), "api/v1/collect/collectList");
        s.on(GoodsHandlers::collect, "api/v1/collect/userCollect");
        s.on(c -> c.userOrNull() == null ? new ArrayList<>() : goodsList(c.st, new ArrayList<>(c.user().history), c.user()), "api/v1/history/browseHistoryList");
    }

    // ---- goods JSON ----

    static JsonObject product(ShopState st, long id) {
        JsonObject g = st.goods.get(id);
        if (g == null) {
            throw new Fail(1100, "Product not found");
        }
        return g;
    }

    static String img(ShopState st, JsonObject g) {
        return st.imageHost() + g.get("productImg").getAsString();
    }

    static double discount(JsonObject g) {
        double shop = g.get("shopPrice").getAsDouble();
        return Math.round((1 - g.get("promotePrice").getAsDouble() / shop) * 100);
    }

    /** The app's GoodsBean. */
    static JsonObject goodsJson(ShopState st, JsonObject g, User u) {
        long id = g.get("productId").getAsLong();
        boolean promo = g.get("promotePrice").getAsDouble() < g.get("shopPrice").getAsDouble();
        return obj("productId", id, "collectType", u != null && u.wishlist.contains(id) ? 1 : 0, "likeNum", g.get("likeNum"),
                "shopPrice", g.get("shopPrice"), "promotePrice", g.get("promotePrice"), "exposureFlag", 0, "reqId", "r" + id, "scm", "stub",
                "currency", st.config().get("currency"), "productName", g.get("productName"), "productTranName", g.get("productName"),
                "promoteType", promo ? 1 : 0, "productThumb", img(st, g), "productImg", img(st, g), "originalImg", img(st, g),
                "createTime", 1700000000L, "discount", discount(g), "promotionInfos", promotions(st, g), "saleNum", g.get("saleNum"),
                "goodsMainPicWidth", 750, "goodsMainPicHeight", 1000);
    }

    static JsonArray promotions(ShopState st, JsonObject g) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list("promotions")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("promotionSn").getAsString().equals(g.get("promotionSn").getAsString())) {
                out.add(obj("promotionName", p.get("promotionName"), "promotionSn", p.get("promotionSn"), "promotionMoeny", p.get("percent") + "%"));
            }
        }
        return out;
    }

    static List<JsonObject> goodsList(ShopState st, List<Long> ids) {
        return goodsList(st, ids, null);
    }

    static List<JsonObject> goodsList(ShopState st, List<Long> ids, User u) {
        List<JsonObject> out = new ArrayList<>();
        for (Long id : ids) {
            if (st.goods.containsKey(id)) {
                out.add(goodsJson(st, st.goods.get(id), u));
            }
        }
        return out;
    }

    /** Goods passing the predicate, as GoodsBeans, optionally sorted by the request's sort/orderBy and price range. */
    static List<JsonObject> filter(Call c, Predicate<JsonObject> p) {
        List<JsonObject> raw = new ArrayList<>();
        double min = c.dbl("startPrice", c.dbl("minMoney", 0));
        double max = c.dbl("endPrice", c.dbl("maxMoney", Double.MAX_VALUE));
        for (JsonObject g : c.st.goods.values()) {
            double price = g.get("promotePrice").getAsDouble();
            if (p.test(g) && price >= min && price <= max) {
                raw.add(g);
            }
        }
        // sort as the app's SortView: 1 default, 2 sales, 3 price, 4 newest; orderBy: 1 ascending, 2 descending
        int sort = c.num("sort", 0);
        Comparator<JsonObject> cmp = null;
        if (sort == 2) {
            cmp = Comparator.comparingDouble(g -> g.get("saleNum").getAsDouble());
        } else if (sort == 3) {
            cmp = Comparator.comparingDouble(g -> g.get("promotePrice").getAsDouble());
        } else if (sort == 4) {
            cmp = Comparator.comparingDouble(g -> g.get("productId").getAsDouble());
        }
        if (cmp != null) {
            raw.sort(c.num("orderBy", sort == 3 ? 1 : 2) == 2 ? cmp.reversed() : cmp);
        }
        List<JsonObject> out = new ArrayList<>();
        User u = c.userOrNull();
        for (JsonObject g : raw) {
            out.add(goodsJson(c.st, g, u));
        }
        return out;
    }

    static List<JsonObject> pageOf(Call c, List<JsonObject> all) {
        return ShopServer.page(all, c.page(), c.pageSize(20));
    }

    private static List<JsonObject> likeList(Call c) {
        List<Long> seen = c.longs("productIds");
        long pid = c.lng("productId", -1);
        String code = c.str("homeCatCode");
        // a code that names no home category (the app's HOMCAT0, sent by the wishlist, cart and account pages) filters none
        boolean known = false;
        for (JsonElement e : c.st.list("homeCats")) {
            known |= e.getAsJsonObject().get("homeCatCode").getAsString().equals(code);
        }
        String cat = known ? code : null;
        return filter(c, g -> g.get("productId").getAsLong() != pid && !seen.contains(g.get("productId").getAsLong())
                && (cat == null || cat.equals(categoryOf(c.st, g).get("homeCatCode").getAsString())));
    }

    static JsonObject categoryOf(ShopState st, JsonObject g) {
        for (JsonElement e : st.list("categories")) {
            if (e.getAsJsonObject().get("catId").getAsLong() == g.get("catId").getAsLong()) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private static JsonArray recommend(Call c, List<JsonObject> goods) {
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonObject g : goods) {
            out.add(obj("currentPosition", i++, "type", 1, "product", g));
        }
        return out;
    }

    // ---- home ----

    private static JsonObject item(String img, String link, String title, int sort) {
        return obj("imgUrl", img, "link", link, "title", title, "pageTitle", title, "sort", sort);
    }

    /** The home layout: a JSON string of modules whose moduleContent is itself a JSON string. */
    private static Object homeList(Call c) {
        ShopState st = c.st;
        String cat = c.str("homeCatCode", st.config().get("homeCatCode").getAsString());
        JsonArray modules = new JsonArray();
        for (JsonElement e : st.list("home")) {
            JsonObject m = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            if (m.has("items")) {
                for (JsonElement it : m.getAsJsonArray("items")) {
                    JsonObject x = it.getAsJsonObject().deepCopy();
                    x.addProperty("imgUrl", st.imageHost() + x.get("imgUrl").getAsString());
                    items.add(x);
                }
            }
            if (m.has("categories")) {
                for (JsonElement ce : st.list("categories")) {
                    JsonObject k = ce.getAsJsonObject();
                    if (k.get("homeCatCode").getAsString().equals(cat)) {
                        items.add(item(st.imageHost() + k.get("img").getAsString(), categoryLink(k),
                                k.get("catName").getAsString(), items.size()));
                    }
                }
            }
            JsonObject content = obj("items", items, "style", obj("bgColor", "#FFFFFF"));
            if (m.has("edtionId")) {
                content.add("edtionId", m.get("edtionId"));
            }
            modules.add(obj("recId", m.get("recId"), "code", m.get("code"), "homeModuleName", m.get("homeModuleName"), "homeCatCode", cat,
                    "height", m.get("height"), "moduleContent", items.size() == 0 ? "" : ShopServer.GSON.toJson(content)));
        }
        return ShopServer.GSON.toJson(modules);
    }

    private static long flashEnd() {
        long day = 86400;
        return (System.currentTimeMillis() / 1000 / day + 1) * day;
    }

    static List<JsonObject> flashGoods(ShopState st, int categoryId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : st.goods.values()) {
            if (g.get("flash").getAsBoolean() && (categoryId == 0 || g.get("catId").getAsInt() == categoryId)) {
                int stock = 0;
                for (JsonElement s : g.getAsJsonArray("skus")) {
                    stock += s.getAsJsonObject().get("stock").getAsInt();
                }
                out.add(obj("flashsaleId", 1, "productId", g.get("productId"), "flashsalePrice", g.get("promotePrice"), "shopPrice", g.get("shopPrice"),
                        "salePrice", g.get("promotePrice"), "currency", st.config().get("currency"), "productImg", img(st, g), "originalImg", img(st, g),
                        "productName", g.get("productName"), "discount", discount(g), "maxNums", stock + g.get("saleNum").getAsInt(),
                        "realNums", g.get("saleNum"), "remainNums", stock, "status", stock > 0 ? "1" : "0", "promoteType", 1, "exposureFlag", 0,
                        "reqId", "f" + g.get("productId"), "scm", "stub", "createTime", 1700000000L));
            }
        }
        return out;
    }

    private static Object homeFlash(Call c) {
        return obj("time", flashEnd() - System.currentTimeMillis() / 1000, "productList", flashGoods(c.st, 0), "flashsaleStatus", 1);
    }

    private static Object flashTimes(Call c) {
        long end = flashEnd();
        long now = System.currentTimeMillis() / 1000;
        return java.util.Arrays.asList(obj("time", end - now, "startTime", end - 86400, "endTime", end, "flashsaleStatus", 1, "flashsaleId", 1),
                obj("time", end - now, "startTime", end, "endTime", end + 86400, "flashsaleStatus", 0, "flashsaleId", 2));
    }

    private static Object flashNav(Call c) {
        List<JsonObject> out = new ArrayList<>();
        out.add(obj("categoryId", 0, "categoryName", "All"));
        for (JsonElement e : c.st.list("categories")) {
            JsonObject k = e.getAsJsonObject();
            if (!flashGoods(c.st, k.get("catId").getAsInt()).isEmpty()) {
                out.add(obj("categoryId", k.get("catId"), "categoryName", k.get("catName")));
            }
        }
        return out;
    }

    private static Object limitList(Call c) {
        List<JsonObject> list = new ArrayList<>();
        int i = 0;
        for (JsonObject f : flashGoods(c.st, 0)) {
            list.add(obj("productId", f.get("productId"), "productName", f.get("productName"), "productImg", f.get("productImg"),
                    "originalImg", f.get("originalImg"), "shopPrice", f.get("shopPrice"), "salePrice", f.get("salePrice"), "discount", f.get("discount"),
                    "currency", f.get("currency"), "maxNums", f.get("maxNums"), "realNums", f.get("realNums"), "remainNums", f.get("remainNums"),
                    "soldOut", f.get("remainNums").getAsInt() > 0 ? 0 : 1, "sort", i++, "reqId", f.get("reqId"), "exposureFlag", 0, "scm", "stub"));
        }
        long end = flashEnd();
        return obj("productList", list, "limitStatus", 1, "limitName", "Today only", "startTime", (end - 86400) * 1000, "endTime", end * 1000);
    }

    private static Object hotWords(Call c) {
        List<JsonObject> out = new ArrayList<>();
        int i = 0;
        for (JsonElement e : c.st.list("hotWords")) {
            i++;
            out.add(obj("recId", i, "hotWord", e.getAsString(), "num", 100 - i, "status", 1, "sort", i, "onFlame", i == 1, "rank", i,
                    "landingPageTitle", null, "landingPageLink", null));
        }
        return out;
    }

    /** Coupon kinds the user has not taken yet (all of them when logged out). */
    private static List<JsonObject> openCoupons(Call c) {
        User u = c.userOrNull();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.st.list("coupons")) {
            JsonObject k = e.getAsJsonObject();
            boolean owned = false;
            if (u != null) {
                for (JsonObject uc : u.coupons) {
                    owned |= uc.get("couponId").getAsLong() == k.get("couponId").getAsLong();
                }
            }
            if (!owned) {
                out.add(k);
            }
        }
        return out;
    }

    private static JsonObject couponOffer(ShopState st, JsonObject k, boolean taken) {
        JsonObject uc = obj("couponId", k.get("couponId"), "couponName", k.get("couponName"), "status", 0,
                "startTime", System.currentTimeMillis() / 1000, "endTime", System.currentTimeMillis() / 1000 + k.get("days").getAsLong() * 86400);
        JsonObject out = AccountHandlers.couponJson(st, uc);
        out.remove("userCoupon");
        out.addProperty("couponStatus", taken ? 1 : 0);
        out.addProperty("needCoin", k.get("freePrice").getAsInt() * 10);
        return out;
    }

    private static Object firstAd(Call c) {
        List<JsonObject> open = openCoupons(c);
        JsonArray ads = ConfigHandlers.ads(c.st, "NEWCOMER");
        JsonArray coupons = new JsonArray();
        for (JsonObject k : open) {
            coupons.add(couponOffer(c.st, k, false));
        }
        JsonObject ad = ads.get(0).getAsJsonObject();
        return obj("adCode", "NEWCOMER", "adLocId", ad.get("adLocId"), "adImgUrl", ad.get("adImgUrl"), "adImgUrlList", ads, "pageUrl", ad.get("pageUrl"),
                "deepLink", ad.get("pageUrl"), "couponInfoList", coupons, "type", 1, "visibility", open.isEmpty() ? 0 : 1);
    }

    private static Object skyCoupon(Call c) {
        JsonArray coupons = new JsonArray();
        for (JsonObject k : openCoupons(c)) {
            coupons.add(couponOffer(c.st, k, false));
        }
        JsonObject ad = ConfigHandlers.ads(c.st, "SKY").get(0).getAsJsonObject();
        return coupons.size() == 0 ? null : obj("adCode", "SKY", "adLocId", ad.get("adLocId"), "title", "Coupons for you", "imageDomain", c.st.imageHost(),
                "adImgUrl", ad.get("adImgUrl"), "couponInfoList", coupons, "aspectRatio", 1.0, "gradientStart", "#FF6A00", "gradientEnd", "#EE0979");
    }

    private static Object homeCoupons(Call c, boolean exchange) {
        List<JsonObject> open = openCoupons(c);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.st.list("coupons")) {
            out.add(couponOffer(c.st, e.getAsJsonObject(), !open.contains(e.getAsJsonObject())));
        }
        return out;
    }

    /** Collects a coupon by its code (couponSn/couponCode/couponId); an exchange costs the coupon's needCoin coins. */
    private static Object receiveCoupon(Call c, boolean exchange) {
        User u = c.user();
        String code = c.str("couponSn", c.str("couponCode", c.str("couponId", "")));
        for (JsonElement e : c.st.list("coupons")) {
            JsonObject k = e.getAsJsonObject();
            if (code.equalsIgnoreCase(k.get("couponCode").getAsString()) || code.equals(k.get("couponId").getAsString())) {
                if (!openCoupons(c).contains(k)) {
                    throw new Fail(1070, "You already have this coupon");
                }
                int cost = k.get("freePrice").getAsInt() * 10;
                if (exchange) {
                    if (u.coins < cost) {
                        throw new Fail(400, "Not enough coins: this coupon costs " + cost);
                    }
                    AccountHandlers.addCoins(c.st, u, -cost, "Coupon exchange");
                }
                AccountHandlers.grantCoupon(c.st, u, k);
                return exchange ? new ShopServer.Out(200, "Exchanged for " + cost + " coins", null) : "Coupon received";
            }
        }
        throw new Fail(1070, "Coupon not found");
    }

    private static Object homeCategories(Call c) {
        String cat = c.str("homeCatCode", c.st.config().get("homeCatCode").getAsString());
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.st.list("categories")) {
            JsonObject k = e.getAsJsonObject();
            if (k.get("homeCatCode").getAsString().equals(cat)) {
                long sales = 0;
                String thumb = c.st.imageHost() + k.get("img").getAsString();
                for (JsonObject g : c.st.goods.values()) {
                    if (g.get("catId").getAsLong() == k.get("catId").getAsLong()) {
                        sales += g.get("saleNum").getAsLong();
                        thumb = img(c.st, g);
                    }
                }
                out.add(obj("groupCatId", k.get("catId").getAsString(), "productThumb", thumb, "groupCatName", k.get("catName"), "saleNum", sales,
                        "type", "category", "recId", k.get("catId"), "link", "chicpoint://catrank?groupCatId=" + k.get("catId"), "exposureFlag", 0));
            }
        }
        return out;
    }

    private static boolean matches(JsonObject g, String kw) {
        String hay = (g.get("productName").getAsString() + " " + g.get("keywords").getAsString()).toLowerCase(Locale.ROOT);
        for (String w : kw.toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!w.isEmpty() && !hay.contains(w)) {
                return false;
            }
        }
        return true;
    }

    private static Object suggest(Call c) {
        String kw = c.str("keyword", "").toLowerCase(Locale.ROOT);
        List<String> out = new ArrayList<>();
        for (JsonObject g : c.st.goods.values()) {
            for (String w : g.get("keywords").getAsString().split(" ")) {
                if (!kw.isEmpty() && w.startsWith(kw) && !out.contains(w)) {
                    out.add(w);
                }
            }
        }
        return out;
    }

    private static Object search(Call c) {
        String kw = c.str("keyWord", c.str("keyword", "")).trim();
        if (kw.isEmpty()) {
            throw new Fail(400, "Please enter a keyword");
        }
        return obj("resultType", 1, "link", null, "advancedProductList", recommend(c, pageOf(c, filter(c, g -> matches(g, kw)))));
    }

    /** A goods item is in the asked collection when that collection lists its goods, else in the asked edition by its own edition. */
    private static boolean inEdition(Call c, JsonObject g) {
        long ed = c.lng("edtionId", g.get("edition").getAsLong());
        for (JsonElement e : c.st.list("editions")) {
            for (JsonElement ce : e.getAsJsonObject().getAsJsonArray("collections")) {
                JsonObject col = ce.getAsJsonObject();
                if (e.getAsJsonObject().get("edtionId").getAsLong() == ed && col.get("collectionId").getAsLong() == c.lng("collectionId", 0)
                        && col.has("productIds")) {
                    return col.getAsJsonArray("productIds").contains(g.get("productId"));
                }
            }
        }
        return g.get("edition").getAsLong() == ed;
    }

    private static Object collections(Call c) {
        long ed = c.lng("edtionId", 1);
        for (JsonElement e : c.st.list("editions")) {
            JsonObject x = e.getAsJsonObject();
            if (x.get("edtionId").getAsLong() == ed) {
                JsonArray list = new JsonArray();
                int i = 0;
                for (JsonElement ce : x.getAsJsonArray("collections")) {
                    JsonObject col = ce.getAsJsonObject();
                    list.add(obj("edtionId", ed, "collectionName", col.get("collectionName"), "collectionId", col.get("collectionId"), "sort", i++,
                            "gmtCreated", 1700000000, "imgUrl", ""));
                }
                return obj("collectionList", list, "imgUrl", c.st.imageHost() + "edition/" + ed + ".jpg", "bgColor", "#FFFFFF",
                        "headerColor", "#000000", "height", 300, "width", 750);
            }
        }
        throw new Fail(1100, "Edition not found");
    }

    private static Object promotionGoods(Call c) {
        String sn = c.str("promotionSn", "");
        for (JsonElement e : c.st.list("promotions")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("promotionSn").getAsString().equals(sn)) {
                return obj("title", p.get("promotionTitle"), "tips", p.get("promotionName"),
                        "productLIst", pageOf(c, filter(c, g -> sn.equals(g.get("promotionSn").getAsString()))));
            }
        }
        throw new Fail(1100, "Promotion not found");
    }

    private static Object popInfo(Call c) {
        User u = c.userOrNull();
        JsonArray coupons = new JsonArray();
        boolean received = u != null;
        for (JsonElement e : c.st.list("coupons")) {
            JsonObject k = e.getAsJsonObject();
            if (k.get("welcome").getAsBoolean()) {
                boolean open = openCoupons(c).contains(k);
                received &= !open;
                coupons.add(obj("couponId", k.get("couponId").getAsString(), "couponName", k.get("couponName"), "couponCode", k.get("couponCode"),
                        "status", open ? "0" : "1", "couponCodeRule", obj("startPrice", k.get("startPrice"), "freePrice", k.get("freePrice"),
                                "currency", c.st.config().get("currency"))));
            }
        }
        boolean isNew = u == null || u.orders.isEmpty();
        return obj("adImgUrlList", ConfigHandlers.ads(c.st, "GIFT"), "couponInfo", coupons, "status", received ? 1 : 0, "isNew", isNew ? 1 : 0);
    }

    private static Object comments(Call c) {
        long pid = c.lng("productId", 0);
        List<JsonObject> list = new ArrayList<>();
        double sum = 0;
        for (JsonObject x : c.st.comments) {
            if (x.get("productId").getAsLong() == pid) {
                sum += x.get("star").getAsDouble();
                list.add(obj("recId", x.get("commentId"), "userId", x.has("userId") ? x.get("userId") : 0, "userName", x.get("userName"), "headImage", "",
                        "star", x.get("star"), "languageId", 2, "content", x.get("content"), "addTime", x.get("addTime"),
                        "tagList", new JsonArray(), "productSkuInfo", obj("skuValue", x.get("productAttr"))));
            }
        }
        AccountHandlers.reversed(list);
        return obj("avgStar", list.isEmpty() ? 0 : Math.round(sum / list.size() * 10) / 10.0, "datas", pageOf(c, list), "total", list.size());
    }

    // ---- details and SKUs ----

    /** The two SKU dimensions: color (key 1) and size (key 2). */
    private static JsonArray skuSingle(ShopState st, JsonObject g) {
        Map<String, JsonObject> colors = new LinkedHashMap<>();
        Map<String, JsonObject> sizes = new LinkedHashMap<>();
        long pid = g.get("productId").getAsLong();
        for (JsonElement e : g.getAsJsonArray("skus")) {
            JsonObject s = e.getAsJsonObject();
            colors.putIfAbsent(s.get("color").getAsString(), obj("imgId", s.get("colorId"), "imgUrl", img(st, g), "productId", pid,
                    "recId", s.get("colorId"), "skuKeyId", 1, "skuKeyName", "Color", "skuValueId", s.get("colorId"), "skuValueName", s.get("color")));
            sizes.putIfAbsent(s.get("size").getAsString(), obj("imgId", 0, "imgUrl", "", "productId", pid, "recId", s.get("sizeId"),
                    "skuKeyId", 2, "skuKeyName", "Size", "skuSizeGuide", "", "skuValueId", s.get("sizeId"), "skuValueName", s.get("size")));
        }
        JsonArray out = new JsonArray();
        out.add(obj("skuKeyId", 1, "skuKeyName", "Color", "skuDetailList", ShopServer.arr(colors.values())));
        out.add(obj("skuKeyId", 2, "skuKeyName", "Size", "skuDetailList", ShopServer.arr(sizes.values())));
        return out;
    }

    private static JsonArray skuGroup(JsonObject g) {
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonElement e : g.getAsJsonArray("skus")) {
            JsonObject s = e.getAsJsonObject();
            double price = s.get("price").getAsDouble();
            out.add(obj("imgId", s.get("colorId"), "productId", g.get("productId"), "skuDiscount", (int) Math.round((1 - price / g.get("shopPrice").getAsDouble()) * 100),
                    "skuId", s.get("skuId"), "skuPromoteType", price < g.get("shopPrice").getAsDouble() ? 1 : 0, "skuSellPrice", price,
                    "skuShopPrice", g.get("shopPrice"), "skuSizeKeyId", 2, "skuSizeValueId", s.get("sizeId"),
                    "skuValue", s.get("color").getAsString() + "," + s.get("size").getAsString(),
                    "skuTranValue", s.get("color").getAsString() + " / " + s.get("size").getAsString(),
                    "skuValueIdJson", "{\"1\":\"" + s.get("colorId") + "\",\"2\":\"" + s.get("sizeId") + "\"}", "sort", i++, "status", s.get("stock").getAsInt() > 0 ? 1 : 0,
                    "stockNum", s.get("stock")));
        }
        return out;
    }

    private static JsonArray sizeList(ShopState st) {
        JsonArray rows = st.seed.getAsJsonObject("sizeGuide").getAsJsonArray("sizeInfos");
        JsonArray out = new JsonArray();
        JsonArray head = rows.get(0).getAsJsonArray();
        for (int r = 1; r < rows.size(); r++) {
            JsonArray row = rows.get(r).getAsJsonArray();
            JsonArray list = new JsonArray();
            for (int k = 1; k < row.size(); k++) {
                list.add(obj("key", k, "keyTranslate", head.get(k), "value", row.get(k)));
            }
            out.add(obj("skuValueName", row.get(0), "skuSizeGuide", "", "sizeList", list));
        }
        return out;
    }

    private static Object details(Call c) {
        long pid = c.lng("productId", 0);
        JsonObject g = product(c.st, pid);
        User u = c.userOrNull();
        if (u != null) {
            u.history.remove((Object) pid);
            u.history.addFirst(pid);
        }
        JsonObject out = goodsJson(c.st, g, u);
        JsonArray images = new JsonArray();
        images.add(obj("imgUrl", img(c.st, g), "imgId", "1"));
        List<JsonObject> reviews = new ArrayList<>();
        double stars = 0;
        for (JsonObject x : c.st.comments) {
            if (x.get("productId").getAsLong() == pid) {
                reviews.add(obj("commentId", x.get("commentId"), "content", x.get("content"), "star", x.get("star"), "userName", x.get("userName"),
                        "addTime", x.get("addTime"), "productAttr", x.get("productAttr"), "productId", pid, "isShow", 1));
                stars += x.get("star").getAsDouble();
            }
        }
        JsonObject[] extra = {obj("imageList", images, "productSn", g.get("productSn"), "tipContext", "", "promoteStartTime", 0, "promoteEndTime", flashEnd() * 1000,
            "patternList", g.get("patterns"), "commentList", ShopServer.arr(reviews), "adInfoVoList", ConfigHandlers.ads(c.st, "DETAIL"),
            "vatDesc", "VAT included", "skuSingleList", skuSingle(c.st, g), "skuGroupList", skuGroup(g), "skuSizeList", sizeList(c.st),
            "discount", (int) discount(g), "commentCount", reviews.size(), "commentStar", reviews.isEmpty() ? 0 : Math.round(stars / reviews.size() * 10) / 10.0,
            "skip", 0, "productCatRecommend", catRank(c, g), "tagAdInfoVo", null, "productVideoInfo", g.get("video"))};
        for (String k : extra[0].keySet()) {
            out.add(k, extra[0].get(k));
        }
        return out;
    }

    /** The goods' place in its category's ranking (most sold first, as the ranking page lists it). */
    private static Object catRank(Call c, JsonObject g) {
        long cat = g.get("catId").getAsLong();
        double sales = g.get("saleNum").getAsDouble();
        int rank = 1 + filter(c, x -> x.get("catId").getAsLong() == cat && x.get("saleNum").getAsDouble() > sales).size();
        for (JsonElement e : c.st.list("categories")) {
            if (e.getAsJsonObject().get("catId").getAsLong() == cat) {
                return obj("groupCatId", String.valueOf(cat), "groupCatName", e.getAsJsonObject().get("catName"), "rank", rank);
            }
        }
        return null;
    }

    private static Object skuDetails(Call c) {
        JsonObject g = product(c.st, c.lng("productId", 0));
        int limit = 10;
        return obj("currency", c.st.config().get("currency"), "limitNum", limit, "originalImg", img(c.st, g), "productId", g.get("productId"),
                "productImg", img(c.st, g), "productThumb", img(c.st, g), "promotePrice", g.get("promotePrice"),
                "promoteType", g.get("promotePrice").getAsDouble() < g.get("shopPrice").getAsDouble() ? 1 : 0, "shopPrice", g.get("shopPrice"),
                "skuGroupList", skuGroup(g), "skuSingleList", skuSingle(c.st, g), "skuSizeList", sizeList(c.st));
    }

    private static Object sizeGuide(Call c) {
        JsonObject g = product(c.st, c.lng("productId", 0));
        JsonObject sg = c.st.seed.getAsJsonObject("sizeGuide");
        return obj("productId", g.get("productId"), "sizeUnit", sg.get("sizeUnit"), "sizeGuideImage", c.st.imageHost() + "size.png", "sizeInfos", sg.get("sizeInfos"));
    }

    private static Object ranking(Call c) {
        long cat = c.lng("groupCatId", c.lng("catId", 0));
        JsonObject k = null;
        for (JsonElement e : c.st.list("categories")) {
            if (cat == 0 || e.getAsJsonObject().get("catId").getAsLong() == cat) {
                k = e.getAsJsonObject();
                break;
            }
        }
        if (k == null) {
            throw new Fail(1100, "Category not found");
        }
        long id = k.get("catId").getAsLong();
        List<JsonObject> list = filter(c, g -> g.get("catId").getAsLong() == id);
        list.sort(Comparator.comparingDouble((JsonObject g) -> g.get("saleNum").getAsDouble()).reversed());
        int rank = 1;
        for (JsonObject g : list) {
            g.addProperty("rank", rank);
            g.addProperty("rankId", rank++);
        }
        return obj("bgColor", "#FFF4E5", "groupCatName", k.get("catName"), "groupCatId", String.valueOf(id), "productList", list);
    }

    // ---- category navigation ----

    private static Object menus(Call c) {
        long tab = c.lng("tabId", c.lng("recId", 1));
        List<JsonObject> out = new ArrayList<>();
        boolean first = true;
        for (JsonElement e : c.st.list("menus")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("tabId").getAsLong() == tab) {
                out.add(obj("menuName", m.get("menuName"), "sort", m.get("sort"), "recId", m.get("recId"), "tier", 1, "select", first));
                first = false;
            }
        }
        return out;
    }

    private static Object childMenus(Call c) {
        long id = c.lng("parentId", c.lng("navId", c.lng("recId", 0)));
        for (JsonElement e : c.st.list("menus")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("recId").getAsLong() == id) {
                JsonArray children = new JsonArray();
                for (JsonElement ce : c.st.list("categories")) {
                    JsonObject k = ce.getAsJsonObject();
                    if (m.getAsJsonArray("catIds").contains(k.get("catId"))) {
                        children.add(obj("navigateId", k.get("catId"), "categoryId", k.get("catId").getAsString(), "title", k.get("catName"),
                                "sort", children.size(), "imgUrl", c.st.imageHost() + k.get("img").getAsString(), "parentCategoryName", m.get("menuName"),
                                "parentId", String.valueOf(id), "type", 1, "pageUrl", categoryLink(k),
                                "pageTitle", k.get("catName"), "firstCategoryId", String.valueOf(id)));
                    }
                }
                return java.util.Collections.singletonList(obj("recId", id, "parentId", m.get("tabId"), "menuName", m.get("menuName"),
                        "sort", 1, "tier", 2, "menuStyle", 1, "children", children));
            }
        }
        return new ArrayList<>();
    }

    /** The app's link to a category's goods list under the category's name. */
    private static String categoryLink(JsonObject k) {
        return "chicpoint://categorylist?categoryId=" + k.get("catId") + "&categoryName=" + URLEncoder.encode(k.get("catName").getAsString(), StandardCharsets.UTF_8);
    }

    private static long catId(Call c) {
        return c.lng("categoryId", c.lng("navCatId", c.lng("catId", c.lng("navigateId", 0))));
    }

    /** The category's colours (key 1) and sizes (key 2) by their numeric ids, which the app sends back as colorList and sizeList; the price is the filter sheet's own entry (startPrice, endPrice). */
    private static Object filters(Call c) {
        long cat = catId(c);
        List<JsonObject> groups = new ArrayList<>();
        String[][] keys = {{"1", "Color", "colorId", "color"}, {"2", "Size", "sizeId", "size"}};
        for (String[] k : keys) {
            Map<String, JsonObject> values = new LinkedHashMap<>();
            for (JsonObject g : c.st.goods.values()) {
                if (cat == 0 || g.get("catId").getAsLong() == cat) {
                    for (JsonElement e : g.getAsJsonArray("skus")) {
                        JsonObject s = e.getAsJsonObject();
                        values.put(s.get(k[2]).getAsString(), obj("catPatternId", s.get(k[2]).getAsString(), "catPatternName", s.get(k[3]), "select", false));
                    }
                }
            }
            groups.add(obj("catPatternId", k[0], "catPatternName", k[1], "select", false, "toggle", false,
                    "children", ShopServer.arr(values.values()), "chooseParam", ""));
        }
        return groups;
    }

    private static Object categoryGoods(Call c) {
        long cat = catId(c);
        List<Long> patterns = c.longs("patternValueIdList");
        return pageOf(c, filter(c, g -> (cat == 0 || g.get("catId").getAsLong() == cat) && matchesPatterns(g, patterns)
                && hasSku(g, "colorId", c.longs("colorList")) && hasSku(g, "sizeId", c.longs("sizeList"))));
    }

    /** Whether the goods has a SKU whose key is one of the ids (none given: any goods). */
    private static boolean hasSku(JsonObject g, String key, List<Long> ids) {
        for (JsonElement e : g.getAsJsonArray("skus")) {
            if (ids.contains(e.getAsJsonObject().get(key).getAsLong())) {
                return true;
            }
        }
        return ids.isEmpty();
    }

    private static boolean matchesPatterns(JsonObject g, List<Long> ids) {
        if (ids.isEmpty()) {
            return true;
        }
        for (JsonElement e : g.getAsJsonArray("patterns")) {
            if (ids.contains((long) e.getAsJsonObject().get("patternValue").getAsString().hashCode())) {
                return true;
            }
        }
        return false;
    }

    private static Object hotBot(Call c) {
        long cat = catId(c);
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject g : c.st.goods.values()) {
            if (cat == 0 || g.get("catId").getAsLong() == cat) {
                String word = g.get("keywords").getAsString().split(" ")[0];
                out.putIfAbsent(word, obj("categoryId", g.get("catId").getAsString(), "hotWord", word, "select", false));
            }
        }
        return new ArrayList<>(out.values());
    }

    private static Object specifications(Call c) {
        long cat = catId(c);
        Map<String, JsonObject> values = new LinkedHashMap<>();
        for (JsonObject g : c.st.goods.values()) {
            if (cat == 0 || g.get("catId").getAsLong() == cat) {
                for (JsonElement e : g.getAsJsonArray("patterns")) {
                    String v = e.getAsJsonObject().get("patternValue").getAsString();
                    values.put(v, obj("specificationValueId", (long) v.hashCode(), "specificationValueName", v));
                }
            }
        }
        return java.util.Collections.singletonList(obj("specificationKeyId", 3L, "specificationKeyName", "Material",
                "specificationValueVOList", ShopServer.arr(values.values())));
    }

    // ---- wishlist ----

    /** Adds (collectType 1, the default) or removes (0) products from the wishlist. */
    private static Object collect(Call c) {
        User u = c.user();
        List<Long> ids = c.longs("productIds");
        if (c.has("productId")) {
            ids.add(c.lng("productId", 0));
        }
        if (ids.isEmpty()) {
            throw new Fail(400, "No product given");
        }
        boolean add = c.num("collectType", 1) == 1;
        for (Long id : ids) {
            product(c.st, id);
            if (add) {
                u.wishlist.add(id);
                // the cart's move to wishlist (a list of products) takes their lines out of the cart
                if (c.has("productIds")) {
                    u.cart.removeIf(x -> x.productId == id);
                }
            } else {
                u.wishlist.remove(id);
            }
        }
        return new ShopServer.Out(200, add ? "Saved to your wishlist" : "Removed from your wishlist", null);
    }
}
