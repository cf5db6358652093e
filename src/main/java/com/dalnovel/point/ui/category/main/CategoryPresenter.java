/*
 * Requests the view can make: the child menus of one parent, and the top-level menus.
 */
package com.dalnovel.point.ui.category.main;

import com.dalnovel.point.BasePresenter;

public interface CategoryPresenter extends BasePresenter.PresenterContract {
    void loadChildCategories(String parentCategoryId);
    void loadPrimaryCategories();
}
