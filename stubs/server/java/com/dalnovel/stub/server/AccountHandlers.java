/*
 * Maps the shop app's account API paths onto handler methods of a ShopServer and keeps their
 * results in the shared ShopState: users, pending SMS and e-mail codes, reset tickets and the seed
 * lists (coupons, regions, prizes, missions, message types). Each handler takes a Call and reads
 * request fields with defaults. It then returns the data to answer with, returns a ShopServer.Out
 * with its own code and message, or throws Fail. Some flows need calls in order: sendCode before a
 * phone log-in, a bind or a payment password; and sendEmailCode, checkEmailCode, then
 * updateEmailPass for a reset. Daily rewards are kept as keys in each user's missionsDone, so
 * sign-in and tasks pay once per key.
 */
package com.dalnovel.stub.server;

import static com.dalnovel.stub.server.ShopServer.obj;

import com.dalnovel.stub.server.ShopServer.Call;
import com.dalnovel.stub.server.ShopServer.Fail;
import com.dalnovel.stub.server.ShopState.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Account endpoints of the local shop backend replacement (start and tests): SMS/WhatsApp and
 * email codes, log-in and registration, profile, addresses, coins, wallet, messages, coupons
 * and the sign-in/lucky-draw rewards.
 */
final class AccountHandlers {

    private AccountHandlers() {
    }

    /**
     * Each on call binds one handler to one or more paths; the lambdas here are handlers too short
     * for a method of their own.
     */
    static void register(ShopServer s) {
        s.on(AccountHandlers::sendCode, "api/v1/sms/sendSms", "api/v1/whatsapp/verifyCode/sendWhatsapp");
        s.on(AccountHandlers::phoneLogin, "api/v1/user/login");
        s.on(AccountHandlers::thirdLogin, "api/v1/user/thirdLogin");
        s.on(AccountHandlers::thirdLoginInfo, "api/v1/user/thirdLoginInfo");
        s.on(AccountHandlers::bindPhone, "api/v1/user/bindPhone");
        s.on(AccountHandlers::emailLogin, "email/login");
        s.on(AccountHandlers::emailRegister, "email/register");
        // Answers true when an account already has that e-mail, false otherwise.
        s.on(c -> c.st.userByEmail(c.str("userEmail")) != null, "email/getEmailExistStatus");
        s.on(AccountHandlers::sendEmailCode, "email/sendEmailCheckCode");
        s.on(AccountHandlers::checkEmailCode, "email/checkEmailCode");
        s.on(AccountHandlers::updateEmailPass, "email/updateEmailPass");
        s.on(AccountHandlers::updateUser, "api/v1/user/updateUserInfo");
        s.on(AccountHandlers::deleteUser, "api/v1/user/deleteUser");
        s.on(AccountHandlers::capital, "api/v1/user/getUserCapital");
        s.on(c -> coinTotal(c.st, c.user()), "api/v1/user/coin/getTotalCoin");
        // addCoins and addBalance append their log entries oldest first, so reversing puts the
        // newest entry first before paging.
        s.on(c -> ShopServer.page(reversed(c.user().coinLog), c.page(), c.pageSize(20)), "api/v1/user/coin/queryUserCoinList");
        s.on(AccountHandlers::coinAds, "api/v1/user/coin/getCoinAdList");
        s.on(c -> balance(c.user()), "api/v1/user/balance/getTotalBalance");
        s.on(c -> ShopServer.page(reversed(c.user().balanceLog), c.page(), c.pageSize(20)), "api/v1/user/balance/queryUserBalanceList");
        s.on(AccountHandlers::setBalanceCurrency, "api/v1/user/balance/setBalanceCurrency");
        s.on(AccountHandlers::hasPayPassword, "api/v1/user/havePaymentPassword");
        s.on(AccountHandlers::savePayPassword, "api/v1/user/savePaymentPassword");
        s.on(AccountHandlers::checkLevelUp, "api/v1/user/member/checkLevelUp");
        // The seed list memberGifts holds product ids; ids turns them into longs for
        // GoodsHandlers.goodsList.
        s.on(c -> obj("productList", GoodsHandlers.goodsList(c.st, ids(c.st.list("memberGifts")))), "api/v1/user/member/getMemberMonthlyGiftList");
        s.on(AccountHandlers::messageTypes, "api/v1/message/queryMessageTypeList");
        s.on(AccountHandlers::messageList, "api/v1/message/queryMessageList");
        // A guest (null user) counts 0; type 0 counts unread messages of every type.
        s.on(c -> unread(c.userOrNull(), 0), "api/v1/message/queryMessageCount");
        s.on(AccountHandlers::readMessages, "api/v1/message/updateStatus");
        s.on(AccountHandlers::luckyMessage, "api/v1/message/queryLuckyMessage");
        s.on(AccountHandlers::addressList, "api/v1/address/addressList");
        s.on(c -> saveAddress(c, false), "api/v1/address/saveUserAddress");
        s.on(c -> saveAddress(c, true), "api/v1/address/editAddress");
        s.on(AccountHandlers::deleteAddress, "api/v1/address/deleteAddress");
        s.on(AccountHandlers::regions, "api/v1/address/queryRegionInfo");
        s.on(AccountHandlers::addressRules, "api/v1/address/queryAddressRuleList");
        s.on(AccountHandlers::matchRegion, "api/v1/address/matchRegion");
        s.on(AccountHandlers::couponList, "api/v1/coupon/getCouponList");
        s.on(AccountHandlers::luckyConfig, "api/v3/lucky/getLuckyConfig");
        s.on(AccountHandlers::luckyList, "api/v3/lucky/queryLuckyList");
        s.on(AccountHandlers::missionList, "api/v3/lucky/getMissionList");
        s.on(AccountHandlers::missionCommit, "api/v3/lucky/missionCommit");
        s.on(AccountHandlers::lottery, "api/v3/lucky/lotteryPrize");
        // REMIND is what luckyConfig reports back as remindMe.
        s.on(c -> {
            c.user().missionsDone.add("REMIND");
            return true;
        }, "api/v3/lucky/remindMe");
        s.on(AccountHandlers::commitMission, "api/v1/mission/commitMission", "api/v1/collectCard/mission/commitMission");
    }

