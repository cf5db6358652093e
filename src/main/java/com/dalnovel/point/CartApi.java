/*
 * Retrofit interface for the cart, order and payment server calls. Each method's @POST path has no
 * leading slash, so it resolves against the client's base URL under userCart, order, payment or
 * codOrder. A RequestBody passed as @Body goes out as it is, with no converter. Each call returns
 * an Observable of the response envelope, typed with data where the call has any.
 */
package com.dalnovel.point;

import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.point.data.account.entity.OrderDetailsResponse;
import com.dalnovel.point.data.cart.entity.CartListResponse;
import com.dalnovel.point.data.cart.entity.CategoryByProductBean;
import com.dalnovel.point.data.cart.entity.CheckoutCouponBean;
import com.dalnovel.point.data.cart.entity.CheckoutInfoResponse;
import com.dalnovel.point.data.cart.entity.CouponBean;
import com.dalnovel.point.data.cart.entity.DlocalStagingBean;
import com.dalnovel.point.data.cart.entity.DlocalStateBean;
import com.dalnovel.point.data.cart.entity.MakeUpCategoryBean;
import com.dalnovel.point.data.cart.entity.OnlinePayResponse;
import com.dalnovel.point.data.cart.entity.PayPalOrderDataBean;
import com.dalnovel.point.data.cart.entity.PaymentInfoResponse;
import com.dalnovel.point.data.cart.entity.SubmitOrderResponse;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ui.cart.ccpayment.model.AddCardBean;
import com.dalnovel.point.ui.cart.publickey.bean.PublicKeyBean;
import com.dalnovel.point.ui.cart.querycard.bean.QueryCardBean;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Cart, checkout, order, card and payment calls (PayPal, Tabby, OXXO, dLocal, cash on delivery);
 * each POSTs a JSON body built by RequestBuilder. Some calls go by two or three names in the
 * screens; those share one path.
 */
public interface CartApi {

    /**
     * The response data is a PublicKeyBean.
     */
    @POST("userCart/getPublicKey")
    Observable<NetResponseWithData<PublicKeyBean>> getPublicKey(@Body RequestBody body);

    @POST("userCart/getCartList")
    Observable<NetResponseWithData<CartListResponse>> getCartList(@Body RequestBody body);

    /**
     * The count is a boxed Integer, so unboxing it needs a null check.
     */
    @POST("userCart/getCartCount")
    Observable<NetResponseWithData<Integer>> getCartCount(@Body RequestBody body);

    /**
     * updateCart and deleteCart return the bare envelope with no data, so the changed cart is not
     * part of the reply.
     */
    @POST("userCart/updateCart")
    Observable<NetResponse> updateCart(@Body RequestBody body);

    @POST("userCart/deleteCart")
    Observable<NetResponse> deleteCart(@Body RequestBody body);

    /**
     * The three make-up calls return lists: goods, categories, and categories for a product.
     */
    @POST("userCart/getMakeupShippingList")
    Observable<NetResponseWithData<List<GoodsBean>>> getMakeupShippingList(@Body RequestBody body);

    @POST("userCart/getMakeUpCategories")
    Observable<NetResponseWithData<List<MakeUpCategoryBean>>> getMakeUpCategories(@Body RequestBody body);

    @POST("userCart/getCategoryByProduct")
    Observable<NetResponseWithData<List<CategoryByProductBean>>> getCategoryByProduct(@Body RequestBody body);

    /** The coupon sheet's coupons (valid, unusable, applied) for the checkout with the picked coupons. */
    @POST("userCart/checkoutCouponInfo")
    Observable<NetResponseWithData<CheckoutCouponBean>> checkoutInfo(@Body RequestBody body);

    /** The checkout page's full info (address, amounts, payments, coupons). */
    @POST("userCart/checkoutInfo")
    Observable<NetResponseWithData<CheckoutInfoResponse>> getCheckoutInfo(@Body RequestBody body);

    /**
     * Replies with the same CheckoutCouponBean shape as the coupon-sheet call checkoutInfo.
     */
    @POST("userCart/redeemCoupon")
    Observable<NetResponseWithData<CheckoutCouponBean>> redeemCoupon(@Body RequestBody body);

    /**
     * Returns a single user coupon.
     */
    @POST("userCart/getCoupon")
    Observable<NetResponseWithData<CouponBean.UserCouponBean>> getCoupon(@Body RequestBody body);

    @POST("userCart/submitOrder")
    Observable<NetResponseWithData<SubmitOrderResponse>> submitOrder(@Body RequestBody body);

