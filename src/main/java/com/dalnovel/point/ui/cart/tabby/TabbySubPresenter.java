/*
 * Presenter-side contract for the web view screen, adding nothing to the base sub-presenter.
 */
package com.dalnovel.point.ui.cart.tabby;

import com.dalnovel.point.ui.others.webview.base.ContractWebViewBase;

public interface TabbySubPresenter extends ContractWebViewBase.SubPresenter{
}
