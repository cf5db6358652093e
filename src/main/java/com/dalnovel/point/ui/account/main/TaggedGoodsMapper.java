package com.dalnovel.point.ui.account.main;

import com.dalnovel.point.MapFunction;
import com.dalnovel.point.data.goods.entity.GoodsBean;

// Hands each goods item to the fragment together with the tag and passes the item on unchanged.
public final class TaggedGoodsMapper implements MapFunction {
    /**
     * Passed through untouched with every item, so the fragment can tell which call produced it.
     */
    public final String tag;

    public TaggedGoodsMapper(String tag) {
        this.tag = tag;
    }

    @Override
    public final Object apply(Object obj) {
        GoodsBean bean = (GoodsBean) obj;
        // Called only for its effect on the fragment. The return value is ignored.
        FragmentNewAccount.access$3900(this.tag, bean);
        // The same bean is returned, so the stream downstream sees the item unchanged.
        return bean;
    }
}
