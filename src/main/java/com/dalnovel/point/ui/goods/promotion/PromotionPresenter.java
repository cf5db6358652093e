/*
 * Fetches one promotion's goods page by page and passes each result to the view's
 * PromotionPriceListener. loadFirstPage resets the page to 1 and loadNextPage advances it; both
 * then call requestProducts. That method builds parameters from the view's promotion serial number
 * and currency plus the current page. Each request carries its page number as the observer's local
 * parameter, so a response for page 1 counts as a refresh whatever pageIndex is by then. The
 * loading box is hidden when the stream ends, whether it succeeded or failed.
 */
package com.dalnovel.point.ui.goods.promotion;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.GoodsApi;
import com.dalnovel.point.data.goods.entity.PromotionGoodsBean;
import com.dalnovel.point.data.goods.params.PromotionProductListParams;
import com.dalnovel.point.ui.goods.promotion.model.PromotionViewParams;

public class PromotionPresenter extends BasePresenter2<PromotionViewParams, PromotionListView, PromotionPriceListener> implements PromotionListView {

    private GoodsApi apiService = OkHttpManager.getInstance().createServiceInterface(GoodsApi.class);
    /**
     * The page number starts at 1 on loadFirstPage and goes up by one on each loadNextPage.
     */
    private int pageIndex;

    public PromotionPresenter(MvpView<PromotionViewParams, PromotionListView, PromotionPriceListener> view) {
        super(view);
    }

    @Override
    public PromotionListView getSub() {
        return this;
    }

    @Override
    public void loadFirstPage() {
        pageIndex = 1;
        requestProducts();
    }


    @Override
    public void loadNextPage() {
        pageIndex++;
        requestProducts();
    }


    PromotionProductListParams buildParams() {
        PromotionProductListParams params = new PromotionProductListParams();
        params.setPromotionSn(getView().getViewParams().getPromotionSn());
        params.setCurrency(getView().getViewParams().getCurrency());
        return params;
    }

    private void hideLoading() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    void requestProducts() {
        final PromotionProductListParams params = buildParams();
        params.setPageIndex(pageIndex);
        apiService.getPromotionProductList(RequestBuilder.build(params))
                .compose(RxTransformers.bindView(getView()))
                .doFinally(this::hideLoading)
                .subscribe(new LocalParamObserver<NetResponseWithData<PromotionGoodsBean>, Integer>(pageIndex) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed later page steps the counter back only if no newer request has
                        // moved it. For example, page 3 failing while pageIndex is 3 sets it to 2,
                        // so the next load-more asks for page 3 again. A failed page 1 is not
                        // stepped back.
                        if (getLocalParam() > 1 && getLocalParam() == pageIndex) {
                            pageIndex--;
                        }
                        getView().getSub().onPromotionGoodsChecked(null, getLocalParam() == 1);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<PromotionGoodsBean> response) {
                        getView().getSub().onPromotionGoodsChecked(response.getData(), getLocalParam() == 1);
                    }
                });
    }
}
