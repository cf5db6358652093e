/*
 * BaseQuickAdapter that draws each GoodsBean as an item_gift_goods card with its name, promote
 * price, struck-through shop price and main image. For each item, convert first reshapes the
 * image's aspect ratio inside the card's ConstraintLayout from the goods' main-picture width and
 * height. It then loads the image through ImageLoader at a fixed 420-pixel width with rounded top
 * corners.
 */
package com.dalnovel.point.ui.goods.gift.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.NumberUtils;
import com.dalnovel.point.NumberUtils2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.dalnovel.point.DensityUtils;
import kotlin.jvm.internal.Intrinsics;
import com.dalnovel.point.ImageViewTarget;

/**
 * 商品瀑布流的Item的Adapter
 */
public final class GiftGoodsGridAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    /**
     * Built once in the constructor and reused for every row: 8 dp converted to pixels, zero
     * margin, and only the top corners rounded.
     */
    private RoundedCornersTransformation roundedCornerTransform;
    private final Context appContext;

    public GiftGoodsGridAdapter(Context application) {
        super(R.layout.item_gift_goods, null);
        // The Intrinsics check fails fast if the context is null, before it is stored.
        Intrinsics.checkNotNullParameter(application, "mContext");
        appContext = application;
        roundedCornerTransform = new RoundedCornersTransformation(DensityUtils.dp2px(application, 8f), 0, RoundedCornersTransformation.CornerType.TOP);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        Intrinsics.checkNotNullParameter(helper, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        helper.setText(R.id.tv_goods_name, item.getProductName());
        String promotePrice = PriceFormatter.formatPrice(item.getPromotePrice());
        helper.setText(R.id.tv_goods_price, promotePrice);
        TextView tvGoodOriginPrice = helper.getView(R.id.tv_goods_underline_price);
        tvGoodOriginPrice.setText(PriceFormatter.formatPrice(item.getShopPrice()));
        // setFlags replaces the paint's whole flag set with strike-through only, rather than
        // adding to it.
        tvGoodOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone((ConstraintLayout) helper.getView(R.id.ecl_item));
        // Only when both sizes parse to nonzero ints is the ratio taken from them; for example,
        // width 600 and height 800 give "h,600:800", so the image height follows its width.
        // Otherwise the image falls back to a square 1:1.
        if (NumberUtils2.toInt(item.getGoodsMainPicWidth()) != 0 && NumberUtils2.toInt(item.getGoodsMainPicHeight()) != 0) {
            constraintSet.setDimensionRatio(R.id.iv_goods_image, "h," + item.getGoodsMainPicWidth() + ":" + item.getGoodsMainPicHeight());
        } else {
            constraintSet.setDimensionRatio(R.id.iv_goods_image, "h,1:1");
        }
        // applyTo writes the edited constraints back to the layout, since changing the clone alone
        // alters nothing on screen.
        constraintSet.applyTo((ConstraintLayout) helper.getView(R.id.ecl_item));

        ImageLoader.getInstance().load(PriceFormatter.imageUrl(item.getOriginalImg())).
                context(appContext).
                transform(roundedCornerTransform).
                override(420, PriceFormatter.imageHeight(420, item.getGoodsMainPicWidth(), item.getGoodsMainPicHeight())).
                into(new ImageViewTarget(helper.<ImageView>getView(R.id.iv_goods_image)).placeholder(R.drawable.bg_default_small).error(R.drawable.bg_default_small));

    }
}
