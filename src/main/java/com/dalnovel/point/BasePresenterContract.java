/*
 * Adds a single onRefresh() callback to the presenter contract from BasePresenter.
 */
package com.dalnovel.point;

public interface BasePresenterContract extends BasePresenter.PresenterContract {

	void onRefresh();

}
