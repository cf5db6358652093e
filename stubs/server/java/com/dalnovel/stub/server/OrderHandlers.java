/*
 * Registers each endpoint path, with its aliases, on the ShopServer and answers it from the shared
 * ShopState, whose sku stock, carts, orders, coupons, coins, balance and top-up lists these
 * handlers change in place. totals() prices a set of cart lines, and checkout() adds one fitting
 * coupon, the COD fee, coins up to a tenth of the payable amount, and balance. submitOrder repeats
 * that checkout while holding a lock on the state, then takes the stock, coupons, coins and
 * balance and removes the chosen lines from the cart. Cancelling an order gives back stock,
 * coupons, coins and the money paid, which goes to the balance. Returns count returnedNum on each
 * order line, and cancelling a return subtracts it again; problems are reported by throwing Fail
 * with a code.
 */
package com.dalnovel.stub.server;

import static com.dalnovel.stub.server.ShopServer.obj;

import com.dalnovel.stub.server.ShopServer.Call;
import com.dalnovel.stub.server.ShopServer.Fail;
import com.dalnovel.stub.server.ShopServer.Out;
import com.dalnovel.stub.server.ShopState.CartItem;
import com.dalnovel.stub.server.ShopState.Order;
import com.dalnovel.stub.server.ShopState.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Cart, checkout, order, payment, card, COD, review, refund, upload and recharge endpoints of
 * the local shop backend replacement (start and tests). Outside payment services (card, online,
 * PayPal, Tabby, OXXO, dLocal) always answer unpaid; only {@link ShopServer#markPaid} pays.
 */
final class OrderHandlers {

    static final int COD = 1;

    private OrderHandlers() {
    }

    static void register(ShopServer s) {
        s.on(OrderHandlers::addCart, "userCart/addCart");
        s.on(c -> cartList(c.st, c.user(), c.longs("unSelectCartIds")), "userCart/getCartList", "getCartList");
        s.on(OrderHandlers::cartCount, "userCart/getCartCount", "getCartCount");
        s.on(OrderHandlers::updateCart, "userCart/updateCart", "updateCart");
        s.on(OrderHandlers::deleteCart, "userCart/deleteCart", "deleteCart");
        s.on(OrderHandlers::makeupList, "userCart/getMakeupShippingList", "getMakeupShippingList");
        s.on(OrderHandlers::makeupCategories, "userCart/getMakeUpCategories", "getMakeUpCategories");
        s.on(OrderHandlers::categoryByProduct, "userCart/getCategoryByProduct", "getCategoryByProduct");
        s.on(OrderHandlers::checkoutInfo, "userCart/checkoutInfo", "checkoutInfo", "getCheckoutInfo");
        s.on(c -> {
            Checkout co = checkout(c, c.user());
            return couponInfo(c, c.user(), co.totals, co.coupons);
        }, "userCart/checkoutCouponInfo");
        s.on(OrderHandlers::redeemCoupon, "userCart/redeemCoupon", "redeemCoupon", "userCart/getCoupon");
        s.on(OrderHandlers::submitOrder, "userCart/submitOrder", "submitOrder");
        s.on(OrderHandlers::orderList, "order/getOrderList");
        s.on(OrderHandlers::orderCount, "order/getOrderCount");
        s.on(OrderHandlers::orderDetail, "order/getOrderDetail", "getOrderDetail");
        s.on(c -> cancel(c, false), "order/cancelOrder");
        s.on(c -> cancel(c, true), "order/cancelPaidOrder");
        s.on(OrderHandlers::paymentInfo, "payment/getPaymentInfo", "getPaymentInfo");
        s.on(c -> c.user().cards, "payment/queryCards", "queryCards", "getQueryCards", "queryCard");
        s.on(OrderHandlers::addCard, "payment/addCard", "addCard");
        s.on(OrderHandlers::deleteCard, "payment/deleteCard", "deleteCard");
        s.on(OrderHandlers::checkCardLegal, "payment/checkCardLegal", "checkCardLegal");
        s.on(OrderHandlers::onlinePay, "payment/onlinePay", "onlinePay", "payOnline", "submitDlocalCard", "submitDlocalCardId");
        s.on(OrderHandlers::staging, "payment/getDlocalStaging", "getDlocalStaging");
        s.on(c -> unpaid(payWith(c, "Tabby"), "Tabby"), "payment/submitTabby", "submitTabby", "tabby/payOrder");
        s.on(c -> outside(c, "OXXO"), "payment/submitOxxo", "submitOxxo");
        s.on(OrderHandlers::submitPayPal, "payment/submitPayPal", "submitPayPal");
        s.on(OrderHandlers::payPalCallback, "payment/callBackPayPal", "callBackPayPal", "callbackPayPal");
        s.on(c -> unpaid(payPalOrder(c), "PayPal"), "payment/confirmPayPal", "confirmPayPalCallback");
        s.on(c -> {
            // the Tabby checkout is closed: the order stays unpaid, its Tabby payment cancelled
            orderOf(c).lastPayAttempt = "Tabby";
            return null;
        }, "tabby/cancelOrder", "closeTabbyOrder");
        s.on(OrderHandlers::sendCodSms, "codOrder/sendCodSms", "sendCodSms");
        s.on(OrderHandlers::verifyCod, "codOrder/verifyCodOrder", "verifyCodOrder");
        s.on(OrderHandlers::codCheckInfo, "codOrder/getCodCheckInfo");
        s.on(OrderHandlers::codCheckUpdate, "codOrder/codCheckInfoUpdate");
        s.on(OrderHandlers::review, "api/v1/comment/comment");
        s.on(OrderHandlers::reviewLines, "api/v1/comment/getOrderTagConfig");
        s.on(OrderHandlers::returnable, "returnedOrder/getOrderReturnApplicableDetail");
        s.on(OrderHandlers::submitReturn, "returnedOrder/submitOrderReturnApplication");
        s.on(OrderHandlers::refundList, "returnedOrder/getOrderList");
        s.on(c -> obj("returnedOrderInfoDetailVo", refundOf(c)), "returnedOrder/getOrderDetail");
        s.on(OrderHandlers::cancelRefund, "returnedOrder/cancelReturnedOrder");
        s.on(OrderHandlers::upload, "file/upload/imageNoCheck");
        s.on(OrderHandlers::rechargeCategories, "recharge/getRechargeCategories", "getRechargeCategories");
        s.on(OrderHandlers::rechargeCategoryGoods, "recharge/getRechargeGoods");
        s.on(c -> obj("orderList", ShopServer.page(AccountHandlers.reversed(c.user().rechargeOrders), c.page(), c.pageSize(20))),
                "recharge/getRechargeOrders", "getRechargeOrders");
        s.on(OrderHandlers::rechargePayTypes, "recharge/queryPaymentTypes", "queryPaymentTypes");
        s.on(OrderHandlers::rechargePay, "recharge/cardPay", "cardPay", "recharge/onlinePay");
        s.on(OrderHandlers::rechargeResult, "recharge/queryPayResult", "queryPayResult");
    }

    // ---- cart ----

    private static JsonObject sku(ShopState st, long skuId) {
        JsonObject s = st.skus.get(skuId);
        if (s == null) {
            throw new Fail(1101, "This size is not available");
        }
        return s;
    }

    private static Object addCart(Call c) {
        User u = c.user();
        long skuId = c.lng("skuId", 0);
        JsonObject s = sku(c.st, skuId);
        int num = Math.max(1, c.num("num", 1));
        CartItem line = null;
        for (CartItem x : u.cart) {
            if (x.skuId == skuId) {
                line = x;
            }
        }
        int total = (line == null ? 0 : line.num) + num;
        if (c.num("isChange", 0) == 1 && line != null) {
            total = num;
        }
        if (total > s.get("stock").getAsInt()) {
            throw new Fail(1102, "Only " + s.get("stock").getAsInt() + " left in stock");
        }
        if (line == null) {
            line = new CartItem();
            line.recId = c.st.nextId();
            line.productId = s.get("productId").getAsLong();
            line.skuId = skuId;
            line.addTime = System.currentTimeMillis();
            u.cart.add(line);
        }
        line.num = total;
        JsonObject data = obj("img", GoodsHandlers.img(c.st, c.st.goods.get(line.productId)), "recId", line.recId, "cartNum", cartNum(u));
        return new Out(200, "Added to cart", data);
    }

    private static int cartNum(User u) {
        int n = 0;
        for (CartItem x : u.cart) {
            n += x.num;
        }
        return n;
    }

    private static Object cartCount(Call c) {
        User u = c.userOrNull();
        return u == null ? 0 : cartNum(u);
    }

    private static CartItem line(User u, long recId) {
        for (CartItem x : u.cart) {
            if (x.recId == recId) {
                return x;
            }
        }
        throw new Fail(1103, "Cart item not found");
    }

    private static Object updateCart(Call c) {
        User u = c.user();
        CartItem x = line(u, c.lng("recId", 0));
        long skuId = c.lng("skuId", x.skuId);
        JsonObject s = sku(c.st, skuId);
        if (s.get("productId").getAsLong() != x.productId) {
            throw new Fail(1101, "This size belongs to another product");
        }
        int num = c.num("num", x.num);
        if (num < 1) {
            throw new Fail(400, "Quantity must be at least 1");
        }
        if (num > s.get("stock").getAsInt()) {
            throw new Fail(1102, "Only " + s.get("stock").getAsInt() + " left in stock");
        }
        x.skuId = skuId;
        x.num = num;
        return null;
    }

    private static Object deleteCart(Call c) {
        User u = c.user();
        List<Long> ids = c.longs("recIds");
        if (!u.cart.removeIf(x -> ids.contains(x.recId))) {
            throw new Fail(1103, "Cart item not found");
        }
        return null;
    }

    private static JsonObject cartGoods(ShopState st, CartItem x, boolean selected) {
        JsonObject g = st.goods.get(x.productId);
        JsonObject s = st.skus.get(x.skuId);
        int stock = s.get("stock").getAsInt();
        boolean invalid = stock < x.num;
        double price = s.get("price").getAsDouble();
        String value = s.get("color").getAsString() + "," + s.get("size").getAsString();
        return obj("recId", x.recId, "skuId", x.skuId, "productId", x.productId, "skuValue", value,
                "skuTranValue", obj("Color", s.get("color"), "Size", s.get("size")).toString(),
                "imgUrl", GoodsHandlers.img(st, g), "thumbUrl", GoodsHandlers.img(st, g), "productName", g.get("productName"),
                "productTranName", g.get("productName"), "shopPrice", g.get("shopPrice"), "sellPrice", price, "realPayPrice", price,
                "goodsMark", "", "stockNum", stock, "num", x.num, "promoteType", price < g.get("shopPrice").getAsDouble() ? 1 : 0,
                "isPromote", price < g.get("shopPrice").getAsDouble() ? 1 : 0, "outOfStock", invalid ? "Out of stock" : null,
                "couponDiscountAmount", "0", "invalidType", invalid ? 1 : 0, "isInvalidGoods", invalid, "isSelected", selected && !invalid,
                "exposureFlag", 0, "endTime", 0);
    }

    /** Amounts of a set of lines: goods, promotion (and the promotions met), coupon, shipping, COD fee, coins, balance, tax. */
    static final class Totals {
        double goods;
        double original;
        double promotion;
        double coupon;
        double shipping;
        double codFee;
        double coinAmount;
        int coinNum;
        double balance;
        double tax;
        int count;
        JsonArray promotions = new JsonArray();

        double afterPromotion() {
            return ShopState.money(goods - promotion);
        }

        double payable() {
            return ShopState.money(goods - promotion - coupon + shipping + codFee - coinAmount - balance);
        }

        JsonObject json() {
            return obj("codAmount", codFee, "balanceAmount", balance, "afterPromotionAmount", afterPromotion(), "taxAmount", tax,
                    "totalPaymentAmount", 0.0, "codCouponAmount", 0.0, "shippingAmount", shipping, "shippingCouponAmount", 0.0,
                    "coinNum", (double) coinNum, "coinAmount", coinAmount, "totalAmount", payable(), "totalGoodsAmount", ShopState.money(goods),
                    "totalDiscountAmount", ShopState.money(original - goods + promotion + coupon), "totalCouponAmount", coupon,
                    "totalPromotionAmount", promotion, "goodsCouponAmount", coupon, "totalGoodsCount", count);
        }
    }

    /** Totals of the lines (shipping free from freeShippingTotal; promotion: percent off when a promotion's minimum count is met). */
    static Totals totals(ShopState st, List<CartItem> lines) {
        Totals t = new Totals();
        JsonObject cfg = st.config();
        for (JsonElement e : st.list("promotions")) {
            JsonObject p = e.getAsJsonObject();
            int n = 0;
            double amount = 0;
            for (CartItem x : lines) {
                if (st.goods.get(x.productId).get("promotionSn").getAsString().equals(p.get("promotionSn").getAsString())) {
                    n += x.num;
                    amount += x.num * st.skus.get(x.skuId).get("price").getAsDouble();
                }
            }
            if (n >= p.get("minNum").getAsInt()) {
                double off = ShopState.money(amount * p.get("percent").getAsDouble() / 100);
                t.promotion += off;
                t.promotions.add(obj("promotionName", p.get("promotionName"), "promotionSn", p.get("promotionSn"), "promotionMoeny", String.valueOf(off)));
            }
        }
        for (CartItem x : lines) {
            t.goods += x.num * st.skus.get(x.skuId).get("price").getAsDouble();
            t.original += x.num * st.goods.get(x.productId).get("shopPrice").getAsDouble();
            t.count += x.num;
        }
        t.goods = ShopState.money(t.goods);
        t.original = ShopState.money(t.original);
        t.promotion = ShopState.money(t.promotion);
        t.shipping = lines.isEmpty() || t.afterPromotion() >= cfg.get("freeShippingTotal").getAsDouble() ? 0 : cfg.get("shippingTotal").getAsDouble();
        t.tax = ShopState.money(t.afterPromotion() * cfg.get("taxRate").getAsDouble() / (1 + cfg.get("taxRate").getAsDouble()));
        return t;
    }

    private static JsonObject freeShipping(ShopState st, Totals t) {
        double need = ShopState.money(st.config().get("freeShippingTotal").getAsDouble() - t.afterPromotion());
        return obj("isShow", 1, "showMoney", Math.max(0, need), "showType", need > 0 ? 1 : 2, "type", 1, "geShipping", need > 0,
                "str", need > 0 ? "Add " + need + " " + st.config().get("currency").getAsString() + " more for free shipping" : "Free shipping");
    }

    /** The app's CartListResponse: valid lines grouped by promotion, totals over the selected ones. */
    static JsonObject cartList(ShopState st, User u, List<Long> unselected) {
        List<Long> off = unselected == null ? new ArrayList<>() : unselected;
        List<CartItem> selected = new ArrayList<>();
        JsonArray valid = new JsonArray();
        JsonArray invalid = new JsonArray();
        for (CartItem x : u.cart) {
            JsonObject line = cartGoods(st, x, !off.contains(x.recId));
            if (line.get("isInvalidGoods").getAsBoolean()) {
                invalid.add(line);
            } else {
                valid.add(line);
                if (!off.contains(x.recId)) {
                    selected.add(x);
                }
            }
        }
        Totals t = totals(st, selected);
        JsonArray pops = new JsonArray();
        if (valid.size() > 0) {
            JsonObject group = obj("cartGoodsList", valid, "promotionName", null, "promotionTips", null, "promotionSn", null,
                    "promotionStatus", t.promotion > 0 ? 1 : 0, "promotionTitle", null);
            pops.add(obj("popCartPromoteInfos", ShopServer.arr(java.util.Collections.singletonList(group)), "freeShippingInfo", freeShipping(st, t),
                    "totalMoneyInfo", t.json()));
        }
        return obj("popDatas", pops, "totalMoneyInfo", t.json(), "invalidCartGoods", invalid, "adList", ConfigHandlers.ads(st, "CART"),
                "confine", obj("isConfine", false, "toastMessage", null, "messageTop", null, "messageBottom", null));
    }

    private static Object makeupList(Call c) {
        User u = c.user();
        List<Long> inCart = new ArrayList<>();
        for (CartItem x : u.cart) {
            inCart.add(x.productId);
        }
        return GoodsHandlers.pageOf(c, GoodsHandlers.filter(c, g -> !inCart.contains(g.get("productId").getAsLong())
                && (c.lng("edtionId", 0) == 0 || g.get("edition").getAsLong() == c.lng("edtionId", 0))));
    }

    private static Object makeupCategories(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.st.list("editions")) {
            out.add(obj("edtionId", e.getAsJsonObject().get("edtionId"), "edtionName", e.getAsJsonObject().get("title")));
        }
        return out;
    }

    private static Object categoryByProduct(Call c) {
        List<JsonObject> out = new ArrayList<>();
        List<Long> ids = c.longs("productIds");
        for (JsonElement e : c.st.list("categories")) {
            JsonObject k = e.getAsJsonObject();
            for (Long id : ids) {
                JsonObject g = c.st.goods.get(id);
                if (g != null && g.get("catId").equals(k.get("catId"))) {
                    out.add(obj("categoryId", k.get("catId"), "categoryName", k.get("catName"), "categoryNavVOList", new JsonArray()));
                    break;
                }
            }
        }
        return out;
    }

    // ---- checkout ----

    /** What a checkout request picks: lines, address, payment, coupons, coins and balance, with the totals. */
    static final class Checkout {
        List<CartItem> lines = new ArrayList<>();
        JsonObject address;
        int paymentId;
        List<JsonObject> coupons = new ArrayList<>();
        Totals totals;
    }

    private static boolean couponFits(ShopState st, JsonObject uc, Totals t) {
        JsonObject k = AccountHandlers.couponKind(st, uc.get("couponId").getAsLong());
        long now = System.currentTimeMillis() / 1000;
        return uc.get("status").getAsInt() == 0 && uc.get("endTime").getAsLong() >= now && t.afterPromotion() >= k.get("startPrice").getAsDouble();
    }

    private static Checkout checkout(Call c, User u) {
        Checkout co = new Checkout();
        List<Long> ids = c.longs("cartIds");
        for (CartItem x : u.cart) {
            if (ids.isEmpty() || ids.contains(x.recId)) {
                co.lines.add(x);
            }
        }
        if (co.lines.isEmpty()) {
            throw new Fail(1104, "Your cart is empty");
        }
        long addressId = c.lng("addressId", 0);
        for (JsonObject a : u.addresses) {
            if (a.get("addressId").getAsLong() == addressId) {
                co.address = a;
            }
        }
        if (co.address == null) {
            co.address = AccountHandlers.defaultAddress(u);
        }
        co.paymentId = c.num("paymentId", 0);
        Totals t = totals(c.st, co.lines);
        for (Long id : c.longs("userCouponIds")) {
            for (JsonObject uc : u.coupons) {
                if (uc.get("recId").getAsLong() == id && couponFits(c.st, uc, t) && co.coupons.isEmpty()) {
                    co.coupons.add(uc);
                    t.coupon = AccountHandlers.couponKind(c.st, uc.get("couponId").getAsLong()).get("freePrice").getAsDouble();
                }
            }
        }
        if (co.paymentId == COD) {
            t.codFee = c.st.config().get("codFee").getAsDouble();
        }
        int per = c.st.config().get("coinsPerUnit").getAsInt();
        if (c.num("useCoin", 0) == 1 && u.coins > 0) {
            double max = Math.max(0, t.payable() * 0.1);
            t.coinNum = (int) Math.min(u.coins, Math.floor(max * per));
            t.coinAmount = ShopState.money(t.coinNum / (double) per);
        }
        if (c.num("useBalance", 0) == 1 && u.balance > 0) {
            t.balance = ShopState.money(Math.min(u.balance, t.payable()));
        }
        co.totals = t;
        return co;
    }

    private static JsonArray payments(ShopState st, double payable, JsonObject address) {
        JsonArray out = new JsonArray();
        JsonObject cfg = st.config();
        for (JsonElement e : st.list("payments")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            boolean cod = p.get("paymentId").getAsInt() == COD;
            boolean ok = !cod || payable <= cfg.get("codMaxAmount").getAsDouble();
            p.addProperty("canSelect", ok);
            p.addProperty("codFee", cod ? cfg.get("codFee").getAsDouble() : 0);
            p.addProperty("codMinAmount", cfg.get("codMinAmount").getAsDouble());
            p.addProperty("codMaxAmount", cfg.get("codMaxAmount").getAsDouble());
            p.addProperty("codNotUseReason", ok ? "" : "Cash on delivery is available up to " + cfg.get("codMaxAmount"));
            p.addProperty("goodsAmount", payable);
            p.addProperty("regionId", address == null ? 0 : address.get("cityId").getAsInt());
            p.addProperty("paymentDiscountAmount", 0.0);
            out.add(p);
        }
        return out;
    }

    private static JsonObject couponInfo(Call c, User u, Totals t, List<JsonObject> used) {
        JsonArray ok = new JsonArray();
        JsonArray no = new JsonArray();
        List<Long> usedIds = new ArrayList<>();
        for (JsonObject uc : u.coupons) {
            JsonObject j = AccountHandlers.couponJson(c.st, uc);
            if (couponFits(c.st, uc, t)) {
                ok.add(j);
            } else if (uc.get("status").getAsInt() == 0) {
                no.add(j);
            }
        }
        for (JsonObject uc : used) {
            usedIds.add(uc.get("recId").getAsLong());
        }
        return obj("validCoupons", ok, "unValidCoupons", no, "useSuccessCouponIds", usedIds);
    }

    private static Object checkoutInfo(Call c) {
        User u = c.user();
        Checkout co = checkout(c, u);
        Totals t = co.totals;
        int per = c.st.config().get("coinsPerUnit").getAsInt();
        String cur = c.st.config().get("currency").getAsString();
        JsonArray lines = new JsonArray();
        for (CartItem x : co.lines) {
            lines.add(cartGoods(c.st, x, true));
        }
        JsonObject group = obj("cartGoodsList", lines, "promotionStatus", t.promotion > 0 ? 1 : 0);
        JsonArray pops = new JsonArray();
        pops.add(obj("popCartPromoteInfos", ShopServer.arr(java.util.Collections.singletonList(group)), "freeShippingInfo", freeShipping(c.st, t),
                "totalMoneyInfo", t.json()));
        return obj("popDatas", pops, "totalMoneyInfo", t.json(), "payments", payments(c.st, t.payable(), co.address), "address", co.address,
                "checkOutCouponInfo", couponInfo(c, u, t, co.coupons),
                "promotionInfo", t.promotions.size() == 0 ? null : obj("promotionList", t.promotions, "promotionTotalMoney", t.promotion),
                "coinInfo", obj("totalCoin", u.coins, "ableCoin", t.coinNum > 0 ? t.coinNum : Math.min(u.coins, (int) (t.payable() * 0.1 * per)),
                        "discountPrice", t.coinAmount, "canUseCoin", u.coins > 0, "discountCurrency", cur, "message", "Up to 10% of the order", "useCoin", t.coinNum > 0 ? 1 : 0),
                "balanceInfo", obj("totalBalance", String.valueOf(u.balance), "ableBalance", Math.min(u.balance, t.payable() + t.balance),
                        "canUseBalance", u.balance > 0, "balanceCurrency", u.balanceCurrency, "message", "", "useBalance", t.balance > 0 ? 1 : 0),
                "shippingTips", t.shipping > 0 ? "Shipping " + t.shipping + " " + cur : "Free shipping", "userCardId", c.str("userCardId"),
                "needUserCardId", 0, "vatDesc", "VAT included", "autoCodAudit", false,
                "estimatedRewordCoinsAfterSign", (int) t.payable(), "coinsDisplay", String.valueOf((int) t.payable()));
    }

    /** Redeems a coupon code for the user (1070 when it cannot be), answering the user coupon or, with cart ids, the checkout coupons. */
    private static Object redeemCoupon(Call c) {
        User u = c.user();
        String code = c.str("couponSn", c.str("couponCode", ""));
        JsonObject kind = null;
        for (JsonElement e : c.st.list("coupons")) {
            if (e.getAsJsonObject().get("couponCode").getAsString().equalsIgnoreCase(code)) {
                kind = e.getAsJsonObject();
            }
        }
        if (kind == null) {
            throw new Fail(1070, "This coupon code does not exist");
        }
        for (JsonObject uc : u.coupons) {
            if (uc.get("couponId").getAsLong() == kind.get("couponId").getAsLong()) {
                throw new Fail(1070, "You have already redeemed this coupon");
            }
        }
        JsonObject uc = AccountHandlers.grantCoupon(c.st, u, kind);
        if (c.has("cartIds") && !u.cart.isEmpty()) {
            Checkout co = checkout(c, u);
            return new Out(200, "Coupon redeemed", couponInfo(c, u, co.totals, co.coupons));
        }
        return new Out(200, "Coupon redeemed", uc);
    }

    private static Object submitOrder(Call c) {
        User u = c.user();
        Checkout co;
        synchronized (c.st) {
            co = checkout(c, u);
            if (co.address == null) {
                throw new Fail(1013, "Please add a delivery address");
            }
            if (co.paymentId == 0) {
                throw new Fail(400, "Please choose a payment method");
            }
            Totals t = co.totals;
            if (co.paymentId == COD && t.payable() > c.st.config().get("codMaxAmount").getAsDouble()) {
                throw new Fail(400, "Cash on delivery is not available for this amount");
            }
            if (t.balance > 0 && u.paymentPassword != null && !u.paymentPassword.equals(c.str("paymentPassword"))) {
                throw new Fail(1105, "Payment password is wrong");
            }
            for (CartItem x : co.lines) {
                if (c.st.skus.get(x.skuId).get("stock").getAsInt() < x.num) {
                    throw new Fail(1102, "Some items are out of stock");
                }
            }
            Order o = new Order();
            o.orderId = c.st.nextId();
            o.orderSn = "SN" + o.orderId;
            o.userId = u.userId;
            o.createTime = System.currentTimeMillis() / 1000;
            o.currency = c.st.config().get("currency").getAsString();
            o.address = co.address.deepCopy();
            o.paymentId = co.paymentId;
            for (JsonElement e : c.st.list("payments")) {
                if (e.getAsJsonObject().get("paymentId").getAsInt() == co.paymentId) {
                    o.payName = e.getAsJsonObject().get("paymentName").getAsString();
                }
            }
            for (CartItem x : co.lines) {
                JsonObject line = cartGoods(c.st, x, true);
                line.addProperty("orderId", o.orderId);
                line.addProperty("returnedNum", 0);
                line.addProperty("promoteType", line.get("promoteType").getAsString());
                line.addProperty("skuValueIdJson", "[" + x.skuId + "]");
                o.goods.add(line);
                JsonObject s = c.st.skus.get(x.skuId);
                s.addProperty("stock", s.get("stock").getAsInt() - x.num);
            }
            o.productAmount = t.goods;
            o.shippingFee = t.shipping;
            o.codFee = t.codFee;
            o.discountsAmount = ShopState.money(t.promotion + t.coupon + t.coinAmount);
            o.couponAmount = t.coupon;
            o.coinAmount = t.coinAmount;
            o.total = t.payable() + t.balance;
            o.balance = t.balance;
            for (JsonObject uc : co.coupons) {
                uc.addProperty("status", 1);
                o.couponIds.add(uc.get("recId").getAsLong());
            }
            if (t.coinNum > 0) {
                AccountHandlers.addCoins(c.st, u, -t.coinNum, "Order " + o.orderSn);
            }
            if (t.balance > 0) {
                AccountHandlers.addBalance(u, -t.balance, "Order " + o.orderSn);
            }
            if (t.payable() <= 0) {
                o.payStatus = 1;
                o.orderStatus = 1;
                o.payTime = o.createTime;
            }
            o.codIssueStatus = o.paymentId == COD ? 1 : 0;
            u.cart.removeAll(co.lines);
            u.orders.add(o);
            AccountHandlers.notify(c.st, u, 1, "Order placed", "Your order " + o.orderSn + " was placed.", "chicpoint://orderdetail?orderId=" + o.orderId);
            return obj("orderId", o.orderId, "orderSn", o.orderSn, "noticeUrl", "", "autoCodAudit", false, "codIssueStatus", o.codIssueStatus);
        }
    }

    // ---- orders ----

    static Order orderOf(Call c) {
        User u = c.user();
        long id = c.lng("orderId", -1);
        String sn = c.str("orderSn");
        for (Order o : u.orders) {
            if (o.orderId == id || (sn != null && sn.equals(o.orderSn))) {
                return o;
            }
        }
        throw new Fail(1106, "Order not found");
    }

    /** The app's OrderBean (its orderStatus: 1 a live order, paid or not, 2 cancelled). */
    static JsonObject orderJson(ShopState st, Order o) {
        Totals t = new Totals();
        t.goods = o.productAmount;
        t.original = o.productAmount;
        t.shipping = o.shippingFee;
        t.codFee = o.codFee;
        t.coupon = o.couponAmount;
        t.coinAmount = o.coinAmount;
        t.balance = o.balance;
        t.promotion = ShopState.money(o.discountsAmount - o.couponAmount - o.coinAmount);
        t.count = o.goods.size();
        JsonObject a = o.address;
        boolean open = o.orderStatus != 2 && o.shippingStatus == 0;
        JsonArray reasons = new JsonArray();
        for (JsonElement e : st.list("refundReasons")) {
            reasons.add(obj("recId", e.getAsJsonObject().get("reasonId"), "reason", e.getAsJsonObject().get("reasonName")));
        }
        return obj("returnApplicable", o.payStatus == 1 && o.shippingStatus == 2, "estimatedRewordCoinsAfterSign", (int) o.total,
                "canCancelOrder", open, "returnReasonOptions", reasons, "orderId", o.orderId, "userId", o.userId, "orderSn", o.orderSn,
                "orderStatus", o.orderStatus == 2 ? 2 : 1, "payStatus", o.payStatus, "productAmount", o.productAmount, "shippingFee", o.shippingFee,
                "discountsAmount", o.discountsAmount, "refundAmount", 0.0, "codShippingFee", o.codFee, "createTime", o.createTime,
                "payTime", o.payTime, "orderSource", "android", "payId", o.paymentId, "payName", o.payName, "currency", o.currency,
                "orderBalanceUsed", o.balance > 0 ? String.valueOf(o.balance) : "0", "orderCoinUsed", "0", "autoCodAudit", false, "codIssueStatus", o.codIssueStatus,
                "shippingStatus", o.shippingStatus, "latestTrackingNode", o.shippingStatus == 0 ? null : obj("stateName",
                        o.shippingStatus == 2 ? "Delivered" : "Shipped", "trankingMsg", "Parcel " + o.orderSn, "occerTime", o.shipTime / 1000),
                "isCodOrder", o.paymentId == COD, "sumOrderAmount", remaining(o),
                "orderGoodsList", ShopServer.arr(o.goods), "closeTime", o.payStatus == 0 && o.orderStatus != 2 ? Math.max(0, o.createTime + 24 * 3600 - System.currentTimeMillis() / 1000) : 0, "commentStatus", o.commentStatus,
                "goodsTotalNum", o.goods.size(), "paymentDiscountAmount", 0.0, "totalMoneyInfo", t.json(), "vatDesc", "VAT included",
                "orderInfoAddress", obj("orderId", o.orderId, "firstName", a.get("firstName"), "lastName", a.get("lastName"),
                        "longitude", a.get("longitude").getAsString(), "latitude", a.get("latitude").getAsString(), "countryName", a.get("countryName"),
                        "countryId", st.config().get("countryId"), "provinceName", a.get("provinceName"), "provinceId", a.get("provinceId"),
                        "cityName", a.get("cityName"), "cityId", a.get("cityId"), "districtName", a.get("districtName"), "districtId", a.get("districtId"),
                        "nearRemark", a.get("nearRemark"), "defaultAddress", a.get("defaultAddress"), "userPhone", a.get("userPhone"),
                        "userTel", a.get("userTel"), "createTime", o.createTime, "updateTime", o.createTime,
                        "codCheckPhone", o.codCheckPhone == null ? a.get("userPhone").getAsString() : o.codCheckPhone,
                        "phoneCountryCode", a.get("phoneCountryCode")));
    }

    /** queryFlag: 0 all, 1 unpaid, 2 unshipped, 3 shipping, 4 to review. */
    private static boolean inTab(Order o, int flag) {
        switch (flag) {
            case 1:
                return o.orderStatus == 0 && o.payStatus == 0 && o.paymentId != COD;
            case 2:
                return o.orderStatus != 2 && (o.payStatus == 1 || o.paymentId == COD) && o.shippingStatus == 0;
            case 3:
                return o.orderStatus != 2 && o.shippingStatus == 1;
            case 4:
                return o.shippingStatus == 2 && o.commentStatus == 0;
            default:
                return true;
        }
    }

    private static Object orderList(Call c) {
        User u = c.user();
        // the app's tabs ask 6 = all, 0 = unpaid, 1 = to ship, 2 = shipped (inTab's 1..3; 7 = all)
        int flag = c.num("queryFlag", 6) + 1;
        List<JsonObject> all = new ArrayList<>();
        for (Order o : AccountHandlers.reversed(u.orders)) {
            if (inTab(o, flag)) {
                all.add(orderJson(c.st, o));
            }
        }
        return obj("totalCount", all.size(), "orderInfoList", ShopServer.page(all, c.page(), c.pageSize(10)));
    }

    private static Object orderCount(Call c) {
        User u = c.user();
        int[] n = new int[5];
        for (Order o : u.orders) {
            for (int f = 1; f <= 4; f++) {
                n[f] += inTab(o, f) ? 1 : 0;
            }
        }
        return obj("unPaidCount", n[1], "unshippedCount", n[2], "shippingCount", n[3], "unReviewedCount", n[4]);
    }

    /** What the order asks to be paid: its total less the store balance it took. */
    private static double remaining(Order o) {
        return ShopState.money(o.total - o.balance);
    }

    private static JsonObject paymentInfoOf(ShopState st, Order o) {
        double due = o.payStatus == 1 ? 0 : remaining(o);
        return obj("orderPayable", due, "payments", payments(st, due, o.address));
    }

    private static Object orderDetail(Call c) {
        Order o = orderOf(c);
        JsonObject vo = orderJson(c.st, o);
        // unpaid after an outside payment that failed or was cancelled: the pay status page reads 4 (failed)
        if (o.payStatus == 0 && o.orderStatus != 2 && o.lastPayAttempt != null) {
            vo.addProperty("payStatus", 4);
        }
        return obj("orderInfoDetailVo", vo, "paymentInfoResponse", paymentInfoOf(c.st, o),
                "notifyUrl", c.baseUrl + "pay/notify/" + o.orderSn, "countryCode", c.st.config().get("countryCode"));
    }

    private static Object cancel(Call c, boolean paid) {
        User u = c.user();
        Order o = orderOf(c);
        if (o.orderStatus == 2) {
            throw new Fail(1107, "The order is already cancelled");
        }
        if (o.shippingStatus != 0) {
            throw new Fail(1107, "The order has shipped and can no longer be cancelled");
        }
        if (!paid && o.payStatus == 1) {
            throw new Fail(1107, "The order is paid; cancel it as a paid order");
        }
        o.orderStatus = 2;
        for (JsonObject line : o.goods) {
            JsonObject s = c.st.skus.get(line.get("skuId").getAsLong());
            s.addProperty("stock", s.get("stock").getAsInt() + line.get("num").getAsInt());
        }
        for (JsonObject uc : u.coupons) {
            if (o.couponIds.contains(uc.get("recId").getAsLong())) {
                uc.addProperty("status", 0);
            }
        }
        int coins = (int) Math.round(o.coinAmount * c.st.config().get("coinsPerUnit").getAsInt());
        if (coins > 0) {
            AccountHandlers.addCoins(c.st, u, coins, "Refund " + o.orderSn);
        }
        double refund = 0;
        for (JsonObject l : u.balanceLog) {
            if (l.get("logDetail").getAsString().equals("Order " + o.orderSn)) {
                refund += Double.parseDouble(l.get("logBalance").getAsString());
            }
        }
        // what was paid: the balance taken, or once paid its whole total (the balance in it); a COD order (payStatus 1 once confirmed) is paid only on delivery
        if (o.payStatus == 1 && o.paymentId != COD) {
            refund = o.total;
        }
        if (refund > 0) {
            AccountHandlers.addBalance(u, ShopState.money(refund), "Refund " + o.orderSn);
        }
        return new Out(200, refund > 0 ? "Order cancelled; the amount paid goes back to your balance" : "Order cancelled", null);
    }

    // ---- payment ----

    private static Object paymentInfo(Call c) {
        return paymentInfoOf(c.st, orderOf(c));
    }

    /** The reply of an outside payment service: not paid, the order stays unpaid. */
    private static JsonObject unpaid(Order o, String service) {
        o.lastPayAttempt = service;
        // a COD order's payStatus 1 is its confirmation, not a payment
        boolean paid = o.payStatus == 1 && o.paymentId != COD;
        return obj("isRedirect", "no", "redirectMethod", null, "termUrl", null, "redirectParam", null, "redirectType", null,
                "payStatus", paid ? 1 : 0, "gmtCreateTime", o.createTime * 1000,
                "respMsg", paid ? "Paid" : service + " could not be reached; the order is not paid");
    }

    private static Order payable(Call c) {
        Order o = orderOf(c);
        if (o.orderStatus == 2) {
            throw new Fail(500, "The order is cancelled");
        }
        if (o.payStatus == 1) {
            throw new Fail(500, o.paymentId == COD ? "The order is confirmed for cash on delivery" : "The order is already paid");
        }
        return o;
    }

    private static Object outside(Call c, String service) {
        return unpaid(payable(c), service);
    }

    /** The order to pay with the method picked (its paymentId, else its name): from then on the order's method, a COD one's information to confirm as at checkout. */
    private static Order payWith(Call c, String name) {
        Order o = payable(c);
        for (JsonElement e : c.st.list("payments")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("paymentId").getAsInt() == c.num("paymentId", -1) || p.get("paymentName").getAsString().equals(name)) {
                o.paymentId = p.get("paymentId").getAsInt();
                o.payName = p.get("paymentName").getAsString();
            }
        }
        o.codIssueStatus = o.paymentId == COD ? 1 : 0;
        return o;
    }

    private static boolean luhn(String n) {
        int sum = 0;
        boolean alt = false;
        for (int i = n.length() - 1; i >= 0; i--) {
            int d = n.charAt(i) - '0';
            if (alt) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
            alt = !alt;
        }
        return n.length() >= 12 && sum % 10 == 0;
    }

    /** Decrypts an encrypted card field, or takes it as plain digits. */
    private static String plain(Call c, String k) {
        String v = c.str(k);
        if (v == null) {
            return null;
        }
        String d = c.st.decrypt(v);
        return d != null ? d.trim() : v.trim();
    }

    /** Checks the card data; null when fine, else the reason. */
    private static String cardProblem(Call c) {
        String no = plain(c, "cardNo");
        if (no == null || !no.matches("\\d{12,19}") || !luhn(no)) {
            return "The card number is not valid";
        }
        String m = plain(c, "expirationMonth");
        String y = plain(c, "expirationYear");
        if (m != null && y != null) {
            try {
                int yy = Integer.parseInt(y);
                LocalDate exp = LocalDate.of(yy < 100 ? 2000 + yy : yy, Integer.parseInt(m), 1).plusMonths(1);
                if (!exp.isAfter(LocalDate.now())) {
                    return "The card has expired";
                }
            } catch (RuntimeException e) {
                return "The expiry date is not valid";
            }
        }
        String cvv = plain(c, c.has("cvvNo") ? "cvvNo" : "cvv");
        if (cvv != null && !cvv.matches("\\d{3,4}")) {
            return "The CVV is not valid";
        }
        return null;
    }

    private static Object addCard(Call c) {
        User u = c.user();
        if (c.st.decrypt(c.str("cardNo")) == null) {
            throw new Fail(500, "Card data must be encrypted with the public key");
        }
        String bad = cardProblem(c);
        if (bad != null) {
            throw new Fail(500, bad);
        }
        String no = plain(c, "cardNo");
        String masked = no.substring(0, 6) + "******" + no.substring(no.length() - 4);
        for (JsonObject card : u.cards) {
            if (card.get("cardNo").getAsString().equals(masked)) {
                return card;
            }
        }
        long id = c.st.nextId();
        JsonObject card = obj("cardNo", masked, "recId", (int) id, "cardId", (int) id);
        u.cards.add(card);
        return card;
    }

    private static Object deleteCard(Call c) {
        User u = c.user();
        String id = c.str("cardToken", c.str("cardId", c.str("recId", "")));
        if (!u.cards.removeIf(x -> x.get("cardId").getAsString().equals(id) || x.get("cardNo").getAsString().equals(id))) {
            throw new Fail(1108, "Card not found");
        }
        return "ok";
    }

    private static Object checkCardLegal(Call c) {
        String no = plain(c, "cardNo");
        if (no == null || !no.matches("\\d{6,19}")) {
            throw new Fail(500, "The card number is not valid");
        }
        // the app reads the brand from the reply's message
        String brand = no.startsWith("4") ? "VISA" : no.startsWith("5") ? "MASTERCARD" : no.startsWith("2") ? "MADA" : "CARD";
        return new Out(200, brand, brand);
    }

    /** Card/online/dLocal payment: card data is checked (500 when bad), then the outside service answers unpaid. */
    private static Object onlinePay(Call c) {
        Order o = payWith(c, null);
        User u = c.user();
        if (c.has("cardNo")) {
            String bad = cardProblem(c);
            if (bad != null) {
                return new Out(500, bad, obj("payStatus", 4, "respMsg", bad, "isRedirect", "no"));
            }
        } else if (c.has("cardId") || c.has("userCardId")) {
            String id = c.str("cardId", c.str("userCardId"));
            boolean known = false;
            for (JsonObject card : u.cards) {
                known |= card.get("cardId").getAsString().equals(id);
            }
            if (!known) {
                return new Out(500, "Card not found", obj("payStatus", 4, "respMsg", "Card not found", "isRedirect", "no"));
            }
        }
        return unpaid(o, "The card gateway");
    }

    private static Object staging(Call c) {
        double amount;
        if (c.has("orderId")) {
            amount = remaining(payable(c));
        } else {
            amount = c.dbl("cardAmount", c.dbl("amount", 0));
        }
        List<JsonObject> out = new ArrayList<>();
        int[] plans = {1, 3, 6};
        double[] rates = {0, 0.03, 0.06};
        for (int i = 0; i < plans.length; i++) {
            double total = ShopState.money(amount * (1 + rates[i]));
            out.add(obj("id", "plan" + plans[i], "installments", plans[i], "installmentRate", rates[i] * 100,
                    "installmentAmount", String.valueOf(ShopState.money(total / plans[i])), "totalAmount", String.valueOf(total)));
        }
        return out;
    }

    private static Object submitPayPal(Call c) {
        Order o = payWith(c, "PayPal");
        o.lastPayAttempt = "PayPal";
        return obj("payPalId", "PP-" + o.orderSn, "returnUrl", c.baseUrl + "paypal/return/" + o.orderSn, "captureUrl", c.baseUrl + "paypal/capture/" + o.orderSn);
    }

    /** PayPal's return: the order is paid only when the test marked it; otherwise refused with 500. */
    private static Object payPalCallback(Call c) {
        Order o = payPalOrder(c);
        if (o.payStatus != 1) {
            throw new Fail(500, "PayPal has not confirmed the payment");
        }
        return o.orderSn;
    }

    /** The caller's order a PayPal call names (by the app's order id, its sn or PayPal's "PP-" id). */
    private static Order payPalOrder(Call c) {
        String id = c.str("orderId", c.str("id", ""));
        Order o = c.st.findOrder(-1, id.startsWith("PP-") ? id.substring(3) : id);
        if (o == null) {
            try {
                o = c.st.findOrder(Long.parseLong(id), null);
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        if (o == null || o.userId != c.user().userId) {
            throw new Fail(1106, "Order not found");
        }
        return o;
    }

    // ---- COD ----

    private static Object sendCodSms(Call c) {
        // the code is asked for cash on delivery, at checkout or picked to pay again
        Order o = payWith(c, "Cash on delivery");
        String phone = c.str("codCheckPhone", o.address.get("userPhone").getAsString());
        o.codCheckPhone = phone;
        o.codCode = c.st.newCode();
        c.st.smsCodes.put(c.str("phoneCountryCode", o.address.get("phoneCountryCode").getAsString()).replace("+", "") + phone, o.codCode);
        return null;
    }

    private static Object verifyCod(Call c) {
        Order o = orderOf(c);
        if (o.codCode == null || !o.codCode.equals(c.str("verifyNum"))) {
            throw new Fail(1002, "Verification code is wrong or expired");
        }
        o.codVerified = true;
        o.codCode = null;
        o.orderStatus = 1;
        // confirmed: the app reads a COD order as payStatus 1; its information is still to be confirmed (codIssueStatus 1)
        o.payStatus = 1;
        return 1;
    }

    private static Object codCheckInfo(Call c) {
        Order o = orderOf(c);
        List<String> imgs = new ArrayList<>();
        int n = 0;
        for (JsonObject g : o.goods) {
            imgs.add(g.get("imgUrl").getAsString());
            n += g.get("num").getAsInt();
        }
        return obj("addressInfo", o.address, "imgList", imgs, "payTotalMoney", remaining(o), "productNum", n);
    }

    private static Object codCheckUpdate(Call c) {
        Order o = orderOf(c);
        if (o.shippingStatus != 0 || o.orderStatus == 2) {
            throw new Fail(400, "The order can no longer be changed");
        }
        if (o.paymentId != COD) {
            throw new Fail(400, "Not a cash on delivery order");
        }
        for (String k : new String[]{"firstName", "lastName", "userPhone", "nearRemark", "defaultAddress"}) {
            if (c.has(k)) {
                o.address.addProperty(k, c.str(k));
            }
        }
        o.codVerified = true;
        o.codIssueStatus = 0;
        o.orderStatus = 1;
        o.payStatus = 1;
        return null;
    }

    // ---- reviews and refunds ----

    private static Object review(Call c) {
        User u = c.user();
        Order o = orderOf(c);
        if (o.shippingStatus != 2) {
            throw new Fail(400, "Only delivered orders can be reviewed");
        }
        if (o.commentStatus == 1) {
            throw new Fail(400, "This order is already reviewed");
        }
        for (JsonElement e : c.body.getAsJsonArray("comments")) {
            JsonObject x = e.getAsJsonObject();
            c.st.comments.add(obj("commentId", c.st.nextId(), "productId", x.get("productId"), "star", x.has("star") ? x.get("star") : 5,
                    "content", x.has("content") ? x.get("content") : "", "tagList", x.get("tagList"), "userName", u.userName, "userId", u.userId, "productAttr", "",
                    "addTime", System.currentTimeMillis() / 1000));
        }
        o.commentStatus = 1;
        AccountHandlers.addCoins(c.st, u, 10, "Review " + o.orderSn);
        return "ok";
    }

    /** The lines of an order to review (the app's ReviewCommentBean), each with the review tags to pick. */
    private static Object reviewLines(Call c) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject g : orderOf(c).goods) {
            lines.add(obj("productId", g.get("productId"), "skuId", g.get("skuId"), "orderGoodsId", g.get("recId"),
                    "skuValue", g.get("skuValue"), "skuTranValue", g.get("skuTranValue"), "imgUrl", g.get("imgUrl"),
                    "productName", g.get("productName"), "productTranName", g.get("productTranName"), "tagList", c.st.list("reviewTags")));
        }
        return lines;
    }

    private static Object returnable(Call c) {
        Order o = orderOf(c);
        JsonArray items = new JsonArray();
        JsonArray reasons = new JsonArray();
        for (JsonElement e : c.st.list("refundReasons")) {
            JsonObject r = e.getAsJsonObject();
            reasons.add(obj("recId", r.get("reasonId"), "reason", r.get("reasonName"), "needPic", r.get("reasonId").getAsInt() == 2,
                    "nonQualityReason", r.get("reasonId").getAsInt() != 2));
        }
        for (JsonObject g : o.goods) {
            int left = g.get("num").getAsInt() - g.get("returnedNum").getAsInt();
            if (left > 0) {
                items.add(obj("skuInfo", obj("imgUrl", g.get("imgUrl"), "productId", g.get("productId"), "skuId", g.get("skuId"),
                        "product", GoodsHandlers.goodsJson(c.st, c.st.goods.get(g.get("productId").getAsLong()), null),
                        "productSkuRelation", obj("productId", g.get("productId"), "skuId", g.get("skuId"), "skuValue", g.get("skuValue"),
                                "skuTranValue", g.get("skuTranValue"), "skuValueIdJson", g.get("skuValueIdJson"), "imgUrl", g.get("imgUrl"))),
                        "number", left, "returnNum", left, "onlyApplicableForNonQuality", false, "returnReasonOptions", reasons,
                        "orderGoodsRecId", g.get("recId")));
            }
        }
        return obj("orderId", o.orderId, "orderSn", o.orderSn, "pickupSupport", false, "pickupFee", 0.0, "pickupFeeCurrency", o.currency,
                "firstReturn", c.user().refunds.isEmpty(), "returnApplicableItemList", items);
    }

    private static Object submitReturn(Call c) {
        User u = c.user();
        Order o = orderOf(c);
        if (o.payStatus != 1 && !o.codVerified) {
            throw new Fail(400, "Only paid orders can be returned");
        }
        JsonArray goods = new JsonArray();
        double amount = 0;
        JsonArray asked = c.has("returnApplicationItems") ? c.body.getAsJsonArray("returnApplicationItems")
                : c.has("returnItems") ? c.body.getAsJsonArray("returnItems")
                : c.has("items") ? c.body.getAsJsonArray("items") : new JsonArray();
        for (JsonObject g : o.goods) {
            int n = 0;
            for (JsonElement e : asked) {
                JsonObject a = e.getAsJsonObject();
                long rec = a.has("orderGoodsRecId") ? a.get("orderGoodsRecId").getAsLong() : -1;
                if (rec == g.get("recId").getAsLong()) {
                    n = a.has("returnNum") ? a.get("returnNum").getAsInt() : a.has("number") ? a.get("number").getAsInt() : 1;
                }
            }
            if (asked.size() == 0) {
                n = g.get("num").getAsInt() - g.get("returnedNum").getAsInt();
            }
            n = Math.min(n, g.get("num").getAsInt() - g.get("returnedNum").getAsInt());
            if (n > 0) {
                g.addProperty("returnedNum", g.get("returnedNum").getAsInt() + n);
                JsonObject r = g.deepCopy();
                r.addProperty("num", n);
                goods.add(r);
                // the line's share of what the order's promotion, coupon and coins took off its goods
                amount += n * g.get("realPayPrice").getAsDouble() * (1 - o.discountsAmount / o.productAmount);
            }
        }
        if (goods.size() == 0) {
            throw new Fail(400, "Nothing left to return in this order");
        }
        long id = c.st.nextId();
        u.refunds.add(obj("returnedOrderId", id, "returnedOrderStatus", 0, "returnedOrderSn", "RT" + id, "returnedGoodsNum", goods.size(),
                "returnAmount", ShopState.money(amount), "orderId", o.orderId, "applyTime", System.currentTimeMillis() / 1000, "returnType", 1,
                "totalRefundAmount", ShopState.money(amount), "returnedOrderGoodsVos", goods, "currency", o.currency, "refundBalance", "0",
                "amount", obj("refundAmount", ShopState.money(amount), "productAmount", ShopState.money(amount), "pickAmount", 0),
                "returnedOrderString", "Waiting for review", "canApply", false, "orderSn", o.orderSn, "returnCancelable", true));
        return null;
    }

    private static Object refundList(Call c) {
        List<JsonObject> all = AccountHandlers.reversed(c.user().refunds);
        return obj("totalCount", all.size(), "orderInfoList", ShopServer.page(all, c.page(), c.pageSize(10)));
    }

    private static JsonObject refundOf(Call c) {
        long id = c.lng("returnedOrderId", -1);
        String sn = c.str("returnedOrderSn");
        for (JsonObject r : c.user().refunds) {
            if (r.get("returnedOrderId").getAsLong() == id || r.get("returnedOrderSn").getAsString().equals(sn)) {
                return r;
            }
        }
        throw new Fail(1109, "Return not found");
    }

    private static Object cancelRefund(Call c) {
        JsonObject r = refundOf(c);
        if (!r.get("returnCancelable").getAsBoolean()) {
            throw new Fail(400, "This return can no longer be cancelled");
        }
        r.addProperty("returnedOrderStatus", 5);
        r.addProperty("returnCancelable", false);
        r.addProperty("cancelType", "user");
        r.addProperty("returnedOrderString", "Cancelled");
        for (Order o : c.user().orders) {
            if (o.orderId == r.get("orderId").getAsLong()) {
                for (JsonObject g : o.goods) {
                    for (JsonElement e : r.getAsJsonArray("returnedOrderGoodsVos")) {
                        if (e.getAsJsonObject().get("recId").equals(g.get("recId"))) {
                            g.addProperty("returnedNum", g.get("returnedNum").getAsInt() - e.getAsJsonObject().get("num").getAsInt());
                        }
                    }
                }
            }
        }
        return null;
    }

    /** Multipart upload; answers the upload service's own form (returnCode 10000), not the envelope. */
    private static Object upload(Call c) {
        if (c.files.isEmpty()) {
            return new ShopServer.Raw(obj("returnCode", 400, "message", "No file"));
        }
        long id = c.st.nextId();
        String url = c.st.imageHost() + "upload/" + id + ".jpg";
        return new ShopServer.Raw(obj("returnCode", 10000, "message", "success", "data", obj("picOriginal", url, "picCompress", url, "size", c.files.get(0).length)));
    }

    // ---- recharge ----

    /** Top-up categories under catId (0: the top level); a category holds either child categories or goods. */
    private static Object rechargeCategories(Call c) {
        JsonArray level = c.st.list("recharge");
        long parent = c.lng("catId", 0);
        if (parent != 0) {
            JsonObject k = rechargeCategory(level, parent);
            level = k == null || !k.has("children") ? new JsonArray() : k.getAsJsonArray("children");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : level) {
            JsonObject k = e.getAsJsonObject();
            out.add(obj("catId", k.get("categoryId"), "catName", k.get("categoryName"),
                    "catIcon", c.st.imageHost() + k.get("img").getAsString(), "hasChild", k.has("children")));
        }
        return obj("catList", out);
    }

    /** A category with its goods, in the app's RechargeGoodsBean form (saleType 1: the top-up goes to the account). */
    private static Object rechargeCategoryGoods(Call c) {
        JsonObject k = rechargeCategory(c.st.list("recharge"), c.lng("catId", 0));
        if (k == null) {
            throw new Fail(1110, "Top-up category not found");
        }
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : k.has("goods") ? k.getAsJsonArray("goods") : new JsonArray()) {
            JsonObject g = e.getAsJsonObject();
            goods.add(obj("goodsId", g.get("goodsId"), "goodsDescription", g.get("goodsName"), "sellPrice", g.get("price"),
                    "denomination", g.get("faceValue"), "saleType", 1, "catName", k.get("categoryName")));
        }
        return obj("catId", k.get("categoryId"), "catName", k.get("categoryName"), "catIcon", c.st.imageHost() + k.get("img").getAsString(),
                "goodsList", goods);
    }

    /** The category with this id at any depth, or null. */
    private static JsonObject rechargeCategory(JsonArray level, long catId) {
        for (JsonElement e : level) {
            JsonObject k = e.getAsJsonObject();
            JsonObject found = k.get("categoryId").getAsLong() == catId ? k
                    : k.has("children") ? rechargeCategory(k.getAsJsonArray("children"), catId) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Object rechargePayTypes(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.st.list("payments")) {
            if (e.getAsJsonObject().get("paymentId").getAsInt() != COD) {
                out.add(e.getAsJsonObject());
            }
        }
        return obj("paymentList", out);
    }

    /** The goods with this id and the category holding it ([goods, category]) at any depth, or null. */
    private static JsonObject[] rechargeGoods(JsonArray level, long goodsId) {
        for (JsonElement e : level) {
            JsonObject k = e.getAsJsonObject();
            for (JsonElement g : k.has("goods") ? k.getAsJsonArray("goods") : new JsonArray()) {
                if (g.getAsJsonObject().get("goodsId").getAsLong() == goodsId) {
                    return new JsonObject[]{g.getAsJsonObject(), k};
                }
            }
            JsonObject[] found = k.has("children") ? rechargeGoods(k.getAsJsonArray("children"), goodsId) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Creates a top-up order, or takes the user's placed one named by orderId, and sends it to the outside gateway, which answers unpaid. */
    private static Object rechargePay(Call c) {
        User u = c.user();
        JsonObject[] gk = rechargeGoods(c.st.list("recharge"), c.lng("goodsId", c.lng("productId", 0)));
        if (gk == null) {
            throw new Fail(1110, "Top-up product not found");
        }
        JsonObject g = gk[0];
        long placed = c.lng("orderId", -1);
        boolean again = u.rechargeOrders.stream().anyMatch(o -> o.get("orderId").getAsLong() == placed);
        String account = c.str("haGoId", c.str("phone", u.userPhone));
        if (Call.empty(account) && !again) {
            throw new Fail(400, "Please enter the number to top up");
        }
        if (c.has("cardNo") && !c.has("cardId") && cardProblem(c) != null) {
            throw new Fail(500, cardProblem(c));
        }
        long id = again ? placed : c.st.nextId();
        if (!again) {
            // in the app's RechargeOrderBean form; saleType 1: the top-up goes to the account, no redeem code; orderStatus 1: placed
            u.rechargeOrders.add(obj("orderId", id, "orderSn", "VR" + id, "goodsId", g.get("goodsId"), "catId", gk[1].get("categoryId"),
                    "catName", gk[1].get("categoryName"), "catIcon", c.st.imageHost() + gk[1].get("img").getAsString(),
                    "denomination", g.get("faceValue"), "orderAmount", g.get("price"), "currency", c.st.config().get("currency"),
                    "haGoId", account, "haGoStatus", 0, "channelId", c.num("paymentId", 0), "saleType", 1, "redeemCode", null,
                    "payStatus", 0, "orderStatus", 1, "addTime", System.currentTimeMillis() / 1000));
        }
        return obj("orderSn", "VR" + id, "cardPayResp", obj("isRedirect", "no", "payStatus", 0, "gmtCreateTime", System.currentTimeMillis(),
                "respMsg", "The payment gateway could not be reached; the top-up is not paid"));
    }

    private static Object rechargeResult(Call c) {
        long id = c.lng("orderId", -1);
        String sn = c.str("orderSn");
        for (JsonObject o : c.user().rechargeOrders) {
            if (o.get("orderId").getAsLong() == id || o.get("orderSn").getAsString().equals(sn)) {
                return o;
            }
        }
        throw new Fail(1106, "Order not found");
    }

    /** Test hook used by ShopServer.markPaid for top-ups too. */
    static boolean markRechargePaid(ShopState st, String orderSn) {
        for (User u : st.users.values()) {
            for (Iterator<JsonObject> it = u.rechargeOrders.iterator(); it.hasNext(); ) {
                JsonObject o = it.next();
                if (o.get("orderSn").getAsString().equals(orderSn)) {
                    o.addProperty("payStatus", 1);
                    return true;
                }
            }
        }
        return false;
    }
}
