/*
 * Extends MvpView.BaseView2 with one callback that receives a loaded list of strings.
 */
package com.dalnovel.point;

import java.util.List;

public interface BaseView extends MvpView.BaseView2 {
    void onStringsLoaded(List<String> strings);
}
