/*
 * Handles the web page's toAddCartTask call. The JSON argument is parsed into a ToBrowParam, and a
 * deep link is built from its data bean and passed to DeepLinkManager with a joined spm. A link is
 * built only when the bean names an activity type and its page starts with the chicpoint scheme.
 * The link then carries the whole bean as URL-encoded JSON in h5Param, tagged with this provider's
 * method key.
 */
package com.dalnovel.point.ui.others.webview.stroll.provider.parse;

import com.blankj.utilcode.util.EncodeUtils;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.StringUtils;
import kotlin.text.StringsKt;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.dalnovel.point.ui.others.webview.stroll.param.ToBrowParam;
import com.dalnovel.point.ui.others.webview.stroll.provider.BaseParseProvider;
import com.dalnovel.point.widget.webview.BaseWebView;

public final class ToAddCartTaskParseProvider extends BaseParseProvider {
    private final MvpView<?,?,?> iBaseView;

    public ToAddCartTaskParseProvider(MvpView<?,?,?> iBaseView) {
        super(iBaseView);
        this.iBaseView = iBaseView;
    }

    private final String createDeepLink(ToBrowParam.DataBean bean) {
        if (!StringUtils.isNotEmpty(bean.getActivityType())) {
            return null;
        }
        if (!StringUtils.isNotEmpty(bean.getPage())) {
            return null;
        }
        String page = bean.getPage();
        if (!StringsKt.startsWith(page, "chicpoint", true)) {
            return null;
        }
        // Set before serialising, so the embedded JSON names this provider's key.
        bean.setKeyMethod(methodKeyName());
        return bean.getPage() + "&h5Param=" + EncodeUtils.urlEncode(JsonUtils.toJsonString(bean));
    }

    @Override
    public void parse(BaseWebView webView, String acParam) {
        super.parse(webView, acParam);
        if (acParam == null) {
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

        // A null link from createDeepLink is handed to the deep-link manager unchanged.
        DeepLinkManager.getInstance().processDeepLink4AppInner(iBaseView,
                createDeepLink(toBrowParam.getData()),
                null,
                SpmUtils.joinSpm(toBrowParam.getData().getSpm(), data.getSpm())
        );
    }

    @Override
    public String methodKeyName() {
        return "toAddCartTask";
    }

    @Override
    public String versionName() {
        return "2.4.7";
    }
}
