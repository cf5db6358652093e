/*
 * Receives presenter results: the top-level menu list, and child menus tagged with their parent
 * id, with null children after a failed request.
 */
package com.dalnovel.point.ui.category.main;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.ui.category.main.entity.CategoryChildBean;
import com.dalnovel.point.ui.category.main.entity.CategoryResponse;

import java.util.List;

public interface CategoryChildView extends MvpView.BaseView2 {
    void showPrimaryCategories(List<CategoryResponse> categoryResponses);
    void showChildCategories(String firstCategoryId,List<CategoryChildBean> children);
}