    /**
     * Lives under order/, not userCart/, so its path prefix differs from the cart calls above.
     */
    @POST("order/getOrderDetail")
    Observable<NetResponseWithData<OrderDetailsResponse>> getOrderDetail(@Body RequestBody body);

    /**
     * Returns the PaymentInfoResponse for the body sent.
     */
    @POST("payment/getPaymentInfo")
    Observable<NetResponseWithData<PaymentInfoResponse>> getPaymentInfo(@Body RequestBody body);

    /** Also called as getQueryCards, queryCard. */
    @POST("payment/queryCards")
    Observable<NetResponseWithData<List<QueryCardBean>>> queryCards(@Body RequestBody body);
    /**
     * Same path and body as queryCards and only the name differs; a change to the path must be
     * made on all three.
     */
    @POST("payment/queryCards")
    Observable<NetResponseWithData<List<QueryCardBean>>> getQueryCards(@Body RequestBody body);
    /**
     * Third name for the same queryCards path.
     */
    @POST("payment/queryCards")
    Observable<NetResponseWithData<List<QueryCardBean>>> queryCard(@Body RequestBody body);

    /**
     * Replies with an AddCardBean; deleteCard and checkCardLegal reply with plain String data.
     */
    @POST("payment/addCard")
    Observable<NetResponseWithData<AddCardBean>> addCard(@Body RequestBody body);

    @POST("payment/deleteCard")
    Observable<NetResponseWithData<String>> deleteCard(@Body RequestBody body);

    @POST("payment/checkCardLegal")
    Observable<NetResponseWithData<String>> checkCardLegal(@Body RequestBody body);

    /** Also called as payOnline. */
    @POST("payment/onlinePay")
    Observable<NetResponseWithData<OnlinePayResponse>> onlinePay(@Body RequestBody body);
    /**
     * Same path as onlinePay; keep both declarations in step.
     */
    @POST("payment/onlinePay")
    Observable<NetResponseWithData<OnlinePayResponse>> payOnline(@Body RequestBody body);

    /**
     * Returns a list of DlocalStagingBean.
     */
    @POST("payment/getDlocalStaging")
    Observable<NetResponseWithData<List<DlocalStagingBean>>> getDlocalStaging(@Body RequestBody body);

    /**
     * submitDlocalCard replies with a DlocalStateBean, while submitDlocalCardId replies with
     * String data on its own path.
     */
    @POST("payment/submitDlocalCard")
    Observable<NetResponseWithData<DlocalStateBean>> submitDlocalCard(@Body RequestBody body);

    @POST("payment/submitDlocalCardId")
    Observable<NetResponseWithData<String>> submitDlocalCardId(@Body RequestBody body);

    /**
     * Replies with PayPalOrderDataBean; the callback and confirm calls below use their own paths.
     */
    @POST("payment/submitPayPal")
    Observable<NetResponseWithData<PayPalOrderDataBean>> submitPayPal(@Body RequestBody body);

    /** Also called as callbackPayPal. */
    @POST("payment/callBackPayPal")
    Observable<NetResponseWithData<String>> callBackPayPal(@Body RequestBody body);
    /**
     * Differs from callBackPayPal only in the case of one letter; both go to the same path.
     */
    @POST("payment/callBackPayPal")
    Observable<NetResponseWithData<String>> callbackPayPal(@Body RequestBody body);

    /** Also called as confirmPayPalCallback. */
    @POST("payment/confirmPayPal")
    Observable<NetResponseWithData<Object>> confirmPayPal(@Body RequestBody body);
    /**
     * Same path as confirmPayPal; its data is untyped Object, so a caller must cast before reading
     * any field.
     */
    @POST("payment/confirmPayPal")
    Observable<NetResponseWithData<Object>> confirmPayPalCallback(@Body RequestBody body);

    /**
     * Reuses the OnlinePayResponse type of onlinePay; submitOxxo does the same.
     */
    @POST("payment/submitTabby")
    Observable<NetResponseWithData<OnlinePayResponse>> submitTabby(@Body RequestBody body);

    @POST("payment/submitOxxo")
    Observable<NetResponseWithData<OnlinePayResponse>> submitOxxo(@Body RequestBody body);

    /**
     * Under codOrder/: sendCodSms returns no data, and verifyCodOrder returns its result as an
     * Integer.
     */
    @POST("codOrder/sendCodSms")
    Observable<NetResponse> sendCodSms(@Body RequestBody body);

    @POST("codOrder/verifyCodOrder")
    Observable<NetResponseWithData<Integer>> verifyCodOrder(@Body RequestBody body);
}
