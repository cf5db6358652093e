/*
 * Presenter contract with one call, submitHomeCat, which takes a category code.
 */
package com.dalnovel.point.ui.others.choosecat;

import com.dalnovel.point.BasePresenter;

public interface ChooseCatPresenterApi extends BasePresenter.PresenterContract {
    void submitHomeCat(String homeCatCode);
}
