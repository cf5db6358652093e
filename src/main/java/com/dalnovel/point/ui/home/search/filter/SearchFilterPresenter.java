/*
 * Presenter for the search filter dialog. It adds no logic beyond handing the view to
 * BasePresenter2 and returning itself as the contract from getSub.
 */
package com.dalnovel.point.ui.home.search.filter;

import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.ui.home.search.filter.model.SearchFilterViewParams;

public class SearchFilterPresenter extends BasePresenter2<SearchFilterViewParams, SearchFilterContract, SearchFilterView> implements SearchFilterContract {

    public SearchFilterPresenter(MvpView<SearchFilterViewParams, SearchFilterContract, SearchFilterView> mView) {
        super(mView);
    }


    @Override
    public SearchFilterContract getSub() {
        return this;
    }
}
