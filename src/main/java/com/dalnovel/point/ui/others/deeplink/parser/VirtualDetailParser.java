/*
 * Turns a deep link into the parameters for the recharge goods selection page and names that
 * page's route. It reads the catId and catName query values and packs them into a
 * RechargeCategoryViewParamModel. A title given to the constructor takes priority over the link's
 * catName.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.blankj.utilcode.util.StringUtils;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.ui.others.deeplink.BusinessDeepLinkUri;
import com.dalnovel.point.ui.recharge.bean.RechargeCategoryViewParamModel;

public class VirtualDetailParser extends BaseDeepLinkParser {

    private String pageTitle = null;

    public VirtualDetailParser(String title) {
        this.pageTitle = title;
    }

    @Override
    public ViewParamsModel getViewParams(Uri deepLinkUri) {
        //  catId 和 catName
        String catId = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "catId");
        String catName = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "catName");

        RechargeCategoryViewParamModel params = new RechargeCategoryViewParamModel();
        params.setCatId(NumberUtils2.toInt(catId));
        // If pageTitle is null or empty, catName from the link is used instead, so new
        // VirtualDetailParser(null) with a link carrying catName=Coins yields the title Coins.
        params.setTitle(StringUtils.isEmpty(pageTitle) ? catName : pageTitle);

        return params;
    }

    @Override
    public String getTargetPagePath() {
        return "/ui/recharge/pay/SelectRechargeGoodsActivity";
    }
}
