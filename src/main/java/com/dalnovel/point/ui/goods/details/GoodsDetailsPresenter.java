package com.dalnovel.point.ui.goods.details;

import com.dalnovel.point.BasePresenterContract;

/**
 * Description: Goods Details Presenter
 */
public interface GoodsDetailsPresenter extends BasePresenterContract {
    /**
     * 获取商品详情
     */
    void loadGoodsDetails();


    /**
     * 获取评论列表
     *
     * @param goodId
     */
    void loadReviews(long goodId);

    /**
     * 获取在线支付广告图列表
     */
    void loadOnlinePayAds(String goodsId);

    /**
     * 加入购物车
     *
     * @param skuId
     * @param quantity
     * @param addCartType 加入购物车类型
     */
    void addToCart(long skuId, int quantity, int addCartType, String skuId1, String skuImg);

    /**
     * 获取推荐数据
     *
     * @param refresh
     * @param isRecommend
     * @param scene       页面参数
     */
    void loadRecommendList(boolean refresh, boolean isRecommend, String scene);

    /**
     * 搜索 上报潜客商品点击
     */
    void reportSearch(String skuId, long categoryId);

    /**
     * 获取汇率
     *
     * @param price
     * @param position
     */
    void loadExchangeRate(double price, int position);

    /**
     * 获取分享状态
     */
    void loadShareState();

    /**
     * 获取 分享参数
     */
    void getShareData(int type, String goodsId);
}
