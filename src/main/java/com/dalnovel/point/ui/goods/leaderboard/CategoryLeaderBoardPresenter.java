/*
 * Drives the category leaderboard screen: each method builds a request body, sends it through a
 * service created on first use, applies schedulers bound to the view, and hands the result to a
 * view callback. Leaderboard pages and recommended goods are paged differently. The leaderboard
 * page number comes from the caller and travels to LeaderBoardPageSubscriber, while the recommend
 * page is a counter kept in pageIndex across calls. Share loading wraps its request in a loading
 * indicator that is hidden however the request ends.
 */
package com.dalnovel.point.ui.goods.leaderboard;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.point.ApiService2;
import com.dalnovel.point.BasePresenter2;
import com.blankj.utilcode.util.CollectionUtils;
import com.dalnovel.point.GoodsApi;
import kotlin.jvm.internal.Intrinsics;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.data.goods.params.GetRecommendListParams;
import com.dalnovel.point.data.other.params.ShareDataParam;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayRequestParams;
import com.dalnovel.point.ui.goods.leaderboard.model.CategoryLeaderBoardParamBean;
import com.dalnovel.point.ui.goods.leaderboard.model.CategoryLeaderBoardViewParamModel;
import com.dalnovel.point.widget.dialog.share.model.ShareMainViewParams;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CategoryLeaderBoardPresenter extends BasePresenter2<CategoryLeaderBoardViewParamModel, CategoryLeaderBoardPresenterContract, CategoryLeaderBoardView> implements CategoryLeaderBoardPresenterContract {
    /**
     * Both services are built by their provider objects on the first getValue call and then reused
     * for the presenter's lifetime.
     */
    private final Lazy othersServiceLazy;
    private final Lazy goodsServiceLazy;
    /**
     * Page of the recommend list last requested; it starts at 1 and only requestRecommendList
     * changes it.
     */
    private int pageIndex;

    

    public CategoryLeaderBoardPresenter(MvpView<CategoryLeaderBoardViewParamModel, CategoryLeaderBoardPresenterContract, CategoryLeaderBoardView> baseView) {
        super(baseView);
this.othersServiceLazy = LazyKt.lazy(OthersServiceProvider.INSTANCE);
        this.goodsServiceLazy = LazyKt.lazy(GoodsServiceProvider.INSTANCE);
        this.pageIndex = 1;
        Intrinsics.checkNotNullParameter(baseView, "baseView");
    }

    /**
     * Unwraps the lazily built service; the check throws if the provider produced null.
     */
    private final ApiService2 getMOthersService() {
        Object value = this.othersServiceLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-mOthersService>(...)");
        return (ApiService2) value;
    }

    private final GoodsApi getGoodsService() {
        Object value = this.goodsServiceLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-mGoodsService>(...)");
        return (GoodsApi) value;
    }

    

    

    @Override
    public CategoryLeaderBoardPresenterContract getSub() {
        return this;
    }

    @Override 
    public void loadOnlinePayAd() {
        // The request is sent with the code "toprank"; a null response still reaches the view, as
        // a null ad list.
        getMOthersService().getAdByCode(RequestBuilder.createBody(new OnlinePayRequestParams("toprank"))).compose(RxTransformers.applySchedulers(getView())).subscribe(new BaseObserver<NetResponseWithData<List<OnlinePayAdBean>>>() {
            @Override
            protected void onSucceed(NetResponseWithData<List<OnlinePayAdBean>> data) {
                CategoryLeaderBoardPresenter.this.getView().getSub().showOnlinePayAds(data == null ? null : data.getData());
            }
        });
    }

    @Override 
    public void loadShareId() {
        ShareDataParam shareDataParam = new ShareDataParam();
        shareDataParam.setType(10);
        getMOthersService().getFirstShareStatus(RequestBuilder.createBody(shareDataParam)).compose(RxTransformers.applySchedulers(getView())).subscribe(new BaseObserver<NetResponseWithData<String>>() {
            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                super.onError(e);
                // fall back to a default share id when the request fails
                CategoryLeaderBoardPresenter.this.getView().getSub().showShareId("2");
            }

            @Override
            protected void onSucceed(NetResponseWithData<String> data) {
                CategoryLeaderBoardPresenter.this.getView().getSub().showShareId(data == null ? null : data.getData());
            }
        });
    }

    @Override 
    public void loadRecommend(boolean refresh, Long id) {
        requestRecommendList(refresh, id);
    }

    @Override 
    public void loadLeaderBoardPage(int pageIndex) {
        CategoryLeaderBoardParamBean categoryLeaderBoardParamBean = new CategoryLeaderBoardParamBean();
        categoryLeaderBoardParamBean.setGroupCatId(((CategoryLeaderBoardViewParamModel) getView().getViewParams()).getGroupCatId());
        categoryLeaderBoardParamBean.setPageIndex(pageIndex);
        // Each leaderboard page asks for 60 items, and the page number goes to the subscriber so
        // the view learns which page each result, or each failure, belongs to.
        categoryLeaderBoardParamBean.setPageSize(60);
        getGoodsService().queryCategoryProductList(RequestBuilder.createBody(categoryLeaderBoardParamBean)).compose(RxTransformers.applySchedulers(getView())).subscribe(new LeaderBoardPageSubscriber(this, pageIndex));
    }

    @Override 
    public void getShareData(int type, String shareId) {
        ShareDataParam shareDataParam = new ShareDataParam();
        shareDataParam.setType(type);
        shareDataParam.setShareId(shareId);
        // The loading indicator is shown before the request and hidden in doFinally, which runs
        // after success, error or disposal, so each show is matched by a hide.
        getView().getMsgBox().showLoading();
        getMOthersService().getShareInfo(RequestBuilder.createBody(shareDataParam)).compose(RxTransformers.applySchedulers(getView())).doFinally(() -> dismissLoading(this)).subscribe(new BaseObserver<NetResponseWithData<ShareMainViewParams>>() {
            @Override
            protected void onSucceed(NetResponseWithData<ShareMainViewParams> data) {
                CategoryLeaderBoardPresenter.this.getView().getSub().onShareDataLoaded(data == null ? null : data.getData());
            }
        });
    }

    /**
     * Static helper for the doFinally callback; it throws if handed a null presenter.
     */
    private static final void dismissLoading(CategoryLeaderBoardPresenter categoryLeaderBoardPresenter) {
        Intrinsics.checkNotNullParameter(categoryLeaderBoardPresenter, "this$0");
        categoryLeaderBoardPresenter.getView().getMsgBox().hideLoading();
    }

    public void requestRecommendList(boolean refresh, long id) {
        // a refresh starts again from the first page
        if (refresh) {
            this.pageIndex = 1;
        } else {
            this.pageIndex++;
        }
        // requestedPage captures the page this call asks for, so the error handler can tell
        // whether a later call has moved the counter since.
        final int requestedPage = this.pageIndex;
        // The id is sent as a one-element list, together with the spm taken from the view. A failed
        // page moves the counter back, so the next load-more asks for that page again.
        getGoodsService().getYouMayLikeGoods(RequestBuilder.createBody(new GetRecommendListParams(4, this.pageIndex, CollectionUtils.newArrayList(Long.valueOf(id)), SpmUtils.getSpm2(getView())))).compose(RxTransformers.applySchedulers(getView())).doOnError(e -> {
            // Example: pages 1 and 2 are loaded and a load-more asks for 3. If it fails while
            // pageIndex is still 3, pageIndex goes back to 2 and the next load-more asks for 3
            // again. If a refresh has reset the counter to 1 in the meantime, nothing is rolled
            // back, and a failed first page is never rolled back.
            if (requestedPage > 1 && this.pageIndex == requestedPage) {
                this.pageIndex--;
            }
        }).subscribe(new RecommendListSubscriber(this, refresh));
    }
}
