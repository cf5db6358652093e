/*
 * Stream mapping step that hands each GoodsBean, with this mapper's sourceId, to
 * FullGiftActivity.fillReqId and returns that same object; other types fail the cast.
 */
package com.dalnovel.point.ui.goods.gift.full;

import com.dalnovel.point.RxFunction;
import com.dalnovel.point.data.goods.entity.GoodsBean;

public final class GoodsSourceMapper implements RxFunction {
    public final String sourceId;

    public GoodsSourceMapper(String sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public final Object apply(Object obj) {
        FullGiftActivity.fillReqId(this.sourceId, (GoodsBean) obj);
        return obj;
    }
}
