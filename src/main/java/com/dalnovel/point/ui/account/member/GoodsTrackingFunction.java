/*
 * Rx mapping step that passes each GoodsBean, with the stored page name, to
 * MemberGiftActivity.fillReqId and returns the same bean. Input that is not a GoodsBean fails the
 * cast.
 */
package com.dalnovel.point.ui.account.member;

import com.dalnovel.point.RxFunction;
import com.dalnovel.point.data.goods.entity.GoodsBean;

public final class GoodsTrackingFunction implements RxFunction {
    public final String pageName;

    public GoodsTrackingFunction(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public final Object apply(Object o) {
        String pageName = this.pageName;
        GoodsBean tracking = (GoodsBean) o;
        MemberGiftActivity.fillReqId(pageName, tracking);
        return tracking;
    }
}
