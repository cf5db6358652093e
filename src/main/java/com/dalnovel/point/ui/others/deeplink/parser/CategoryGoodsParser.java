/*
 * Builds category goods page params from the link's query values: first- and second-level category
 * ids, the category name, and two id lists converted by
 * BusinessDeepLinkUri.intValuesFormQueryString. A non-empty homeCode is handed to AppConfig2 as
 * pending. The spm tab id is taken from AppConfig2's current category code, not from the link.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ui.category.goods.model.CategoryGoodsContainerViewParams;
import com.dalnovel.point.ui.others.deeplink.BusinessDeepLinkUri;

/**
 * - 功能描述: 分类页解析器
 */
public class CategoryGoodsParser extends BaseDeepLinkParser {
    @Override
    public ViewParamsModel getViewParams(Uri deepLinkUri) {
        CategoryGoodsContainerViewParams viewParamsModel = new CategoryGoodsContainerViewParams();
        //一级分类id
        String categoryId = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "categoryId");
        viewParamsModel.setCategoryId(categoryId);
        //分类名称
        String categoryName = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "categoryName");
        viewParamsModel.setCategoryName(categoryName);
        //二级分类id
        String childCategoryId = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "childCategoryId");
        viewParamsModel.setChildCategoryId(childCategoryId);
        //homeCode
        String homeCode = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "homeCode");
        // Storing the pending home code is a side effect that outlives this call; an absent or
        // empty homeCode leaves the stored value untouched.
        if (StringUtils.isNotEmpty(homeCode)) {
            AppConfig2.getInstance().setPendingHomeCatCode(homeCode);
        }
        //spm tab id
        viewParamsModel.setSpmTabId(AppConfig2.getInstance().getCategoryCatCode());
        //置顶的商品ids
        String topProductIds = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "topProductIds");
        // Both id lists go through the same conversion, so topProductIds and patternValueIds
        // follow one format.
        viewParamsModel.setTopProductIds(BusinessDeepLinkUri.intValuesFormQueryString(topProductIds));
        String patternValueIds = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "patternValueIds");
        viewParamsModel.setPatternValueIds(BusinessDeepLinkUri.intValuesFormQueryString(patternValueIds));
        return viewParamsModel;
    }

    @Override
    public String getTargetPagePath() {
        return "/ui/category/goods/ActivityCategoryGoods";
    }
}
