/*
 * Presenter for the main screen that reports to the backend whether the user allows notifications.
 * It reads the system setting through the view's activity context and wraps it as a 1/0 state in
 * request params. It then sends the params through the API service, with the call's lifetime tied
 * to the view through RxTransformers.
 */
package com.dalnovel.point.ui.main;

import androidx.core.app.NotificationManagerCompat;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.ApiService;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.data.home.params.UpdatePushNotificationStateParams;

public class MainPresenter extends BasePresenter2<ViewParamsModel, MainPresenterContract, MainView> implements MainPresenterContract {
    /**
     * The service proxy is built once per presenter from OkHttpManager.getInstance().
     */
    private final ApiService apiService = OkHttpManager.getInstance().createServiceInterface(ApiService.class);

    public MainPresenter(MvpView<ViewParamsModel, MainPresenterContract, MainView> mvpPresenter) {
        super(mvpPresenter);
    }

    @Override
    public void updatePushNotificationState() {
        // Enabled notifications map to 1 and disabled ones to 0. This needs an attached view,
        // because the context comes from getView().
        int state = NotificationManagerCompat.from(getView().getActivityCtx()).areNotificationsEnabled() ? 1 : 0;
        UpdatePushNotificationStateParams params = new UpdatePushNotificationStateParams(state);
        apiService.updateReceiveNotification(RequestBuilder.build(params))
                .compose(RxTransformers.bindToView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData>() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure the subscription is only disposed; the call is not retried
                        // and nothing is shown.
                        disposed();
                    }

                    // A successful report needs no follow-up.
                    @Override
                    protected void onSucceed(NetResponseWithData data) {

                    }
                });
    }

    @Override
    public MainPresenterContract getSub() {
        return this;
    }
}
