/*
 * Runs the newcomer gift page: a coupon block, an ad banner, a horizontal strip of collection
 * labels and a two-column goods grid with pull-to-refresh and load-more. Startup and refresh both
 * request the labels first, and showEditionLabel then loads the first collection with override
 * set, so the grid is replaced. A label tap loads that collection the same way, while load-more
 * appends. Every onResume reloads the gift info; showGiftInfo switches between the receive and
 * success panels and rebuilds the banner. Exposure and click tracking tag grid views with spm data
 * and report each good once.
 */
package com.dalnovel.point.ui.goods.gift.newcomer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.CollectionUtils;
import com.bumptech.glide.Glide;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import androidx.core.content.ContextCompat;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.data.goods.entity.EditionLabelBean;
import com.dalnovel.point.data.goods.entity.EditionLabelResponse;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.NumberUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.ScreenUtils;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.IdGenerator;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.goods.edition.adapter.EditionLabelAdapter;
import com.dalnovel.point.ui.goods.flashdeal.fragment.adapter.CenterLayoutManager;
import com.dalnovel.point.ui.goods.gift.adapter.AdapterCoupon;
import com.dalnovel.point.ui.goods.gift.adapter.GiftGoodsListAdapter;
import com.dalnovel.point.ui.goods.gift.bean.GiftBean;
import com.dalnovel.point.ui.goods.gift.model.NewcomerGiftViewParams;
import com.dalnovel.point.ui.goods.sku.model.SkuViewParams;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.dalnovel.point.ui.others.exposure.ExposureManager;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.widget.utlis.SmartRefreshUtils;
import com.dalnovel.point.widget.view.WrapContentStaggeredGridLayoutManager;
import com.dalnovel.point.StatusBarUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/ui/goods/gift/newcomer/ActivityNewcomerGift", extras = 2)
public class ActivityNewcomerGift extends ActivityAnalyticsBase<NewcomerGiftViewParams, NewcomerGiftPresenterContract, NewcomerGiftView> implements NewcomerGiftView {
    /**
     * Ad entries whose indexes match the banner pages; onBannerClick reads the page URL and title
     * from here by position. It stays null until showGiftInfo receives a coupon list or an ad
     * list.
     */
    private List<OnlinePayAdBean> adImgUrls;
    /**
     * A reused list of formatted banner image URLs. It is cleared before each refill so that
     * repeated onResume reloads do not duplicate pages.
     */
    private List<String> bannerUrls = new ArrayList<>();

    /**
     * Releases the banner when the activity ends; the null check skips teardown if the field was
     * never bound.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (banner != null)
            banner.destroy();
    }

    @BindView(R.id.item_home_activity_discount_rv)
    RecyclerView discountRv;
    @BindView(R.id.rl_receive_all_coupon)
    RelativeLayout receiveDiscountRl;
    @BindView(R.id.rl_gift_receive)
    RelativeLayout giftReceiveRl;
    @BindView(R.id.rl_receive_success)
    RelativeLayout receiveSuccessRl;
    @BindView(R.id.iv_receive_coupon)
    ImageView receiveIv;
    @BindView(R.id.iv_header)
    ImageView ivHeader;

    @BindView(R.id.item_home_banner)
    Banner banner;
    @BindView(R.id.base_pb_loading)
    FrameLayout mBasePbLoading;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.tv_receive_success)
    TextView receiveSuccessTv;
    @BindView(R.id.srl_gift)
    SmartRefreshLayout srlGift;
    @BindView(R.id.rv_edition)
    RecyclerViewLoadMoreWithBottomView rvEdition;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.cl_recycle_empty)
    ConstraintLayout clRecycleEmpty;
    @BindView(R.id.abl_edition)
    AppBarLayout ablEdition;

    private EditionLabelResponse editionLabelResponse;
    /**
     * Built in showGiftInfo only when the gift has coupons; onReceiveClick takes the coupon codes
     * from this adapter's list.
     */
    private AdapterCoupon couponAdapter;
    private CenterLayoutManager categoryLayoutManager;
    private EditionLabelAdapter editionLabelAdapter;
    /**
     * Turns each image URL into a full-size, center-cropped ImageView page loaded with Glide.
     */
    public class GiftBannerAdapter extends BannerAdapter<String, GiftBannerAdapter.BannerImageHolder> {
        public GiftBannerAdapter(List<String> mDatas) {
            super(mDatas);
        }
        @Override
        public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
            // 创建 ImageView 实例并返回 BannerImageHolder
            ImageView imageView = new ImageView(parent.getContext());
            // Matching the parent in both directions makes each image fill the whole banner page
            // before cropping.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new BannerImageHolder(imageView);
        }

