/*
 * Receives a page of recommended goods and forwards it to the view with the refresh flag of the
 * request that produced it, so the screen can tell a first page from a further one. On failure, or
 * for a null response, the list passed is null.
 */
package com.dalnovel.point.ui.goods.leaderboard;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RecommendListSubscriber extends LocalParamObserver<NetResponseWithData<List<GoodsBean>>, Boolean> {
    final CategoryLeaderBoardPresenter presenter;
    final boolean isRefresh;

    RecommendListSubscriber(CategoryLeaderBoardPresenter categoryLeaderBoardPresenter, boolean refresh) {
        // The flag is stored both as the local parameter and in isRefresh, and the callbacks read
        // isRefresh.
        super(Boolean.valueOf(refresh));
        this.presenter = categoryLeaderBoardPresenter;
        this.isRefresh = refresh;
    }

    @Override 
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        super.onError(e);
        this.presenter.getView().getSub().showRecommendList(this.isRefresh, null);
    }

    @Override 
    protected void onSucceed(NetResponseWithData<List<GoodsBean>> netResponseWithData) {
        this.presenter.getView().getSub().showRecommendList(this.isRefresh, netResponseWithData == null ? null : netResponseWithData.getData());
    }
}
