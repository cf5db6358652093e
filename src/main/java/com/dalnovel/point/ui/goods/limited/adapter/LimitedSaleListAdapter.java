/*
 * Fills a RecyclerView with product cards for a limited-sale list, each with an image, name,
 * current and struck-through prices, a like button and promotion tags. onCreateViewHolder inflates
 * the card, and the ViewHolder binds its views once. onBindViewHolder then reads the GoodsBean at
 * the position, reshapes the image frame to the picture's aspect ratio, loads the picture with
 * rounded top corners and fills the texts. Clicks on the like button go to the listener passed in,
 * with the item's bean on the view's tag.
 */
package com.dalnovel.point.ui.goods.limited.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnovel.point.BaseRecyclerAdapter;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.ImageViewTarget;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.R2;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ui.others.exposure.ExposureConstraintLayout;
import com.dalnovel.point.widget.utlis.CommonUtils;
import com.dalnovel.point.widget.utlis.ShowPriceUtils;

import java.util.List;

public class LimitedSaleListAdapter extends BaseRecyclerAdapter<LimitedSaleListAdapter.ViewHolder, GoodsBean> {
    /**
     * Built once and reused by every bind: an 8 dp radius with no margin, rounding only the top
     * corners.
     */
    private final RoundedCornersTransformation transform;
    /**
     * Attached only to the like button; it learns the product from the view's tag.
     */
    private View.OnClickListener clickListener;

    public LimitedSaleListAdapter(Context ctx, List<GoodsBean> list, View.OnClickListener clickListener) {
        super(ctx, list);
        this.clickListener = clickListener;
        transform = new RoundedCornersTransformation(DensityUtils.dp2px(getContext(), 8), 0, RoundedCornersTransformation.CornerType.TOP);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item itself.
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_recycler_goods_with_rate, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GoodsBean goodsBean = getList().get(position);
        // Copies the card's current constraints so only the image frame's ratio changes when they
        // are applied back; each bind sets the ratio anew, so a recycled card never keeps its last
        // item's shape.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(holder.eclItem);
        // A width or height that converts to 0 gives a square frame. Otherwise the raw strings
        // form the ratio: width 600 and height 800 give "h,600:800", and the "h," prefix makes
        // ConstraintLayout derive the height from the width.
        if (NumberUtils2.toInt(goodsBean.getGoodsMainPicWidth()) == 0 || NumberUtils2.toInt(goodsBean.getGoodsMainPicHeight()) == 0) {
            constraintSet.setDimensionRatio(R.id.fl_good_image_video, "h," + "1:1");
        } else {
            constraintSet.setDimensionRatio(R.id.fl_good_image_video, "h," + goodsBean.getGoodsMainPicWidth() + ":" + goodsBean.getGoodsMainPicHeight());
        }
        constraintSet.applyTo(holder.eclItem);
        // The decoded image is sized 420 px wide, with the height that PriceFormatter.imageHeight
        // computes from the same picture dimensions; the same holder drawable is shown while
        // loading and on failure.
        ImageLoader.getInstance().load(PriceFormatter.imageUrl(goodsBean.getOriginalImg()))
                .context(getContext())
                .transform(transform)
                .override(420, PriceFormatter.imageHeight(420, goodsBean.getGoodsMainPicWidth(), goodsBean.getGoodsMainPicHeight()))
                .into(new ImageViewTarget(holder.ivGoodsImage).placeholder(R.drawable.default_image_holder)
                        .error(R.drawable.default_image_holder));
        holder.tvGoodsName.setText(goodsBean.getProductName());
        ShowPriceUtils.setShowPrice(holder.tvGoodsPrice, holder.tvGoodsUnderlinePrice, goodsBean.getPromotePrice(), goodsBean.getShopPrice());
        // The goods tag is always hidden on this list, whatever the bean holds.
        holder.tvGoodsTag.setVisibility(View.GONE);
        // Stores the bean on the view so the one shared listener can tell which product was liked.
        holder.tvLike.setTag(goodsBean);
        ViewUtils.setOnClick(clickListener, holder.tvLike);
        // Discount and custom tags are chosen from the promotion type, discount and product tag.
        CommonUtils.setGoodsListTag(getContext(), holder.tvDiscountTag, holder.tvCustomTag, goodsBean.getPromoteType(), goodsBean.getDiscount(), goodsBean.getProductTag());
    }

    class ViewHolder extends BaseViewHolder2 {
        @BindView(R2.id.eclItem)
        ExposureConstraintLayout eclItem;
        @BindView(R2.id.iv_goods_image)
        ImageView ivGoodsImage;
        @BindView(R2.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R2.id.tv_goods_tag)
        TextView tvGoodsTag;
        @BindView(R2.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R2.id.tv_goods_underline_price)
        TextView tvGoodsUnderlinePrice;
        @BindView(R2.id.tv_like)
        TextView tvLike;
        @BindView(R2.id.tv_tip)
        TextView tvTip;
        @BindView(R2.id.tv_discount_tag)
        TextView tvDiscountTag;
        @BindView(R2.id.tv_custom_tag)
        TextView tvCustomTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Strikes through the original price once per holder; recycled holders keep this paint
            // flag.
            tvGoodsUnderlinePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Puts the like icon below the text, since the relative slots are start, top, end,
            // bottom.
            tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.ic_like_s);
        }
    }
}
