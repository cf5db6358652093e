/*
 * Actions the SKU dialog requests: loading SKU data, converting a price, adding to the cart and
 * changing a cart quantity.
 */
package com.dalnovel.point.ui.goods.sku;

import com.dalnovel.point.BasePresenterContract;

public interface SkuPresenter extends BasePresenterContract {

    void loadExchangeRate(double amount);

    void loadSkuDetails();

    void addToCart(long skuId, int quantity, int sourceType, boolean isChangeCart);

    void updateCartQuantity(long skuId, int quantity);

}
