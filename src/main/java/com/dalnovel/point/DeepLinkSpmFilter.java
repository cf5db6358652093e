/*
 * Passes the spm value and the deep link to the callback given at construction, and returns
 * whatever its resolveKey produces.
 */
package com.dalnovel.point;

import android.net.Uri;

import org.jetbrains.annotations.NotNull;

public final class DeepLinkSpmFilter {
    private final DeepLinkAnalysisCallback filterStrategy;

    public DeepLinkSpmFilter(@NotNull DeepLinkAnalysisCallback spmFilterStrategy) {
        this.filterStrategy = spmFilterStrategy;
    }

    public final String filter(@NotNull String spm, @NotNull Uri deepLink) {
        return this.filterStrategy.resolveKey(spm, deepLink);
    }

}
