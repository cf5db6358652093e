/*
 * Sends a record of a completed share to the server and reports the outcome to the dialog's sub
 * view. postShareData reads the type, share id and link from the view's parameters, adds the
 * channel id given by the caller, and posts them through saveShareInfo. A loading indicator is
 * shown before the request and hidden when it ends. getSub lets the contract reach this presenter
 * as its SubPresenter.
 */
package com.dalnovel.point.widget.dialog.share;

import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.data.other.params.SharePostDataParam;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.widget.dialog.share.model.ShareMainViewParams;
import com.dalnovel.point.ApiService2;

public class PresenterDialogShareMain extends BasePresenter2<ShareMainViewParams, ContractDialogShareMain.SubPresenter, ContractDialogShareMain.SubView> implements ContractDialogShareMain.SubPresenter {
    /**
     * One service instance per presenter, made from the shared OkHttpManager when the presenter is
     * constructed.
     */
    private final ApiService2 othersService = OkHttpManager.getInstance().create(ApiService2.class);

    public PresenterDialogShareMain(MvpView<ShareMainViewParams, ContractDialogShareMain.SubPresenter, ContractDialogShareMain.SubView> mvpView) {
        super(mvpView);
    }

    @Override
    public void postShareData(String channelId) {
        // Loading is shown only while the view is active, but doFinally below hides it in every
        // case.
        if (getView().isActive()){
            getView().getMsgBox().showLoading(false);
        }
        SharePostDataParam sharePostDataParam = new SharePostDataParam();
        sharePostDataParam.setType(getView().getViewParams().getType());
        sharePostDataParam.setShareId(getView().getViewParams().getShareId());
        sharePostDataParam.setShareChannelId(channelId);
        sharePostDataParam.setShareLink(getView().getViewParams().getShareLink());

        // doFinally runs after either onSucceed or onError, so the indicator is cleared on both
        // paths.
        othersService.saveShareInfo(RequestBuilder.toRequestBody(sharePostDataParam))
                .compose(RxTransformers.forView(getView()))
                .doFinally(()->{
                    getView().getMsgBox().hideLoading();
                })
                .subscribe(new BaseObserver<NetResponse>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A null argument is the failure signal to the sub view. The success path
                        // never passes null.
                        getView().getSub().postShareDataSuccess(null);
                    }

                    @Override
                    protected void onSucceed(NetResponse response) {
                        // Concatenating with an empty string makes a null message arrive as the
                        // text "null", so the view can tell success from failure by null alone.
                        getView().getSub().postShareDataSuccess(response.getMessage() + "");
                    }

                });

    }

    @Override
    public ContractDialogShareMain.SubPresenter getSub() {
        return this;
    }
}
