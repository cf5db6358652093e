/*
 * Declares no methods of its own beyond the base view.
 */
package com.dalnovel.point.ui.cart.promotion;

import com.dalnovel.point.MvpView;

public interface PromotionView extends MvpView.BaseView2 {
}
