/*
 * Callbacks the presenter uses to hand results to the leaderboard screen. Failed leaderboard and
 * recommend requests arrive as null data alongside the page number or refresh flag, so
 * implementations have to accept null for both.
 */
package com.dalnovel.point.ui.goods.leaderboard;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.goods.entity.CategoryLeaderBoardBean;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.widget.dialog.share.model.ShareMainViewParams;

import java.util.List;

public interface CategoryLeaderBoardView extends MvpView.BaseView2 {
    void showCategoryLeaderBoard(CategoryLeaderBoardBean categoryLeaderBoardBean, int pageIndex);

    void showOnlinePayAds(List<OnlinePayAdBean> ads);

    void showRecommendList(boolean refresh, List<GoodsBean> goods);

    void onShareDataLoaded(ShareMainViewParams shareMainViewParams);

    void showShareId(String shareId);
}
