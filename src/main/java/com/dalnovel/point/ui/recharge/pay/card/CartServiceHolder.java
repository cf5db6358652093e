/*
 * Builds the CartApi client from the shared OkHttpManager when invoked with no arguments (arity
 * 0). The presenter hands the single INSTANCE to Kotlin's lazy.
 */
package com.dalnovel.point.ui.recharge.pay.card;

import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.CartApi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CartServiceHolder extends Lambda<CartApi> implements Function0<CartApi> {
    public static final CartServiceHolder INSTANCE = new CartServiceHolder();

    CartServiceHolder() {
        super(0);
    }

    @Override
    public final CartApi invoke() {
        return OkHttpManager.getInstance().createServiceInterface(CartApi.class);
    }
}
