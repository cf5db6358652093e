/*
 * Callbacks through which the SKU presenter delivers SKU data, a converted price, add-to-cart
 * results, messages and cart changes to the dialog.
 */
package com.dalnovel.point.ui.goods.sku;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.goods.entity.SkuInfoResponse;

public interface SkuView extends MvpView.BaseView2 {

    void showExchangeRate(double exchangeRate);

    void showSkuInfo(SkuInfoResponse skuDetails);

    void showAddCartSuccess(String prompt, String rewardToast);

    void showMessage(String message);

    void onCartUpdated();

}
