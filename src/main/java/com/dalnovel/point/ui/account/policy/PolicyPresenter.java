/*
 * Presenter that loads the policy articles for the screen. It builds a request from the article
 * type in the view's params and runs it through a transformer tied to the view. On success it
 * hands the returned list to the view's showArticles.
 */
package com.dalnovel.point.ui.account.policy;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.data.account.entity.PolicyBean;
import com.dalnovel.point.data.account.params.GetArticleListParams;
import com.dalnovel.point.ui.account.policy.model.PolicyViewParams;

import java.util.List;

public class PolicyPresenter extends BasePresenter2<PolicyViewParams, PolicyPresenterContract,
        PolicyViewContract> implements PolicyPresenterContract {

    private ShopApi apiService;

    public PolicyPresenter(MvpView<PolicyViewParams, PolicyPresenterContract, PolicyViewContract> view) {
        super(view);
        // The API client is created once per presenter and reused for every fetch.
        apiService = OkHttpManager.getInstance().create(ShopApi.class);
    }

    @Override
    public PolicyPresenterContract getSub() {
        return this;
    }

    @Override
    public void fetchArticles() {
        // Only the article type from the view params is sent; filtering by article id happens
        // later in the view.
        apiService.getArticleList(RequestBuilder.build(new GetArticleListParams((getView().getViewParams()).getArticleType())))
                .compose(RxTransformers.bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<List<PolicyBean>>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<List<PolicyBean>> bean) {
                        // Only the success path is handled here; errors fall to BaseObserver's own
                        // handling.
                        getView().getSub().showArticles(bean.getData());
                    }
                });
    }
}
