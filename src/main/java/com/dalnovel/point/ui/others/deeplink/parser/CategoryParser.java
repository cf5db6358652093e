/*
 * Parser that opens the category activity with back navigation enabled. The link's recId query
 * value, converted by NumberUtils2.toInt, becomes the category rec id.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;
import com.dalnovel.point.ui.others.deeplink.BusinessDeepLinkUri;

/**
 * - 功能描述: 分类解析器
 */
public final class CategoryParser extends BaseDeepLinkParser {




	@Override
	public ViewParamsModel getViewParams(Uri deepLinkUri) {
		MainTabViewParams mainTabViewParams = new MainTabViewParams();
		mainTabViewParams.setHasBack(true);
		mainTabViewParams.setCategoryRecId(NumberUtils2.toInt(BusinessDeepLinkUri
				.queryValueFromDeepLink(deepLinkUri, "recId")));
		return mainTabViewParams;
	}


	@Override
	public String getTargetPagePath() {
		return "/ui/category/CategoryActivity";
	}

}
