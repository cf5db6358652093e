package com.dalnovel.point.ui.recharge.home;

import com.dalnovel.base.net.retrofit.OkHttpManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.dalnovel.point.RechargeService;

/**
 * Supplies the lazy RechargeService for the presenter. INSTANCE is shared because the lambda holds
 * no state.
 */
final class RechargeCategoryPresenter$RechargeServiceLambda extends Lambda<RechargeService> implements Function0<RechargeService> {
	public static final com.dalnovel.point.ui.recharge.home.RechargeCategoryPresenter$RechargeServiceLambda INSTANCE = new com.dalnovel.point.ui.recharge.home.RechargeCategoryPresenter$RechargeServiceLambda();

	@Override
	public final RechargeService invoke() {
		return OkHttpManager.getInstance().createService(RechargeService.class);
	}

	RechargeCategoryPresenter$RechargeServiceLambda() {
		// The 0 passed to the superclass is this lambda's arity: invoke takes no arguments.
		super(0);
	}
}
