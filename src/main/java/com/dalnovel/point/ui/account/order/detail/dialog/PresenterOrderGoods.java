/*
 * Presenter for the order goods dialog. It passes the view to BasePresenter2 and adds no logic of
 * its own.
 */
package com.dalnovel.point.ui.account.order.detail.dialog;

import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.ui.account.order.detail.model.OrderGoodsViewParamModel;

public class PresenterOrderGoods extends BasePresenter2<OrderGoodsViewParamModel, ContractOrderGoods.SubPresenter, ContractOrderGoods.SubView> implements ContractOrderGoods.SubPresenter {


    public PresenterOrderGoods(MvpView<OrderGoodsViewParamModel, ContractOrderGoods.SubPresenter, ContractOrderGoods.SubView> be) {
        super(be);
    }

    @Override
    public ContractOrderGoods.SubPresenter getSub() {
        return this;
    }
}
