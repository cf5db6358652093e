/*
 * Adds to the base web view sub-presenter the request that fetches the chat URL.
 */
package com.dalnovel.point.ui.account.livechat;

import com.dalnovel.point.ui.others.webview.base.ContractWebViewBase;

public interface LiveChatSubPresenter extends ContractWebViewBase.SubPresenter {

    void loadLiveChatUrl();

}