    // ---- codes and log-in ----

    private static String phoneKey(Call c) {
        // This is the key that sendCode stores a code under and checkCode looks it up by: the
        // country code without its plus sign, then the phone. For example, phoneCountryCode "+966"
        // and userPhone "501234567" give "966501234567". With no country code in the request the
        // config's phoneCode is used, so a send and a check must agree on it.
        String phone = c.str("userPhone", c.str("phone", ""));
        String cc = c.str("phoneCountryCode", c.st.config().get("phoneCode").getAsString()).replace("+", "");
        return cc + phone;
    }

    private static Object sendCode(Call c) {
        // Only 6 to 15 digits pass; a null, empty or formatted number (spaces, plus sign) is
        // refused with 1001. A new request for the same phone replaces the previous code.
        String phone = c.str("userPhone", c.str("phone"));
        if (Call.empty(phone) || !phone.matches("\\d{6,15}")) {
            throw new Fail(1001, "Invalid phone number");
        }
        // 4 digits: the app refuses an SMS code of another length (ActivitySetPaymentPassword)
        c.st.smsCodes.put(phoneKey(c), c.st.newCode(4));
        // Nothing is sent; the code is only stored in smsCodes, and null gives the app no data.
        return null;
    }

    /** Checks and consumes the code sent to the phone; a wrong one is refused. */
    private static void checkCode(Call c, String code) {
        // A wrong code leaves the stored one in place so the user may try again; only a match
        // removes it, so each code works once.
        String key = phoneKey(c);
        String sent = c.st.smsCodes.get(key);
        if (sent == null || !sent.equals(code)) {
            throw new Fail(1002, "Verification code is wrong or expired");
        }
        c.st.smsCodes.remove(key);
    }

    private static Object userJson(User u, String token) {
        // isReg is always 1; the token is the one ShopState.login returned for this log-in.
        return obj("userPhone", u.userPhone, "userName", u.userName, "userEmail", u.userEmail, "isReg", 1,
                "regTime", u.regTime, "lastLoginTime", u.lastLoginTime, "token", token,
                "phoneCountryCode", u.phoneCountryCode, "userId", u.userId, "headImage", u.headImage, "sex", u.sex);
    }

    private static Object phoneLogin(Call c) {
        // The code may come as num or as code.
        checkCode(c, c.str("num", c.str("code")));
        String phone = c.str("userPhone");
        User u = c.st.userByPhone(phone);
        // An unknown phone creates the account at its first log-in, and welcome coupons are given
        // only then. The name ends with the last four digits, so "0501234567" gives "User4567"; a
        // shorter number is used whole.
        if (u == null) {
            u = c.st.newUser();
            u.userPhone = phone;
            u.phoneCountryCode = c.str("phoneCountryCode", c.st.config().get("phoneCode").getAsString());
            u.userName = "User" + phone.substring(Math.max(0, phone.length() - 4));
            giveWelcomeCoupons(c.st, u);
        }
        return userJson(u, c.st.login(u));
    }

    static void giveWelcomeCoupons(ShopState st, User u) {
        // Every seeded coupon must carry a welcome flag; each one set to true is given to the user
        // once per call.
        for (JsonElement e : st.list("coupons")) {
            if (e.getAsJsonObject().get("welcome").getAsBoolean()) {
                grantCoupon(st, u, e.getAsJsonObject());
            }
        }
    }

    /** Gives the user a coupon of the seed's kind; returns the user coupon. */
    static JsonObject grantCoupon(ShopState st, User u, JsonObject kind) {
        // Times are Unix seconds, and endTime lies days times 86400 seconds ahead, so a 7-day kind
        // ends 604800 s after now. Status 0 means unused: capital counts it, and couponList turns
        // it to 2 once endTime has passed. couponSn joins the kind's code with the user id, so two
        // coupons of one kind for one user share a couponSn while their recIds differ.
        long now = System.currentTimeMillis() / 1000;
        JsonObject uc = obj("recId", st.nextId(), "userId", u.userId, "couponSn", kind.get("couponCode").getAsString() + "-" + u.userId,
                "couponName", kind.get("couponName"), "couponId", kind.get("couponId"), "status", 0, "sendTime", now,
                "startTime", now, "endTime", now + kind.get("days").getAsLong() * 86400);
        u.coupons.add(uc);
        return uc;
    }

    private static Object thirdLogin(Call c) {
        String thirdId = c.str("thirdId");
        if (Call.empty(thirdId)) {
            throw new Fail(1003, "Missing provider token");
        }
        // Social ids are stored as loginType:thirdId; type 2 and id "abc" give "2:abc", so one id
        // under two providers stays two accounts.
        String key = c.num("thirdLoginType", 0) + ":" + thirdId;
        User u = null;
        // There is no break: if several users held the key, the last one in the map's order would
        // be used.
        for (User x : c.st.users.values()) {
            if (key.equals(x.thirdId)) {
                u = x;
            }
        }
        if (u == null) {
            if (Call.empty(c.str("userPhone"))) {
                // no account has this social id yet: no data, the app has the user bind a phone first
                return null;
            }
            // With a phone, the SMS code must match first. An account of that phone then gets the
            // social id; otherwise a new account is made.
            checkCode(c, c.str("num"));
            u = c.st.userByPhone(c.str("userPhone"));
            if (u == null) {
                u = c.st.newUser();
                u.userPhone = c.str("userPhone");
                u.phoneCountryCode = c.str("phoneCountryCode");
                giveWelcomeCoupons(c.st, u);
            }
            // These lines also run for an existing phone account, so its name, picture and sex are
            // replaced by the provider's. A missing nickName gives "User" plus the id, and a
            // missing headImage gives "".
            u.thirdId = key;
            u.userName = c.str("nickName", "User" + u.userId);
            u.headImage = c.str("headImage", "");
            u.sex = c.num("sex", 0);
        }
        return userJson(u, c.st.login(u));
    }

