/*
 * Actions the wishlist view can ask its presenter for: paging and refreshing the wishlist, loading
 * recommendations, and adding an item to the collection.
 */
package com.dalnovel.point.ui.wishlist.main;

import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.data.goods.entity.GoodsBean;

public interface WishlistPresenterContract extends BasePresenter.PresenterContract {

  void loadMore();

  void refresh();

  void loadRecommendList(boolean b);

  void addCollect(GoodsBean localParam);
}
