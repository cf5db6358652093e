/*
 * Declares the view contract that receives a loaded list of CategoryCatBean items for display.
 */
package com.dalnovel.point.ui.category.main;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.ui.category.main.entity.CategoryCatBean;

import java.util.List;

public interface CategoryCatView extends MvpView.BaseView2 {

    void showCategories(List<CategoryCatBean> list);

}
