/*
 * Presenter for a paged list of limited-sale goods. loadData builds a LimitedSaleParam from the
 * view's product and limit ids and requests one page through a lazily created GoodsApi. It then
 * hands the result to the view's showGoods. pageIndex is shared across calls: a refresh resets it
 * to 1, and each call moves it forward once the request is sent. The Rx chain is bound to the view
 * through RxTransformers.bindView.
 */
package com.dalnovel.point.ui.goods.limited;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.point.BasePresenter2;
import kotlin.jvm.internal.Intrinsics;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.GoodsApi;
import com.dalnovel.point.ui.goods.limited.bean.LimitedSaleParam;
import com.dalnovel.point.ui.goods.limited.bean.LimitedSaleViewParamModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LimitedSalePresenter extends BasePresenter2<LimitedSaleViewParamModel, LimitedSalePresenterApi,
        LimitedSaleListView> implements LimitedSalePresenterApi {

    /**
     * Built on the first getMGoodsService call via GoodsServiceProvider, then reused.
     */
    private final Lazy<GoodsApi> mGoodsService = LazyKt.lazy(GoodsServiceProvider.INSTANCE);
    /**
     * The next page to request, starting at 1.
     */
    private int pageIndex = 1;

    public LimitedSalePresenter(MvpView<LimitedSaleViewParamModel, LimitedSalePresenterApi, LimitedSaleListView> baseView) {
        super(baseView);
    }

    private final GoodsApi getMGoodsService() {
        // The Kotlin-style check throws if the lazy value comes back null.
        Object obj = mGoodsService.getValue();
        Intrinsics.checkNotNullExpressionValue(obj, "<get-mGoodsService>(...)");
        return (GoodsApi) obj;
    }

    @Override
    public void loadData(final boolean isRefresh) {
        LimitedSaleParam limitedSaleParam = new LimitedSaleParam();
        // Without view params, the request goes out with only the page index set.
        if (getView().getViewParams() != null) {
            limitedSaleParam.setProductId(getView().getViewParams().getProductId());
            limitedSaleParam.setLimitId(getView().getViewParams().getLimitId());
        }
        if (isRefresh) {
            pageIndex = 1;
        }
        limitedSaleParam.setPageIndex(pageIndex);
        // Records the page this call sent so the error callback can tell whether pageIndex still
        // points just past it. For example, if page 3 was sent, the counter now reads 4 and is
        // rolled back to 3; if another load has already moved it to 5, it is left unchanged.
        final int requestedPage = pageIndex;
        getMGoodsService().getLimitPage(RequestBuilder.build(limitedSaleParam)).compose(RxTransformers.bindView(getView())).subscribe(new BaseObserver<NetResponseWithData<List<GoodsBean>>>() {
            @Override
            public void onError(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "e");
                super.onError(throwable);
                if (pageIndex == requestedPage + 1) {
                    pageIndex = requestedPage;
                }
                // The view is still notified, with null goods, after any failure.
                getView().getSub().showGoods(isRefresh, null);
            }

            protected void onSucceed(NetResponseWithData<List<GoodsBean>> netResponseWithData) {
                // A null response reaches the view as null goods, the same as a failure.
                getView().getSub().showGoods(isRefresh, netResponseWithData == null ? null : netResponseWithData.getData());
            }
        });
        // The counter moves forward as soon as the request is sent, not when it succeeds; a
        // failed page moves it back so the next non-refresh load asks for that page again.
        pageIndex++;
    }

    @Override
    public LimitedSalePresenterApi getSub() {
        return this;
    }
}
