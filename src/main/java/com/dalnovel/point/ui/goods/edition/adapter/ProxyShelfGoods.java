/*
 * Recycler adapter that shows GoodsBean items as compact shelf tiles with a top-rounded square
 * image, price pair and optional discount label. The holder sizes the image at creation so that
 * three tiles fit across the screen, and each bind then loads the image and fills the price and
 * discount text. Visibility of the discount label is set on both paths because holders are
 * recycled.
 */
package com.dalnovel.point.ui.goods.edition.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnovel.point.BaseRecyclerAdapter2;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.dalnovel.point.ScreenUtils;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.widget.utlis.ShowPriceUtils;

import java.util.List;

public class ProxyShelfGoods extends BaseRecyclerAdapter2<ProxyShelfGoods.ViewHolder, GoodsBean> {

    /**
     * 6dp radius applied only to the top corners, shared by every load.
     */
    private final RoundedCornersTransformation itemDecoration;
    private View.OnClickListener clickListener;
    private String shelfTag;

    public ProxyShelfGoods(Context context, String shelfTag, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        this.shelfTag = shelfTag;
        // getContext() is valid here because super(context) has already run.
        itemDecoration = new RoundedCornersTransformation(DensityUtils.dp2px(getContext(), 6.0F), 0, RoundedCornersTransformation.CornerType.TOP);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(getInflater().inflate(R.layout.item_shelf_goods_2, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsBean item, int position, ViewHolder holder) {
        super.onBindViewHolder(item, position, holder);
        ImageLoader.getInstance()
                .load(PriceFormatter.imageUrl(item.getOriginalImg()))
                .context(getContext())
                .transform(itemDecoration)
                .placeholder(R.drawable.rect_6_top_f8f8f8)
                .error(R.drawable.rect_6_top_f8f8f8)
                .into(holder.ivGoodsImage);
        ShowPriceUtils.setShowPrice(holder.tvGoodsPrice, holder.tvGoodsUnderlinePrice, item.getPromotePrice(), item.getShopPrice());
        // Only a positive discount is shown, formatted to two decimal places; zero or negative
        // hides the label.
        if (item.getDiscount() > 0) {
            holder.tvDiscount.setVisibility(View.VISIBLE);
            holder.tvDiscount.setText(String.format(getContext().getString(R.string.goods_discount), NumberUtils2.formatDecimal(item.getDiscount(), 2)));
        } else {
            holder.tvDiscount.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isForViewType(List<Object> items, int position) {
        return items.get(position) instanceof GoodsBean;
    }

    /**
     * Holder for one shelf tile. Its fields are filled by ButterKnife.bind, and its constructor
     * fixes the image size.
     */
    class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.ivGoodsImage)
        ImageView ivGoodsImage;
        @BindView(R.id.tvGoodsPrice)
        TextView tvGoodsPrice;
        @BindView(R.id.tvGoodsUnderlinePrice)
        TextView tvGoodsUnderlinePrice;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvGoodsUnderlinePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The side length is (screen width − 30dp) / 3 using integer division. A screen 1080px
            // wide at density 3 gives (1080 − 90) / 3 = 330px. The new size is written into the
            // existing layout params object.
            ViewGroup.LayoutParams layoutParams = ivGoodsImage.getLayoutParams();
            // square image, three per row
            layoutParams.width = layoutParams.height = (ScreenUtils.getScreenWidth(ProxyShelfGoods.this.getContext()) - DensityUtils.dp2px(ProxyShelfGoods.this.getContext(), 30.0F)) / 3;
        }
    }
}
