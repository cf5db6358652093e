/*
 * Fetches the list of message types for the message center and hands the outcome back to the view.
 * fetchMessageTypes sends a request with empty parameters through ShopApi. It applies schedulers
 * tied to the current view and delivers either the list to showMessageTypes or a failure to
 * showLoadError.
 */
package com.dalnovel.point.ui.account.message;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.data.message.entity.MessageTypeBean;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ShopApi;

import java.util.List;

public class MessageTypePresenter extends BasePresenter2<ViewParamsModel, MessageTypePresenterApi, MessageTypeView>
        implements MessageTypePresenterApi {
    /**
     * Each presenter instance creates its own ShopApi proxy from the shared OkHttpManager when it
     * is constructed.
     */
    private ShopApi apiService = OkHttpManager.getInstance().create(ShopApi.class);

    public MessageTypePresenter(MvpView<ViewParamsModel, MessageTypePresenterApi, MessageTypeView> view) {
        super(view);
    }

    @Override
    public void fetchMessageTypes() {
        apiService.queryMessageTypeList(RequestBuilder.build(new RequestParams()))
                .compose(RxTransformers.applySchedulers(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<List<MessageTypeBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first, and then the view is told the
                        // load failed.
                        super.onError(e);
                        getView().getSub().showLoadError();
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<List<MessageTypeBean>> data) {
                        // The list is passed on unchecked; the view treats null or empty as
                        // nothing to show.
                        getView().getSub().showMessageTypes(data.getData());
                    }
                });
    }

    @Override
    public MessageTypePresenterApi getSub() {
        return this;
    }
}
