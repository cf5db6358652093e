/*
 * Parser for the about page; it needs nothing from the link, so it returns empty ViewParamsModel
 * and a fixed route.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

/**
 * - 功能描述: 关于我们链接解析
 */
public final class AboutUsParser extends BaseDeepLinkParser {


	
	@Override
	public ViewParamsModel getViewParams(Uri deepLinkUri) {
		return new ViewParamsModel();
	}
	
	@Override
	public String getTargetPagePath() {
		return "/ui/account/about/ActivityAbout";
	}
}
