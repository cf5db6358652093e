/*
 * Supplies the ApiService2 service used for ad and share requests. invoke asks OkHttpManager to
 * create it, and the presenter's lazy holder calls invoke once, on first use.
 */
package com.dalnovel.point.ui.goods.leaderboard;

import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.ApiService2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class OthersServiceProvider extends Lambda<ApiService2> implements Function0<ApiService2> {
    public static final OthersServiceProvider INSTANCE = new OthersServiceProvider();

    OthersServiceProvider() {
        super(0);
    }

    @Override 
    public final ApiService2 invoke() {
        return OkHttpManager.getInstance().create(ApiService2.class);
    }
}
