/*
 * Loads the member monthly gift list for MemberGiftView. loadGifts posts an empty RequestParams
 * body through a ShopApi created lazily on first access. On success it hands the response's
 * product list to the view's sub-view.
 */
package com.dalnovel.point.ui.account.member;

import android.annotation.SuppressLint;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.BasePresenter2;
import kotlin.jvm.internal.Intrinsics;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.data.account.entity.MemberGiftBean;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ui.account.member.bean.MemberGiftViewParamModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MemberGiftPresenter extends BasePresenter2<MemberGiftViewParamModel, MemberGiftPresenterContract, MemberGiftView> implements MemberGiftPresenterContract {
    /**
     * Kotlin's lazy with no mode given is synchronized, so the service is created once per
     * presenter even if several threads reach it first.
     */
    private final Lazy accountServiceDelegate = LazyKt.lazy(AccountServiceInitializer.instance);

    public MemberGiftPresenter(MvpView<MemberGiftViewParamModel, MemberGiftPresenterContract, MemberGiftView> baseView) {
        super(baseView);
        Intrinsics.checkNotNullParameter(baseView, "baseView");
    }

    private final ShopApi getMAccountService() {
        return (ShopApi) this.accountServiceDelegate.getValue();
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void loadGifts(int type) {
        RequestParams params = new RequestParams();
        getMAccountService().getMemberMonthlyGiftList(RequestBuilder.toRequestBody(params)).compose(RxTransformers.bindView(getView())).subscribe(new BaseObserver<NetResponseWithData<MemberGiftBean>>() {
            @Override
            protected void onSucceed(NetResponseWithData<MemberGiftBean> data) {
                MemberGiftView sub = MemberGiftPresenter.this.getView().getSub();
                // A null response or null data leaves list null, and null is passed to showGifts
                // instead of an empty list.
                List<GoodsBean> list = null;
                if (data != null) {
                    MemberGiftBean giftBean = data.getData();
                    if (giftBean != null) {
                        list = giftBean.getProductList();
                    }
                }
                sub.showGifts(list);
            }
        });
    }

    @Override
    public MemberGiftPresenterContract getSub() {
        return this;
    }
}
