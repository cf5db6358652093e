/*
 * Drives the cart screen. Each method sends one request through a Retrofit service, binds it to
 * the view's lifecycle with RxTransformers.bindView, and hands the result to the CartView from
 * getView().getSub(). resume() fires the cart list, online-pay ad and cart count requests
 * together. Delete, update and wishlist calls show a loading indicator first. On error they hide
 * it directly, and on success they mostly reload the cart list, whose doFinally hides it. The only
 * mutable state is the recommendation page counter, which loadRecommendList advances and may roll
 * back.
 */
package com.dalnovel.point.ui.cart.main;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.data.account.params.AddCollectListParams;
import com.dalnovel.point.data.account.params.IdListHolder;
import com.dalnovel.point.data.cart.entity.CartListResponse;
import com.dalnovel.point.data.cart.params.DelCartParams;
import com.dalnovel.point.data.cart.params.GetCartListParams;
import com.dalnovel.point.data.cart.params.UpdateCartParams;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.data.goods.params.GetRecommendListParams;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.CartApi;
import com.dalnovel.point.GoodsApi;
import com.dalnovel.point.ApiService2;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayRequestParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CartPresenter extends BasePresenter2<MainTabViewParams, CartPresenterContract, CartView> implements CartPresenterContract {
    /**
     * Each service proxy is created once per presenter, while addToWishlist creates a new ShopApi
     * proxy on every call.
     */
    private final ApiService2 commonApi = OkHttpManager.getInstance().createService(ApiService2.class);
    private final CartApi cartApi = OkHttpManager.getInstance().createService(CartApi.class);
    private final GoodsApi goodsApi = OkHttpManager.getInstance().createService(GoodsApi.class);
    /**
     * Recommendation page number, 1-based, advanced once per request and set back when the latest
     * request fails.
     */
    private int page = 1;

    public CartPresenter(MvpView<MainTabViewParams, CartPresenterContract, CartView> iView) {
        super(iView);
    }

    /**
     * Returns itself so the base class can expose this presenter as its contract.
     */
    @Override
    public CartPresenterContract getSub() {
        return this;
    }

    /**
     * Requests ads for the code "CPE". Only success is forwarded to the view, passing getData()
     * without a null check, so errors get nothing beyond BaseObserver's own handling.
     */
    public void loadOnlinePayAd() {
        this.commonApi.getAdByCode(RequestBuilder.build(new OnlinePayRequestParams("CPE"))).compose(RxTransformers.bindView(getView())).subscribe(new BaseObserver<NetResponseWithData<List<OnlinePayAdBean>>>() {
            @Override
            protected void onSucceed(NetResponseWithData<List<OnlinePayAdBean>> netResponseWithData) {
                CartPresenter.this.getView().getSub().showOnlinePayAd(netResponseWithData.getData());
            }
        });
    }

    @Override
    public void loadCartList() {
        GetCartListParams getCartListParams;
        // In edit-mode variant "b", the request carries the locally stored goods ids followed by
        // the selected ids, and duplicates between the two are not removed. Any other value sends
        // empty params.
        if ("b".equals(AppConfig.getInstance().getCartEditModeAb())) {
            List<Long> arrayList = new ArrayList<>();
            arrayList.addAll(UserManager.getInstance().getGoodsIds());
            arrayList.addAll(UserManager.getInstance().getSelectedIds());
            getCartListParams = new GetCartListParams(arrayList);
        } else {
            getCartListParams = new GetCartListParams();
        }
        // doFinally runs on success, error or disposal, so it is what ends the spinner that
        // delete, update and non-checked wishlist calls start before reloading.
        this.cartApi.getCartList(RequestBuilder.build(getCartListParams)).compose(RxTransformers.bindView(getView())).doFinally(() -> dismissLoading()).subscribe(new BaseObserver<NetResponseWithData<CartListResponse>>() {
            @Override
            protected void onSucceed(NetResponseWithData<CartListResponse> netResponseWithData) {
                // Null data is replaced by an empty response, so showCartList always receives a
                // non-null object.
                if (netResponseWithData.getData() == null) {
                    CartPresenter.this.getView().getSub().showCartList(new CartListResponse());
                } else {
                    CartPresenter.this.getView().getSub().showCartList(netResponseWithData.getData());
                }
            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
                // After base error handling the view still gets an empty response, so the list is
                // cleared rather than left stale.
                CartPresenter.this.getView().getSub().showCartList(new CartListResponse());
            }
        });
    }

    private void dismissLoading() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    @Override
    public void loadRecommendList(final boolean z, final boolean z2, List<Long> list) {
        if (z2) {
            this.page = 1;
        }
        // Snapshot of the page this call requests. For example, with page 3 the call asks for 3
        // and leaves the counter at 4, and a failure sets it back to 3.
        final int requestedPage = this.page;
        GetRecommendListParams getRecommendListParams = z ? new GetRecommendListParams(1, this.page, "HOMCAT0", Collections.emptyList(), SpmUtils.getSpm2(getView())) : new GetRecommendListParams(4, this.page, AppConfig2.getInstance().getHomeCatCode(), list, SpmUtils.getSpm2(getView()));
        this.goodsApi.getYouMayLikeGoods(RequestBuilder.build(getRecommendListParams)).compose(RxTransformers.bindView(getView())).subscribe(new BaseObserver<NetResponseWithData<List<GoodsBean>>>() {
            @Override
            protected void onSucceed(NetResponseWithData<List<GoodsBean>> netResponseWithData) {
                // A null or empty result is reported as null, so the view handles only one "no
                // data" case.
                if (ListUtils.isNotEmpty(netResponseWithData.getData())) {
                    CartPresenter.this.getView().getSub().showRecommendList(netResponseWithData.getData(), z2);
                } else {
                    CartPresenter.this.getView().getSub().showRecommendList((List<GoodsBean>) null, z2);
                }
            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
                // Rolls back only if no newer request has moved the counter. If page 2 is
                // requested (counter 3) and then a refresh resets and advances it to 2, the first
                // call's failure sees 2, not 3, and leaves it alone.
                if (CartPresenter.this.page == requestedPage + 1) {
                    CartPresenter.this.page = requestedPage;
                }
                CartPresenter.this.getView().getSub().showRecommendList((List<GoodsBean>) null, z2);
            }
        });
        // Runs as soon as the request is issued, not when it succeeds; a failed page moves it back
        // so the next call asks for that page again.
        this.page++;
    }

    @Override
    public void deleteCartGoods(final List<Long> list) {
        getView().getMsgBox().showLoading();
        this.cartApi.deleteCart(RequestBuilder.build(new DelCartParams(list))).compose(RxTransformers.bindView(getView())).subscribe(new LocalParamObserver<NetResponse, List<Long>>(list) {
            @Override
            protected void onSucceed(NetResponse netResponse) {
                UserManager.getInstance().getGoodsIds().removeAll(getLocalParam());
                // Writes the mutated list back through the setter after removing the deleted ids
                // from the list the getter returned.
                UserManager.getInstance().setGoodsIds(UserManager.getInstance().getGoodsIds());
                // The reload refreshes the list and, through its doFinally, hides the loading
                // indicator shown above.
                CartPresenter.this.loadCartList();
            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
                CartPresenter.this.getView().getMsgBox().hideLoading();
            }
        });
    }

    @Override
    public void updateCartGoods(long j, long j2, long j3, int i) {
        getView().getMsgBox().showLoading();
        this.cartApi.updateCart(RequestBuilder.build(new UpdateCartParams(j, j2, i, j3))).compose(RxTransformers.bindView(getView())).subscribe(new BaseObserver<NetResponse>() {
            @Override
            protected void onSucceed(NetResponse netResponse) {
                CartPresenter.this.loadCartList();
            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
                CartPresenter.this.getView().getMsgBox().hideLoading();
            }
        });
    }

    @Override
    public void loadCartCount() {
        // The count is fetched only when the view's params are MainTabViewParams with no back
        // button. In any other case nothing is requested and the shown count is left untouched.
        if (getView() != null && (getView().getViewParams() instanceof MainTabViewParams) && !((MainTabViewParams) getView().getViewParams()).isHasBack()) {
            this.cartApi.getCartCount(RequestBuilder.build(new RequestParams())).compose(RxTransformers.bindView(getView())).subscribe(new BaseObserver<NetResponseWithData<Integer>>() {
                @Override
                protected void onSucceed(NetResponseWithData<Integer> netResponseWithData) {
                    CartPresenter.this.getView().getSub().showCartCount(netResponseWithData.getData());
                }

                @Override
                public void onError(Throwable th) {
                    // Skips super.onError, calls disposed(), and reports a count of 0, so failures
                    // show as an empty cart badge.
                    disposed();
                    CartPresenter.this.getView().getSub().showCartCount(0);
                }
            });
        }
    }

    @Override
    public void addToWishlist(final boolean z, List<Long> list) {
        getView().getMsgBox().showLoading();
        AddCollectListParams addCollectListParams = new AddCollectListParams();
        addCollectListParams.setProductIds(list);
        addCollectListParams.setCollectType(1);
        OkHttpManager.getInstance().createService(ShopApi.class).submitUserCollect(RequestBuilder.build(addCollectListParams)).compose(RxTransformers.bindView(getView())).subscribe(new LocalParamObserver<NetResponse, IdListHolder>(new IdListHolder(list, z)) {
            @Override
            protected void onSucceed(NetResponse netResponse) {
                // On success it shows the server message, drops the ids from the stored goods ids,
                // and posts a null event so wishlist screens refresh.
                ToastUtils.showText(netResponse.getMessage());
                UserManager.getInstance().getGoodsIds().removeAll(getLocalParam().getIds());
                UserManager.getInstance().setGoodsIds(UserManager.getInstance().getGoodsIds());
                LiveEventBus.get("key_live_refresh_wishlist").post(null);
                // The checked path skips the cart reload, so it must hide the loading indicator
                // itself before notifying the view.
                if (getLocalParam().getChecked()) {
                    CartPresenter.this.getView().getMsgBox().hideLoading();
                    CartPresenter.this.getView().getSub().onWishlistAdded();
                    return;
                }
                CartPresenter.this.loadCartList();
            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
                CartPresenter.this.getView().getMsgBox().hideLoading();
            }
        });
    }

    @Override
    public void resume() {
        loadCartList();
        loadOnlinePayAd();
        loadCartCount();
    }
}
