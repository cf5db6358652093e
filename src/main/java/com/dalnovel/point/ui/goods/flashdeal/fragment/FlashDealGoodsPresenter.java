/*
 * Loads flash-sale data for the goods screen through GoodsApi and passes each result to the
 * matching FlashDealGoodsView method. Each request reads its sale id or sale status from the
 * view's FlashDealGoodsViewParams and is composed with RxTransformers.bindToView(getView()) before
 * it is subscribed. The goods list is paged by the page field: refresh resets it to 1 and reloads,
 * and each loadGoods call sends the current page and then advances it. A failed category or
 * limited-product request passes null to the view.
 */
package com.dalnovel.point.ui.goods.flashdeal.fragment;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.GoodsApi;
import com.dalnovel.point.data.goods.entity.LimitProductListResponse;
import com.dalnovel.point.data.goods.params.GetFlashListParams;
import com.dalnovel.point.data.goods.params.GetLimitProductListParams;
import com.dalnovel.point.data.home.entity.FlashCategoryNavBean;
import com.dalnovel.point.data.home.entity.FlashSaleGoodsBean;
import com.dalnovel.point.ui.goods.flashdeal.fragment.model.FlashDealGoodsViewParams;

import java.util.List;

public class FlashDealGoodsPresenter extends BasePresenter2<FlashDealGoodsViewParams,
        FlashDealGoodsContract, FlashDealGoodsView> implements FlashDealGoodsContract {

    /**
     * The next goods page to request, counted from 1. loadGoods advances it after each send and
     * may wind it back on failure.
     */
    private int page = 1;
    private GoodsApi api;

    public FlashDealGoodsPresenter(MvpView<FlashDealGoodsViewParams, FlashDealGoodsContract,
            FlashDealGoodsView> view) {
        super(view);
        api = OkHttpManager.getInstance().create(GoodsApi.class);
    }

    @Override
    public FlashDealGoodsContract getSub() {
        // Returns this presenter as its own FlashDealGoodsContract implementation.
        return this;
    }

    @Override
    public void refresh() {
        // Resetting to 1 means the response to this load reaches showGoods with isLoadHead true.
        page = 1;
        loadGoods();
    }

    @Override
    public void loadCategories() {
        // The category request passes 0 in the slot where loadGoods passes the page number.
        GetFlashListParams categoryParams = new GetFlashListParams(
                getView().getViewParams().getFlashDealInfoBean().getFlashsaleId(),
                0);
        api.getFlashCategoryNav(RequestBuilder.build(categoryParams))
                .compose(RxTransformers.bindToView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<List<FlashCategoryNavBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the view receives null instead of a category list.
                        getView().getSub().showCategories(null);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<List<FlashCategoryNavBean>> data) {
                        getView().getSub().showCategories(data.getData());
                    }
                });
    }

    @Override
    public void loadGoods() {
        GetFlashListParams listParams = new GetFlashListParams(
                getView().getViewParams().getFlashDealInfoBean().getFlashsaleId(),
                page);
        // The category and top product ids are read from the view params on every call, so a
        // change takes effect on the next load or refresh.
        listParams.setCategoryId(getView().getViewParams().getCategoryId());
        listParams.setTopProductId(getView().getViewParams().getTopProductId());
        api.getFlashListWithoutLimit(RequestBuilder.build(listParams))
                .compose(RxTransformers.bindToView(getView()))
                .subscribe(new LocalParamObserver<NetResponseWithData<List<FlashSaleGoodsBean>>, Integer>(page) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Example: page 3 is sent and page becomes 4. If that request fails while
                        // page is still 4, page goes back to 3. If another call has already moved
                        // page to 5, it stays at 5.
                        if (page == getLocalParam() + 1) {
                            page = getLocalParam();
                        }
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<List<FlashSaleGoodsBean>> data) {
                        // isLoadHead is true only for the response to page 1.
                        getView().getSub().showGoods(data.getData(), getLocalParam() == 1);
                    }
                });
        // The page count goes up when the request is sent; a failed load sets it back to that page
        // for the next call, unless another request was sent since.
        page++;
    }

    @Override
    public void loadLimitProducts() {
        // Returns without sending a request when the view has no params.
        if (getView().getViewParams() == null || !(getView().getViewParams() instanceof FlashDealGoodsViewParams)) {
            return;
        }
        // Limited products are requested by the sale status, not by the sale id.
        GetLimitProductListParams listParams = new GetLimitProductListParams(getView().getViewParams().getFlashDealInfoBean().getFlashsaleStatus());

        api.getLimitList(RequestBuilder.build(listParams))
                .compose(RxTransformers.bindToView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<LimitProductListResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        // This handler does not call super.onError. It passes null to the view and
                        // then calls disposed().
                        getView().getSub().showLimitProducts(null);
                        disposed();
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<LimitProductListResponse> data) {
                        getView().getSub().showLimitProducts(data.getData());
                    }
                });
    }
}
