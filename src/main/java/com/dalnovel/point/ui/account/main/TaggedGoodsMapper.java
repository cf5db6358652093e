package com.dalnovel.point.ui.account.main;

import com.dalnovel.point.Function;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.data.goods.entity.GoodsBean;

// Hands each goods item to the fragment together with the tag and passes the item on unchanged.
public final class TaggedGoodsMapper implements Function<GoodsBean, GoodsBean> {
    /**
     * Passed through untouched with every item, so the fragment can tell which call produced it.
     */
    public final String tag;

    public TaggedGoodsMapper(String tag) {
        this.tag = tag;
    }

    @Override
    public final GoodsBean apply(GoodsBean bean) {
        // Called only for its effect on the fragment. The return value is ignored.
        if (StringUtils.isEmpty(bean.getReqId())) {
            bean.setReqId(this.tag);
        }
        // The same bean is returned, so the stream downstream sees the item unchanged.
        return bean;
    }
}
