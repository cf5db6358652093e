/*
 * Fills one item_newest_goods cell from a GoodsBean. convert loads the goods image with its top
 * corners rounded and sets the sale and struck-through original prices through ShowPriceUtils. It
 * then fills the discount tag from the promote type and discount, and shows that tag only when the
 * discount is positive.
 */
package com.dalnovel.point.ui.home.main.tangram.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ImageRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.widget.utlis.CommonUtils;
import com.dalnovel.point.widget.utlis.ShowPriceUtils;

public final class TopicGoodsItemAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    private final Context mContext;
    private RoundedCornersTransformation mCornersTrans;


    public TopicGoodsItemAdapter(Context mContext) {
        super(R.layout.item_newest_goods, null);
        this.mContext = mContext;
        // Built once and reused for every image: a 4dp corner radius converted to pixels, margin
        // 0, rounding only the top corners.
        mCornersTrans = new RoundedCornersTransformation(DensityUtils.dp2px(mContext, 4.0F), 0, RoundedCornersTransformation.CornerType.TOP);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean item) {
        ImageRequest imageRequest = ImageLoader.getInstance().load(PriceFormatter.imageUrl(item.getOriginalImg()))
                .context(mContext);
        imageRequest.transform(mCornersTrans)
                .placeholder(R.mipmap.ic_goods_loading)
                .error(R.mipmap.ic_goods_loading)
                .into((ImageView) holder.getView(R.id.iv_newest_goods));

        ShowPriceUtils.setShowPrice(holder.getView(R.id.tv_newest_sale), holder.getView(R.id.tv_newest_dong), item.getPromotePrice(), item.getShopPrice());
        TextView dong = holder.getView(R.id.tv_newest_dong);
        // Draws the original-price text with a line through it.
        dong.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        TextView view = holder.getView(R.id.tv_newest_tag);
        CommonUtils.setGoodsListTag(view.getContext(),  view,
                null,
                item.getPromoteType(),
                item.getDiscount(),
                null);
        // A discount of 0 or less makes the tag INVISIBLE rather than GONE, so it still takes its
        // space and cells keep the same layout.
        view.setVisibility(item.getDiscount() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
