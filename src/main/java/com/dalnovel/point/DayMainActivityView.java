package com.dalnovel.point;

/**
 * The day-activity screen as its presenter sees it; it adds nothing to the base view.
 */
public interface DayMainActivityView extends MvpView.BaseView2 {
}
