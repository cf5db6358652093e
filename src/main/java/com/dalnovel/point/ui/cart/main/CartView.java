/*
 * Callbacks through which CartPresenter delivers the cart list, count, ads and recommendations to
 * the screen.
 */
package com.dalnovel.point.ui.cart.main;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.cart.entity.CartListResponse;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;

import java.util.List;

public interface CartView extends MvpView.BaseView2 {
    /**
     * No-op by default, so only views that react to the checked wishlist path override it.
     */
    default void onWishlistAdded() {
    }

    void showCartCount(Integer num);

    void showCartList(CartListResponse cartListResponse);

    void showOnlinePayAd(List<OnlinePayAdBean> list);

    void showRecommendList(List<GoodsBean> list, boolean z);
}
