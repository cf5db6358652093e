/*
 * Presenter for the image browser. It only connects itself to the view through its base class and
 * adds no behaviour of its own.
 */
package com.dalnovel.point.ui.goods.imagebrowser;

import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.ui.goods.imagebrowser.model.ImageBrowserViewParams;

public class GoodsImageBrowserPresenter extends BasePresenter2<ImageBrowserViewParams, GoodsImageBrowserContract, GoodsImageBrowserView>
    implements GoodsImageBrowserContract {

  public GoodsImageBrowserPresenter(MvpView<ImageBrowserViewParams, GoodsImageBrowserContract, GoodsImageBrowserView> mvpView) {
    super(mvpView);
  }

  @Override
  public GoodsImageBrowserContract getSub() {
    return this;
  }
}
