/*
 * Presenter for the code-check dialog. It posts the email and code to
 * AccountService.checkEmailCode and routes the reply to the view. A reply whose code is not
 * CODE_SUCCESS is passed to checkEmailErrorMsg with the server message. onSucceed, as dispatched
 * by BaseObserver, calls checkEmailCodeData, which closes the dialog with its result. hideLoading
 * runs in doFinally once the stream ends.
 */
package com.dalnovel.point.widget.dialog.email;

import androidx.annotation.NonNull;

import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.point.AccountService;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBodyHelper;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.data.account.params.EmailFrogotCodeParams;
import com.dalnovel.point.widget.dialog.email.model.ForgotCodeViewParams;

public class PresenterDialogFrogotCode extends BasePresenter2<ForgotCodeViewParams, ContractDialogForgotCode.SubPresenter, ContractDialogForgotCode.SubView>
        implements ContractDialogForgotCode.SubPresenter {

    private final AccountService mAccountService;

    public PresenterDialogFrogotCode(MvpView<ForgotCodeViewParams, ContractDialogForgotCode.SubPresenter, ContractDialogForgotCode.SubView> mView) {
        super(mView);
        // The service is fetched once per presenter from the shared OkHttpManager instance.
        mAccountService = OkHttpManager.getInstance().getService(AccountService.class);
    }

    @Override
    public ContractDialogForgotCode.SubPresenter getSub() {
        return this;
    }

    @Override
    public void checkEmailCode(String emailName, String emailCode) {
        // The email and code are wrapped in EmailFrogotCodeParams and turned into a request body
        // by RequestBodyHelper.
        mAccountService.checkEmailCode(RequestBodyHelper.toRequestBody(new EmailFrogotCodeParams(emailName, emailCode)))
                .compose(RxTransformers.forView(getView()))
                .doFinally(() -> getView().getMsgBox().hideLoading())
                .subscribe(new BaseObserver<NetResponseWithData<String>>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(@NonNull NetResponseWithData<String> stringNetResponse) {
                        // BaseObserver's own handling runs first; the check below then forwards
                        // any non-success message to the view.
                        super.onNext(stringNetResponse);
                        if (stringNetResponse.getCode() != NetResponse.CODE_SUCCESS) {
                            getView().getSub().checkEmailErrorMsg(stringNetResponse.getMessage());
                        }
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<String> data) {
                        getView().getSub().checkEmailCodeData();
                    }
                });

    }


}
