/*
 * RecyclerView adapter that draws a grid or list of goods from a list of GoodsBean.
 * onCreateViewHolder inflates item_shipping, and the ViewHolder binds its fields through
 * ButterKnife. On each bind, onBindViewHolder sets the image box to the goods picture's aspect
 * ratio and loads the picture with rounded top corners. It then fills in the name, the prices and
 * the promotion tags. The like view of every row sends clicks to one shared listener, with the
 * bound GoodsBean stored as the view's tag.
 */
package com.dalnovel.point.ui.cart.shipping.adapter;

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

public class AdapterShipping extends BaseRecyclerAdapter<AdapterShipping.ViewHolder, GoodsBean> {
    /**
     * 圆角
     */
    private final RoundedCornersTransformation roundedCornersTransform;
    /**
     * One listener serves every row; it receives the tvLike view and can read the clicked goods
     * from that view's tag.
     */
    private View.OnClickListener clickListener;

    public AdapterShipping(Context context, List<GoodsBean> list, View.OnClickListener clickListener) {
        super(context, list);
        this.clickListener = clickListener;
        // An 8dp radius on the top corners only, with no margin; it is built once and reused for
        // every image load.
        this.roundedCornersTransform = new RoundedCornersTransformation(DensityUtils.dp2px(getContext(), 8), 0, RoundedCornersTransformation.CornerType.TOP);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_shipping, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The base adapter's bind runs first, before this row's views are filled in.
        super.onBindViewHolder(holder, position);
        GoodsBean goodsBean = getList().get(position);
        // Cloning the row's current constraints means that only the image ratio changes when the
        // set is applied back.
        ConstraintSet compositeSet = new ConstraintSet();
        compositeSet.clone(holder.eclItem);
        // The goods ratio is used only when both width and height convert to nonzero ints. For
        // example, width 300 and height 400 give "h,300:400"; a zero on either side falls back to
        // a square.
        if (NumberUtils2.toInt(goodsBean.getGoodsMainPicWidth()) != 0 && NumberUtils2.toInt(goodsBean.getGoodsMainPicHeight()) != 0) {
            compositeSet.setDimensionRatio(R.id.fl_good_image_video, "h," + goodsBean.getGoodsMainPicWidth() + ":" + goodsBean.getGoodsMainPicHeight());
        } else {
            compositeSet.setDimensionRatio(R.id.fl_good_image_video, "h,1:1");
        }
        // The ratio must be applied on every bind, because recycled rows keep the ratio of the
        // goods they showed before.
        compositeSet.applyTo(holder.eclItem);
        //加在图片
        String imgUrl = PriceFormatter.imageUrl(goodsBean.getOriginalImg());
        // Requests the picture 420 pixels wide, with a height that PriceFormatter derives from the
        // picture's own size; place_h is shown both while loading and when loading fails.
        ImageLoader.getInstance().load(imgUrl).context(getContext()).transform(roundedCornersTransform).override(420, PriceFormatter.imageHeight(420, goodsBean.getGoodsMainPicWidth(), goodsBean.getGoodsMainPicHeight())).into(new ImageViewTarget(holder.ivGoodsImage).placeholder(R.drawable.place_h).error(R.drawable.place_h));
        holder.tvGoodsName.setText(goodsBean.getProductName());
        //显示价格
        ShowPriceUtils.setShowPrice(holder.tvGoodsPrice, holder.tvGoodsUnderlinePrice, goodsBean.getPromotePrice(), goodsBean.getShopPrice());
        // The generic tag is hidden on every row; tvDiscountTag and tvCustomTag carry the tags
        // instead.
        holder.tvGoodsTag.setVisibility(View.GONE);
        // The tag is set on each bind, so a recycled row always reports the goods it currently
        // shows.
        holder.tvLike.setTag(goodsBean);
        ViewUtils.setOnClick(clickListener, holder.tvLike);
        CommonUtils.setGoodsListTag(getContext(), holder.tvDiscountTag, holder.tvCustomTag, goodsBean.getPromoteType(), goodsBean.getDiscount(), goodsBean.getProductTag());
    }

    /**
     * Holds the views of one row; the matching ViewBinding class fills these package-visible
     * fields when ButterKnife.bind runs.
     */
    class ViewHolder extends BaseViewHolder2 {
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
        @BindView(R2.id.ecl_item)
        ExposureConstraintLayout eclItem;
        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must happen before the two lines below, which use the bound views.
            ButterKnife.bind(this, itemView);
            // setFlags replaces all of the paint's flags with strike-through alone, which crosses
            // out the original price.
            tvGoodsUnderlinePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The unlike icon is drawn below the text once, when the holder is created.
            tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.cart_icon_unlike);
        }
    }
}
