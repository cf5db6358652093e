/*
 * Presenter for the shopping list dialog with no logic beyond its base class; getSub returns
 * itself as the contract.
 */
package com.dalnovel.point.ui.cart.checkout.shoppinglist;

import com.dalnovel.point.BasePresenter2;
import kotlin.jvm.internal.Intrinsics;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.ui.cart.checkout.model.CheckoutViewParams;

public final class CheckoutShoppingListPresenter extends BasePresenter2<CheckoutViewParams, CheckoutShoppingListPresenterContract, CheckoutShoppingListView> implements CheckoutShoppingListPresenterContract {
    public CheckoutShoppingListPresenter(MvpView<CheckoutViewParams, CheckoutShoppingListPresenterContract, CheckoutShoppingListView> baseView) {
        super(baseView);
        // Kotlin's null check on baseView, which runs after the superclass constructor has already
        // received the value.
        Intrinsics.checkNotNullParameter(baseView, "baseView");
    }

    @Override
    public CheckoutShoppingListPresenterContract getSub() {
        return this;
    }
}
