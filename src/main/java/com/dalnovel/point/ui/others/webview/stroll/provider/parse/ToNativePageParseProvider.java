/*
 * Handles the web page's toNativePageV2 call, which opens a native screen named by the page field
 * of the parsed ToBrowParam data. The page value toCart is handled here by showing the cart
 * fragment with details about where it was opened from. Any other value is treated as a deep link
 * and sent to DeepLinkManager with the joined spm.
 */
package com.dalnovel.point.ui.others.webview.stroll.provider.parse;

import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.dalnovel.point.ui.others.webview.stroll.param.ToBrowParam;
import com.dalnovel.point.ui.others.webview.stroll.provider.BaseParseProvider;
import com.dalnovel.point.widget.webview.BaseWebView;

public final class ToNativePageParseProvider extends BaseParseProvider {
    private final MvpView<?,?,?> iBaseView;

    public ToNativePageParseProvider(MvpView<?,?,?> iBaseView) {
        super(iBaseView);
        this.iBaseView = iBaseView;
    }

    @Override
    public void parse(BaseWebView webView, String acParam) {

        super.parse(webView, acParam);
        // An empty argument also stops here, not only a null one.
        if (!StringUtils.isNotEmpty(acParam)) {
            return;
        }
        ToBrowParam toBrowParam = JsonUtils.parseObject(acParam, ToBrowParam.class);
        if (toBrowParam == null) {
            return;
        }
        ToBrowParam.DataBean data = toBrowParam.getData();
        if (data == null) {
            return;
        }
        if (iBaseView == null) {
            return;
        }
        // This is an exact, case-sensitive match. The parameters tell the cart screen it was
        // opened from the stroll web page and carry the current page spm.
        if ("toCart".equals(toBrowParam.getData().getPage())) {
            MainTabViewParams params = new MainTabViewParams();
            params.setFromPage("ActivityStrollWeb");
            params.setFromPageType("OTHER");
            params.setSpm(iBaseView.getSpmPage());
            iBaseView.getNavi().showFragment("/ui/cart/main/activity/ActivityCart", params);
            return;
        }
        // The page string is used as the link as it stands, with an empty string rather than null
        // as the third argument.
        DeepLinkManager.getInstance().processDeepLink4AppInner(iBaseView, toBrowParam.getData().getPage(), "", SpmUtils.joinSpm(toBrowParam.getData().getSpm(), iBaseView.getSpmPage()));
    }

    @Override
    public String methodKeyName() {
        return "toNativePageV2";
    }

    @Override
    public String versionName() {
        return "2.4.7";
    }
}
