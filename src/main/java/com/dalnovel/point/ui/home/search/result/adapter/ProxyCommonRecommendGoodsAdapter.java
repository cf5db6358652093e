/*
 * Renders GoodsBean entries of a mixed list as recommended-goods cards and reports when they are
 * seen. onBindViewHolder sizes the media area, shows either a video player or an image, fills
 * name, prices, tags, favorite state and promotion tip, optionally shows a color selector, and on
 * most page types registers an exposure callback. Video players are remembered by position in
 * videoPlayers so callers can fetch them through getVideoPlayer. Taps on the like button, the
 * video and its overlay are all forwarded to the OnRecommendClickListener, which must be set
 * before the first tap. Exposure is reported at most once per bean, both to the Sensors analytics
 * SDK and to BehaviorTracker.
 */
package com.dalnovel.point.ui.home.search.result.adapter;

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
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.data.goods.entity.GoodVideoUrlBean;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.data.goods.entity.PromotionBean;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.NumberUtils2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.AppConfig;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.BaseRecyclerAdapter2;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.ui.account.sign.SignInActivity;
import com.dalnovel.point.ui.cart.similar.SimilarGoodsActivity;
import com.dalnovel.point.ui.goods.flashdeal.fragment.adapter.CenterLayoutManager;
import com.dalnovel.point.ui.goods.recommendv3.adapter.ProductColorAdapter;
import com.dalnovel.point.ui.goods.recommendv3.bean.ProductColorsBean;
import com.dalnovel.point.ui.others.exposure.ExposureConstraintLayout;
import com.dalnovel.point.widget.utlis.CommonUtils;
import com.dalnovel.point.widget.utlis.ShowPriceUtils;
import com.dalnovel.point.widget.view.MyJzvdvideoPlay;
import com.dalnovel.point.BehaviorTracker;
import com.dalnovel.point.ImageViewTarget;
import com.dalnovel.point.FavoriteHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProxyCommonRecommendGoodsAdapter extends BaseRecyclerAdapter2<ProxyCommonRecommendGoodsAdapter.ViewHolder, GoodsBean> {

    private View.OnClickListener clickListener;
    private final RoundedCornersTransformation cornerTransform;
    /**
     * Player per adapter position, stored for video rows on bind and set to null when a color
     * image replaces the video; getVideoPlayer returns null for positions never stored here.
     */
    Map<Integer, MyJzvdvideoPlay> videoPlayers = new HashMap<>();
    /**
     * Decides whether the exposure callback is registered and which current_page value the
     * ItemExpose event carries.
     */
    String pageType;
    String sourceTag;
    String secondaryTag;
    String thirdTag;
    String fourthTag;
    String keyword;
    String keywordType;
    String listTitle;
    boolean maybeYouLike;
    String headCategory;
    private OnRecommendClickListener recommendClickListener;
    /**
     * Set only through the constructors that take it; while false, no row shows the color card.
     */
    private boolean showColorSelector;

    /**
     * Receives the row view, the view that counts as tapped (the video overlay for taps on the
     * player itself) and the adapter position.
     */
    public interface OnRecommendClickListener {
        void onRecommendClick(View view, View viewVideo, int position);
    }

    public void setMaybeYouLike(boolean maybeYouLike) {
        this.maybeYouLike = maybeYouLike;
    }

    public void setTitleAndCategory(String title,String category) {
        this.listTitle = title;
        this.headCategory = category;
    }

    public void setRecommendClickListener(OnRecommendClickListener recommendClickListener) {
        this.recommendClickListener = recommendClickListener;
    }

    public void setTags(String sourceTag, String secondaryTag, String thirdTag, String fourthTag) {
        this.sourceTag = sourceTag;
        this.secondaryTag = secondaryTag;
        this.thirdTag = thirdTag;
        this.fourthTag = fourthTag;
    }

    public void setTagsShort(String secondaryTag, String thirdTag, String fourthTag) {
        // Same as setTags with an empty source tag.
        this.setTags("", secondaryTag, thirdTag, fourthTag);
    }

    public MyJzvdvideoPlay getVideoPlayer(int position) {
        return videoPlayers.get(position);
    }

    public ProxyCommonRecommendGoodsAdapter(Context context, View.OnClickListener clickListener, String pageType) {
        // Delegates with an empty keyword and keyword type, leaving showColorSelector false.
        this(context, clickListener, pageType, "", "");
    }

    public ProxyCommonRecommendGoodsAdapter(Context context, View.OnClickListener clickListener, String pageType, String keyword, String keywordType) {
        super(context);
        this.clickListener = clickListener;
        // Rounds only the top corners, by 8 dp converted to pixels, with no margin; the same
        // transformation is reused for every image this adapter loads.
        cornerTransform = new RoundedCornersTransformation(DensityUtils.dp2px(getContext(), 8.0F), 0, RoundedCornersTransformation.CornerType.TOP);
        this.pageType = pageType;
        this.keyword = keyword;
        this.keywordType = keywordType;
    }

    public ProxyCommonRecommendGoodsAdapter(Context context, View.OnClickListener clickListener, String pageType, boolean showColorSelector) {
        this(context, clickListener, pageType, "", "", showColorSelector);
    }

    public ProxyCommonRecommendGoodsAdapter(Context context, View.OnClickListener clickListener, String pageType, String keyword, String keywordType, boolean showColorSelector) {
        super(context);
        this.clickListener = clickListener;
        cornerTransform = new RoundedCornersTransformation(DensityUtils.dp2px(getContext(), 8.0F), 0, RoundedCornersTransformation.CornerType.TOP);
        this.pageType = pageType;
        this.keyword = keyword;
        this.keywordType = keywordType;
        this.showColorSelector = showColorSelector;
    }

    @Override
    public boolean isForViewType(List<Object> data, int position) {
        // Claims a list slot only when it holds a GoodsBean, so the same list can mix goods rows
        // with other entries.
        return data.get(position) instanceof GoodsBean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View root = getInflater().inflate(R.layout.item_recommend_goods, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final GoodsBean bean, final int position, final ViewHolder holder) {
        super.onBindViewHolder(bean, position, holder);
        GoodVideoUrlBean productVideoInfo = bean.getProductVideoInfo();
        // The ratio is rebuilt on every bind because a recycled holder still carries the previous
        // row's constraints.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(holder.eclItem);
        if (productVideoInfo != null && productVideoInfo.getPath() != null) {// video 3:4
            // The leading h makes the height the side computed from the width; every video row
            // uses 3:4 whatever the picture size.
            constraintSet.setDimensionRatio(R.id.fl_good_image_video, "h," + 3 + ":" + 4);
        } else if (NumberUtils2.toInt(bean.getGoodsMainPicWidth()) == 0 || NumberUtils2.toInt(bean.getGoodsMainPicHeight()) == 0) {
            // A missing or zero picture dimension falls back to a square, which also keeps a zero
            // out of the ratio.
            constraintSet.setDimensionRatio(R.id.fl_good_image_video, "h," + 1 + ":" + 1);
        } else {
            // Uses the bean's width and height as given, e.g. 600 and 800 produce "h,600:800".
            constraintSet.setDimensionRatio(R.id.fl_good_image_video, "h," + bean.getGoodsMainPicWidth() + ":" + bean.getGoodsMainPicHeight());
        }
        constraintSet.applyTo(holder.eclItem);

        if (productVideoInfo != null && productVideoInfo.getPath() != null) {// video
            // Stored by position so getVideoPlayer can reach this row's player; the video URL is
            // the configured image host followed by the video path.
            videoPlayers.put(position, holder.jzvd_item_good);
            holder.jzvd_item_good.setUp(AppConfig2.getInstance().getImageHost() + productVideoInfo.getPath(), "", 0);
            // The cover goes into the player's poster view, 420 px wide with the height
            // PriceFormatter.imageHeight returns for 420 and the bean's picture width and height.
            ImageLoader.getInstance().load(PriceFormatter.imageUrl(productVideoInfo.getCoverPath()))
                    .context(getContext())
                    .transform(cornerTransform)
                    .override(420,
                            PriceFormatter.imageHeight(420, bean.getGoodsMainPicWidth(), bean.getGoodsMainPicHeight()))
                    .into(new ImageViewTarget(holder.jzvd_item_good.posterImageView)
                            .placeholder(R.drawable.ic_image_placeholder_big)
                            .error(R.drawable.ic_image_placeholder_big));
            holder.ivGoodsImage.setVisibility(View.GONE);
            holder.jzvd_item_good.setVisibility(View.VISIBLE);
        } else {
            // Image rows still give the player a new source before hiding it, so a recycled holder
            // does not keep the previous row's video URL.
            holder.jzvd_item_good.setUp("url", "", 0);
            ImageLoader.getInstance().load(PriceFormatter.imageUrl(bean.getOriginalImg()))
                    .context(getContext())
                    .transform(cornerTransform)
                    .dontAnimate()
                    .override(420,
                            PriceFormatter.imageHeight(420, bean.getGoodsMainPicWidth(), bean.getGoodsMainPicHeight()))
                    .into(new ImageViewTarget(holder.ivGoodsImage)
                            .placeholder(R.drawable.ic_image_placeholder_big)
                            .error(R.drawable.ic_image_placeholder_big));
            holder.ivGoodsImage.setVisibility(View.VISIBLE);
            holder.jzvd_item_good.setVisibility(View.GONE);
        }
        holder.tvGoodsName.setText(bean.getProductName());
        // Promoted and shop prices both go to ShowPriceUtils, which fills the price view and the
        // struck-through original price view.
        ShowPriceUtils.setShowPrice(holder.tvGoodsPrice, holder.tvGoodsUnderlinePrice, bean.getPromotePrice(), bean.getShopPrice());
        CommonUtils.setGoodsListTag(getContext(), holder.tvDiscountTag, holder.tvCustomTag, bean.getPromoteType(), bean.getDiscount(), bean.getProductTag());
        FavoriteHelper.setFavoriteState(holder.tvLike, bean.getCollectType(), false);
        // The listeners capture this bind's position and holder, so they are replaced on every
        // bind to follow recycled holders.
        holder.tvLike.setOnClickListener(view -> onLikeClick(holder, position, view));
        holder.tv_jzvd_click.setOnClickListener(view -> onJzvdClick(holder, position, view));
        holder.jzvd_item_good.setOnVideoItemClick(() -> onVideoItemClick(holder, position));

        List<PromotionBean> promotionInfos1 = bean.getPromotionInfos();
        // Only the first promotion's name is shown; a null list, an empty list or a null first
        // name all hide the tip.
        if (promotionInfos1 == null) {
            holder.tvTip.setVisibility(View.GONE);
        } else {
            if (promotionInfos1.size() > 0 && promotionInfos1.get(0).getPromotionName() != null) {
                holder.tvTip.setText(promotionInfos1.get(0).getPromotionName());
                holder.tvTip.setVisibility(View.VISIBLE);
            } else {
                holder.tvTip.setVisibility(View.GONE);
            }
        }
        // Hidden on every bind so a recycled holder does not keep another product's color card.
        holder.vsColorCard.setVisibility(View.GONE);

        if (showColorSelector) {
            int size = ListUtils.size(bean.getProductColors());
            // A single color offers nothing to choose, so the card needs at least two colors.
            if (size > 1) {//显示颜色卡片
                showColorCard(holder, position, bean);
            }
        }

        // 以下页面不注册曝光回调
        if (!"ActivityGoodsDetails".equals(pageType)
                && !"Edition".equals(pageType)
                && !"Search".equals(pageType)
                && !"ActivityPromotion".equals(pageType)
                && !"Category".equals(pageType)
                && !"FragmentNewAccount".equals(pageType)
                && !SignInActivity.class.getSimpleName().equals(pageType)
                && !SimilarGoodsActivity.class.getSimpleName().equals(pageType)) {
            ((ExposureConstraintLayout) holder.itemView).setExposureCallback(() -> exposeOnce(bean, position, holder));
        }
    }

    /**
     * Making the ViewStub visible inflates its layout the first time, after which rvColors can be
     * found inside the card; if no rvColors is found nothing more happens. Each call builds a
     * fresh horizontal layout manager and color adapter holding this bean's colors.
     */
    private void showColorCard(ViewHolder holder, int position, GoodsBean bean) {
        holder.vsColorCard.setVisibility(View.VISIBLE);
        RecyclerView rv = holder.eclItem.findViewById(R.id.rvColors);
        if (holder.vsColorCard.getVisibility() == View.VISIBLE && rv != null) {
            rv.setHasFixedSize(true);
            CenterLayoutManager layoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            rv.setLayoutManager(layoutManager);
            ProductColorAdapter colorAdapter = new ProductColorAdapter();
            colorAdapter.setList(bean.getProductColors());
            rv.setAdapter(colorAdapter);
            colorAdapter.setOnItemClickListener((adapter, view, i) -> {
                onColorSelected(colorAdapter, holder, position, bean, layoutManager, rv, adapter, view, i);
            });
        }
    }

    private void onColorSelected(ProductColorAdapter colorAdapter, ViewHolder holder, int position, GoodsBean bean, CenterLayoutManager layoutManager, RecyclerView rv, BaseQuickAdapter adapter, View view, int i) {
        // A position past the end of the color list is ignored; otherwise the color is marked
        // checked, the card image switches to that color's picture and the strip scrolls to it.
        if (i < ListUtils.size(adapter.getData())) {
            colorAdapter.setChecked(i);
            ProductColorsBean item = (ProductColorsBean) adapter.getData().get(i);
            loadColorImage(holder, position, item.getProductImg(), bean);
            layoutManager.smoothScrollToPosition(rv, new RecyclerView.State(), i);
        }
    }

    private void loadColorImage(ViewHolder holder, int position, String url, GoodsBean bean) {
        // Null here makes getVideoPlayer return null for this row, since the card now shows a
        // still image in place of the video.
        videoPlayers.put(position, null);
        holder.jzvd_item_good.setUp("url", "", 0);
        ImageLoader.getInstance().load(PriceFormatter.imageUrl(url))
                .context(getContext())
                .transform(cornerTransform)
                .override(420,
                        PriceFormatter.imageHeight(420, bean.getGoodsMainPicWidth(), bean.getGoodsMainPicHeight()))
                .into(new ImageViewTarget(holder.ivGoodsImage)
                        .error(R.drawable.ic_image_placeholder_big)
                        .placeholder(R.drawable.ic_image_placeholder_big));
        holder.ivGoodsImage.setVisibility(View.VISIBLE);
        holder.jzvd_item_good.setVisibility(View.GONE);
    }

    private void exposeOnce(GoodsBean bean, int position, ViewHolder holder) {
        // The flag lives on the bean, so a row that scrolls away and back or is bound again
        // reports nothing more, while a bean whose flag is still 0 reports once.
        if (bean.getExposureFlag() == 0) {
            bean.setExposureFlag(1);
            trackExpose(position, bean);
            trackBehaviorExposure(position, bean, holder.itemView);
        }
    }

    private void trackExpose(int position, GoodsBean bean) {
        trackItemExpose(position, bean);
    }

    private void trackBehaviorExposure(int position, GoodsBean bean, View view) {
        // The row view's spm is joined with "L" plus the zero-based position, e.g. position 3 adds
        // L3, and sent with the bean's scm, product id and request id.
        BehaviorTracker.track(new UserBehaviorBean.Builder("exposure",
                SpmUtils.joinSpm(ViewTrackUtils.getSpm(view), "L" + position))
                .scm(bean.getScm())
                .productId(bean.getProductId())
                .reqId(bean.getReqId())
                .build());

    }

    private void trackItemExpose(int position, GoodsBean bean) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Search and the two edition page types get their own current_page value and extra
            // fields; any other pageType is sent as current_page unchanged.
            if ("Search".equals(pageType)) {
                jsonObject.put("current_page", "ActivitySearchResult");
                jsonObject.put("keyword", keyword);
                jsonObject.put("keyword_type", keywordType);
            } else if ("Edition".equals(pageType)) {
                // Appending "" turns a null title into the text "null", so the key is still sent.
                jsonObject.put("current_page", "EditListPage")
                        .put("item_list_title", listTitle + "")
                        .put("head_category", headCategory);
            } else if ("Edition3".equals(pageType)) {
                jsonObject.put("current_page", "EditListPage3")
                        .put("item_list_title", listTitle + "")
                        .put("head_category", headCategory);
            } else {
                jsonObject.put("current_page", pageType);
            }
            // position_number is one-based (position 3 is sent as 4), and discount_percent is 1
            // minus the discount over 100, e.g. 80 gives 0.2; dividing by 100.0 keeps the result
            // fractional.
            jsonObject.put("is_maybeyoulike", maybeYouLike ? 1 : 0)
                    .put("position_number", position + 1)
                    .put("item_id", bean.getProductId() + "")
                    .put("item_name", bean.getProductName())
                    .put("original_price", bean.getShopPrice())
                    .put("now_price", bean.getPromotePrice())
                    .put("discount_percent", 1 - bean.getDiscount() / 100.0);
            jsonObject.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());

            SensorsDataAPI.sharedInstance().track("ItemExpose", jsonObject);
        } catch (JSONException e) {
            // A JSON failure drops this event without retrying, and the bean's exposure flag stays
            // set, so it is not reported again.
            e.printStackTrace();
        }
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor, before any bind call
     * uses them.
     */
    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.ivGoodsImage)
        ImageView ivGoodsImage;

        @BindView(R.id.tvGoodsName)
        TextView tvGoodsName;

        @BindView(R.id.tvGoodsTag)
        TextView tvGoodsTag;

        @BindView(R.id.tvGoodsPrice)
        TextView tvGoodsPrice;

        @BindView(R.id.tvGoodsUnderlinePrice)
        TextView tvGoodsUnderlinePrice;

        @BindView(R.id.tvLike)
        TextView tvLike;

        @BindView(R.id.tvTip)
        TextView tvTip;

        @BindView(R.id.jzvd_item_good)
        MyJzvdvideoPlay jzvd_item_good;

        @BindView(R.id.tv_jzvd_click)
        TextView tv_jzvd_click;

        @BindView(R.id.tv_discount_tag)
        TextView tvDiscountTag;

        @BindView(R.id.tv_custom_tag)
        TextView tvCustomTag;

        @BindView(R.id.eclItem)
        ExposureConstraintLayout eclItem;

        @BindView(R.id.vsColorCard)
        ViewStub vsColorCard;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Hides the view with id root inside every new row; binding never shows it again.
            itemView.findViewById(R.id.root).setVisibility(View.GONE);
            // The original price is drawn struck through for the whole life of the holder.
            tvGoodsUnderlinePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    private void onVideoItemClick(ViewHolder holder, int position) {
        // Taps on the player report tv_jzvd_click as the tapped view, so the listener handles them
        // the same as taps on the video overlay.
        recommendClickListener.onRecommendClick(holder.itemView, holder.tv_jzvd_click, position);
    }

    @SensorsDataInstrumented
    private void onLikeClick(ViewHolder holder, int position, View view) {
        recommendClickListener.onRecommendClick(holder.itemView, view, position);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onJzvdClick(ViewHolder holder, int position, View view) {
        recommendClickListener.onRecommendClick(holder.itemView, view, position);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
