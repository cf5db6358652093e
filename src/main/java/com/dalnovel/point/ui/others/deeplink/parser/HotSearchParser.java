/*
 * Maps a deep link to the hot search page with a fresh HotSearchViewParamModel; no query values
 * are read, so every URI gives the same parameters.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.ui.home.search.hot.HotSearchViewParamModel;

public final class HotSearchParser extends BaseDeepLinkParser {

    @Override
    public ViewParamsModel getViewParams(Uri deepLinkUri) {
        return new HotSearchViewParamModel();
    }

    @Override
    public String getTargetPagePath() {
        return "/ui/home/search/hot/ActivityHotSearch";
    }

}
