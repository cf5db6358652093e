/*
 * Builds the CartApi service from the shared OkHttpManager as a no-argument function, which
 * RechargePaymentPresenter runs once through a lazy holder.
 */
package com.dalnovel.point.ui.recharge.pay.payment;

import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.CartApi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CartServiceProvider extends Lambda<CartApi>
		implements Function0<CartApi> {
	public static final CartServiceProvider INSTANCE = new CartServiceProvider();

	@Override
	public final CartApi invoke() {
		return OkHttpManager.getInstance().createServiceInterface(CartApi.class);
    }

	CartServiceProvider() {
		// Arity 0 matches Function0, whose invoke takes no arguments.
		super(0);
    }
}
