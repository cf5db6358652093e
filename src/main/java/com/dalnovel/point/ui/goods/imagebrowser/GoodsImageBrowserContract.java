/*
 * Contract for the image browser presenter that declares nothing beyond the shared presenter
 * contract.
 */
package com.dalnovel.point.ui.goods.imagebrowser;

import com.dalnovel.point.BasePresenter;

interface GoodsImageBrowserContract extends BasePresenter.PresenterContract {
}
