/*
 * View type for the image browser that adds nothing to the shared base view.
 */
package com.dalnovel.point.ui.goods.imagebrowser;

import com.dalnovel.point.MvpView;

interface GoodsImageBrowserView extends MvpView.BaseView2 {
}
