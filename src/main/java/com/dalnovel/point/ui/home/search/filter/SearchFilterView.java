/*
 * View interface for the search filter; it adds no methods.
 */
package com.dalnovel.point.ui.home.search.filter;

import com.dalnovel.point.MvpView;

public interface SearchFilterView extends MvpView.BaseView2 {
}
