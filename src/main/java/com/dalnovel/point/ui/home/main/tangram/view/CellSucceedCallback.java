package com.dalnovel.point.ui.home.main.tangram.view;

import com.dalnovel.point.SucceedCallback;
import com.dalnovel.point.ui.home.main.model.HomeCategoryListBean;
import com.tmall.wireless.tangram.structure.BaseCell;

/**
 * Adapts SucceedCallback for one cell, casting the result to HomeCategoryListBean, so any other
 * result type throws ClassCastException.
 */
public final class CellSucceedCallback implements SucceedCallback {
    public final BaseCell cell;

    public CellSucceedCallback(BaseCell cell) {
        this.cell = cell;
    }

    @Override
    public final Object onSucceed(int i, Object obj) {
        HomeCategoryListBean bean = (HomeCategoryListBean) obj;
        HomeCategoryListView$1.handleSucceed(this.cell, i, bean);
        // The same bean is returned unchanged after it has been handled.
        return bean;
    }
}
