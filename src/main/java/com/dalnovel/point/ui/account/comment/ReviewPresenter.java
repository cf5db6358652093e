/*
 * Loads an order's reviewable items and submits reviews through a network service, passing the
 * results back to the review screen. Each request body is built with RequestBuilder, and the
 * stream is composed with RxTransformers.bindView for the view. doFinally hides the loading box
 * whether the call succeeds or fails. On success the presenter calls showReviews or
 * onSubmitSucceeded on the view.
 */
package com.dalnovel.point.ui.account.comment;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.data.account.entity.ReviewCommentBean;
import com.dalnovel.point.data.account.entity.ReviewCommentSubmitData;
import com.dalnovel.point.data.account.params.GetOrderDetailParams;
import com.dalnovel.point.data.account.params.ReviewSubmitParams;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.ui.account.comment.model.ReviewViewParams;
import com.dalnovel.point.ApiService2;

import java.util.List;

public class ReviewPresenter extends BasePresenter2<ReviewViewParams, ReviewPresenterContract, ReviewView> implements ReviewPresenterContract {

    private ShopApi reviewApi;
    private ApiService2 orderApi;

    public ReviewPresenter(MvpView<ReviewViewParams, ReviewPresenterContract, ReviewView> view) {
        super(view);
        // Both services come from the shared OkHttpManager instance.
        reviewApi = OkHttpManager.getInstance().createService(ShopApi.class);
        orderApi = OkHttpManager.getInstance().createService(ApiService2.class);
    }


    /**
     * Used as a doFinally action, so it runs after success and after error alike.
     */
    private void hideLoadingAfterLoad() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    private void hideLoadingAfterSubmit() throws Exception {
        getView().getMsgBox().hideLoading();
    }


    @Override
    public void submitReviews(String orderId, List<ReviewCommentSubmitData> bean) {
        // Loading is shown before the request and hidden by doFinally.
        getView().getMsgBox().showLoading(false);
        ReviewSubmitParams params = new ReviewSubmitParams(orderId, bean);
        reviewApi.submitComment(RequestBuilder.toRequestBody(params))
                .compose(RxTransformers.bindView(getView()))
                .doFinally(this::hideLoadingAfterSubmit)
                .subscribe(new BaseObserver<NetResponseWithData<String>>() {
                    @Override
                    public void onError(Throwable ex) {
                        // Errors are left to BaseObserver's default handling; the view is not
                        // told.
                        super.onError(ex);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<String> data) {
                        // The server's string result is not forwarded; the view always receives
                        // "success".
                        getView().getSub().onSubmitSucceeded("success");
                    }
                });
    }

    @Override
    public void loadComments(long orderId) {
        // The order id is the only request parameter.
        reviewApi.getOrderTagConfig(RequestBuilder.toRequestBody(new GetOrderDetailParams(orderId)))
                .compose(RxTransformers.bindView(getView()))
                .doFinally(this::hideLoadingAfterLoad)
                .subscribe(new BaseObserver<NetResponseWithData<List<ReviewCommentBean>>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<List<ReviewCommentBean>> data) {
                        // getData may be null; showReviews ignores null or empty lists.
                        List<ReviewCommentBean> datas = data.getData();
                        getView().getSub().showReviews(datas);
                    }
                    
                });
    }


    @Override
    public ReviewPresenterContract getSub() {
        return this;
    }

}
