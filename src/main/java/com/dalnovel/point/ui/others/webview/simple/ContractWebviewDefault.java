/*
 * The view and presenter interfaces add no members to the base web view contracts. They only give
 * the default screen and its presenter their own types to use as generic arguments.
 */
package com.dalnovel.point.ui.others.webview.simple;

import com.dalnovel.point.ui.others.webview.base.ContractWebViewBase;

public interface ContractWebviewDefault {

    interface SubView extends ContractWebViewBase.SubView
    {
    }

    interface SubPresenter extends ContractWebViewBase.SubPresenter
    {
    }
}
