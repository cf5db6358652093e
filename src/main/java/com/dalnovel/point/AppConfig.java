/*
 * Keeps app-wide settings in one lazily built singleton: login and agreement states, push tokens,
 * a public key, A/B variant strings, switches, and the last times or dates that popups and notices
 * were shown. All of it sits on the preference store that PreferenceHelper opens. The constructor
 * reads most keys once through loadValues into fields, and getters then answer from those fields.
 * Setters update their field, write the value under its key and return the instance so calls can
 * chain. Several A/B getters fall back to "b" when the value is null or blank.
 */
package com.dalnovel.point;

import android.content.Context;

/**
 * App配置文件
 */
public class AppConfig extends PreferenceHelper implements PreferenceKeys {

  /**
   * In-memory copies of the stored values; getters read only these fields, so a value written
   * under a key by other means is not seen until the process builds a new instance.
   */
  private int loginState;
  private String emailName;
  private String fcmToken;
  private String hmToken;
  private String publicKeyInfo;
  private int idfaState;
  private String showDialogTime;
  private String copyDialogTime;
  private String colorAb;
  private String activityTime;
  private String signInTime;
  private String whatsappSmsAb;
  private String recommendGoodsAb;
  private String serverHomeCatCode;
  private String notificationDescriptionTime;
  private String orderNotificationTipCloseTime;
  private int agreeState;
  private int livechatSwitch;
  private String topRankingRecommend;
  private String chooseCatSkipAb;
  private String productPriceAb;
  private String myAdverbAb;
  private String homePushDialogAb;
  private String cartWishlistAb;
  private String cartEditModeAb;
  private String cartRegisterAb;
  private String cartNoticeAb;
  private long openAdsTime;
  private int paymentPasswordState;
  private long skyCouponTime;
  private String whatsappNoticeOperationTime;
  private String cancelOrderAb;
  private String payResultAdvertAb;
  private String liveChatKeyValue;
  private String detailLikeAb;
  private String goodsDetailRecommendAb;
  private int fingerprintEnabled;
  private String firstOpenDate;
  private String lastPopupDate;
  private String lastDefaultPopupDate;
  private String lastMessageDate;

  /**
   * Holds the single instance; it is set once by getInstance and never cleared.
   */
  private static AppConfig instance;

  /**
   * Private so that getInstance stays the only way to build it. This depends on AppInfoHolder
   * already holding the application when the first call happens.
   */
  private AppConfig() {
    // Each AppConfig reads and writes the preference file named here in private mode, and the keys
    // below are looked up in that file.
    super(AppInfoHolder.getInstance(), "local_config.preferences", Context.MODE_PRIVATE);

    // Loading in the constructor means getters never touch storage themselves and each stored
    // value is read once per instance.
    loadValues();
  }

  /**
   * The lock keeps two threads that call this at the same time from each running the constructor
   * and loading values twice.
   */
  public static synchronized AppConfig getInstance() {
    if (instance == null) {
      instance = new AppConfig();
    }
    return instance;
  }

