/*
 * Maps a deep link to the wishlist page; the link is never read, and an empty ViewParamsModel is
 * returned, so the page opens with its defaults.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public final class WishlistParser extends BaseDeepLinkParser {
    @Override
    public ViewParamsModel getViewParams(Uri deepLinkUri) {
        ViewParamsModel params = new ViewParamsModel();
        return params;
    }

    @Override
    public String getTargetPagePath() {
        return "/ui/wishlist/main/activity/ActivityWishlist";
    }
}
