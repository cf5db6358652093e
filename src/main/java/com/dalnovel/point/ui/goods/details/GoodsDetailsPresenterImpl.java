/*
 * Drives the goods details screen. Each method builds a request object, sends it through
 * goodsService or commonService, ties the stream to the view with RxTransformers.bindView, and
 * reports the outcome through getView().getSub(). Most failures become a callback with null or a
 * fallback value, while a failed details load closes the activity. The only mutable state is
 * pageIndex, which is shared across loadRecommendList calls. Loading indicators are hidden in
 * doFinally, which RxJava runs after success, error or disposal.
 */
package com.dalnovel.point.ui.goods.details;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.ActivityUtils;
import com.dalnovel.point.ApiService2;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.CartCountPresenter;
import com.dalnovel.point.GoodsApi;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.data.goods.entity.GoodsDetailsResponse;
import com.dalnovel.point.data.goods.entity.ReviewsNewResponse;
import com.dalnovel.point.data.goods.params.AddCartParams;
import com.dalnovel.point.data.goods.params.GetGoodsDetailsParams;
import com.dalnovel.point.data.goods.params.GetRecommendListParams;
import com.dalnovel.point.data.other.entity.ExchangeRateBean;
import com.dalnovel.point.data.other.params.ExchangeRateParam;
import com.dalnovel.point.data.other.params.SearchCallbackParams;
import com.dalnovel.point.data.other.params.ShareDataParam;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayRequestParams;
import com.dalnovel.point.ui.goods.details.model.GoodsDetailsViewParams;
import com.dalnovel.point.widget.dialog.share.model.ShareMainViewParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: Goods Details Presenter Implement Layer
 */
public class GoodsDetailsPresenterImpl extends CartCountPresenter<GoodsDetailsViewParams, GoodsDetailsPresenter, GoodsDetailsView> implements GoodsDetailsPresenter {

    /**
     * The next recommendation page to request. It starts at 1, is reset to 1 on a reload, and is
     * advanced once per loadRecommendList call.
     */
    private int pageIndex = 1;

    /**
     * Both service proxies are created once per presenter from the shared OkHttpManager instance.
     */
    private final GoodsApi goodsService = OkHttpManager.getInstance().create(GoodsApi.class);
    private final ApiService2 commonService = OkHttpManager.getInstance().create(ApiService2.class);


    public GoodsDetailsPresenterImpl(MvpView<GoodsDetailsViewParams, GoodsDetailsPresenter, GoodsDetailsView> baseView) {
        super(baseView);
    }

