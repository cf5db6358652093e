/*
 * Lazily built singleton holding the user's profile, login token, and cart and message counters,
 * backed by the "user_config.preferences" store through PreferenceHelper. The constructor and
 * onChanged load each persisted field from its key. Each persisting setter updates the field and
 * writes the same key, so later loads see the new value. Cart selections, SKUs, goods ids and
 * loginType live only in memory, and loadPreferences resets most of those lists to empty, so a
 * reload drops them.
 */
package com.dalnovel.point;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;

public class UserManager extends PreferenceHelper {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static UserManager instance;
    private List<Long> selectedIds;
    /**
     * Set only here and in its setter, so unlike the other in-memory lists it survives onChanged.
     */
    private List<Long> selectedCouponIds = new ArrayList<>();
    private String userPreference;
    private List<String> selectedSkus;
    private List<String> pendingSkus;
    private List<Long> goodsIds;
    private List<Long> invalidUnselectedGoodsIds;
    private List<Long> unselectedGoodsIds;
    private int cartCount;
    private long userId;
    /**
     * Kept in memory only; no key stores it.
     */
    private int loginType;
    private String userAvatar;
    private int gender;
    private String callingCode;
    private String email;
    private String mobile;
    private String userToken;
    private String userName;
    private int messageOrderCount = 0;
    private int messagePromoCount = 0;

    /**
     * Keys inside the preferences file; renaming one leaves its stored value unreachable to
     * loadPreferences.
     */
    private static final String KEY_CART_COUNT = "key_cart_count";
    private static final String KEY_CART_UN_SELECTED_GOODS = "key_cart_un_selected_goods";
    private static final String KEY_CART_INVALID_UN_SELECT_GOODS = "key_cart_invalid_un_select_goods";

    private static final String KEY_EMAIL = "key_email";
    private static final String KEY_CALLING_CODE = "key_calling_code";

    private static final String KEY_GENDER = "key_gender";
    private static final String KEY_USER_AVATAR = "key_user_avatar";
    private static final String KEY_USER_ID = "key_user_id";
    private static final String KEY_USER_NAME = "key_user_name";
    private static final String KEY_USER_TOKEN = "key_user_token";
    private static final String KEY_USER_PREFERENCE = "key_user_preference";

    private static final String KEY_MOBILE = "key_mobile";

    private static final String KEY_MESSAGE_ORDER_COUNT = "key_message_order_count";
    private static final String KEY_MESSAGE_PROMO_COUNT = "key_message_promo_count";

    private UserManager() {
        super(AppInfoHolder.getInstance(), "user_config.preferences", 0);
        // Runs right after super, so the first getInstance caller already sees the stored values.
        loadPreferences();
    }

    /**
     * Synchronized so that two threads making the first call cannot build two instances.
     */
    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    private void loadPreferences() {
        this.userName = getString(KEY_USER_NAME, "");
        this.userToken = getString(KEY_USER_TOKEN, "");
        this.mobile = getString(KEY_MOBILE, "");
        this.email = getString(KEY_EMAIL, "");
        this.callingCode = getString(KEY_CALLING_CODE, "");
        // Numeric fields fall back to 0 when their key is absent.
        this.gender = getInt(KEY_GENDER, 0);
        this.userAvatar = getString(KEY_USER_AVATAR, "");
        this.userId = getLong(KEY_USER_ID, 0);
        this.cartCount = getInt(KEY_CART_COUNT, 0);

        this.messageOrderCount = getInt(KEY_MESSAGE_ORDER_COUNT, 0);
        this.messagePromoCount = getInt(KEY_MESSAGE_PROMO_COUNT, 0);

        // ids are stored as a comma separated list
        String cartSelected = getString(KEY_CART_UN_SELECTED_GOODS, "");
        // Empty pieces are filtered out before NumberUtils2.toLong, so "12,,34" passes only "12"
        // and "34" on, and a missing key yields an empty list.
        String[] cartSelectedArray = cartSelected.split(",");
        this.unselectedGoodsIds = ListStream.of(cartSelectedArray).
                filter(StringUtils::isNotEmpty).
                map(NumberUtils2::toLong).
                toList();

        // These lists are replaced with new empty ones on every load, so onChanged discards
        // selections made earlier.
        this.pendingSkus = new ArrayList<String>();
        this.selectedSkus = new ArrayList<String>();
        this.selectedIds = new ArrayList<Long>();
        this.goodsIds = new ArrayList<Long>();

        this.userPreference = getString(KEY_USER_PREFERENCE, "");

        String invalidCartSelected = getString(KEY_CART_INVALID_UN_SELECT_GOODS, "");
        // Parsed the same way as the unselected goods ids.
        this.invalidUnselectedGoodsIds = ListStream.of(invalidCartSelected.split(",")).
                filter(StringUtils::isNotEmpty).
                map(NumberUtils2::toLong).
                toList();


    }

    public String getUserAvatar() {
        return userAvatar;
    }

    /**
     * Returns the live list, so changes a caller makes to it change this manager's state.
     */
    public List<Long> getSelectedIds() {
        return this.selectedIds;
    }

    public String getUserPreference() {
        return this.userPreference;
    }

    public String getMobile() { return this.mobile; }

    public int getGender() { return gender; }

