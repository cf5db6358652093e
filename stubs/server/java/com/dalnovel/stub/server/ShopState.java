package com.dalnovel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;

/**
 * In-memory state of the local shop backend replacement (start and tests): the seed read from
 * data.json (config, goods with SKUs, coupons, articles...) plus users, tokens, codes, carts,
 * orders, cards and an RSA key pair made at start.
 */
public final class ShopState {

    /** A signed-up user and everything the server keeps for them. */
    public static final class User {
        public long userId;
        public String userPhone;
        public String phoneCountryCode;
        public String userEmail;
        public String password;
        public String userName;
        public String headImage = "";
        public int sex;
        public long regTime;
        public long lastLoginTime;
        public String thirdId;
        public String paymentPassword;
        public double balance;
        public String balanceCurrency;
        public int coins;
        public int receiveNotification = 1;
        public final List<JsonObject> coinLog = new ArrayList<>();
        public final List<JsonObject> balanceLog = new ArrayList<>();
        public final List<CartItem> cart = new ArrayList<>();
        public final List<Order> orders = new ArrayList<>();
        public final List<JsonObject> addresses = new ArrayList<>();
        public final List<JsonObject> cards = new ArrayList<>();
        public final LinkedHashSet<Long> wishlist = new LinkedHashSet<>();
        public final LinkedList<Long> history = new LinkedList<>();
        public final List<JsonObject> coupons = new ArrayList<>();
        public final List<JsonObject> messages = new ArrayList<>();
        public final List<JsonObject> refunds = new ArrayList<>();
        public final List<JsonObject> feedback = new ArrayList<>();
        public final List<JsonObject> rechargeOrders = new ArrayList<>();
        public final LinkedHashSet<String> missionsDone = new LinkedHashSet<>();
        public final LinkedHashSet<String> shared = new LinkedHashSet<>();
    }

    /** One cart line. */
    public static final class CartItem {
        public long recId;
        public long productId;
        public long skuId;
        public int num;
        public long addTime;
    }

    /** One order. payStatus: 0 unpaid, 1 paid (a cash-on-delivery order: confirmed, paid on delivery), 4 failed; orderStatus: 0 open, 1 confirmed, 2 cancelled, 6 done. */
    public static final class Order {
        public long orderId;
        public String orderSn;
        public long userId;
        public final List<JsonObject> goods = new ArrayList<>();
        public JsonObject address;
        public int paymentId;
        public String payName;
        public int orderStatus;
        public int payStatus;
        public int shippingStatus;
        public int commentStatus;
        public double productAmount;
        public double shippingFee;
        public double codFee;
        public double discountsAmount;
        public double couponAmount;
        public double coinAmount;
        public double total;
        /** The store balance the order took at checkout (held in its total; the rest is what it asks to pay). */
        public double balance;
        public long createTime;
        public long payTime;
        /** When the order was last shipped or delivered (ms); its tracking node shows it. */
        public long shipTime;
        public String currency;
        public final List<Long> couponIds = new ArrayList<>();
        public String codCheckPhone;
        public String codCode;
        public boolean codVerified;
        public int codIssueStatus;
        public String lastPayAttempt;
    }

    final String baseUrl;
    final JsonObject seed;
    final Map<Long, JsonObject> goods = new LinkedHashMap<>();
    final Map<Long, JsonObject> skus = new LinkedHashMap<>();
    final Map<Long, User> users = new ConcurrentHashMap<>();
    final Map<String, Long> tokens = new ConcurrentHashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, String> emailCodes = new ConcurrentHashMap<>();
    final Map<String, String> emailResetTickets = new ConcurrentHashMap<>();
    final List<JsonObject> comments = new ArrayList<>();
    final AtomicLong ids = new AtomicLong(100000);
    final SecureRandom random = new SecureRandom();
    final KeyPair keys;

