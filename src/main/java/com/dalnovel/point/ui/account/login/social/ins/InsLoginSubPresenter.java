/*
 * Extends the web view sub-presenter contract with the Instagram redirect callback.
 */
package com.dalnovel.point.ui.account.login.social.ins;

import android.net.Uri;

import com.dalnovel.point.ui.others.webview.base.ContractWebViewBase;

public interface InsLoginSubPresenter  extends ContractWebViewBase.SubPresenter{

    void handleAuthRedirect(Uri uri);

}
