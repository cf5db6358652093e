/*
 * Lets the presenter hand a fetched size guide back to the screen that displays it.
 */
package com.dalnovel.point.ui.goods.details.size;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.goods.entity.SizeGuidBean;

public interface SizeGuideView extends MvpView.BaseView2 {
    void showSizeGuide(SizeGuidBean sizeGuidBean);
}
