/*
 * Callbacks the wishlist presenter uses to deliver its results. A null list in either show method
 * means the request failed or the page was empty.
 */
package com.dalnovel.point.ui.wishlist.main;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.goods.entity.GoodsBean;

import java.util.List;

public interface WishlistView extends MvpView.BaseView2 {

  void showWishlist(List<GoodsBean> goodsList, boolean scrollToTop);
  void showRecommendList(List<GoodsBean> goodsList, boolean scrollToTop);
  void onCollectAdded(GoodsBean localParam);
}
