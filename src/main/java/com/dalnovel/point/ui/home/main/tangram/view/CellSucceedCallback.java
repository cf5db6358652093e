package com.dalnovel.point.ui.home.main.tangram.view;

import com.dalnovel.point.ui.home.main.model.HomeCategoryListBean;
import com.tmall.wireless.tangram.structure.BaseCell;
import java.util.function.BiFunction;

/**
 * Indexed mapping step (ListStream.mapIndexed) that tags each HomeCategoryListBean with one cell's
 * fields and its position; any other item type throws ClassCastException.
 */
public final class CellSucceedCallback implements BiFunction<Integer, Object, Object> {
    public final BaseCell cell;

    public CellSucceedCallback(BaseCell cell) {
        this.cell = cell;
    }

    @Override
    public final Object apply(Integer i, Object obj) {
        HomeCategoryListBean bean = (HomeCategoryListBean) obj;
        HomeCategoryListView.buildCategoryItem(this.cell, i, bean);
        // The same bean is returned unchanged after it has been handled.
        return bean;
    }
}
