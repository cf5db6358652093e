/*
 * Tags a top-ranking goods item with a share id. apply casts the item to TopRankingGoodsBean,
 * passes it with shareId to CategoryLeaderBoardActivity.fillTopRankingReqId and returns the same
 * object; any other input type throws ClassCastException.
 */
package com.dalnovel.point.ui.goods.leaderboard;

import com.dalnovel.point.data.goods.entity.TopRankingGoodsBean;
import com.dalnovel.point.RxFunction;

public final class LeaderBoardItemMapper implements RxFunction {
    public final  String shareId;

    

    public LeaderBoardItemMapper(String str) {
        this.shareId = str;
    }

    @Override 
    public final  Object apply( Object obj) {
        TopRankingGoodsBean bean = (TopRankingGoodsBean) obj;
        CategoryLeaderBoardActivity.fillTopRankingReqId(this.shareId, bean);
        return bean;
    }
}