    @Override
    public void loadGoodsDetails() {
        // The product id is read from the view params, so they must be set before this runs. An
        // error, or a response without a GoodsDetailsResponse, finishes the activity rather than
        // leaving the page empty.
        goodsService.getProductDetails(RequestBuilder.buildRequest(new GetGoodsDetailsParams(getView().getViewParams().getProductId()))).compose(RxTransformers.bindView(getView())).subscribe(new BaseObserver<NetResponseWithData<GoodsDetailsResponse>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().getNavi().finishActivity();
            }

            @Override
            protected void onSucceed(NetResponseWithData<GoodsDetailsResponse> response) {
                if (response.getData() != null && response.getData() instanceof GoodsDetailsResponse) {
                    getView().getSub().showGoodsDetails(response.getData());
                } else {
                    getView().getNavi().finishActivity();
                }
            }
        });
    }


    @Override
    public void loadReviews(long goodId) {
        // As in loadExchangeRate, this body is sent as JSON. languageId is set to 0 after
        // applyCommonParams runs, so it replaces any value that step may have set.
        GetGoodsDetailsParams goodsDetailsParams = new GetGoodsDetailsParams();
        goodsDetailsParams.setProductId(goodId);
        RequestBuilder.applyCommonParams(goodsDetailsParams);
        goodsDetailsParams.setLanguageId(0);

        commonService.getCommentList(RequestBuilder.buildJsonRequest(JsonUtils.toJsonString(goodsDetailsParams))).compose(RxTransformers.bindView(getView())).doFinally(() -> hideLoadingAfterReviews()).subscribe(new BaseObserver<NetResponseWithData<ReviewsNewResponse>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors and empty data both reach the view as showReviews(null).
                getView().getSub().showReviews(null);
            }

            @Override
            protected void onSucceed(NetResponseWithData<ReviewsNewResponse> response) {
                if (response.getData() != null && response.getData() instanceof ReviewsNewResponse) {
                    getView().getSub().showReviews(response.getData());
                } else {
                    getView().getSub().showReviews(null);
                }
            }
        });
    }

    @Override
    public void loadOnlinePayAds(String goodsId) {
        // goodsId is stored in the LocalParamObserver and returned by getLocalParam. This pairs
        // every callback with the id its own request used, even if a newer request has started
        // since.
        commonService.getAdByCode(RequestBuilder.buildRequest(new OnlinePayRequestParams(goodsId))).compose(RxTransformers.bindView(getView())).doFinally(() -> hideLoadingAfterOnlinePayAds()).subscribe(new LocalParamObserver<NetResponseWithData<List<OnlinePayAdBean>>, String>(goodsId) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                disposed();
                getView().getSub().showOnlinePayAds(null, getLocalParam());
            }

            @Override
            protected void onSucceed(NetResponseWithData<List<OnlinePayAdBean>> response) {
                if (response.getData() != null && response.getData() instanceof List) {
                    getView().getSub().showOnlinePayAds(response.getData(), getLocalParam());
                } else {
                    getView().getSub().showOnlinePayAds(null, getLocalParam());
                }
            }
        });
    }

    @Override
    public void addToCart(long skuId, int quantity, int addCartType, String couponId, String skuImg) {
        // This indicator is removed by hideLoadingAfterAddCart in doFinally, whatever the outcome.
        getView().getMsgBox().showLoading();
        // addCartType is sent minus one, so type 1 reaches the server as 0. The coupon id is
        // shortened by SpmUtils.truncateSpm, and the request also carries the network type, the
        // SKU image and the scm from the view params.
        goodsService.addCart(RequestBuilder.buildRequest(new AddCartParams(skuId, quantity, getView().getViewParams().getProductId(), addCartType - 1, SpmUtils.truncateSpm(couponId), ActivityUtils.getNetworkType(), skuImg, getView().getViewParams().getScm()))).compose(RxTransformers.bindView(getView())).doFinally(() -> hideLoadingAfterAddCart()).subscribe(new LocalParamObserver<NetResponse, Integer>(0) {
            @Override
            public void onNext(NetResponse response) {
                // onNext checks the response code itself. A login-required code opens the login
                // screen and then reports an error. Any other non-success code reports its message
                // as an error, and only a success code reaches onSucceed.
                if (response.getCode() == NetResponse.CODE_NEED_LOGIN) {
                    getView().getNavi().showFragment("/app/ui/login/main/ActivityLogin", null);
                    onError(new Exception(response.getMessage()));
                    return;
                }
                if (response.getCode() != NetResponse.CODE_SUCCESS) {
                    onError(new Exception(response.getMessage()));
                    return;
                }
                onSucceed(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().getSub().showAddCartError(e.getMessage());
            }

            @Override
            protected void onSucceed(NetResponse data) {
                getView().getSub().onAddCartSucceed();
                onRefresh();
                // Only addCartType 7 shows the server's message as a toast; other types get just
                // the onAddCartSucceed callback and the refresh.
                if (7 == addCartType) {
                    ToastUtils.showText(data.getMessage());
                }
                //cart add
                if (getView().getViewParams() != null && getView().getViewParams() instanceof GoodsDetailsViewParams && getView().getViewParams().getTypeTask() == 2) {
                    // cart add main goods
                    LiveEventBus.get("key_added_goods_task").post(getView().getViewParams().getProductId());
                }
            }
        });
    }

    @Override
    public void loadRecommendList(boolean isReLoad, boolean isRecommend, String spm) {
        // The current product id is the only entry in the filter list sent with every page.
        List<Long> filterProductIdList = new ArrayList<>();
        filterProductIdList.add(getView().getViewParams().getProductId());
        if (isReLoad) {
            pageIndex = 1;
        }
        GetRecommendListParams params;
        // Type 4 is sent only when isRecommend is true and the AB config value is "a"; every other
        // case sends type 2. For example, isRecommend true with config "b" sends 2.
        if (isRecommend && "a".equals(AppConfig.getInstance().getGoodsDetailRecommendAb())) {
            params = new GetRecommendListParams(4, pageIndex, filterProductIdList, spm);
        } else {
            params = new GetRecommendListParams(2, pageIndex, filterProductIdList, spm);
        }
        // Captures the page this call asks for, because pageIndex has already moved on by the time
        // the response arrives.
        final int requestedPage = pageIndex;
        goodsService.getYouMayLikeGoods(RequestBuilder.buildRequest(params)).compose(RxTransformers.bindView(getView())).subscribe(new LocalParamObserver<NetResponseWithData<List<GoodsBean>>, Boolean>(isReLoad) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Rolls back only if no other call has moved pageIndex since. With requestedPage
                // 3, pageIndex is 4 after sending and returns to 3 on failure. A reload in between
                // leaves pageIndex at 2, which no longer matches, so it is not changed.
                if (pageIndex == requestedPage + 1) {
                    pageIndex = requestedPage;
                }
                // Failures report a null list tagged with the same isReLoad flag a success would
                // carry.
                getView().getSub().showRecommendList(null, isReLoad);
            }

            @Override
            protected void onSucceed(NetResponseWithData<List<GoodsBean>> data) {
                // The list is passed on without a check, so it may be null here as well.
                getView().getSub().showRecommendList(data.getData(), isReLoad);
            }
        });
        // The page index is increased as soon as the request is sent, not when it succeeds; a
        // failed page moves it back so the next call asks for that page again.
        pageIndex++;
    }

    @Override
    public void reportSearch(String tagId, long categoryId) {
        // Results are not used: success does nothing, and onError prints the stack trace and calls
        // disposed() without calling super.onError.
        commonService.reportSearchClick(RequestBuilder.buildRequest(new SearchCallbackParams(tagId, categoryId + ""))).compose(RxTransformers.bindView(getView())).subscribe(new BaseObserver<NetResponse>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                disposed();
            }

            @Override
            protected void onSucceed(NetResponse response) {

            }
        });
    }

    /**
     * 获取 对应汇率
     *
     * @param orderMoney
     */
    @Override
    public void loadExchangeRate(double orderMoney, int position) {
        // Sends one amount in the app's configured currency for conversion to USD. Only the first
        // entry of the returned list is shown, together with position. An empty list, missing data
        // or an error leads to no showExchangeRate call from this code.
        ExchangeRateParam exchangeRateParam = new ExchangeRateParam();
        List<Double> orderList = new ArrayList<>();
        orderList.add(orderMoney);
        exchangeRateParam.setSourceAmountList(orderList);
        exchangeRateParam.setTargetCurrency("USD");
        exchangeRateParam.setSourceCurrency(AppConfig2.getInstance().getCurrency());

        commonService.getExchangeRate(RequestBuilder.buildJsonRequest(JsonUtils.toJsonString(exchangeRateParam))).compose(RxTransformers.bindView(getView())).subscribe(new BaseObserver<NetResponseWithData<ExchangeRateBean>>() {
            @Override
            protected void onSucceed(NetResponseWithData<ExchangeRateBean> response) {
                if (response.getData() != null && response.getData() instanceof ExchangeRateBean) {
                    List<Double> rate = response.getData().getTargetAmountList();
                    if (ListUtils.size(rate) > 0) {
                        getView().getSub().showExchangeRate(rate.get(0), position);
                    }
                }
            }
        });
    }

    @Override
    public void loadShareState() {
        // Always asks with type 1. On error the view receives the fallback status "2"; a success
        // whose data is not a String gives no callback.
        ShareDataParam shareDataParam = new ShareDataParam();
        shareDataParam.setType(1);
        commonService.getFirstShareStatus(RequestBuilder.buildRequest(shareDataParam)).compose(RxTransformers.bindView(getView())).subscribe(new BaseObserver<NetResponseWithData<String>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().getSub().getShareStateSuccess("2");
            }

            @Override
            protected void onSucceed(NetResponseWithData<String> response) {
                if (response.getData() != null && response.getData() instanceof String) {
                    getView().getSub().getShareStateSuccess(response.getData());
                }
            }
        });
    }

    @Override
    public void getShareData(int type, String goodsId) {
        // Hidden again in doFinally. On success the data goes straight to showShareParams without
        // a null check, so the view may receive null on either path.
        getView().getMsgBox().showLoading(false);
        ShareDataParam shareDataParam = new ShareDataParam();
        shareDataParam.setType(type);
        shareDataParam.setShareId(goodsId);
        commonService.getShareInfo(RequestBuilder.buildRequest(shareDataParam)).compose(RxTransformers.bindView(getView())).doFinally(() -> getView().getMsgBox().hideLoading()).subscribe(new BaseObserver<NetResponseWithData<ShareMainViewParams>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().getSub().showShareParams(null);
            }

            @Override
            protected void onSucceed(NetResponseWithData<ShareMainViewParams> response) {
                getView().getSub().showShareParams(response.getData());
            }
        });
    }

    @Override
    public GoodsDetailsPresenter getSub() {
        // Returns this presenter, which is both the base class's presenter type and the interface
        // it implements.
        return this;
    }


    /**
     * hide loading
     */
    private void hideLoadingAfterOnlinePayAds() throws Exception {
        // This helper and the two below have identical bodies, each used by its own doFinally, and
        // declare throws Exception to fit the doFinally callback.
        getView().getMsgBox().hideLoading();
    }

    /**
     * hide loading
     */
    private void hideLoadingAfterReviews() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    /**
     * hide loading
     */
    private void hideLoadingAfterAddCart() throws Exception {
        getView().getMsgBox().hideLoading();
    }

}
