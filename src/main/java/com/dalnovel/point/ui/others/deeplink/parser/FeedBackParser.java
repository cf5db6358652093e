/*
 * Parser for the feedback page; it returns a new, empty FeedBackViewParamModel regardless of the
 * link, with a fixed route.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.ui.account.feedback.bean.FeedBackViewParamModel;

/**
 * - 功能描述:反馈解析页面
 */
public class FeedBackParser extends BaseDeepLinkParser {
    @Override
    public ViewParamsModel getViewParams(Uri deepLinkUri) {
        return new FeedBackViewParamModel();
    }

    @Override
    public String getTargetPagePath() {
        return "/ui/account/feedback/FeedBackActivity";
    }
}
