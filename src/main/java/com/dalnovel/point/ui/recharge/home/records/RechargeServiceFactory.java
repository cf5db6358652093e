/*
 * A zero-argument function that creates a RechargeService through the shared OkHttpManager and
 * serves as the initializer of the presenter's lazy service field.
 */
package com.dalnovel.point.ui.recharge.home.records;

import com.dalnovel.base.net.retrofit.OkHttpManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.dalnovel.point.RechargeService;

final class RechargeServiceFactory extends Lambda<RechargeService> implements Function0<RechargeService> {
   public static final RechargeServiceFactory INSTANCE = new RechargeServiceFactory();

   @Override
   public final RechargeService invoke() {
      return OkHttpManager.getInstance().create(RechargeService.class);
   }

   RechargeServiceFactory() {
      // Arity 0 matches Function0, since invoke takes no arguments.
      super(0);
   }
}
