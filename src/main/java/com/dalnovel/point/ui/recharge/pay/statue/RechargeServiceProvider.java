/*
 * Supplies the lazy initializer for the presenter's RechargeService. invoke asks the OkHttpManager
 * singleton to create the service when the Lazy is first read. super(0) declares it as a
 * zero-argument function.
 */
package com.dalnovel.point.ui.recharge.pay.statue;

import com.dalnovel.base.net.retrofit.OkHttpManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.dalnovel.point.RechargeService;

final class RechargeServiceProvider extends Lambda<RechargeService> implements Function0<RechargeService> {
    public static final RechargeServiceProvider INSTANCE = new RechargeServiceProvider();

    @Override
    public final RechargeService invoke() {
        return OkHttpManager.getInstance().create(RechargeService.class);
    }

    RechargeServiceProvider() {
        super(0);
    }
}
