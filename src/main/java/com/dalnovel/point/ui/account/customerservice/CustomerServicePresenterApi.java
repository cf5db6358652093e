/*
 * Empty presenter contract for the customer-service screen; it adds nothing to PresenterContract.
 */
package com.dalnovel.point.ui.account.customerservice;

import com.dalnovel.point.BasePresenter;

public interface CustomerServicePresenterApi extends BasePresenter.PresenterContract {
}
