/*
 * View callback that receives the loaded edition label, or null when the request failed.
 */
package com.dalnovel.point.ui.goods.newgoods;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.goods.entity.EditionLabelResponse;

public interface EditionLabelView extends MvpView.BaseView2{
    void showEditionLabel(EditionLabelResponse editionLabelResponse);
}
