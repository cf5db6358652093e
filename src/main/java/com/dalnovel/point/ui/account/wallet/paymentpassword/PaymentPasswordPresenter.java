/*
 * Runs the network side of the payment-password screen and reports each result back to the view's
 * callbacks. Each public method builds a request, binds it to the view's lifecycle through
 * RxTransformers.bindToView, and subscribes a BaseObserver. The observer either forwards the
 * response data to the view or passes null when the request fails. Most of the methods hide the
 * loading indicator in doFinally, so it is cleared on both success and failure. The exception is
 * fetchPublicKey, which hides it only on error. Three API proxies are created once per presenter
 * from the shared OkHttpManager and are used for the whole life of the presenter.
 */
package com.dalnovel.point.ui.account.wallet.paymentpassword;

import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.ApiService2;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.CartApi;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.data.account.entity.PaymentPasswordBean;
import com.dalnovel.point.data.other.params.SendCodeParam;
import com.dalnovel.point.ui.account.wallet.paymentpassword.model.PaymentPasswordViewParams;
import com.dalnovel.point.ui.cart.publickey.bean.PublicKeyBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class PaymentPasswordPresenter extends BasePresenter2<PaymentPasswordViewParams, PaymentPasswordContract, PaymentPasswordView> implements PaymentPasswordContract {

    /**
     * Serves both the save and the exists-check calls for the payment password.
     */
    private ShopApi paymentPasswordApi = OkHttpManager.getInstance().create(ShopApi.class);
    private final ApiService2 smsCodeApi = OkHttpManager.getInstance().create(ApiService2.class);
    private final CartApi accountApi = OkHttpManager.getInstance().create(CartApi.class);

    public PaymentPasswordPresenter(MvpView<PaymentPasswordViewParams, PaymentPasswordContract, PaymentPasswordView> baseView) {
        super(baseView);
    }

    @Override
    public PaymentPasswordContract getSub() {
        return this;
    }

    @Override
    public void fetchPublicKey() {
        // Only the error path below hides this indicator; on success this method leaves it to
        // whatever handles showPublicKey.
        getView().getMsgBox().showLoading(false);
        accountApi.getPublicKey(RequestBuilder.toRequestBody(new RequestParams())).compose(RxTransformers.bindToView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<PublicKeyBean>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        getView().getMsgBox().hideLoading();
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<PublicKeyBean> data) {
                        getView().getSub().showPublicKey(data.getData());
                    }
                });
    }

    @Override
    public void fetchPublicKeySilently() {
        // Shows no indicator of its own but still hides the loading indicator when the request
        // ends, whether it succeeds or fails.
        accountApi.getPublicKey(RequestBuilder.toRequestBody(new RequestParams())).compose(RxTransformers.bindToView(getView()))
                .doFinally(this::hideLoadingAfterPublicKey)
                .subscribe(new BaseObserver<NetResponseWithData<PublicKeyBean>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<PublicKeyBean> data) {
                        getView().getSub().showPublicKeySilently(data.getData());
                    }
                });
    }

    /**
     * Passed as a method reference to doFinally, which takes an Action and therefore needs the
     * checked-exception signature.
     */
    private void hideLoadingAfterPublicKey() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    @Override
    public void sendCode(String userPhone, String phoneCountryCode) {
        getView().getMsgBox().showLoading();
        SendCodeParam sendCodeParam = new SendCodeParam();
        sendCodeParam.setUserPhone(userPhone);
        sendCodeParam.setSmsType(5);
        // The country code is set after the common parameters are added, so the caller's value is
        // the one that gets serialized.
        RequestBuilder.addCommonParams(sendCodeParam);
        sendCodeParam.setPhoneCountryCode(phoneCountryCode);
        // The parameter object is serialized to JSON by hand rather than passed to toRequestBody
        // as the other calls do.
        smsCodeApi.sendSms(RequestBuilder.jsonToRequestBody(JsonUtils.toJsonString(sendCodeParam)))
                .compose(RxTransformers.bindToView(getView())).doFinally(this::hideLoadingAfterSendCode)
                .subscribe(new BaseObserver<NetResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first, then the failure is reported to analytics
                        // with the exception message as the reason.
                        super.onError(e);
                        trackGetCode(0, e.getMessage());
                    }

                    @Override
                    protected void onSucceed(NetResponse data) {
                        // The view is told the code was sent before the analytics event is
                        // recorded.
                        getView().getSub().processSendCode();
                        trackGetCode(1, "");
                    }
                });
    }

    private void hideLoadingAfterSendCode() throws Exception{
        getView().getMsgBox().hideLoading();
    }

    /**
     * GetCode 提交验证码获取事件
     * @param isSuccess 1请求成功 0请求失败
     * @param error 错误原因
     */
    private void trackGetCode(int isSuccess, String error) {
        // isSuccess is compared with 1, so 1 records true and any other value, such as 0, records
        // false. Any exception from building or sending the event is swallowed, so analytics never
        // interrupts the SMS flow.
        JSONObject properties = new JSONObject();
        try {
            properties.put("scene_type", "SetPaymentPassword")
                    .put("is_success",isSuccess==1)
                    .put("fail_reason",error);
            SensorsDataAPI.sharedInstance().track("GetCode", properties);
        } catch (Exception e){

        }
    }

    @Override
    public void submitPaymentPassword(String smsCode, String newPaymentPassword, String paymentPasswordSecond) {
        // The SMS code becomes the request's verifyMessage. Both password entries are sent to the
        // server, so this call does not compare them.
        paymentPasswordApi.savePaymentPassword(RequestBuilder.toRequestBody(new PaymentPasswordRequest(smsCode, newPaymentPassword, paymentPasswordSecond)))
                .compose(RxTransformers.bindToView(getView()))
                .doFinally(this::hideLoadingAfterSubmit)
                .subscribe(new BaseObserver<NetResponseWithData<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A null message tells the view the submit failed. On success it receives
                        // the server's message string instead.
                        getView().getSub().onPaymentPasswordSubmitted(null);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<String> stringNetResponse) {
                        getView().getSub().onPaymentPasswordSubmitted(stringNetResponse.getMessage());
                    }
                });
    }

    private void hideLoadingAfterSubmit() throws Exception{
        getView().getMsgBox().hideLoading();
    }

    @Override
    public void loadPaymentPassword() {
        // This call shows no loading indicator itself but hides any indicator in doFinally once it
        // completes.
        paymentPasswordApi.hasPaymentPassword(RequestBuilder.toRequestBody(new RequestParams()))
                .compose(RxTransformers.bindToView(getView()))
                .doFinally(this::hideLoadingAfterLoadPassword)
                .subscribe(new BaseObserver<NetResponseWithData<PaymentPasswordBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The view receives null on failure and the returned PaymentPasswordBean
                        // on success, so it must handle both.
                        getView().getSub().showPaymentPassword(null);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<PaymentPasswordBean> netResponse) {
                        getView().getSub().showPaymentPassword(netResponse.getData());
                    }
                });
    }

    private void hideLoadingAfterLoadPassword() throws Exception{
        getView().getMsgBox().hideLoading();
    }
}
