/*
 * Presenter behind the SKU picker dialog. It fetches the product's SKU data, converts a price into
 * US dollars, adds items to the cart and changes cart quantities, and reports each result back
 * through the view's SkuView sub-interface. Every request is built from the view's SkuViewParams,
 * is bound to the view and is observed with callbacks that call back into getView(). The add and
 * update calls show a loading indicator first and hide it in doFinally, so the indicator is
 * cleared whichever way the request ends.
 */
package com.dalnovel.point.ui.goods.sku;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogRx;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.data.cart.params.UpdateCartParams;
import com.dalnovel.point.data.goods.entity.SkuInfoResponse;
import com.dalnovel.point.data.goods.params.AddCartParams;
import com.dalnovel.point.data.goods.params.GetSkuDetailsParams;
import com.dalnovel.point.data.other.entity.ExchangeRateBean;
import com.dalnovel.point.data.other.params.ExchangeRateParam;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.ActivityUtils;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.CartCountPresenter;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.CartApi;
import com.dalnovel.point.GoodsApi;
import com.dalnovel.point.ApiService2;
import com.dalnovel.point.ui.goods.sku.model.AddCartResultBean;
import com.dalnovel.point.ui.goods.sku.model.SkuViewParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SkuDialogPresenter extends CartCountPresenter<SkuViewParams, SkuPresenter, SkuView> implements SkuPresenter {

    /**
     * The service interfaces are created once per presenter from the shared OkHttpManager instance
     * and reused by every request below.
     */
    private final GoodsApi goodsApi;
    private final CartApi cartApi2;
    private final ApiService2 exchangeRateApi;

    public SkuDialogPresenter(MvpView<SkuViewParams, SkuPresenter, SkuView> mvpView) {
        super(mvpView);
        goodsApi = OkHttpManager.getInstance().createServiceInterface(GoodsApi.class);
        cartApi2 = OkHttpManager.getInstance().createServiceInterface(CartApi.class);
        exchangeRateApi = OkHttpManager.getInstance().createServiceInterface(ApiService2.class);
    }

    @Override
    public void loadExchangeRate(double amount) {
        // Sends a one-element list holding the given amount, converting from the app's configured
        // currency into USD. Only the first converted amount is shown, and an empty result list
        // shows nothing.
        ExchangeRateParam param = new ExchangeRateParam();
        List<Double> amountList = new ArrayList<>();
        amountList.add(amount);
        param.setSourceAmountList(amountList);
        param.setTargetCurrency("USD");
        param.setSourceCurrency(AppConfig2.getInstance().getCurrency());
        exchangeRateApi.getExchangeRate(RequestBuilder.jsonToRequestBody(JsonUtils.toJsonString(param))).compose(RxTransformers.bindToView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<ExchangeRateBean>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<ExchangeRateBean> response) {
                        List<Double> list = response.getData().getTargetAmountList();
                        if (ListUtils.size(list) > 0) {
                            getView().getSub().showExchangeRate(list.get(0));
                        }
                    }
                });

    }

    /**
     * Requests SKU data for the product id and source from the view params; a failed request or an
     * unusable response closes the dialog instead of showing it.
     */
    @Override
    public void loadSkuDetails() {
        goodsApi.getSkuDetails(RequestBuilder.toRequestBody(new GetSkuDetailsParams(getView().getViewParams().getProductId(), getView().getViewParams().getSource())))
                .compose(RxTransformers.bindToView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<SkuInfoResponse>>() {
                    // getView() is cast to FragmentDialogRx here, so this presenter only works
                    // when its view is that dialog type; otherwise the error path itself throws
                    // ClassCastException.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((FragmentDialogRx) getView()).dismiss();
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<SkuInfoResponse> response) {
                        // When there is no data, the server message is toasted and the error path
                        // closes the dialog.
                        if (response.getData() == null) {
                            ToastUtils.showText(response.getMessage());
                            onError(new Exception());
                        } else if (response.getData().getProductId() <= 0) {
                            onError(new Exception());
                        } else {
                            getView().getSub().showSkuInfo(response.getData());
                        }
                    }
                });
    }

    /**
     * Passed to doFinally as an Action, which is why it declares throws Exception.
     */
    private void hideLoadingOnFinish() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    @Override
    public void addToCart(long skuId, int quantity, int sourceType, boolean isChangeCart) {
        getView().getMsgBox().showLoading();
        // sourceType is sent shifted down by one, so a caller passing 7 sends 6, while the
        // unshifted value is still compared with 7 in onSucceed.
        AddCartParams params = new AddCartParams(skuId, quantity, getView().getViewParams().getProductId(), sourceType - 1);
        params.setSpm(SpmUtils.truncateSpm(getView().getViewParams().getSpm()));
        params.setNetwork(ActivityUtils.getNetworkType());
        params.setIsChange(isChangeCart ? 1 : 0);
        // reqId and scm are copied from the params map only when present and non-empty; a null map
        // skips both.
        if (getView().getViewParams().getParamsMap() != null) {
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(getView().getViewParams().getParamsMap().get("reqId"))) {
                params.setReqId(getView().getViewParams().getParamsMap().get("reqId"));
            }
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(getView().getViewParams().getParamsMap().get("scm"))) {
                params.setScm(getView().getViewParams().getParamsMap().get("scm"));
            }
        }
        goodsApi.addCart(
                RequestBuilder.toRequestBody(
                        params))
                .compose(RxTransformers.bindToView(getView()))
                .doFinally(this::hideLoadingOnFinish)
                .subscribe(new LocalParamObserver<NetResponseWithData<AddCartResultBean>, Integer>(getView().getViewParams().getSource()) {
                    // Every failure ends here, including the login and unknown-code branches of
                    // onNext, and the exception message is shown through the view.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().getSub().showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(NetResponseWithData<AddCartResultBean> addChatResultBeanNetResponseWithData) {
                        // 1009: the user has to log in before adding to the cart
                        if (addChatResultBeanNetResponseWithData.getCode() == NetResponse.CODE_NEED_LOGIN) {
                            getView().getNavi().showFragment("/app/ui/login/main/ActivityLogin", null);
                            // After the login screen opens, the reply still goes to onError so the
                            // server message is shown.
                            onError(new Exception(addChatResultBeanNetResponseWithData.getMessage()));
                        } else {
                            // Code 2000 reports success through showAddCartSuccess with the
                            // message and the result's img value, or null when there is no data.
                            // It skips onSucceed, so that branch has no toast, no cart-updated
                            // callback and no refresh.
                            if (addChatResultBeanNetResponseWithData.getCode() == 2000) {
                                getView().getSub().showAddCartSuccess(addChatResultBeanNetResponseWithData.getMessage(), addChatResultBeanNetResponseWithData.getData() == null ? null : addChatResultBeanNetResponseWithData.getData().getImg());
                            } else if (addChatResultBeanNetResponseWithData.getCode() == NetResponse.CODE_SUCCESS) {
                                onSucceed(addChatResultBeanNetResponseWithData);
                            } else {
                                // Any other code is treated as a failure carrying the server
                                // message.
                                onError(new Exception(addChatResultBeanNetResponseWithData.getMessage()));
                            }
                        }
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<AddCartResultBean> response) {
                        // The toast is suppressed only when the dialog was opened from
                        // ActivityGoodsDetails with a sourceType other than 7; from any other
                        // page, or with 7, it is shown.
                        if (!Objects.equals(getView().getViewParams().getFromPage(), "ActivityGoodsDetails") || 7 == sourceType) {
                            ToastUtils.showText(response.getMessage());
                        }
                        // When the params map holds a typeTask that parses to 2, the product id is
                        // posted on the key_added_goods_task bus event; a missing or empty
                        // typeTask skips this.
                        if (getView().getViewParams() != null && getView().getViewParams() instanceof SkuViewParams && getView().getViewParams().getParamsMap() != null && StringUtils.isNotEmpty(getView().getViewParams().getParamsMap().get("typeTask")) &&
                                NumberUtils2.toInt(getView().getViewParams().getParamsMap().get("typeTask")) == 2) {
                            LiveEventBus.get("key_added_goods_task")
                                    .post(getView().getViewParams().getProductId());
                        }
                        // The view is told about the cart change before the inherited onRefresh
                        // runs.
                        getView().getSub().onCartUpdated();
                        onRefresh();
                    }
                });
    }


    /**
     * Changes the quantity of an existing cart line identified by the view params' cartId;
     * failures get BaseObserver's own handling, since onError is not overridden here.
     */
    @Override
    public void updateCartQuantity(long skuId, int quantity) {
        getView().getMsgBox().showLoading();
        cartApi2.updateCart(
                RequestBuilder.toRequestBody(
                        new UpdateCartParams(
                                getView().getViewParams().getCartId(),
                                skuId,
                                quantity,
                                getView().getViewParams().getProductId())))
                .compose(RxTransformers.bindToView(getView()))
                .doFinally(this::hideLoadingOnUpdate)
                .subscribe(new BaseObserver<NetResponse>() {
                    @Override
                    protected void onSucceed(NetResponse response) {
                        getView().getSub().onCartUpdated();
                    }
                });
    }

    private void hideLoadingOnUpdate() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    /**
     * The presenter is its own SkuPresenter, so getSub returns this instance.
     */
    @Override
    public SkuPresenter getSub() {
        return this;
    }

}
