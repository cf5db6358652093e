/*
 * View contract for category selection, adding nothing to BaseView2.
 */
package com.dalnovel.point.ui.others.choosecat;

import com.dalnovel.point.MvpView;

public interface ChooseCatView extends MvpView.BaseView2 {

}
