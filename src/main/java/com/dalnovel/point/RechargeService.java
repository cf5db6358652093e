/*
 * Each method is a Retrofit POST to the path in its annotation, relative to the base URL: the
 * caller's prebuilt RequestBody is sent as the request body, and the reply arrives as an
 * Observable of NetResponseWithData around the named bean. The interface holds no state of its
 * own; cardPay and onlinePay reply with the same submit result type.
 */
package com.dalnovel.point;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.point.ui.recharge.bean.PaymentTypeBean;
import com.dalnovel.point.ui.recharge.bean.RechargeCategoryBean;
import com.dalnovel.point.ui.recharge.bean.RechargeGoodsBean;
import com.dalnovel.point.ui.recharge.bean.RechargeOrderBean;
import com.dalnovel.point.ui.recharge.bean.RechargePayResultBean;
import com.dalnovel.point.ui.recharge.bean.RechargeSubmitResult;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Virtual recharge calls: categories, a category's goods, payment types, paying by card or online, the pay result
 * and the order records.
 */
public interface RechargeService {

    @POST("recharge/getRechargeCategories")
    Observable<NetResponseWithData<RechargeCategoryBean>> getRechargeCategories(@Body RequestBody body);

    @POST("recharge/getRechargeGoods")
    Observable<NetResponseWithData<RechargeGoodsBean>> getRechargeGoods(@Body RequestBody body);

    @POST("recharge/queryPaymentTypes")
    Observable<NetResponseWithData<PaymentTypeBean>> queryPaymentTypes(@Body RequestBody body);

    @POST("recharge/cardPay")
    Observable<NetResponseWithData<RechargeSubmitResult>> cardPay(@Body RequestBody body);

    @POST("recharge/onlinePay")
    Observable<NetResponseWithData<RechargeSubmitResult>> onlinePay(@Body RequestBody body);

    /**
     * A payment's outcome is fetched in a call of its own, apart from the submit reply.
     */
    @POST("recharge/queryPayResult")
    Observable<NetResponseWithData<RechargePayResultBean>> queryPayResult(@Body RequestBody body);

    @POST("recharge/getRechargeOrders")
    Observable<NetResponseWithData<RechargeOrderBean>> getRechargeOrders(@Body RequestBody body);
}
