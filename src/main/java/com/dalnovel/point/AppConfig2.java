/*
 * Keeps app-wide server and locale settings in one lazily created singleton backed by a private
 * preferences file named "server_config.preferences". The constructor copies stored values into
 * fields once, most getters return those cached fields, and each setter updates a field and hands
 * the new value to the matching put call under its key, returning this so calls can be chained. A
 * few values bypass the cache: the two uuid getters read the store on every call, the pending home
 * category code lives only in memory, and the device id is fetched and written back on first use.
 */
package com.dalnovel.point;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

/**
 * 必须存放全局配置
 */
public class AppConfig2 extends PreferenceHelper {
    /**
     * The single shared instance, created on the first getInstance call and reused afterwards.
     */
    private static AppConfig2 instance;
    private int registerType;
    private String hostUrl;
    private String homeCatData;
    private String homeCatCode;
    /**
     * Not read back in loadPreferences, so this and the next three fields start null in each
     * process until their setters run.
     */
    private String waAccount;
    private String waSendMessage;
    private String waAccountAlt;
    private String homeCenterTabUrl;
    private int homeBottomStyle; // 底部菜单样式
    private int showHomeCat; // 首页分类是否显示
    private List<String> searchHistory;

    private String uuid;
    private String uuidTwo;
    private String deviceId;
    /**
     * In-memory category code, seeded from homeCatCode at load and changed only by
     * setPendingHomeCatCode; it is never stored, so each new instance starts again from the saved
     * home category code.
     */
    private String pendingHomeCatCode;
    private String categoryCatCode;
    private String countryName;
    private int countryId;
    private String countryCode;
    private int addressLevel;  // 地址级别
    private int phoneLength;
    private String phoneCode;
    private Boolean waNoticeFlag;
    private String languageList;
    private String currencyList; // 货币列表
    private String currency; // 当前币种
    private String currencySymbol; // 当前货币符号

    private int homeBottomThree;

    private String imageHost;

    /**
     * Loading runs in the constructor, so every loaded field is filled before getInstance hands
     * out the object.
     */
    private AppConfig2() {
        super(AppInfoHolder.getInstance(), "server_config.preferences", Context.MODE_PRIVATE);
        loadPreferences();
    }

    /**
     * Returns the cached device id; on first use, when it is empty, it asks ActivityUtil for one
     * and writes it under "key_device_id" with apply, so later loads reuse the same value.
     */
    private String loadDeviceId() {
        if(StringUtils.isEmpty(deviceId)){
            deviceId = ActivityUtil.getDeviceInfo();
            putString("key_device_id", deviceId).apply();
        }
        return deviceId;
    }

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public synchronized static AppConfig2 getInstance() {
        if (instance == null) {
            instance = new AppConfig2();
        }
        return instance;
    }

    /**
     * Each key falls back to a default when absent: most strings to "", counts and ids to 0, phone
     * length to 20, and bottom style, bottom three and register type to 1.
     */
    private void loadPreferences() {
        currency = getString("key_currency", "");
        currencySymbol = getString("key_currency_symbol", "");
        countryId = getInt("key_country_id", 0);
        countryName = getString("key_country_name", "");
        phoneCode = getString("key_phone_code", "");
        phoneLength = getInt("key_phone_length", 20);
        countryCode = getString("key_country_code", "");
        uuid = getString("key_uuid", "");
        // The key spelling "key_uuid_tow" must match getUuidTwo, which reads the same key.
        uuidTwo = getString("key_uuid_tow", "");
        deviceId = getString("key_device_id", "");
        imageHost = getString("key_image_host", "");
        currencyList = getString("key_currency_list", "");
        languageList = getString("key_language_list", ""); // 语言列表
        // Stored as one comma-joined string; splitting and dropping empty pieces turns "" into an
        // empty list and "a,,b" into [a, b].
        searchHistory = ListStream.of(getString("key_search_history", "").split(",")).filter(StringUtils::isNotEmpty).toList();
        addressLevel = getInt("key_address_level", 0);
        homeCatCode = getString("key_home_cat_code", "");
        pendingHomeCatCode = homeCatCode;
        showHomeCat = getInt("key_show_home_cat", 0);
        homeCatData = getString("key_home_cat_data", "");
        homeBottomStyle = getInt("key_home_bottom_style", 1);
        homeBottomThree = getInt("key_home_bottom_three", 1);
        categoryCatCode = getString("key_category_cat_code", "");
        registerType = getInt("key_register_type", 1);
        hostUrl = getString("key_host_url", "");
    }

