/*
 * Opens the order container page on a tab taken from the link's index value, converted with
 * NumberUtils2.toInt. The override narrows the return type to OrderContainerViewParams, so code
 * holding this class gets the concrete type without a cast.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.ui.account.order.container.model.OrderContainerViewParams;
import com.dalnovel.point.ui.others.deeplink.BusinessDeepLinkUri;

public final class OrderListParser extends BaseDeepLinkParser {

    @Override
    public OrderContainerViewParams getViewParams(Uri deepLinkUri) {
        OrderContainerViewParams mViewParams = new OrderContainerViewParams();
        String index = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "index");
        int page = NumberUtils2.toInt(index);
        mViewParams.setTabPosition(page);
        return mViewParams;
    }

    @Override
    public String getTargetPagePath() {
        return "/ui/account/order/container/ActivityOrderContainer";
    }

}
