/*
 * View callback through which the presenter delivers the hot-word list to display.
 */
package com.dalnovel.point.ui.home.search.hot;

import com.dalnovel.point.data.home.entity.HotSearchBean;
import com.dalnovel.point.BaseView;

import java.util.List;

public interface HotSearchView extends BaseView {

    void showHotWords(List<HotSearchBean> dataList);

}