  private void loadValues() {
    // -1 is what getLoginState returns before setLoginState has ever stored a value, which keeps
    // that case apart from any state a caller stores.
    loginState = getInt("key_app_login_state", -1);
    emailName = getString("key_app_email_name", "");
    fcmToken = getString("key_app_fcm_token", "");
    hmToken = getString("key_app_hm_token", "");
    idfaState = getInt("key_app_idfa_state", 0);
    // Read through the PreferenceKeys constant rather than a literal, and setPaymentPasswordState
    // writes under the same constant.
    paymentPasswordState = getInt(PreferenceKeys.paymentPasswordKey, 0);
    // liveChatKeyValue is read from PreferenceKeys.fingerStateKey, the same key that
    // setLiveChatKeyValue writes to.
    liveChatKeyValue = getString(PreferenceKeys.fingerStateKey, "");

    publicKeyInfo = getString("key_app_public_key_info", "");

    showDialogTime = getString("key_app_show_dialog_time", "");
    copyDialogTime = getString("key_app_copy_dialog_time", "");
    activityTime = getString("key_app_activity_time", "");
    signInTime = getString("key_app_sign_in_time", "");

    notificationDescriptionTime = getString("key_notification_description_time", "");
    orderNotificationTipCloseTime =
        getString("key_order_notification_tip_close_time", "");
    agreeState = getInt("key_app_is_agree_state", 0);
    // Unlike the other int switches here, which default to 0, the live chat switch reads as 1
    // until something else is stored.
    livechatSwitch = getInt("key_livechat_switch", 1);
    serverHomeCatCode = getString("key_server_home_cat_code", "");
    openAdsTime = getLong("key_open_ads_time", 0L);
    skyCouponTime = getLong("key_sky_coupon_time", 0L);

    // The stored default is "b", and getRecommendGoodsAb falls back to "b" again if a blank value
    // was stored.
    recommendGoodsAb = getString("key_recommend_goods_ab", "b");
    whatsappSmsAb = getString("key_whatsapp_sms_ab", "b");
    whatsappNoticeOperationTime =
        getString("key_whatsapp_notice_operation_time", "");
    fingerprintEnabled = getInt("key_fingerprint_enabled", 0);
    firstOpenDate = getString("key_first_open_date", "");
    lastPopupDate = getString("key_pay_ad_shown_date", "");
    lastDefaultPopupDate = getString("key_pay_banner_shown_date", "");
    lastMessageDate = getString("key_message_shown_date", "");
  }

  public String getEmailName() {
    return emailName;
  }

  public String getGoodsDetailRecommendAb() {
    // isTrimEmpty treats null, "" and whitespace-only text alike, so null, "" or "  " gives "b",
    // while "a" comes back unchanged.
    return com.blankj.utilcode.util.StringUtils.isTrimEmpty(goodsDetailRecommendAb) ? "b" : goodsDetailRecommendAb;
  }

  public String getDetailLikeAb() {
    return com.blankj.utilcode.util.StringUtils.isTrimEmpty(detailLikeAb) ? "b" : detailLikeAb;
  }

  public String getCopyDialogTime() {
    return copyDialogTime;
  }

  public String getColorAb() {
    return com.blankj.utilcode.util.StringUtils.isTrimEmpty(colorAb) ? "b" : colorAb;
  }

  public String getCartWishlistAb() {
    return com.blankj.utilcode.util.StringUtils.isTrimEmpty(cartWishlistAb) ? "b" : cartWishlistAb;
  }

  public String getCartRegisterAb() {
    // No fallback here: the field is returned as it stands, so a caller can get null.
    return cartRegisterAb;
  }

  public String getCartNoticeAb() {
    return com.blankj.utilcode.util.StringUtils.isTrimEmpty(cartNoticeAb) ? "b" : cartNoticeAb;
  }

  public String getCartEditModeAb() {
    return com.blankj.utilcode.util.StringUtils.isTrimEmpty(cartEditModeAb) ? "b" : cartEditModeAb;
  }

  public String getCancelOrderAb() {
    // Returned as stored with no "b" fallback.
    return cancelOrderAb;
  }

  public String getTopRankingRecommend() {
    return topRankingRecommend;
  }

  public String getActivityTime() {
    return activityTime;
  }

  public String getMyAdverbAb() {
    return myAdverbAb;
  }

  public int getLoginState() {
    return loginState;
  }

  public int getLivechatSwitch() {
    return livechatSwitch;
  }

  public int getAgreeState() {
    return agreeState;
  }

  public int getIdfaState() {
    return idfaState;
  }

  public String getHomePushDialogAbValue() {
    return com.blankj.utilcode.util.StringUtils.isTrimEmpty(homePushDialogAb) ? "b" : homePushDialogAb;
  }

  public String getHmToken() {
    return hmToken;
  }

  public int getPaymentPasswordState() {
    return paymentPasswordState;
  }

  public String getFcmToken() {
    return fcmToken;
  }