    private static Object thirdLoginInfo(Call c) {
        // An already bound social account is logged in with a new token from login; an unbound one
        // gets null.
        String key = c.num("thirdLoginType", 0) + ":" + c.str("thirdId");
        for (User x : c.st.users.values()) {
            if (key.equals(x.thirdId)) {
                return userJson(x, c.st.login(x));
            }
        }
        return null;
    }

    private static Object bindPhone(Call c) {
        // A logged-in user is needed. The code is checked and consumed before the ownership check,
        // so a refused bind needs a new code.
        User u = c.user();
        checkCode(c, c.str("num"));
        User other = c.st.userByPhone(c.str("userPhone"));
        if (other != null && other != u) {
            throw new Fail(1004, "This phone number is already bound to another account");
        }
        u.userPhone = c.str("userPhone");
        u.phoneCountryCode = c.str("phoneCountryCode");
        // Answers with an Out carrying its own message rather than plain data.
        return new ShopServer.Out(200, "Your phone number is linked", null);
    }

    private static boolean validEmail(String e) {
        return e != null && e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static Object emailLogin(Call c) {
        // An account of that e-mail with no password is treated as unregistered, so the app offers
        // registration.
        User u = c.st.userByEmail(c.str("userEmail"));
        // 1074: the app offers to register the e-mail
        if (u == null || u.password == null) {
            throw new Fail(1074, "This email is not registered");
        }
        // Passwords are kept and compared as plain text.
        if (!u.password.equals(c.str("password"))) {
            throw new Fail(1073, "The password is wrong");
        }
        return userJson(u, c.st.login(u));
    }

    private static Object emailRegister(Call c) {
        String email = c.str("userEmail");
        String pwd = c.str("password");
        // Refused with 1075 when the e-mail fails validEmail, the password is missing or shorter
        // than 6, or the e-mail is taken; only the last case gets its own message.
        if (!validEmail(email) || pwd == null || pwd.length() < 6 || c.st.userByEmail(email) != null) {
            throw new Fail(1075, c.st.userByEmail(email) != null ? "This email is already registered" : "Invalid email or password");
        }
        User u = c.st.newUser();
        u.userEmail = email;
        u.password = pwd;
        // The user name is the part before the @.
        u.userName = email.substring(0, email.indexOf('@'));
        giveWelcomeCoupons(c.st, u);
        return userJson(u, c.st.login(u));
    }

    private static Object sendEmailCode(Call c) {
        String email = c.str("userEmail");
        // Only registered addresses get a code; a new request replaces the previous code.
        if (c.st.userByEmail(email) == null) {
            throw new Fail(1076, "This email is not registered");
        }
        c.st.emailCodes.put(email, c.st.newCode());
        return null;
    }

    private static Object checkEmailCode(Call c) {
        String email = c.str("userEmail");
        // String.valueOf turns a missing e-mail into the text key "null" rather than a null key.
        String sent = c.st.emailCodes.get(String.valueOf(email));
        if (sent == null || !sent.equals(c.str("emailCheckCode"))) {
            throw new Fail(1077, "Verification code is wrong or expired");
        }
        // The matching code becomes the reset ticket that updateEmailPass needs, and it is also
        // returned as data. The code itself stays until the reset succeeds.
        c.st.emailResetTickets.put(email, sent);
        return sent;
    }

    private static Object updateEmailPass(Call c) {
        String email = c.str("userEmail");
        String ticket = c.st.emailResetTickets.get(String.valueOf(email));
        String code = c.str("emailCheckCode");
        // The ticket must exist. A code sent again with the reset must match it, but a reset
        // without emailCheckCode passes on the ticket alone.
        if (ticket == null || (code != null && !ticket.equals(code))) {
            throw new Fail(1077, "Verification code is wrong or expired");
        }
        String pwd = c.str("password");
        // The password needs at least 6 characters; confirmPass is compared only when the request
        // has it.
        if (pwd == null || pwd.length() < 6 || (c.has("confirmPass") && !pwd.equals(c.str("confirmPass")))) {
            throw new Fail(1078, "Passwords do not match or are too short");
        }
        c.st.userByEmail(email).password = pwd;
        // Both the ticket and the code are dropped, so the same code cannot reset the password
        // twice.
        c.st.emailResetTickets.remove(email);
        c.st.emailCodes.remove(email);
        return null;
    }

    // ---- profile ----

    private static Object updateUser(Call c) {
        User u = c.user();
        // Only fields the request has change; an absent field keeps its value.
        if (c.has("userName")) {
            u.userName = c.str("userName");
        }
        if (c.has("sex")) {
            u.sex = c.num("sex", u.sex);
        }
        if (c.has("headImage")) {
            u.headImage = c.str("headImage");
        }
        return new ShopServer.Out(200, "Your profile is saved", null);
    }

    /** Orders still open keep the account: refused (8129 is the app's code for a deleted account), nothing deleted. */
    private static Object deleteUser(Call c) {
        User u = c.user();
        // userInfo must be present and non-empty; its value is not used otherwise.
        if (Call.empty(c.str("userInfo"))) {
            throw new Fail(400, "userInfo missing");
        }
        for (ShopState.Order o : u.orders) {
            // An order blocks deletion when its orderStatus is neither 2 nor 6 and it is paid
            // (payStatus 1) or has paymentId 1. For example, orderStatus 1 with payStatus 1
            // blocks, while orderStatus 6 never does. The refusal is returned as an Out with
            // false, not thrown.
            if (o.orderStatus != 2 && o.orderStatus != 6 && (o.payStatus == 1 || o.paymentId == 1)) {
                return new ShopServer.Out(400, "You have orders in progress; the account can be deleted when they are done", false);
            }
        }
        c.st.deleteUser(u);
        return true;
    }

    private static Object capital(Call c) {
        User u = c.user();
        int n = 0;
        for (JsonObject uc : u.coupons) {
            // Counts unused coupons (status 0); an expired one still counts until couponList has
            // marked it 2.
            n += uc.get("status").getAsInt() == 0 ? 1 : 0;
        }
        return obj("userCoinTotalInfo", coinTotal(c.st, u), "userBalanceTotalInfo", obj("currency", u.balanceCurrency, "userBalance", u.balance), "userCouponNum", n);
    }

    // ---- coins and wallet ----

    /** A user's coins; a guest (null) has none. */
    static JsonObject coinTotal(ShopState st, User u) {
        // coinsPerUnit coins make one currency unit, so 250 coins at 100 per unit give a coinPrice
        // of 2.5, passed through ShopState.money.
        int per = st.config().get("coinsPerUnit").getAsInt();
        int coins = u == null ? 0 : u.coins;
        return obj("userCoin", coins, "userCoinTotal", coins, "coinRate", per, "coinPrice", ShopState.money(coins / (double) per),
                "currency", st.config().get("currency"));
    }

    static void addCoins(ShopState st, User u, int n, String event) {
        // No floor at 0 is kept here; lottery checks the coins before it takes its cost. Each
        // change is logged with its sign, its absolute amount and the coins after it, so -100 from
        // 120 logs "-", 100 and 20.
        u.coins += n;
        u.coinLog.add(obj("logTime", System.currentTimeMillis() / 1000, "logTypeStr", n >= 0 ? "+" : "-", "logEventName", event, "logCoin", Math.abs(n), "userCoin", u.coins));
    }

    static void addBalance(User u, double amount, String event) {
        // The new balance goes through ShopState.money. The log keeps the amount as text without
        // its sign, which logTypeStr carries.
        u.balance = ShopState.money(u.balance + amount);
        u.balanceLog.add(obj("logTime", System.currentTimeMillis() / 1000, "logTypeStr", amount >= 0 ? "+" : "-", "logDetail", event,
                "logEventName", event, "logBalance", String.valueOf(Math.abs(amount)), "currency", u.balanceCurrency));
    }

    private static Object coinAds(Call c) {
        User u = c.userOrNull();
        // A guest (null user) sees 0 coins but the same ads and rules.
        JsonObject t = coinTotal(c.st, u);
        t.add("adList", ConfigHandlers.ads(c.st, "COIN"));
        // the rules as the app's IntegralTaskImage: a picture opening the coin rules page (the sign-in page's rules link)
        t.add("ruleList", ShopServer.arr(java.util.Arrays.asList(obj("adImgUrl", c.st.imageHost() + "ads/coin-rules.png",
                "displayTitle", "Coin rules", "pageUrl", "chicpoint://game?gameCode=ED_11111&title=Coin rules"))));
        return t;
    }

    /**
     * String.valueOf(double) writes 0 as "0.0" and 12.5 as "12.5"; only the zero case is replaced.
     */
    private static JsonObject balance(User u) {
        // an empty balance is "0", as the wallet reads it
        return obj("userBalance", u.balance == 0 ? "0" : String.valueOf(u.balance), "currency", u.balanceCurrency);
    }

    private static Object setBalanceCurrency(Call c) {
        User u = c.user();
        String cur = c.str("currency");
        // Setting the same currency again always passes; a different one passes only while the
        // balance is exactly 0.
        if (u.balance != 0 && !cur.equals(u.balanceCurrency)) {
            throw new Fail(400, "The balance currency can be changed only while the balance is 0");
        }
        u.balanceCurrency = cur;
        return cur;
    }

    private static Object hasPayPassword(Call c) {
        User u = c.user();
        // sign type "1": verified by an SMS code to the user's phone, "2": by the account's e-mail
        return obj("havePassword", u.paymentPassword == null ? 0 : 1, "userSignType", u.userPhone != null ? "1" : "2",
                "phoneCountryCode", u.phoneCountryCode);
    }

    /** The app sends the SMS code (or the e-mail) and the password twice, each encrypted with the server's key. */
    private static Object savePayPassword(Call c) {
        User u = c.user();
        // Each field is decrypted by ShopState.decrypt. The password must be exactly six digits
        // and equal the second copy, such as "123456" twice.
        String verify = c.st.decrypt(c.str("verifyMessage"));
        String pwd = c.st.decrypt(c.str("paymentPassword"));
        if (pwd == null || !pwd.matches("\\d{6}") || !pwd.equals(c.st.decrypt(c.str("paymentPasswordSecond")))) {
            throw new Fail(400, "The payment password is 6 digits, typed twice");
        }
        if (u.userPhone != null) {
            // The key is built as phoneKey builds it, from the account's stored country code
            // without its plus sign and its phone. The code must therefore have been sent with the
            // same country code; a matching code is consumed.
            String key = String.valueOf(u.phoneCountryCode).replace("+", "") + u.userPhone;
            if (verify == null || !verify.equals(c.st.smsCodes.get(key))) {
                throw new Fail(1002, "Verification code is wrong or expired");
            }
            c.st.smsCodes.remove(key);
        } else if (verify == null || !verify.equalsIgnoreCase(u.userEmail)) {
            throw new Fail(400, "The e-mail is not the account's");
        }
        // An existing payment password is replaced.
        u.paymentPassword = pwd;
        return "ok";
    }

    private static Object checkLevelUp(Call c) {
        User u = c.user();
        double spent = 0;
        // Only paid orders (payStatus 1) add their total, so paid orders of 300 and 250 give 550.
        for (ShopState.Order o : u.orders) {
            spent += o.payStatus == 1 ? o.total : 0;
        }
        // The && skips the add below 500, so LEVEL2 is recorded only once the total is reached.
        // needNotify is true only when missionsDone.add of LEVEL2 returns true.
        boolean up = spent >= 500 && u.missionsDone.add("LEVEL2");
        return obj("needNotify", up, "levelUpAdCode", up ? "LEVELUP" : null);
    }

    // ---- messages ----

    private static int unread(User u, int type) {
        // Type 0 counts every type; a guest gets 0.
        int n = 0;
        if (u != null) {
            for (JsonObject m : u.messages) {
                n += m.get("isRead").getAsInt() == 0 && (type == 0 || m.get("type").getAsInt() == type) ? 1 : 0;
            }
        }
        return n;
    }

    static void notify(ShopState st, User u, int type, String title, String content, String deepLink) {
        // Every notice has templateCode ORDER and starts unread; its id is ShopState.nextId as
        // text.
        u.messages.add(obj("messageId", String.valueOf(st.nextId()), "userId", String.valueOf(u.userId), "type", type, "templateCode", "ORDER",
                "title", title, "content", content, "deepLink", deepLink, "pageTitle", title, "lang", 1, "isRead", 0,
                "gmtCreated", System.currentTimeMillis() / 1000));
    }

    private static Object messageTypes(Call c) {
        User u = c.userOrNull();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.st.list("messageTypes")) {
            // The seed entry is copied so that the full icon URL and the count never land in the
            // seed list itself.
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("icon", c.st.imageHost() + t.get("icon").getAsString());
            t.addProperty("count", unread(u, t.get("type").getAsInt()));
            out.add(t);
        }
        return out;
    }

