/*
 * Fetches the data for a category goods screen and hands each result to the view. Every request
 * builds a params object, wraps it with RequestBuilder and runs it through the view-bound
 * schedulers. On success it calls the matching show method on getView().getSub(); hot words,
 * filters and goods also report null on failure. Goods pages share one pageIndex counter:
 * refreshGoods resets it to 1, loadMoreGoods advances it, and a failed later page steps it back.
 */
package com.dalnovel.point.ui.category.goods;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.ApiService2;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.CategoryApi;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.data.category.param.CategoryLabelParams;
import com.dalnovel.point.data.category.param.CategoryProductListParams;
import com.dalnovel.point.data.category.param.CategorySpecificationParams;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayRequestParams;
import com.dalnovel.point.ui.category.goods.entity.CategoryFilterBean;
import com.dalnovel.point.ui.category.goods.entity.CategoryHotWordBean;
import com.dalnovel.point.ui.category.goods.entity.CategorySpecificationBean;
import com.dalnovel.point.ui.category.goods.model.CategoryGoodsContainerViewParams;

import java.util.List;

public class CategoryGoodsPresenterImpl extends BasePresenter2<CategoryGoodsContainerViewParams, CategoryGoodsPresenter, CategoryGoodsView> implements CategoryGoodsPresenter {
    /**
     * Serves hot words, filters, specifications and product pages.
     */
    private CategoryApi categoryDataApi;
    /**
     * Used only for the ad request in loadOnlinePayAd.
     */
    private ApiService2 categoryGoodsApi;
    /**
     * Page number of the latest goods request. It starts at 0 until refreshGoods sets it to 1, so
     * a loadMoreGoods before any refresh asks for page 1 (0 + 1).
     */
    private int pageIndex;

    public CategoryGoodsPresenterImpl(MvpView<CategoryGoodsContainerViewParams, CategoryGoodsPresenter, CategoryGoodsView> mMvpView) {
        super(mMvpView);
        this.categoryDataApi = OkHttpManager.getInstance().create(CategoryApi.class);
        this.categoryGoodsApi = OkHttpManager.getInstance().create(ApiService2.class);
    }

    @Override
    public void loadHotWords(String categoryId) {
        CategoryLabelParams params = new CategoryLabelParams();
        params.setCategoryId(categoryId);
        this.categoryDataApi.getHotWords(RequestBuilder.build(params)).compose(RxTransformers.applySchedulers(getView())).subscribe(new BaseObserver<NetResponseWithData<List<CategoryHotWordBean>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Passing null lets the view handle a failed request the same way as an absent
                // result.
                CategoryGoodsPresenterImpl.this.getView().getSub().showHotWords(null);
            }

            @Override
            protected void onSucceed(NetResponseWithData<List<CategoryHotWordBean>> response) {
                // instanceof is false for null, so missing data also reaches the view as null.
                CategoryGoodsPresenterImpl.this.getView().getSub().showHotWords(response.getData() instanceof List ? response.getData() : null);
            }
        });
    }

    @Override
    public void loadFilters(String categoryId, String labelId) {
        CategoryLabelParams params = new CategoryLabelParams();
        params.setCategoryId(categoryId);
        // A label id that StringUtils treats as empty is sent as "0" instead.
        if (StringUtils.isEmpty(labelId)) {
            labelId = "0";
        }
        params.setLabelId(labelId);
        this.categoryDataApi.getCategoryFilters(RequestBuilder.build(params)).compose(RxTransformers.applySchedulers(getView())).subscribe(new BaseObserver<NetResponseWithData<List<CategoryFilterBean>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                CategoryGoodsPresenterImpl.this.getView().getSub().showFilters(null);
            }

            @Override
            protected void onSucceed(NetResponseWithData<List<CategoryFilterBean>> response) {
                CategoryGoodsPresenterImpl.this.getView().getSub().showFilters(response.getData() instanceof List ? response.getData() : null);
            }
        });
    }

    @Override
    public void loadSpecifications(String categoryId) {
        CategorySpecificationParams specificationParams = new CategorySpecificationParams();
        specificationParams.setCategoryId(NumberUtils2.toLong(categoryId));
        // No onError override here, so a failed request produces no showSpecifications call.
        this.categoryDataApi.getSpecifications(RequestBuilder.build(specificationParams)).compose(RxTransformers.applySchedulers(getView())).subscribe(new BaseObserver<NetResponseWithData<List<CategorySpecificationBean>>>() {
            @Override
            protected void onSucceed(NetResponseWithData<List<CategorySpecificationBean>> response) {
                CategoryGoodsPresenterImpl.this.getView().getSub().showSpecifications(response.getData());
            }
        });
    }

    @Override
    public void loadOnlinePayAd() {
        // The ad slot is chosen by the fixed code given to OnlinePayRequestParams. As with
        // specifications, only a successful response reaches the view.
        this.categoryGoodsApi.getAdByCode(RequestBuilder.build(new OnlinePayRequestParams("CAAD"))).compose(RxTransformers.applySchedulers(getView())).subscribe(new BaseObserver<NetResponseWithData<List<OnlinePayAdBean>>>() {
            @Override
            protected void onSucceed(NetResponseWithData<List<OnlinePayAdBean>> data) {
                List<OnlinePayAdBean> data1 = data.getData();
                CategoryGoodsPresenterImpl.this.getView().getSub().showOnlinePayAds(data1);
            }
        });
    }

    @Override
    public void refreshGoods(CategoryProductListParams categoryProductListParams) {
        this.pageIndex = 1;
        // The caller's params object is changed in place, so it keeps the page number after this
        // call.
        categoryProductListParams.setPageIndex(1);
        requestGoods(categoryProductListParams);
    }

    @Override
    public void loadMoreGoods(CategoryProductListParams categoryProductListParams) {
        // The counter goes up before the request; a failed load-more puts it back, so a retry asks
        // for the same page again.
        int i = this.pageIndex + 1;
        this.pageIndex = i;
        categoryProductListParams.setPageIndex(i);
        requestGoods(categoryProductListParams);
    }

    private void requestGoods(CategoryProductListParams params) {
        // The observer keeps the page number this request was made for, so its callbacks use that
        // value even if pageIndex has moved on since. doFinally hides the loading box after either
        // outcome.
        this.categoryDataApi.getNavigateProducts(RequestBuilder.build(params)).compose(RxTransformers.applySchedulers(getView())).doFinally(() -> hideLoading()).subscribe(new LocalParamObserver<NetResponseWithData<List<GoodsBean>>, Integer>(Integer.valueOf(this.pageIndex)) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                int page = getLocalParam().intValue();
                // Rolls back only a later page whose request is still the latest. With pageIndex
                // 3, a failure restores 2; if a refresh has already set it to 1, the counter is
                // left alone.
                if (page > 1 && CategoryGoodsPresenterImpl.this.pageIndex == page) {
                    CategoryGoodsPresenterImpl.this.pageIndex = page - 1;
                }
                // isFirstPage comes from the captured page, so a failed refresh is reported as a
                // first-page failure.
                CategoryGoodsPresenterImpl.this.getView().getSub().showGoods(null, getLocalParam().intValue() == 1);
            }

            @Override
            protected void onSucceed(NetResponseWithData<List<GoodsBean>> result) {
                CategoryGoodsPresenterImpl.this.getView().getSub().showGoods(result.getData(), getLocalParam().intValue() == 1);
            }
        });
    }

    /**
     * Declared to throw Exception so it can be called from the doFinally lambda.
     */
    private void hideLoading() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    @Override
    public CategoryGoodsPresenter getSub() {
        return this;
    }
}
