/*
 * Presenter shared by FeedBackActivity and ReviewDialogFragment that makes the feedback network
 * calls and hands results back through the view's FeedBackView callbacks. Each request is built
 * with RequestBuilder, bound to the view's lifecycle and answered through a BaseObserver. Star and
 * feedback submissions show a loading box that doFinally hides whether the call succeeds or fails;
 * loading the issue list shows none.
 */
package com.dalnovel.point.ui.account.feedback;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.ApiService2;
import com.dalnovel.point.data.account.params.FeedBackContentParams;
import com.dalnovel.point.data.account.params.FeedBackStarParams;
import com.dalnovel.point.ui.account.feedback.bean.FeedBackIssueBean;
import com.dalnovel.point.ui.account.feedback.bean.FeedBackViewParamModel;

import java.util.List;

public class FeedBackPresenter extends BasePresenter2<FeedBackViewParamModel, FeedBackPresenterContract, FeedBackView> implements FeedBackPresenterContract {


    /**
     * All three calls in this class go through this API, created from the shared OkHttpManager.
     */
    private ShopApi feedbackApi = OkHttpManager.getInstance().create(ShopApi.class);

    private ApiService2 starApi = OkHttpManager.getInstance().create(ApiService2.class);

    public FeedBackPresenter(MvpView<FeedBackViewParamModel, FeedBackPresenterContract, FeedBackView> mVpView) {
        super(mVpView);
    }

    @Override
    public void submitStars(int stars) {
        // The loading box is hidden in doFinally, which RxJava runs after success, error or
        // disposal.
        getView().getMsgBox().showLoading(false);
        FeedBackStarParams feedBackStarParams = new FeedBackStarParams(stars);
        feedbackApi
                .submitRating(RequestBuilder.build(feedBackStarParams))
                .compose(RxTransformers.bindLifecycle(getView()))
                .doFinally(() -> hideStarLoading())
                .subscribe(new BaseObserver<NetResponseWithData<Long>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        FeedBackPresenter.this.getView().getSub().onStarSubmitted(null);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<Long> data) {
                        // The id in the response becomes the recId that FeedBackActivity later
                        // sends with the feedback.
                        FeedBackPresenter.this.getView().getSub().onStarSubmitted(data.getData());
                    }
                });
    }

    private void hideStarLoading() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    @Override
    public void loadIssues() {
        // Sends empty RequestParams; only a successful response reaches showIssues.
        feedbackApi.getFeedbackIssueList(RequestBuilder.build(new RequestParams()))
                .compose(RxTransformers.bindLifecycle(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<List<FeedBackIssueBean>>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<List<FeedBackIssueBean>> data) {
                        FeedBackPresenter.this.getView().getSub().showIssues(data.getData());
                    }
                });
    }

    @Override
    public FeedBackPresenterContract getSub() {
        return this;
    }

    @Override
    public void submitFeedback(FeedBackContentParams feedBackContentParams) {
        // Same loading pattern as submitStars.
        getView().getMsgBox().showLoading(false);
        feedbackApi.submitFeedback(RequestBuilder.build(feedBackContentParams))
                .compose(RxTransformers.bindLifecycle(getView()))
                .doFinally(() -> hideFeedbackLoading())
                .subscribe(new BaseObserver<NetResponseWithData<String>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<String> data) {
                        // Only the response message is passed on to the view.
                        FeedBackPresenter.this.getView().getSub().onFeedbackSubmitted(data.getMessage());
                    }
                });
    }

    private void hideFeedbackLoading() throws Exception {
        getView().getMsgBox().hideLoading();
    }

}
