/*
 * Builds the product-detail screen as one list adapter over a mixed list of objects, where each
 * registered proxy tests a row's item type to decide whether it renders that row. The constructor
 * creates the proxies and keeps references to those that need callbacks wired in later. It
 * registers them all with proxyManager. The setters forward screen callbacks to the matching
 * proxy, and getSkuIds and getSkuPropMap read the current selection from the sku adapter.
 * onViewAttachedToWindow sets each row's span in a staggered grid: GoodsBean rows take one column
 * and all other rows span the full width.
 */
package com.dalnovel.point.ui.goods.details.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalnovel.point.BaseListAdapter2;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.ExposureListener;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.data.goods.entity.SkuPropBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.common.adapter.CommonAdBannerProxy;
import com.dalnovel.point.ui.home.search.result.adapter.ProxyCommonRecommendGoodsAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.util.HashMap;
import java.util.List;

public class GoodsDetailAdapter extends BaseListAdapter2<Object> {
    /**
     * The same list handed to the base class, kept here so onViewAttachedToWindow can look up the
     * item at a holder's position.
     */
    private List<Object> items;

    private ProxyCommonRecommendGoodsAdapter recommendProxy;
    private ProxyGoodsTitle titleProxy;
    private CommonAdBannerProxy bannerProxy;
    private ProxyGoodsServiceContainer serviceProxy;
    private ProxyListTitle listTitleProxy;
    /**
     * Kept as a field because the selected SKU values are read back from it by getSkuIds and
     * getSkuPropMap.
     */
    public GoodsDetailSkuAdapter skuAdapter;

    public GoodsDetailAdapter(Context context, List<Object> items, View.OnClickListener clickListener, String trackPageName) {
        super(context, items);
        this.items = items;
        recommendProxy = new ProxyCommonRecommendGoodsAdapter(context, clickListener, trackPageName);
        titleProxy = new ProxyGoodsTitle(context, trackPageName, clickListener);
        listTitleProxy = new ProxyListTitle(context);
        recommendProxy.setMaybeYouLike(true);
        bannerProxy = new CommonAdBannerProxy(context);
        serviceProxy = new ProxyGoodsServiceContainer(context,clickListener); //服务保障
        skuAdapter = new GoodsDetailSkuAdapter(context, true, clickListener);
        // Every proxy that renders a row type is registered here; a proxy created but not added
        // would never be asked to render.
        proxyManager.addProxy(titleProxy)
                .addProxy(skuAdapter)
                .addProxy(new SkuTipsAdapter(context))
                .addProxy(recommendProxy)
                .addProxy(listTitleProxy)
                .addProxy(new ProxyGoodsParams(context,clickListener))
                .addProxy(serviceProxy)
                .addProxy(new ProxyGoodsReviews(context,clickListener))
                .addProxy(new SpaceAdapter(context))
                .addProxy(bannerProxy)
        ;
    }

    public void setServiceClickListener(ProxyGoodsServiceContainer.OnServiceClickListener clickListener) {
        serviceProxy.setServiceClickListener(clickListener);
    }

    public void setRecommendClickListener(ProxyCommonRecommendGoodsAdapter.OnRecommendClickListener clickListener) {
        recommendProxy.setRecommendClickListener(clickListener);
    }

    public void setTitleClickListener(ProxyGoodsTitle.OnCategorySelectedListener categorySelectedListener) {
        titleProxy.setCategoryCallback(categorySelectedListener);
    }

    public void setBannerLifecycleOwner(LifecycleOwner owner) {
        bannerProxy.setLifecycleOwner(owner);
    }

    public void setAdBannerDataCallback(ExposureListener<OnlinePayAdBean> appProfitResponseOnLoadListener) {
        bannerProxy.setExposureListener(appProfitResponseOnLoadListener);
    }

    public void setBannerListener(OnBannerListener<OnlinePayAdBean> bannerListener) {
        bannerProxy.setBannerListener(bannerListener);
    }


    /**
     * Delegates to the SKU proxy, so the result reflects whatever the user has selected in that
     * row at call time.
     */
    public List<Long> getSkuIds() {
        return skuAdapter.getSelectedValueIds();
    }

    public HashMap<Integer, SkuPropBean> getSkuPropMap() {
        return skuAdapter.getSelectedSkuMap();
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder2 holder) {
        // 商品条目只占一列，其余条目占满整行
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // The size check sends positions at or past the end of the list to the full-span branch;
        // with 5 items, position 5 spans the full width.
        if (ListUtils.isNotEmpty(items) && holder.getLayoutPosition() < items.size() && items.get(holder.getLayoutPosition()) instanceof GoodsBean) {
            // Params that are null or not staggered-grid params, as with another layout manager,
            // leave the row unchanged.
            if (params != null && params instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) params;
                layoutParams.setFullSpan(false);
            }
        } else {
            if (params != null && params instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) params;
                layoutParams.setFullSpan(true);
            }
        }
    }
}
