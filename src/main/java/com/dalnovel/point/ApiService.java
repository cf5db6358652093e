/*
 * Declares the app's home, search, coupon, version and device requests as an interface, where
 * RequestPath binds each method to a server path and the RequestBody argument is sent as the body.
 * Each method returns an Observable of a response envelope. Most use NetResponseWithData typed by
 * the payload, which may be a bean, a list or a String. Some use a raw envelope with no payload
 * type, and the last call uses a plain NetResponse. The methods share no state and can be called
 * in any order.
 */
package com.dalnovel.point;

import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.point.data.home.entity.AdvancedSearchProductBean;
import com.dalnovel.point.data.home.entity.HomeCouponBean;
import com.dalnovel.point.data.home.entity.HomeFlashSaleResponse;
import com.dalnovel.point.data.home.entity.HotSearchBean;
import com.dalnovel.point.ui.home.coupon.SkyCouponBean;
import com.dalnovel.point.ui.home.main.model.AppUpDataBean;
import com.dalnovel.point.ui.home.main.model.HomeCategoryListBean;
import com.dalnovel.point.ui.home.main.model.NewcomerListDialogBean;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Methods whose payload is a String, such as getHomeList, getMainList, getCoupon and getCouponNew,
 * leave decoding of that string to the caller.
 */
public interface ApiService {

    /**
     * The envelope is raw here, as it is for searchKeywordCallback and initIdfaCode, so no payload
     * type is declared and callers get only an untyped response.
     */
    @RequestPath("api/v1/device/updateReceiveNotification")
    Observable<NetResponseWithData> updateReceiveNotification(@BodyParam RequestBody body);

    /**
     * 首页拼装
     */

    @RequestPath("api/v1/home/homeList")
    Observable<NetResponseWithData<String>> getHomeList(@BodyParam RequestBody body);

    /**
     * 首页闪购
     */

    @RequestPath("api/v1/flash/homeFlashList")
    Observable<NetResponseWithData<HomeFlashSaleResponse>> getHomeFlashList(@BodyParam RequestBody body);

    /**
     * 获取天降神券数据
     */

    @RequestPath("/common/getLuckyCouponList")
    Observable<NetResponseWithData<SkyCouponBean>> getLuckyCouponList(@BodyParam RequestBody body);

    /**
     * 首页优惠券批量查询
     */

    @RequestPath("api/v1/coupon/batchQueryCouponList")
    Observable<NetResponseWithData<List<HomeCouponBean>>> batchQueryCouponList(@BodyParam RequestBody body);

    /**
     * 搜索下拉列表
     */

    @RequestPath("api/v1/search/searchKeyword")
    Observable<NetResponseWithData<List<String>>> searchKeyword(@BodyParam RequestBody body);

    /**
     * 商品高级搜索
     */

    @RequestPath("api/v1/search/searchProductListAdvanced")
    Observable<NetResponseWithData<AdvancedSearchProductBean>> searchProductListAdvanced(@BodyParam RequestBody body);

    /**
     * 版本更新数据获取
     */

    @RequestPath("api/v1/version/appUpdate")
    Observable<NetResponseWithData<AppUpDataBean>> appUpdate(@BodyParam RequestBody body);

    /**
     * 搜索回调接口
     */

    @RequestPath("api/v1/search/searchKeywordCallback")
    Observable<NetResponseWithData> searchKeywordCallback(@BodyParam RequestBody body);

    /**
     * 首页分类榜单
     */

    @RequestPath("api/v1/catRecommend/getHomeCatRecommend")
    Observable<NetResponseWithData<List<HomeCategoryListBean>>> getHomeCatRecommend(@BodyParam RequestBody body);

    /**
     * 首页主流数据
     */

    @RequestPath("api/v1/home/mainList")
    Observable<NetResponseWithData<String>> getMainList(@BodyParam RequestBody body);

    /**
     * 新人弹窗数据获取
     */

    @RequestPath("api/v1/home/getFirstAdInfo")
    Observable<NetResponseWithData<NewcomerListDialogBean>> getFirstAdInfo(@BodyParam RequestBody body);

    /**
     * 服务端idfa获取
     */
    @RequestPath("api/v1/config/initIdfaCode")
    Observable<NetResponseWithData> initIdfaCode(@BodyParam RequestBody body);

    /**
     * 热搜词列表
     */
    @RequestPath("api/v1/hot/hotWordList")
    Observable<NetResponseWithData<List<HotSearchBean>>> hotWordList(@BodyParam RequestBody body);

    /**
     * 领取优惠券
     */
    @RequestPath("api/v1/coupon/getCoupon")
    Observable<NetResponseWithData<String>> getCoupon(@BodyParam RequestBody body);

    //新版领券接口
    @RequestPath("api/v1/coupon/getCouponNew")
    Observable<NetResponseWithData<String>> getCouponNew(@BodyParam RequestBody body);

    /**
     * This is the only method typed as NetResponse rather than NetResponseWithData. Like the lucky
     * coupon path, its path starts with a slash while the others do not.
     */
    @RequestPath("/api/v1/search/searchRecommendKeywordCallback")
    Observable<NetResponse> searchRecommendKeywordCallback(@BodyParam RequestBody body);
}
