/*
 * Retrofit declarations for the app's POST endpoints. Each method sends a prebuilt okhttp3
 * RequestBody as the whole request body and returns an Observable that emits the decoded reply.
 * Replies are typed as NetResponse when only the envelope is declared, and as
 * NetResponseWithData<T> when a payload type is read. Three paths are declared twice: once
 * returning the body alone, and once wrapped in retrofit2.Response so callers also get the HTTP
 * status and headers. Paths without a leading slash resolve relative to the Retrofit base URL.
 */
package com.dalnovel.point;

import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.point.data.account.entity.OrderNoticeBean;
import com.dalnovel.point.data.goods.entity.ReviewsNewResponse;
import com.dalnovel.point.data.home.entity.HomeCouponBean;
import com.dalnovel.point.data.message.entity.MessageListBean;
import com.dalnovel.point.data.other.entity.CurrencyBean;
import com.dalnovel.point.data.other.entity.ExchangeRateBean;
import com.dalnovel.point.data.other.entity.HomeCatBean;
import com.dalnovel.point.data.other.entity.ServerConfigBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.widget.dialog.share.model.ShareMainViewParams;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService2 {

    @POST(value = "api/v1/search/searchClickCallback")
    Observable<NetResponse> reportSearchClick(@Body RequestBody requestBody);

    @POST(value = "common/getRemindTemplate")
    Observable<NetResponseWithData<OrderNoticeBean>> getOrderNotice(@Body RequestBody requestBody);

    /** 获取所有货币_货币转换 **/
    @POST(value = "common/getAllCurrencyTran")
    Observable<NetResponseWithData<List<CurrencyBean>>> getAllCurrencies(@Body RequestBody requestBody);

    @POST(value = "api/v1/exchange/couponList")
    Observable<NetResponseWithData<List<HomeCouponBean>>> getCouponList(@Body RequestBody requestBody);

    /** 首页分类 **/
    @POST(value = "api/v1/home/homeCatList")
    Observable<retrofit2.Response<NetResponseWithData<List<HomeCatBean>>>> getHomeCatListResponse(@Body RequestBody requestBody);

    /**
     * Same endpoint as getServerConfig, wrapped in retrofit2.Response for callers that need the
     * raw response.
     */
    @POST(value = "api/v1/config/initConfig")
    Observable<retrofit2.Response<NetResponseWithData<ServerConfigBean>>> getInitConfigResponse(@Body RequestBody requestBody);

    /**
     * Body-only counterpart of getHomeCatListResponse; both post to the same path and decode the
     * same list of HomeCatBean.
     */
    @POST("api/v1/home/homeCatList")
    Observable<NetResponseWithData<List<HomeCatBean>>> getHomeCatList(@Body RequestBody body);


    @POST(value = "api/v1/message/queryLuckyMessage")
    Observable<NetResponseWithData<MessageListBean>> getLuckyMessages(@Body RequestBody body);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL, unlike the relative paths around it.
     */
    @POST("/api/v1/whatsapp/verifyCode/sendWhatsapp")
    Observable<NetResponse> sendWhatsappCode(@Body RequestBody body);

    /**
     * NetResponseWithData is used without a type argument here, so the payload reaches callers
     * untyped.
     */
    @POST("tabby/cancelOrder")
    Observable<NetResponseWithData> cancelTabbyOrder(@Body RequestBody body);

    /**
     * The payload of this reply is decoded as a plain String.
     */
    @POST("tabby/payOrder")
    Observable<NetResponseWithData<String>> payTabbyOrder(@Body RequestBody body);

    /**
     * Only the NetResponse envelope type is declared for this reply.
     */
    @POST("api/v1/config/initHomeConfigDTO")
    Observable<NetResponse> getHomeConfig(@Body RequestBody body);

    @POST("common/getAdByCode")
    Observable<NetResponseWithData<List<OnlinePayAdBean>>> getAdByCode(@Body RequestBody body);

    @POST("api/v1/config/initConfig")
    Observable<NetResponseWithData<ServerConfigBean>> getServerConfig(@Body RequestBody requestBody);

    @POST("api/v1/sms/sendSms")
    Observable<NetResponse> sendSms(@Body RequestBody requestBody);

    @POST("common/getExchangeRateConvert")
    Observable<NetResponseWithData<ExchangeRateBean>> getExchangeRate(@Body RequestBody body);

    @POST("api/v1/share/saveShareInfo")
    Observable<NetResponse> saveShareInfo(@Body RequestBody body);



    @POST("api/v1/exchange/getCoupon")
    Observable<NetResponse> getCoupon(@Body RequestBody bodyObj);


    @POST("api/v1/share/shareInfo")
    Observable<NetResponseWithData<ShareMainViewParams>> getShareInfo(@Body RequestBody requestBody);

    @POST("api/v1/share/getFirstShareStatus")
    Observable<NetResponseWithData<String>> getFirstShareStatus(@Body RequestBody requestBody);


    /**
     * Response-wrapped twin of getAllCurrencies on the same path, exposing HTTP status and headers
     * along with the currency list.
     */
    @POST("common/getAllCurrencyTran")
    Observable<retrofit2.Response<NetResponseWithData<List<CurrencyBean>>>> getAllCurrenciesResponse(@Body RequestBody requestBody);

    /** 新的评价列表 **/
    @POST(value = "api/v2/comment/commentList")
    Observable<NetResponseWithData<ReviewsNewResponse>> getCommentList(@Body RequestBody bodyObj);
}
