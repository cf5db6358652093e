package com.dalnovel.point.ui.recharge.home;

import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.ApiService2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the lazy ApiService2 that the presenter uses for ad requests. It is stateless, so the
 * single INSTANCE is shared.
 */
final class RechargeCategoryPresenter$OthersServiceLambda extends Lambda<ApiService2> implements Function0<ApiService2> {
	public static final com.dalnovel.point.ui.recharge.home.RechargeCategoryPresenter$OthersServiceLambda INSTANCE = new com.dalnovel.point.ui.recharge.home.RechargeCategoryPresenter$OthersServiceLambda();

	@Override
	public final ApiService2 invoke() {
		return OkHttpManager.getInstance().createService(ApiService2.class);
	}

	RechargeCategoryPresenter$OthersServiceLambda() {
		// The 0 passed to the superclass is the arity of the no-argument invoke.
		super(0);
	}
}
