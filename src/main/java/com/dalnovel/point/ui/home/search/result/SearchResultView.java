/*
 * Receives a page of products, or an empty bean with an error message, together with whether it
 * was the first page.
 */
package com.dalnovel.point.ui.home.search.result;

import com.dalnovel.point.data.home.entity.AdvancedSearchProductBean;
import com.dalnovel.point.BaseView;

public interface SearchResultView extends BaseView {
    void showProducts(AdvancedSearchProductBean bean, boolean firstPage, String message);
}
