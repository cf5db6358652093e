/*
 * Receives one leaderboard page response and forwards it to the view together with the page number
 * it was requested for. Both success and failure end in showCategoryLeaderBoard, so the screen
 * hears back about a failed page too. On failure, or when the response is null, the data passed is
 * null.
 */
package com.dalnovel.point.ui.goods.leaderboard;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.point.data.goods.entity.CategoryLeaderBoardBean;
import kotlin.jvm.internal.Intrinsics;

public final class LeaderBoardPageSubscriber extends LocalParamObserver<NetResponseWithData<CategoryLeaderBoardBean>, Integer> {
    final CategoryLeaderBoardPresenter presenter;
    final int page;

    LeaderBoardPageSubscriber(CategoryLeaderBoardPresenter categoryLeaderBoardPresenter, int i) {
        // The page is kept as the observer's local parameter and read back from it in both
        // callbacks; the page field holds the same value.
        super(Integer.valueOf(i));
        this.presenter = categoryLeaderBoardPresenter;
        this.page = i;
    }

    @Override 
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        super.onError(e);
        CategoryLeaderBoardView categoryLeaderBoardView = this.presenter.getView().getSub();
        Object localParam = getLocalParam();
        Intrinsics.checkNotNullExpressionValue(localParam, "localParam");
        categoryLeaderBoardView.showCategoryLeaderBoard(null, ((Number) localParam).intValue());
    }

    @Override 
    protected void onSucceed(NetResponseWithData<CategoryLeaderBoardBean> netResponseWithData) {
        CategoryLeaderBoardView categoryLeaderBoardView = this.presenter.getView().getSub();
        CategoryLeaderBoardBean data = netResponseWithData == null ? null : netResponseWithData.getData();
        Object localParam = getLocalParam();
        Intrinsics.checkNotNullExpressionValue(localParam, "localParam");
        categoryLeaderBoardView.showCategoryLeaderBoard(data, ((Number) localParam).intValue());
    }
}
