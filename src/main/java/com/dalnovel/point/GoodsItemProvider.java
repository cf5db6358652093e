/*
 * Binds one product row of view type 10, using the item_recommend_goods layout. It sizes the image
 * box from the product's video or picture dimensions, then shows either a video player with a
 * cover or a static image. After that it fills in the title, prices, discount tags, collect state
 * and first promotion name. Taps on the collect and add-to-cart buttons go through static handlers
 * to an optional OnItemChildClickListener set by the host, and every tap is also reported to
 * Sensors analytics. Rows are reused, so convert sets the visibility of each view it toggles on
 * every bind.
 */
package com.dalnovel.point;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.data.goods.entity.GoodVideoUrlBean;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.data.goods.entity.PromotionBean;
import com.dalnovel.point.widget.utlis.CommonUtils;
import com.dalnovel.point.widget.utlis.ShowPriceUtils;
import com.dalnovel.point.widget.view.MyJzvdvideoPlay;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Collection;

public final class GoodsItemProvider extends BaseItemProvider<GoodsBean> {

    /**
     * Null until setOnItemChildClickListener is called; while it is null, taps are still reported
     * to analytics.
     */
    private OnItemChildClickListener onItemChildClickListener ;

    /**
     * Forwards a collect tap with the row view, the tapped view and the adapter position. The
     * position is read at tap time, so it stays right after rows move, but it can be
     * RecyclerView.NO_POSITION (-1) during a layout change.
     */
    @SensorsDataInstrumented
    private static final void onCollectClick(GoodsItemProvider goodsItemProvider,BaseViewHolder baseViewHolder, View view) {
        OnItemChildClickListener onItemChildClickListener = goodsItemProvider.getOnItemChildClickListener();
        if (onItemChildClickListener != null) {
            View view2 = baseViewHolder.itemView;
            onItemChildClickListener.onItemChildClick(view2, view, baseViewHolder.getAdapterPosition());
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Same path for the add-to-cart button. One listener serves both buttons and tells them apart
     * by the tapped view.
     */
    @SensorsDataInstrumented
    private static final void onActionClick(GoodsItemProvider goodsItemProvider,BaseViewHolder baseViewHolder, View view) {
        OnItemChildClickListener onItemChildClickListener = goodsItemProvider.getOnItemChildClickListener();
        if (onItemChildClickListener != null) {
            View view2 = baseViewHolder.itemView;
            onItemChildClickListener.onItemChildClick(view2, view, baseViewHolder.getAdapterPosition());
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
  

    public final void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return this.onItemChildClickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsBean data) {
        // Clones the root's current constraints, changes only the image ratio and applies them
        // back, so each bind replaces the ratio left by the previous item.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone((ConstraintLayout)helper.getView(R.id.root));
        if (data.getProductVideoInfo() != null && data.getProductVideoInfo().getPath() != null) {
            // With the "h," prefix the height follows the width, so 3:4 on a box 300 px wide gives
            // 400 px.
            constraintSet.setDimensionRatio(R.id.iv_goods, "h,3:4");
        }
        else if (NumberUtils2.toInt(data.getGoodsMainPicWidth()) != 0 && NumberUtils2.toInt(data.getGoodsMainPicHeight()) != 0) {
            // Uses the picture's own size: width 800 and height 600 give "h,800:600", so a box 300
            // px wide is 225 px high. A zero in either value falls through to 1:1.
            constraintSet.setDimensionRatio(R.id.iv_goods, "h," + data.getGoodsMainPicWidth() + ':' + data.getGoodsMainPicHeight());
        }
        else {
            constraintSet.setDimensionRatio(R.id.iv_goods, "h,1:1");
        }
        constraintSet.applyTo((ConstraintLayout)helper.getView(R.id.root));
        // The ecl_item view is hidden for every product.
        helper.setGone(R.id.ecl_item, true);
        GoodVideoUrlBean productVideoInfo = data.getProductVideoInfo();
        // Requires a non-empty path, which is stricter than the ratio check above, so an empty
        // path keeps the 3:4 box but shows the static image.
        if (productVideoInfo != null && data.getProductVideoInfo().getPath() != null && data.getProductVideoInfo().getPath().length() > 0) {
            MyJzvdvideoPlay videoPlay = (MyJzvdvideoPlay)helper.getView(R.id.videoPlay);
            AppConfig2 appConfig2 = AppConfig2.getInstance();
            // The video path is prefixed with the image host from AppConfig2.
            videoPlay.setUp(appConfig2.getImageHost() + data.getProductVideoInfo().getPath(), "", 0);
            videoPlay.setVisibility(View.VISIBLE);
            // Loads the cover into the player's poster view. The request is 420 px wide with a
            // height from PriceFormatter.imageHeight, top corners rounded by 8 dp, and the big
            // placeholder shown while loading and on error.
            ImageLoader.getInstance().load(PriceFormatter.imageUrl(data.getProductVideoInfo().getCoverPath())).context(videoPlay.getContext()).transform(new RoundedCornersTransformation(DensityUtils.dp2px(videoPlay.getContext(), 8.0F), 0, RoundedCornersTransformation.CornerType.TOP)).override(420, PriceFormatter.imageHeight(420, data.getGoodsMainPicWidth(), data.getGoodsMainPicHeight())).into(new ImageViewTarget(videoPlay.posterImageView).placeholder(R.drawable.ic_image_placeholder_big).error(R.drawable.ic_image_placeholder_big));
            ((ImageView)helper.getView(R.id.iv_goods_gif)).setVisibility(View.GONE);
        }
        else {
            String url = "url";
            // The player is still given a source before it is hidden. Each branch sets the
            // visibility of both the player and the static image, so a reused row keeps none of
            // the other branch's views.
            MyJzvdvideoPlay videoPlay = (MyJzvdvideoPlay)helper.getView(R.id.videoPlay);
            videoPlay.setUp(url,"", 0);
            videoPlay.setVisibility(View.GONE);
            ImageView imageView = (ImageView)helper.getView(R.id.iv_goods_gif);

            // Same request as the cover, but it loads the original image into the static image
            // view.
            ImageLoader.getInstance().load( PriceFormatter.imageUrl(data.getOriginalImg())).context(imageView.getContext())
                    .transform(new RoundedCornersTransformation(DensityUtils.dp2px(imageView.getContext(), 8.0F), 0, RoundedCornersTransformation.CornerType.TOP))
                    .override(420, PriceFormatter.imageHeight(420, data.getGoodsMainPicWidth(), data.getGoodsMainPicHeight()))
                    .into(new ImageViewTarget(imageView).placeholder(R.drawable.ic_image_placeholder_big).error(R.drawable.ic_image_placeholder_big));
            imageView.setVisibility(View.VISIBLE);
        }
        ((TextView)helper.getView(R.id.tv_title)).setText(data.getProductName());
        TextView textView1 = (TextView)helper.getView(R.id.tv_price);
        TextView textView2 = (TextView)helper.getView(R.id.tv_market_price);
        // ShowPriceUtils decides how the promote and shop prices fill the price and market-price
        // views.
        ShowPriceUtils.setShowPrice(textView1, textView2, data.getPromotePrice(), data.getShopPrice());
        // 划线显示原价
        ((TextView)helper.getView(R.id.tv_market_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        TextView tv_discout = (TextView)helper.getView(R.id.tv_discout);
        TextView textView = (TextView)helper.getView(R.id.tvSpecailPrice);
        // CommonUtils builds the discount and special-price tags from the promote type, discount
        // and product tag.
        CommonUtils.setGoodsListTag(getContext(), tv_discout, textView, data.getPromoteType(), data.getDiscount(), data.getProductTag());
        FavoriteHelper.setFavoriteState((TextView)helper.getView(R.id.tv_collect), data.getCollectType(), false);
        ((TextView)helper.getView(R.id.tv_collect)).setOnClickListener(View -> onCollectClick(this,helper, View));
        ((TextView)helper.getView(R.id.tv_add_cart)).setOnClickListener(View -> onActionClick(this,helper, View));
        TextView tv_goods_property = (TextView)helper.getView(R.id.tv_goods_property);
        Collection<PromotionBean> promotionInfos = data.getPromotionInfos();
        // Only the first promotion is shown: promotions named "A" and "B" display "A". A null or
        // empty list, or an empty first name, hides the view below.
        if (promotionInfos != null && !promotionInfos.isEmpty()) {
            CharSequence charSequence = (CharSequence)data.getPromotionInfos().get(0).getPromotionName();
            if (charSequence != null && charSequence.length() != 0) {
                tv_goods_property.setText(data.getPromotionInfos().get(0).getPromotionName());
                tv_goods_property.setVisibility(View.VISIBLE);
                // Returns early so the hide at the end runs only when nothing was shown.
                return;
            }
        }

        tv_goods_property.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recommend_goods;
    }

    @Override
    public int getItemViewType() {
        // The multi-type adapter matches items of type 10 to this provider, while
        // BlankItemProvider uses 8.
        return 10;
    }

    public interface OnItemChildClickListener {
        void onItemChildClick( View paramView1, View paramView2, int paramInt);
    }
}