  public String getShowDialogTimeValue() {
    return showDialogTime;
  }

  public String getServerHomeCatCode() {
    return serverHomeCatCode;
  }

  public String getRecommendGoodsAb() {
    return com.blankj.utilcode.util.StringUtils.isTrimEmpty(recommendGoodsAb) ? "b" : recommendGoodsAb;
  }

  public String getAppPublicKeyInfo() {
    return publicKeyInfo;
  }

  public String getProductPriceAb() {
    // Returned as stored with no "b" fallback.
    return productPriceAb;
  }

  public String getPayResultAdvertAb() {
    return payResultAdvertAb;
  }

  public String getOrderNotificationTipCloseTime() {
    return orderNotificationTipCloseTime;
  }

  public long getOpenAdsTime() {
    return openAdsTime;
  }

  public String getNotificationDescriptionTime() {
    return notificationDescriptionTime;
  }

  /**
   * Setters return this so calls can chain, as in
   * AppConfig.getInstance().setLoginState(1).setFcmToken(token); the field changes first, then the
   * value goes to storage.
   */
  public AppConfig setOpenAdsTime(long openAdsTime) {
    this.openAdsTime = openAdsTime;
    // Written under "key_open_ads_time", the same key loadValues reads, so the value survives into
    // the next instance.
    putLong("key_open_ads_time", openAdsTime);
    return this;
  }

  public AppConfig setNotificationDescriptionTime(String notificationDescriptionTime) {
    this.notificationDescriptionTime = notificationDescriptionTime;
    putString("key_notification_description_time",
        notificationDescriptionTime);
    return this;
  }

  public AppConfig setMyAdverbAb(String myAdverbAb) {
    this.myAdverbAb = myAdverbAb;
    putString("key_my_adverb_ab", myAdverbAb);
    return this;
  }

  public AppConfig setLoginState(int loginState) {
    this.loginState = loginState;
    putInt("key_app_login_state", loginState);
    return this;
  }

  public AppConfig setLivechatSwitch(int livechatSwitch) {
    this.livechatSwitch = livechatSwitch;
    putInt("key_livechat_switch", livechatSwitch);
    return this;
  }

  public AppConfig setIdfaState(int idfaState) {
    this.idfaState = idfaState;
    putInt("key_app_idfa_state", idfaState);
    return this;
  }

  public AppConfig setHomePushDialogAb(String homePushDialogAb) {
    this.homePushDialogAb = homePushDialogAb;
    putString("key_home_push_dialog_ab", homePushDialogAb);
    return this;
  }

  public AppConfig setHmToken(String hmToken) {
    this.hmToken = hmToken;
    putString("key_app_hm_token", hmToken);
    return this;
  }

  /**
   * The parameter goes to both the field and PreferenceKeys.paymentPasswordKey, the key loadValues
   * reads for paymentPasswordState.
   */
  public AppConfig setPaymentPasswordState(int paymentPasswordValue) {
    this.paymentPasswordState = paymentPasswordValue;
    putInt(PreferenceKeys.paymentPasswordKey, paymentPasswordValue);
    return this;
  }

  public AppConfig setCancelOrderAb(String cancelOrderAb) {
    this.cancelOrderAb = cancelOrderAb;
    putString("key_cancel_order_ab", cancelOrderAb);
    return this;
  }

  public AppConfig setTopRankingRecommend(String topRankingRecommend) {
    this.topRankingRecommend = topRankingRecommend;
    putString("key_top_ranking_recommend", topRankingRecommend);
    return this;
  }

  public AppConfig setActivityTime(String activityTime) {
    this.activityTime = activityTime;
    putString("key_app_activity_time", activityTime);
    return this;
  }

  public String getWhatsappSmsAbValue() {
    return com.blankj.utilcode.util.StringUtils.isTrimEmpty(whatsappSmsAb) ? "b" : whatsappSmsAb;
  }

  public String getWhatsappNoticeTime() {
    return whatsappNoticeOperationTime;
  }

