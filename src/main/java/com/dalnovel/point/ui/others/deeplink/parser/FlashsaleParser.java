/*
 * Builds flash-deal container params from the link's type, time and recId query values and hands a
 * non-empty homeCode to AppConfig2 as pending.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.data.goods.params.FlashDealViewParams;
import com.dalnovel.point.ui.others.deeplink.BusinessDeepLinkUri;

/**
 * - 功能描述: 闪购跳转
 */
public class FlashsaleParser extends BaseDeepLinkParser {

    @Override
    public ViewParamsModel getViewParams(Uri deepLinkUri) {

        //主页home的homeCode
        String homeCode = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "homeCode");
        //来源类型
        String type = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "type");
        //浏览时长
        String time = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "time");
        //recId
        String recId = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "recId");

        FlashDealViewParams viewParams = new FlashDealViewParams();
        // Numbers are parsed only when non-empty; text such as abc, or a value beyond int range
        // such as 99999999999, throws NumberFormatException, which is ignored and leaves the field
        // at its default.
        if (StringUtils.isNotEmpty(type)) {
            try {
                viewParams.setFromType(Integer.parseInt(type));
            } catch (NumberFormatException ignored) {
            }
        }

        if (StringUtils.isNotEmpty(time)) {
            try {
                viewParams.setVisitTime(Integer.parseInt(time));
            } catch (NumberFormatException ignored) {
            }
        }

        // recId is copied as text without any check, so an absent value is passed on as returned.
        viewParams.setRecId(recId);

        if (StringUtils.isNotEmpty(homeCode)) {
            AppConfig2.getInstance().setPendingHomeCatCode(homeCode);
        }

        return viewParams;
    }

    @Override
    public String getTargetPagePath() {
        return "/ui/goods/flashdeal/container/ActivityFlashDealContainer";
    }
}
