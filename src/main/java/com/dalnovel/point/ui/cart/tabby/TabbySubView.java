/*
 * View-side contract for the web view screen, adding nothing to the base sub-view.
 */
package com.dalnovel.point.ui.cart.tabby;

import com.dalnovel.point.ui.others.webview.base.ContractWebViewBase;

public interface TabbySubView extends ContractWebViewBase.SubView{
}
