/*
 * Shows one product's detail screen and drives its loading chain through the presenter. bindData
 * requests the details and the "newuser" ad. showGoodsDetails then fills the top image carousel
 * and the detail list, and that requests reviews. showReviews requests the "DEAD" ads, and
 * showOnlinePayAds then requests the first recommendation page. The detail list is one mixed-type
 * adapter list whose order follows that chain: price bean, SKU dimensions, SKU tips, services,
 * patterns, reviews, ad banner, header string, then recommended goods. The adapter's SKU selection
 * map drives price, image and size-tip updates. Cart additions trigger analytics, a fly-to-cart
 * animation and a one-time recommendation refresh.
 */
package com.dalnovel.point.ui.goods.details;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.activity.ActivityStack;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogMvpBase;
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback;
import com.dalnovel.base.tracker.builder.UserBehaviorBean;
import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.PriceFormatter;
import com.bumptech.glide.request.transition.Transition;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.R;
import com.dalnovel.point.data.goods.entity.GoodVideoUrlBean;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.data.goods.entity.GoodsDetailPriceBean;
import com.dalnovel.point.data.goods.entity.GoodsDetailsResponse;
import com.dalnovel.point.data.goods.entity.GoodsImageBean;
import com.dalnovel.point.data.goods.entity.GoodsVideoMultiItem;
import com.dalnovel.point.data.goods.entity.PromotionBean;
import com.dalnovel.point.data.goods.entity.ReviewsNewResponse;
import com.dalnovel.point.data.goods.entity.SkuComplexBean;
import com.dalnovel.point.data.goods.entity.SkuPropBean;
import com.dalnovel.point.data.goods.entity.SkuPropListBean;
import com.dalnovel.point.data.goods.entity.SkuSizeInfo;
import com.dalnovel.point.data.goods.entity.SkuSizeListInfo;
import com.dalnovel.point.data.goods.params.FlashDealViewParams;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.SkeletonUtil;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.ActivityUtils;
import com.dalnovel.point.NumberUtils2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.AppConfig;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.TrackParamsBuilder;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.IdGenerator;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.Logger;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ui.account.policy.model.PolicyViewParams;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.common.model.CommonAdBannerModel;
import com.dalnovel.point.ui.goods.details.adapter.GoodsDetailAdapter;
import com.dalnovel.point.ui.goods.details.adapter.GoodsVideoAdapter;
import com.dalnovel.point.ui.goods.details.model.GoodsDetailPropertyModel;
import com.dalnovel.point.ui.goods.details.model.GoodsDetailsViewParams;
import com.dalnovel.point.ui.goods.details.model.GoodsServiceModel;
import com.dalnovel.point.ui.goods.details.model.SizeGuidViewParam;
import com.dalnovel.point.ui.goods.details.model.SkuTipsBean;
import com.dalnovel.point.ui.goods.flashdeal.container.ActivityFlashDealContainer;
import com.dalnovel.point.ui.goods.imagebrowser.model.ImageBrowserViewParams;
import com.dalnovel.point.ui.goods.leaderboard.model.CategoryLeaderBoardViewParamModel;
import com.dalnovel.point.ui.goods.limited.LimitedSaleListActivity;
import com.dalnovel.point.ui.goods.limited.bean.LimitedSaleViewParamModel;
import com.dalnovel.point.ui.goods.promotion.model.PromotionViewParams;
import com.dalnovel.point.ui.goods.reviews.model.ReviewsListViewParams;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.dalnovel.point.ui.others.exposure.ExposureManager;
import kotlin.collections.IndexedValue;
import java.util.stream.IntStream;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.DateUtils;
import com.dalnovel.point.BehaviorTracker;
import com.dalnovel.point.FavoriteHelper;
import java.util.Optional;
import com.dalnovel.point.widget.countdown.CountDownTimer;
import com.dalnovel.point.widget.countdown.CountdownManager;
import com.dalnovel.point.widget.dialog.share.DialogShareMain;
import com.dalnovel.point.widget.dialog.share.model.ShareMainViewParams;
import com.dalnovel.point.widget.utlis.CartEvaluator;
import com.dalnovel.point.widget.view.MyJzvdVideoFullView;
import com.dalnovel.point.widget.view.WrapContentStaggeredGridLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GoodsDetailActivity for view
 *
 */
