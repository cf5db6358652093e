/*
 * Loads pages of goods similar to the product in the view's params and returns each page to the
 * view through showGoods. pageIndex is the page state shared between calls: a refresh resets it to
 * 1, each request sends the current value and advances it, and a failure rolls it back. Errors are
 * passed to the view as a null list so its loading indicators still finish.
 */
package com.dalnovel.point.ui.cart.similar;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.GoodsApi;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.data.goods.params.GetRecommendListParams;
import com.dalnovel.point.ui.cart.similar.model.SimilarGoodsViewParams;

import java.util.ArrayList;
import java.util.List;

public class SimilarGoodsPresenter extends BasePresenter2<SimilarGoodsViewParams, SimilarGoodsLoader, SimilarGoodsView> implements SimilarGoodsLoader {

    /**
     * Next page to request; reset to 1 on refresh, advanced once per request and set back when
     * the latest request fails.
     */
    private int pageIndex = 1;

    /**
     * A GoodsApi service created once per presenter from the shared OkHttp manager.
     */
    private final GoodsApi api = OkHttpManager.getInstance().create(GoodsApi.class);

    public SimilarGoodsPresenter(MvpView<SimilarGoodsViewParams, SimilarGoodsLoader, SimilarGoodsView> mvpView) {
        super(mvpView);
    }

    @Override
    public SimilarGoodsLoader getSub() {
        return this;
    }

    @Override
    public void loadGoods(boolean isRefresh) {
        List<Long> similarProductIds = new ArrayList<>();
        // If the view params are not SimilarGoodsViewParams, nothing is requested and the view is
        // never called back.
        if (getView().getViewParams() instanceof SimilarGoodsViewParams) {
            similarProductIds.add(((SimilarGoodsViewParams) getView().getViewParams()).getProductId());
            if (isRefresh) {
                pageIndex = 1;
            }
            // The page sent in this request, kept so the error handler can tell whether pageIndex
            // still points just past it.
            final int requestedPage = pageIndex;
            // The request carries a one-element list holding the source product id, the page
            // number and the view's spm.
            api.getYouMayLikeGoods(RequestBuilder.build(new GetRecommendListParams(2, pageIndex, similarProductIds, SpmUtils.getSpm2(getView()))))
                    .compose(RxTransformers.bindLifecycle(getView()))
                    .subscribe(new LocalParamObserver<NetResponseWithData<List<GoodsBean>>, Boolean>(isRefresh) {
                        @Override
                        protected void onSucceed(NetResponseWithData<List<GoodsBean>> listNetResponseWithData) {
                            getView().getSub().showGoods(isRefresh, listNetResponseWithData.getData());
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // The rollback happens only when no later call has moved pageIndex. If
                            // page 3 fails while pageIndex is 4, it goes back to 3, but after a
                            // refresh has reset it to 1 and advanced it to 2 it is left alone.
                            if (pageIndex == requestedPage + 1) {
                                pageIndex = requestedPage;
                            }
                            // A null list tells the view that nothing was loaded, so load-more
                            // finishes with no more data.
                            getView().getSub().showGoods(isRefresh, null);
                        }
                    });
            // Advanced as soon as the request is sent, not when it succeeds; a failed page moves it
            // back so the next load-more asks for that page again.
            pageIndex++;
        }
    }
}
