/*
 * Turns the coupon dialog's actions into checkout requests. Applying a selection calls
 * checkoutInfo, and redeeming a typed code calls redeemCoupon. Both build the request from the
 * dialog's CouponViewParams (address, cart ids, payment, coin and balance flags) plus the caller's
 * coupon id list. Each call first shows the view's loading box and hides it again in doFinally, so
 * the spinner is cleared whether the stream completes, fails or is disposed. Results go back
 * through getView().getSub(), which reaches the CouponView callbacks the dialog uses to redraw its
 * list.
 */
package com.dalnovel.point.ui.cart.coupon;

import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.CartApi;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.data.cart.entity.CheckoutCouponBean;
import com.dalnovel.point.data.cart.params.GetCheckoutInfoParams;
import com.dalnovel.point.data.cart.params.GetCouponParams;
import com.dalnovel.point.ui.cart.coupon.model.CouponViewParams;

import java.util.List;

public class CouponPresenter extends BasePresenter2<CouponViewParams, CouponPresenterContract, CouponView> implements CouponPresenterContract {

    /**
     * One service proxy per presenter, created from the shared OkHttpManager when the presenter is
     * built.
     */
    private CartApi couponApi = OkHttpManager.getInstance().createServiceInterface(CartApi.class);

    public CouponPresenter(MvpView<CouponViewParams, CouponPresenterContract, CouponView> mvpView) {
        super(mvpView);
    }

    @Override
    public CouponPresenterContract getSub() {
        // Returns itself so the view can reach applyCoupons and redeemCoupon through
        // getPre().getSub().
        return this;
    }

    @Override
    public void applyCoupons(List<Long> couponIds) {
        getView().getMsgBox().showLoading();
        // Without CouponViewParams there is nothing to build the request from, so the method
        // returns before any network call.
        if (getView().getViewParams() == null || !(getView().getViewParams() instanceof CouponViewParams)) {
            return;
        }
        CouponViewParams params = (CouponViewParams) getView().getViewParams();
        // Only couponIds comes from the caller; every other field is re-read from the view params
        // on each call, so the request follows the current checkout settings.
        couponApi.checkoutInfo(RequestBuilder.build(new GetCheckoutInfoParams(params.getAddressId(),
                params.getCartIds(), couponIds, params.getPaymentId(),
                params.getUseCoin(), params.getUseBalance())))
                .compose(RxTransformers.forView(getView()))
                .doFinally(this::hideLoadingAfterApply)
                .subscribe(new BaseObserver<NetResponseWithData<CheckoutCouponBean>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<CheckoutCouponBean> rsp) {
                        // Hands the recalculated checkout, with its valid, unusable and accepted
                        // coupon ids, to the view for redrawing.
                        getView().getSub().onCheckoutCouponLoaded(rsp.getData());
                    }
                });
    }

    /**
     * Method reference target for doFinally; the throws clause matches RxJava's Action signature.
     */
    private void hideLoadingAfterApply() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    @Override
    public void redeemCoupon(String couponCode, List<Long> couponIds) {
        getView().getMsgBox().showLoading();
        if (getView().getViewParams() == null || !(getView().getViewParams() instanceof CouponViewParams)) {
            return;
        }
        CouponViewParams params = (CouponViewParams) getView().getViewParams();

        // Same request fields as applyCoupons, with the typed coupon code added as the first
        // argument.
        couponApi.redeemCoupon(RequestBuilder.build(new GetCouponParams(couponCode, params.getAddressId(),
                params.getCartIds(), couponIds, params.getPaymentId(),
                params.getUseCoin(), params.getUseBalance())))
                .compose(RxTransformers.forView(getView()))
                .doFinally(this::hideLoadingAfterRedeem)
                .subscribe(new BaseObserver<NetResponseWithData<CheckoutCouponBean>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<CheckoutCouponBean> rsp) {
                        // The server message is toasted only for a success code that carries data;
                        // any other code is left to the view.
                        if (rsp.getCode() == NetResponse.CODE_SUCCESS && rsp.getData() != null) {
                            ToastUtils.showText(rsp.getMessage());
                        }
                        // Called for every response onSucceed receives, so the view decides what
                        // each code means, for example 1070 in the dialog.
                        getView().getSub().onRedeemResult(rsp.getCode(), rsp.getData());
                    }
                });
    }

    private void hideLoadingAfterRedeem() throws Exception {
        getView().getMsgBox().hideLoading();
    }
}
