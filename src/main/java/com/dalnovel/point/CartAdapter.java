/*
 * Shows the cart screen as one mixed list on a staggered grid. Each data item is an Object, and
 * its class picks a view type that a registered item provider draws. The constructor registers the
 * providers and keeps references to the banner and pop-goods providers, so the two setters can
 * wire their click listeners later. When a row is attached, only GoodsBean rows keep a single
 * column and every other row is stretched across the full width. The adapter also takes the
 * library's load-more module.
 */
package com.dalnovel.point;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import com.chad.library.adapter.base.module.LoadMoreModule;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.data.cart.entity.CartGoodsBean;
import com.dalnovel.point.data.cart.entity.CartPopGoodsBean;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ui.cart.main.model.CartEmptyBean;
import com.dalnovel.point.ui.cart.main.model.CartRecommendTitleBean;
import com.dalnovel.point.ui.cart.main.model.InvalidHeaderModel;
import com.dalnovel.point.ui.cart.main.model.NormalGoodsTitle;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.common.model.CommonAdBannerModel;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public final class CartAdapter extends BaseProviderMultiAdapter<Object> implements LoadMoreModule {

    /**
     * Kept after construction so setBannerListener can reach the banner provider; it is built with
     * the lifecycle owner passed to the constructor.
     */
    private BannerAdCardDelegate bannerModel;
    private CartGoodsAdapter2 headerModel;
    private PromotionPopAdapter titleModel;
    /**
     * Kept so setPopListener can forward the child-click listener; it is the last provider
     * registered.
     */
    private GoodsItemProvider popModel;

    /**
     * 构造函数
     *
     * @param mContext       context
     * @param lifecycleOwner lifecycleOwner
     */
    public CartAdapter(Context mContext, LifecycleOwner lifecycleOwner) {

        // 广告banner
        bannerModel = new BannerAdCardDelegate(lifecycleOwner);
        // promo cart header,
        headerModel = new CartGoodsAdapter2(mContext);
        // list 每个区域的title
        titleModel = new PromotionPopAdapter();
        // Each view type returned by getItemType needs a registered provider that answers it, or
        // rows of that type have nothing to draw them.
        addItemProvider((BaseItemProvider) bannerModel);
        addItemProvider((BaseItemProvider) headerModel);
        addItemProvider((BaseItemProvider) titleModel);
        addItemProvider((BaseItemProvider) new GoodsTitleAdapter());
        addItemProvider((BaseItemProvider) new InvalidHeaderProvider());
        // loadingProvider
        addItemProvider((BaseItemProvider) new CartLoadingBinder());
        // cartSpacer provider
        addItemProvider((BaseItemProvider) new CartSpacerBinder());
        // ad
        addItemProvider((BaseItemProvider) new OnlinePayAdProvider());
        // recommend title
        addItemProvider((BaseItemProvider) new CartRecommendTitleAdapter());
        // List pop 商品
        popModel = new GoodsItemProvider();
        addItemProvider((BaseItemProvider) popModel);
    }

    /**
     * @param listener listener
     */
    public final void setPopListener(GoodsItemProvider.OnItemChildClickListener listener) {
        // popModel is assigned in the constructor, so it is never null when this runs.
        this.popModel.setOnItemChildClickListener(listener);
    }

    /**
     * @param onBannerListener listener
     */
    public final void setBannerListener(OnBannerListener<OnlinePayAdBean> onBannerListener) {
        bannerModel.setBannerListener(onBannerListener);
    }

    /**
     * 计算viewType
     *
     * @param data      data
     * @param viewPosiz viewPosiz
     * @return getItemViewType
     */
    @Override
    protected int getItemType(List<? extends Object> data, int viewPosiz) {
        // Checks run top to bottom and the first match wins, so a class that extends another
        // listed class must be tested before it. A CartGoodsBean gets 6 when isInvalidGoods() is
        // true and 3 otherwise.
        Object itemData = data.get(viewPosiz);
        int viewType;
        if (itemData instanceof CommonAdBannerModel) {
            viewType = 1;
        } else if (itemData instanceof CartPopGoodsBean) {
            // pop goods
            viewType = 2;
        } else if (itemData instanceof NormalGoodsTitle) {
            // 标题
            viewType = 4;
        } else if (itemData instanceof InvalidHeaderModel) {
            // INVALID HEADER
            viewType = 5;
        } else if (itemData instanceof CartGoodsBean) {
            // 商品
            viewType = ((CartGoodsBean) itemData).isInvalidGoods() ?
                    6 : 3;
        } else if (itemData instanceof CartEmptyBean) {

            viewType = 7;
        } else if (itemData instanceof OnlinePayAdBean) {
            viewType = 8;
        } else if (itemData instanceof CartRecommendTitleBean) {
            viewType = 9;
        } else if (itemData instanceof GoodsBean) {
            viewType = 10;
        } else {
            // Any unlisted class falls back to 3, the same type as a valid CartGoodsBean, so the
            // same provider draws it.
            viewType = 3;
        }
        return viewType;
    }

    /**
     * 切换StaggeredGridLayoutManager 充满一行
     *
     * @param holder holder
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // The bounds check skips positions outside the data, such as a footer row. With 5 items,
        // position 5 is not looked up and that row is made full span.
        if (!getData().isEmpty() && holder.getLayoutPosition() < getData().size() &&
                getData().get(holder.getLayoutPosition()) instanceof GoodsBean) {
            // Only StaggeredGridLayoutManager params carry a span flag, so other layout managers
            // leave the view untouched. A GoodsBean row takes one column.
            if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(false);
            }
        } else {
            // 充满一行
            if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }
    }

    /**
     * Empty holder with no members; only the one static instance below is created.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);

}
