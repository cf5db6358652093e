/*
 * Binds each GoodsBean into a product card with its name, formatted promote price, struck-through
 * shop price, a claim button whose label and state follow the receive status, and a picture whose
 * box keeps the goods image's aspect ratio. The ratio is written into the layout through a
 * ConstraintSet before the image loads with top-rounded corners.
 */
package com.dalnovel.point;

import com.chad.library.adapter.base.BaseQuickAdapter;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.data.goods.entity.GoodsBean;

public final class GoodsAdapter3 extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    private RoundedCornersTransformation cornerDecoration;
    private final Context context;

    public GoodsAdapter3(Context mContext) {
        super(R.layout.item_brand_goods2, null);
        this.context = mContext;
        // One transformation, built once and reused for every row, rounds only the top corners
        // with an 8dp radius and no margin.
        this.cornerDecoration = new RoundedCornersTransformation(DensityUtils.dp2px(mContext, 8.0f), 0, RoundedCornersTransformation.CornerType.TOP);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsBean goodsBean) {
        baseViewHolder.setText(R.id.itemTitleView, goodsBean.getProductName());
        baseViewHolder.setText(R.id.itemPriceView, PriceFormatter.formatPrice(goodsBean.getPromotePrice()));
        TextView textView = (TextView) baseViewHolder.getView(R.id.itemOriginPriceView);
        // The shop price is shown as raw text, not passed through PriceFormatter like the promote
        // price.
        textView.setText(String.valueOf(goodsBean.getShopPrice()));
        TextPaint paint = textView.getPaint();
        // The flag draws a line through the original price.
        // Setting it replaces all other paint flags.
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        TextView textView2 = (TextView) baseViewHolder.getView(R.id.itemRemindBtn);
        // Status 3 makes the button inert; the label maps 2 to activation, 3 to claimed, and any
        // other value, such as 1, to claim.
        textView2.setEnabled(goodsBean.getReceiveStatus() != 3);
        textView2.setClickable(goodsBean.getReceiveStatus() != 3);
        if (goodsBean.getReceiveStatus() == 2) {
            textView2.setText(textView2.getContext().getString(R.string.text_goods_activation));
        } else if (goodsBean.getReceiveStatus() != 3) {
            textView2.setText(textView2.getContext().getString(R.string.text_goods_claim));
        } else {
            textView2.setText(textView2.getContext().getString(R.string.text_goods_claimed));
        }
        // Constraints are copied from the bound layout, edited, then applied back, so applyTo must
        // come after the ratio is set.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone((ConstraintLayout) baseViewHolder.getView(R.id.itemOuterLayout));
        // If either dimension converts to 0 a square box is used; otherwise width 600 and height
        // 800 give "h,600:800", so the height follows the width at 800/600.
        if (NumberUtils2.toInt(goodsBean.getGoodsMainPicWidth()) == 0 || NumberUtils2.toInt(goodsBean.getGoodsMainPicHeight()) == 0) {
            constraintSet.setDimensionRatio(R.id.itemGoodsPicView, "h,1:1");
        } else {
            constraintSet.setDimensionRatio(R.id.itemGoodsPicView, "h," + goodsBean.getGoodsMainPicWidth() + ':' + goodsBean.getGoodsMainPicHeight());
        }
        constraintSet.applyTo((ConstraintLayout) baseViewHolder.getView(R.id.itemOuterLayout));
        // The request width is fixed at 420 px and the height comes from
        // PriceFormatter.imageHeight; one default drawable covers both loading and failure.
        ImageLoader.getInstance().load(PriceFormatter.imageUrl(goodsBean.getOriginalImg())).context(this.context).transform(this.cornerDecoration).override(420, PriceFormatter.imageHeight(420, goodsBean.getGoodsMainPicWidth(), goodsBean.getGoodsMainPicHeight())).placeholder(R.drawable.default_goods_image_360).error(R.drawable.default_goods_image_360).into((ImageView) baseViewHolder.getView(R.id.itemGoodsPicView));
    }

}