  public String getChooseCatSkipAb() {
    return com.blankj.utilcode.util.StringUtils.isTrimEmpty(chooseCatSkipAb) ? "b" : chooseCatSkipAb;
  }

  public long getSkyCouponTime() {
    return skyCouponTime;
  }

  public String getSignInTime() {
    return signInTime;
  }

  public AppConfig setChooseCatSkipAb(String chooseCatSkipAb) {
    this.chooseCatSkipAb = chooseCatSkipAb;
    putString("key_choose_cat_skip_ab", chooseCatSkipAb);
    return this;
  }

  public AppConfig setSkyCouponTime(long skyCouponTime) {
    this.skyCouponTime = skyCouponTime;
    putLong("key_sky_coupon_time", skyCouponTime);
    return this;
  }

  public AppConfig setSignInTime(String signInTime) {
    this.signInTime = signInTime;
    putString("key_app_sign_in_time", signInTime);
    return this;
  }

  public AppConfig setShowDialogTime(String showDialogTime) {
    this.showDialogTime = showDialogTime;
    putString("key_app_show_dialog_time", showDialogTime);
    return this;
  }

  public AppConfig setServerHomeCatCode(String serverHomeCatCode) {
    this.serverHomeCatCode = serverHomeCatCode;
    putString("key_server_home_cat_code", serverHomeCatCode);
    return this;
  }

  public AppConfig setRecommendGoodsAb(String recommendGoodsAb) {
    this.recommendGoodsAb = recommendGoodsAb;
    putString("key_recommend_goods_ab", recommendGoodsAb);
    return this;
  }

  public AppConfig setAppPublicKeyInfo(String publicKeyInfo) {
    this.publicKeyInfo = publicKeyInfo;
    putString("key_app_public_key_info", publicKeyInfo);
    return this;
  }

  public AppConfig setProductPriceAb(String productPriceAb) {
    this.productPriceAb = productPriceAb;
    putString("key_product_price_ab", productPriceAb);
    return this;
  }

  public AppConfig setLiveChatKeyValue(String liveChatKeyValue) {
    this.liveChatKeyValue = liveChatKeyValue;
    // Writes under fingerStateKey, so this value and the one loadValues puts in liveChatKeyValue
    // share that key.
    putString(PreferenceKeys.fingerStateKey, liveChatKeyValue);
    return this;
  }

  public AppConfig setPayResultAdvertAb(String payResultAdvertAb) {
    this.payResultAdvertAb = payResultAdvertAb;
    putString("key_pay_result_advert_ab", payResultAdvertAb);
    return this;
  }

  public AppConfig setOrderNotificationTipCloseTime(String orderNotificationTipCloseTime) {
    this.orderNotificationTipCloseTime = orderNotificationTipCloseTime;
    putString("key_order_notification_tip_close_time", orderNotificationTipCloseTime);
    return this;
  }

  public AppConfig setFcmToken(String FcmToken) {
    this.fcmToken = FcmToken;
    putString("key_app_fcm_token", FcmToken);
    return this;
  }

  public AppConfig setEmailName(String emailName) {
    this.emailName = emailName;
    // The field keeps the argument as passed, but null is written as "". getEmailName can
    // therefore return null now and "" after the next load.
    putString("key_app_email_name", emailName == null ? "" : emailName);
    return this;
  }

  public AppConfig setGoodsDetailRecommendAb(String value) {
    this.goodsDetailRecommendAb = value;
    // The field is assigned first, so the value written is the new argument.
    putString("key_goods_detail_recommend_ab", goodsDetailRecommendAb);
    return this;
  }

  public AppConfig setDetailLikeAb(String value) {
    this.detailLikeAb = value;
    putString("key_detail_like_ab", detailLikeAb);
    return this;
  }

  public AppConfig setAppCopyDialogTime(String copyDialogTime) {
    this.copyDialogTime = copyDialogTime;
    putString("key_app_copy_dialog_time", copyDialogTime);
    return this;
  }

