/*
 * Presenter for the default web page screen. All behavior comes from PresenterWebViewBase. It
 * takes the view as an MvpView at construction, and getSub returns this object, so the base sees
 * it as the default contract's presenter.
 */
package com.dalnovel.point.ui.others.webview.simple;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.ui.others.webview.base.PresenterWebViewBase;
import com.dalnovel.point.ui.others.webview.model.WebViewParams;

public class PresenterWebViewDefault extends PresenterWebViewBase<WebViewParams, ContractWebviewDefault.SubPresenter, ContractWebviewDefault.SubView>
        implements ContractWebviewDefault.SubPresenter {

    public PresenterWebViewDefault(MvpView<WebViewParams, ContractWebviewDefault.SubPresenter, ContractWebviewDefault.SubView> view) {
        super(view);
    }

    @Override
    public ContractWebviewDefault.SubPresenter getSub() {
        return this;
    }
}
