/*
 * Supplies the goods API service for the presenter's lazy holder: invoke asks OkHttpManager to
 * create a GoodsApi, and the holder calls it once, on first use.
 */
package com.dalnovel.point.ui.goods.leaderboard;

import com.dalnovel.base.net.retrofit.OkHttpManager;
import kotlin.jvm.functions.Function0;
import com.dalnovel.point.GoodsApi;
import kotlin.jvm.internal.Lambda;

final class GoodsServiceProvider extends Lambda<GoodsApi> implements Function0<GoodsApi> {
    public static final GoodsServiceProvider INSTANCE = new GoodsServiceProvider();

    GoodsServiceProvider() {
        super(0);
    }

    @Override 
    public final GoodsApi invoke() {
        return OkHttpManager.getInstance().create(GoodsApi.class);
    }
}
