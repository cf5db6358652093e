/*
 * Supplies the ShopApi service built by the shared OkHttpManager as a Kotlin zero-argument
 * function, so a Kotlin lazy can create it on first use; INSTANCE is the shared instance.
 */
package com.dalnovel.point.ui.account.order.refund.apply;

import com.dalnovel.base.net.retrofit.OkHttpManager;
import kotlin.jvm.functions.Function0;
import com.dalnovel.point.ShopApi;
import kotlin.jvm.internal.Lambda;

final class AccountServiceProvider extends Lambda<ShopApi> implements Function0<ShopApi> {
    public static final AccountServiceProvider INSTANCE = new AccountServiceProvider();

    @Override
    public final ShopApi invoke() {
        return OkHttpManager.getInstance().createServiceInterface(ShopApi.class);
    }

    AccountServiceProvider() {
        super(0);
    }
}
