/*
 * Presenter contract for the search filter; it adds no methods.
 */
package com.dalnovel.point.ui.home.search.filter;

import com.dalnovel.point.BasePresenter;

public interface SearchFilterContract extends BasePresenter.PresenterContract {
}
