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
        RecommendWithAdBeanV3 bean = (RecommendWithAdBeanV3) item;
        // Fills in the request id where the bean's product has none, then passes the same bean
        // on.
        RecommendCallback.fillReqId(reqId, bean);
        return bean;
    }
}
