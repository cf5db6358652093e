/*
 * Chooses the support page at call time from the live chat switch in AppConfig: value 2 goes to
 * the live chat screen, any other value to the customer service page. Both routes get an empty
 * WebViewParams, because the link's values are not read.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.ui.others.webview.model.WebViewParams;

public class LivechatParser extends BaseDeepLinkParser {

    @Override
    public String getTargetPagePath() {
        // Read on every call, so a changed switch affects the next route lookup.
        int chatType = AppConfig.getInstance().getLivechatSwitch();
        // chat type 2 opens the in-app live chat
        if (chatType == 2) {
            return "/ui/account/livechat/LiveChatActivity";
        } else {
            return "/ui/account/customerservice/ActivityCustomerService";
        }
    }

    @Override
    public ViewParamsModel getViewParams(Uri deepLinkUri) {
        return new WebViewParams();

    }

}
