/*
 * Builds the RechargeService interface from the shared OkHttpManager as a no-argument function.
 * RechargePaymentPresenter wraps INSTANCE in a lazy holder, so the service is built only when
 * first requested.
 */
package com.dalnovel.point.ui.recharge.pay.payment;

import com.dalnovel.base.net.retrofit.OkHttpManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.dalnovel.point.RechargeService;

final class RechargeServiceProvider extends Lambda<RechargeService>
		implements Function0<RechargeService> {
	public static final RechargeServiceProvider INSTANCE = new RechargeServiceProvider();

	@Override
	public final RechargeService invoke() {
		return OkHttpManager.getInstance().createServiceInterface(RechargeService.class);
    }

	RechargeServiceProvider() {
		super(0);
    }
}
