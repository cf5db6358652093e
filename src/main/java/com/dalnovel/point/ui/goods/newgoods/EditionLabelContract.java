/*
 * Sub-contract of BasePresenter.PresenterContract that lets a view ask its presenter to load the
 * edition label.
 */
package com.dalnovel.point.ui.goods.newgoods;

import com.dalnovel.point.BasePresenter;

public interface EditionLabelContract extends BasePresenter.PresenterContract{
    void loadEditionLabel();
}
