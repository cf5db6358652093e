/*
 * Declares the checkout actions the view can trigger. They cover loading totals, coupons, saved
 * cards, pay ads and exchange rates, submitting the order, and starting or confirming each online
 * payment step. CheckoutPresenterImpl answers each call through a matching CheckoutView callback.
 */
package com.dalnovel.point.ui.cart.checkout;

import com.dalnovel.point.BasePresenterContract;

import java.util.List;

public interface CheckoutPresenter extends BasePresenterContract {
    void loadOnlinePayAds();

    void submitTabbyPayment(long orderId);

    void callBackPayPal(String token, String payerId);

    void submitPayPalOrder(long orderId, int payType);

    void submitOxxoOrder(long orderId);

    void confirmPayPal(String mToken, String mPayerId);

    void convertAmount(double total, int type);

    void queryUserCards();

    void applyCoupon(String couponCode, int type, Boolean delete);

    void submitOrder(long addressId, List<Long> mSelectUserCoupon, int payType, int deliveryType, String userCardId, int type, String paymentPassword);

    /**
     * The boxed parameters may be null. They go unchanged into the request params, and isRefresh
     * is only handed back to showCheckoutInfo.
     */
    void loadCheckoutInfo(Long addressId, List<Long> userCouponId, Integer payType, Integer deliveryType, Integer couponType, Boolean isRefresh);

}
