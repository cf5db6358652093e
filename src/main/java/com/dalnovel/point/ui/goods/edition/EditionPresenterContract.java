package com.dalnovel.point.ui.goods.edition;

import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.data.goods.entity.EditionLabelBean;

/**
 * Actions the edition screen can ask its presenter to perform.
 */
public interface EditionPresenterContract extends BasePresenter.PresenterContract {

    /**
     * load labels
     */
    void loadEditionLabels();

    /**
     * load share
     */
    void loadShareData();

    /**
     * load goods list
     */
    void loadGoodsList(long collectionId);

    /**
     * load goods for label
     */
    void loadCollectionGoods(EditionLabelBean bean);

    /**
     * get share data
     */
    void getShareData(int type, String id);

    /**
     * load more
     */
    void onLoadMore();
}
