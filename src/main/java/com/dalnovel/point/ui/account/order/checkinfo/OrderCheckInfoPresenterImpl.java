/*
 * Drives the order check-info screen by turning view actions into network calls and handing the
 * results back to the view. The load request takes the order id and serial number from the view's
 * parameters. A modify request copies every address field from the CheckInfoBean held in those
 * same parameters. The two API clients are created once in the constructor and reused for every
 * call. Each request is composed with RxTransformers.bindView on the current view and answered
 * through a BaseObserver whose onSucceed forwards the data to the view's typed sub-interface.
 */
package com.dalnovel.point.ui.account.order.checkinfo;

import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.ApiService2;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.ui.account.order.checkinfo.entity.CheckInfoBean;
import com.dalnovel.point.ui.account.order.checkinfo.model.OrderCheckInfoModifyRequestParams;
import com.dalnovel.point.ui.account.order.checkinfo.model.OrderCheckInfoRequestParams;
import com.dalnovel.point.ui.account.order.checkinfo.model.OrderCheckInfoViewParams;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayRequestParams;

import java.util.List;

public class OrderCheckInfoPresenterImpl extends BasePresenter2<OrderCheckInfoViewParams, OrderCheckInfoPresenter, OrderCheckInfoView>
        implements OrderCheckInfoPresenter {

    /**
     * Client for the check-info load and update endpoints.
     */
    private ShopApi checkInfoApi;
    /**
     * Separate client, used only for the advertisement lookup.
     */
    private ApiService2 onlinePayApi;

    public OrderCheckInfoPresenterImpl(MvpView<OrderCheckInfoViewParams, OrderCheckInfoPresenter, OrderCheckInfoView> view) {
        super(view);

        // Both clients come from the shared OkHttpManager instance, so they exist before any load
        // or modify method runs.
        checkInfoApi = OkHttpManager.getInstance().create(ShopApi.class);
        onlinePayApi = OkHttpManager.getInstance().create(ApiService2.class);
    }

    /**
     * Returns this instance as the typed presenter contract that BasePresenter2 is parameterized
     * with.
     */
    @Override
    public OrderCheckInfoPresenter getSub() {
        return this;
    }

    /**
     * Copies the address held in the view parameters into a fresh modify request, turning
     * longitude and latitude into text through string concatenation. The view parameters must
     * already hold a CheckInfoBean with non-null address info, because every read dereferences
     * both. loadCheckInfo here only passes its result to showCheckInfo and does not store it.
     */
    private OrderCheckInfoModifyRequestParams buildModifyParams(int isUpdate) {
        OrderCheckInfoModifyRequestParams params = new OrderCheckInfoModifyRequestParams();
        params.setOrderId(getView().getViewParams().getOrderId());
        params.setLongitude(getView().getViewParams().getCheckInfoBean().getAddressInfo().getLongitude() + "");
        params.setLatitude(getView().getViewParams().getCheckInfoBean().getAddressInfo().getLatitude() + "");
        params.setCountryName(getView().getViewParams().getCheckInfoBean().getAddressInfo().getCountryName());
        params.setCountryId(getView().getViewParams().getCheckInfoBean().getAddressInfo().getCountryId());
        params.setProvinceName(getView().getViewParams().getCheckInfoBean().getAddressInfo().getProvinceName());
        params.setProvinceId(getView().getViewParams().getCheckInfoBean().getAddressInfo().getProvinceId());
        params.setCityName(getView().getViewParams().getCheckInfoBean().getAddressInfo().getCityName());
        params.setCityId(getView().getViewParams().getCheckInfoBean().getAddressInfo().getCityId());
        //手机号
        params.setUserPhone(getView().getViewParams().getCheckInfoBean().getAddressInfo().getUserPhone());
        //电话号
        params.setUserTel(getView().getViewParams().getCheckInfoBean().getAddressInfo().getUserTel());
        //名
        params.setFirstName(getView().getViewParams().getCheckInfoBean().getAddressInfo().getFirstName());
        //姓
        params.setLastName(getView().getViewParams().getCheckInfoBean().getAddressInfo().getLastName());
        //详细地址
        params.setDefaultAddress(getView().getViewParams().getCheckInfoBean().getAddressInfo().getDefaultAddress());
        //附近
        params.setNearRemark(getView().getViewParams().getCheckInfoBean().getAddressInfo().getNearRemark());
        // Carries the caller's flag unchanged; modifyCheckInfo passes 1 or 2.
        params.setIsUpdate(isUpdate);
        return params;
    }

    /**
     * Requests the check info for the order named by the view's id and serial number, then hands
     * the returned bean to showCheckInfo; failures fall to BaseObserver's default handling.
     */
    @Override
    public void loadCheckInfo() {
        checkInfoApi.getCodCheckInfo(RequestBuilder.build(new OrderCheckInfoRequestParams(getView().getViewParams().getOrderId(), getView().getViewParams().getOrderSn())))
                .compose(RxTransformers.<NetResponseWithData<CheckInfoBean>>bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<CheckInfoBean>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<CheckInfoBean> data) {
                        getView().getSub().showCheckInfo(data.getData());
                    }
                });
    }

    @Override
    public void loadOnlinePayAds() {
        // Asks for the ads registered under the fixed code shown and passes the list, as received,
        // to showOnlinePayAds.
        onlinePayApi.getAdByCode(RequestBuilder.build(new OnlinePayRequestParams("ORAD")))
                .compose(RxTransformers.<NetResponseWithData<List<OnlinePayAdBean>>>bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<List<OnlinePayAdBean>>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<List<OnlinePayAdBean>> data) {
                        List<OnlinePayAdBean> data1 = data.getData();
                        getView().getSub().showOnlinePayAds(data1);
                    }
                });
    }

    /**
     * Maps update to the flag sent to the server: true becomes 1 and false becomes 2. Success
     * calls onModifySucceed. On error the base handling runs first and then onModifyFailed, so the
     * view is told of a failure as well as a success.
     */
    @Override
    public void modifyCheckInfo(boolean update) {
        checkInfoApi.updateCodCheckInfo(RequestBuilder.buildModify(buildModifyParams(update ? 1 : 2)))
                .compose(RxTransformers.bindView(getView()))
                .subscribe(new BaseObserver<NetResponse>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().getSub().onModifyFailed();
                    }

                    @Override
                    protected void onSucceed(NetResponse response) {
                        getView().getSub().onModifySucceed();
                    }
                });
    }
}
