/*
 * Mixed category list adapter that hands each item to one of three proxies by its class: child
 * categories, secondary categories or ad banners.
 */
package com.dalnovel.point.ui.category.main.adapter;

import android.content.Context;

import com.dalnovel.point.BaseListAdapter2;
import com.dalnovel.point.OnAdItemListener;
import com.dalnovel.point.ui.category.main.entity.CategoryThirdChildBean;

import java.util.List;

public class CategoryAdapter extends BaseListAdapter2 {
    private ProxyChildCategory childCategoryProxy;
    private ProxySecondaryCategory secondaryCategoryProxy;

    public CategoryAdapter(Context context, List<Object> list, OnAdItemListener<CategoryThirdChildBean> clickListener) {
        super(context, list);
        this.childCategoryProxy = new ProxyChildCategory(context);
        this.secondaryCategoryProxy = new ProxySecondaryCategory(context);
        // Only the ad proxy gets the click listener, which it passes on to each banner's slide
        // adapter.
        proxyManager.addProxy(this.childCategoryProxy).addProxy(this.secondaryCategoryProxy).addProxy(new ProxyCategoryAd(context, clickListener));
    }
}
