/*
 * Parser that opens the blind-box web page, taking the title and url query values from the link.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.blankj.utilcode.util.StringUtils;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.ui.others.deeplink.BusinessDeepLinkUri;
import com.dalnovel.point.ui.others.webview.BusinessWebView;
import com.dalnovel.point.ui.others.webview.model.WebViewBlindBoxParams;

/**
 * - 功能描述:跳转到盲盒
 */
public final class BlindBoxParser extends BaseDeepLinkParser {

	
	private final String pageTitle;
	
	public BlindBoxParser(String pageTitle) {
		this.pageTitle = pageTitle;
	}
	
	public final String getPageTitle() {
		return pageTitle;
	}
	
	@Override
	public ViewParamsModel getViewParams(Uri deepLinkUri) {
		WebViewBlindBoxParams webViewBlindBoxParams = new WebViewBlindBoxParams();
		String title = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "title");
		String url = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "url");
		// The page loads the address built by BusinessWebView.createFinalUrlAll, while the raw
		// link value is kept as oldUrl.
		webViewBlindBoxParams.setUrl(BusinessWebView.createFinalUrlAll(url));
		webViewBlindBoxParams.setOldUrl(url);
		// A title given to the constructor wins; the link's title value is used only when it is
		// null or empty.
		webViewBlindBoxParams.setTitle(StringUtils.isEmpty(pageTitle) ? title : pageTitle);
		return webViewBlindBoxParams;
	}
	
	@Override
	public String getTargetPagePath() {
		return "/ui/others/webview/bindBox/ActivityWebViewBlindBox";
	}
	
}
