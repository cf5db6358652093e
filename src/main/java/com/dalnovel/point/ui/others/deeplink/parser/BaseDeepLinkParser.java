/*
 * Base type for deep-link parsers: each subclass supplies a router path and builds the page's
 * params from the link. Shared helpers attach those params to a Postcard, read the link's id, and
 * tell whether the target is a main-container tab fragment.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.alibaba.android.arouter.facade.Postcard;
import com.dalnovel.point.ui.others.deeplink.BusinessDeepLinkUri;

/**
 * - 功能描述: 深度链接解析器基类
 */
public abstract class BaseDeepLinkParser {



    /**
     * 获取目标页面地址
     */
    public abstract String getTargetPagePath();

    /**
     * 获取页面参数
     */
    public abstract ViewParamsModel getViewParams(Uri deepLinkUri);

    /**
     * 向BundleBuilder中添加ViewParams
     */
    Postcard putViewParam(Postcard bundleBuilder, ViewParamsModel viewParamsModel) {
        // Null params are skipped, so the postcard then carries no view_params_model extra.
        if (viewParamsModel != null) {
            bundleBuilder.withParcelable("view_params_model", viewParamsModel);
        }
        return bundleBuilder;
    }

    /**
     * 解析ID字符串
     */
     String getIdStr(Uri deepLinkUri) {

        return BusinessDeepLinkUri.getDeepLinkIdVal(deepLinkUri);

    }

    /**
     * 是否是主容器里面的Fragment
     *
     * @return 是:true
     */
    public final boolean isFragmentInHomeContainer() {
        boolean result = false;

        // The path is compared with five fixed fragment paths; for parsers whose path depends on
        // parsed state, run getViewParams first.
        if ("/ui/cart/main/FragmentCart".equals(getTargetPagePath())
                || "/ui/category/main/FragmentCategory".equals(getTargetPagePath())
                || "/ui/home/main/FragmentHome".equals(getTargetPagePath())
                || "/ui/account/main/FragmentNewAccount".equals(getTargetPagePath())
                || "/ui/home/main/FragmentHomeOther".equals(getTargetPagePath())) {
            result = true;
        }

        return result;
    }

}
