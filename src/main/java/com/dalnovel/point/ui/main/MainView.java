/*
 * View contract for the main screen; it adds nothing to the base view.
 */
package com.dalnovel.point.ui.main;

import com.dalnovel.point.MvpView;

public interface MainView extends MvpView.BaseView2 {
}
