/*
 * Runs on each recommendation result in an Rx chain, handing it with the stored keyword to the
 * activity before passing the same object on unchanged.
 */
package com.dalnovel.point.ui.home.search.result;

import com.dalnovel.point.RxFunction;
import com.dalnovel.point.ui.goods.recommendv3.bean.RecommendWithAdBeanV3;

public final class SearchResultMapper implements RxFunction {
    public final ActivitySearchResult activity;
    public final String keyword;

    public SearchResultMapper(ActivitySearchResult activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public final Object apply(Object o) {
        // The cast fails with ClassCastException if the stream carries any other type.
        RecommendWithAdBeanV3 recommendWithAdBeanV3 = (RecommendWithAdBeanV3) o;
        activity.withSearchInfo(keyword, recommendWithAdBeanV3);
        return recommendWithAdBeanV3;
    }
}
