/*
 * Zero-argument Kotlin function that builds an AccountService through OkHttpManager;
 * SignInPresenter passes its single INSTANCE to a lazy delegate, so the service is created only on
 * first use.
 */
package com.dalnovel.point.ui.account.sign;

import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.AccountService;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AccountServiceProvider extends Lambda<AccountService> implements Function0<AccountService> {
    public static final AccountServiceProvider INSTANCE = new AccountServiceProvider();

    AccountServiceProvider() {
        // Lambda takes the function's arity, which is zero for Function0.
        super(0);
    }

    @Override
    public final AccountService invoke() {
        Object createService = OkHttpManager.getInstance().createService(AccountService.class);
        return (AccountService) createService;
    }
}
