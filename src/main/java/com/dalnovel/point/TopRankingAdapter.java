/*
 * Binds one top-ranking goods item: an image with 4dp rounded corners, an optional background
 * colour, the first promotion label and the prices via ShowPriceUtils. It also shows a rank badge
 * and a sold-count line. The provider reports view type 1 and the item_top_ranking layout. The
 * background colour is set once through setBackgroundColor and applied to every later bind.
 */
package com.dalnovel.point;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.data.goods.entity.PromotionBean;
import com.dalnovel.point.data.goods.entity.TopRankingGoodsBean;
import com.dalnovel.point.widget.utlis.ShowPriceUtils;

import org.jetbrains.annotations.NotNull;

import java.util.Arrays;

public final class TopRankingAdapter extends BaseItemProvider<TopRankingGoodsBean> {
    private final Context context;
    /**
     * Parsed with Color.parseColor on each bind. A null or empty value leaves the image frame's
     * background untouched.
     */
    private String backgroundColor;
    /**
     * Built once in the constructor and shared by every row's image load.
     */
    private RoundedCornersTransformation cornerTransform;

    public TopRankingAdapter(@NotNull Context mContext) {
        super();
        this.context = mContext;
        cornerTransform = new RoundedCornersTransformation(com.blankj.utilcode.util.SizeUtils.dp2px(4f), 0);
    }

    public final void setBackgroundColor(String color) {
        this.backgroundColor = color;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull TopRankingGoodsBean item) {
        FrameLayout baseGoodsPic = (FrameLayout) holder.getView(R.id.baseGoodsPic);
        ImageLoader.getInstance().load(PriceFormatter.imageUrl(item.getOriginalImg())).context(context).transform(cornerTransform).into(new ImageViewTarget((ImageView) holder.getView(R.id.iv_item_edition_img))
                .placeholder(R.drawable.ic_image_placeholder_small)
                .error(R.drawable.ic_image_placeholder_small));
        if (StringUtils.isNotEmpty(backgroundColor)) {
            try {
                // A string parseColor rejects, such as "red-ish", throws IllegalArgumentException.
                // It is swallowed and the previous background stays.
                baseGoodsPic.setBackgroundColor(Color.parseColor(backgroundColor));
            } catch (IllegalArgumentException e) {
            }
        }
        holder.setText(R.id.tv_item_edition_title, item.getProductName());
        TextView baseTvActivityLabelType = (TextView) holder.getView(R.id.baseTvActivityLabelType);
        // Only the first promotion is shown. A null first entry hides the label just as an empty
        // list does.
        if (ListUtils.isNotEmpty(item.getPromotionInfos())) {
            PromotionBean promotionBean = item.getPromotionInfos().get(0);
            if (promotionBean != null) {
                baseTvActivityLabelType.setText(promotionBean.getPromotionName());
                baseTvActivityLabelType.setVisibility(View.VISIBLE);
            } else {
                baseTvActivityLabelType.setVisibility(View.GONE);
            }
        } else {
            baseTvActivityLabelType.setVisibility(View.GONE);
        }
        ShowPriceUtils.setShowPrice((TextView) holder.getView(R.id.tv_item_edition_price), (TextView) holder.getView(R.id.baseTvRefPrice), item.getPromotePrice(), item.getShopPrice());
        ((TextView) holder.getView(R.id.baseTvRefPrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        ConstraintLayout clTopRank = ((ConstraintLayout) holder.getView(R.id.baseClTopRank));
        // Rank 0 hides the whole rank block. The icon and number below are still set but stay
        // inside the hidden block.
        clTopRank.setVisibility(item.getRank() == 0 ? View.GONE : View.VISIBLE);
        ImageView baseIvRankIcon = ((ImageView) holder.getView(R.id.baseIvRankIcon));
        TextView baseTvRank = (TextView) holder.getView(R.id.baseTvRank);
        // Both views are reset on every bind so a recycled holder does not keep the previous row's
        // state.
        baseTvRank.setVisibility(View.GONE);
        baseIvRankIcon.setVisibility(View.VISIBLE);
        // check rank
        switch (item.getRank()) {
            case 1:
                baseIvRankIcon.setImageResource(R.mipmap.ic_rank_first);
                break;

            case 2:
                baseIvRankIcon.setImageResource(R.mipmap.ic_rank_second);
                break;

            case 3:
                baseIvRankIcon.setImageResource(R.mipmap.ic_rank_third);
                break;
            default:
                // Ranks outside 1–3 that are at most 99, negatives included, show the generic icon
                // with the number drawn over it. Rank 150, for example, hides both.
                if (item.getRank() <= 99) {
                    baseIvRankIcon.setImageResource(R.drawable.ic_ranking_number);
                    baseTvRank.setVisibility(View.VISIBLE);
                    baseTvRank.setText(String.valueOf(item.getRank()));
                } else {
                    baseIvRankIcon.setVisibility(View.GONE);
                    baseTvRank.setVisibility(View.GONE);
                }
                break;
        }
        // check sale quantity
        TextView baseTvQuantityOrderCount = (TextView) holder.getView(R.id.tv_item_edition_sales_volume);
        // A count of 0 hides the sold line.
        if (item.getSaleNum() == 0) {
            baseTvQuantityOrderCount.setVisibility(View.GONE);
        } else {
            baseTvQuantityOrderCount.setVisibility(View.VISIBLE);
            String format;
            String string;
            Object[] objArr;
            // Only counts above 10000 are abbreviated. 12345 becomes 12345 / 1000.0 = 12.345,
            // passed to formatDecimal with 1 and suffixed "k", while exactly 10000 is shown as
            // "10000".
            if (item.getSaleNum() > 10000) {
                string = baseTvQuantityOrderCount.getContext().getString(R.string.sold_count);
                objArr = new Object[]{NumberUtils2.formatDecimal((float) item.getSaleNum() / 1000.0, 1) + "k"};
                // Arrays.copyOf passes a copy of the same single argument, so the string is
                // formatted as if objArr were passed directly.
                format = String.format(string, Arrays.copyOf(objArr, objArr.length));
            } else {
                string = baseTvQuantityOrderCount.getContext().getString(R.string.sold_count);
                objArr = new Object[]{"" + item.getSaleNum()};
                format = String.format(string, Arrays.copyOf(objArr, objArr.length));
            }
             baseTvQuantityOrderCount.setText(format);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_top_ranking;
    }

    @Override
    public int getItemViewType() {
        // This fixed type is what this provider reports from getItemViewType.
        return 1;
    }
}
