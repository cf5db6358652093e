/*
 * View contract for the Instagram login screen, adding nothing.
 */
package com.dalnovel.point.ui.account.login.social.ins;

import com.dalnovel.point.ui.others.webview.base.ContractWebViewBase;

public interface InsLoginSubView  extends ContractWebViewBase.SubView{

}
