/*
 * Holder for one deep-link request: the view that starts the jump, the link Uri, and whether an
 * in-app parser handles it. DeepLinkProcessHelper rejects a model whose view or Uri is null.
 */
package com.dalnovel.point.ui.others.deeplink.model;

import android.net.Uri;

import com.dalnovel.point.MvpView;

/**
 * - 功能描述: 深度链接数据模型
 */
public class DeepLinkModel {
    private MvpView baseView;
    /**
     * 深度链接Uri
     */
    private Uri deepLinkUri;
    /**
     * 是否是应用内部解析器
     */
    private boolean isAppInnerParser;

    public DeepLinkModel(MvpView baseView, Uri deepLinkUri, boolean isAppInnerParser) {
        this.baseView = baseView;
        this.deepLinkUri = deepLinkUri;
        this.isAppInnerParser = isAppInnerParser;
    }

    public MvpView getBaseView() {
        return baseView;
    }

    public Uri getDeepLinkUri() {
        return deepLinkUri;
    }

    public boolean isAppInnerParser() {
        return isAppInnerParser;
    }
}
