/*
 * Creates the ShopApi service from the shared OkHttpManager. Its single instance serves as the
 * lazy initializer in MemberGiftPresenter, so creation waits until first use.
 */
package com.dalnovel.point.ui.account.member;

import com.dalnovel.base.net.retrofit.OkHttpManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.dalnovel.point.ShopApi;

final class AccountServiceInitializer extends Lambda<ShopApi> implements Function0<ShopApi> {
    public static final AccountServiceInitializer instance = new AccountServiceInitializer();

    @Override
    public final ShopApi invoke() {
        return OkHttpManager.getInstance().create(ShopApi.class);
    }

    AccountServiceInitializer() {
        super(0);
    }
}
