/*
 * Contract for the center tab view, adding nothing to the base web view sub-view.
 */
package com.dalnovel.point.ui.main.centertab;

import com.dalnovel.point.ui.others.webview.base.ContractWebViewBase;

public interface CenterTabSubView extends ContractWebViewBase.SubView {

}