        /**
         * Glide is bound to the holder's view, so the load follows that view, and a recycled
         * holder simply gets the new URL.
         */
        @Override
        public void onBindView(BannerImageHolder holder, String data, int position, int size) {
            // 使用 Glide 加载图片
            Glide.with(holder.itemView)
                    .load(data)
                    .into(holder.imageView);
        }

        /**
         * Keeps a typed reference to the ImageView so onBindView needs no cast or lookup.
         */
        class BannerImageHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public BannerImageHolder(ImageView view) {
                super(view);
                this.imageView = view;
            }
        }
    }
    private GiftGoodsListAdapter goodsAdapter;
    /**
     * Called again whenever showGiftInfo finds ads, so each call installs a fresh adapter over the
     * current URL list. The lifecycle observer links banner playback to this activity, and clicks
     * are forwarded with their page position.
     */
    private void setupBanner(List<String> imageUrls) {
        banner.addBannerLifecycleObserver(this)
                .setAdapter(new GiftBannerAdapter(imageUrls))
                .setIndicator(new CircleIndicator(this));
        banner.setOnBannerListener((data, position) -> {
            // 处理 Banner 的点击事件
            onBannerClick(data, position);
        });
    }
    @Override
    public BasePresenter<NewcomerGiftViewParams, NewcomerGiftPresenterContract, NewcomerGiftView> createPresenter() {
        return new NewcomerGiftPresenter(this);
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        // Sets up the goods grid as a two-column vertical staggered layout with an empty view; the
        // list held by goodsAdapter is the one that showGoodsList edits in place.
        goodsAdapter = new GiftGoodsListAdapter(this, new ArrayList<>());
        WrapContentStaggeredGridLayoutManager flexboxLayoutManager = new WrapContentStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvEdition.setLayoutManager(flexboxLayoutManager);
        rvEdition.setAdapter(goodsAdapter);
        // The empty view is registered with the page background and starts hidden, so it does not
        // flash before the first load.
        rvEdition.setEmptyView(clRecycleEmpty);
        clRecycleEmpty.setBackground(ContextCompat.getDrawable(this, R.color.page_background));
        ViewUtils.setGone(clRecycleEmpty);
        goodsAdapter.setOnItemClickListener((view, position) -> {
            onGoodsItemClick(view, position);
        });
    }
    /**
     * Sets up the horizontal label strip; selectCategory uses categoryLayoutManager to scroll to
     * the tapped label.
     */
    private void initCategory() {
        editionLabelAdapter = new EditionLabelAdapter();
        categoryLayoutManager = new CenterLayoutManager(getActivityCtx(), RecyclerView.HORIZONTAL, false);
        rvCategory.setLayoutManager(categoryLayoutManager);
        rvCategory.setAdapter(editionLabelAdapter);
        editionLabelAdapter.setOnItemClickListener((adapter, view, pos) -> {
            onCategoryClick(adapter, view, pos);
        });
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // Cart count change events refresh the badge on the toolbar cart text; observing with this
        // activity ties the subscription to its lifecycle.
        LiveEventBus.get("key_live_cart_count_changed", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                TitleBarHelper.refreshBadge(TitleBarHelper.findView(ActivityNewcomerGift.this, R.id.cart_text));
            }
        });
        srlGift.setOnRefreshListener(refreshEvent -> {
            onRefresh(refreshEvent);
        });
        rvEdition.setOnLoadMoreListener(() -> {
            onLoadMore();
        });
        // Pull-to-refresh is enabled only while the app bar offset is zero or more, so a pull does
        // not fight the collapsing header once it has scrolled.
        ablEdition.addOnOffsetChangedListener((layout, offset) -> {
            onAppBarOffsetChanged(layout, offset);
        });
        // Reports grid item visibility changes to handleGoodsExposure.
        new ExposureManager()
                .bind(rvEdition, (view, isVisible, position) -> {
                    handleGoodsExposure(view, isVisible, position);
                });
    }

    private void onAppBarOffsetChanged(AppBarLayout layout, int offset) {
        srlGift.setEnabled(offset >= 0);
    }

    /**
     * Passes override false, so showGoodsList appends the results to the grid.
     */
    private void onLoadMore() {
        getPre().getSub().loadGiftList(0, false);
    }

    private void onRefresh(RefreshLayout ignoredRefreshEvent) {
        // A refresh starts again from the labels; showEditionLabel then reloads the first
        // collection with override set.
        getPre().getSub().loadEditionLabel();
    }

    @Override
    public void bindData(Bundle savedInstanceState) {

        // The first collection's goods load only after the labels arrive, in showEditionLabel.
        getPre().getSub().loadEditionLabel();
    }

    /**
     * A null gift changes nothing. The coupon block is handled only for a non-empty coupon list:
     * isNew 0 hides the whole receive area; otherwise status 1 shows the success panel and any
     * other status shows the receive button. The banner is shown only when there are ads; without
     * ads its visibility is left as it was.
     */
    @Override
    public void showGiftInfo(GiftBean giftBean) {
        if (giftBean == null) {
            return;
        }
        if (giftBean.getCouponInfo() != null && giftBean.getCouponInfo().size() > 0) {

            if (giftBean.getIsNew() == 0) {
                giftReceiveRl.setVisibility(View.GONE);
            } else {
                giftReceiveRl.setVisibility(View.VISIBLE);

                if (giftBean.getStatus() == 1) {//领取
                    receiveDiscountRl.setVisibility(View.GONE);
                    receiveSuccessRl.setVisibility(View.VISIBLE);
                } else {//未领取
                    receiveDiscountRl.setVisibility(View.VISIBLE);
                    receiveSuccessRl.setVisibility(View.GONE);
                }
            }
            couponAdapter = new AdapterCoupon(this, giftBean.getCouponInfo());
            // Also set in the banner block below, so banner clicks work with ads but no coupons.
            adImgUrls = giftBean.getAdImgUrlList();
            // Three coupons per row.
            discountRv.setLayoutManager(new GridLayoutManager(this, 3));
            discountRv.setAdapter(couponAdapter);
        }
        if (giftBean.getAdImgUrlList() != null && giftBean.getAdImgUrlList().size() > 0) {
            banner.setVisibility(View.VISIBLE);
            adImgUrls = giftBean.getAdImgUrlList();
            bannerUrls.clear();
            for (int i = 0; i < giftBean.getAdImgUrlList().size(); i++) {
                // Each ad's image URL goes through PriceFormatter.imageUrl before the banner loads
                // it.
                bannerUrls.add(PriceFormatter.imageUrl(giftBean.getAdImgUrlList().get(i).getAdImgUrl()));
            }
            setupBanner(bannerUrls);
        }

        // The receive listener is assigned on every call, even when the coupon block above was
        // skipped.
        receiveDiscountRl.setOnClickListener(this::onReceiveClick);
    }

    @Override
    public String getSpmPage() {
        // The page spm is "EP" followed by the edition id, for example an edition id of 12 gives
        // "EP12".
        return "EP" + getViewParams().getEditionId();
    }

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public int getViewCode() {
        return ViewCodes.NEWCOMER_GIFT;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Gift info reloads each time the page comes back to the foreground, for example on
        // returning from the login screen that onReceiveClick opens, so the receive state is
        // current.
        getPre().getSub().loadGiftInfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Banner playback starts with the activity becoming visible and stops in onStop.
        if (banner != null)
            banner.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (banner != null)
            banner.stop();
    }

    /**
     * When logged in, collects every coupon code in adapter order and asks for all of them at
     * once; otherwise opens the login screen. The click is tracked in both cases.
     */
    @SensorsDataInstrumented
    private void onReceiveClick(View view) {
        if (UserManager.getInstance().isLoggedIn()) {
            List<String> couponCodes = new ArrayList<>();
            for (int i = 0; i < couponAdapter.getList().size(); i++) {
                couponCodes.add(couponAdapter.getList().get(i).getCouponCode());
            }
            getPre().getSub().receiveCoupons(couponCodes);
        } else {
            getNavi().showFragment("/app/ui/login/main/ActivityLogin", null);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCouponReceived(int result) {
        // Only the success code switches to the success panel and shows the toast; any other
        // result leaves the receive button in place for another try.
        if (result == NetResponse.CODE_SUCCESS) {
            receiveDiscountRl.setVisibility(View.GONE);
            receiveSuccessRl.setVisibility(View.VISIBLE);
            ToastUtils.showResource(R.string.string_coupon_tips);
        }
    }

    private Toolbar.OnMenuItemClickListener onMenuItemClickListener = item -> onCartMenuClick(item);

    /**
     * Acts only on the cart item: it opens the cart with an spm of the page spm joined with
     * "MCART", and tracks that spm joined onto the spm this page came in with. It returns false
     * for every item.
     */
    @SensorsDataInstrumented
    private boolean onCartMenuClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.cart) {
            MainTabViewParams viewParams = new MainTabViewParams();
            viewParams.setFromPage("New Commer Gift");
            viewParams.setFromPageType("OTHER");
            viewParams.setSpm(SpmUtils.joinSpm(getSpmPage(), "MCART"));
            getNavi().showFragment("/ui/cart/main/activity/ActivityCart", viewParams);
            trackCartClick(SpmUtils.joinSpm(getViewParams().getSpm(), SpmUtils.joinSpm(getSpmPage(), "MCART")));
        }
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return false;
    }


    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.initTitleBar(this);
        // Uses the title passed in the view params, or the default edition title when that is
        // empty.
        if (StringUtils.isNotEmpty(getViewParams().getTitle())) {
            TitleBarHelper.setTitle(this, getViewParams().getTitle());
        } else {
            TitleBarHelper.setTitle(this, R.string.title_edition);
        }
        TitleBarHelper.setMenu(this, R.menu.toolbar_cart, onMenuItemClickListener);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Keeps the header at a 375 by 130 width-to-height proportion: on a 1080 px wide screen
        // 130/375 of the width is about 374 px, give or take the rounding NumberUtils.divide
        // applies.
        ivHeader.getLayoutParams().height = (int) (NumberUtils.divide(130.0, 375.0, 2) * ScreenUtils.getScreenWidth(this));
        // Tags the banner with "MAD"; onBannerClick builds its click spm from the spm read back
        // from this view.
        ViewTrackUtils.setSpmNode(banner, paramsBuilder -> paramsBuilder.addSpm("MAD"));
        initCategory();
    }

    /**
     * Highlights and scrolls to the tapped label before checking the index. The load runs only for
     * a valid, non-null item, shows the loading overlay that showGoodsList hides, and uses
     * override true so the grid is replaced.
     */
    private void onCategoryClick(BaseQuickAdapter adapter, View view, int pos) {
        selectCategory(pos);
        if (pos < adapter.getData().size() && adapter.getData().get(pos) != null) {
            EditionLabelBean editionLabelBean = (EditionLabelBean) adapter.getData().get(pos);
            ViewUtils.setVisible(mBasePbLoading);
            getPre().getSub().loadGiftList(editionLabelBean.getCollectionId(), true);
        }
    }
    private void onBannerClick(Object data, int position) {
        if (data == null || ListUtils.isEmpty(adImgUrls)) {
            return;
        }
        // 获取被点击的 Banner 的 pageUrl
        String pageUrl = adImgUrls.get(position).getPageUrl();

        // 使用 DeepLinkManager 处理 deep link
        DeepLinkManager.getInstance().processDeepLink4AppInner(this, pageUrl, adImgUrls.get(position).getDisplayTitle(), SpmUtils.joinSpm(ViewTrackUtils.getSpm(banner), "L" + (position + 1)));
    }
    /**
     * Marks the label as checked and smoothly scrolls the strip to it; nothing happens before
     * initCategory has created the adapter.
     */
    private void selectCategory(int pos) {
        if (editionLabelAdapter != null) {
            editionLabelAdapter.setChecked(pos);
            categoryLayoutManager.smoothScrollToPosition(rvCategory, new RecyclerView.State(), pos);
        }
    }
    /**
     * Ignores positions outside the list, null items and calls where the view is not displayed.
     * The exposure flag on each bean limits reporting to once per bean: the first visible call
     * tags the view with its 1-based spm and item data, then sends ItemExpose and the "exposure"
     * view event.
     */
    private void handleGoodsExposure(View view, boolean display, int position) {
        if (goodsAdapter.getList() != null && position < ListUtils.size(goodsAdapter.getList()) && goodsAdapter.getList().get(position) != null) {
            GoodsBean goodsBean = goodsAdapter.getList().get(position);
            if (goodsBean.getExposureFlag() == 0 && display) {
                goodsBean.setExposureFlag(1);
                ViewTrackUtils.setSpmNode(view, paramsBuilder -> paramsBuilder
                        .addSpm("L" + (position + 1))
                        .put("scm", goodsBean.getScm())
                        .put("productId", goodsBean.getProductId())
                        .put("reqId", goodsBean.getReqId())
                );
                reportItemExpose(position, goodsBean);
                ViewTrackUtils.trackEvent(view, "exposure");
            }
        }
    }

    /**
     * Tags the clicked view with the same spm data as exposure before getSpm reads it, so the SKU
     * dialog receives the full click spm along with the scm and reqId map.
     */
    private void onGoodsItemClick(View view, int pos) {
        GoodsBean goodBean = goodsAdapter.getList().get(pos);
        ViewTrackUtils.setSpmNode(view, paramsBuilder -> paramsBuilder
                .addSpm("L" + (pos + 1))
                .put("scm", goodBean.getScm())
                .put("productId", goodBean.getProductId())
                .put("reqId", goodBean.getReqId())
        );
        SkuViewParams skuViewParams = new SkuViewParams();
        skuViewParams.setProductId(goodBean.getProductId());
        skuViewParams.setSource(1);
        skuViewParams.setProductName(goodBean.getProductName());
        skuViewParams.setFromPage("ActivityNewcomerGift");
        Map<String, String> covertMap = new HashMap<>();
        covertMap.put("scm", goodBean.getScm());
        covertMap.put("reqId", goodBean.getReqId());
        skuViewParams.setParamsMap(covertMap);
        skuViewParams.setSpm(ViewTrackUtils.getSpm(view));
        getNavi().showDialog("/ui/goods/sku/FragmentDialogSku", skuViewParams, null);
    }
    @Override
    public int getContentViewResId() {
        return R.layout.activity_gift_newcomer;
    }

    @Override
    public NewcomerGiftView getSub() {
        return this;
    }

    /**
     * A null response is ignored. The header image is shown when a URL is present and hidden
     * otherwise.
     */
    @Override
    public void showEditionLabel(EditionLabelResponse editionLabelResponse) {
        if (editionLabelResponse == null) {
            return;
        }
        this.editionLabelResponse = editionLabelResponse;

        if (StringUtils.isNotEmpty(editionLabelResponse.getImgUrl())) {
            ImageLoader.getInstance().load(PriceFormatter.imageUrl(editionLabelResponse.getImgUrl())).context(this)
                    .centerCrop().into(ivHeader);
            ViewUtils.setVisible(ivHeader);
        } else {
            ViewUtils.setGone(ivHeader);
        }

        if (ListUtils.isNotEmpty(editionLabelResponse.getCollectionList())) {
            // The first collection loads with override true, so a refresh replaces the grid
            // instead of appending to it.
            getPre().getSub().loadGiftList(editionLabelResponse.getCollectionList().get(0).getCollectionId(), true);
        }

        // The strip is shown and filled only when there are two or more collections; with one or
        // none its visibility is left unchanged.
        if (ListUtils.size(editionLabelResponse.getCollectionList()) > 1) {
            ViewUtils.setVisible(rvCategory);
            editionLabelAdapter.setNewInstance(editionLabelResponse.getCollectionList());
        }
    }

    private void reportItemExpose( int position, GoodsBean goodsBean) {
        trackItemExpose( position, goodsBean);

    }
    /**
     * Builds the ItemExpose event with a 1-based position; discount_percent is 1 minus discount
     * over 100, so a discount of 30 gives 0.7. On a JSON error the trace is printed and no event
     * is sent.
     */
    private void trackItemExpose(int position, GoodsBean goodsBean) {
        try {
            JSONObject proinfo = new JSONObject();
            proinfo.put("current_page", "ActivityNewcomerGift")
                    .put("is_maybeyoulike", 0)
                    .put("position_number", position+1)
                    .put("item_id", goodsBean.getProductId() + "")
                    .put("item_name", goodsBean.getProductName())
                    .put("original_price", goodsBean.getShopPrice())
                    .put("now_price", goodsBean.getPromotePrice())
                    .put("discount_percent" ,1.0 - goodsBean.getDiscount() / 100.0);
            proinfo.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter",AppConfig.getInstance().getGoodsDetailRecommendAb());
            SensorsDataAPI.sharedInstance().track("ItemExpose", proinfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * The spm is truncated and added only when it is not empty. Any exception is swallowed, so a
     * tracking failure after the cart screen opens cannot crash the menu handler.
     */
    private void trackCartClick(String spm) {
        JSONObject proinfo = new JSONObject();
        try {
            proinfo.put("current_page", "ActivityNewcomerGift");
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(spm)){
                proinfo.put("spm", SpmUtils.truncateSpm(spm));
            }
            SensorsDataAPI.sharedInstance().track("CartButtonClick", proinfo);
        } catch (Exception e) {
        }
    }

    @Override
    public void showGoodsList(List<GoodsBean> goodsList, boolean override) {
        // The old size is read before any clear, so the notify choice below can tell a first load
        // from an append.
        int oldSize = CollectionUtils.size(goodsAdapter.getList());
        ViewUtils.setGone(mBasePbLoading);
        SmartRefreshUtils.INSTANCE.finishRefresh(srlGift);
        // Ends the load-more state, passing whether this page brought any goods.
        rvEdition.loadMoreFinish(ListUtils.isNotEmpty(goodsList));
        if (override) {
            goodsAdapter.getList().clear();
        }
        if (ListUtils.isNotEmpty(goodsList)) {
            // One generated id is shared by all goods in this load that arrive without a request
            // id.
            String listId = IdGenerator.generateId();
            // goods without a request id take the id of this page load
            goodsAdapter.getList().addAll(ListStream.of(goodsList).map(goodsBean -> {
                if (StringUtils.isEmpty(goodsBean.getReqId())) {
                    goodsBean.setReqId(listId);
                }
                return goodsBean;
            }).toList());
        }
        int newSize = CollectionUtils.size(goodsAdapter.getList());
        // An append only needs the new tail inserted, for example 20 old items plus 10 loaded gives
        // a range starting at 20 with length 10; a replacement or a first load redraws everything.
        if (!override && oldSize != 0) {
            goodsAdapter.notifyItemRangeInserted(oldSize, newSize - oldSize);
        } else {
            goodsAdapter.notifyDataSetChanged();
        }

    }
}
