/*
 * Keeps a goods' wishlist flag and its heart icon in step. toggleFavorite sends the opposite of
 * the current collectType to the server. Only after a successful reply does it store the new type
 * in the goods, redraw the heart through setFavoriteState and report additions. ImageViews get the
 * detail-page hearts, and TextViews get a start drawable.
 */
package com.dalnovel.point;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.tracker.builder.UserBehaviorBean;
import com.dalnovel.point.data.account.params.AddCollectParams;
import com.dalnovel.point.data.goods.entity.BaseGoodsBean;

/**
 * Wishlist heart of a goods: shows whether it is collected (collectType 1) and toggles it on
 * the server, then updates the goods and the heart; adding is reported as a user behaviour.
 */
public final class FavoriteHelper {
    private static final int COLLECTED = 1;

    private FavoriteHelper() {
    }

    /** Shows the filled heart for a collected goods, the empty one otherwise; animates a change when asked. */
    public static void setFavoriteState(View view, int collectType, boolean animate) {
        // Any value other than 1, such as 0 or an unknown type, shows the empty heart.
        boolean collected = collectType == COLLECTED;
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(collected ? R.drawable.ic_goods_detail_wishlist_press : R.drawable.ic_goods_detail_wishlist);
        } else if (view instanceof TextView) {
            ((TextView) view).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    collected ? R.drawable.ic_category_wishlist_press : R.drawable.ic_category_wishlist, 0, 0, 0);
        }
        // Only a change to collected pops: the heart starts at 60% size and grows to full size
        // over 200 ms. A removal just swaps the icon.
        if (animate && collected) {
            view.setScaleX(0.6F);
            view.setScaleY(0.6F);
            view.animate().scaleX(1F).scaleY(1F).setDuration(200).start();
        }
    }

    /**
     * Adds the goods to the wishlist, or removes it when it is already there. The screen's
     * request handling applies (a logged-out user is sent to log in); on success the goods and
     * the heart show the new state. {@code page}, {@code source} and {@code productName} name the
     * tapped goods for the caller's reports.
     */
    public static void toggleFavorite(BaseGoodsBean goods, View heart, MvpView<?, ?, ?> view, String page,
                                      String source, String productName, UserBehaviorBean behavior) {
        // Computed before the request so the success callback stores exactly what was sent: 1
        // becomes 0, and 0 or any other value becomes 1.
        int newType = goods.getCollectType() == COLLECTED ? 0 : COLLECTED;
        AddCollectParams params = new AddCollectParams();
        params.setProductId(goods.getProductId());
        params.setCollectType(newType);
        OkHttpManager.getInstance().createService(ShopApi.class)
                .submitUserCollect(RequestBuilder.build(params))
                .compose(RxTransformers.bindToView(view))
                .subscribe(new BaseObserver<NetResponse>() {
                    @Override
                    protected void onSucceed(NetResponse response) {
                        // The goods changes only on success, so a failed request leaves both flag
                        // and icon as they were.
                        goods.setCollectType(newType);
                        setFavoriteState(heart, newType, true);
                        if (newType == COLLECTED && behavior != null) {
                            // Only additions are reported, and only when a behaviour was passed
                            // in.
                            BehaviorTracker.track(behavior);
                        }
                    }
                });
    }
}
