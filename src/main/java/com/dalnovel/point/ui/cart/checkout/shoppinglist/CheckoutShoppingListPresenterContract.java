/*
 * Marker presenter contract for the shopping list dialog; declares no methods.
 */
package com.dalnovel.point.ui.cart.checkout.shoppinglist;

import com.dalnovel.point.BasePresenter;

public interface CheckoutShoppingListPresenterContract extends BasePresenter.PresenterContract {

}