    private static Object messageList(Call c) {
        User u = c.userOrNull();
        int type = c.num("type", 0);
        List<JsonObject> list = new ArrayList<>();
        // Messages are listed newest first. A guest gets an empty page, still wrapped under datas.
        for (JsonObject m : u == null ? new ArrayList<JsonObject>() : reversed(u.messages)) {
            if (type == 0 || m.get("type").getAsInt() == type) {
                list.add(m);
            }
        }
        return obj("datas", ShopServer.page(list, c.page(), c.pageSize(20)));
    }

    private static Object readMessages(Call c) {
        User u = c.user();
        String id = c.str("messageId");
        int type = c.num("type", 0);
        for (JsonObject m : u.messages) {
            // With no messageId and type 0, every message is marked read; with both given, a
            // message must match both.
            if ((id == null || id.equals(m.get("messageId").getAsString())) && (type == 0 || m.get("type").getAsInt() == type)) {
                m.addProperty("isRead", 1);
            }
        }
        return null;
    }

    private static Object luckyMessage(Call c) {
        User u = c.userOrNull();
        if (u != null) {
            // Returns the newest unread message, or null when there is none or no user.
            for (JsonObject m : reversed(u.messages)) {
                if (m.get("isRead").getAsInt() == 0) {
                    return m;
                }
            }
        }
        return null;
    }

