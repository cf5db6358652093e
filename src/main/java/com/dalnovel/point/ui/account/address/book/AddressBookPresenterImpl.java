/*
 * Presenter that turns the screen's two requests into ShopApi calls and hands each successful
 * answer to the view's AddressBookView sub. Both calls build their request through RequestBuilder
 * and pass the stream through RxTransformers.bindView with the current view. Both subscribe with a
 * BaseObserver that overrides only onSucceed, so a failed request produces no callback to the view
 * from this class.
 */
package com.dalnovel.point.ui.account.address.book;

import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.data.account.entity.AddressBean;
import com.dalnovel.point.data.account.params.DelAddressParams;
import com.dalnovel.point.ui.account.address.book.model.AddressBookViewParams;

import java.util.List;

/**
 * Loads the user's address list from the shop server and deletes an address by its id.
 */
public class AddressBookPresenterImpl extends BasePresenter2<AddressBookViewParams, AddressBookPresenter, AddressBookView>
        implements AddressBookPresenter {

    /**
     * Created once in the constructor from the shared OkHttpManager instance and reused for every
     * request this presenter makes.
     */
    private final ShopApi shopApi;

    public AddressBookPresenterImpl(MvpView<AddressBookViewParams, AddressBookPresenter, AddressBookView> view) {
        super(view);
        shopApi = OkHttpManager.getInstance().create(ShopApi.class);
    }

    /**
     * Returns itself, so code that works with the generic base reaches the AddressBookPresenter
     * methods through getSub.
     */
    @Override
    public AddressBookPresenter getSub() {
        return this;
    }

    @Override
    public void loadAddresses() {
        shopApi.getAddressList(RequestBuilder.build(new RequestParams()))
                .compose(RxTransformers.bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<List<AddressBean>>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<List<AddressBean>> response) {
                        // Passes response.getData() on unchanged with no null or empty check, so
                        // showAddresses receives whatever list the server returned.
                        getView().getSub().showAddresses(response.getData());
                    }
                });
    }

    @Override
    public void deleteAddress(AddressBean addressBean) {
        // addressBean must be non-null because its id is read right away. The doFinally step hides
        // the message box's loading state on success, failure or disposal, although this method
        // never shows it.
        shopApi.deleteAddress(RequestBuilder.build(new DelAddressParams(addressBean.getAddressId())))
                .compose(RxTransformers.bindView(getView()))
                .doFinally(() -> getView().getMsgBox().hideLoading())
                .subscribe(new BaseObserver<NetResponse>() {
                    @Override
                    protected void onSucceed(NetResponse response) {
                        // Hands back the same AddressBean the caller passed, not a server copy, so
                        // the view can remove that exact object.
                        getView().getSub().onAddressDeleted(addressBean);
                    }
                });
    }
}
