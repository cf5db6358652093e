/*
 * Sends an email password change to the server and reports the outcome to the view. The
 * constructor creates the ShopApi service through the shared OkHttpManager. modifyEmailPassword
 * shows a loading indicator and posts the wrapped EmailModifyParams. When the response succeeds,
 * it calls showResetSuccess on the view.
 */
package com.dalnovel.point.ui.account.modify;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.data.account.params.EmailModifyParams;
import com.dalnovel.point.ui.account.modify.model.EmailModifyViewParams;

public class EmailModifyPresenterImpl extends BasePresenter2<EmailModifyViewParams, EmailModifyPresenter, EmailModifyView> implements EmailModifyPresenter {

    private final ShopApi apiService;

    public EmailModifyPresenterImpl(MvpView<EmailModifyViewParams, EmailModifyPresenter, EmailModifyView> viewImpl) {
        super(viewImpl);
        this.apiService = OkHttpManager.getInstance().createServiceInterface(ShopApi.class);
    }

    @Override
    public EmailModifyPresenter getSub() {
        return this;
    }

    @Override
    public void modifyEmailPassword(String emailName, String new_pwd, String pwd, String emailCheckCode) {
        getView().getMsgBox().showLoading(false);
        apiService.updateEmailPassword(RequestBuilder.build(new EmailModifyParams(emailName, new_pwd, pwd, emailCheckCode)))
            .compose(RxTransformers.bindView(getView()))
            .doFinally(() -> hideLoading())
            .subscribe(new BaseObserver<NetResponseWithData>() {
                @Override protected void onSucceed(NetResponseWithData o) {
                    getView().getSub().showResetSuccess();
                }

                // Errors go only to BaseObserver's own handling, and the view gets no
                // showResetSuccess call.
                @Override public void onError(Throwable e) {
                    super.onError(e);
                }
            });
    }

    private void hideLoading() throws Exception {
        getView().getMsgBox().hideLoading();
    }
}
