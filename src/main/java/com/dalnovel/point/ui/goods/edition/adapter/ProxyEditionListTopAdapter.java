/*
 * Recycler adapter that renders GoodsBean items as ranked product cards with an image, a two-line
 * title, current and struck-through prices, a rank badge, a sales count and a shop-now button.
 * onCreateViewHolder inflates the item layout, and the nested holder binds its views and sets the
 * strike-through once. onBindViewHolder then fills those views for each item, setting every view's
 * visibility explicitly in both branches so that a recycled holder never keeps the previous item's
 * state. The shop-now click goes to the listener passed in, which finds the clicked item through
 * the button's tag.
 */
package com.dalnovel.point.ui.goods.edition.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.point.BaseRecyclerAdapter2;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.widget.utlis.ShowPriceUtils;

import java.util.List;

public class ProxyEditionListTopAdapter extends BaseRecyclerAdapter2<ProxyEditionListTopAdapter.ViewHolder, GoodsBean> {


    /**
     * One 4dp rounded-corner transformation with zero margin, built once and shared by every image
     * load.
     */
    private final RoundedCornersTransformation itemDecoration;
    /**
     * Receives shop-now clicks for all rows; the clicked GoodsBean is stored in the view's tag.
     */
    private View.OnClickListener clickListener;
    String sourceName;
    String sourceCode;
    String sourceTag;

    public ProxyEditionListTopAdapter(Context context, View.OnClickListener clickListener, String sourceTag) {
        super(context);
        this.clickListener = clickListener;
        itemDecoration = new RoundedCornersTransformation(SizeUtils.dp2px(4.0F), 0);
        this.sourceTag = sourceTag;
    }

    public void setSourceInfo(String sourceName, String sourceCode) {
        this.sourceName = sourceName;
        this.sourceCode = sourceCode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflating with attachToRoot false lets the parent supply layout params while the
        // RecyclerView attaches the view itself.
        return new ViewHolder(getInflater().inflate(R.layout.item_edition_list_top, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsBean item, int position, ViewHolder holder) {
        super.onBindViewHolder(item, position, holder);
        // The same drawable serves as the placeholder while loading and as the fallback when the
        // load fails.
        ImageLoader.getInstance()
                .load(PriceFormatter.imageUrl(item.getOriginalImg()))
                .context(getContext())
                .transform(itemDecoration)
                .placeholder(R.drawable.rect_6_top_f8f8f8)
                .error(R.drawable.rect_6_top_f8f8f8)
                .into(holder.iv_item_edition_img);
        holder.tv_item_edition_title.setText(item.getProductName());
        holder.tv_item_edition_title.setMaxLines(2);
        // ShowPriceUtils fills both price views from the promote price and the shop price.
        ShowPriceUtils.setShowPrice(holder.tv_item_edition_price, holder.tv_item_edition_underline_price, item.getPromotePrice(), item.getShopPrice());
        int num = item.getRankId();

        // A rank of 0 means the item is unranked, so the whole badge container is hidden.
        if (num == 0) {
            ViewUtils.setGone(holder.cl_item_edition_num);
        } else {
            ViewUtils.setVisible(holder.cl_item_edition_num);
            // Ranks 1–3 get medal icons with the number hidden; any other nonzero rank, negatives
            // included, shows the generic icon with the number drawn over it.
            switch (num) {
                case 1:
                    // 第一名
                    holder.iv_item_edition_list_top_icon.setImageResource(R.mipmap.ic_rank_first);
                    ViewUtils.setGone(holder.tv_item_edition_top_icon_num);
                    break;
                case 2:
                    // 二名
                    holder.iv_item_edition_list_top_icon.setImageResource(R.mipmap.ic_rank_second);
                    ViewUtils.setGone(holder.tv_item_edition_top_icon_num);
                    break;
                case 3:
                    // 三名
                    holder.iv_item_edition_list_top_icon.setImageResource(R.mipmap.ic_rank_third);
                    ViewUtils.setGone(holder.tv_item_edition_top_icon_num);
                    break;
                default:
                    holder.iv_item_edition_list_top_icon.setImageResource(R.drawable.ic_ranking_number);
                    // Concatenating with an empty string turns the int into text, so rank 7 shows
                    // "7".
                    holder.tv_item_edition_top_icon_num.setText(num + "");
                    ViewUtils.setVisible(holder.tv_item_edition_top_icon_num);
                    break;
            }
        }
        int saleNum = item.getSaleNum();
        // Zero sales hides the label rather than showing a zero count.
        if (saleNum == 0) {
            ViewUtils.setGone(holder.tv_item_edition_sales_volume);
        } else {
            ViewUtils.setVisible(holder.tv_item_edition_sales_volume);
            // Only counts strictly above 10000 are abbreviated, so 10000 itself prints as "10000".
            // For 12345 the quotient is 12.345, which is formatted to one decimal place and
            // followed by "k", giving roughly "12.3k". The division runs in float and is then
            // widened to double.
            if (saleNum > 10000) {
                double f = (float) saleNum / 1000.0;
                String str = NumberUtils2.formatDecimal(f, 1) + "k";
                holder.tv_item_edition_sales_volume.setText(String.format(getContext().getString(R.string.sold_count), str));
            } else {
                holder.tv_item_edition_sales_volume.setText(String.format(getContext().getString(R.string.sold_count), (saleNum + "")));
            }
        }

        // The tag is what lets the shared listener tell which item was clicked.
        holder.tvShopNow.setTag(item);
        holder.tvShopNow.setText(getContext().getString(R.string.edition_shop_now));
        // The listener is applied again on every bind, so recycled holders keep working.
        ViewUtils.setOnClick(clickListener, holder.tvShopNow);
    }

    @Override
    public boolean isForViewType(List<Object> items, int position) {
        // Claims a position whenever its item is a GoodsBean, whatever the item's contents.
        return items.get(position) instanceof GoodsBean;
    }

    /**
     * Holds the card's views; the ViewBinding class fills these fields during ButterKnife.bind.
     */
    class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.iv_item_edition_img)
        ImageView iv_item_edition_img;
        @BindView(R.id.cl_item_edition_num)
        ConstraintLayout cl_item_edition_num;
        @BindView(R.id.iv_item_edition_list_top_icon)
        ImageView iv_item_edition_list_top_icon;
        @BindView(R.id.tv_item_edition_top_icon_num)
        TextView tv_item_edition_top_icon_num;
        @BindView(R.id.tv_item_edition_title)
        TextView tv_item_edition_title;
        @BindView(R.id.tv_item_edition_sales_volume)
        TextView tv_item_edition_sales_volume;
        @BindView(R.id.tv_item_edition_price)
        TextView tv_item_edition_price;
        @BindView(R.id.tv_item_edition_underline_price)
        TextView tv_item_edition_underline_price;
        @BindView(R.id.tvShopNow)
        TextView tvShopNow;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // This is set once at creation because the holder is reused across binds. setFlags
            // replaces the paint's whole flag set with strike-through.
            tv_item_edition_underline_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
