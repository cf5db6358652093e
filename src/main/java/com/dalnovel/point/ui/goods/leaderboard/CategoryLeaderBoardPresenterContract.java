/*
 * The operations the leaderboard screen can ask of its presenter; CategoryLeaderBoardPresenter
 * implements them and reports back through CategoryLeaderBoardView.
 */
package com.dalnovel.point.ui.goods.leaderboard;

import com.dalnovel.point.BasePresenter;

public interface CategoryLeaderBoardPresenterContract extends BasePresenter.PresenterContract {
    void getShareData(int type, String shareId);

    void loadLeaderBoardPage(int pageIndex);

    void loadOnlinePayAd();

    void loadRecommend(boolean refresh, Long id);

    void loadShareId();
}
