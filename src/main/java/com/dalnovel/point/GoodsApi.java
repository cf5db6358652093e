/*
 * Declares the goods-related HTTP calls. Each method binds a relative request path to a call that
 * sends the caller's RequestBody unchanged and returns an Observable of NetResponseWithData
 * wrapping the typed payload. Most paths follow an api/vN/ pattern, and the version number is part
 * of the path, so two methods can hit same-named endpoints at different versions with different
 * payload types. Request contents are built by callers; this interface fixes only the path and
 * response type.
 */
package com.dalnovel.point;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.point.data.goods.entity.CategoryLeaderBoardBean;
import com.dalnovel.point.data.goods.entity.EditionLabelResponse;
import com.dalnovel.point.data.goods.entity.FlashSaleTimeBean;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.data.goods.entity.GoodsDetailsResponse;
import com.dalnovel.point.data.goods.entity.LimitProductListResponse;
import com.dalnovel.point.data.goods.entity.PromotionGoodsBean;
import com.dalnovel.point.data.goods.entity.ReviewsNewResponse;
import com.dalnovel.point.data.goods.entity.SizeGuidBean;
import com.dalnovel.point.data.goods.entity.SkuInfoResponse;
import com.dalnovel.point.data.home.entity.FlashCategoryNavBean;
import com.dalnovel.point.data.home.entity.FlashSaleGoodsBean;
import com.dalnovel.point.ui.goods.gift.bean.GiftBean;
import com.dalnovel.point.ui.goods.recommendv3.bean.RecommendWithAdBeanV3;
import com.dalnovel.point.ui.goods.sku.model.AddCartResultBean;

import java.util.List;

import okhttp3.RequestBody;

public interface GoodsApi {

    /**
     * Same endpoint name as getYouMayLikeRecommend; the v2 path returns plain GoodsBean items,
     * while v3 returns RecommendWithAdBeanV3 items.
     */
    @RequestPath("api/v2/product/getYouMayLikeList")
    Observable<NetResponseWithData<List<GoodsBean>>> getYouMayLikeGoods(@BodyParam RequestBody body);

    @RequestPath("api/v3/product/getYouMayLikeList")
    Observable<NetResponseWithData<List<RecommendWithAdBeanV3>>> getYouMayLikeRecommend(@BodyParam RequestBody body);

    @RequestPath("api/v1/product/getProductSizeGuide")
    Observable<NetResponseWithData<SizeGuidBean>> getProductSizeGuide(@BodyParam RequestBody body);

    /**
     * Returns the list of flash sale time slots as FlashSaleTimeBean items.
     */
    @RequestPath("api/v1/flash/flashTimeList")
    Observable<NetResponseWithData<List<FlashSaleTimeBean>>> getFlashTimeList(@BodyParam RequestBody body);

    @RequestPath("api/v1/limit/limitPage")
    Observable<NetResponseWithData<List<GoodsBean>>> getLimitPage(@BodyParam RequestBody body);

    @RequestPath("api/v1/product/getFullGiftList")
    Observable<NetResponseWithData<List<GoodsBean>>> getFullGiftList(@BodyParam RequestBody body);

    @RequestPath("api/v1/promotionCommodity/getPromotionProductList")
    Observable<NetResponseWithData<PromotionGoodsBean>> getPromotionProductList(@BodyParam RequestBody body);

    /**
     * The edition calls all share the api/v1/edtion/ prefix exactly as written; a path string must
     * match the server's route character for character.
     */
    @RequestPath("api/v1/edtion/edtionProductList")
    Observable<NetResponseWithData<List<GoodsBean>>> getEditionProductList(@BodyParam RequestBody body);

    @RequestPath("api/v1/home/getPopInfo")
    Observable<NetResponseWithData<GiftBean>> getPopInfo(@BodyParam RequestBody body);

    @RequestPath("api/v2/comment/commentList")
    Observable<NetResponseWithData<ReviewsNewResponse>> getCommentList(@BodyParam RequestBody body);

    /**
     * The only path here without an api/vN/ prefix; keep it as written when editing the other
     * paths.
     */
    @RequestPath("userCart/addCart")
    Observable<NetResponseWithData<AddCartResultBean>> addCart(@BodyParam RequestBody requestBody);

    @RequestPath("api/v1/product/productDetails")
    Observable<NetResponseWithData<GoodsDetailsResponse>> getProductDetails(@BodyParam RequestBody body);

    @RequestPath("api/v1/flash/flashCategoryNav")
    Observable<NetResponseWithData<List<FlashCategoryNavBean>>> getFlashCategoryNav(@BodyParam RequestBody body);

    @RequestPath("api/v1/catRecommend/queryProductList")
    Observable<NetResponseWithData<CategoryLeaderBoardBean>> queryCategoryProductList(@BodyParam RequestBody body);

    /**
     * The payload is a bare String rather than a bean, so callers read the result directly from
     * the response data.
     */
    @RequestPath("api/v1/coupon/getCouponBatch")
    Observable<NetResponseWithData<String>> getCouponBatch(@BodyParam RequestBody body);

    @RequestPath("api/v1/product/skuDetails")
    Observable<NetResponseWithData<SkuInfoResponse>> getSkuDetails(@BodyParam RequestBody body);

    @RequestPath("api/v1/edtion/unequalProductList")
    Observable<NetResponseWithData<List<GoodsBean>>> getUnequalProductList(@BodyParam RequestBody body);

    /**
     * Differs from getFlashTimeList and getFlashCategoryNav in returning FlashSaleGoodsBean items
     * rather than time or navigation entries.
     */
    @RequestPath("api/v1/flash/flashListWithoutLimit")
    Observable<NetResponseWithData<List<FlashSaleGoodsBean>>> getFlashListWithoutLimit(@BodyParam RequestBody body);

    /**
     * Returns one LimitProductListResponse object, whereas getLimitPage returns a list of
     * GoodsBean.
     */
    @RequestPath("api/v1/limit/limitList")
    Observable<NetResponseWithData<LimitProductListResponse>> getLimitList(@BodyParam RequestBody body);

    @RequestPath("api/v1/edtion/collectionList")
    Observable<NetResponseWithData<EditionLabelResponse>> getCollectionList(@BodyParam RequestBody body);
}
