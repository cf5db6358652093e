/*
 * Single shared callback: when a link has been analysed, it hands the raw string and its parsed
 * Uri to DeepLinkManager and returns the string unchanged as the key.
 */
package com.dalnovel.point.ui.others.deeplink;

import android.net.Uri;

import com.dalnovel.point.DeepLinkAnalysisCallback;

/**
 * - 功能描述: 深度链接分析回调
 */
public final class DeepLinkAnalysisListener implements DeepLinkAnalysisCallback {

    public static final DeepLinkAnalysisListener INSTANCE = new DeepLinkAnalysisListener();

    private DeepLinkAnalysisListener() {
    }

    @Override
    public String resolveKey(String linkStr, Uri deepUri) {
        DeepLinkManager.onLinkAnalysed(linkStr, deepUri);
        return linkStr;
    }
}
