/*
 * Zero-argument Kotlin function that builds an OthersService through OkHttpManager;
 * SignInPresenter passes its INSTANCE to a lazy delegate, which creates the service on first
 * access.
 */
package com.dalnovel.point.ui.account.sign;

import com.dalnovel.base.net.retrofit.OkHttpManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.dalnovel.point.OthersService;

final class OthersServiceProvider extends Lambda<OthersService> implements Function0<OthersService> {
    public static final OthersServiceProvider INSTANCE = new OthersServiceProvider();

    OthersServiceProvider() {
        super(0);
    }

    @Override
    public final OthersService invoke() {
        Object createService = OkHttpManager.getInstance().createService(OthersService.class);
        return (OthersService) createService;
    }
}
