/*
 * Declares the presenter contract through which a view asks for its category list to be loaded.
 */
package com.dalnovel.point.ui.category.main;

import com.dalnovel.point.BasePresenter;

public interface CategoryCatPresenter extends BasePresenter.PresenterContract {
    void loadCategories();
}
