/*
 * Renders browse-history goods in a list row. It creates holders from the goods layout and claims
 * any item that is a GoodsBean. When a row is bound it fills in the price pair, name, rounded
 * image and tags. It also attaches the shared click listener to the add-to-cart view and stores
 * the item on that view, so the listener can tell which goods was tapped.
 */
package com.dalnovel.point.ui.account.history.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.BaseViewHolder2;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.BaseRecyclerAdapter2;
import com.dalnovel.point.widget.utlis.CommonUtils;
import com.dalnovel.point.widget.utlis.ShowPriceUtils;
import com.dalnovel.point.ImageViewTarget;

import java.util.List;

public class ProxyHistory extends BaseRecyclerAdapter2<ProxyHistory.ViewHolder, GoodsBean> {
  private View.OnClickListener clickListener;

  public ProxyHistory(Context context, View.OnClickListener onClickListener) {
    super(context);
    this.clickListener = onClickListener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent) {
    // Inflated with the parent for layout params but not attached, because the list attaches the
    // row itself.
    return new ViewHolder(getInflater().inflate(R.layout.item_goods_history, parent,
            false));
  }

  @Override
  public void onBindViewHolder(GoodsBean item, int position, ViewHolder holder) {
    // The base class bind runs before the row-specific fields are filled.
    super.onBindViewHolder(item, position, holder);
    // The promote and shop prices both go to ShowPriceUtils, which decides what the discounted and
    // struck-through price views show.
    ShowPriceUtils.setShowPrice(holder.tvGoodsDisprice, holder.tvGoodsPrice,
            item.getPromotePrice(), item.getShopPrice());
    holder.tvGoodsName.setText(item.getProductName());
    // The image gets corners rounded to 4 dp, converted to pixels for this screen, with zero
    // margin. The same default background shows while loading and on error.
    ImageLoader.getInstance().load(PriceFormatter.imageUrl(item.getOriginalImg()))
            .transform(new RoundedCornersTransformation(DensityUtils.dp2px(getContext(), 4.0f), 0))
            .context(getContext())
            .into(new ImageViewTarget(holder.ivGoods).placeholder(R.drawable.default_goods_bg).error(R.drawable.default_goods_bg));
    // One listener serves every row; the tag set next identifies the row's goods.
    holder.tvAddToCart.setOnClickListener(clickListener);
    // The tag is reset on every bind, so a recycled row reports its current item and not the one
    // it showed before.
    holder.tvAddToCart.setTag(item);
    // Discount and custom tag views are filled from the promote type, discount and product tag.
    CommonUtils.setGoodsListTag(getContext(), holder.tvDiscountTag,
            holder.tvCustomTag, item.getPromoteType(), item.getDiscount(), item.getProductTag());
  }

  @Override
  public boolean isForViewType(List<Object> items, int position) {
    // The manager uses this check to route GoodsBean items to this proxy.
    return items.get(position) instanceof GoodsBean;
  }

  class ViewHolder extends BaseViewHolder2 {
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_disprice)
    TextView tvGoodsDisprice;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_add_to_cart)
    TextView tvAddToCart;
    @BindView(R.id.tv_discount_tag)
    TextView tvDiscountTag;
    @BindView(R.id.tv_custom_tag)
    TextView tvCustomTag;

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
      // Strikes through the original price. setFlags replaces the paint's whole flag set instead
      // of adding to it.
      tvGoodsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
  }
}
