/*
 * Proxy row renderer for GoodsBean items in a multi-type list. isForViewType claims any position
 * holding a GoodsBean, onCreateViewHolder inflates item_proxy_gift_goods, and onBindViewHolder
 * fills it. Binding sizes the image frame to the picture's ratio, loads the main image at a
 * 420-pixel width with rounded top corners, and shows the image rather than the video player. It
 * then sets the name, promote price, struck-through shop price, discount and custom tags, a
 * non-clickable like state, and the first promotion's name as a tip.
 */
package com.dalnovel.point.ui.goods.gift.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.data.goods.entity.PromotionBean;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.NumberUtils;
import com.dalnovel.point.NumberUtils2;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.BaseRecyclerAdapter2;
import com.dalnovel.point.ui.others.exposure.ExposureConstraintLayout;
import com.dalnovel.point.widget.utlis.CommonUtils;
import com.dalnovel.point.widget.view.MyJzvdvideoPlay;
import com.dalnovel.point.ImageViewTarget;
import com.dalnovel.point.FavoriteHelper;

import java.util.List;

public class ProxyGiftGoods extends BaseRecyclerAdapter2<ProxyGiftGoods.ViewHolder, GoodsBean> {
    /**
     * The field initializer runs after super(context) returns, so getContext() is already
     * available; 8 dp are turned into pixels for the top corner radius.
     */
    private final RoundedCornersTransformation cornerTransform = new RoundedCornersTransformation(DensityUtils.dp2px(getContext(), 8f), 0,RoundedCornersTransformation.CornerType.TOP);

    public ProxyGiftGoods(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(this.getInflater().inflate(R.layout.item_proxy_gift_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsBean item, int position, ViewHolder holder) {
        super.onBindViewHolder(item, position, holder);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(holder.eclItem);
        // Two nonzero parsed sizes tie the frame's height to its width; for example, 300 by 400
        // gives "h,300:400". A size that parses to zero falls back to a square frame.
        if (NumberUtils2.toInt(item.getGoodsMainPicWidth()) != 0 && NumberUtils2.toInt(item.getGoodsMainPicHeight()) != 0) {
            constraintSet.setDimensionRatio(R.id.fl_goods_image, "h," + item.getGoodsMainPicWidth() + ":" + item.getGoodsMainPicHeight());
        } else {
            constraintSet.setDimensionRatio(R.id.fl_goods_image, "h,1:1");
        }
        // Both branches set the ratio before applyTo writes it onto the holder's layout, so a
        // recycled row never keeps the previous item's ratio.
        constraintSet.applyTo(holder.eclItem);
        //加载图片
        ImageLoader.getInstance().load(PriceFormatter.imageUrl(item.getOriginalImg())).
                context(getContext()).
                transform(cornerTransform).
                override(420, PriceFormatter.imageHeight(420, item.getGoodsMainPicWidth(), item.getGoodsMainPicHeight())).
                into(new ImageViewTarget(holder.ivGoodsImage).placeholder(R.drawable.bg_default_small).error(R.drawable.bg_default_small));
        // Holders are reused across items, so every bind forces the image visible and hides the
        // video player.
        holder.ivGoodsImage.setVisibility(View.VISIBLE);
        holder.jzvd_item_good.setVisibility(View.GONE);

        //商品名称
        holder.tvGoodsName.setText(item.getProductName());
        //折扣价格
        holder.tvGoodsPrice.setText(PriceFormatter.formatPrice(item.getPromotePrice()));
        //原价
        holder.tvGoodsUnderlinePrice.setText(PriceFormatter.formatPrice(item.getShopPrice()));
        CommonUtils.setGoodsListTag(getContext(), holder.tvDiscountTag,holder.tvCustomTag,item.getPromoteType(), item.getDiscount(), item.getProductTag());
        //收藏
        FavoriteHelper.setFavoriteState(holder.tvLike, item.getCollectType(), false);
        // The drawable goes in the bottom slot with the other three cleared, and the view is made
        // non-clickable so it only displays the favorite state.
        holder.tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.ic_like_red_nofill_16);
        holder.tvLike.setClickable(false);

        // The tip shows only when the list is non-null and non-empty and its first entry has a
        // name. Every other case hides it, so a recycled row never keeps an old tip.
        List<PromotionBean> promotionBeans = item.getPromotionInfos();
        if (promotionBeans != null) {
            if (promotionBeans.size() > 0) {
                if (promotionBeans.get(0).getPromotionName() != null) {
                    holder.tvTip.setText(promotionBeans.get(0).getPromotionName());
                    holder.tvTip.setVisibility(View.VISIBLE);
                } else {
                    holder.tvTip.setVisibility(View.GONE);
                }
            } else {
                holder.tvTip.setVisibility(View.GONE);
            }
        } else {
            holder.tvTip.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isForViewType(List<Object> items, int position) {
        return items.get(position) instanceof GoodsBean;
    }

    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.ecl_item)
        ExposureConstraintLayout eclItem;
        @BindView(R.id.iv_goods_image)
        ImageView ivGoodsImage;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_tag)
        TextView tvGoodsTag;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_goods_underline_price)
        TextView tvGoodsUnderlinePrice;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.tv_tip)
        TextView tvTip;
        @BindView(R.id.jzvd_item_good)
        MyJzvdvideoPlay jzvd_item_good;
        @BindView(R.id.tv_jzvd_click)
        TextView tv_jzvd_click;
        @BindView(R.id.tv_discount_tag)
        TextView tvDiscountTag;
        @BindView(R.id.tv_custom_tag)
        TextView tvCustomTag;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The strike-through is set once, when the holder is created, because the same
            // TextView is reused for every item bound to it; setFlags replaces the whole flag set.
            tvGoodsUnderlinePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
