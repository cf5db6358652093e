package com.dalnovel.point.ui.account.main;

import com.dalnovel.point.StringUtils;
import java.util.function.BiFunction;
import com.dalnovel.point.ui.goods.recommendv3.bean.RecommendWithAdBeanV3;

// Hands each recommended item and its index to the fragment and passes the item on unchanged.
public final class RecommendAdMapper implements BiFunction<Integer, RecommendWithAdBeanV3, RecommendWithAdBeanV3> {
    /**
     * Passed through with every item, along with its index.
     */
    public final String tag;

    public RecommendAdMapper(String tag) {
        this.tag = tag;
    }

    @Override
    public final RecommendWithAdBeanV3 apply(Integer i, RecommendWithAdBeanV3 bean) {
        // The index i is handed over unchanged, so it is whatever the calling stream supplies.
        if (bean.getProduct() != null && StringUtils.isEmpty(bean.getProduct().getReqId())) {
            bean.getProduct().setReqId(this.tag);
        }
        bean.setCurrentPosition(i);
        // The bean is returned as received, so mapping never alters the item.
        return bean;
    }
}
