/*
 * View contract for the launch ad, adding nothing to BaseView2.
 */
package com.dalnovel.point.ui.others.ads;

import com.dalnovel.point.MvpView;

public interface AdsView extends MvpView.BaseView2 {
}
