/*
 * Callbacks through which the presenter delivers each loaded result to the makeup-shipping screen.
 * Failed or empty responses can arrive as null lists, and the goods callback reports whether its
 * list belongs to the first page.
 */
package com.dalnovel.point.ui.cart.shipping;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.cart.entity.CartListResponse;
import com.dalnovel.point.data.cart.entity.CategoryByProductBean;
import com.dalnovel.point.data.cart.entity.MakeUpCategoryBean;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;

import java.util.List;

public interface MakeupShippingView extends MvpView.BaseView2 {

    void showCart(CartListResponse response);

    void showAd(List<OnlinePayAdBean> adBeans);

    /**
     * isInit is true when the list belongs to page 1; list is null after a failure or a response
     * without data.
     */
    void showGoods(List<GoodsBean> list, boolean isInit);

    void showCategoryByProduct(List<CategoryByProductBean> data);

    void showMakeUpCategories(List<MakeUpCategoryBean> data);
}
