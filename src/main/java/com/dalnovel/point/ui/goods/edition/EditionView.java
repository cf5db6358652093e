package com.dalnovel.point.ui.goods.edition;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.goods.entity.EditionLabelBean;
import com.dalnovel.point.data.goods.entity.EditionLabelResponse;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.widget.dialog.share.model.ShareMainViewParams;

import java.util.List;

/**
 * Callbacks the presenter uses to push loaded data to the edition screen.
 */
public interface EditionView extends MvpView.BaseView2 {

    /**
     * show goods data
     *
     * @param goodsList goods list
     */
    void showEditionGoods(List<GoodsBean> goodsList, boolean isFirstPage);

    /**
     * show label data
     *
     * @param bean label data
     */
    void showEditionLabels(EditionLabelResponse bean);

    /**
     * show goods of a label
     *
     * @param bean goods list
     */
    void showCollectionGoods(EditionLabelBean labelBean, List<GoodsBean> bean, boolean isFirstPage);

    /**
     * show share data
     *
     * @param viewParams share data
     */
    void showShareData(ShareMainViewParams viewParams);

    /**
     * show share state
     *
     * @param shareType share state
     */
    void getShareStateSuccess(String shareType);
}
