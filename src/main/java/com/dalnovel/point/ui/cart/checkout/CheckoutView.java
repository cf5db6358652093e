/*
 * Lists the screen callbacks CheckoutPresenterImpl invokes through getView().getSub(). Each
 * answers one presenter request. The Tabby, Oxxo and coupon results also arrive with a null
 * payload when their request fails. The submit order callbacks are chosen from the pay type and
 * the returned order status.
 */
package com.dalnovel.point.ui.cart.checkout;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.cart.entity.CheckoutInfoResponse;
import com.dalnovel.point.data.cart.entity.CouponBean;
import com.dalnovel.point.data.cart.entity.OnlinePayResponse;
import com.dalnovel.point.data.cart.entity.PayPalOrderDataBean;
import com.dalnovel.point.data.cart.entity.SubmitOrderResponse;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.cart.querycard.bean.QueryCardBean;

import java.util.List;

public interface CheckoutView extends MvpView.BaseView2 {

    void showExchangedAmount(double price, int type);

    void showOnlinePayAds(List<OnlinePayAdBean> data);

    void showOxxoResult(OnlinePayResponse data);

    void showPayPalCallback(String approveUrl);

    void showUserCards(List<QueryCardBean> data);

    void onPayPalConfirmed();

    void showOrderSubmitted(SubmitOrderResponse data);

    void showPayPalOrder(PayPalOrderDataBean data);

    void showTabbyResult(OnlinePayResponse data);

    void showCheckoutInfo(CheckoutInfoResponse data, Boolean isRefresh);

    void showCodOrder(SubmitOrderResponse data);

    void showAutoCodOrder(SubmitOrderResponse data);

    void showCheckoutInfoError(String message);

    /**
     * couponType and isDelete are the values passed into applyCoupon, echoed unchanged. A null
     * data value means the lookup failed.
     */
    void showCouponResult(CouponBean.UserCouponBean data, int couponType, Boolean isDelete);

    void showOrderResult(SubmitOrderResponse data, int payType);

    void showPayPalError();

    void showAutoCodAuditOrder(SubmitOrderResponse data);

    /**
     * type is the pay type the failed order used, and msg is the exception message, which may be
     * null.
     */
    void showSubmitError(int type, String msg);
}
