/*
 * Presenter for the customer-service screen. It only passes the view to BasePresenter2 and returns
 * itself from getSub, so callers reach it through the CustomerServicePresenterApi contract.
 */
package com.dalnovel.point.ui.account.customerservice;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.MvpView;

public class CustomerServicePresenter extends BasePresenter2<ViewParamsModel, CustomerServicePresenterApi,
        CustomerServiceView> implements CustomerServicePresenterApi {
    public CustomerServicePresenter(final MvpView<ViewParamsModel, CustomerServicePresenterApi,
            CustomerServiceView> view) {
        super(view);
    }

    @Override
    public CustomerServicePresenterApi getSub() {
        return this;
    }
}
