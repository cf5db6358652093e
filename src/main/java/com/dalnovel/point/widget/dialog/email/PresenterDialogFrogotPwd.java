/*
 * Presenter for the forgot-password dialog, making two AccountService calls with the same
 * EmailFrogotCheckParams body: checkEmailExists and sendEmailCheckCode. Each call shows loading
 * before the request and hides it in doFinally, and reports to the view only from onSucceed. The
 * dialog chains the calls: a true existence answer makes it call sendEmailCode, and each call
 * shows and hides loading again. Errors go only to BaseObserver's onError, so the dialog stays
 * open without a callback.
 */
package com.dalnovel.point.widget.dialog.email;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.point.AccountService;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBodyHelper;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.data.account.params.EmailFrogotCheckParams;
import com.dalnovel.point.widget.dialog.email.model.ForgotPasswordViewParams;

public class PresenterDialogFrogotPwd extends BasePresenter2<ForgotPasswordViewParams, ContractDialogForgotPwd.SubPresenter, ContractDialogForgotPwd.SubView>
        implements ContractDialogForgotPwd.SubPresenter {

    private final AccountService mAccountService;

    public PresenterDialogFrogotPwd(MvpView<ForgotPasswordViewParams, ContractDialogForgotPwd.SubPresenter, ContractDialogForgotPwd.SubView> mView) {
        super(mView);
        // The service is fetched once per presenter from the shared OkHttpManager instance.
        mAccountService = OkHttpManager.getInstance().getService(AccountService.class);
    }

    @Override
    public ContractDialogForgotPwd.SubPresenter getSub() {
        return this;
    }

    @Override
    public void getEmailExistStatus(String emailName) {
        getView().getMsgBox().showLoading(false);
        // The payload is a nullable Boolean telling whether the email has an account.
        mAccountService.checkEmailExists(RequestBodyHelper.toRequestBody(new EmailFrogotCheckParams(emailName)))
                .compose(RxTransformers.forView(getView()))
                .doFinally(() -> getView().getMsgBox().hideLoading())
                .subscribe(new BaseObserver<NetResponseWithData<Boolean>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<Boolean> data) {
                        Boolean isExist = data.getData();
                        // A null payload gives no callback, so the dialog stays open with loading
                        // hidden and nothing changes.
                        if (isExist != null) {
                            getView().getSub().getEmailExistStatusData(isExist);
                        }
                    }
                });
    }

    @Override
    public void sendEmailCode(String emailName) {
        getView().getMsgBox().showLoading(false);
        // Same request body as the existence check, sent to the endpoint that mails the code.
        mAccountService.sendEmailCheckCode(RequestBodyHelper.toRequestBody(new EmailFrogotCheckParams(emailName)))
                .compose(RxTransformers.forView(getView()))
                .doFinally(() -> getView().getMsgBox().hideLoading())
                .subscribe(new BaseObserver<NetResponseWithData>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData data) {
                        // Tells the dialog the code was sent, so it closes with sendEmail 1.
                        getView().getSub().sendEmailCodeData();
                    }
                });
    }
}
