/*
 * Routes a deep link to the history page; no query values are read, so any URI yields an empty
 * ViewParamsModel.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public final class HistoryParser extends BaseDeepLinkParser {

    @Override
    public ViewParamsModel getViewParams(Uri deepLinkUri) {
        return new ViewParamsModel();
    }

    @Override
    public String getTargetPagePath() {
        return "/ui/account/history/ActivityHistory";
    }

}
