package com.dalnovel.point.ui.goods.reviews;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.data.goods.entity.ReviewsNewResponse;
import com.dalnovel.point.data.goods.params.GetCommentParams;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ui.goods.reviews.model.ReviewsListViewParams;
import com.dalnovel.point.GoodsApi;

public class ReviewsListPresenterImpl extends BasePresenter2<ReviewsListViewParams, ReviewsListPresenter, ReviewsListView>
        implements ReviewsListPresenter {

    /**
     * This is the next page to request. It starts at 1 and is reset to 1 by reload.
     */
    private int page = 1;
    private final GoodsApi apiService = OkHttpManager.getInstance()
            .getOkHttpClient(GoodsApi.class);

    public ReviewsListPresenterImpl(MvpView<ReviewsListViewParams, ReviewsListPresenter, ReviewsListView> view) {
        super(view);
    }

    @Override
    public void reload(int languageId) {
        page = 1;
        loadReviews(languageId);
    }

    /**
     * The current page number is captured in the observer, then incremented right away without
     * waiting for the response. Requests fired back to back therefore use consecutive pages, and a
     * failed request hands its page back when no later request has been fired since.
     */
    @Override
    public void loadReviews(int languageId) {
        ReviewsListViewParams viewParams = getView().getViewParams();
        GetCommentParams commentParams = new GetCommentParams(viewParams.getProductId(),page);
        RequestBuilder.addCommonParams(commentParams);
        commentParams.setLanguageId(languageId);
        apiService.getCommentList(RequestBuilder.createJsonBody(JsonUtils.toJsonString(commentParams)))
                .compose(RxTransformers.applySchedulers(getView()))
                .subscribe(new LocalParamObserver<NetResponseWithData<ReviewsNewResponse>, Integer>(page) {
                    @Override
                    protected void onSucceed(NetResponseWithData<ReviewsNewResponse> data) {
                        // the page number sent with the request tells whether this is the first page
                        ReviewsListPresenterImpl.this.getView().getSub().showReviews(data.getData(), getLocalParam() == 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (page == getLocalParam() + 1) {
                            page = getLocalParam();
                        }
                    }
                });
        page++;
    }

    @Override
    public ReviewsListPresenter getSub() {
        return this;
    }

}
