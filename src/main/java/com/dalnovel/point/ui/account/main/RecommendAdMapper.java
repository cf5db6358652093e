package com.dalnovel.point.ui.account.main;

import com.dalnovel.point.IndexedMapFunction;
import com.dalnovel.point.ui.goods.recommendv3.bean.RecommendWithAdBeanV3;

// Hands each recommended item and its index to the fragment and passes the item on unchanged.
public final class RecommendAdMapper implements IndexedMapFunction {
    /**
     * Passed through with every item, along with its index.
     */
    public final String tag;

    public RecommendAdMapper(String tag) {
        this.tag = tag;
    }

    @Override
    public final Object apply(int i, Object obj) {
        RecommendWithAdBeanV3 bean = (RecommendWithAdBeanV3) obj;
        // The index i is handed over unchanged, so it is whatever the calling stream supplies.
        FragmentNewAccount.access$4400(this.tag, i, bean);
        // The bean is returned as received, so mapping never alters the item.
        return bean;
    }
}