    // ---- addresses ----

    private static Object addressList(Call c) {
        // Returns the user's own list, not a copy.
        return c.user().addresses;
    }

    static JsonObject regionById(ShopState st, long id) {
        // A linear scan of the seeded regions; it returns null when the id is missing, which
        // saveAddress treats as an invalid region.
        for (JsonElement e : st.list("regions")) {
            if (e.getAsJsonObject().get("regionId").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Object saveAddress(Call c, boolean edit) {
        User u = c.user();
        JsonObject a = null;
        if (edit) {
            // An edit finds the address by addressId. A missing id reads as -1; when no address
            // matches, 1013 is thrown.
            long id = c.lng("addressId", -1);
            for (JsonObject x : u.addresses) {
                if (x.get("addressId").getAsLong() == id) {
                    a = x;
                }
            }
            if (a == null) {
                throw new Fail(1013, "Address not found");
            }
        }
        String phone = c.str("userPhone", "");
        JsonObject cfg = c.st.config();
        JsonObject city = regionById(c.st, c.lng("cityId", 0));
        JsonObject province = regionById(c.st, c.lng("provinceId", 0));
        JsonObject district = regionById(c.st, c.lng("districtId", 0));
        // Name and phone are checked before the regions, and the phone must match config phoneReg
        // as a whole (String.matches). These refusals are returned as Outs, not thrown, and change
        // nothing.
        if (Call.empty(c.str("firstName")) || !phone.matches(cfg.get("phoneReg").getAsString())) {
            return new ShopServer.Out(400, "Invalid address: check the name and phone number", null);
        }
        // && binds before ||. The city must be a child of the province. A district id that matches
        // no region gives null and is allowed, but a found district must be a child of the city.
        if (province == null || city == null || city.get("parentId").getAsLong() != province.get("regionId").getAsLong()
                || district != null && district.get("parentId").getAsLong() != city.get("regionId").getAsLong()) {
            return new ShopServer.Out(1013, "Invalid address: check the region", null);
        }
        // A new address gets its id and createTime and joins the list before the default is worked
        // out below.
        if (a == null) {
            a = new JsonObject();
            a.addProperty("addressId", c.st.nextId());
            a.addProperty("createTime", (int) (System.currentTimeMillis() / 1000));
            u.addresses.add(a);
        }
        for (String k : new String[]{"firstName", "lastName", "nearRemark", "defaultAddress", "userPhone", "userTel", "phoneCountryCode",
            "telCountryCode", "zipCode", "waNumber", "districtName"}) {
            // Missing fields are stored as "", so an edit with a partial request clears the fields
            // it leaves out.
            a.addProperty(k, c.str(k, ""));
        }
        a.addProperty("longitude", c.dbl("longitude", 0));
        a.addProperty("latitude", c.dbl("latitude", 0));
        a.addProperty("countryName", cfg.get("countryName").getAsString());
        a.addProperty("provinceId", province.get("regionId").getAsInt());
        a.addProperty("provinceName", province.get("regionName").getAsString());
        a.addProperty("cityId", city.get("regionId").getAsInt());
        a.addProperty("cityName", city.get("regionName").getAsString());
        a.addProperty("districtId", district == null ? 0 : district.get("regionId").getAsInt());
        // A found district's name replaces any districtName sent.
        if (district != null) {
            a.addProperty("districtName", district.get("regionName").getAsString());
        }
        a.addProperty("updateTime", (int) (System.currentTimeMillis() / 1000));
        a.addProperty("completeStatus", 1);
        // The app's AddressBean.DEFAULT: 0 marks the default address, 1 any other.
        boolean def = c.num("isDefault", 1) == 0 || u.addresses.size() == 1;
        // Making this address the default first marks every address 1, this one included, and the
        // next line sets it to 0. An edit without isDefault 0 drops the default mark from that
        // address, even if it had it.
        if (def) {
            for (JsonObject x : u.addresses) {
                x.addProperty("isDefault", 1);
            }
        }
        a.addProperty("isDefault", def ? 0 : 1);
        return a;
    }

    private static Object deleteAddress(Call c) {
        User u = c.user();
        long id = c.lng("addressId", -1);
        // Deleting the default address leaves none marked 0; defaultAddress then falls back to the
        // first.
        if (!u.addresses.removeIf(a -> a.get("addressId").getAsLong() == id)) {
            throw new Fail(1013, "Address not found");
        }
        return null;
    }

    static JsonObject defaultAddress(User u) {
        // Returns the address marked 0, else the first one, else null when the user has none.
        for (JsonObject a : u.addresses) {
            if (a.get("isDefault").getAsInt() == 0) {
                return a;
            }
        }
        return u.addresses.isEmpty() ? null : u.addresses.get(0);
    }

    private static Object regions(Call c) {
        // The parent is regionId, else parentId, else the country from the config, so a bare
        // request lists the top regions under the country.
        long parent = c.lng("regionId", c.lng("parentId", c.st.config().get("countryId").getAsLong()));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.st.list("regions")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("parentId").getAsLong() == parent) {
                out.add(r);
            }
        }
        return out;
    }

    private static Object addressRules(Call c) {
        // A fixed rule set: the zip code is hidden and optional but must be five digits when
        // given; the map is shown and optional. filedName is the key the answer uses.
        return obj("zipCode", obj("filedName", "zipCode", "show", 0, "required", 0, "ruleReg", "^\\d{5}$", "message", "5 digits"),
                "map", obj("filedName", "map", "show", 1, "required", 0, "ruleReg", "", "message", ""));
    }

    /** The region of the coordinates, the nearest seeded city (Riyadh east of 43°E, Jeddah west), with its district's street and landmark. */
    private static Object matchRegion(Call c) {
        // Without coordinates the point is 46.7, 24.7, which is east of 43 and so matches region
        // 11; longitude 39.2 would give 21 and district 22. These four region ids must be seeded,
        // with street and landmark on the districts, or the lookups give null.
        double lng = c.dbl("longitude", 46.7);
        double lat = c.dbl("latitude", 24.7);
        JsonObject city = regionById(c.st, lng >= 43 ? 11 : 21);
        JsonObject prov = regionById(c.st, city.get("parentId").getAsLong());
        JsonObject dist = regionById(c.st, lng >= 43 ? 12 : 22);
        return obj("longitude", lng, "latitude", lat, "countryId", c.st.config().get("countryId"), "countryName", c.st.config().get("countryName"),
                "provinceId", prov.get("regionId"), "provinceName", prov.get("regionName"), "cityId", city.get("regionId"),
                "cityName", city.get("regionName"), "districtId", dist.get("regionId"), "districtName", dist.get("regionName"),
                "defaultAddress", dist.get("street"), "nearRemark", dist.get("landmark"));
    }

    // ---- coupons ----

    static JsonObject couponKind(ShopState st, long couponId) {
        // Returns null for an unknown id; couponJson and prize read from the result without
        // checking.
        for (JsonElement e : st.list("coupons")) {
            if (e.getAsJsonObject().get("couponId").getAsLong() == couponId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The app's CouponBean for a user coupon. */
    static JsonObject couponJson(ShopState st, JsonObject uc) {
        JsonObject k = couponKind(st, uc.get("couponId").getAsLong());
        String cur = st.config().get("currency").getAsString();
        // The rule reuses the couponId as its recId, and endPrice is always 0. couponType falls
        // back to 1 when the seeded kind has none.
        JsonObject rule = obj("recId", k.get("couponId"), "couponId", k.get("couponId"), "startPrice", k.get("startPrice"), "endPrice", 0,
                "freePrice", k.get("freePrice"), "currency", cur);
        // Gson writes a JsonElement as its JSON text. A numeric freePrice of 10 and startPrice of
        // 100 therefore give "<cur> 10 off orders over <cur> 100", while string seed values would
        // keep their quotes.
        return obj("couponCodeInfo", obj("couponId", k.get("couponId"), "couponName", k.get("couponName"), "startTime", uc.get("startTime"),
                "endTime", uc.get("endTime"), "timeType", 0, "durationTime", k.get("days"), "couponCode", k.get("couponCode"), "codeType", k.get("codeType"), "couponCodeRule", rule,
                "couponType", k.has("couponType") ? k.get("couponType") : new JsonPrimitive(1)),
                "userCoupon", uc, "codeType", k.get("codeType"), "couponCode", k.get("couponCode"), "couponCodeRule", rule,
                "status", uc.get("status"), "couponStatus", uc.get("status"), "realDiscountAmount", k.get("freePrice"),
                "couponDescList", ShopServer.arr(java.util.Arrays.asList(cur + " " + k.get("freePrice") + " off orders over " + cur + " " + k.get("startPrice"))));
    }

    private static Object couponList(Call c) {
        User u = c.user();
        // The filter comes from status, else couponStatus; -1 (neither sent) lists every coupon.
        int status = c.num("status", c.num("couponStatus", -1));
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject uc : u.coupons) {
            // An unused coupon past its endTime is marked 2 for good before the filter, so a
            // request for status 0 never lists an expired one.
            if (uc.get("status").getAsInt() == 0 && uc.get("endTime").getAsLong() < now) {
                uc.addProperty("status", 2);
            }
            if (status < 0 || uc.get("status").getAsInt() == status) {
                out.add(couponJson(c.st, uc));
            }
        }
        return ShopServer.page(out, c.page(), c.pageSize(20));
    }

    // ---- sign-in, lucky draw, missions ----

    private static String today() {
        // There is one key per calendar day: "SIGN:" plus the date in ISO form (year-month-day).
        // luckyConfig's check-in and missionCommit's sign-in share it, so a day's coins are paid
        // once across both.
        return "SIGN:" + LocalDate.now();
    }

    /** A prize's amount: its coins, or its coupon's discount. */
    private static JsonObject prize(ShopState st, JsonObject p) {
        // A prize without coin must name a seeded couponId; its amount is then that coupon's
        // freePrice, as text.
        return obj("prizeId", p.get("prizeId"), "prizeName", p.get("prizeName"), "prizeTitle", p.get("prizeName"), "prizeType", p.get("prizeType"),
                "prizeSort", p.get("prizeSort"), "amount", (p.has("coin") ? p.get("coin") : couponKind(st, p.get("couponId").getAsLong()).get("freePrice")).getAsString());
    }

    /** Prize types as the app reads them: 1 nothing, 2 coins, 3 coupon. */
    private static Object luckyConfig(Call c) {
        User u = c.userOrNull();
        int coin = c.st.config().get("signCoins").getAsInt();
        JsonArray days = new JsonArray();
        LocalDate d = LocalDate.now();
        for (int i = 0; i < 7; i++) {
            // The seven slots run from Monday to Sunday of this week. With today a Wednesday
            // (value 3), slot 0 is two days back, slot 2 is today and slot 6 is four days ahead,
            // so later slots always show 0.
            boolean signed = u != null && u.missionsDone.contains("SIGN:" + d.minusDays(d.getDayOfWeek().getValue() - 1 - i));
            days.add(obj("day", i + 1, "status", signed ? 1 : 0, "prize", obj("prizeName", coin + " coins", "amount", String.valueOf(coin), "prizeType", 2)));
        }
        JsonArray grid = new JsonArray();
        for (JsonElement e : c.st.list("prizes")) {
            grid.add(prize(c.st, e.getAsJsonObject()));
        }
        // the app signs in for today by asking the config with checkIn: the day's coins are paid once
        JsonObject todayPrize = null;
        // Coins are paid only when checkIn is the text "true" and today's key was new. Today's
        // slot (day of week minus one) then shows 1 in this answer.
        if (u != null && "true".equals(c.str("checkIn")) && u.missionsDone.add(today())) {
            addCoins(c.st, u, coin, "Sign in");
            days.get(d.getDayOfWeek().getValue() - 1).getAsJsonObject().addProperty("status", 1);
            todayPrize = obj("prizeName", coin + " coins", "prizeTitle", coin + " coins", "amount", String.valueOf(coin), "prizeType", 2,
                    "userCoinTotal", coinTotal(c.st, u));
        }
        // This is read after the check-in above, so a check-in call reports itself as signed.
        boolean signedToday = u != null && u.missionsDone.contains(today());
        // taskProcess counts every key in missionsDone, of any day and kind (REMIND and LEVEL2
        // too), against a fixed target of 7.
        return obj("isSupport", 1, "signStatus", signedToday ? 1 : 0, "userLuckyPrize", todayPrize, "luckySignConfigList", days, "showLuckyDraw", true,
                "luckyDrawActivity", obj("active", true, "charge", c.st.seed.get("luckyCost").getAsInt(), "prizeGrid", grid),
                "remindMe", u != null && u.missionsDone.contains("REMIND"), "title", "Daily sign-in", "rules", "Sign in every day to get coins.",
                "userCoinTotal", u == null ? null : coinTotal(c.st, u), "taskProcess", u == null ? 0 : u.missionsDone.size(), "taskTarget", 7);
    }

    private static Object luckyList(Call c) {
        List<JsonObject> out = new ArrayList<>();
        // Built from every user's coin log, with no paging. Coupon prizes are not written to coin
        // logs, so only coin wins can appear.
        for (User u : c.st.users.values()) {
            for (JsonObject l : u.coinLog) {
                if (l.get("logEventName").getAsString().startsWith("Lucky draw")) {
                    out.add(obj("userName", u.userName, "prizeName", l.get("logEventName").getAsString().substring(12)));
                }
            }
        }
        return out;
    }

    /**
     * recId and sort are the mission's 1-based place in the seed list, which missionCommit also
     * accepts as missionId, so reordering the seed changes the ids. missionType falls back to
     * missionSn, and pageCode falls back to keyMethod.
     */
    private static JsonObject definition(JsonObject m, int i) {
        // the app's task types (PageVisit, Share) and the deep-link host of the page the visit task opens
        return obj("recId", i + 1, "name", m.get("title"), "missionType", m.has("missionType") ? m.get("missionType") : m.get("missionSn"),
                "prize", m.get("coin"), "dailyLimit", 1, "duration", 30, "pageCode", m.has("pageCode") ? m.get("pageCode") : m.get("keyMethod"),
                "shareType", m.get("shareType"), "pageName", m.get("pageName"), "sort", i + 1, "deepLink", "");
    }

    /** The day's tasks; a guest sees them undone. */
    private static Object missionList(Call c) {
        User u = c.userOrNull();
        List<JsonObject> out = new ArrayList<>();
        int i = 0;
        for (JsonElement e : c.st.list("missions")) {
            JsonObject m = e.getAsJsonObject();
            // Completion is tracked per day, under the key missionSn, ":" and today's date, the
            // same key missionCommit and commitMission add.
            boolean done = u != null && u.missionsDone.contains(m.get("missionSn").getAsString() + ":" + LocalDate.now());
            out.add(obj("userId", u == null ? null : u.userId, "isComplete", done, "commitCount", done ? 1 : 0, "definition", definition(m, i++)));
        }
        return out;
    }

    /** Commits a task, or signs in for today when no task is named; each pays its coins once a day. */
    private static Object missionCommit(Call c) {
        User u = c.user();
        // The task is named by missionType, missionSn or type. When none is given, the name is
        // SIGN, which falls through to the sign-in below unless a seeded mission has that
        // missionSn.
        String type = c.str("missionType", c.str("missionSn", c.str("type", "SIGN")));
        int i = 0;
        for (JsonElement e : c.st.list("missions")) {
            JsonObject m = e.getAsJsonObject();
            // The first seeded mission that matches is committed, either by missionSn or by
            // position when missionId (else recId) equals its 1-based place. A repeat on the same
            // day returns commitResult false and pays nothing.
            if (m.get("missionSn").getAsString().equals(type) || String.valueOf(i + 1).equals(c.str("missionId", c.str("recId")))) {
                boolean ok = u.missionsDone.add(m.get("missionSn").getAsString() + ":" + LocalDate.now());
                if (ok) {
                    addCoins(c.st, u, m.get("coin").getAsInt(), m.get("title").getAsString());
                }
                return obj("commitResult", ok, "userId", u.userId, "description", ok ? "+" + m.get("coin") + " coins" : "Already done today",
                        "missionDefinition", definition(m, i));
            }
            i++;
        }
        // Sign-in shares today's key with luckyConfig's check-in, so whichever comes first pays
        // signCoins.
        if (!u.missionsDone.add(today())) {
            return obj("commitResult", false, "userId", u.userId, "description", "Already signed in today");
        }
        int coin = c.st.config().get("signCoins").getAsInt();
        addCoins(c.st, u, coin, "Sign in");
        return obj("commitResult", true, "userId", u.userId, "description", "+" + coin + " coins");
    }

    private static Object lottery(Call c) {
        User u = c.user();
        int cost = c.st.seed.get("luckyCost").getAsInt();
        // Coins are checked, then the cost is taken before the draw, so 120 coins and a cost of
        // 100 leave 20 plus the prize.
        if (u.coins < cost) {
            throw new Fail(400, "Not enough coins");
        }
        addCoins(c.st, u, -cost, "Lucky draw cost");
        JsonArray prizes = c.st.list("prizes");
        // Each seeded prize is equally likely.
        JsonObject p = prizes.get(c.st.random.nextInt(prizes.size())).getAsJsonObject();
        JsonObject out = prize(c.st, p);
        if (p.has("coin")) {
            addCoins(c.st, u, p.get("coin").getAsInt(), "Lucky draw: " + p.get("prizeName").getAsString());
        } else {
            // A coupon prize is granted as grantCoupon makes it, and its CouponBean and times go
            // into the answer.
            JsonObject uc = grantCoupon(c.st, u, couponKind(c.st, p.get("couponId").getAsLong()));
            out.add("couponInfo", couponJson(c.st, uc));
            out.add("startTime", uc.get("startTime"));
            out.add("endTime", uc.get("endTime"));
        }
        // The total after both the cost and the prize.
        out.add("userCoinTotal", coinTotal(c.st, u));
        return out;
    }

    private static Object commitMission(Call c) {
        User u = c.user();
        // Pays a flat 5 coins per missionSn and day, with BROWSE as the default name. The key is
        // the same as missionCommit's, so one task pays once a day across both paths.
        String sn = c.str("missionSn", c.str("missionType", "BROWSE"));
        boolean ok = u.missionsDone.add(sn + ":" + LocalDate.now());
        if (ok) {
            addCoins(c.st, u, 5, "Task " + sn);
        }
        return obj("missionSn", sn, "activitySn", c.str("activitySn"), "activityType", c.str("activityType"), "keyMethod", c.str("keyMethod"),
                "status", ok);
    }

    // ---- helpers ----

    static <T> List<T> reversed(List<T> in) {
        // A copy, so the caller's own list keeps its order.
        List<T> out = new ArrayList<>(in);
        java.util.Collections.reverse(out);
        return out;
    }

    static List<Long> ids(JsonArray a) {
        List<Long> out = new ArrayList<>();
        for (JsonElement e : a) {
            // Each element must be a number or numeric text, or getAsLong throws.
            out.add(e.getAsLong());
        }
        return out;
    }
}
