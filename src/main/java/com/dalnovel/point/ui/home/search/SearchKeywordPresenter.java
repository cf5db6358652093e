/*
 * Abstract base that gives subclass presenters the two keyword requests of search, using one
 * ApiService created with the presenter. Each request wraps its params with RequestBuilder, is
 * tied to the view through RxTransformers.bindView, and reacts only to success through
 * BaseObserver. Subclasses fill in their own presenter and view types through the generic
 * parameters.
 */
package com.dalnovel.point.ui.home.search;

import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.ApiService;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.BasePresenterApi;
import com.dalnovel.point.BaseView;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.data.home.params.AssociativeSearchKeywordParams;
import com.dalnovel.point.data.home.params.SearchRecommendKeywordCallbackParams;

import java.util.List;

/**
 * The keyword part both search screens share: {@link #searchKeyword} asks the server for the keywords that
 * complete what was typed and hands them to the view's onStringsLoaded; {@link #reportRecommendKeyword} reports which
 * suggested keyword was picked for what was typed.
 */
public abstract class SearchKeywordPresenter<TParams extends ViewParamsModel, TSubPresenter extends BasePresenterApi,
        TSubView extends BaseView> extends BasePresenter2<TParams, TSubPresenter, TSubView> implements BasePresenterApi {

    /**
     * Protected, so subclasses can reuse the same service instance for their own calls.
     */
    protected final ApiService apiService = OkHttpManager.getInstance().create(ApiService.class);

    protected SearchKeywordPresenter(MvpView<TParams, TSubPresenter, TSubView> mvpView) {
        super(mvpView);
    }

    @Override
    public void searchKeyword(String keyword) {
        apiService.searchKeyword(RequestBuilder.build(new AssociativeSearchKeywordParams(keyword)))
                .compose(RxTransformers.bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<List<String>>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<List<String>> data) {
                        // The keyword list is passed on as received, so an empty list reaches the
                        // view unchanged.
                        getView().getSub().onStringsLoaded(data.getData());
                    }
                });
    }

    @Override
    public void reportRecommendKeyword(String keyword, String chooseKeyword) {
        apiService.searchRecommendKeywordCallback(RequestBuilder.build(new SearchRecommendKeywordCallbackParams(keyword, chooseKeyword)))
                .compose(RxTransformers.bindView(getView()))
                .subscribe(new BaseObserver<NetResponse>() {
                    // The answer to the report is ignored; a success does nothing.
                    @Override
                    protected void onSucceed(NetResponse data) {
                    }
                });
    }
}
