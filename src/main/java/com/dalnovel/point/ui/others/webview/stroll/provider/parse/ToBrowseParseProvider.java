/*
 * Handles the web page's toBrowse call. The JSON argument becomes a ToBrowParam, and its data bean
 * is turned into a deep link. That link is passed to DeepLinkManager with the bean's spm joined to
 * the current page spm. createDeepLink chooses between two link forms.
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

public final class ToBrowseParseProvider extends BaseParseProvider {
    private final MvpView<?, ?, ?> iBaseView;

    public ToBrowseParseProvider(MvpView<?, ?, ?> iBaseView) {
        super(iBaseView);
        this.iBaseView = iBaseView;
    }

    private final String createDeepLink(ToBrowParam.DataBean bean) {
        if (StringUtils.isNotEmpty(bean.getActivityType())) {
            // An activity type with an empty page returns null at once, without trying the
            // fallback form.
            if (!StringUtils.isNotEmpty(bean.getPage())) {
                return null;
            }
            String page = bean.getPage();
            if (StringsKt.startsWith(page, "chicpoint", true)) {
                bean.setKeyMethod(methodKeyName());
                return bean.getPage() + "&h5Param=" + EncodeUtils.urlEncode(JsonUtils.toJsonString(bean));
            }
        }
        if (bean.getDuration() <= 0 || !StringUtils.isNotEmpty(bean.getPage()) || !StringUtils.isNotEmpty(bean.getTaskType()))
            return null;

        return "chicpoint://" + bean.getPage() + "?type=2&time=" + bean.getDuration() + "&recId=" + bean.getTaskType();
    }

    @Override
    public void parse(BaseWebView webView, String acParam) {
        super.parse(webView, acParam);
        if (acParam != null) {
            ToBrowParam toBrowParam = JsonUtils.parseObject(acParam, ToBrowParam.class);

            if ((toBrowParam != null) && (toBrowParam.getData() != null) && (iBaseView != null)) {
                DeepLinkManager instance = DeepLinkManager.getInstance();
                ToBrowParam.DataBean bean2 = toBrowParam.getData();
                instance.processDeepLink4AppInner(iBaseView, createDeepLink(bean2), null, SpmUtils.joinSpm(toBrowParam.getData().getSpm(), iBaseView.getSpmPage()));
            }
        }
    }

    @Override
    public String methodKeyName() {
        return "toBrowse";
    }

    @Override
    public String versionName() {
        return "2.3.4";
    }
}
