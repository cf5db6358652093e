/*
 * Presenter operations for the hot search screen: start loading hot words, and read back the list
 * last loaded.
 */
package com.dalnovel.point.ui.home.search.hot;

import com.dalnovel.point.data.home.entity.HotSearchBean;
import com.dalnovel.point.BasePresenterApi;

import java.util.List;

public interface HotSearchPresenterContract extends BasePresenterApi {

    /**
     * 获取热搜关键词
     */
    void loadHotWords();


    List<HotSearchBean> getHotWords();
}
