/*
 * Maps a deep link's rankId value to the group category id of the category leaderboard page.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import kotlin.jvm.internal.Intrinsics;
import com.dalnovel.point.ui.goods.leaderboard.model.CategoryLeaderBoardViewParamModel;
import com.dalnovel.point.ui.others.deeplink.BusinessDeepLinkUri;

public final class RankParser extends BaseDeepLinkParser {

    @Override
    public ViewParamsModel getViewParams(Uri deepLinkUri) {
        // Throws immediately for a null URI, before any params are created.
        Intrinsics.checkNotNullParameter(deepLinkUri, "deepLinkUri");
        CategoryLeaderBoardViewParamModel paramModel = new CategoryLeaderBoardViewParamModel();
        String rankId = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "rankId");
        // rankId is stored as a string, without numeric conversion.
        paramModel.setGroupCatId(rankId);
        return paramModel;
    }

    @Override
    public String getTargetPagePath() {
        return "/ui/goods/leaderboard/CategoryLeaderBoardActivity";
    }

}