    ShopState(String baseUrl) {
        this.baseUrl = baseUrl;
        this.seed = loadSeed();
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            goods.put(g.get("productId").getAsLong(), g);
            for (JsonElement s : g.getAsJsonArray("skus")) {
                JsonObject sku = s.getAsJsonObject();
                sku.addProperty("productId", g.get("productId").getAsLong());
                skus.put(sku.get("skuId").getAsLong(), sku);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            comments.add(e.getAsJsonObject());
        }
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(2048, random);
            keys = gen.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject loadSeed() {
        try (InputStream in = ShopState.class.getResourceAsStream("/data.json")) {
            if (in != null) {
                return JsonParser.parseString(new String(ShopServer.readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
            }
            for (String p : new String[]{"stubs/server/data.json", "../stubs/server/data.json"}) {
                File f = new File(p);
                if (f.isFile()) {
                    return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read data.json", e);
        }
        throw new IllegalStateException("data.json is neither on the classpath nor in stubs/server/");
    }

    /** The seed's list under this key (empty when absent). */
    JsonArray list(String key) {
        JsonElement e = seed.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    JsonObject config() {
        return seed.getAsJsonObject("config");
    }

    /** Test only: sets one field of the config the app's start reads (as the shop's back office would). */
    public synchronized void setConfig(String key, Number value) {
        config().addProperty(key, value);
    }

    String imageHost() {
        return baseUrl + "img/";
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    String newCode() {
        return newCode(6);
    }

    /** A random code of the given number of digits (SMS codes are 4, e-mail codes 6). */
    String newCode(int digits) {
        return String.format("%0" + digits + "d", random.nextInt((int) Math.pow(10, digits)));
    }

    /** The user holding the token (also for tests' assertions), or null. */
    public synchronized User userByToken(String token) {
        if (token == null) {
            return null;
        }
        Long id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** Issues a fresh token for the user. */
    synchronized String login(User u) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        String t = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        tokens.put(t, u.userId);
        u.lastLoginTime = System.currentTimeMillis() / 1000;
        return t;
    }

    synchronized User newUser() {
        User u = new User();
        u.userId = nextId();
        u.regTime = System.currentTimeMillis() / 1000;
        u.balanceCurrency = config().get("currency").getAsString();
        u.coins = config().get("welcomeCoins").getAsInt();
        u.coinLog.add(ShopServer.obj("logTime", u.regTime, "logTypeStr", "+", "logEventName", "Welcome", "logCoin", u.coins));
        for (JsonElement m : list("messages")) {
            JsonObject msg = m.getAsJsonObject().deepCopy();
            msg.addProperty("messageId", String.valueOf(nextId()));
            msg.addProperty("userId", String.valueOf(u.userId));
            msg.addProperty("isRead", 0);
            msg.addProperty("gmtCreated", System.currentTimeMillis() / 1000);
            u.messages.add(msg);
        }
        users.put(u.userId, u);
        return u;
    }

    synchronized void deleteUser(User u) {
        users.remove(u.userId);
        tokens.values().removeIf(id -> id == u.userId);
    }

    User userByPhone(String phone) {
        for (User u : users.values()) {
            if (phone != null && phone.equals(u.userPhone)) {
                return u;
            }
        }
        return null;
    }

    User userByEmail(String email) {
        for (User u : users.values()) {
            if (email != null && email.equalsIgnoreCase(u.userEmail)) {
                return u;
            }
        }
        return null;
    }

    String lastSmsCode(String phone) {
        if (phone == null) {
            return null;
        }
        String c = smsCodes.get(phone);
        if (c == null) {
            for (Map.Entry<String, String> e : smsCodes.entrySet()) {
                if (e.getKey().endsWith(phone) || phone.endsWith(e.getKey())) {
                    c = e.getValue();
                }
            }
        }
        return c;
    }

    synchronized Order findOrder(long orderId, String orderSn) {
        for (User u : users.values()) {
            for (Order o : u.orders) {
                if (o.orderId == orderId || (orderSn != null && orderSn.equals(o.orderSn))) {
                    return o;
                }
            }
        }
        return null;
    }

    /** Test hook: the outside service reports the order paid. */
    synchronized boolean markPaid(String orderSn) {
        Order o = findOrder(-1, orderSn);
        if (o == null) {
            try {
                o = findOrder(Long.parseLong(orderSn), null);
            } catch (NumberFormatException ignored) {
                // not an id either
            }
        }
        if (o == null || o.orderStatus == 2) {
            return false;
        }
        o.payStatus = 1;
        o.orderStatus = 1;
        o.payTime = System.currentTimeMillis() / 1000;
        return true;
    }

    /** The public key in the form CardEncryptor takes: Base64 of the X.509 encoding. */
    String publicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    /** Decrypts what CardEncryptor produced (RSA/ECB/PKCS1Padding, Base64 with line breaks); null if it is not ours. */
    String decrypt(String b64) {
        if (b64 == null) {
            return null;
        }
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            return new String(c.doFinal(Base64.getMimeDecoder().decode(b64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Exchange rate of a currency against the base currency (1 when unknown). */
    double rate(String currency) {
        for (JsonElement e : list("currencies")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("currency").getAsString().equalsIgnoreCase(String.valueOf(currency))) {
                return c.get("rate").getAsDouble();
            }
        }
        return 1;
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
