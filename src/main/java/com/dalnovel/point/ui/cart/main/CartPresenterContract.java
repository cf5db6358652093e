/*
 * Operations the cart screen asks of its presenter; CartPresenter implements each and reports
 * results back through CartView callbacks.
 */
package com.dalnovel.point.ui.cart.main;

import com.dalnovel.point.BasePresenter;

import java.util.List;

public interface CartPresenterContract extends BasePresenter.PresenterContract {
    void addToWishlist(boolean z, List<Long> list);

    void deleteCartGoods(List<Long> list);

    void loadCartCount();

    void loadCartList();

    void loadRecommendList(boolean z, boolean z2, List<Long> list);

    void updateCartGoods(long j, long j2, long j3, int i);
}
