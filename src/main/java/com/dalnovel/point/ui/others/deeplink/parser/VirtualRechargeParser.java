/*
 * Maps a deep link to the virtual recharge home page, ignoring the link's query values.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.ui.recharge.bean.RechargeCategoryViewParamModel;

public class VirtualRechargeParser extends BaseDeepLinkParser {
    @Override
    public ViewParamsModel getViewParams(Uri deepLinkUri) {

        // No fields are set, so the target page receives only the model's default values.
        RechargeCategoryViewParamModel params = new RechargeCategoryViewParamModel();

        return params;
    }

    @Override
    public String getTargetPagePath() {
        return "/ui/recharge/home/VirtualRechargeActivity";
    }
}