    /**
     * Reads the store on each call instead of the uuid field, so it reflects writes made under
     * this key since load.
     */
    public String getUuid() {
        return getString("key_uuid", "");
    }

    /**
     * Picks uuid when AppConfig's agree state is non-zero and uuidTwo when it is zero; if the
     * chosen one is empty it falls back to the lazily saved device id, so an empty uuid reaches
     * the caller only when that device id is empty too.
     */
    public String getUserId() {
        String userId;
        if (AppConfig.getInstance().getAgreeState() != 0) {
            userId = AppConfig2.getInstance().getUuid();
        } else {
            userId = AppConfig2.getInstance().getUuidTwo();
        }
        if(StringUtils.isEmpty(userId)){
            return loadDeviceId();
        }
        return userId;
    }


    /**
     * @return {@link #currencySymbol}
     */
    public String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * @return {@link #currencyList}
     */
    public String getCurrencyList() {
        return currencyList;
    }

    /**
     * @return {@link #currency}
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * Returns the pending category code, not homeCatCode; the two can differ after
     * setPendingHomeCatCode or setHomeCatCode is called.
     */
    public String getCategoryCode() {
        return pendingHomeCatCode;
    }

    public String getCategoryCatCode() {
        return categoryCatCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getAddressLevel() {
        return addressLevel;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    /**
     * @return {@link #waNoticeFlag}
     */
    public Boolean getWaNoticeFlag() {
        return waNoticeFlag;
    }

    /**
     * @return {@link #languageList}
     */
    public String getLanguageList() {
        return languageList;
    }

    /**
     * @return {@link #imageHost}
     */
    public String getImageHost() {
        return imageHost;
    }

    public int getHomeBottomThree() {
        return homeBottomThree;
    }

    /**
     * @return {@link #hostUrl}
     */
    public String getHostUrl() {
        return hostUrl;
    }

    /**
     * @return {@link #homeCatData}
     */
    public String getHomeCatData() {
        return homeCatData;
    }

    /**
     * @return {@link #homeCatCode}
     */
    public String getHomeCatCode() {
        return homeCatCode;
    }

    /**
     * Like getUuid, reads the store directly under "key_uuid_tow" rather than the field.
     */
    public String getUuidTwo() {
        return getString("key_uuid_tow", "");
    }

    /**
     * @return {@link #waAccount}
     */
    public String getWaAccount() {
        return waAccount;
    }

    /**
     * @return {@link #waSendMessage}
     */
    public String getWaSendMessage() {
        return waSendMessage;
    }

    /**
     * @return {@link #waAccountAlt}
     */
    public String getWaAccountAlt() {
        return waAccountAlt;
    }

    /**
     * @return {@link #homeCenterTabUrl}
     */
    public String getHomeCenterTabUrl() {
        return homeCenterTabUrl;
    }

    public int getHomeBottomStyle() {
        return homeBottomStyle;
    }

    /**
     * @return {@link #showHomeCat}
     */
    public int getShowHomeCat() {
        return showHomeCat;
    }

    /**
     * Returns the list held in the field itself, which after setSearchHistory may be a sublist
     * view of the caller's list.
     */
    public List<String> getSearchHistory() {
        return searchHistory;
    }

    public int getRegisterType() {
        return registerType;
    }

    public int getPhoneLength() {
        return phoneLength;
    }

    /**
     * Like the other setters, updates the field, passes the value to putString under its key and
     * returns this for chaining.
     */
    public AppConfig2 setWaAccount(String waAccount) {
        this.waAccount = waAccount;
        putString("key_wa_account", waAccount);
        return this;
    }

    public AppConfig2 setWaSendMessage(String waSendMessage) {
        this.waSendMessage = waSendMessage;
        putString("key_wa_send_message", waSendMessage);
        return this;
    }

    public AppConfig2 setWaAccountAlt(String waAccountAlt) {
        this.waAccountAlt = waAccountAlt;
        putString("key_wa_account", waAccountAlt);
        return this;
    }

    public AppConfig2 setHomeCenterTabUrl(String homeCenterTabUrl) {
        this.homeCenterTabUrl = homeCenterTabUrl;
        putString("key_home_center_tab_url", homeCenterTabUrl);
        return this;
    }

    public AppConfig2 setHomeBottomStyle(int homeBottomStyle) {
        this.homeBottomStyle = homeBottomStyle;
        putInt("key_home_bottom_style", homeBottomStyle);
        return this;
    }

    public AppConfig2 setShowHomeCat(int showHomeCat) {
        this.showHomeCat = showHomeCat;
        putInt("key_show_home_cat", showHomeCat);
        return this;
    }

    /**
     * 保存搜索历史（最多6条）
     *
     * @param searchHistory
     * @return this
     */
    public AppConfig2 setSearchHistory(List<String> searchHistory) {
        // Lists longer than six keep only their first six entries; with eight items, indices 0
        // through 5 survive and 6 and 7 are dropped both in memory and in the stored string.
        if(ListUtils.size(searchHistory) > 6){
            this.searchHistory = searchHistory.subList(0, 6);
        }else{
            this.searchHistory = searchHistory;
        }
        // Joined with commas to match the split in loadPreferences, which also drops empty entries
        // on reload.
        putString("key_search_history", TextUtils.join(",", this.searchHistory));
        return this;
    }

    public AppConfig2 setRegisterType(int registerType) {
        this.registerType = registerType;
        putInt("key_register_type", registerType);
        return this;
    }

    public AppConfig2 setCurrencyList(String currencyList) {
        this.currencyList = currencyList;
        putString("key_currency_list", currencyList);
        return this;
    }

    public AppConfig2 setCurrency(String currency) {
        this.currency = currency;
        putString("key_currency", currency);
        return this;
    }

    /**
     * Changes only the in-memory pending code read by getCategoryCode; nothing is written to the
     * store.
     */
    public void setPendingHomeCatCode(String code) {
        this.pendingHomeCatCode = code;
    }

    public AppConfig2 setCategoryCatCode(String code) {
        this.categoryCatCode = code;
        putString("key_category_cat_code", code);
        return this;
    }

    public AppConfig2 setCountryName(String countryName) {
        this.countryName = countryName;
        putString("key_country_name", countryName);
        return this;
    }

    public AppConfig2 setCountryId(int countryId) {
        this.countryId = countryId;
        putInt("key_country_id", countryId);
        return this;
    }

    public AppConfig2 setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        putString("key_country_code", countryCode);
        return this;
    }

    public AppConfig2 setAddressLevel(int addressLevel) {
        this.addressLevel = addressLevel;
        putInt("key_address_level", addressLevel);
        return this;
    }

    public AppConfig2 setPhoneLength(int phoneLength) {
        this.phoneLength = phoneLength;
        putInt("key_phone_length", phoneLength);
        return this;
    }

    public AppConfig2 setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
        putString("key_phone_code", phoneCode);
        return this;
    }

    public AppConfig2 setWaNoticeFlag(Boolean waNoticeFlag) {
        this.waNoticeFlag = waNoticeFlag;
        putBoolean("key_wa_notice_flag", waNoticeFlag);
        return this;
    }

    /**
     * 设置语言列表
     *
     * @param languageList
     * @return this
     */
    public AppConfig2 setLanguageList(String languageList) {
        this.languageList = languageList;
        putString("key_language_list", languageList);
        return this;
    }

    /**
     * 设置资源服务器地址
     *
     * @param imageHost 资源服务器地址
     */
    public AppConfig2 setImageHost(String imageHost) {
        this.imageHost = imageHost;
        putString("key_image_host", imageHost);
        return this;
    }

    public AppConfig2 setHomeBottomThree(int homeBottomThree) {
        this.homeBottomThree = homeBottomThree;
        putInt("key_home_bottom_three", homeBottomThree);
        return this;
    }

    /**
     * Stores the JSON under its key without keeping a field copy; no getter here reads it back.
     */
    public AppConfig2 setHomePageJson(String json) {
        putString("key_home_page_json", json);
        return this;
    }

    public AppConfig2 setHomeCatData(String homeCatData) {
        this.homeCatData = homeCatData;
        putString("key_home_cat_data", homeCatData);
        return this;
    }

    /**
     * Updates the stored home category but leaves the pending code unchanged until
     * setPendingHomeCatCode is called or a new instance loads.
     */
    public AppConfig2 setHomeCatCode(String homeCatCode) {
        this.homeCatCode = homeCatCode;
        putString("key_home_cat_code", homeCatCode);
        return this;
    }

    public AppConfig2 setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
        putString("key_currency_symbol", currencySymbol);
        return this;
    }

}
