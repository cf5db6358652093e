/*
 * Fills flash-sale goods rows from a list of FlashSaleGoodsBean. onCreateViewHolder inflates
 * item_flash_deal_new and the ViewHolder binds its views through ButterKnife. onBindViewHolder
 * tags the row for tracking, loads a rounded image, sets the prices, discount and stock bar, and
 * shows or hides the buy controls according to selectedTab. A tap on the buy button goes through
 * onShopNowClick to the listener from setOnItemChildClickListener and then to Sensors click
 * tracking.
 */
package com.dalnovel.point.ui.goods.flashdeal.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnovel.point.BaseRecyclerAdapter;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.R;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.ImageViewTarget;
import com.dalnovel.point.data.home.entity.FlashSaleGoodsBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Function: Adapter of flash sale.
 */

public class AdapterFlashDeal extends BaseRecyclerAdapter<AdapterFlashDeal.ViewHolder, FlashSaleGoodsBean> {


    public AdapterFlashDeal(Context context, List<FlashSaleGoodsBean> list) {
        super(context, list);
    }

    /**
     * The adapter is not notified here, so rows already on screen keep their old visibility until
     * they are bound again.
     */
    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }

    /**
     * Tabs 0 and 2 hide the buy button, stock bar and remaining count; any other value shows them.
     */
    private int selectedTab = 0;

    /**
     * Null until setOnItemChildClickListener is called; onShopNowClick calls it without a check,
     * so it must be set before a buy button can be tapped.
     */
    private OnItemChildClickListener trackHandler;

    /**
     * Receives taps on a row's buy button.
     */
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.trackHandler = listener;
    }

    OnItemChildClickListener getTrackHandler() {
        return trackHandler;
    }

    /**
     * Tap on a view inside a row: the row's view, the tapped view and the row's position.
     */
    public interface OnItemChildClickListener {
        void onItemClick(View itemView, View view, int position);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup p, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_flash_deal_new, p, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final FlashSaleGoodsBean goods = getList().get(position);
        // The SPM node is "L" plus the 1-based position, so position 0 gives "L1", together with
        // the product id and request id.
        ViewTrackUtils.setSpmNode(holder.itemView, builder -> builder.addSpm("L" + (position + 1))
                .put("productId", goods.getProductId())
                .put("reqId", goods.getReqId()));
        // The 8 dp corner radius is converted to pixels for this context; the striped drawable
        // shows while loading and when loading fails.
        ImageLoader.getInstance().load(PriceFormatter.imageUrl(goods.getOriginalImg()))
                .context(getContext())
                .transform(new RoundedCornersTransformation(DensityUtils.dp2px(getContext(), 8), 0))
                .into(new ImageViewTarget(holder.ivGoods).placeholder(R.drawable.bg_stripes_picture).error(R.drawable.bg_stripes_picture));
        if (selectedTab == 0 || selectedTab == 2) {
            //隐藏
            holder.ivShopNow.setVisibility(View.INVISIBLE);
            holder.pbLeft.setVisibility(View.INVISIBLE);
            holder.tvLeft.setVisibility(View.INVISIBLE);
        } else {
            holder.ivShopNow.setVisibility(View.VISIBLE);
            holder.pbLeft.setVisibility(View.VISIBLE);
            holder.tvLeft.setVisibility(View.VISIBLE);
        }
        // Both the start and end price views show the shop price; the flash price goes to
        // tvGoodsDisPrice below.
        holder.tvGoodsPriceStart.setText(PriceFormatter.formatPrice(goods.getShopPrice()));
        holder.tvGoodsPriceEnd.setText(PriceFormatter.formatPrice(goods.getShopPrice()));
        holder.tvGoodsName.setText(goods.getProductName());
        holder.tvGoodsDisPrice.setText(PriceFormatter.formatPrice(goods.getFlashsalePrice()));
        // The discount is formatted to two decimals and inserted into the off_c string.
        holder.tvDiscountRate.setText(String.format(getContext().getString(R.string.off_c), NumberUtils2.formatDecimal(goods.getDiscount(), 2)));
        holder.tvLeft.setText(String.format(getContext().getString(R.string.s_left), String.valueOf(goods.getRemainNums())));
        // The bar counts units sold: max is maxNums and progress is maxNums minus remainNums, so a
        // max of 50 with 20 remaining fills 30 of 50.
        holder.pbLeft.setMax(goods.getMaxNums());
        holder.pbLeft.setProgress(goods.getMaxNums() - goods.getRemainNums());

        // The lambda captures the position from this bind, so the listener gets the position the
        // row had when last bound.
        holder.ivShopNow.setOnClickListener(v -> onShopNowClick(holder, position, v));
    }

    @SensorsDataInstrumented
    private void onShopNowClick(ViewHolder holder, int position, View view) {
        // The listener gets the row view, the tapped view and the position; the click is then
        // reported to Sensors.
        getTrackHandler().onItemClick(holder.itemView, view, position);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.iv_shop_now)
        ImageView ivShopNow;
        @BindView(R.id.tv_goods_price_start)
        TextView tvGoodsPriceStart;
        @BindView(R.id.tv_goods_price_end)
        TextView tvGoodsPriceEnd;
        @BindView(R.id.tv_goods_dis_price)
        TextView tvGoodsDisPrice;
        @BindView(R.id.tv_discount_rate)
        TextView tvDiscountRate;
        @BindView(R.id.pb_left)
        ProgressBar pbLeft;
        @BindView(R.id.tv_left)
        TextView tvLeft;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
