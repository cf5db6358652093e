/*
 * Drives the cash-on-delivery verification screen: it requests a code SMS, verifies what the user
 * entered, and loads the order's details. Each request is built from the order id in the view's
 * params and is tied to the view through RxTransformers.bindToLifecycle. Results go back through
 * the view's sub-interface. Send and verify show a loading state first and hide it in doFinally,
 * while loading the detail shows none. Code sends are also recorded as a "GetCode" analytics
 * event, whether they succeed or fail.
 */
package com.dalnovel.point.ui.cart.cod;

import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.CartApi;
import com.dalnovel.point.data.account.entity.OrderDetailsResponse;
import com.dalnovel.point.data.account.params.GetOrderDetailParams;
import com.dalnovel.point.data.cart.params.SendCodSmsParams;
import com.dalnovel.point.data.cart.params.VerifyCodOrderParams;
import com.dalnovel.point.ui.cart.cod.model.CodVerifyViewParams;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class CodVerifyPresenter extends BasePresenter2<CodVerifyViewParams, CodVerifyPresenterContract, CodVerifyView> implements CodVerifyPresenterContract {

    /**
     * Each presenter creates its own two API clients from the shared OkHttpManager instance: one
     * for the COD calls and one for the order detail.
     */
    private final CartApi codApi=OkHttpManager.getInstance().create(CartApi.class);
    private final ShopApi orderApi=OkHttpManager.getInstance().create(ShopApi.class);

    public CodVerifyPresenter(MvpView<CodVerifyViewParams, CodVerifyPresenterContract, CodVerifyView> view) {
        super(view);
    }

    @Override
    public CodVerifyPresenterContract getSub() {
        return this;
    }

    @Override
    public void sendCode(String areaCode, String phone) {
        getView().getSub().showLoading();
        // The body pairs the order id from the view params with the caller's area code and phone.
        // doFinally hides the loading state whether the request succeeds, fails or is disposed.
        codApi.sendCodSms(RequestBuilder.toBody(new SendCodSmsParams(getView().getViewParams().getOrderId(),areaCode,phone)))
                .compose(RxTransformers.bindToLifecycle(getView()))
                .doFinally(this::hideLoadingAfterSendCode)
                .subscribe(new BaseObserver<NetResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed send shows the error and is tracked with success flag 0 and the
                        // exception message.
                        getView().getSub().showSendCodeError();
                        trackGetCodeEvent(0,e.getMessage());
                    }

                    @Override
                    protected void onSucceed(NetResponse resp) {
                        getView().getSub().processSendCode();
                        trackGetCodeEvent(1,"");
                    }
                });
    }

    private void hideLoadingAfterSendCode() throws Exception {
        getView().getSub().hideLoading();
    }

    @Override
    public void verifyCode(String areaCode, String phone) {
        getView().getSub().showLoading();
        // Built the same way as sendCode, but from VerifyCodOrderParams. The reply carries an
        // integer result.
        codApi.verifyCodOrder(RequestBuilder.toBody(new VerifyCodOrderParams(getView().getViewParams().getOrderId(),areaCode,phone)))
                .compose(RxTransformers.bindToLifecycle(getView()))
                .doFinally(this::hideLoadingAfterVerify)
                .subscribe(new BaseObserver<NetResponseWithData<Integer>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the view gets the exception message with result 2. On success
                        // it gets an empty message and the server's integer.
                        getView().getSub().showVerifyResult(e.getMessage(),2);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<Integer> resp) {
                        getView().getSub().showVerifyResult("",resp.getData());
                    }
                });
    }

    private void hideLoadingAfterVerify() throws Exception {
        getView().getSub().hideLoading();
    }

    @Override
    public void loadOrderDetail() {
        // No loading state is shown here. A failure calls showOrderDetail(null), so the view must
        // handle a null order.
        orderApi.getOrderDetail(RequestBuilder.toBody(new GetOrderDetailParams(getView().getViewParams().getOrderId())))
                .compose(RxTransformers.bindToLifecycle(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<OrderDetailsResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().getSub().showOrderDetail(null);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<OrderDetailsResponse> resp) {
                        getView().getSub().showOrderDetail(resp.getData());
                    }
                });
    }

    /**
     * A succ of 1 sets is_success to true, and any other value sets it to false. For example,
     * trackGetCodeEvent(0,"timeout") records is_success false and fail_reason "timeout". Any
     * exception while building or sending the event is caught and dropped, so tracking cannot
     * break the request callbacks.
     */
    private void trackGetCodeEvent(int succ,String msg){
        JSONObject trackParams=new JSONObject();
        try{
            trackParams.put("scene_type","CodVerify")
                    .put("is_success",succ==1?true:false)
                    .put("fail_reason",msg);
            SensorsDataAPI.sharedInstance().track("GetCode",trackParams);
        }catch (Exception e){

        }

    }

}
