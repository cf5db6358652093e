package com.dalnovel.point;

/**
 * What the day-activity screen asks of its presenter; the screen adds nothing to the base contract.
 */
public interface DayMainActivityContract extends BasePresenter.PresenterContract {
}
