/*
 * Declares the one request that the size guide screen's presenter must serve.
 */
package com.dalnovel.point.ui.goods.details.size;

import com.dalnovel.point.BasePresenter;

public interface SizeGuidePresenterContract extends BasePresenter.PresenterContract {
    void requestSizeGuide();
}
