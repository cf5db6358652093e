/*
 * Presenter for the bind-phone dialog: it asks for an SMS code, binds a phone number using that
 * code, and loads the country/region list, through two Retrofit services created once in the
 * constructor. Each request is built the same way: create the params, add the common params
 * through RequestBuilder, copy the country fields from a CountryConfigBean, serialize to JSON, and
 * bind the call to the view's lifecycle. Results go back to the view through getView().getSub()
 * callbacks. sendCode and bindPhone show a loading state before the request and hide it in
 * doFinally, so it clears on both success and error.
 */
package com.dalnovel.point.widget.dialog.bindphone;

import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.AccountService;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.OthersService;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.data.account.entity.CountryConfigBean;
import com.dalnovel.point.data.account.params.DoLoginParams;
import com.dalnovel.point.data.other.params.SendCodeParam;
import com.dalnovel.point.ui.account.login.AbstractLoginPresenter;

import java.util.List;

public final class BindPhonePresenter extends AbstractLoginPresenter<ViewParamsModel, BindPhoneContract.SubPresenter,
        BindPhoneContract.SubView> implements BindPhoneContract.SubPresenter {

    /**
     * Both services come from the shared OkHttpManager instance and are reused for every call this
     * presenter makes.
     */
    private final AccountService mAccountService;
    private final OthersService mOthersService;

    public BindPhonePresenter(MvpView<ViewParamsModel, BindPhoneContract.SubPresenter, BindPhoneContract.SubView> baseView) {
        super(baseView);
        mAccountService = OkHttpManager.getInstance().createService(AccountService.class);
        mOthersService = OkHttpManager.getInstance().createService(OthersService.class);
    }


    /**
     * bindPhone expects a non-null configBean, because its fields are read before any request goes
     * out. It writes the same country fields as sendCode, so the code request and the bind request
     * describe the same region.
     */
    @Override
    public void bindPhone(String verifyCode, String phoneNumber, CountryConfigBean configBean) {
        getView().getSub().showLoading();
        DoLoginParams params = new DoLoginParams(phoneNumber, verifyCode);

        // Common params are added before the country fields, so if addCommonParams fills any of
        // the same fields, the values from configBean win.
        RequestBuilder.addCommonParams(params);
        params.setCountryId(configBean.getCountryId());
        params.setPhoneCountryCode(configBean.getPhoneCode());
        params.setCurrency(configBean.getCurrency());
        params.setCountryCode(configBean.getCountryCode());
        // Region code and region id reuse the bean's country code and country id, because the bean
        // offers no separate region values.
        params.setRegionCode(configBean.getCountryCode());
        params.setRegionId(configBean.getCountryId());
        mAccountService.bindPhone(RequestBuilder.toRequestBody(JsonUtils.toJsonString(params)))
                .compose(RxTransformers.bindView(getView()))
                .doFinally(() -> getView().getSub().hideLoading())
                .subscribe(new BaseObserver<NetResponse>() {
                    @Override
                    protected void onSucceed(NetResponse data) {
                        // The server message is shown as a toast only when both the response and
                        // its message are non-null. processBindPhoneSuccess runs either way.
                        if (data != null) {
                            String msg = data.getMessage();
                            if (msg != null) {
                                ToastUtils.showText(msg);
                            }
                        }
                        getView().getSub().processBindPhoneSuccess();
                    }

                });

    }


    @Override
    public BindPhoneContract.SubPresenter getSub() {
        return this;
    }

    public final OthersService getMOthersService() {
        return mOthersService;
    }

    public final AccountService getMAccountService() {
        return mAccountService;
    }

    @Override
    public void getRegionList() {
        // The request body is built from an empty RequestParams, and this call shows no loading
        // state.
        mAccountService.getCountryConfig(RequestBuilder.buildRequestBody(new RequestParams()))
                .compose(RxTransformers.bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<List<CountryConfigBean>>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<List<CountryConfigBean>> data) {
                        // A null response is passed on as a null list rather than dropped, so
                        // processGetRegionList must accept null.
                        getView().getSub().processGetRegionList(data == null ? null : data.getData());
                    }
                });
    }

    @Override
    public void sendCode(String mobile, CountryConfigBean configBean) {
        getView().getSub().showLoading();
        SendCodeParam param = new SendCodeParam();
        param.setUserPhone(mobile);
        param.setSmsType(6);
        RequestBuilder.addCommonParams(param);
        param.setCountryId(configBean.getCountryId());
        param.setPhoneCountryCode(configBean.getPhoneCode());
        param.setCurrency(configBean.getCurrency());
        param.setCountryCode(configBean.getCountryCode());
        param.setRegionCode(configBean.getCountryCode());
        param.setRegionId(configBean.getCountryId());
        mOthersService.sendSms(RequestBuilder.toRequestBody(JsonUtils.toJsonString(param)))
                .compose(RxTransformers.bindView(getView()))
                .doFinally(() -> getView().getSub().hideLoading())
                .subscribe(new BaseObserver<NetResponse>() {

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first, then the failure is tracked with 0 and the
                        // error's message, which may itself be null.
                        super.onError(e);
                        AnalyticsEvents.trackGetCode(0, e.getMessage());
                    }

                    @Override
                    protected void onSucceed(NetResponse data) {
                        getView().getSub().processSendCode();
                        // Success is tracked with 1 only after the view has been told the code was
                        // sent.
                        AnalyticsEvents.trackGetCode$default(1, null, 2, null);
                    }

                });
    }
}