  /**
   * Stores under "key_color_ab"; getColorAb turns a null or blank value into "b".
   */
  public AppConfig setColorAb(String copyDialogAb) {
    this.colorAb = copyDialogAb;
    putString("key_color_ab", copyDialogAb);
    return this;
  }

  public AppConfig setCartWishlistAb(String cartWishlistAb) {
    this.cartWishlistAb = cartWishlistAb;
    putString("key_cart_wishlist_ab", cartWishlistAb);
    return this;
  }

  public AppConfig setCartRegisterAb(String cartRegisterAb) {
    this.cartRegisterAb = cartRegisterAb;
    putString("key_cart_register_ab", cartRegisterAb);
    return this;
  }

  public AppConfig setCartNoticeAb(String cartNoticeAb) {
    this.cartNoticeAb = cartNoticeAb;
    putString("key_cart_notice_ab", cartNoticeAb);
    return this;
  }

  public AppConfig setCartEditModeAb(String cartEditModeAb) {
    this.cartEditModeAb = cartEditModeAb;
    putString("key_cart_edit_mode_ab", cartEditModeAb);
    return this;
  }

  public AppConfig setWhatsappSmsAb(String whatsappSmsAb) {
    this.whatsappSmsAb = whatsappSmsAb;
    putString("key_whatsapp_sms_ab", whatsappSmsAb);
    return this;
  }

  public AppConfig setWhatsappNoticeOperationTime(String whatsappNoticeOperationTime) {
    this.whatsappNoticeOperationTime = whatsappNoticeOperationTime;
    putString("key_whatsapp_notice_operation_time", whatsappNoticeOperationTime);
    return this;
  }

  /** Fingerprint payment switch: 1 on, 0 off. */
  public int getFingerprintEnabled() {
    return fingerprintEnabled;
  }

  public AppConfig setFingerprintEnabled(int fingerprintEnabled) {
    this.fingerprintEnabled = fingerprintEnabled;
    putInt("key_fingerprint_enabled", fingerprintEnabled);
    return this;
  }

  /** Keeps the payment password as given (the caller passes it encrypted). */
  public AppConfig setPaymentPassword(String encryptedPassword) {
    // Only the store receives this value: no field caches it and loadValues does not read this key
    // back.
    putString("key_payment_password", encryptedPassword);
    return this;
  }

  public String getFirstOpenDate() {
    return firstOpenDate;
  }

  public AppConfig setFirstOpenDate(String firstOpenDate) {
    this.firstOpenDate = firstOpenDate;
    putString("key_first_open_date", firstOpenDate);
    return this;
  }

  /** Date the home pay ad popup last showed, as setPayAdShownDate stored it. */
  public String getLastPopupDate() {
    return lastPopupDate;
  }

  /**
   * Pairs with getLastPopupDate, which reads the same field, and with loadValues, which reads
   * "key_pay_ad_shown_date".
   */
  public AppConfig setPayAdShownDate(String date) {
    this.lastPopupDate = date;
    putString("key_pay_ad_shown_date", date);
    return this;
  }

  /** Date the home default (pay banner) popup last showed, as setPayBannerShownDate stored it. */
  public String getLastDefaultPopupDate() {
    return lastDefaultPopupDate;
  }

  /**
   * Pairs with getLastDefaultPopupDate, and loadValues reads "key_pay_banner_shown_date" into the
   * same field.
   */
  public AppConfig setPayBannerShownDate(String date) {
    this.lastDefaultPopupDate = date;
    putString("key_pay_banner_shown_date", date);
    return this;
  }

  /** Date the home top message last showed, as setMessageShownDate stored it. */
  public String getLastMessageDate() {
    return lastMessageDate;
  }

  /**
   * Pairs with getLastMessageDate, and loadValues reads "key_message_shown_date" into the same
   * field.
   */
  public AppConfig setMessageShownDate(String date) {
    this.lastMessageDate = date;
    putString("key_message_shown_date", date);
    return this;
  }
}
