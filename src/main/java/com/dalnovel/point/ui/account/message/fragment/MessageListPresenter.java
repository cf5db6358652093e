/*
 * Fetches pages of messages and marks messages read through ShopApi, and reports results back to
 * the fragment. pageIndex is the shared state between calls: loadFirstPage sets it to 1,
 * loadNextPage adds one, and loadMessages sends it with a page size of 10. Each list request hands
 * its own page number to the observer, so the callbacks judge "refresh" by the page actually asked
 * for. A failed next-page request steps pageIndex back so the same page can be asked for again.
 */
package com.dalnovel.point.ui.account.message.fragment;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.data.message.entity.MessageListResponse;
import com.dalnovel.point.data.message.param.MessageListRequestParams;
import com.dalnovel.point.data.message.param.MessageStatuRequestParams;
import com.dalnovel.point.ui.account.message.model.MessageListParams;

public class MessageListPresenter extends BasePresenter2<MessageListParams, MessageListPresenterContract,
        MessageListView> implements MessageListPresenterContract {

    private ShopApi apiService;
    /**
     * The 1-based page number of the most recent list request.
     */
    private int pageIndex = 1;

    public MessageListPresenter(MvpView<MessageListParams, MessageListPresenterContract, MessageListView>
                                        ms) {
        super(ms);

        apiService = OkHttpManager.getInstance().create(ShopApi.class);
    }

    @Override
    public void loadFirstPage(int type) {
        // Resetting before the request makes the result be treated as a refresh, since the
        // callbacks compare the requested page with 1.
        pageIndex = 1;
        loadMessages(type);
    }

    @Override
    public void loadNextPage(int type) {
        pageIndex += 1;
        loadMessages(type);
    }


    private MessageListRequestParams buildListRequest(int type) {
        MessageListRequestParams messageListRequestParams = new MessageListRequestParams();
        messageListRequestParams.setType(type);
        messageListRequestParams.setPageIndex(pageIndex);
        // The page size is fixed at 10 items.
        messageListRequestParams.setPageSize(10);
        return messageListRequestParams;
    }

    private MessageStatuRequestParams buildStatusRequest(String messageId) {
        MessageStatuRequestParams messageStatuRequestParams = new MessageStatuRequestParams();
        messageStatuRequestParams.setMessageId(messageId);
        return messageStatuRequestParams;
    }

    @Override
    public void markAsRead(String messageId) {
        // The server's reply and any error are ignored. The fragment has already updated its own
        // read state and counts before this call.
        apiService
                .updateMessageStatus(
                        RequestBuilder.buildBody(buildStatusRequest(messageId)))
                .compose(RxTransformers.loadingTransformer(getView()))
                .doFinally(this::hideMarkReadLoading)
                .subscribe(response -> { }, throwable -> { });
    }

    public void loadMessages(int type) {
        apiService
                .queryMessageList(
                        RequestBuilder.buildBody(buildListRequest(type)))
                .compose(RxTransformers.loadingTransformer(getView()))
                .doFinally(this::hideListLoading)
                .subscribe(new LocalParamObserver<NetResponseWithData<MessageListResponse>, Integer>(pageIndex) {
                    @Override
                    protected void onSucceed(NetResponseWithData<MessageListResponse> stringNetResult) {
                        getView().getSub().showMessages(stringNetResult.getData().getDatas(), getLocalParam() == 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolls back only when no newer request has moved pageIndex since this
                        // one, and never below page 1. For example, if page 3 fails while
                        // pageIndex is still 3, it becomes 2, and the next load-more asks for page
                        // 3 again.
                        if (getLocalParam() == pageIndex && pageIndex > 1) {
                            pageIndex--;
                        }
                        // Sends a null list so the fragment still stops its loading indicators. A
                        // failed first page also clears the list shown.
                        getView().getSub().showMessages(null, getLocalParam() == 1);
                    }
                });
    }


    /**
     * Runs from doFinally, so the message-box loading is hidden after success, error or disposal
     * alike.
     */
    private void hideListLoading() throws Exception {
        getView().getMsgBox().hideLoading();
    }


    private void hideMarkReadLoading() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    @Override
    public MessageListPresenterContract getSub() {
        return this;
    }

}
