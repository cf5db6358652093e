/*
 * getItemType sorts the list's items into three providers: liked goods, the recommendation title
 * and recommendation cards. The goods provider hides each action view the adapter has not
 * registered as a child click, so a page controls which actions appear by the ids it registers.
 * Child clicks on the recommendation cards go to a separate listener set on recommendProvider.
 */
package com.dalnovel.point;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ui.cart.main.model.CartRecommendTitleBean;
import com.dalnovel.point.widget.utlis.ShowPriceUtils;

import java.util.List;

/**
 * The wishlist: the liked goods (type 1: picture, name, price and their actions), then the
 * recommendations' title (type 9) and the recommended goods cards (type 10). A liked goods row shows
 * the action views its page registered as child clicks.
 */
public final class WishlistAdapter extends BaseProviderMultiAdapter<Object> implements LoadMoreModule {
    /**
     * Kept as a field so the card listener can be set after construction.
     */
    private final GoodsItemProvider recommendProvider = new GoodsItemProvider();

    /** @param host the page showing the list */
    public WishlistAdapter(LifecycleOwner host) {
        addItemProvider(new WishlistGoodsProvider());
        // The raw casts let providers typed for other beans join an adapter of Object.
        addItemProvider((BaseItemProvider) new CartRecommendTitleAdapter());
        addItemProvider((BaseItemProvider) recommendProvider);
    }

    /** Child clicks (heart, add to cart) on the recommended goods cards. */
    public void setOnCardChildClickListener(GoodsItemProvider.OnItemChildClickListener listener) {
        recommendProvider.setOnItemChildClickListener(listener);
    }

    @Override
    protected int getItemType(List<?> data, int position) {
        Object item = data.get(position);
        if (item instanceof CartRecommendTitleBean) return 9;
        return item instanceof GoodsBean && ((GoodsBean) item).isMayBeYouLike() ? 10 : 1;
    }

    /** A liked goods row; its action views are the adapter's child clicks. */
    private static final class WishlistGoodsProvider extends BaseItemProvider<Object> {
        /**
         * Each id here is hidden unless the page registered it as a child click.
         */
        private static final int[] ACTIONS = {R.id.tv_like_card_shopping_cart, R.id.tv_add_to_cart,
                R.id.tv_card_shopping_cart, R.id.likebtn};

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_wishlist_goods;
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            GoodsBean goods = (GoodsBean) item;
            // The same default icon is used while loading and on failure.
            ImageLoader.getInstance().load(PriceFormatter.imageUrl(goods.getProductImg())).context(getContext())
                    .placeholder(R.mipmap.ic_goods_default_icon).error(R.mipmap.ic_goods_default_icon)
                    .into((ImageView) helper.getView(R.id.iv_goods));
            helper.setText(R.id.tv_title, goods.getProductName());
            TextView price = helper.getView(R.id.tv_price);
            TextView marketPrice = helper.getView(R.id.tv_market_price);
            // Both prices are handed to ShowPriceUtils, which fills the two views.
            ShowPriceUtils.setShowPrice(price, marketPrice, goods.getPromotePrice(), goods.getShopPrice());
            marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Each page shows only the actions it listens to.
            for (int id : ACTIONS) {
                // For example, a page that registered only likebtn shows the heart and hides the
                // three cart actions; before the provider is attached to an adapter, every action
                // is hidden.
                helper.setGone(id, getAdapter() == null || !getAdapter().getChildClickViewIds().contains(id));
            }
        }
    }
}