    public List<String> getSelectedSkus() {
        return this.selectedSkus;
    }

    public List<Long> getUnselectedGoodsIds() {
        return this.unselectedGoodsIds;
    }

    public List<Long> getInvalidUnselectedGoodsIds() {
        return invalidUnselectedGoodsIds;
    }

    public List<Long> getGoodsIds() {
        return goodsIds;
    }

    public int getCartCount() {
        return cartCount;
    }

    public String getCallingCode() {
        return this.callingCode;
    }

    /**
     * Passes the flag to the inherited clear, then reloads every field, which also empties the
     * in-memory SKU and id lists.
     */
    public void onChanged(boolean clear) {
        clear(clear);
        loadPreferences();
    }

    public void setGoodsIds(List<Long> goodsIds) {
        this.goodsIds = goodsIds;
    }

    public UserManager setCartCount(int cartCount) {
        // A negative count is stored as 0, so -3 becomes 0.
        if (cartCount < 0) {
            cartCount = 0;
        }

        this.cartCount = cartCount;
        putInt(KEY_CART_COUNT, cartCount);
        return this;
    }

    public UserManager setCallingCode(String callingCode) {
        // Any value that StringUtils.isEmpty accepts is stored as an empty string.
        if (StringUtils.isEmpty(callingCode)) {
            callingCode = "";
        }
        this.callingCode = callingCode;
        putString(KEY_CALLING_CODE, callingCode);
        return this;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public boolean isLoggedIn() {
        // Login state rests only on the stored token being non-empty.
        return StringUtils.isNotEmpty(getUserToken());
    }

    public String getUserToken() {
        return userToken;
    }

    public String getUserName() {
        return userName;
    }

    public long getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }

    public void setSelectedIds(List<Long> selectedIds){this.selectedIds = selectedIds;}

    public void setMessagePromoCount(int messagePromoCount) {
        // Stored as given, with no clamp, unlike setCartCount.
        this.messagePromoCount = messagePromoCount;
        putInt(KEY_MESSAGE_PROMO_COUNT, messagePromoCount);
    }
    public UserManager setUserPreference(String userPreference) {
        // Unlike setMobile, the value goes to putString without a null check.
        this.userPreference = userPreference;
        putString(KEY_USER_PREFERENCE, userPreference);
        return this;
    }

    public void setMessageOrderCount(int messageOrderCount) {
        this.messageOrderCount = messageOrderCount;
        putInt(KEY_MESSAGE_ORDER_COUNT, messageOrderCount);
    }

    public UserManager setMobile(String mobile) {
        // A null mobile stays null in the field but is written as an empty string, so getMobile
        // returns null until the next load. setUserToken, setUserName and setEmail behave the same
        // way.
        this.mobile = mobile;
        putString(KEY_MOBILE, mobile == null ? "" : mobile);
        return this;
    }

    public UserManager setGender(int gender) {
        this.gender = gender;
        putInt(KEY_GENDER, gender);
        return this;
    }

    public void setSelectedSkus(List<String> selectedSkus){this.selectedSkus = selectedSkus;}

    public UserManager setUnselectedGoodsIds(List<Long> unselectedGoodsIds) {
        this.unselectedGoodsIds = unselectedGoodsIds;
        // Joins the ids with commas, so [5, 9] is stored as "5,9", the format loadPreferences
        // splits; the field keeps the caller's own list.
        String unselectedGoodsStr = ListStream.of(unselectedGoodsIds).
                                        map(String::valueOf).
                                        collect(Collectors.joining(","));
        putString(KEY_CART_UN_SELECTED_GOODS, unselectedGoodsStr);
        return this;
    }

    public UserManager setInvalidUnselectedGoodsIds(List<Long> unselectedGoodsIds) {
        // Uses the same storage format as setUnselectedGoodsIds, under the invalid-goods key.
        this.invalidUnselectedGoodsIds = unselectedGoodsIds;
        String unselectedGoodsStr = ListStream.of(unselectedGoodsIds).
                map(String::valueOf).
                collect(Collectors.joining(","));
        putString(KEY_CART_INVALID_UN_SELECT_GOODS, unselectedGoodsStr);
        return this;
    }

    public UserManager setUserToken(String userToken) {
        // The token written here decides isLoggedIn.
        this.userToken = userToken;
        putString(KEY_USER_TOKEN, userToken == null ? "" : userToken);
        return this;
    }

    public UserManager setUserName(String userName) {
        this.userName = userName;
        putString(KEY_USER_NAME, userName == null ? "" : userName);
        return this;
    }

    public UserManager setUserId(long userId) {
        this.userId = userId;
        putLong(KEY_USER_ID, userId);
        return this;
    }

    public UserManager setEmail(String email) {
        this.email = email;
        putString(KEY_EMAIL, email == null ? "" : email);
        return this;
    }

    public UserManager setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
        // Also goes to putString without a null check.
        putString(KEY_USER_AVATAR, userAvatar);
        return this;
    }



    /** Coupons chosen in the checkout coupon dialog (this run only, like the cart selection). */
    public List<Long> getSelectedCouponIds() {
        return selectedCouponIds;
    }

    public void setSelectedCouponIds(List<Long> selectedCouponIds) {
        this.selectedCouponIds = selectedCouponIds;
    }
}
