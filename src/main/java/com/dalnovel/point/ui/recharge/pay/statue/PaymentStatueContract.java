/*
 * Presenter-side operations of the payment status screen: attaching its dialog and querying one
 * order's pay result.
 */
package com.dalnovel.point.ui.recharge.pay.statue;

import com.dalnovel.point.BasePresenter;

public interface PaymentStatueContract extends BasePresenter.PresenterContract {

    void queryPayResult(String order, boolean showLoading, int errorCode);

    void attachDialog(PaymentStatueFragmentDialog dialog);
}
