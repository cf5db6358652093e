/*
 * Receives the loaded gift products; the list is null when the response carries no data.
 */
package com.dalnovel.point.ui.account.member;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.goods.entity.GoodsBean;

import java.util.List;

public interface MemberGiftView extends MvpView.BaseView2 {
    void showGifts(List<GoodsBean> list);
}
