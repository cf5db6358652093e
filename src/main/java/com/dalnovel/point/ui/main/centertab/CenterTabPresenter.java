/*
 * Presenter for the center tab's web view. It reuses the generic web view presenter with
 * WebViewParams and acts as its own sub-presenter.
 */
package com.dalnovel.point.ui.main.centertab;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.ui.others.webview.base.PresenterWebViewBase;
import com.dalnovel.point.ui.others.webview.model.WebViewParams;

public class CenterTabPresenter extends PresenterWebViewBase<WebViewParams, CenterTabSubPresenter, CenterTabSubView> implements CenterTabSubPresenter {

  @Override
  public CenterTabSubPresenter getSub() {
    // The presenter implements CenterTabSubPresenter itself, so the base class's sub-presenter is
    // this same instance.
    return this;
  }

  public CenterTabPresenter(MvpView<WebViewParams, CenterTabSubPresenter, CenterTabSubView> mvpView) {
    super(mvpView);
  }
}
