/*
 * Builds parameters for the day main activity page from the link's title, type, time and recId
 * values. type and time are parsed as ints when present, and recId is passed through as read. A
 * constructor title overrides the link title.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ui.home.mainactivity.DayMainActivityViewParams;
import com.dalnovel.point.ui.others.deeplink.BusinessDeepLinkUri;

public class MainParser extends BaseDeepLinkParser {

    private String pageTitle;

    public MainParser(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    @Override
    public ViewParamsModel getViewParams(Uri deepLinkUri) {
        DayMainActivityViewParams activityViewParams = new DayMainActivityViewParams();
        String title = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "title");
        activityViewParams.setTitle(com.blankj.utilcode.util.StringUtils.isEmpty(this.pageTitle) ? title : this.pageTitle);
        String fromType = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "type");
        String visitTime = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "time");
        String recId = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "recId");
        // Empty type or time values are skipped and those fields keep their defaults. Non-numeric
        // text such as "1a" makes Integer.parseInt throw NumberFormatException.
        if (StringUtils.isNotEmpty(fromType)) {
            activityViewParams.setFromType(Integer.parseInt(fromType));
        }
        if (StringUtils.isNotEmpty(visitTime)) {
            activityViewParams.setVisitTime(Integer.parseInt(visitTime));
        }
        // recId is set unchecked, so whatever the lookup returned for a missing key reaches the
        // params.
        activityViewParams.setRecId(recId);

        return activityViewParams;
    }

    @Override
    public String getTargetPagePath() {
        return "/ui/home/mainactivity/ActivityDayMainActivity";
    }
}
