/*
 * Binds recharge category items to list rows: each row shows the category name and loads the icon
 * from the URL given by PriceFormatter.imageUrl, using the same default drawable as placeholder
 * and error image.
 */
package com.dalnovel.point;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ui.recharge.bean.RechargeCategoryBean;

public final class RechargeCategoryAdapter extends BaseQuickAdapter<RechargeCategoryBean.CategoryBean, BaseViewHolder> {

  /**
   * Starts with no data; items are supplied later through the base adapter.
   */
  public RechargeCategoryAdapter() { super(R.layout.recharge_gifting_category_item, null);
  }

  @Override
  protected void convert(BaseViewHolder holder, RechargeCategoryBean.CategoryBean item) {
    ((TextView)holder.getView(R.id.tv_category)).setText(item.getCatName());

    ImageLoader.getInstance().load(PriceFormatter.imageUrl(item.getCatIcon())).context(getContext())
            .placeholder(R.drawable.default_logo_bg)
            .error(R.drawable.default_logo_bg)
            .into((ImageView) holder.getView(R.id.iv_category));
  }

}
