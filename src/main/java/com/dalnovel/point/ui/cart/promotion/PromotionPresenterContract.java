/*
 * Declares no methods of its own beyond the base presenter contract.
 */
package com.dalnovel.point.ui.cart.promotion;

import com.dalnovel.point.BasePresenter;

public interface PromotionPresenterContract extends BasePresenter.PresenterContract {
}
