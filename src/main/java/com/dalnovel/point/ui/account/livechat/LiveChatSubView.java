/*
 * Live chat view contract; it adds nothing to the base web view sub-view.
 */
package com.dalnovel.point.ui.account.livechat;

import com.dalnovel.point.ui.others.webview.base.ContractWebViewBase;

public interface LiveChatSubView extends ContractWebViewBase.SubView {
}
