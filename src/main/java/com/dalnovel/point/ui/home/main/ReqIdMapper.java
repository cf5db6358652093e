package com.dalnovel.point.ui.home.main;

import com.dalnovel.point.RxFunction;
import com.dalnovel.point.ui.goods.recommendv3.bean.RecommendWithAdBeanV3;

final public class ReqIdMapper implements RxFunction {
    public final String reqId;

    public ReqIdMapper(String reqId) {
        this.reqId = reqId;
    }

    @Override
    public final Object apply(Object item) {
        String requestId = reqId;
        RecommendWithAdBeanV3 bean = (com.dalnovel.point.ui.goods.recommendv3.bean.RecommendWithAdBeanV3) item;
        // Records the bean against the request id as a side effect, then passes the same bean on
        // unchanged.
        com.dalnovel.point.ui.home.main.RecommendCallback.access$3700(requestId, bean);
        return bean;
    }
}