@Route(path = "/ui/goods/details/ActivityGoodsDetails", extras = 2)
public class ActivityGoodsDetails
        extends ActivityAnalyticsBase<GoodsDetailsViewParams, GoodsDetailsPresenter, GoodsDetailsView>
        implements GoodsDetailsView {

    /**
     * Horizontal carousel of the video and product images; its adapter holds 101 repeated copies
     * of the real items so the user can swipe in both directions for a long time.
     */
    @BindView(R.id.rv_goods_image)
    RecyclerView rvGoodsImage;
    /**
     * Main vertical list holding every detail section and the paged recommendations, laid out by a
     * two-span staggered grid set up in initAdapter.
     */
    @BindView(R.id.rv_goods_details)
    RecyclerViewLoadMoreWithBottomView rvGoodsDetails;
    /**
     * Cart count badge; visibility, text, background and end margin are all set by setCartBadge
     * and refreshCartBadge.
     */
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.vSkeleton)
    View vSkeleton;
    @BindView(R.id.tbTitle)
    Toolbar tbTitle;
    /**
     * Small rounded copy of the main image that appears only when the app bar is fully collapsed;
     * tapping it scrolls back to the top.
     */
    @BindView(R.id.iv_title_center)
    ImageView ivTitleCenter;
    @BindView(R.id.iv_wishlist)
    ImageView ivWishlist;
    /**
     * Buy/add-to-cart button; its screen location is the starting point of the fly-to-cart
     * animation after a direct add succeeds.
     */
    @BindView(R.id.tvGoodsDetailsAction)
    TextView tvGoodsDetailsAction;
    /**
     * App bar whose collapse offset controls ivTitleCenter; it is also collapsed programmatically
     * when jumping to the recommendations.
     */
    @BindView(R.id.ablGoodsDetails)
    AppBarLayout ablGoodsDetails;
    /**
     * Bottom action bar, kept hidden until details arrive.
     */
    @BindView(R.id.clGoodsDetailsBottom)
    ConstraintLayout clGoodsDetailsBottom;
    @BindView(R.id.clTopImage)
    ConstraintLayout clTopImage;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Banner image shown only when no flash or limited sale is active and the response carries a
     * tag ad.
     */
    @BindView(R.id.ivGoodsDetailAd)
    ImageView ivGoodsDetailAd;
    @BindView(R.id.tvSaleType)
    TextView tvSaleType;
    @BindView(R.id.tvRemainDays)
    TextView tvRemainDays;
    @BindView(R.id.tvRemainHours)
    TextView tvRemainHours;
    @BindView(R.id.tvRemainMinutes)
    TextView tvRemainMinutes;
    @BindView(R.id.tvRemainSeconds)
    TextView tvRemainSeconds;
    @BindView(R.id.tvGoodsImageIndicator)
    TextView tvGoodsImageIndicator;

    /**
     * Flash/limited sale strip; its tag holds "LimitedSale" or "FlashSale" and is sent with the
     * strip's click event.
     */
    @BindView(R.id.rlFlashSale)
    RelativeLayout rlFlashSale;

    /**
     * Incoming tracking path copied from the view params in initView; every spm built on this
     * screen is joined under it.
     */
    String spm;
    @BindView(R.id.rl_wishlist)
    RelativeLayout rlWishlist;
    @BindView(R.id.rl_home_cart)
    RelativeLayout rlHome;
    private GoodsDetailAdapter goodsAdapter;

    /**
     * Loaded product details; most SKU, price, share and cart logic reads this field and assumes
     * showGoodsDetails has already set it.
     */
    private GoodsDetailsResponse goodsResponse;
    /**
     * First ad from the "newuser" scene; it is attached to the price bean whenever it arrives,
     * before or after the details.
     */
    private OnlinePayAdBean newUserAd;
    /**
     * One cycle of carousel items, with the video first when present and then every image; it is
     * used to map looped positions back to real indices.
     */
    private List<GoodsVideoMultiItem> imageItems;
    private LinearLayoutManager imageLayoutManager;
    private PagerSnapHelper snapHelper;
    private DialogShareMain shareDialog;
    /**
     * Same response object as goodsResponse, stored by bindDetails and read by the property sheet
     * and promotion clicks.
     */
    private GoodsDetailsResponse detailResponse;
    private GoodsVideoAdapter imageAdapter;
    private ViewGroup decorView;
    /**
     * Carousel adapter data: imageItems repeated 101 times by bindTopImages.
     */
    private List<GoodsVideoMultiItem> loopedImages = new ArrayList<>();
    /**
     * Id of the SKU group whose values all match the current selection; 0 means no group has
     * matched yet.
     */
    private long skuId = 0;
    /**
     * Promotions from the details; the promotion click opens only the first one.
     */
    private List<PromotionBean> promotionList;
    /**
     * Set on the first cart tap that opens the cart screen, so later taps never take the plain "go
     * back" shortcut.
     */
    private boolean cartClicked;
    /**
     * Guards loadNewUserAd so the refreshed recommendation request runs at most once per screen.
     */
    private boolean adRequested = false;
    /**
     * Real (unlooped) carousel index last shown in the indicator; the image browser opens at this
     * index.
     */
    private int imagePosition;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public String getScreenName() {
        return "GoodsDetailPage";
    }

    @Override
    public String getSpmPage() {
        return "DET";
    }

    /**
     * Shared listener for both sale countdowns; finishing renders 0 so the digits settle on zero
     * rather than the last tick.
     */
    private CountDownTimer.OnCountdownListener countdownListener = new CountDownTimer.OnCountdownListener() {
        @Override
        public void onTick(long remainTime) {
            updateCountdown(remainTime);
        }

        @Override
        public void onFinish() {
            updateCountdown(0);
        }
    };

    /**
     * 获取产品推荐列表
     */
    private List<GoodsBean> recommendations = new ArrayList<>();

    /**
     * Picks the SKU group that exactly matches the selection. For each group the JSON maps
     * dimension key id to value id, and the inner loop sets found on the first key whose selected
     * value is missing or differs. A group is taken only if no key mismatched. Example: selection
     * {1→10, 2→20} with groups {1:10,2:21} and {1:10,2:20} rejects the first and takes the second.
     * It stores its skuId and writes its sell price, shop price and discount into the price bean.
     * Groups whose JSON does not parse are skipped.
     */
    private void selectMatchingSku() {
        for (int i = 0; i < ListUtils.size(goodsResponse.getSkuGroupList()); i++) {
            SkuComplexBean sku = goodsResponse.getSkuGroupList().get(i);
            Map<String, String> skuIdMap = JsonUtils.parseMap(sku.getSkuValueIdJson());
            boolean found = false;
            if (skuIdMap == null){
                continue;
            }
            for (String key : skuIdMap.keySet()) {
                int skuKeyId = NumberUtils2.toInt(key);
                SkuPropBean checkSkuProp = goodsAdapter.getSkuPropMap().get(skuKeyId);
                // A mismatch is a missing selection for this key or a different value id; either
                // one rules the group out.
                if (!(checkSkuProp != null && checkSkuProp.getSkuValueId() == NumberUtils2.toLong(skuIdMap.get(key)))) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                skuId = sku.getSkuId();
                fillAllPriceItems(sku.getSkuSellPrice(), sku.getSkuShopPrice(), sku.getSkuDiscount());
                break;
            }
        }
    }

    /**
     * Predicate used by refreshPayAdPositions: the item at this index is a price bean that has no
     * pay ad yet.
     */
    private boolean isPriceItemWithoutAd(int position) {
        return CollectionUtils.isNotEmpty(goodsAdapter.getList()) && goodsAdapter.getList().get(position) instanceof GoodsDetailPriceBean &&
                ((GoodsDetailPriceBean) goodsAdapter.getList().get(position)).getOnlinePayAdBean() == null;
    }

    /**
     * Renders the badge from a count. Example: 0 hides it; 5 shows "5" on the oval background with
     * an 8dp end margin; 120 shows "99+" on the wider rounded rectangle with a 4dp margin so the
     * longer text fits.
     */
    private void setCartBadge(int cartCount) {
        tvCartNum.setVisibility(cartCount > 0 ? View.VISIBLE : View.GONE);
        tvCartNum.setText(cartCount > 99 ? "99+" : String.valueOf(cartCount));
        tvCartNum.setBackgroundResource(cartCount > 99 ? R.drawable.shape_white_rectangle_round_99 : R.drawable.shape_white_oval_16);
        int paddingEnd = DensityUtils.dp2px(this, cartCount > 99 ? 4 : 8);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvCartNum.getLayoutParams();
        params.setMarginEnd(paddingEnd);
        tvCartNum.setLayoutParams(params);
    }

    /**
     * Attaches the stored new-user ad to the price bean at this position and redraws only that
     * row.
     */
    private void refreshPayAdItem(int position) {
        GoodsDetailPriceBean priceBean = (GoodsDetailPriceBean) goodsAdapter.getList().get(position);
        priceBean.setOnlinePayAdBean(newUserAd);
        goodsAdapter.notifyItemChanged(position);
    }

    /**
     * Appends the detail sections after the price bean and SKU rows, in a fixed order: services
     * when present, then patterns when present. It then starts the reviews request, which
     * continues the load chain, and redraws the whole list once. goodsResponse must already be
     * set, because bindSkuSingle reads the field rather than the argument.
     */
    private void bindDetails(GoodsDetailsResponse details) {
        this.detailResponse = details;

        fillPriceBean(details);
        bindSkuSingle();

        if (ListUtils.isNotEmpty(details.getAdInfoVoList())) {
            goodsAdapter.getList().add(new GoodsServiceModel(details.getAdInfoVoList()));
        }

        if (ListUtils.isNotEmpty(details.getPatternList())) {
            goodsAdapter.getList().add(details.getPatternList());
        }
        getPre().getSub().loadReviews(getViewParams().getProductId());
        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the top area from the details: the collapsed-title thumbnail, the carousel's aspect
     * ratio, and the looped carousel with its indicator and video autoplay. It returns early with
     * no images, so realCount below is at least 1 and the modulo operations are safe.
     */
    private void bindTopImages(GoodsDetailsResponse details) {
        List<GoodsImageBean> images = details.getImageList();
        if (ListUtils.isEmpty(images)) return;

        // 加载主图
        AtomicReference<String> mainImgUrl = new AtomicReference<>();
        // The first image's URL, with a size suffix, is loaded into the collapsed-title thumbnail
        // with 4dp rounded corners.
        ListStream.of(images).findFirst()
                .ifPresent(firstImage -> mainImgUrl.set(firstImage.getImgUrl()));

        ImageLoader.getInstance()
                .load(PriceFormatter.imageUrl(mainImgUrl.get() + "_630x630.jpg"))
                .context(this)
                .placeholder(R.drawable.ic_default_placeholder)
                .error(R.drawable.ic_default_placeholder)
                .transform(new RoundedCornersTransformation(DensityUtils.dp2px(this, 4), 0))
                .into(ivTitleCenter);

        imageLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvGoodsImage.setLayoutManager(imageLayoutManager);
        imageItems = new ArrayList<>();

        // 添加视频到顶部
        GoodVideoUrlBean video = details.getProductVideoInfo();

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(clTopImage);

        // Ratio choice: a video with a path forces 3:4; otherwise the server's width and height
        // are used when both parse to non-zero, e.g. 800 and 1000 give "h,800:1000"; otherwise the
        // ratio is square.
        if (video != null && video.getPath() != null) {
            constraintSet.setDimensionRatio(R.id.rv_goods_image, "h,3:4");
        } else {
            if (NumberUtils2.toInt(details.getGoodsMainPicWidth()) != 0 &&
                    NumberUtils2.toInt(details.getGoodsMainPicHeight()) != 0) {
                constraintSet.setDimensionRatio(R.id.rv_goods_image, "h," + details.getGoodsMainPicWidth()
                        + ":" + details.getGoodsMainPicHeight());
            } else {
                constraintSet.setDimensionRatio(R.id.rv_goods_image, "h,1:1");
            }
        }

        constraintSet.applyTo(clTopImage);

        // The video item is added even when its path is null, as long as the video object exists,
        // so the carousel and the image browser both count a video slot in that case.
        if (video != null) {
            GoodsVideoMultiItem goodsVideoMultiItem = new GoodsVideoMultiItem(video.getPath(), 1);
            goodsVideoMultiItem.setCoverUrl(video.getCoverPath());
            goodsVideoMultiItem.setGoodsMainPicHeight(details.getGoodsMainPicHeight());
            goodsVideoMultiItem.setGoodsMainPicWidth(details.getGoodsMainPicWidth());
            imageItems.add(goodsVideoMultiItem);
        }

        // 添加所有图片
        for (GoodsImageBean image : images) {
            GoodsVideoMultiItem goodsVideoMultiItem = new GoodsVideoMultiItem(image.getImgUrl(), 2);
            goodsVideoMultiItem.setGoodsMainPicHeight(details.getGoodsMainPicHeight());
            goodsVideoMultiItem.setGoodsMainPicWidth(details.getGoodsMainPicWidth());
            imageItems.add(goodsVideoMultiItem);
        }

        // 初始化 Adapter
        for (int i = 0; i <= 100; i++) {
            loopedImages.addAll(imageItems);
        }
        imageAdapter = new GoodsVideoAdapter(loopedImages);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvGoodsImage);
        rvGoodsImage.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(this::onImageItemClick);

        // 初始位置在中间
        int realCount = ListUtils.size(imageItems);
        // Starting at copy 50 leaves about 50 cycles of room on each side. Example: realCount 3
        // starts at 150, and 150 % 3 = 0, so the indicator reads "1 / 3".
        int middlePosition = realCount * 50;
        rvGoodsImage.scrollToPosition(middlePosition);

        // 初始化角标
        int initialRealPosition = middlePosition % realCount;
        updateImageIndicator(initialRealPosition, realCount);

        // 监听 RecyclerView 滑动状态
        rvGoodsImage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the raw first-visible position is folded back into one
                // cycle for the indicator, e.g. raw 152 with realCount 3 shows "3 / 3", and a
                // video snapped into view starts playing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rvGoodsImage.getLayoutManager();
                    int currentRawPosition = layoutManager.findFirstVisibleItemPosition();
                    int currentRealPosition = currentRawPosition % realCount;
                    updateImageIndicator(currentRealPosition, realCount);
                    // 滑动停止，播放视频
                    playVisibleVideo(rvGoodsImage);
                }
                // As soon as a fling starts settling, all video playback is released so a video
                // does not keep playing while it leaves the screen.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    Jzvd.releaseAllVideos();
                    Jzvd.setVideoImageDisplayType(0);
                }
            }
        });
    }

    /**
     * Creates the single price bean from the details and appends it as the first list item. A null
     * response still adds an empty bean. promotionList is captured here for the promotion click
     * handler. The new-user ad is attached only if it arrived before the details; otherwise
     * refreshPayAdPositions adds it later.
     */
    private void fillPriceBean(GoodsDetailsResponse details) {
        GoodsDetailPriceBean bean = new GoodsDetailPriceBean();
        if (details != null) {
            bean.setPromotePrice(details.getPromotePrice());
            bean.setShopPrice(details.getShopPrice());
            bean.setVatDesc(details.getVatDesc());
            bean.setProductName(details.getProductName());
            long currentTime = new Date().getTime();
            // promoteType 2：闪购
            bean.setShowFlashSaleTag(details.getPromoteType() == 2 && (details.getPromoteEndTime() * 1000) > currentTime && currentTime > (details.getPromoteStartTime() * 1000));
            bean.setDiscount(details.getDiscount());
            bean.setProductCatRecommend(details.getProductCatRecommend());

            promotionList = details.getPromotionInfos();
            if (ListUtils.isNotEmpty(promotionList)) {
                bean.setPromotionBeanList(promotionList);
            }
            // star and comment
            bean.setCommentCount(details.getCommentCount());
            bean.setCommentStar(details.getCommentStar());

            if (newUserAd != null) {
                bean.setOnlinePayAdBean(newUserAd);
            }
        }
        goodsAdapter.getList().add(bean);
    }

    /**
     * Overwrites an existing price bean with a chosen SKU's prices and discount, refreshing the
     * product-level fields from goodsResponse. Promotions and the pay ad on the bean are left as
     * they were.
     */
    private void fillPriceItem(double promotePrice, double shopPrice, int discount, Object item) {
        GoodsDetailPriceBean bean = (GoodsDetailPriceBean) item;
        bean.setVatDesc(goodsResponse.getVatDesc());
        bean.setProductName(goodsResponse.getProductName());
        bean.setPromotePrice(promotePrice);
        bean.setShopPrice(shopPrice);
        long currentTime = new Date().getTime();
        // promoteType 2：闪购
        bean.setShowFlashSaleTag(goodsResponse.getPromoteType() == 2 && (goodsResponse.getPromoteEndTime() * 1000) > currentTime && currentTime > (goodsResponse.getPromoteStartTime() * 1000));
        bean.setDiscount(discount);
        bean.setCommentCount(goodsResponse.getCommentCount());
        bean.setCommentStar(goodsResponse.getCommentStar());
    }

    /**
     * A direct add to cart needs every dimension chosen and a matched group. skuId is not cleared
     * when a value is deselected, so the map-size check is what sends a partly chosen product back
     * to the SKU dialog.
     */
    private Boolean needsSkuSelection() {
        return goodsAdapter.getSkuPropMap().size() < (ListUtils.size(goodsResponse.getSkuSingleList())) || skuId == 0;
    }

    /**
     * Builds the size hint text for the selected size. Entries with key 0 are parent entries: the
     * first one sets the plain tip text and ends the loop. Every earlier entry adds "name: value"
     * spans, with a comma and space after each value except the one at index size - 1 -
     * parentGuideCount. Example: [A(key1), B(key2), P(key0)] puts a comma after A only, then P
     * sets the tip. The result is copied into the list's tips row.
     */
    private void buildSizeTips(AtomicReference<String> selectSize, SkuSizeListInfo sizeListInfo) {
        if (sizeListInfo.getSizeList() == null) return;

        SpanUtils spanUtils = new SpanUtils();
        int parentGuideCount = ListStream.of(sizeListInfo.getSizeList())
                .filter(size -> size.getKey() == 0).toList().size();
        for (int i = 0; i < sizeListInfo.getSizeList().size(); i++) {
            SkuSizeInfo sizeInfo = sizeListInfo.getSizeList().get(i);
            // 父项
            if (sizeInfo.getKey() == 0) {
                selectSize.set(sizeInfo.getKeyTranslate() + ":" + sizeInfo.getValue());
                break;
            } else {
                if (!TextUtils.isEmpty(sizeInfo.getKeyTranslate()))
                    spanUtils.append(sizeInfo.getKeyTranslate())
                            .append(": ").setForegroundColor(getResources().getColor(R.color.color_black_3));
                if (!TextUtils.isEmpty(sizeInfo.getValue())) {
                    spanUtils.append(sizeInfo.getValue())
                            .setBold().setForegroundColor(getResources().getColor(R.color.color_black_1));
                    if (i != sizeListInfo.getSizeList().size() - 1 - parentGuideCount) {
                        spanUtils.append(",").appendSpace(16);
                    }
                }
            }
        }
        SkuTipsBean skuTipsBean = new SkuTipsBean();
        skuTipsBean.setTips(selectSize.get());
        skuTipsBean.setSkuInfo(spanUtils.create());
        setSkuTips(skuTipsBean);
        if (sizeListInfo.getSizeList() == null) {
            SkuTipsBean skuTipsBean2 = new SkuTipsBean();
            setSkuTips(skuTipsBean2);
        }
    }

    /**
     * Tracking builder for the recommended wishlist tap: spm "Y<productId>", "MREC", "L<n>", where
     * n is the item's position among recommendations counted from 1.
     */
    private void addRecommendClickTrack(int i, IndexedValue goodsBeanPictureItem, GoodsBean goodsBean, TrackParamsBuilder p) {
        p.addSpm(SpmUtils.joinSpm(("Y" + getViewParams().getProductId()), "MREC",
                        "L" + (i - goodsBeanPictureItem.getIndex() + 1))).put("scm", goodsBean.getScm())
                .put("parentProductId", getViewParams().getProductId())
                .put("productId", goodsBean.getProductId())
                .put("reqId", goodsBean.getReqId());
    }

    /**
     * Empties the tips row when the selected size has no size-list entry.
     */
    private void clearSkuTips() {
        SkuTipsBean skuTipsBean2 = new SkuTipsBean();
        setSkuTips(skuTipsBean2);
    }

    /**
     * Handles taps on child views inside a recommended product card. The first GoodsBean index in
     * the list anchors the recommendation numbering: with the first goods at index 8, a tap on
     * adapter position 11 is reported as slot L4. The item is cast before the anchor check, so
     * this handler is only meaningful for GoodsBean rows.
     */
    private void onRecommendChildClick(View childView, View view, int position) {
        Object item = goodsAdapter.getList().get(position);
        IndexedValue goodsBeanPictureItem = ListStream.of(goodsAdapter.getList())
                .filterIndexed((index, o) -> o instanceof GoodsBean).first();
        GoodsBean bean = (GoodsBean) item;
        if (goodsBeanPictureItem == null) return;
        switch (view.getId()) {
            // The add-cart icon on a card opens that product's detail screen, carrying the card's
            // spm and scm, and does not add anything to the cart here.
            case R.id.iv_add_cart:
                ViewTrackUtils.setSpmNode(childView,
                        p -> addRecommendCartTrack(position, goodsBeanPictureItem, bean, p));
                NavigationHelper.openGoodsDetailsDefault(getNavi(), bean.getProductId(),
                        "ActivityGoodsDetails", "", 1, bean.getReqId(), null,
                        ViewTrackUtils.getSpm(view), bean.getScm());
                trackRecommendClick(position - goodsBeanPictureItem.getIndex(), bean, ViewTrackUtils.getSpm(view));
                // When this screen was opened from another product detail, the click event is sent
                // without the page spm; otherwise the incoming spm is added to it.
                if ("ActivityGoodsDetails".equals(getViewParams().getFromPage())) {
                    ViewTrackUtils.trackEvent(view, "click");
                } else {
                    ViewTrackUtils.trackEvent(view, "click", spm);
                }
                break;
            // Wishlist toggling on a card records a "favorite" behavior whose spm joins the page
            // spm with the card's node and names this product as the parent.
            case R.id.iv_wishlist:
                ViewTrackUtils.setSpmNode(childView,
                        p -> addRecommendClickTrack(position, goodsBeanPictureItem, bean, p));
                FavoriteHelper.toggleFavorite(bean, view, this, "ActivityGoodsDetais", "", bean.getProductName(),
                        new UserBehaviorBean.Builder("favorite", SpmUtils.joinSpm(spm, ViewTrackUtils.getSpm(view)))
                                .scm(bean.getScm()).productId(bean.getProductId()).parentProductId(getViewParams().getProductId())
                                .reqId(bean.getReqId()).build());
                break;
        }
    }

    /**
     * Handles a tap on the "DEAD" ad banner. The spm is "DET", "MADDEAD", "L<position+1>" joined
     * under the page spm. The deep link opens only for a non-empty page URL, but the click is
     * tracked either way. Null data does nothing.
     */
    private void onPayAdClick(OnlinePayAdBean data, int position) {
        if (data == null) {
            return;
        }
        String spm = SpmUtils.joinSpm(getSpmPage(), "MADDEAD", "L" + (position + 1));
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(data.getPageUrl())) {
            DeepLinkManager.getInstance().processDeepLink4AppInner(this, data.getPageUrl(), data.getDisplayTitle(),
                    SpmUtils.joinSpm(this.spm, spm));
        }
        AnalyticsEvents.trackCpadClick("ActivityGoodsDetails", position, "Click", data.getAdLocId(), data.getCode(),
                data.getDisplayTitle(), data.getPageUrl(), SpmUtils.joinSpm(this.spm, spm));
    }

    /**
     * Keeps the share dialog so onActivityResultInner can forward results to it; when the dialog
     * reports back, the share state is reloaded so the share icon reflects a completed share.
     */
    private void openShareDialog(FragmentDialogMvpBase d) {
        shareDialog = (DialogShareMain) d;
        d.showForResult(getSupportFragmentManager(), new IDialogCallback() {
            @Override
            public void onDialogCallback(int type, int result, Intent data) {
                getPre().getSub().loadShareState();
            }
        }, (short) 1018);
    }

    /**
     * Opens the SKU dialog instead of adding directly. It passes scm, reqId, spm, task type and,
     * when any values are chosen, the current selection map as JSON so the dialog can start from
     * it. The dialog is shown through openFlyToCartDialog, which plays the animation on its
     * result.
     */
    private void addToCart() {
        Map<String, String> params = new HashMap<>();
        params.put("scm", getViewParams().getScm());
        params.put("reqId", getViewParams().getReqId());
        params.put("spm", spm);
        if (goodsAdapter.getSkuPropMap() != null && goodsAdapter.getSkuPropMap().size() > 0) {
            params.put("sku", GsonUtils.toJson(goodsAdapter.getSkuPropMap()));
        }
        params.put("typeTask", String.valueOf(getViewParams().getTypeTask()));
        NavigationHelper.openSkuDialogDefaultSource(getNavi(), getViewParams().getProductId(), 1,
                0, 0, goodsResponse.getProductName(), "ActivityGoodsDetails", getViewParams().getFromPage(),
                getViewParams().getItemListTitle(), params, this::openFlyToCartDialog);
    }

    /**
     * Opens an ad's page when its URL is non-empty, without any tracking.
     */
    private void openPayAd(OnlinePayAdBean data, int position) {
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(data.getPageUrl())) {
            DeepLinkManager.getInstance().processDeepLink4AppInner(this, data.getPageUrl(), data.getDisplayTitle());
        }
    }

    /**
     * Handles a tap on a whole list row. Recommended goods open their detail page, with the same
     * slot numbering and tracking rules as onRecommendChildClick. A reviews row opens the review
     * list. Any other row type does nothing.
     */
    private void onRecommendItemClick(View view, int position) {
        Object item = goodsAdapter.getList().get(position);
        if (item instanceof GoodsBean) {
            GoodsBean bean = (GoodsBean) item;
            IndexedValue goodsBeanPictureItem = ListStream.of(goodsAdapter.getList())
                    .filterIndexed((index, o) -> o instanceof GoodsBean).first();
            if (goodsBeanPictureItem == null) return;
            ViewTrackUtils.setSpmNode(view, p -> addRecommendItemTrack(position, goodsBeanPictureItem, bean, p));
            NavigationHelper.openGoodsDetailsDefault(getNavi(), bean.getProductId(),
                    "ActivityGoodsDetails", "", 1, bean.getReqId(), null,
                    ViewTrackUtils.getSpm(view), bean.getScm());
            trackRecommendClick(position - goodsBeanPictureItem.getIndex(), bean, ViewTrackUtils.getSpm(view));
            if ("ActivityGoodsDetails".equals(getViewParams().getFromPage())) {
                ViewTrackUtils.trackEvent(view, "click");
            } else {
                ViewTrackUtils.trackEvent(view, "click", spm);
            }
        } else if (item instanceof ReviewsNewResponse) {
            // 评论项：打开评论列表
            getNavi().showFragment("/ui/goods/reviews/ActivityReviewsList", new ReviewsListViewParams(getViewParams().getProductId()));
        }

    }

    /**
     * The tapped value's SkuPropBean is read from the view tag. Tapping the value already selected
     * for its dimension (same recId) deselects that dimension; any other value replaces it. The
     * refresh steps then run in a fixed order: available values are rebuilt first, then the
     * carousel and the price follow the new selection. Size tips use the updated map, and one full
     * redraw shows every change.
     */
    private void toggleSkuSelection(View view) {
        SkuPropBean skuProp = (SkuPropBean) view.getTag(R.id.key_sku_prop_info);
        long selectRecId = 0;
        if (goodsAdapter.getSkuPropMap().get(skuProp.getSkuKeyId()) != null) {
            selectRecId = goodsAdapter.getSkuPropMap().get(skuProp.getSkuKeyId()).getRecId();
        }
        if (skuProp.getRecId() == selectRecId) {
            goodsAdapter.getSkuPropMap().remove(skuProp.getSkuKeyId());
        } else {
            goodsAdapter.getSkuPropMap().put(skuProp.getSkuKeyId(), skuProp);
        }
        rebuildSkuProps();
        scrollToSelectedImage();
        selectMatchingSku();
        updateSkuSizeTips();
        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * Animates a product image from startLocation into the cart icon. A temporary screen-width
     * square ImageView is added to the window's decor view. The image comes from the bitmap, or
     * the placeholder when the bitmap is null. It moves along the CartEvaluator path for 600ms
     * while shrinking to 0.1 and fading. At the end it is removed, the cart icon pulses to 1.2x
     * over 400ms, and the list jumps to the recommendations.
     */
    private void flyToCart(int[] startLocation, Bitmap cartBitmap) {
        int[] endLocation = new int[2];
        ivCart.getLocationInWindow(endLocation); // 获取 iv_cart 的位置
        Point startPoint = new Point();
        Point endPoint = new Point();
        startPoint.x = startLocation[0]; // 动画起始位置
        startPoint.y = startLocation[1]; // 动画起始位置
        int screenWidth = SizeUtils.px2dp(ScreenUtils.getScreenWidth());
        // screenWidth here is in dp and is converted back to px inside computeOffset, so the end
        // point is shifted up and left by the same amount on both axes.
        endPoint.x = endLocation[0] - computeOffset(screenWidth, 0.060f); // 动画结束位置（targetView 的位置）
        endPoint.y = endLocation[1] - computeOffset(screenWidth, 0.060f); // 动画结束位置（targetView 的位置）
        ImageView startView = new ImageView(this);
        decorView.addView(startView);
        if (cartBitmap == null) {
            startView.setImageDrawable(getResources().getDrawable(R.drawable.ic_default_placeholder)); // 设置初始图片
        } else {
            startView.setImageBitmap(cartBitmap); // 设置初始图片
        }
        // Sizing is set after addView because the layout params only exist once the view is
        // attached to the decor view.
        startView.getLayoutParams().width = ScreenUtils.getScreenWidth();
        startView.getLayoutParams().height = ScreenUtils.getScreenWidth();

        // 使用自定义的 TypeEvaluator 创建动画
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new CartEvaluator(), startPoint, endPoint); // 创建动画对象
        valueAnimator.addUpdateListener(animation -> {
            // 更新视图的位置
            Point point = (Point) animation.getAnimatedValue();
            startView.setX(point.x);
            startView.setY(point.y);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                decorView.removeView(startView); // 移除动画视图
                AnimatorSet animatorSet = new AnimatorSet(); // 创建动画集合
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivCart, "scaleX", 1.0f, 1.20f, 1.0f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivCart, "scaleY", 1.0f, 1.20f, 1.0f);
                animatorSet.play(scaleX).with(scaleY); // 将两个动画组合在一起
                animatorSet.setDuration(400); // 设置动画时长
                animatorSet.start(); // 启动动画
                scrollToRecommendSection();
            }
        });

        // The shrink and fade set and the path animator share the same 600ms so the image finishes
        // fading as it arrives at the cart.
        AnimatorSet animatorSet = new AnimatorSet(); // 创建动画集合
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(startView, "scaleX", 1.0f, 0.8f, 0.7f, 0.6f, 0.5f, 0.4f, 0.1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(startView, "scaleY", 1.0f, 0.8f, 0.7f, 0.6f, 0.5f, 0.4f, 0.1f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(startView, "alpha", 1.0f, 0.9f, 0.8f, 0.7f, 0.6f, 0.5f, 0.4f, 0.1f);
        animatorSet.play(scaleX).with(scaleY).with(alpha); // 将三个动画组合在一起
        animatorSet.setDuration(600); // 设置动画时长
        animatorSet.start(); // 启动动画
        valueAnimator.setDuration(600); // 设置动画时长
        valueAnimator.start(); // 启动动画
    }

    /**
     * Tracking builder for the add-cart icon on a card, with the same spm shape as
     * addRecommendClickTrack.
     */
    private void addRecommendCartTrack(int i, IndexedValue goodsBeanPictureItem, GoodsBean goodsBean, TrackParamsBuilder p) {
        p.addSpm(SpmUtils.joinSpm(("Y" + getViewParams().getProductId()), "MREC",
                        "L" + (i - goodsBeanPictureItem.getIndex() + 1))).put("scm", goodsBean.getScm())
                .put("parentProductId", getViewParams().getProductId())
                .put("productId", goodsBean.getProductId())
                .put("reqId", goodsBean.getReqId());
    }

    /**
     * Chooses what sits under the top images: limited sale (type 7) first, then flash sale (type
     * 2), each only inside its start and end window and each with a countdown; otherwise the tag
     * ad; otherwise nothing. Countdowns are keyed per product SN and last for end*1000 - now
     * milliseconds. Example: end 2000 s and now 1,500,000 ms gives 500,000 ms.
     */
    private void bindSaleBanner(GoodsDetailsResponse goodsResponse) {
        long currentTime = new Date().getTime();
        // promoteType 2：闪购，7：限时抢购
        if (goodsResponse.getPromoteType() == 7 && (goodsResponse.getPromoteEndTime() * 1000) > currentTime &&
                currentTime > (goodsResponse.getPromoteStartTime() * 1000)) {
            rlFlashSale.setVisibility(View.VISIBLE);
            rlFlashSale.setTag("LimitedSale");
            ViewUtils.setGone(ivGoodsDetailAd);
            CountdownManager.getInstance().start("key_countdown_flash_sale_goods" + goodsResponse.getProductSn(),
                    goodsResponse.getPromoteEndTime() * 1000 - currentTime, countdownListener);
            tvSaleType.setText(R.string.string_limited_sale);
            tvSaleType.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_goods_detail_special_offer, 0, 0, 0);

        } else if (goodsResponse.getPromoteType() == 2 && (goodsResponse.getPromoteEndTime() * 1000) > currentTime &&
                currentTime > (goodsResponse.getPromoteStartTime() * 1000)) {
            rlFlashSale.setVisibility(View.VISIBLE);
            rlFlashSale.setTag("FlashSale");
            tvSaleType.setText(R.string.goods_detail_string_flash_sale);
            tvSaleType.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_goods_detail_flash_sale, 0, 0, 0);
            ViewUtils.setGone(ivGoodsDetailAd);
            CountdownManager.getInstance().start("key_countdown_flash_sale_goods" + goodsResponse.getProductSn(),
                    goodsResponse.getPromoteEndTime() * 1000 - currentTime, countdownListener);
        } else if (goodsResponse.getTagAdInfoVo() != null) {
            // With a non-zero aspect ratio the height is set before loading, as screen width ×
            // ratio, e.g. 1080 × 0.25 = 270px. Otherwise the height is taken from the loaded
            // drawable's intrinsic size.
            if (NumberUtils2.toDouble(goodsResponse.getTagAdInfoVo().getAspectRatio()) != 0.0) {
                ViewGroup.LayoutParams layoutParams = ivGoodsDetailAd.getLayoutParams();
                layoutParams.height = (int) (ScreenUtils.getScreenWidth() * goodsResponse.getTagAdInfoVo().getAspectRatio());
                ivGoodsDetailAd.setLayoutParams(layoutParams);
                ImageLoader.getInstance()
                        .load(PriceFormatter.imageUrl(goodsResponse.getTagAdInfoVo().getAdImgUrl()))
                        .context(getActivityCtx())
                        .centerCrop()
                        .placeholder(R.drawable.ic_default_placeholder)
                        .into(ivGoodsDetailAd);
            } else {
                ImageLoader.getInstance()
                        .load(PriceFormatter.imageUrl(goodsResponse.getTagAdInfoVo().getAdImgUrl()))
                        .context(getActivityCtx())
                        .centerCrop()
                        .placeholder(R.drawable.ic_default_placeholder)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                int width = resource.getIntrinsicWidth();
                                int height = resource.getIntrinsicHeight();
                                // 设置新的高度
                                ViewGroup.LayoutParams layoutParams = ivGoodsDetailAd.getLayoutParams();
                                // Scales the height by the image's own proportions, e.g. a 750×150
                                // drawable on a 1080px screen gives 216px.
                                layoutParams.height = ScreenUtils.getScreenWidth() * height / width;
                                ivGoodsDetailAd.setLayoutParams(layoutParams);
                                // 设置图片
                                ivGoodsDetailAd.setImageDrawable(resource);
                            }
                        });
            }
            ViewUtils.setVisible(ivGoodsDetailAd);
            ViewUtils.setGone(rlFlashSale);
        } else {
            ViewUtils.setGone(rlFlashSale, ivGoodsDetailAd);
        }

    }

    /**
     * Stores the real index for the image browser and shows it 1-based, e.g. index 0 of 3 shows "1
     * / 3".
     */
    private void updateImageIndicator(int currentPosition, int total) {
        imagePosition = currentPosition;
        tvGoodsImageIndicator.setText((currentPosition + 1) + " / " + total);
    }

    /**
     * Runs after a successful add to cart. Only once per screen, and only when the recommend
     * config value is "a", it requests recommendations with the refresh flag set and the ad flag
     * now true.
     */
    private void loadNewUserAd() {
        if (!adRequested && "a".equals(AppConfig.getInstance().getRecommendGoodsAb())) {
            adRequested = true;
            getPre().getSub().loadRecommendList(true, adRequested, spm);
        }
    }


    private void onImageItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 点击打开图片浏览
        openImageBrowser();
    }

    /**
     * Recomputes the value ids that remain available for each dimension, given the current
     * selection. For a dimension with a chosen value, it adds the other dimensions' values from
     * every group containing that value. For an unchosen dimension, it adds the other dimensions'
     * values from every group, or every value when there is only one dimension. Example with
     * groups {1:10,2:20} and {1:11,2:21} and color 10 chosen: pass 1 adds 20, and pass 2 adds 10
     * and 11.
     */
    private void rebuildSkuProps() {
        // 构建SKU ID 集合
        goodsAdapter.getSkuIds().clear();
        for (int i = 0; i < ListUtils.size(goodsResponse.getSkuSingleList()); i++) {
            SkuPropListBean singleSku = goodsResponse.getSkuSingleList().get(i);
            SkuPropBean selectSku = goodsAdapter.getSkuPropMap().get(singleSku.getSkuKeyId());
            for (int j = 0; j < ListUtils.size(goodsResponse.getSkuGroupList()); j++) {
                SkuComplexBean skuComplexBean = goodsResponse.getSkuGroupList().get(j);
                Map<String, String> skuIdMap = JsonUtils.parseMap(skuComplexBean.getSkuValueIdJson());
                if (skuIdMap == null) {
                    continue;
                }
                long skuValueId = NumberUtils2.toLong(skuIdMap.get(String.valueOf(singleSku.getSkuKeyId())));
                if (selectSku != null) {
                    if (skuValueId == selectSku.getSkuValueId()) {
                        for (String key : skuIdMap.keySet()) {
                            if (NumberUtils2.toInt(key) != singleSku.getSkuKeyId()) {
                                goodsAdapter.getSkuIds().add(NumberUtils2.toLong(skuIdMap.get(key)));
                            }
                        }
                    }
                } else {
                    for (String key : skuIdMap.keySet()) {
                        // With a single dimension there are no "other" keys, so its own values are
                        // added; otherwise nothing would ever be available.
                        if (NumberUtils2.toInt(key) != singleSku.getSkuKeyId() || ListUtils.size(goodsResponse.getSkuSingleList()) == 1) {
                            goodsAdapter.getSkuIds().add(NumberUtils2.toLong(skuIdMap.get(key)));
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the countdown digits from the parts DateUtils returns. Days, hours and minutes under
     * 10 get a leading zero, e.g. 5 becomes "05". The fourth part is divided by 100 and shown
     * without padding.
     */
    private void updateCountdown(long remainTimeMs) {
        int[] times = DateUtils.toTimeParts(remainTimeMs);
        tvRemainDays.setText(times[0] < 10 ? "0" + times[0] : String.valueOf(times[0]));
        tvRemainHours.setText(times[1] < 10 ? "0" + times[1] : String.valueOf(times[1]));
        tvRemainMinutes.setText(times[2] < 10 ? "0" + times[2] : String.valueOf(times[2]));
        tvRemainSeconds.setText(String.valueOf(times[3] / 100));
    }

    /**
     * Load-more callback of the detail list; it always asks for the next page, never a refresh.
     */
    private void loadMore() {
        getPre().getSub().loadRecommendList(false, adRequested, spm);
    }

    /**
     * Places the new-user ad on the first price bean that has none. It covers the case where the
     * ad arrives after bindDetails has already built the price bean. With no ad stored, nothing
     * changes.
     */
    private void refreshPayAdPositions() {
        if (newUserAd != null) {
            IntStream.range(0, goodsAdapter.getItemCount())
                    .filter(this::isPriceItemWithoutAd)
                    .findFirst()
                    .ifPresent(this::refreshPayAdItem);
        }
    }

    /**
     * Writes SKU prices into the first price bean only; there is never more than one, since
     * fillPriceBean adds a single bean.
     */
    private void fillAllPriceItems(double promotePrice, double shopPrice, int discount) {
        ListStream.of(goodsAdapter.getList())
                .filter(item -> item instanceof GoodsDetailPriceBean)
                .findFirst().ifPresent(item -> fillPriceItem(promotePrice, shopPrice, discount, item));
    }

    /**
     * Any exception while building or sending the share-click event is swallowed, so the share
     * flow itself continues.
     */
    private void clickShare() {
        try {
            JSONObject props = new JSONObject();
            props.put("share_id", getViewParams().getProductId())
                    .put("current_page", "ActivityGoodsDetails")
                    .put("is_blindbox", 0);
            SensorsDataAPI.sharedInstance().track("ShareClick", props);
        } catch (Exception e) {
        }
    }

    /**
     * Tracking builder for recommendation exposure, with the same spm shape as the click builders.
     */
    private void addRecommendExposureTrack(int i, IndexedValue goodsBeanPictureItem, GoodsBean goodsBean, TrackParamsBuilder p) {
        p.addSpm(SpmUtils.joinSpm(("Y" + getViewParams().getProductId()), "MREC",
                        "L" + (i - goodsBeanPictureItem.getIndex() + 1))).put("scm", goodsBean.getScm())
                .put("parentProductId", getViewParams().getProductId())
                .put("productId", goodsBean.getProductId())
                .put("reqId", goodsBean.getReqId());
    }

    /**
     * Sends the cart-button event with a truncated spm when one exists; failures are swallowed
     * like the share event.
     */
    private void trackCartClick(String spm) {
        try {
            JSONObject props = new JSONObject();
            props.put("current_page", "ActivityGoodsDetails");
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(spm)) {
                props.put("spm",
                        SpmUtils.truncateSpm(spm));
            }
            SensorsDataAPI.sharedInstance().track("CartButtonClick", props);
        } catch (Exception e) {
        }
    }

    /**
     * Moves the carousel to the image of the value chosen under dimension key 1, staying in the
     * current loop cycle. Example: first visible 152, realCount 3, offset 2, and a match at i=0
     * gives target 150, so the carousel stays near the middle instead of jumping to the adapter's
     * start. Nothing happens when no value is chosen or no image matches.
     */
    private void scrollToSelectedImage() {
        HashMap<Integer, SkuPropBean> skuPropMap = goodsAdapter.getSkuPropMap();
        if (skuPropMap.get(1) == null || imageItems == null) {
            return; // 如果没有选中的 SKU 或图片列表为空，直接返回
        }

        int realCount = ListUtils.size(imageItems);
        SkuPropBean skuProp = goodsAdapter.getSkuPropMap().get(1);

        for (int i = 0; i < imageItems.size(); i++) {
            GoodsVideoMultiItem multiItem = imageItems.get(i);
            if (Objects.equals(skuProp.getImgUrl(), multiItem.getUrl())) {
                // 找到匹配的图片，计算当前循环的位置
                int currentPosition = ((LinearLayoutManager) rvGoodsImage.getLayoutManager()).findFirstVisibleItemPosition();
                int offset = currentPosition % realCount;  // 当前位置对 realCount 取模

                // 根据当前偏移计算最接近的位置
                int targetPosition = currentPosition + (i - offset);

                rvGoodsImage.scrollToPosition(targetPosition);

                // 更新角标
                updateImageIndicator(i, realCount);
                return;
            }
        }
    }


    /**
     * Exposure callback from ExposureManager. A goods bean is reported only while its exposure
     * flag is 0 and it is visible, and the flag is set to 1 first, so each bean is reported at
     * most once. Its slot number uses the same first-GoodsBean anchor as the click handlers.
     */
    private void onRecommendExposed(View view, boolean visible, int position) {
        if (goodsAdapter.getList() != null && position < ListUtils.size(goodsAdapter.getList()) &&
                goodsAdapter.getList().get(position) instanceof GoodsBean) {
            GoodsBean bean = (GoodsBean) goodsAdapter.getList().get(position);

            if (bean.getExposureFlag() != 0) {
                return;
            }

            if (visible) {
                bean.setExposureFlag(1);
                IndexedValue goodsBeanPictureItem = ListStream.of(goodsAdapter.getList())
                        .filterIndexed((index, item) -> item instanceof GoodsBean).first();
                if (goodsBeanPictureItem == null) return;
                ViewTrackUtils.setSpmNode(view, p -> addRecommendExposureTrack(position, goodsBeanPictureItem, bean, p));
                trackRecommendExposure(position - goodsBeanPictureItem.getIndex(), bean, ViewTrackUtils.getSpm(view));
                ViewTrackUtils.trackEvent(view, "exposure");
            }
        }
    }

    /**
     * Adds one row per SKU dimension followed by one empty tips row, after computing the initial
     * available values. Without a SKU list neither is added, so later setSkuTips calls find no
     * tips row and change nothing.
     */
    private void bindSkuSingle() {
        if (goodsResponse == null || goodsResponse.getSkuSingleList() == null) {
            return;
        }
        rebuildSkuProps();
        goodsAdapter.getList().addAll(goodsResponse.getSkuSingleList());
        goodsAdapter.getList().add(new SkuTipsBean());
    }

    /**
     * Key 2 in the selection map is the dimension checked for size data. Its value name is matched
     * against the size list to build or clear the tips; with nothing chosen under key 2 the tips
     * are emptied. Callers redraw the list afterwards.
     */
    private void updateSkuSizeTips() {
        // 查看是否有服饰尺寸
        SkuPropBean sizeItem = goodsAdapter.getSkuPropMap().get(2);
        if (sizeItem != null) {
            AtomicReference<String> selectSize = new AtomicReference<>();
            ListStream.of(goodsResponse.getSkuSizeList())
                    .filter(sku -> StringUtils.equals(sku.getSkuValueName(), sizeItem.getSkuValueName()))
                    .findFirst()
                    .ifPresentOrElse(sizeListInfo -> buildSizeTips(selectSize, sizeListInfo),
                            () -> clearSkuTips());
        } else {
            SkuTipsBean skuTipsBean = new SkuTipsBean();
            setSkuTips(skuTipsBean);
        }
    }


    /**
     * Shows the SKU dialog and, on its result, reads the snapshot bytes under "img" and the start
     * point under "point". It decodes the bitmap only when bytes are present, so a missing
     * snapshot falls back to the placeholder in flyToCart. It then plays the animation and
     * triggers the one-time recommendation refresh.
     */
    private void openFlyToCartDialog(FragmentDialogMvpBase d) {
        d.showForResult(getSupportFragmentManager(), new IDialogCallback() {
            @Override
            public void onDialogCallback(int type, int result, Intent data) {
                byte[] bitmapBytes = data.getByteArrayExtra("img");
                int[] location = data.getIntArrayExtra("point");
                Bitmap bitmap = null;
                if (bitmapBytes != null && bitmapBytes.length > 0) {
                    bitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
                }
                flyToCart(location, bitmap);
                loadNewUserAd();
            }
        }, (short) 1007);
    }

    /**
     * Copies tips and span text into the existing tips row rather than replacing the object, so
     * the row's list position is kept; it does not notify the adapter.
     */
    private void setSkuTips(SkuTipsBean skuTipsBean) {
        List<Object> list = goodsAdapter.getList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof SkuTipsBean) {
                ((SkuTipsBean) list.get(i)).setTips(skuTipsBean.getTips());
                ((SkuTipsBean) list.get(i)).setSkuInfo(skuTipsBean.getSkuInfo());
                return;
            }
        }
    }

    /**
     * Observer for cart count broadcasts from the event bus; it applies the same badge rules as
     * setCartBadge.
     */
    private void refreshCartBadge(int cartCount) {
        tvCartNum.setVisibility(cartCount > 0 ? View.VISIBLE : View.GONE);
        tvCartNum.setText(cartCount > 99 ? "99+" : String.valueOf(cartCount));
        tvCartNum.setBackgroundResource(cartCount > 99 ? R.drawable.shape_white_rectangle_round_99 : R.drawable.shape_white_oval_16);
        int paddingEnd = DensityUtils.dp2px(this, cartCount > 99 ? 4 : 8);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvCartNum.getLayoutParams();
        params.setMarginEnd(paddingEnd);
        tvCartNum.setLayoutParams(params);
    }

    /**
     * Opens the full-screen image browser at the current real carousel index. When a video exists
     * its cover is put in front of the image URLs, so index 0 means the video slot in both the
     * carousel and the browser.
     */
    private void openImageBrowser() {
        Logger.d("showImgBrowser: " + imagePosition);
        ImageBrowserViewParams params = new ImageBrowserViewParams();
        params.setIndex(imagePosition);

        List<String> picList = ListStream.of(goodsResponse.getImageList())
                .map(product -> PriceFormatter.imageUrl(product.getImgUrl()))
                .toList();

        if (null != goodsResponse && null != goodsResponse.getProductVideoInfo()) {
            // 把视频封面添加到第一个
            picList.add(0, PriceFormatter.imageUrl(goodsResponse.getProductVideoInfo().getCoverPath()));
        }

        params.setPics(picList);
        getNavi().showFragment("/ui/goods/imagebrowser/ActivityGoodsImageBrowser", params);
    }

    /**
     * Tracking builder for a whole-card recommendation tap, with the same spm shape as the other
     * recommendation builders.
     */
    private void addRecommendItemTrack(int i, IndexedValue goodsBeanPictureItem, GoodsBean goodsBean, TrackParamsBuilder p) {
        p.addSpm(SpmUtils.joinSpm(("Y" + getViewParams().getProductId()), "MREC",
                        "L" + (i - goodsBeanPictureItem.getIndex() + 1))).put("scm", goodsBean.getScm())
                .put("parentProductId", getViewParams().getProductId())
                .put("productId", goodsBean.getProductId())
                .put("reqId", goodsBean.getReqId());
    }

    /**
     * Logs a product view to the attribution SDK and Firebase Analytics, with the currency always
     * "USD". Callers pass the USD price directly or a value converted through loadExchangeRate.
     */
    private void logViewItem(double shopPrice) {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put(AFInAppEventParameterName.PRICE, shopPrice);
        eventValue.put(AFInAppEventParameterName.CONTENT_ID, getViewParams().getProductId());
        AppsFlyerLib.getInstance().logEvent(getApplicationContext(), AFInAppEventType.CONTENT_VIEW, eventValue);

        FirebaseAnalytics mAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putLong(FirebaseAnalytics.Param.ITEM_ID, getViewParams().getProductId());
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, shopPrice);

        mAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }

    /**
     * Logs an add to cart with quantity 1 and currency "USD" to both analytics SDKs; the price
     * follows the same USD or converted rule as logViewItem.
     */
    private void logAddToCart(double promotePrice) {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put(AFInAppEventParameterName.PRICE, promotePrice);
        eventValue.put(AFInAppEventParameterName.CONTENT_ID, getViewParams().getProductId());
        eventValue.put(AFInAppEventParameterName.CURRENCY, "USD");
        eventValue.put(AFInAppEventParameterName.QUANTITY, 1);
        AppsFlyerLib.getInstance().logEvent(getActivityCtx().getApplicationContext(),
                AFInAppEventType.ADD_TO_CART, eventValue);

        FirebaseAnalytics mAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, promotePrice);
        mAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);
    }

    /**
     * Records a "click-other" behavior only when the screen was opened from a deep link.
     */
    private void trackDeepLinkView() {
        if (getViewParams().isFromDeepLink()) {
            UserBehaviorBean userBehaviorBean = new UserBehaviorBean.Builder("click-other", spm)
                    .productId(NumberUtils2.toLong(getViewParams().getProductId())).build();
            BehaviorTracker.track(userBehaviorBean);
        }
    }

    /**
     * Sends both add-to-cart records: the analytics event first, then the user-behavior record.
     */
    private void trackCartAction() {
        trackAddToCartSensors();
        trackCartUserBehavior();
    }

    /**
     * Behavior record of a cart add; skuId may still be 0 if no group matched. Empty scm or reqId
     * values are sent as null.
     */
    private void trackCartUserBehavior() {
        UserBehaviorBean bean = new UserBehaviorBean.Builder("cart", spm)
                .productId(getViewParams().getProductId())
                .skuId(skuId).quantity(1)
                .scm(com.blankj.utilcode.util.StringUtils.isEmpty(getViewParams().getScm()) ? null : getViewParams().getScm())
                .reqId(!com.blankj.utilcode.util.StringUtils.isEmpty(getViewParams().getReqId()) ? getViewParams().getReqId() : null)
                .build();
        BehaviorTracker.track(bean);
    }

    /**
     * Builds the add-to-cart event from the loaded product prices. For a home source the list
     * title is sent as module_source; for other sources it is sent as item_list_title when
     * non-empty. page_source is added whenever a source page exists.
     */
    private void trackAddToCartSensors() {
        try {
            JSONObject props = new JSONObject();

            props.put("current_page", "ActivityGoodsDetails")
                    .put("item_id", getViewParams().getProductId())
                    .put("sku_id", skuId)
                    .put("item_name", goodsResponse.getProductName())
                    .put("original_price", goodsResponse.getShopPrice())
                    .put("now_price", PriceFormatter.getNowPrice(goodsResponse.getPromotePrice(), goodsResponse.getShopPrice()))
                    .put("item_amount", 1);
            props.put("discount_percent",
                    PriceFormatter.getDiscountPercent(goodsResponse.getPromotePrice(), goodsResponse.getShopPrice()));
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(getViewParams().getFromPage())) {
                if ("FragmentHome".equals(getViewParams().getFromPage())) {
                    props.put("module_source", getViewParams().getItemListTitle());
                } else if (!com.blankj.utilcode.util.StringUtils.isEmpty(getViewParams().getItemListTitle())) {
                    props.put("item_list_title", getViewParams().getItemListTitle());
                }
                props.put("page_source", getViewParams().getFromPage());
            }

            if (!com.blankj.utilcode.util.StringUtils.isEmpty(spm)) {
                props.put("spm", SpmUtils.truncateSpm(spm));
            }

            SensorsDataAPI.sharedInstance().track("ItemAddToCart", props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards to trackRecommendItemClick with the argument order it expects.
     */
    private void trackRecommendClick(int position, GoodsBean goodsBean, String spmValue) {
        trackRecommendItemClick(goodsBean, position, spmValue);
    }

    /**
     * 推荐商品点击埋点
     */
    private void trackRecommendItemClick(GoodsBean goodsBean, int position, String spmValue) {
        try {
            JSONObject props = new JSONObject();
            props.put("current_page", "ActivityGoodsDetails")
                    .put("is_maybeyoulike", 1)
                    .put("position_number", position + 1)
                    .put("item_id", "" + goodsBean.getProductId())
                    .put("parent_product_id", "" + getViewParams().getProductId())
                    .put("item_name", goodsBean.getProductName())
                    .put("original_price", goodsBean.getShopPrice())
                    .put("now_price",
                            PriceFormatter.getNowPrice(goodsBean.getPromotePrice(), goodsBean.getShopPrice()))
                    .put("discount_percent", 1.0 - (goodsBean.getDiscount() / 100.0))
                    .put("page_source", getViewTraceModel().getPreviousViewName());
            props.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(spmValue)) {
                props.put("spm", SpmUtils.truncateSpm(spmValue));
            }
            SensorsDataAPI.sharedInstance().track("ItemClick", props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards to trackRecommendItemExpose with the argument order it expects.
     */
    private void trackRecommendExposure(int position, GoodsBean goodsBean, String spmValue) {
        trackRecommendItemExpose(position, goodsBean, spmValue);
    }

    /**
     * Fills the share parameters for this product and opens the share dialog. It needs loaded
     * details with at least one image, since the first image becomes the share image; otherwise it
     * returns quietly.
     */
    private void showShareDialog(ShareMainViewParams sh) {
        if (sh == null) {
            return;
        }

        if (goodsResponse == null) {
            return;
        }

        List<GoodsImageBean> imageList = goodsResponse.getImageList();
        if (imageList == null || imageList.size() <= 0) {
            return;
        }

        sh.setType(1);
        sh.setShareId("" + getViewParams().getProductId());
        sh.setShareImg(imageList.get(0).getImgUrl());
        sh.setShareType("ActivityGoodsDetails");
        sh.setReqId(getViewParams().getReqId());
        sh.setScm(getViewParams().getScm());
        sh.setSpm(spm);

        getNavi().showDialog("/widget/dialog/share/DialogShareMain", sh, this::openShareDialog);
    }

    /**
     * 推荐曝光埋点
     */
    private void trackRecommendItemExpose(int position, GoodsBean goodsBean, String spmValue) {
        try {
            JSONObject props = new JSONObject();
            props.put("current_page", "ActivityGoodsDetails");
            props.put("is_maybeyoulike", 1)
                    .put("position_number", position + 1)
                    .put("item_id", "" + goodsBean.getProductId())
                    .put("parent_product_id", "" + getViewParams().getProductId())
                    .put("item_name", goodsBean.getProductName())
                    .put("original_price", goodsBean.getShopPrice())
                    .put("now_price",
                            PriceFormatter.getNowPrice(goodsBean.getPromotePrice(), goodsBean.getShopPrice()))
                    .put("discount_percent", 1.0 - (goodsBean.getDiscount() / 100.0));
            props.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(spmValue)) {
                props.put("spm", SpmUtils.truncateSpm(spmValue));
            }
            SensorsDataAPI.sharedInstance().track("ItemExpose", props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Product page-view event. Unlike the cart event, module_source and item_list_title can both
     * be sent when the source is home and a title exists.
     */
    private void trackItemPageView(GoodsDetailsResponse details) {
        try {
            JSONObject props = new JSONObject();
            String fromPage = getViewParams().getFromPage();
            if ("FragmentHome".equals(fromPage)) {
                props.put("module_source", getViewParams().getItemListTitle());
            }

            if (StringUtils.isNotEmpty(getViewParams().getItemListTitle())) {
                props.put("item_list_title", getViewParams().getItemListTitle());
            }

            props.put("is_maybeyoulike", getViewParams().getIsMayBeYouLike())
                    .put("item_id", "" + details.getProductId())
                    .put("item_name", details.getProductName())
                    .put("original_price", details.getShopPrice())
                    .put("now_price",
                            PriceFormatter.getNowPrice(details.getPromotePrice(), details.getShopPrice()));
            if (StringUtils.isNotEmpty(fromPage)) {
                props.put("page_source", fromPage);
            }
            props.put("discount_percent",
                    PriceFormatter.getDiscountPercent(details.getPromotePrice(), details.getShopPrice()));
            SensorsDataAPI.sharedInstance().track("ItemPageView", props);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //======================Action=======================

    public void scrollToRecommendSection() {
        // The scroll anchor is the first ad banner or "you may also like" header string, or index
        // 0 when neither exists yet.
        int position0 = 0;
        for (int i = 0; i < goodsAdapter.getItemCount(); i++) {
            Object o = goodsAdapter.getList().get(i);
            if (o instanceof CommonAdBannerModel || o instanceof String) {
                position0 = i;
                break;
            }
        }
        final int position = position0;
        // Falls back to the anchor when no recommended goods have loaded, so the scroll still
        // targets the section start.
        int firstRecommendGoodsPosition = IntStream.range(0, goodsAdapter.getItemCount())
                .filter(this::isGoodsItem)
                .findFirst()
                .orElseGet(() -> position);
        Optional.ofNullable((StaggeredGridLayoutManager) rvGoodsDetails.getLayoutManager())
                .ifPresent(layoutManager -> scrollToRecommend(firstRecommendGoodsPosition, position, layoutManager));
    }

    /**
     * True when the list item at this index is a recommended product.
     */
    private boolean isGoodsItem(int index) {
        Object o = goodsAdapter.getList().get(index);
        return o instanceof GoodsBean;
    }

    /**
     * Animation after a direct add: it starts from the action button's screen position with the
     * bitmap currently held by the carousel adapter.
     */
    private void flyActionToCart() {
        int[] startLocation = new int[2];
        tvGoodsDetailsAction.getLocationOnScreen(startLocation);
        Bitmap bitmap = imageAdapter.getCurrentBitmap();
        flyToCart(startLocation, bitmap);
    }

    /**
     * Without a complete, matched selection the SKU dialog opens; otherwise the matched SKU is
     * added with quantity 1 and the product's promotion type.
     */
    private void onBuyClick() {
        if (needsSkuSelection()) {
            addToCart();
        } else {
            getPre().getSub().addToCart(skuId, 1, goodsResponse.getPromoteType(), spm, getViewParams().getReqId());
        }
    }

    /**
     * Plays the video when the snapped carousel child is a video cell. A plain ImageView cell
     * means an image slot, so all playback is released. A destroyed activity never starts the
     * player.
     */
    private void playVisibleVideo(RecyclerView rvGoodsImage) {
        View snapView = snapHelper.findSnapView(imageLayoutManager);
        if (snapView != null) {
            if (snapView instanceof ImageView) {
                Jzvd.releaseAllVideos();
            } else {
                BaseViewHolder helper = (BaseViewHolder) rvGoodsImage.getChildViewHolder(snapView);
                if (helper != null) {
                    MyJzvdVideoFullView player = (MyJzvdVideoFullView) helper.getView(R.id.video_player);
                    if (ActivityUtils.isAlive(getActivityCtx())) {
                        player.startVideo();
                    }
                }
            }
        }
    }

    /**
     * Scrolls only when the first recommended product is neither completely visible in span 0 nor
     * partly visible on screen. It then collapses the app bar, stops any fling so it cannot
     * override the jump, and puts the section anchor at the top.
     */
    private void scrollToRecommend(int firstRecommendGoodsPosition, int position,
                                   StaggeredGridLayoutManager layoutManager) {
        int[] lastVisibleItemPositions = layoutManager.findLastCompletelyVisibleItemPositions(null);
        int lastVisible = lastVisibleItemPositions[0];

        Logger.d("scrollToLike: firstRecommendGoodsPosition: " + firstRecommendGoodsPosition + "   lastVisible: " + lastVisible);
        View child = rvGoodsDetails.getLayoutManager().findViewByPosition(firstRecommendGoodsPosition);

        // 第一个推荐商品还不可见时，折叠头部并滚动到推荐区域
        if (lastVisible < firstRecommendGoodsPosition) {
            Rect bounds = new Rect();
            if (null == child || !child.getGlobalVisibleRect(bounds)) {
                ablGoodsDetails.setExpanded(false);
                rvGoodsDetails.stopScroll();
                StaggeredGridLayoutManager l = (StaggeredGridLayoutManager) rvGoodsDetails.getLayoutManager();
                if (null != l) {
                    l.scrollToPositionWithOffset(position, 0);
                }
            }
        }
    }

    /**
     * End-point shift in px, computed in dp. Example: screenWidth 360 and factor 0.06 give
     * 360×0.94/2 − (28 − 21.6)/2 = 169.2 − 3.2 = 166dp.
     */
    private int computeOffset(int screenWidth, float factor) {
        return SizeUtils.dp2px(((float) screenWidth) * (1 - factor) / 2 - (28.0f - screenWidth * factor) / 2);
    }

    // 接收skuPropMap的数据
    public void updateSkuMap(HashMap<Integer, SkuPropBean> newSkuPropMap) {
        if (newSkuPropMap != null) {
            // 用新的skuPropMap替换旧的数据
            goodsAdapter.getSkuPropMap().clear();  // 清空原有数据
            goodsAdapter.getSkuPropMap().putAll(newSkuPropMap);  // 添加新的数据

            // 更新UI，调用需要更新的UI方法
            rebuildSkuProps();  // 重新构建SKU属性
            scrollToSelectedImage();  // 更新图片显示
            selectMatchingSku();  // 选择匹配的SKU
            updateSkuSizeTips();  // 更新SKU提示信息

            // 通知适配器数据已更新
            goodsAdapter.notifyDataSetChanged();
        }
    }


    /**
     * The presenter implementation gets this activity as its view; presenter calls go through
     * getPre().getSub().
     */
    @Override
    public BasePresenter<GoodsDetailsViewParams, GoodsDetailsPresenter, GoodsDetailsView> createPresenter() {
        return new GoodsDetailsPresenterImpl(this);
    }

    @Override
    public GoodsDetailsView getSub() {
        return this;
    }

    /**
     * Share icon state: "1" shows the checked icon, and anything else, including null, shows the
     * normal one.
     */
    @Override
    public void getShareStateSuccess(@Nullable String data) {
        if (iv_share == null) {
            return;
        }

        if ("1".equals(data)) {
            if (iv_share != null) {
                iv_share.setImageResource(R.drawable.ic_goods_detail_share_checked);
            }
        } else {
            if (iv_share != null) {
                iv_share.setImageResource(R.drawable.ic_goods_detail_share);
            }
        }
    }

    /**
     * Receives the converted price: cmd 1 logs it as an add to cart, and any other value logs a
     * product view.
     */
    @Override
    public void showExchangeRate(double exchangeRate, int cmd) {
        if (cmd == 1) {//add_cart
            logAddToCart(exchangeRate);
        } else {
            logViewItem(exchangeRate);
        }
    }

    /**
     * "DEAD" continues the load chain. It appends the ad banner when ads exist, always appends the
     * "you may also like" header string, and requests the first recommendation page. "newuser"
     * keeps the first ad and attaches it to the price bean. Other scenes are ignored.
     */
    @Override
    public void showOnlinePayAds(List<OnlinePayAdBean> onlinePayAdBeans, String scene) {
        if (goodsAdapter == null) {
            return;
        }
        if ("DEAD".equals(scene)) {
            if (CollectionUtils.isNotEmpty(onlinePayAdBeans)) {
                CommonAdBannerModel onlinePayAdEntity = new CommonAdBannerModel(onlinePayAdBeans);
                goodsAdapter.getList().add(onlinePayAdEntity);
                goodsAdapter.notifyItemInserted(goodsAdapter.getItemCount());
            }
            // load recommendations
            goodsAdapter.getList().add(getString(R.string.string_you_may_also_like));
            getPre().getSub().loadRecommendList(false, adRequested, spm);
        } else if ("newuser".equals(scene)) {
            if (CollectionUtils.isNotEmpty(onlinePayAdBeans)) {
                newUserAd = onlinePayAdBeans.get(0);
                refreshPayAdPositions();
            }
        }
    }

    /**
     * Appends a recommendation page. A refresh first strips every GoodsBean from the list, and
     * beans without a reqId share one newly generated id. A refresh or a previously empty list
     * redraws everything; otherwise only the new range is inserted. Example: 10 items plus 6 gives
     * notifyItemRangeInserted(10, 6).
     */
    @Override
    public void showRecommendList(List<GoodsBean> data, boolean isRefresh) {
        int lastItemCount = CollectionUtils.size(goodsAdapter.getList());
        if (isRefresh) {
            recommendations.clear();
            goodsAdapter.setList(ListStream.of(goodsAdapter.getList())
                    .filterNot(item -> item instanceof GoodsBean).toList());
        }

        // An empty page tells the list there is nothing more to load.
        rvGoodsDetails.loadMoreFinish(ListUtils.isNotEmpty(data));
        String id = IdGenerator.generateId();
        if (ListUtils.isNotEmpty(data)) {
            List<GoodsBean> result = ListStream.of(data).map(goodsBean -> {
                if (StringUtils.isEmpty(goodsBean.getReqId())) {
                    goodsBean.setReqId(id);
                }
                return goodsBean;
            }).toList();
            goodsAdapter.getList().addAll(result);
            recommendations.addAll(result);
        }

        int newCount = CollectionUtils.size(goodsAdapter.getList());
        if (isRefresh || lastItemCount == 0) {
            goodsAdapter.notifyDataSetChanged();
        } else {
            goodsAdapter.notifyItemRangeInserted(lastItemCount, newCount - lastItemCount);
        }
    }

    /**
     * Adds the reviews row only when reviews exist, but always moves on to the "DEAD" ads so the
     * recommendations still load when there are no reviews.
     */
    @Override
    public void showReviews(ReviewsNewResponse reviewsBean) {
        if (goodsAdapter == null) {
            return;
        }
        if (reviewsBean != null && reviewsBean.getDatas() != null && reviewsBean.getDatas().size() != 0) {
            goodsAdapter.getList().add(reviewsBean);
            goodsAdapter.notifyItemInserted(goodsAdapter.getItemCount());
        }

        getPre().getSub().loadOnlinePayAds("DEAD");
    }

    @Override
    public void showAddCartError(String msg) {
    }

    /**
     * After a direct add succeeds it logs the price (promotion price when valid, else shop price),
     * either directly for USD or through a conversion with cmd 1. It then sends the cart tracking,
     * plays the animation from the buy button and triggers the one-time recommendation refresh.
     */
    @Override
    public void onAddCartSucceed() {
        double exchangeRate;
        if (PriceFormatter.isValidPrice(goodsResponse.getPromotePrice())) {
            exchangeRate = goodsResponse.getPromotePrice();
        } else {
            exchangeRate = goodsResponse.getShopPrice();
        }

        if (StringUtils.equals("USD", AppConfig2.getInstance().getCurrency())) {
            logAddToCart(exchangeRate);
        } else {
            getPre().getSub().loadExchangeRate(exchangeRate, 1);
        }

        trackCartAction();
        flyActionToCart();
        loadNewUserAd();
    }

    @Override
    public void showShareParams(ShareMainViewParams sh) {
        if (sh == null) {
            return;
        }
        showShareDialog(sh);
    }

    /**
     * Entry point for loaded details. The response must be stored before bindDetails, whose SKU
     * step reads the field. The reqId is replaced with a fresh id on each load. The price log runs
     * for every response, but the page-view tracking is skipped for product ids ≤ 0.
     */
    @Override
    public void showGoodsDetails(GoodsDetailsResponse goodsResponse) {
        SkeletonUtil.hideLoading();
        ViewUtils.setGone(vSkeleton);
        bindSaleBanner(goodsResponse);
        ViewUtils.setVisible(clGoodsDetailsBottom, ablGoodsDetails);
        setCartBadge(UserManager.getInstance().getCartCount());
        FavoriteHelper.setFavoriteState(ivWishlist, goodsResponse.getCollectType(), false);
        this.goodsResponse = goodsResponse;
        this.goodsResponse.setReqId(IdGenerator.generateId());
        bindTopImages(goodsResponse);
        bindDetails(goodsResponse);

        if (StringUtils.equals("USD", AppConfig2.getInstance().getCurrency())) {
            logViewItem(PriceFormatter.isValidPrice(goodsResponse.getPromotePrice()) ?
                    goodsResponse.getPromotePrice() : goodsResponse.getShopPrice());
        } else {
            getPre().getSub()
                    .loadExchangeRate(PriceFormatter.isValidPrice(goodsResponse.getPromotePrice()) ?
                            goodsResponse.getPromotePrice() : goodsResponse.getShopPrice(),0);
        }

        if (goodsResponse.getProductId() <= 0) {
            return;
        }
        trackItemPageView(goodsResponse);
        trackDeepLinkView();
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        // The skeleton stays until showGoodsDetails hides it. The details and the "newuser" ad are
        // requested in parallel, so the ad can arrive on either side of the details.
        SkeletonUtil.showLoading(vSkeleton, R.layout.activity_goods_detail_skeleton);
        getPre().getSub().loadGoodsDetails();
        getPre().getSub().loadOnlinePayAds("newuser");
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(getViewParams().getSid())) {
            getPre().getSub().reportSearch(getViewParams().getSid(), getViewParams().getProductId());
        }
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        // Every clickable view inside list rows routes to onViewClick, so new row controls need a
        // case there.
        goodsAdapter = new GoodsDetailAdapter(this, new ArrayList<>(),
                this::onViewClick, "ActivityGoodsDetails");
        goodsAdapter.setBannerLifecycleOwner(this);
        goodsAdapter.setBannerListener(this::onPayAdClick);
        goodsAdapter.setTitleClickListener(category -> {
            AnalyticsEvents.trackCategoryListExpose("ActivityGoodsDetails", category);
        });
        goodsAdapter.setAdBannerDataCallback((position, bean) -> {
            AnalyticsEvents.trackCpadExpose("ActivityGoodsDetails", position, bean.getAdLocId(), bean.getCode(),
                    bean.getDisplayTitle());
        });
        goodsAdapter.setRecommendClickListener((childView, view, position) -> onRecommendChildClick(childView, view, position));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setInitialPrefetchItemCount(4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position < goodsAdapter.getItemCount() && goodsAdapter.getList().get(position) instanceof GoodsBean) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });

        // The staggered grid that is actually attached. With GAP_HANDLING_NONE, spans are only
        // rebalanced manually, in the scroll listener below.
        WrapContentStaggeredGridLayoutManager staggeredGridLayoutManager = new WrapContentStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvGoodsDetails.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int[] firstItemPositions = new int[2];
                staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(firstItemPositions);
                // When the list comes to rest with position 1 completely visible in either span,
                // the span assignments are recomputed so the two columns realign near the top.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (firstItemPositions[0] == 1 || firstItemPositions[1] == 1)) {
                    staggeredGridLayoutManager.invalidateSpanAssignments();
                }
            }
        });
        rvGoodsDetails.setAdapter(goodsAdapter);
        rvGoodsDetails.setLayoutManager(staggeredGridLayoutManager);
        // Only recommended product cards get side spacing: 11.5dp outside the left column and
        // outside the right column, leaving the inner gap to the card layout.
        rvGoodsDetails.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childLayoutPosition = parent.getChildLayoutPosition(view);
                int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();

                // 只有商品项才设置间距
                if (childLayoutPosition < goodsAdapter.getList().size() && goodsAdapter.getList().get(childLayoutPosition) instanceof GoodsBean) {
                    if (spanIndex == 0) {
                        outRect.left = SizeUtils.dp2px(11.5f);
                    } else if (spanIndex == 1) {
                        outRect.right = SizeUtils.dp2px(11.5f);
                    }
                }
            }
        });
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        ViewUtils.setOnClick(this, flBack, ivCart, rlWishlist, tvGoodsDetailsAction, iv_share, rlHome, ivGoodsDetailAd, rlFlashSale, ivTitleCenter);
        rvGoodsDetails.setOnLoadMoreListener(this::loadMore);
        LiveEventBus.get("key_live_cart_count_changed", Integer.class)
                .observe(this, this::refreshCartBadge);
        // Shows the title thumbnail only while the app bar is fully collapsed. The state (1
        // expanded, 2 collapsed, 3 between) keeps visibility from being set again on every offset
        // callback. Leaving the collapsed state hides it again.
        ablGoodsDetails.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            private int state;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    if (state != 1) {
                        state = 1;
                        ViewUtils.setGone(ivTitleCenter);
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (state != 2) {
                        ViewUtils.setVisible(ivTitleCenter);
                        state = 2;
                    }
                } else {
                    if (state != 3) {
                        if (state == 2) {
                            ViewUtils.setGone(ivTitleCenter);
                        }
                        state = 3;
                    }
                }
            }
        });

        // Exposure events for recommendation cards come from this manager through
        // onRecommendExposed.
        ExposureManager exposureManager = new ExposureManager();
        exposureManager.bind(rvGoodsDetails, this::onRecommendExposed);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this);
        // The trace path is moved into the field and cleared from the params, so later code reads
        // only the field.
        spm = getViewParams().getSpm();
        getViewParams().setSpm(null);
        rvGoodsDetails.setLoadMoreEnable(false);
        decorView = (ViewGroup) getWindow().getDecorView();
        Jzvd.setVideoImageDisplayType(0);
    }

    @Override
    public int getViewCode() {
        return ViewCodes.GOODS_DETAIL;
    }


    //===========================life=================================


    @Override
    protected void onActivityResultInner(ActivityResultModel model) {
        // Forwards results to the share dialog once it has been shown; before that shareDialog is
        // null and nothing is forwarded.
        super.onActivityResultInner(model);

        if (shareDialog != null) {
            shareDialog.onActivityResult4FB(model);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Video playback is released on pause and destroy, so no player outlives the visible
        // screen.
        Jzvd.releaseAllVideos();
        Jzvd.setVideoImageDisplayType(2);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player's static orientation settings are set on every resume.
        Jzvd.FULLSCREEN_ORIENTATION = 1;
        Jzvd.NORMAL_ORIENTATION = 1;
        if (UserManager.getInstance().isLoggedIn()) {
            getPre().getSub().loadShareState();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.policy_tips:
                getNavi().showFragment("/ui/account/policy/ActivityPolicy", new PolicyViewParams(75, getString(R.string.string_return_policy)));
                break;
            case R.id.cl_more_info:
                if (detailResponse != null && ListUtils.isNotEmpty(detailResponse.getPatternList())) {
                    getNavi().showSheetDialog("/ui/goods/details/property/GoodsDetailPropertyDialog",
                            new GoodsDetailPropertyModel(detailResponse.getPatternList()), null);
                }
                break;
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.iv_cart:
                ViewTrackUtils.setSpmNode(view, p -> p.addSpm("MCART"));
                trackCartClick(SpmUtils.joinSpm(spm, ViewTrackUtils.getSpm(view)));
                // The first cart tap goes back when this screen was opened from the cart;
                // otherwise, and on every later tap, it opens the cart screen with this page as
                // the source.
                if (getViewTraceModel().getPreviousViewCode() == ViewCodes.CART && !cartClicked) {
                    onBackPressed();
                } else {
                    cartClicked = true;
                    MainTabViewParams params = new MainTabViewParams();
                    params.setFromPage("Goods Detail");
                    params.setFromPageType("Goods Detail");
                    params.setSpm(SpmUtils.joinSpm(spm, ViewTrackUtils.getSpm(view)));
                    getNavi().showFragment("/ui/cart/main/activity/ActivityCart", params);
                }
                break;
            case R.id.iv_share:
                getPre().getSub().getShareData(1, "" + getViewParams().getProductId());
                clickShare();
                break;
            case R.id.rl_home:
                NavigationHelper.openHome(getNavi());
                break;
            case R.id.rl_wishlist:
                // Uses the loaded details directly, so a tap before showGoodsDetails has run
                // reaches this call with goodsResponse still null.
                FavoriteHelper.toggleFavorite(goodsResponse, ivWishlist, this, "ActivityGoodsDetais", "", goodsResponse.getProductName(),
                        new UserBehaviorBean.Builder("favorite", spm)
                                .scm(getViewParams().getScm()).productId(goodsResponse.getProductId())
                                .reqId(getViewParams().getReqId()).build());
                break;
            case R.id.tv_goods_details_action:
                onBuyClick();
                break;
            case R.id.tv_size_guid:
            case R.id.iv_enter:
                getNavi().showFragment("/ui/goods/details/size/SizeGuideActivity", new SizeGuidViewParam((getViewParams().getProductId())));
                break;
            case R.id.tv_sku_prop:
                toggleSkuSelection(view);
                break;
            case R.id.rv_reviews_list:
            case R.id.vTitleCommentInfo:
                getNavi().showFragment("/ui/goods/reviews/ActivityReviewsList", new ReviewsListViewParams(getViewParams().getProductId()));
                break;
            case R.id.tv_promotion_tag:
            case R.id.tv_promotion_name:
            case R.id.iv_promotion_arror:
                // Only the first promotion is opened; its currency comes from detailResponse.
                if (ListUtils.isNotEmpty(promotionList)) {
                    ViewTrackUtils.setSpmNode(view, p -> p.addSpm("MGS"));
                    PromotionBean bean = promotionList.get(0);
                    PromotionViewParams params = new PromotionViewParams();
                    params.setPromotionSn(bean.getPromotionSn());
                    params.setPromotionName(bean.getPromotionName());
                    params.setCurrency(detailResponse.getCurrency());
                    params.setSpm(SpmUtils.joinSpm(spm, ViewTrackUtils.getSpm(view)));
                    getNavi().showFragment("/ui/goods/promotion/ActivityPromotion", params);
                }
                break;
            case R.id.tagAdInfoLayout:
                if (goodsResponse != null && goodsResponse.getTagAdInfoVo() != null && !com.blankj.utilcode.util.StringUtils.isEmpty(goodsResponse.getTagAdInfoVo().getPageUrl())) {
                    DeepLinkManager.getInstance().processDeepLink4AppInner(this, goodsResponse.getTagAdInfoVo().getPageUrl(), goodsResponse.getTagAdInfoVo().getDisplayTitle(), SpmUtils.joinSpm(spm,SpmUtils.joinSpm(getSpmPage(),"MTAGAD")));
                }
                break;
            case R.id.iv_goods_detail_ad:
                ViewTrackUtils.setSpmNode(view, p -> p.addSpm("MNGAD"));
                if (newUserAd != null) {
                    AnalyticsEvents.trackCpadClick(getScreenName(), 1, "Click", newUserAd.getAdLocId(),
                            "newuser", newUserAd.getTitle(), newUserAd.getPageUrl(), SpmUtils.joinSpm(spm,ViewTrackUtils.getSpm(view)));
                }
                // The click is tracked whenever a new-user ad exists, but navigation also needs a
                // non-empty page URL.
                if (newUserAd != null && !com.blankj.utilcode.util.StringUtils.isEmpty(newUserAd.getPageUrl())) {
                    DeepLinkManager.getInstance().processDeepLink4AppInner(this, newUserAd.getPageUrl(), newUserAd.getDisplayTitle(), SpmUtils.joinSpm(spm,ViewTrackUtils.getSpm(view)));
                }
                break;
            case R.id.rl_flash_sale:
                ViewTrackUtils.setSpmNode(view, p -> p.addSpm("MFLQ"));
                // Takes the first activity the stack returns for an always-true predicate. If the
                // lookup throws, activityTop stays null and the "Forward" branch is taken.
                Activity activityTop = null;
                try {
                    activityTop = ActivityStack.getInstance().findActivity(i -> true).get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Skip 2 pairs the strip with the limited sale list; any other value pairs it with
                // the flash deal container. If that screen is already on top, the tap goes back to
                // it; otherwise it opens a new one, and the event records "Back" or "Forward".
                if (goodsResponse.getSkip() == 2) {
                    if (activityTop != null && activityTop instanceof LimitedSaleListActivity) {
                        AnalyticsEvents.trackGoodsDetailFlashSaleClick(getViewParams().getProductId(), (String) rlFlashSale.getTag(), "Back", SpmUtils.joinSpm(spm,ViewTrackUtils.getSpm(view)));
                        onBackPressed();
                    } else {
                        AnalyticsEvents.trackGoodsDetailFlashSaleClick(getViewParams().getProductId(), (String) rlFlashSale.getTag(), "Forward", SpmUtils.joinSpm(spm,ViewTrackUtils.getSpm(view)));
                        getNavi().showFragment("/ui/goods/limited/LimitedSaleListActivity", new LimitedSaleViewParamModel(getViewParams().getProductId()).setSpm(SpmUtils.joinSpm(spm,ViewTrackUtils.getSpm(view))));
                    }
                } else {

                    if (activityTop != null && activityTop instanceof ActivityFlashDealContainer) {
                        AnalyticsEvents.trackGoodsDetailFlashSaleClick(getViewParams().getProductId(), (String) rlFlashSale.getTag(), "Back", SpmUtils.joinSpm(spm,ViewTrackUtils.getSpm(view)));
                        onBackPressed();
                    } else {
                        AnalyticsEvents.trackGoodsDetailFlashSaleClick(getViewParams().getProductId(), (String) rlFlashSale.getTag(), "Forward", SpmUtils.joinSpm(spm,ViewTrackUtils.getSpm(view)));
                        getNavi().showFragment("/ui/goods/flashdeal/container/ActivityFlashDealContainer", new FlashDealViewParams().setSpm(SpmUtils.joinSpm(spm,ViewTrackUtils.getSpm(view))));
                    }
                }
                break;
            case R.id.iv_title_center:
                rvGoodsDetails.smoothScrollToPosition(0);
                ablGoodsDetails.setExpanded(true);
                break;
            case R.id.l_leaderboard:
                CategoryLeaderBoardViewParamModel categoryLeaderBoardViewParamModel = new CategoryLeaderBoardViewParamModel();
                // The row's tag holds the category group id; with no tag the tap does nothing.
                if (view.getTag() != null) {
                    categoryLeaderBoardViewParamModel.setGroupCatId(view.getTag().toString());
                    ViewTrackUtils.setSpmNode(view, p -> p.addSpm("MGOL" + categoryLeaderBoardViewParamModel.getGroupCatId()));
                    categoryLeaderBoardViewParamModel.setSpm(SpmUtils.joinSpm(spm, ViewTrackUtils.getSpm(view)));
                    getNavi().showFragment("/ui/goods/leaderboard/CategoryLeaderBoardActivity", categoryLeaderBoardViewParamModel);
                    AnalyticsEvents.trackCategoryListClick("ActivityGoodsDetails", view.getTag().toString());

                }
                break;
        }
        // The auto-track helper runs for every click routed here, including ids that match no
        // case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
