/*
 * Callbacks the presenter uses to push results to the goods details screen. showReviews,
 * showOnlinePayAds, showRecommendList and showShareParams can each receive null when a request
 * fails or returns no data. getShareStateSuccess receives "2" when its request fails.
 */
package com.dalnovel.point.ui.goods.details;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.data.goods.entity.GoodsDetailsResponse;
import com.dalnovel.point.data.goods.entity.ReviewsNewResponse;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.widget.dialog.share.model.ShareMainViewParams;

import java.util.List;

/**
 * Description: Goods Details page View Layer
 */
public interface GoodsDetailsView extends MvpView.BaseView2 {

    /**
     * Called with the exception's message when adding to the cart fails, including the
     * login-required case after the login screen has been opened.
     */
    void showAddCartError(String message);

    /**
     * 获取商品详情后刷新界面
     *
     * @param respData
     */
    void showGoodsDetails(GoodsDetailsResponse respData);

    /**
     * 获取评论列表后刷新界面
     */
    void showReviews(ReviewsNewResponse comments);


    /**
     * 获取在线支付广告图列表
     */

    void showOnlinePayAds(List<OnlinePayAdBean> adList, String goodsId);

    /**
     * 加入购物车成功后刷新界面
     */
    void onAddCartSucceed();

    /**
     * 加载推荐列表到上架商品列表中
     *
     * @param goodsList
     * @param isReload
     */
    void showRecommendList(List<GoodsBean> goodsList, boolean isReload);

    /**
     * 对应修改汇率
     *
     * @param targetMoney
     * @param position
     */
    void showExchangeRate(double targetMoney, int position);

    /**
     * 获取第一次分享状态
     *
     * @param firstShareStatus
     */
    void getShareStateSuccess(String firstShareStatus);

    /**
     * 展示分享参数
     */
    void showShareParams(ShareMainViewParams mainViewParams);
}
