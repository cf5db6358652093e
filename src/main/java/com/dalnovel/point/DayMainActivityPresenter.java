/*
 * A presenter with no behaviour of its own. It hands the screen to the generic base presenter and,
 * by implementing the contract itself, is the object the screen calls.
 */
package com.dalnovel.point;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

/**
 * Presenter of the day-activity screen; the screen's content is the embedded home page, so the presenter is its own
 * contract.
 */
public class DayMainActivityPresenter<TParams extends ViewParamsModel>
        extends BasePresenter2<TParams, DayMainActivityContract, DayMainActivityView> implements DayMainActivityContract {

    public DayMainActivityPresenter(MvpView<TParams, DayMainActivityContract, DayMainActivityView> mvpView) {
        super(mvpView);
    }
}
