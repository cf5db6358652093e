/*
 * Request parameters for a checkout query. They carry an address id, cart ids, coupon ids, a
 * payment id, a card id, a payment password, and two Integer switches for coin and balance. Every
 * field is a boxed type, a String or a list, so any of them can be left null.
 */
package com.dalnovel.point.data.cart.params;

import com.dalnovel.base.net.retrofit.RequestParams;

import java.util.List;

public class GetCheckoutInfoParams extends RequestParams {
    private Long addressId;
    private List<Long> cartIds;
    private Integer paymentId;

    private String userCardId;
    private List<Long> userCouponIds;

    /**
     * Only setPaymentPassword assigns this field; the constructor leaves it null, and userCardId
     * as well.
     */
    private String paymentPassword;
    private Integer useBalance;
    private Integer useCoin;

    public Long getAddressId() {
        return addressId;
    }

    public List<Long> getCartIds() {
        return cartIds;
    }

    public Integer getPaymentId() {
        return paymentId;
    }

    public String getPaymentPassword() {
        return paymentPassword;
    }

    public Integer getUseBalance() {
        return useBalance;
    }

    public Integer getUseCoin() {
        return useCoin;
    }

    public String getUserCardId() {
        return userCardId;
    }

    public List<Long> getUserCouponIds() {
        return userCouponIds;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setCartIds(List<Long> cartIds) {
        this.cartIds = cartIds;
    }

    public void setPaymentId(Integer paymentId) {
        this.paymentId = paymentId;
    }

    public void setPaymentPassword(String paymentPassword) {
        this.paymentPassword = paymentPassword;
    }

    public void setUseBalance(Integer useBalance) {
        this.useBalance = useBalance;
    }

    public void setUseCoin(Integer useCoin) {
        this.useCoin = useCoin;
    }

    public void setUserCardId(String userCardId) {
        this.userCardId = userCardId;
    }

    public void setUserCouponIds(List<Long> userCouponIds) {
        this.userCouponIds = userCouponIds;
    }

    /**
     * The parameters come in a different order from the fields. Coupon ids come before the payment
     * id, and useCoin precedes useBalance. Three Integer arguments sit side by side, so swapping
     * them still compiles.
     */
    public GetCheckoutInfoParams(Long addressId, List<Long> cartIds, List<Long> userCouponIds, Integer paymentId, Integer useCoin, Integer useBalance) {
        this.addressId = addressId;
        this.cartIds = cartIds;
        this.userCouponIds = userCouponIds;
        this.paymentId = paymentId;
        this.useCoin = useCoin;
        this.useBalance = useBalance;
    }
}
