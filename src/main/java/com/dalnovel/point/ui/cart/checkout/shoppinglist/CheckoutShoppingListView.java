/*
 * Marker view interface for the shopping list dialog; declares no methods.
 */
package com.dalnovel.point.ui.cart.checkout.shoppinglist;

import com.dalnovel.point.MvpView;

public interface CheckoutShoppingListView extends MvpView.BaseView2 {

}
