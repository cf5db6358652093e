/*
 * Zero-argument Kotlin function object whose invoke asks the OkHttpManager singleton for a
 * GoodsApi service. Its shared INSTANCE is passed to LazyKt.lazy, so the lookup happens on first
 * use.
 */
package com.dalnovel.point.ui.goods.limited;

import com.dalnovel.base.net.retrofit.OkHttpManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.dalnovel.point.GoodsApi;

final class GoodsServiceProvider extends Lambda<GoodsApi> implements Function0<GoodsApi> {

    public static final GoodsServiceProvider INSTANCE = new GoodsServiceProvider();

    GoodsServiceProvider() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final GoodsApi invoke() {
        return OkHttpManager.getInstance().create(GoodsApi.class);
    }
}
