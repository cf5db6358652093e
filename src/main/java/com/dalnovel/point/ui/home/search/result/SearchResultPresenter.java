/*
 * Loads paged product search results and passes each page or failure to the screen. sortBy,
 * filterByPrice and search store their criteria, reset to page 1 and request; loadNextPage asks
 * for the following page with whatever criteria are stored. Each request is built from the keyword
 * plus the shared sort, order, price and page fields, is bound to the view's lifecycle, and hides
 * the loading indicator once it ends, whether it succeeded or failed.
 */
package com.dalnovel.point.ui.home.search.result;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.ApiService;
import com.dalnovel.point.ui.home.search.SearchKeywordPresenter;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.data.home.entity.AdvancedSearchProductBean;
import com.dalnovel.point.data.home.params.SearchListParams;
import com.dalnovel.point.ui.home.search.result.model.SearchResultViewParams;

public class SearchResultPresenter extends SearchKeywordPresenter<SearchResultViewParams, SearchResultContract, SearchResultView> implements SearchResultContract {
    private final ApiService searchApi = OkHttpManager.getInstance().create(ApiService.class);
    /**
     * One-based page to request next; reset to 1 by every new query and rolled back when a later
     * page fails.
     */
    private int pageIndex;
    private int orderBy;
    private int sort;
    /**
     * Null means no lower bound; the same holds for endPrice.
     */
    private Double startPrice;
    private Double endPrice;

    public SearchResultPresenter(MvpView<SearchResultViewParams, SearchResultContract, SearchResultView> view) {
        super(view);
    }

    private SearchListParams buildParams(String keyword) {
        SearchListParams params = new SearchListParams();
        params.setKeyWord(keyword);
        params.setOrderBy(orderBy);
        params.setSort(sort);
        params.setPageIndex(pageIndex);
        params.setStartPrice(startPrice);
        params.setEndPrice(endPrice);
        // The source comes from the view's parameters, so the view must be attached whenever a
        // request is built.
        params.setSource(getView().getViewParams().getSource());
        return params;
    }

    private void loadSearchResult(String keyword) {
        searchApi.searchProductListAdvanced(RequestBuilder.toRequestBody(buildParams(keyword)))
                .compose(RxTransformers.bindLifecycle(getView()))
                .doFinally(this::hideLoading)
                .subscribe(new LocalParamObserver<NetResponseWithData<AdvancedSearchProductBean>, Integer>(pageIndex) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolls back only if the failed page is beyond the first and no newer
                        // query has changed pageIndex since; for example, page 3 fails while
                        // pageIndex is 3, so it drops to 2, but after a new search has reset it to
                        // 1 nothing changes.
                        if (getLocalParam() > 1 && pageIndex == getLocalParam()) {
                            pageIndex--;
                        }
                        // An empty bean still reaches the view, flagged as a first page when page
                        // 1 failed, together with the error text.
                        getView().getSub().showProducts(new AdvancedSearchProductBean(), getLocalParam() == 1, e.getMessage());
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<AdvancedSearchProductBean> obj) {
                        getView().getSub().showProducts(obj.getData(), getLocalParam() == 1, "");
                    }
                });
    }

    /**
     * Declared to throw so the method reference fits the Action that doFinally expects.
     */
    private void hideLoading() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    @Override
    public void loadNextPage(String keyword) {
        // Increments before loading; a failed load rolls the index back, so the next call asks for
        // the same page again.
        pageIndex++;
        loadSearchResult(keyword);
    }

    @Override
    public Double getStartPrice() {
        return startPrice;
    }

    @Override
    public Double getEndPrice() {
        return endPrice;
    }

    @Override
    public void sortBy(String keyword, int sort, int orderBy) {
        this.orderBy = orderBy;
        this.sort = sort;
        pageIndex = 1;
        loadSearchResult(keyword);
    }

    @Override
    public void filterByPrice(String keyword, double startPrice, double endPrice) {
        // Zero is read as no bound: filterByPrice(k, 0, 50) leaves startPrice null and sets
        // endPrice to 50.0.
        this.endPrice = (endPrice == 0) ? null : endPrice;
        this.startPrice = (startPrice == 0) ? null : startPrice;
        pageIndex = 1;
        loadSearchResult(keyword);
    }

    @Override
    public void search(String keyword) {
        pageIndex = 1;
        loadSearchResult(keyword);
    }

    @Override
    public SearchResultContract getSub() {
        // The presenter serves as its own contract.
        return this;
    }
}
