/*
 * Shows recommended products in a RecyclerView. isForViewType accepts type-1 RecommendWithAdBeanV3
 * entries that carry a product, and onBindViewHolder fills each card with a video player or a
 * rounded image, prices, tags, favorite state, the first promotion name and, when enabled, a color
 * strip. Taps on the like button, the video overlay and the video go to the ChildClickListener
 * with the item position. Bound video players are kept by position in videoPlayers for
 * getVideoPlayer. Exposure fires once per product through the card's ExposureConstraintLayout
 * callback, sending an ItemExpose analytics event and a behavior record.
 */
package com.dalnovel.point.ui.goods.recommendv3.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnovel.base.tracker.builder.UserBehaviorBean;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.BaseRecyclerAdapter2;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.BehaviorTracker;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.FavoriteHelper;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.ImageViewTarget;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.data.goods.entity.GoodVideoUrlBean;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.data.goods.entity.PromotionBean;
import com.dalnovel.point.ui.account.sign.SignInActivity;
import com.dalnovel.point.ui.cart.similar.SimilarGoodsActivity;
import com.dalnovel.point.ui.goods.flashdeal.fragment.adapter.CenterLayoutManager;
import com.dalnovel.point.ui.goods.recommendv3.bean.ProductColorsBean;
import com.dalnovel.point.ui.goods.recommendv3.bean.RecommendWithAdBeanV3;
import com.dalnovel.point.ui.others.exposure.ExposureConstraintLayout;
import com.dalnovel.point.widget.utlis.CommonUtils;
import com.dalnovel.point.widget.utlis.ShowPriceUtils;
import com.dalnovel.point.widget.view.MyJzvdvideoPlay;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProxyRecommendGoodsV3Adapter extends BaseRecyclerAdapter2<ProxyRecommendGoodsV3Adapter.ViewHolder, RecommendWithAdBeanV3> {
    /**
     * Glide transformation that rounds only the top corners by 8dp with no margin. Every image
     * load shares it, so video covers, main images and color-switched images get the same shape.
     */
    private final RoundedCornersTransformation cornersTransform;
    /**
     * Maps an adapter position to the player bound there when the product had a video.
     * loadMainImage stores null for a position once a color is picked, so getVideoPlayer then
     * returns null.
     */
    Map<Integer, MyJzvdvideoPlay> videoPlayers = new HashMap<>();
    /**
     * Only the six-argument constructor sets this. While it is false, the color strip is always
     * hidden.
     */
    private boolean showColorCards = false;

    private View.OnClickListener onClickListener;

    private ChildClickListener childClickListener;

    public void setMaybeYouLike(boolean maybeYouLike) {
        this.maybeYouLike = maybeYouLike;
    }

    boolean maybeYouLike;
    /**
     * pageName decides both whether exposure is tracked and the current_page value. keyword and
     * keywordType are sent only for the Search page, and itemListTitle and headCategory only for
     * the Edition pages.
     */
    String itemListTitle, headCategory, pageName, keyword, keywordType;


    /**
     * Delegates with an empty keyword and keyword type, leaving the color strip off.
     */
    public ProxyRecommendGoodsV3Adapter(Context context, View.OnClickListener onClickListener, String pageName) {
        this(context, onClickListener, pageName, "", "");
    }


    public ProxyRecommendGoodsV3Adapter(Context context, View.OnClickListener onClickListener, String pageName, String keyword, String keywordType) {
        super(context);
        this.onClickListener = onClickListener;

        cornersTransform = new RoundedCornersTransformation(
                DensityUtils.dp2px(getContext(), 8.0F),
                0,
                RoundedCornersTransformation.CornerType.TOP
        );
        this.pageName = pageName;
        this.keyword = keyword;
        this.keywordType = keywordType;
    }

    public ProxyRecommendGoodsV3Adapter(Context context, View.OnClickListener onClickListener,
                                        String pageName, String keyword,
                                        String keywordType, boolean showColorCards) {
        super(context);
        this.onClickListener = onClickListener;
        cornersTransform = new RoundedCornersTransformation(
                DensityUtils.dp2px(getContext(), 8.0F),
                0,
                RoundedCornersTransformation.CornerType.TOP
        );
        this.pageName = pageName;
        this.keyword = keyword;
        this.keywordType = keywordType;
        this.showColorCards = showColorCards;
    }

    public void setChildClickListener(ChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(getInflater().inflate(R.layout.item_recommend_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(RecommendWithAdBeanV3 listBean, int position, ViewHolder holder) {
        super.onBindViewHolder(listBean, position, holder);
        // getProduct is dereferenced without a check. isForViewType admits only entries whose
        // product is non-null.
        GoodsBean goodsBean = listBean.getProduct();

        GoodVideoUrlBean productVideoInfo = goodsBean.getProductVideoInfo();
        // The image ratio is rewritten on every bind because holders are recycled across products
        // with different picture shapes. Videos get 3:4 and pictures use their own width:height. A
        // width or height that converts to 0 falls back to 1:1. For a 600x800 picture the
        // constraint becomes h,600:800, so the height follows the width.
        ConstraintSet set = new ConstraintSet();
        set.clone(holder.eclItem);
        if (productVideoInfo != null && productVideoInfo.getPath() != null) {
            set.setDimensionRatio(R.id.ratio_item_good, "h,3:4");
        } else {
            if (NumberUtils2.toInt(goodsBean.getGoodsMainPicWidth()) == 0
                    || NumberUtils2.toInt(goodsBean.getGoodsMainPicHeight()) == 0) {
                set.setDimensionRatio(R.id.ratio_item_good, "h,1:1");
            } else {
                set.setDimensionRatio(R.id.ratio_item_good, "h," +
                        goodsBean.getGoodsMainPicWidth() + ":"
                        + goodsBean.getGoodsMainPicHeight());
            }
        }
        set.applyTo(holder.eclItem);

        if (productVideoInfo != null
                && productVideoInfo.getPath() != null) {
            // Registers this holder's player under the position so that getVideoPlayer(position)
            // returns it.
            videoPlayers.put(position, holder.jzvd_item_good);

            // The video address is the configured image host followed by the stored path. The
            // cover is then drawn into the player's poster view, not into ivGoodsImage.
            holder.jzvd_item_good.setUp(AppConfig2.getInstance().getImageHost() + productVideoInfo.getPath(), "", 0);

            ImageLoader.getInstance()
                    .load(PriceFormatter.imageUrl(productVideoInfo.getCoverPath()))
                    .context(getContext())
                    .transform(cornersTransform)
                    .override(420,
                            PriceFormatter.imageHeight(420, goodsBean.getGoodsMainPicWidth(), goodsBean.getGoodsMainPicHeight()))
                    .into(new ImageViewTarget(holder.jzvd_item_good.posterImageView)
                            .placeholder(R.drawable.ic_image_placeholder_big)
                            .error(R.drawable.ic_image_placeholder_big)
                    );
            // Only one of the image and the player is visible. Both visibilities are set in each
            // branch so a recycled holder never keeps the other mode's view.
            holder.ivGoodsImage.setVisibility(View.GONE);
            holder.jzvd_item_good.setVisibility(View.VISIBLE);
        } else {
            // The player is reset with the same arguments loadMainImage uses, so a recycled holder
            // does not keep a previous product's video source.
            holder.jzvd_item_good.setUp("url", "", 0);

            ImageLoader.getInstance()
                    .load(PriceFormatter.imageUrl(
                            goodsBean.getOriginalImg()))
                    .context(getContext())
                    .transform(cornersTransform)
                    .override(420,
                            PriceFormatter.imageHeight(420, goodsBean.getGoodsMainPicWidth(), goodsBean.getGoodsMainPicHeight()))
                    .into(new ImageViewTarget(holder.ivGoodsImage)
                            .placeholder(R.drawable.ic_image_placeholder_big)
                            .error(R.drawable.ic_image_placeholder_big)
                    );
            holder.ivGoodsImage.setVisibility(View.VISIBLE);
            holder.jzvd_item_good.setVisibility(View.GONE);

        }


        holder.tvGoodsName.setText(goodsBean.getProductName());
        // ShowPriceUtils decides from the promote and shop prices what the two price views show.
        // The underline view is the one struck through in the ViewHolder constructor.
        ShowPriceUtils.setShowPrice(holder.tvGoodsPrice, holder.tvGoodsUnderlinePrice, goodsBean.getPromotePrice(), goodsBean.getShopPrice());

        CommonUtils.setGoodsListTag(getContext(), holder.tvDiscountTag, holder.tvCustomTag, goodsBean.getPromoteType(), goodsBean.getDiscount(), goodsBean.getProductTag());

        FavoriteHelper.setFavoriteState(holder.tvLike, goodsBean.getCollectType(), false);
        // Listeners are replaced on each bind and capture this bind's position, so a click reports
        // the position the holder had when it was last bound.
        holder.tvLike.setOnClickListener(v -> onLikeClick(holder, position, v));
        holder.tv_jzvd_click.setOnClickListener(v -> onDetailClick(holder, position, v));
        holder.jzvd_item_good.setOnVideoItemClick(() -> onVideoItemClick(holder, position));

        List<PromotionBean> promotionInfos = goodsBean.getPromotionInfos();
        // The tip shows only the first promotion's name. A null list, an empty list or a null
        // first name each hide it, so a recycled holder drops its old text.
        if (promotionInfos != null) {
            if (promotionInfos.size() > 0 && promotionInfos.get(0).getPromotionName() != null) {
                holder.tvTip.setText(promotionInfos.get(0).getPromotionName());
                holder.tvTip.setVisibility(View.VISIBLE);
            } else {
                holder.tvTip.setVisibility(View.GONE);
            }
        } else {
            holder.tvTip.setVisibility(View.GONE);
        }




        // One color adds nothing, so the card appears only for two or more colors. Otherwise
        // vsColorCard is hidden, so a recycled holder drops the previous product's colors.
        if (showColorCards && ListUtils.size(goodsBean.getProductColors()) > 1) {
            bindColorCard(holder, position, goodsBean);
        } else {
            holder.vsColorCard.setVisibility(View.GONE);
        }

        // Exposure is tracked only on pages not in this list. pageName is compared as an exact
        // string, including the simple class names of the sign-in and similar-goods screens.
        if (!"ActivityGoodsDetails".equals(pageName)
                && !"Edition".equals(pageName)
                && !"Search".equals(pageName)
                && !"ActivityPromotion".equals(pageName)
                && !"Category".equals(pageName)
                && !"FragmentNewAccount".equals(pageName)
                && !SignInActivity.class.getSimpleName().equals(pageName)
                && !SimilarGoodsActivity.class.getSimpleName().equals(pageName)) {

            // 曝光
            ((ExposureConstraintLayout) holder.itemView).setExposureCallback(() -> {
                // exposureFlag lives on the product bean, so the events fire once per product even
                // if the callback runs again after scrolling or rebinding. The position sent is
                // the one captured at bind time.
                if (goodsBean.getExposureFlag() == 0) {
                    goodsBean.setExposureFlag(1);
                    onExpose(position, goodsBean);
                    trackExposureBehavior(position, goodsBean, holder.itemView);
                }
            });
        }
    }

    /**
     * Called only when the color strip should show. Making the ViewStub visible inflates it on
     * first use, after which rv_list_color can be found inside eclItem. A new layout manager and
     * ProductColorAdapter are built on every bind.
     */
    private void bindColorCard(ViewHolder holder, int position, GoodsBean goodsBean) {
        holder.vsColorCard.setVisibility(View.VISIBLE);
        RecyclerView rvProductColors = holder.eclItem.findViewById(R.id.rv_list_color);
        if (holder.vsColorCard.getVisibility() == View.VISIBLE && rvProductColors != null) {
            CenterLayoutManager centerLayoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            rvProductColors.setLayoutManager(centerLayoutManager);
            //设置颜色列表
            final ProductColorAdapter productColorAdapter = new ProductColorAdapter();
            productColorAdapter.setList(goodsBean.getProductColors());
            rvProductColors.setAdapter(productColorAdapter);
            // Picking a color marks it checked, swaps the main picture to that color's image and
            // scrolls the strip to the chosen swatch. The bounds check ignores clicks on positions
            // past the adapter's data.
            productColorAdapter.setOnItemClickListener((adapter, view1, position1) -> {
                if (position1 < ListUtils.size(adapter.getData())) {
                    productColorAdapter.setChecked(position1);
                    //加载主图
                    loadMainImage(
                            holder,
                            position,
                            ((ProductColorsBean) adapter.getData().get(position1)).getProductImg(),
                            goodsBean
                    );
                    centerLayoutManager.smoothScrollToPosition(
                            rvProductColors,
                            new RecyclerView.State(),
                            position1
                    );
                }
            });
        }
    }


    /**
     * 加载商品主图
     *
     * @param mainImage 商品主图
     */
    private void loadMainImage(ViewHolder holder, int position, String mainImage, GoodsBean goodsBean) {
        // Clears the stored player for this position, so after a color pick getVideoPlayer returns
        // null and the card behaves as an image card.
        videoPlayers.put(position, null);
        holder.jzvd_item_good.setUp("url", "", 0);
        ImageLoader.getInstance()
                .load(
                        PriceFormatter.imageUrl(
                                mainImage)
                )
                .context(getContext())
                .transform(cornersTransform)
                .override(420,
                        PriceFormatter.imageHeight(420, goodsBean.getGoodsMainPicWidth(), goodsBean.getGoodsMainPicHeight()))
                .into(new ImageViewTarget(holder.ivGoodsImage)
                        .placeholder(R.drawable.ic_image_placeholder_big)
                        .error(R.drawable.ic_image_placeholder_big));
        // The image view is shown and the player hidden even for a product bound as a video,
        // because the picked color's image replaces the video.
        holder.ivGoodsImage.setVisibility(View.VISIBLE);
        holder.jzvd_item_good.setVisibility(View.GONE);
    }

    @Override
    public boolean isForViewType(List<Object> items, int position) {
        // Returns true only for a RecommendWithAdBeanV3 of type 1 with a product. Any other item
        // at this position yields false.
        return items.get(position) instanceof RecommendWithAdBeanV3
                && (((RecommendWithAdBeanV3) items.get(position)).getType() == 1
                && ((RecommendWithAdBeanV3) items.get(position)).getProduct() != null);
    }

    @SensorsDataInstrumented
    private void onDetailClick(ViewHolder holder, int position, View v) {
        // The listener runs before SensorsDataAutoTrackHelper records the click.
        // setChildClickListener must have been called before any tap reaches here.
        childClickListener.onChildClick(holder.itemView, v, position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @SensorsDataInstrumented
    private void onLikeClick(ViewHolder holder, int position, View v) {
        childClickListener.onChildClick(holder.itemView, v, position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onVideoItemClick(ViewHolder holder, int position) {
        // A tap on the video passes tv_jzvd_click as the child, so the receiver handles it as a
        // detail tap. No click is recorded with SensorsDataAutoTrackHelper here.
        childClickListener.onChildClick(holder.itemView, holder.tv_jzvd_click, position);
    }


    public interface ChildClickListener {
        void onChildClick(View itemView, View childView, int position);
    }


    /**
     * Builds the ItemExpose properties and sends them through SensorsDataAPI. The page branch sets
     * current_page and any page-specific fields, and the rest are common to all pages.
     * position_number is 1-based, so position 4 sends 5. discount_percent is 1 minus discount/100,
     * so a discount of 30 sends 0.7. A JSONException only prints its stack trace, and the event is
     * not sent.
     */
    private void trackItemExpose(int position, GoodsBean itemsBean) {
        try {
            JSONObject properties = new JSONObject();
            if ("Search".equals(pageName)) {
                properties.put("current_page", "ActivitySearchResult");
                properties.put("keyword", keyword);
                properties.put("keyword_type", keywordType);
            } else if ("Edition".equals(pageName)) {
                properties
                        .put("current_page", "EditListPage")
                        .put("item_list_title", "" + itemListTitle)
                        .put("head_category", headCategory);
            } else if ("Edition3".equals(pageName)) {
                properties
                        .put("current_page", "EditListPage3")
                        .put("item_list_title", "" + itemListTitle)
                        .put("head_category", headCategory);
            } else {
                properties.put("current_page", pageName);
            }
            properties
                    .put("is_maybeyoulike", maybeYouLike ? 1 : 0)
                    .put("position_number", position + 1)
                    .put("item_id", "" + itemsBean.getProductId())
                    .put("item_name", itemsBean.getProductName())
                    .put("original_price", itemsBean.getShopPrice())
                    .put("now_price", itemsBean.getPromotePrice())
                    .put("discount_percent", 1 - (itemsBean.getDiscount() / 100.0)); // 折扣
            properties.put("arithmetic_parameter",
                    AppConfig.getInstance().getRecommendGoodsAb());
            properties.put("detail_arithmetic_parameter",
                    AppConfig.getInstance().getGoodsDetailRecommendAb());

            SensorsDataAPI.sharedInstance().track("ItemExpose", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records an exposure behavior whose spm is the item view's spm joined with L plus the
     * position, for example L3 for the fourth card. It carries the product's scm, id and request
     * id.
     */
    private void trackExposureBehavior(int position, GoodsBean goodsBean, View itemView) {
        UserBehaviorBean bean = new UserBehaviorBean.Builder(
                "exposure",
                SpmUtils.joinSpm(ViewTrackUtils.getSpm(itemView), "L" + position))
                .scm(goodsBean.getScm())
                .productId(goodsBean.getProductId())
                .reqId(goodsBean.getReqId())
                .build();
        BehaviorTracker.track(bean);
    }

    private void onExpose(int position, GoodsBean itemsBean) {
        trackItemExpose(position, itemsBean);
    }

    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.iv_goods_image)
        ImageView ivGoodsImage;

        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;

        @BindView(R.id.tv_goods_tag)
        TextView tvGoodsTag;

        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;

        @BindView(R.id.tv_goods_underline_price)
        TextView tvGoodsUnderlinePrice;

        @BindView(R.id.tv_like)
        TextView tvLike;

        @BindView(R.id.tv_tip)
        TextView tvTip;

        @BindView(R.id.jzvd_item_good)
        MyJzvdvideoPlay jzvd_item_good;

        @BindView(R.id.tv_jzvd_click)
        TextView tv_jzvd_click;

        @BindView(R.id.tv_discount_tag)
        TextView tvDiscountTag;

        @BindView(R.id.tv_custom_tag)
        TextView tvCustomTag;

        @BindView(R.id.ecl_item)
        ExposureConstraintLayout eclItem;

        /**
         * Color strip stub. After the first VISIBLE it stands in for the inflated strip, so
         * setting GONE or VISIBLE on it hides or shows the strip.
         */
        @BindView(R.id.vs_color_card)
        ViewStub vsColorCard;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The view with id root is hidden when the holder is created, and this adapter never
            // shows it again.
            itemView.findViewById(R.id.root).setVisibility(View.GONE);

            // Strikes through the second price once per holder, so binds never need to restyle it.
            tvGoodsUnderlinePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Returns null for a position that was never bound with a video or that a color pick has
     * cleared.
     */
    public MyJzvdvideoPlay getVideoPlayer(int position) {
        return videoPlayers.get(position);
    }
}
