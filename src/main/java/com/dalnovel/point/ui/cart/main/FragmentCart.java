/*
 * Shows the shopping cart as one mixed, two-column staggered list: an ad banner, promotion groups
 * with their goods, invalid goods under their own header, and then a title followed by recommended
 * goods. The presenter calls showCartList, which flattens the response into that list, rebuilds
 * selection state and then calls requestCartData. requestCartData either asks the presenter for
 * recommendations, which arrive through showRecommendList, or re-appends the ones already cached.
 * Selection lives in UserManager as lists of unselected rec ids and selected promotion keys, and
 * every toggle writes that state and reloads the whole cart. Clicks open detail pages, dialogs,
 * checkout or the wishlist and send analytics events, while scroll listeners drive the jump-to-top
 * motion and decide where the security-pay ad is shown.
 */
package com.dalnovel.point.ui.cart.main;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.appsflyer.AppsFlyerLib;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.BarUtils;
import com.dalnovel.base.base.activity.ActivityStack;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.base.fragment.FragmentLazyBase;
import com.dalnovel.base.base.fragment.FragmentNavigator;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogMvpBase;
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback;
import com.dalnovel.base.tracker.builder.UserBehaviorBean;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.PriceFormatter;
import com.bumptech.glide.request.transition.Transition;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.R;
import com.dalnovel.point.data.cart.entity.CartAmountBean;
import com.dalnovel.point.data.cart.entity.CartConfineBean;
import com.dalnovel.point.data.cart.entity.CartFreeShippingBean;
import com.dalnovel.point.data.cart.entity.CartGoodsBean;
import com.dalnovel.point.data.cart.entity.CartListResponse;
import com.dalnovel.point.data.cart.entity.CartPopBean;
import com.dalnovel.point.data.cart.entity.CartPopGoodsBean;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.NumberUtils2;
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
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.CartAdapter;
import com.dalnovel.point.ui.cart.checkout.model.CheckoutViewParams;
import com.dalnovel.point.ui.cart.main.model.CartEmptyBean;
import com.dalnovel.point.ui.cart.main.model.CartRecommendTitleBean;
import com.dalnovel.point.ui.cart.main.model.InvalidHeaderModel;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;
import com.dalnovel.point.ui.cart.main.model.NormalGoodsTitle;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.cart.shipping.model.MakeupShippingViewParams;
import com.dalnovel.point.ui.cart.similar.model.SimilarGoodsViewParams;
import com.dalnovel.point.ui.common.model.CommonAdBannerModel;
import com.dalnovel.point.ui.goods.promotion.model.PromotionViewParams;
import com.dalnovel.point.ui.main.ActivityMain;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.dalnovel.point.ui.others.exposure.ExposureManager;
import com.dalnovel.point.ui.wishlist.main.model.WishlistViewParams;
import com.alibaba.android.arouter.facade.annotation.Route;
import kotlin.collections.IndexedValue;
import com.dalnovel.point.widget.countdown.CountdownManager;
import com.dalnovel.point.widget.dialog.FragmentDialogV2Custom;
import com.dalnovel.point.widget.view.CustomLoadMoreView;
import com.dalnovel.point.widget.view.WrapContentStaggeredGridLayoutManager;
import java.util.stream.IntStream;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalnovel.point.BehaviorTracker;
import com.dalnovel.point.FavoriteHelper;
import java.util.Optional;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车
 */
@Route(path = "/ui/cart/main/FragmentCart")
public class FragmentCart extends FragmentLazyBase<MainTabViewParams, CartPresenterContract, CartView> implements CartView {
    /**
     * Views below are bound by ButterKnife from fragment_cart, so they can be used only after the
     * base class has bound the layout.
     */
    @BindView(R.id.tb_title_container)
    androidx.appcompat.widget.Toolbar tbTitleContainer;
    @BindView(R.id.cl_cart_list_page)
    ConstraintLayout clCart;
    @BindView(R.id.rv_cart_list_page)
    RecyclerView rvCart;
    @BindView(R.id.iv_security_pay_ad_float)
    ImageView ivSecurityPayAdFloat;
    @BindView(R.id.iv_cart_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_cart_wishlist)
    ImageView ivWishlist;
    @BindView(R.id.fl_base_title_left_container)
    FrameLayout mBaseFlTitleLeft;
    @BindView(R.id.ll_cart_list_page)
    LinearLayout llCartList;
    @BindView(R.id.srl_cart_list_page)
    SmartRefreshLayout srlCart;
    @BindView(R.id.pb_cart_loading)
    ProgressBar mBasePbLoading;
    @BindView(R.id.cl_cart_menu_page)
    ConstraintLayout clCartCheckout;
    @BindView(R.id.cb_menu_cart_page)
    AppCompatCheckBox cbNormalModeAll;
    @BindView(R.id.tv_price_total_menu_page_amount)
    TextView tvCheckoutAmount;
    /**
     * Its start and end states are switched by the scroll listener and by the jump-to-top click,
     * using scrollY against a 1000 px threshold.
     */
    @BindView(R.id.motion_cart_list_page)
    MotionLayout motionLayout;
    @BindView(R.id.tv_cart_list_page_submit)
    TextView tvCheckout;
    @BindView(R.id.fl_cart_list_page_jump_top)
    FrameLayout flJumpTop;
    /**
     * The free-shipping views are not bound; setupCheckoutBar inflates them, so they stay null
     * until initView has run, and showCartList and bindFreeShipping depend on that.
     */
    ConstraintLayout freeShippingLayout;
    TextView freeShippingOperate;
    ImageView freeShippingIcon;
    TextView freeShippingTips;
    Group freeShippingGroup;
    ImageView freeShippingImage;
    /**
     * Latest confine data from the cart response; when getConfine() is true, the checkout click is
     * blocked with a toast.
     */
    private CartConfineBean confineBean;
    private CartAdapter adapter;
    private WrapContentStaggeredGridLayoutManager layoutManager;
    /**
     * Vertical scroll in pixels summed from onScrolled deltas since the list was last sent to the
     * top; it is reset only by the jump-to-top click.
     */
    private int scrollY = 0;
    /**
     * Totals from the latest cart response; it stays null until the first response and is read by
     * the checkout click, bindConfine and onHiddenChanged.
     */
    private CartAmountBean amountBean;
    /**
     * The first ad from showOnlinePayAd, or null; the same object is inserted into and removed
     * from the adapter list, so position lookups depend on its identity.
     */
    private OnlinePayAdBean securityPayAd;
    private String securityPayAdImgUrl;
    /**
     * Maps each promotion key to the rec ids of its goods; showCartList rebuilds it through
     * addPopItems, and togglePromotionSelection reads it.
     */
    private HashMap<String, List<Long>> promotionRecIds;
    /**
     * Invalid goods from the last response, each flagged invalid; indexes into this list are the
     * positions reported when similar goods are opened.
     */
    private List<CartGoodsBean> invalidGoods = new ArrayList<>();
    private CartFreeShippingBean freeShippingBean;
    /**
     * Every valid cart item from all promotion groups, in display order; it is null before the
     * first cart response and is the source for checkout and select-all.
     */
    private List<CartGoodsBean> cartGoods;

    /**
     * Product ids for which recommendation paging was last started; requestCartData compares the
     * current cart against it to tell a changed cart from a load-more.
     */
    private List<Long> loadedProductIds = new ArrayList<>();
    /**
     * Recommended goods saved from the adapter just before showCartList replaces the list, so they
     * can be put back without a new request.
     */
    private List<Object> recommendGoods = new ArrayList<>();
    /**
     * A single title instance that also serves as a marker: scrollToAd and updateAdPosition look
     * up its adapter position by identity.
     */
    private CartRecommendTitleBean recommendTitle = new CartRecommendTitleBean();
    /**
     * Makes the similar-goods exposure event fire at most once per fragment instance, however many
     * invalid items become visible.
     */
    private boolean invalidExposed = false;
    /**
     * Makes the free-shipping exposure event fire at most once, the first time a shown banner is
     * bound.
     */
    private boolean freeShippingExposed = false;

    private void trackRecommendExpose(int index, GoodsBean bean, String listSpm) {
        sendRecommendExposeEvent(index, bean, listSpm);
    }

    /**
     * ExposureManager calls this with each adapter position and its visibility. A recommendation
     * reports once, guarded by its own exposure flag, at its position relative to the first
     * GoodsBean in the list. For example, if recommendations start at adapter index 12 and
     * position 14 becomes visible, the spm gets L3 and the event gets position_number 3. Invalid
     * cart goods set their own flags, but their event is sent only once overall.
     */
    private void handleExposure(View view, boolean isVisible, int position) {
        // The size check guards against a position past the end of the adapter data, in which case
        // nothing is tracked.
        if (CollectionUtils.isNotEmpty(adapter.getData()) &&
                position < ListUtils.size(adapter.getData()) && adapter.getData().get(position) instanceof GoodsBean) {
            GoodsBean bean = (GoodsBean) adapter.getData().get(position);
            if (bean.getExposureFlag() == 0 && isVisible) {
                bean.setExposureFlag(1);
                // The index of the first GoodsBean turns absolute adapter positions into positions
                // within the recommendations; null means no recommendations are in the list.
                IndexedValue first = ListStream.of(adapter.getData())
                        .filterIndexed((index, item) -> item instanceof GoodsBean).first();
                if (null != first) {
                    ViewTrackUtils.setSpmNode(view, builder -> builder
                            .addSpm(SpmUtils.joinSpm(
                                    "MREC", "L" + (position - first.getIndex() + 1))
                            ).put("scm", bean.getScm())
                            .put("productId", bean.getProductId())
                            .put("reqId", bean.getReqId()));
                    trackRecommendExpose(position - first.getIndex(), bean, ViewTrackUtils.getSpm(view));
                    ViewTrackUtils.trackEvent(view, "exposure");
                }
            }
        }
        if (CollectionUtils.isNotEmpty(adapter.getData()) &&
                position < ListUtils.size(adapter.getData()) &&
                adapter.getData().get(position) instanceof CartGoodsBean) {
            if (((CartGoodsBean) adapter.getData().get(position)).isInvalidGoods()) {
                CartGoodsBean goodsBean = ((CartGoodsBean) adapter.getData().get(position));
                if (goodsBean.getExposureFlag() == 0 && isVisible) {
                    goodsBean.setExposureFlag(1);
                    if (!invalidExposed) {
                        AnalyticsEvents.trackSimilarExpose("FragmentCart");
                        invalidExposed = true;
                    }
                }
            }
        }
    }

    /**
     * Builds the ItemExpose event for a recommendation; position_number is 1-based and
     * discount_percent is 1 minus discount/100, so a discount of 30 gives 0.7.
     */
    private void sendRecommendExposeEvent(int index, GoodsBean bean, String listSpm) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page", "FragmentCart")
                    .put("is_maybeyoulike", 1)
                    .put("position_number", index + 1)
                    .put("item_id", bean.getProductId() + "")
                    .put("item_name", bean.getProductName())
                    .put("original_price", bean.getShopPrice())
                    .put("now_price", bean.getPromotePrice())
                    .put("discount_percent", 1.0 - bean.getDiscount() / 100.d);
            jsonObject.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());
            // The spm key is added only when the view produced a non-empty spm, and then in its
            // truncated form.
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(listSpm)) {
                jsonObject.put("spm", SpmUtils.truncateSpm(listSpm));
            }
            SensorsDataAPI.sharedInstance().track("ItemExpose", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the product ids of valid cart goods in adapter order. Only ids missing from
     * loadedProductIds count as a change: an empty cart requests recommendations with the first
     * flag set to true, a change restarts paging, and an unchanged cart either requests the next
     * page (load-more) or, when forced after a cart reload, re-appends the cached recommendations.
     * For example, if loaded ids are [5, 7] and the cart now holds [5, 9], then 9 is new and
     * paging restarts with [5, 9].
     */
    private void requestCartData(boolean isForce) {
        List<Long> goodsRecId = ListStream.of(adapter.getData())
                .filter(item -> item instanceof CartGoodsBean && !((CartGoodsBean) item).isInvalidGoods())
                .map(item -> ((CartGoodsBean) item).getProductId()).toList();
        List<Long> requestIDs = ListStream.of(goodsRecId).filter(this::isNotLoaded).toList();
        if (goodsRecId.isEmpty()) {
            this.getPre().getSub().loadRecommendList(true, isForce, null);
        } else if (requestIDs.size() > 0) {
            // 商品列表发生改变，加载第一页
            loadedProductIds.clear();
            // The list is refilled in place and then passed to the presenter, so later isNotLoaded
            // checks compare against exactly what was requested.
            loadedProductIds.addAll(goodsRecId);
            this.getPre().getSub().loadRecommendList(false, isForce, loadedProductIds);
        } else {
            // 无商品改变
            if (!isForce) {
                // Load-more with an unchanged cart asks for the next page with the same ids and
                // without forcing.
                this.getPre().getSub().loadRecommendList(false, false, goodsRecId);
            } else {
                // showCartList has just replaced the adapter list and dropped the recommendations,
                // so the saved snapshot and its title are appended again; with no snapshot,
                // nothing is shown and no request is made.
                if (!recommendGoods.isEmpty()) {
                    adapter.addData(recommendTitle);
                    adapter.addData(recommendGoods);
                }
            }
        }
    }

    /**
     * addPopItems calls this once for each promotion group, and the field is written before the
     * null check, so the last group's value wins, even when it is null. Show types 1 and 3 get a
     * highlighted amount and the operate group, type 4 gets plain text and the operate group, and
     * any other type gets plain text without it. The icon is the shipping one for types 1 and 2
     * and the gift one for types 3 and 4; other types keep the previous image.
     */
    private void bindFreeShipping(CartFreeShippingBean bean) {
        freeShippingBean = bean;
        if (bean == null) {
            return;
        }
        freeShippingLayout.setVisibility(bean.isShow() ? View.VISIBLE : View.GONE);
        if (!freeShippingExposed) {
            if (bean.isShow()) {
                AnalyticsEvents.trackCartFreeShippingExpose();
                freeShippingExposed = true;
            }
        }
        // setFreeShippingTips reads freeShippingBean, so the field must be assigned first, as it
        // is at the top of this method.
        String showMoney = bean.getTipsInfo(requireContext());
        if (bean.getShowType() == 1 || bean.getShowType() == 3) {
            this.setFreeShippingTips(showMoney);
            freeShippingGroup.setVisibility(View.VISIBLE);
            freeShippingOperate.setText(bean.getOperateText(requireContext()));
        } else if (bean.getShowType() == 4) {
            freeShippingGroup.setVisibility(View.VISIBLE);
            freeShippingTips.setText(showMoney);
            freeShippingOperate.setText(bean.getOperateText(requireContext()));
        } else {
            freeShippingTips.setText(showMoney);
            freeShippingGroup.setVisibility(View.GONE);
        }
        switch (bean.getShowType()) {
            case 1:
            case 2:
                freeShippingImage.setImageResource(R.drawable.ic_cart_notice_shipping);
                break;
            case 3:
            case 4:
                freeShippingImage.setImageResource(R.drawable.ic_cart_notice_user_gift);
                break;
            default:
                break;
        }
    }

    /**
     * Only the first ad is used; a null or empty list, or a null first element, clears both
     * fields. The image loads asynchronously, while updateSecurityPayAd runs right away with the
     * new URL to pick inline or floating placement.
     */
    @Override
    public void showOnlinePayAd(List<OnlinePayAdBean> amountBean) {
        if (amountBean == null || amountBean.isEmpty() || amountBean.get(0) == null) {
            this.securityPayAdImgUrl = null;
            this.securityPayAd = null;
        } else {
            this.securityPayAd = amountBean.get(0);
            this.securityPayAdImgUrl = amountBean.get(0).getAdImgUrl();
            loadAdImage(securityPayAdImgUrl, ivSecurityPayAdFloat);
        }
        updateSecurityPayAd();
    }

    /**
     * isLocal together with a non-empty page first adds the recommendation title, so the title
     * sits before that page's goods. A null page ends load-more; otherwise every item without a
     * reqId gets one generated id, shared by the whole page.
     */
    @Override
    public void showRecommendList(List<GoodsBean> goodsBeans, boolean isLocal) {
        if (isLocal && !ListUtils.isEmpty(goodsBeans)) {
            adapter.addData(recommendTitle);
        }
        // Load-more is marked complete before the result is checked, so a null page still clears
        // the loading state before loadMoreEnd.
        adapter.getLoadMoreModule().loadMoreComplete();
        if (goodsBeans != null) {
            String reqId = IdGenerator.generateId();
            // 没有 reqId 的商品补上本次请求的 reqId
            List<GoodsBean> items = ListStream.of(goodsBeans).map(item -> {
                if (StringUtils.isEmpty(item.getReqId())) {
                    item.setReqId(reqId);
                }
                return item;
            }).toList();
            adapter.addData(items);
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    /**
     * A wishlist refresh event can change what the cart shows, so the cart count is requested
     * again.
     */
    private void onWishlistRefresh(Object obj) {
        this.getPre().getSub().loadCartCount();
    }

    /**
     * Rebuilds the list in this order: ad banner, promotion groups, invalid header with invalid
     * goods, and an empty placeholder when nothing else exists. It then prunes and rebuilds
     * selection state, updates the checkout bar and cart count, and finally places the ad and
     * restores or requests recommendations. The recommendation snapshot must be taken before
     * setList replaces the data.
     */
    @Override
    public void showCartList(CartListResponse bean) {
        recommendGoods = ListStream.of(adapter.getData())
                .filter(item -> item instanceof GoodsBean).toList();
        ViewUtils.setGone(mBasePbLoading);
        // The banner is hidden first and shown again only if a group's free-shipping info asks for
        // it in bindFreeShipping.
        freeShippingLayout.setVisibility(View.GONE);
        srlCart.finishRefresh();
        this.promotionRecIds = new HashMap<>();
        List<Object> result = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(bean.getAdList())) {
            result.add(new CommonAdBannerModel(bean.getAdList()));
        }
        this.cartGoods = new ArrayList<>();
        ListStream.of(bean.getPopDatas()).withoutNulls().forEach(popItem -> addPopItems(result, popItem));
        List<CartGoodsBean> invalidCartGoods = bean.getInvalidCartGoods();
        if (ListUtils.isNotEmpty(invalidCartGoods)) {
            result.add(new InvalidHeaderModel());
            result.addAll(ListStream.of(invalidCartGoods)
                    .map(goods -> {
                        goods.setInvalidGoods(true);
                        return goods;
                    }).toList());
            invalidGoods = invalidCartGoods;
        } else {
            invalidGoods.clear();
        }
        // Unselected invalid goods are stored apart from the valid-goods selection.
        List<Long> invalidGoodsIds = ListStream
                .of(invalidGoods).filter(CartGoodsBean::isUnSelected)
                .map(CartGoodsBean::getRecId).toList();
        UserManager.getInstance().setInvalidUnselectedGoodsIds(invalidGoodsIds).apply();
        // Edit and checkout are shown only when real content exists; this runs before the empty
        // placeholder is added, so the placeholder alone still hides them.
        ViewUtils.setVisibility(ListUtils.isNotEmpty(result) ? View.VISIBLE : View.GONE, ivEdit,
                clCartCheckout);
        if (result.isEmpty()) {
            result.add(new CartEmptyBean());
        }

        adapter.setList(result);
        // Countdowns registered under the cart flash-sale key prefix are destroyed after the new
        // list is set.
        CountdownManager.getInstance().destoryKeyPrefix("key_countdown_cart_flash_sale_goods");
        List<Long> allCartGoods = ListStream.of(this.cartGoods).map(CartGoodsBean::getRecId).toList();
        // Unselected ids no longer in the cart are dropped; for example, a stored [3, 9] with cart
        // rec ids [3, 4] becomes [3].
        UserManager.getInstance()
                .setUnselectedGoodsIds(ListStream.of(UserManager.getInstance().getUnselectedGoodsIds())
                        .filter(allCartGoods::contains).toList()).apply();
        // 先初始化促销组等
        List<Long> checkedRecIds = UserManager.getInstance().getUnselectedGoodsIds();
        // Selected promotion keys are rebuilt from scratch: a key is added when any of its rec ids
        // is in the unselected list, which is the state togglePromotionSelection reads to choose
        // its action.
        UserManager.getInstance().setSelectedSkus(new ArrayList<>());
        for (Map.Entry<String, List<Long>> entry : promotionRecIds.entrySet()) {
            List<Long> pr = entry.getValue();
            if (!Collections.disjoint(checkedRecIds, pr)) {
                UserManager.getInstance().getSelectedSkus().add(entry.getKey());
            }
        }
        // Select-all shows checked only when no valid cart item is unselected.
        cbNormalModeAll.setChecked(ListUtils.isEmpty(UserManager.getInstance().getUnselectedGoodsIds()));
        // 结算栏金额
        amountBean = bean.getTotalMoneyInfo();
        this.tvCheckoutAmount.setText(PriceFormatter.formatPrice(amountBean != null ? amountBean.getTotalAmount() : 0.0));
        // bindConfine falls back to amountBean for its count text, so amountBean has to be
        // assigned before this call.
        this.bindConfine(bean.getConfine());
        if (bean.getTotalMoneyInfo() != null) {
            int cartCount = bean.getTotalMoneyInfo().getTotalGoodsCount();
            UserManager.getInstance().setCartCount(cartCount).apply();
            // The new count is stored and also posted on the event bus for other screens that
            // observe the cart count.
            LiveEventBus.get("key_live_cart_count_changed", Integer.class).post(cartCount);
        }
        updateSecurityPayAd();
        // Forced, so an unchanged cart re-appends cached recommendations instead of fetching page
        // one again.
        requestCartData(true);
    }

    /**
     * Shows the confine message on the checkout button, with the bottom line after a newline when
     * present; without a top message it shows the formatted goods count, using "0" when no totals
     * exist.
     */
    private void bindConfine(CartConfineBean cartConfineBean) {
        confineBean = cartConfineBean;
        if (cartConfineBean != null && StringUtils.isNotEmpty(cartConfineBean.getMessageTop())) {
            StringBuilder messageBuilder = new StringBuilder();
            messageBuilder.append(cartConfineBean.getMessageTop());
            if (StringUtils.isNotEmpty(cartConfineBean.getMessageBottom())) {
                messageBuilder.append("\n").append(cartConfineBean.getMessageBottom());
            }
            this.tvCheckout.setText(messageBuilder);
        } else {
            this.tvCheckout.setText(String.format(getString(R.string.cart_checkout_count), amountBean != null
                    ? String.valueOf(amountBean.getTotalGoodsCount()) : "0"));
        }
    }

    @Override
    public void showCartCount(Integer amountBean) {
        if (NumberUtils2.toDouble(amountBean) > 0
                && getViewParams() instanceof MainTabViewParams
                && !getViewParams().isHasBack()) {
            ViewUtils.setVisible(ivWishlist);
        } else {
            ViewUtils.setGone(ivWishlist);
        }
    }

    @Override
    public BasePresenter<MainTabViewParams, CartPresenterContract, CartView> createPresenter() {
        return new CartPresenter(this);
    }

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public int getViewCode() {
        return ViewCodes.CART;
    }

    /**
     * Automatic load-more is off, so onLoadMore runs only when the load-more module asks for it;
     * load-more is still allowed when the list does not fill a page. The child ids listed here are
     * the only ones that reach onChildClick.
     */
    @Override
    public void initAdapter(Bundle savedInstanceState) {
        adapter = new CartAdapter(getActivityCtx(), this);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.addChildClickViewIds(R.id.tv_show_more, R.id.cb_cart_promotion, R.id.cb_cart_goods, R.id.tv_move_to_wishlist, R.id.tv_similar, R.id.v_swipe_delete,
                R.id.v_swipe_move_to_wishlist, R.id.iv_move_to_wishlist, R.id.cl_goods_item, R.id.iv_header_action, R.id.tv_cart_goods_sku, R.id.iv_sku_quantity_add, R.id.iv_sku_quantity_less, R.id.tv_action);
        adapter.setPopListener(this::onRecommendChildClick);
        adapter.setOnItemChildClickListener(this::onChildClick);
        adapter.setBannerListener(this::onAdClick);
        // A full data change, such as setList, puts the security-pay ad back inline or floating as
        // needed.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                updateSecurityPayAd();
            }
        });
        // Two vertical columns; GAP_HANDLING_NONE stops automatic re-layout of gaps, so span
        // assignments and decorations are refreshed by hand whenever scrolling goes idle.
        layoutManager = new WrapContentStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvCart.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Items can move to another span, and the left or right padding in the
                    // decoration depends on the span index, so both are invalidated together.
                    layoutManager.invalidateSpanAssignments();
                    rvCart.invalidateItemDecorations();
                }
            }
        });
        rvCart.setLayoutManager(layoutManager);
        rvCart.setAdapter(adapter);
        // Only recommended goods get padding: 11.5 dp on the left in column 0 and on the right in
        // column 1. Other rows get the default offsets.
        rvCart.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildLayoutPosition(view);
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanIndex = params.getSpanIndex();
                if (position < adapter.getData().size() && adapter.getData().get(position) instanceof GoodsBean) {
                    if (spanIndex == 0) {
                        outRect.left = SizeUtils.dp2px(11.5f);
                    } else if (spanIndex == 1) {
                        outRect.right = SizeUtils.dp2px(11.5f);
                    }
                }
            }
        });
    }

    /**
     * Registers clicks, pull-to-refresh, exposure tracking, and event bus observers tied to this
     * fragment's lifecycle; setupScrollListener adds a second scroll listener next to the one in
     * initAdapter.
     */
    @Override
    public void initListener(Bundle savedInstanceState) {
        ViewUtils.setOnClick(this, ivEdit, tvCheckout, cbNormalModeAll, freeShippingLayout,
                ivSecurityPayAdFloat, ivWishlist, flJumpTop);
        srlCart.setOnRefreshListener(this::onRefreshLayout);
        new ExposureManager().bind(rvCart, this::handleExposure);
        LiveEventBus.get("key_live_refresh_wishlist").observe(this, this::onWishlistRefresh);
        LiveEventBus.get("key_cart_exit_edit_mode").observe(this, this::onExitEditmode);
        setupScrollListener();
    }

    private void onExitEditmode(Object obj) {
        reloadCart();
    }

    /**
     * Used by requestCartData to find cart product ids that paging has not yet covered.
     */
    private boolean isNotLoaded(Long id) {
        return !loadedProductIds.contains(id);
    }

    /**
     * For a cart item, the valid cart goods are scanned so the tracked position counts only valid
     * goods; a match needs equal rec, product and sku ids. For a recommendation, the position is
     * relative to the first GoodsBean and is used for the spm, for navigation and for the click
     * event.
     */
    private void onItemClick(BaseQuickAdapter listAdapter, View view, int position) {
        Object cartItem = listAdapter.getData().get(position);
        if (cartItem instanceof CartGoodsBean) {
            CartGoodsBean clickGoods = (CartGoodsBean) cartItem;
            if (CollectionUtils.isNotEmpty(adapter.getData())) {
                ListStream.of(adapter.getData())
                        .filter(item -> item instanceof CartGoodsBean && !((CartGoodsBean) item).isInvalidGoods())
                        .forEachIndexed((idx, item) -> handleClickSameGoods(clickGoods, view, idx, item));
            }
        } else if (cartItem instanceof GoodsBean
                && CollectionUtils.isNotEmpty(adapter.getData())) {
            GoodsBean bean = (GoodsBean) cartItem;
            IndexedValue first = ListStream.of(adapter.getData()).filterIndexed((idx, item) -> item instanceof GoodsBean).first();
            if (null != first) {
                ViewTrackUtils.setSpmNode(view, builder -> builder
                        .addSpm(SpmUtils.joinSpm(
                                "MREC", "L" + (position - first.getIndex() + 1))
                        ).put("scm", bean.getScm())
                        .put("productId", bean.getProductId())
                        .put("reqId", bean.getReqId()));
                NavigationHelper.openGoodsDetailsDefault(getNavi(),
                        bean.getProductId(), "FragmentCart", "", 1,
                        bean.getReqId(), null, ViewTrackUtils.getSpm(view), bean.getScm());
                trackRecommendClick(
                        position - first.getIndex(), bean, ViewTrackUtils.getSpm(view));
                ViewTrackUtils.trackEvent(view, "click", getViewParams().getSpm());
            }
        }
    }

    /**
     * The adapter's pop listener for recommendation children; the item at the position is cast
     * straight to GoodsBean. A video click opens goods detail, and a like click toggles the
     * favorite with a behavior record carrying the joined spm, scm, product id and reqId.
     */
    private void onRecommendChildClick(View view, View childView, int position) {
        if (CollectionUtils.isNotEmpty(adapter.getData())) {
            GoodsBean bean = (GoodsBean) adapter.getData().get(position);
            IndexedValue first = ListStream.of(adapter.getData()).filterIndexed((idx, item) -> item instanceof GoodsBean).first();
            if (null != first) {
                switch (childView.getId()) {
                    case R.id.tv_jzvd_click:
                        ViewTrackUtils.setSpmNode(view, builder -> builder
                                .addSpm(SpmUtils.joinSpm(
                                        "MREC", "L" + (position - first.getIndex() + 1))
                                ).put("scm", bean.getScm())
                                .put("productId", bean.getProductId())
                                .put("reqId", bean.getReqId()));
                        NavigationHelper.openGoodsDetailsDefault(getNavi(),
                                bean.getProductId(), "FragmentCart", "", 1,
                                bean.getReqId(), null, ViewTrackUtils.getSpm(view), bean.getScm());
                        trackRecommendClick(position - first.getIndex(), bean, ViewTrackUtils.getSpm(view));
                        ViewTrackUtils.trackEvent(view, "click", getViewParams().getSpm());
                        break;
                    case R.id.tv_like:
                        ViewTrackUtils.setSpmNode(view, builder -> builder
                                .addSpm(SpmUtils.joinSpm("MREC", "L" + (position - first.getIndex() + 1)))
                                .put("scm", bean.getScm())
                                .put("productId", bean.getProductId())
                                .put("reqId", bean.getReqId()));
                        FavoriteHelper.toggleFavorite(bean, childView, this, "FragmentCart", "",
                                bean.getProductName(), new UserBehaviorBean.Builder(
                                        "favorite", SpmUtils.joinSpm(getViewParams()
                                                .getSpm(), ViewTrackUtils.getSpm(view)))
                                .scm(bean.getScm())
                                .productId(bean.getProductId())
                                .reqId(bean.getReqId())
                                .build());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * The cart is reloaded only when the wishlist dialog returns business code 2012; other results
     * leave the list as it is.
     */
    private void showWishlistDialog(FragmentDialogMvpBase fragment) {
        fragment.showForResult(getChildFragmentManager(), new IDialogCallback() {
            @Override
            public void onDialogCallback(int requestCode, int bizCode, Intent bundle) {
                if (bizCode == 2012) {
                    reloadCart();
                }
            }
        }, (short) 1024);
    }

    /**
     * setupCheckoutBar inflates the free-shipping layout, which showCartList uses later.
     */
    @Override
    public void initView(Bundle view) {
        this.setupCheckoutBar();
    }

    /**
     * When the fragment is shown again, the cart list reloads only if the total from the last
     * response differs from the stored cart count; before the first response there is nothing to
     * compare.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && amountBean != null) {
            if (amountBean.getTotalGoodsCount() != UserManager.getInstance().getCartCount()) {
                this.getPre().getSub().loadCartList();
            }
        }
    }

    /**
     * Ids in this switch are matched against the view ids registered in initListener and
     * setupCheckoutBar; cases whose ids match none of them never run.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_edit:
                ViewTrackUtils.setSpmNode(v, builder -> builder.addSpm("MEDIT"));
                getNavi().showSheetDialog("/ui/cart/edit/EditCartFragment", new MainTabViewParams()
                        .setSpm(ViewTrackUtils.getSpm(v)), null);
                trackCartPageClick("Edit");
                break;
            case R.id.iv_security_pay_ad_float:
                if (securityPayAd != null) {
                    // The ad spm comes from the page spm and the ad code; the click event also
                    // carries the view params spm.
                    String spmSource = SpmUtils.joinSpm(getSpmPage(), "MAD" + securityPayAd.getCode());
                    DeepLinkManager.getInstance().processDeepLink4AppInner(this,
                            securityPayAd.getPageUrl(), securityPayAd.getDisplayTitle(), spmSource);
                    AnalyticsEvents.trackCpadClick("FragmentCart", 0, "Click",
                            securityPayAd.getAdLocId(), securityPayAd.getCode(),
                            securityPayAd.getDisplayTitle(), securityPayAd.getPageUrl(),
                            SpmUtils.joinSpm(getViewParams().getSpm(), spmSource));
                }
                break;
            case R.id.iv_wishlist:
                trackCartPageClick("WishList");
                ViewTrackUtils.setSpmNode(v, builder -> builder.addSpm("MWISH"));
                // Wishlist cart test group "a" opens the wishlist as a dialog whose result can
                // reload the cart; every other value opens the wishlist page.
                if ("a".equals(AppConfig.getInstance().getCartWishlistAb())) {
                    getNavi().showDialog("/ui/wishlist/main/CartWishlistDialog", new WishlistViewParams(),
                            this::showWishlistDialog);
                } else {
                    getNavi().showFragment("/ui/wishlist/main/activity/ActivityWishlist", new ViewParamsModel()
                            .setSpm(ViewTrackUtils.getSpm(v)));
                }
                break;
            case R.id.tv_checkout:
                // A confined cart shows the toast, tracks it and scrolls toward the
                // recommendations instead of checking out.
                if (confineBean != null && confineBean.getConfine()) {
                    ToastUtils.showText(confineBean.getToastMessage());
                    AnalyticsEvents.trackToCheckOutConfine(amountBean);
                    scrollToAd();
                    return;
                }
                if (amountBean == null || amountBean.getTotalGoodsCount() <= 0) {
                    return;
                }
                // All valid rec ids are sent, but in edit-mode test group "b" the unselected ones
                // are removed first, so only selected goods go to checkout.
                List<Long> recIds = ListStream.of(cartGoods)
                        .map(CartGoodsBean::getRecId).toList();
                // 已选中数据去结算
                ViewTrackUtils.setSpmNode(v, builder -> builder.addSpm("MSBO"));
                if ("b".equals(AppConfig.getInstance().getCartEditModeAb())) {
                    recIds.removeAll(UserManager.getInstance().getUnselectedGoodsIds());
                }
                // For a logged-out user an extra event is sent listing the goods that would check
                // out, filtered by the same group "b" rule as recIds.
                if (!UserManager.getInstance().isLoggedIn()) {
                    AnalyticsEvents.trackCartCheckout(amountBean, ListStream
                            .of(cartGoods).filterNot(item -> "b"
                                    .equals(AppConfig.getInstance().getCartEditModeAb())
                                    && UserManager.getInstance()
                                    .getUnselectedGoodsIds()
                                    .contains(item.getRecId()))
                            .toList(), "Login", SpmUtils.joinSpm(getViewParams().getSpm(),
                            ViewTrackUtils.getSpm(v)
                    ));
                }
                getNavi().showFragment("/ui/cart/checkout/ActivityCheckout", new CheckoutViewParams(recIds,
                        cartGoods).setSpm(ViewTrackUtils.getSpm(v)));
                break;
            // The UI is refreshed by the cart reload in toggleSelectAll, not here.
            case R.id.cb_normal_mode_all:
                toggleSelectAll();
                trackCartPageClick("All");
                break;
            case R.id.tv_action:
                if (getActivity() instanceof ActivityMain) {
                    ((FragmentNavigator) getActivity()).selectTabByPath("/ui/home/main/FragmentHome");
                } else {
                    NavigationHelper.openHome(getNavi());
                }
                break;
            // Show type 1 with geShipping, or type 3, opens the add-on page for free shipping;
            // type 4, or type 1 without geShipping, opens the full-gift page; other types do
            // nothing on click.
            case R.id.cl_cart_notice:
                if (freeShippingBean != null) {
                    if (freeShippingBean.getShowType() == 1 && freeShippingBean.isGeShipping()) {
                        openMakeupShipping(v);
                        AnalyticsEvents.trackCartFreeShippingClick(1);
                    } else if (freeShippingBean.getShowType() == 3) {
                        openMakeupShipping(v);
                        AnalyticsEvents.trackCartFreeShippingClick(3);
                    } else if (freeShippingBean.getShowType() == 4
                            || (freeShippingBean.getShowType() == 1 && !freeShippingBean.isGeShipping())) {
                        ViewTrackUtils.setSpmNode(v, builder -> builder.addSpm("MDONATE"));
                        getNavi().showFragment("/ui/goods/gift/full/FullGiftActivity", new ViewParamsModel()
                                .setSpm(ViewTrackUtils.getSpm(v)));
                        AnalyticsEvents.trackCartFreeShippingClick(4);
                    }
                }
                break;
            case R.id.fl_jump_top:
                // scrollY is reset along with the jump so the threshold logic in
                // setupScrollListener starts again from zero.
                rvCart.scrollToPosition(0);
                motionLayout.transitionToStart();
                scrollY = 0;
                break;
            default:
                break;
        }
    }

    /**
     * Passes the product ids of the valid cart goods currently in the adapter and the amount still
     * needed; freeShippingBean is non-null here because the caller checked it.
     */
    private void openMakeupShipping(View v) {
        ViewTrackUtils.setSpmNode(v, builder -> builder.addSpm("MCBY"));
        getNavi().showFragment("/ui/cart/shipping/ActivityMakeupShipping", new MakeupShippingViewParams(
                ListStream.of(adapter.getData())
                        .filter(item -> item instanceof CartGoodsBean && !((CartGoodsBean) item).isInvalidGoods())
                        .map(item -> ((CartGoodsBean) item).getProductId())
                        .toList(),
                freeShippingBean.getShowMoney()).setSpm(ViewTrackUtils.getSpm(v)));
    }

    /**
     * With a back button the standard title bar is used; otherwise the left container is hidden
     * and the toolbar is sized to 44 dp plus the status bar height.
     */
    @Override
    public void showTitle(Bundle bundle) {
        if (getViewParams() instanceof MainTabViewParams && getViewParams().isHasBack()) {
            TitleBarHelper.initTitleBar(this);
        } else {
            TitleBarHelper.setViewVisibility(this, R.id.m_base_fl_title_left, View.GONE);
            // 标题栏高度包含状态栏高度
            tbTitleContainer.getLayoutParams().height = SizeUtils.dp2px(44.0F)
                    + BarUtils.getStatusBarHeight();
        }
    }

    /**
     * Returns this fragment as its own view interface.
     */
    @Override
    public CartView getSub() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_cart;
    }

    @Override
    public String getSpmPage() {
        return "CART";
    }

    @Override
    protected void onLazyLoad() {

    }

    /**
     * Brings the recommendation title into view. It acts only when the title's position is above
     * 0. It scrolls the title to half the list height when the title is off screen and the first
     * visible item in column 0 is not of view type 10, or when it is on screen but its top is
     * below the middle. For example, with a 1600 px list and the title top at 1200, it scrolls so
     * the title sits 800 px down. Any exception is swallowed.
     */
    private void scrollToAd() {
        try {
            if (null == adapter) {
                return;
            }
            int position = adapter.getItemPosition(recommendTitle);
            if (position > 0
                    && rvCart.getLayoutManager() != null && layoutManager != null) {
                View view = rvCart.getLayoutManager().findViewByPosition(position);
                int[] intArray = new int[layoutManager.getSpanCount()];
                layoutManager.findFirstVisibleItemPositions(intArray);
                if ((view == null &&
                        10 != adapter.getItemViewType(intArray[0]))
                        || (view != null && view.getTop() > rvCart.getHeight() / 2)) {
                    layoutManager.scrollToPositionWithOffset(position, rvCart.getHeight() / 2);
                }
            }
        } catch (Exception exp) {
        }
    }

    /**
     * Sends the new quantity, the current quantity plus or minus one, together with the rec, sku
     * and product ids, then tracks the edit with the same new quantity.
     */
    private void changeQuantity(CartGoodsBean bean, boolean add) {
        getPre().getSub().updateCartGoods(bean.getRecId(),
                bean.getSkuId(), bean.getProductId(), add ? bean.getNum() + 1 : bean.getNum() - 1);
        trackItemEdition(bean, add);
    }

    /**
     * ItemChoose uses "Select" when an item leaves the unselected list and "Cancel" when it joins
     * it; discount_percent is sell price over shop price and is left out when the shop price is 0,
     * avoiding a division by zero.
     */
    private void trackItemChoose(CartGoodsBean bean, String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action_type", type).put("item_id", bean.getProductId())
                    .put("sku_id", bean.getSkuId()).put("item_name", bean.getProductName())
                    .put("original_price", bean.getShopPrice())
                    .put("now_price", PriceFormatter.currentPrice(bean.getIsPromote(), bean.getSellPrice(), bean.getShopPrice()))
                    .put("item_amount", bean.getNum());
            if (bean.getShopPrice() != 0) {
                jsonObject.put("discount_percent", bean.getSellPrice() / bean.getShopPrice());
            }
            SensorsDataAPI.sharedInstance().track("ItemChoose", jsonObject);
        } catch (Exception exp) {
        }
    }

    /**
     * Passes false so requestCartData asks for the next page when the cart is unchanged.
     */
    private void onLoadMore() {
        requestCartData(false);
    }

    /**
     * Login dialog result: business code 2006 shows the progress bar and reloads the cart; any
     * other code leaves the screen unchanged.
     */
    private void showLoginDialog(FragmentDialogMvpBase fragment) {
        fragment.showForResult(getChildFragmentManager(), new IDialogCallback() {
            @Override
            public void onDialogCallback(int requestCode, int bizCode, Intent bundle) {
                if (bizCode == 2006) {
                    ViewUtils.setVisible(mBasePbLoading);
                    getPre().getSub().loadCartList();
                }
            }
        }, (short) 1005);
    }

    /**
     * Reloads both the list and the count; used by pull-to-refresh, exit from edit mode and
     * wishlist dialog results.
     */
    private void reloadCart() {
        getPre().getSub().loadCartList();
        getPre().getSub().loadCartCount();
    }

    /**
     * With nothing unselected, every valid rec id becomes unselected; otherwise the list is
     * cleared, which selects everything. The loading box stays up until the reload arrives and
     * showCartList updates the checkbox.
     */
    private void toggleSelectAll() {
        getMsgBox().showLoading();
        List<Long> ids = ListStream.of(cartGoods).map(CartGoodsBean::getRecId).toList();
        if (ListUtils.isEmpty(UserManager.getInstance().getUnselectedGoodsIds())) {
            UserManager.getInstance().setUnselectedGoodsIds(ids).apply();
        } else {
            UserManager.getInstance().setUnselectedGoodsIds(new ArrayList<>()).apply();
        }
        this.getPre().getSub().loadCartList();
    }

    /**
     * Flips one item in the list returned by getUnselectedGoodsIds, then writes that same list
     * back through the setter so apply() persists the change before the reload.
     */
    private void toggleGoodsSelection(CartGoodsBean bean) {
        getMsgBox().showLoading();
        if (UserManager.getInstance().getUnselectedGoodsIds().contains(bean.getRecId())) {
            UserManager.getInstance().getUnselectedGoodsIds().remove(Long.valueOf(bean.getRecId()));
            trackItemChoose(bean, "Select");
        } else {
            UserManager.getInstance().getUnselectedGoodsIds().add(Long.valueOf(bean.getRecId()));
            trackItemChoose(bean, "Cancel");
        }
        UserManager.getInstance().setUnselectedGoodsIds(UserManager.getInstance().getUnselectedGoodsIds()).apply();
        this.getPre().getSub().loadCartList();
    }

    /**
     * CartPageClick event carrying only the icon name; JSON failures are ignored.
     */
    private void trackCartPageClick(String iconName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("icon_name", iconName);
            SensorsDataAPI.sharedInstance().track("CartPageClick", jsonObject);
        } catch (Exception e) {
        }
    }

    /**
     * item_amount reports the quantity after the change, matching what changeQuantity sends to the
     * presenter.
     */
    private void trackItemEdition(CartGoodsBean bean, boolean add) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action_type", add ? "Add" : "Reduce").put("item_id", bean.getProductId())
                    .put("sku_id", bean.getSkuId()).put("item_name", bean.getProductName())
                    .put("original_price", bean.getShopPrice())
                    .put("now_price", PriceFormatter.currentPrice(bean.getIsPromote(), bean.getSellPrice(), bean.getShopPrice()))
                    .put("item_amount", add ? bean.getNum() + 1 : bean.getNum() - 1);
            if (bean.getShopPrice() != 0) {
                jsonObject.put("discount_percent", bean.getSellPrice() / bean.getShopPrice());
            }
            SensorsDataAPI.sharedInstance().track("ItemEdition", jsonObject);
        } catch (Exception e) {
        }
    }

    /**
     * Called for every CartGoodsBean in the adapter, invalid ones included, so idx counts all cart
     * goods; only the entry matching rec, product and sku ids opens the sku dialog, with login
     * handled by showLoginDialog.
     */
    private void openGoodsDetail(CartGoodsBean bean, int idx, Object item) {
        if (bean.getRecId() == ((CartGoodsBean) item).getRecId()
                && bean.getProductId() == ((CartGoodsBean) item).getProductId()
                && bean.getSkuId() == ((CartGoodsBean) item).getSkuId()) {
            Map<String, String> orderMap = new HashMap<>();
            orderMap.put("spm", SpmUtils.joinSpm(getSpmPage(), "MGOODS", "L" + (idx + 1)));
            NavigationHelper.openSkuDialog(getNavi(),
                    ((CartGoodsBean) item).getSource(),
                    bean.getProductId(), bean.getNum(),
                    bean.getSkuId(), bean.getRecId(),
                    bean.getProductName(), "FragmentCart",
                    getViewTraceModel().getPreviousViewName(),
                    "", orderMap, this::showLoginDialog);
        }
    }

    private void trackGoodsClick(int position, CartGoodsBean bean, String suffixSpm) {
        sendItemClickEvent(position, bean, suffixSpm);
    }

    /**
     * ItemClick for a cart item: position_number is 1-based, and page_source is added only when
     * the activity from ActivityStack is not ActivityMain.
     */
    private void sendItemClickEvent(int position, CartGoodsBean bean, String suffixSpm) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page", "FragmentCart")
                    .put("is_maybeyoulike", 0)
                    .put("position_number", position + 1)
                    .put("item_id", bean.getProductId() + "")
                    .put("item_name", bean.getProductName())
                    .put("original_price", bean.getShopPrice())
                    .put("now_price", PriceFormatter.currentPrice(bean.getIsPromote(), bean.getSellPrice(), bean.getShopPrice()));
            Activity activity = ActivityStack.getInstance().findActivityBefore(activity1 -> true).get();
            if (activity != null && !(activity instanceof ActivityMain)) {
                jsonObject.put("page_source", this.getViewTraceModel().getPreviousViewName());
            }
            if (bean.getShopPrice() != 0) {
                jsonObject.put("discount_percent", bean.getSellPrice() / bean.getShopPrice());
            }
            jsonObject.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(suffixSpm)) {
                jsonObject.put("spm", SpmUtils.truncateSpm(suffixSpm));
            }
            SensorsDataAPI.sharedInstance().track("ItemClick", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void trackRecommendClick(int index, GoodsBean bean, String listSpm) {
        trackRecommendClickEvent(bean, index, listSpm);
    }

    /**
     * Same event name as sendItemClickEvent, but is_maybeyoulike is 1 and the prices come from the
     * recommendation's promote price and discount.
     */
    private void trackRecommendClickEvent(GoodsBean bean, int index, String listSpm) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page", "FragmentCart")
                    .put("is_maybeyoulike", 1)
                    .put("position_number", index + 1)
                    .put("item_id", bean.getProductId() + "")
                    .put("item_name", bean.getProductName())
                    .put("original_price", bean.getShopPrice())
                    .put("now_price", bean.getPromotePrice())
                    .put("discount_percent", 1.0 - bean.getDiscount() / 100.d);
            Activity activity = ActivityStack.getInstance().findActivityBefore(activity1 -> true).get();
            if (activity != null && !(activity instanceof ActivityMain)) {
                jsonObject.put("page_source", this.getViewTraceModel().getPreviousViewName());
            }
            jsonObject.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(listSpm)) {
                jsonObject.put("spm", SpmUtils.truncateSpm(listSpm));
            }
            SensorsDataAPI.sharedInstance().track("ItemClick", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Behavior record for a favorite, with a spm built from the view params spm, the page spm,
     * module MGOODS and the 1-based position.
     */
    private void trackFavoriteClick(int idx, CartGoodsBean bean) {
        BehaviorTracker.track(new UserBehaviorBean.Builder(
                "favorite", SpmUtils.joinSpm(getViewParams()
                .getSpm(), SpmUtils.joinSpm(getSpmPage(), "MGOODS", "L" + (idx + 1)))
        ).productId(bean.getProductId()).build());
    }

    /**
     * idx is the item's index within invalidGoods and becomes the 1-based position in the
     * similar-goods spm.
     */
    private void openSimilarGoods(CartGoodsBean bean, int idx) {
        AnalyticsEvents.trackSimilarClick(bean.getProductId(), "FragmentCart");
        getNavi().showFragment("/ui/cart/similar/SimilarGoodsActivity", new SimilarGoodsViewParams(bean.getProductId())
                .setSpm(SpmUtils.joinSpm(getSpmPage(), "MSIMIL", "L" + (idx + 1))));
    }

    /**
     * Single item clicks go to toggle, quantity, detail, similar, swipe-delete or wishlist
     * handlers. The header action deletes every invalid item after a confirm dialog. The bulk
     * tv_move_to_wishlist case works from UserManager's selected ids instead of the clicked row.
     */
    private void onChildClick(BaseQuickAdapter listAdapter, View view, int position) {
        switch (view.getId()) {
            case R.id.cb_cart_goods:
                toggleGoodsSelection((CartGoodsBean) listAdapter.getData().get(position));
                break;
            case R.id.cb_cart_promotion:
                togglePromotionSelection(((CartPopGoodsBean) listAdapter.getData().get(position)).getPromotionSn());
                break;
            case R.id.cl_goods_item: {
                CartGoodsBean bean = (CartGoodsBean) listAdapter.getData().get(position);
                // Same tracking and navigation as onItemClick for cart goods, with the position
                // counted among valid goods.
                ListStream.of(adapter.getData())
                        .filter(item -> item instanceof CartGoodsBean && !((CartGoodsBean) item).isInvalidGoods())
                        .forEachIndexed((idx, item) -> clickSameGoods(bean, view, idx, item));
                break;
            }
            case R.id.iv_header_action:
                FragmentDialogV2Custom.newInstance()
                        .setMessage(getString(R.string.cart_delete_message))
                        .setNegativeButtonText(getString(R.string.cancel))
                        .setNegativeButtonListener((dialog, which) -> {
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        })
                        .setPositiveButtonListener(this::removeInvalidGoods)
                        .setPositiveButtonText(getString(R.string.dialog_ok))
                        .show(getChildFragmentManager());
                break;
            case R.id.iv_move_to_wishlist:
            case R.id.v_swipe_move_to_wishlist: {
                CartGoodsBean info = (CartGoodsBean) listAdapter.getData().get(position);
                // Here the position is counted among all cart goods, invalid ones included, before
                // a single product is moved to the wishlist.
                ListStream.of(adapter.getData()).filter(item -> item instanceof CartGoodsBean)
                        .forEachIndexed((idx, item) -> trackFavoriteIfSame(info, idx, item));
                trackItemCollect(info, "FragmentCart");
                this.getPre().getSub().addToWishlist(false,
                        Collections.singletonList(info.getProductId()));
                AnalyticsEvents.trackCartPageClick("Move to Wishlish");
                break;
            }
            case R.id.iv_sku_quantity_add:
                changeQuantity(((CartGoodsBean) listAdapter.getData().get(position)), true);
                break;
            case R.id.iv_sku_quantity_less:
                changeQuantity(((CartGoodsBean) listAdapter.getData().get(position)), false);
                break;
            case R.id.tv_action:
                if (getActivity() instanceof ActivityMain) {
                    ((FragmentNavigator) getActivity()).selectTabByPath("/ui/home/main/FragmentHome");
                } else {
                    NavigationHelper.openHome(getNavi());
                }
                break;
            case R.id.tv_cart_goods_sku: {
                CartGoodsBean things = (CartGoodsBean) listAdapter.getData().get(position);
                if (CollectionUtils.isNotEmpty(adapter.getData())) {
                    ListStream.of(adapter.getData())
                            .filter(item -> item instanceof CartGoodsBean)
                            .forEachIndexed((idx, item) -> openGoodsDetail(things, idx, item));
                }
                break;
            }
            case R.id.tv_move_to_wishlist: {
                List<Long> selectedRecIds = UserManager.getInstance().getSelectedIds();
                if (selectedRecIds == null || selectedRecIds.size() == 0) {
                    return;
                }
                if (cartGoods == null) {
                    return;
                }
                List<Long> addFavItems = new ArrayList<>();
                // Each selected id is matched against every valid cart item; j is the index within
                // cartGoods and is used as the tracked position.
                for (int i = 0; i < selectedRecIds.size(); i++) {
                    for (int j = 0; j < cartGoods.size(); j++) {
                        CartGoodsBean goodsBean1 = cartGoods.get(j);
                        if (selectedRecIds.get(i).longValue() == goodsBean1.getRecId()) {
                            addFavItems.add(goodsBean1.getProductId());
                            trackFavoriteClick(j, goodsBean1);
                            trackItemCollect(goodsBean1, "FragmentCart");
                        }
                    }
                }
                this.getPre().getSub().addToWishlist(false, addFavItems);
                trackCartPageClick("Move to Wishlish");
                break;
            }
            case R.id.tv_show_more: {
                ViewTrackUtils.setSpmNode(view, builder -> builder.addSpm("MGS"));
                CartPopGoodsBean popGoodsBean = (CartPopGoodsBean) listAdapter.getData().get(position);
                PromotionViewParams params = new PromotionViewParams();
                params.setPromotionSn(popGoodsBean.getPromotionSn());
                params.setPromotionName(popGoodsBean.getPromotionName());
                params.setSpm(ViewTrackUtils.getSpm(view));
                getNavi().showFragment("/ui/goods/promotion/ActivityPromotion", params);
                break;
            }
            case R.id.tv_similar: {
                CartGoodsBean goodsBean = (CartGoodsBean) listAdapter.getData().get(position);
                if (CollectionUtils.isNotEmpty(invalidGoods)) {
                    // Opens similar goods for the first invalid entry matching all three ids; with
                    // no match nothing happens.
                    IntStream.range(0, invalidGoods.size())
                            .filter(idx -> isSameGoods(goodsBean, idx))
                            .findFirst()
                            .ifPresent(idx -> openSimilarGoods(goodsBean, idx));
                }
                break;
            }
            case R.id.v_swipe_delete: {
                CartGoodsBean data = (CartGoodsBean) listAdapter.getData().get(position);
                List<Long> cartRecIds = Collections.singletonList(data.getRecId());
                this.getPre().getSub().deleteCartGoods(cartRecIds);
                AnalyticsEvents.trackItemDelete(data);
                Map<String, Object> eventAttr = new HashMap<>();
                // AppsFlyer and Firebase both get the removed rec ids; Firebase gets them as the
                // list's string form under "value".
                eventAttr.put("af_content_id", cartRecIds);
                AppsFlyerLib.getInstance().logEvent(getActivityCtx().getApplicationContext(),
                        "remove_from_cart", eventAttr);
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics
                        .getInstance(getActivityCtx());
                Bundle params = new Bundle();
                try {
                    params.putString("value", cartRecIds.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                firebaseAnalytics.logEvent("remove_from_cart", params);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Cart identity rule used throughout: rec id, product id and sku id must all be equal.
     */
    private boolean isSameGoods(CartGoodsBean bean, int idx) {
        return invalidGoods.get(idx).getRecId() == bean.getRecId()
                && invalidGoods.get(idx).getProductId() == bean.getProductId()
                && invalidGoods.get(idx).getSkuId() == bean.getSkuId();
    }

    private void trackFavoriteIfSame(CartGoodsBean goodsBean, int idx, Object item) {
        if (goodsBean.getRecId() == ((CartGoodsBean) item).getRecId()
                && goodsBean.getProductId() == ((CartGoodsBean) item).getProductId()
                && goodsBean.getSkuId() == ((CartGoodsBean) item).getSkuId()) {
            trackFavoriteClick(idx, goodsBean);
        }
    }

    /**
     * Used by onItemClick; its idx is counted among valid cart goods and becomes the 1-based
     * position in the MGOODS spm and the click event.
     */
    private void handleClickSameGoods(CartGoodsBean goodsBean, View view, int idx, Object item) {
        if (goodsBean.getRecId() == ((CartGoodsBean) item).getRecId()
                && goodsBean.getProductId() == ((CartGoodsBean) item).getProductId()
                && goodsBean.getSkuId() == ((CartGoodsBean) item).getSkuId()) {
            ViewTrackUtils.setSpmNode(view, builder -> builder.addSpm(
                    SpmUtils.joinSpm("MGOODS", "L" + (idx + 1))).put("productId",
                    goodsBean.getProductId())
            );
            NavigationHelper.openGoodsDetailsDefault(getNavi(), goodsBean.getProductId(), "FragmentCart",
                    "", 0, "", "", ViewTrackUtils.getSpm(view), null);
            trackGoodsClick(idx,
                    goodsBean, SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(view)));
            ViewTrackUtils.trackEvent(view, "click-other", getViewParams().getSpm());
        }
    }

    /**
     * Used by the cl_goods_item child click with the same counting and tracking as
     * handleClickSameGoods.
     */
    private void clickSameGoods(CartGoodsBean goodsBean, View view, int idx, Object item) {
        if (goodsBean.getRecId() == ((CartGoodsBean) item).getRecId()
                && goodsBean.getProductId() == ((CartGoodsBean) item).getProductId()
                && goodsBean.getSkuId() == ((CartGoodsBean) item).getSkuId()) {
            ViewTrackUtils.setSpmNode(view, builder -> builder.addSpm(
                    SpmUtils.joinSpm("MGOODS", "L" + (idx + 1))).put("productId",
                    goodsBean.getProductId())
            );
            NavigationHelper.openGoodsDetailsDefault(getNavi(), goodsBean.getProductId(), "FragmentCart",
                    "", 0, "", "", ViewTrackUtils.getSpm(view), null);
            trackGoodsClick(idx,
                    goodsBean, SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(view)));
            ViewTrackUtils.trackEvent(view, "click-other", getViewParams().getSpm());
        }
    }

    /**
     * Collects the rec ids of every invalid cart item currently in the adapter and deletes them in
     * one presenter call.
     */
    @SensorsDataInstrumented
    private void removeInvalidGoods(DialogInterface dialog, int which) {
        this.getPre().getSub().deleteCartGoods(ListStream.of(adapter.getData())
                .filter(item -> item instanceof CartGoodsBean && ((CartGoodsBean) item).isInvalidGoods()) // invalid
                .map(item -> ((CartGoodsBean) item).getRecId()).toList());
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * For each promotion entry with goods: an entry with a non-empty promotion key adds its header
     * and records its rec ids. An entry without one is plain goods, and a NormalGoodsTitle is
     * inserted only when the last item so far is a cart item, separating it from the previous
     * group. For example, [header, goodsA, goodsB] followed by plain goods gives [header, goodsA,
     * goodsB, title, goodsC]. Either way the goods are appended to both cartGoods and the result.
     */
    private void addPopItems(List<Object> result, CartPopBean cartPopBean) {
        bindFreeShipping(cartPopBean.getFreeShippingInfo());
        List<CartPopGoodsBean> popCartPromoteInfos = cartPopBean.getPopCartPromoteInfos();
        if (popCartPromoteInfos != null && popCartPromoteInfos.size() > 0) {
            for (int i = 0; i < popCartPromoteInfos.size(); i++) {
                CartPopGoodsBean popItem = popCartPromoteInfos.get(i);
                if (popItem != null && popItem.getCartGoodsList().size() > 0) {
                    if (popItem.getPromotionSn() != null && !popItem.getPromotionSn().equals("")) {
                        result.add(popItem);
                        promotionRecIds.put(popItem.getPromotionSn(), ListStream.of(popItem.getCartGoodsList()).map(CartGoodsBean::getRecId).toList());
                    } else {
                        // 正常商品
                        ListStream.of(result).findLast().filter(item -> item instanceof CartGoodsBean)
                                .ifPresent((item) -> {
                                    result.add(new NormalGoodsTitle());
                                });
                    }
                    this.cartGoods.addAll(popItem.getCartGoodsList());
                    result.addAll(popItem.getCartGoodsList());
                }
            }
        }
    }

    private void onRefreshLayout(RefreshLayout event) {
        reloadCart();
    }

    /**
     * Transitions fire only at the ends of the motion: to the end when progress is exactly 0 and
     * scrollY reaches 1000, and back to the start when progress is exactly 1 and scrollY drops
     * below 1000. While a transition is partway through, neither fires.
     */
    private void setupScrollListener() {
        rvCart.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
                if (scrollY > 0 && scrollY >= 1000
                        && motionLayout.getProgress() == 0) {
                    motionLayout.transitionToEnd();
                } else if (motionLayout.getProgress() == 1 && scrollY < 1000) {
                    motionLayout.transitionToStart();
                }
            }
        });
    }

    /**
     * Edit-mode test group "b" shows the select-all checkbox and pushes the subtotal right with
     * bias 1; other groups hide it and center the subtotal. The free-shipping banner is inflated
     * without a parent, gets the reversed icon in right-to-left layouts, and is attached in one of
     * two places.
     */
    private void setupCheckoutBar() {
        ConstraintSet set = new ConstraintSet();
        set.clone(clCartCheckout);
        if ("b".equals(AppConfig.getInstance().getCartEditModeAb())) {
            set.setHorizontalBias(R.id.tv_sub_total, 1f);
            set.setVisibility(R.id.cb_normal_mode_all, View.VISIBLE);
        } else {
            set.setHorizontalBias(R.id.tv_sub_total, 0.5f);
            set.setVisibility(R.id.cb_normal_mode_all, View.GONE);
        }
        set.applyTo(clCartCheckout);
        freeShippingLayout = (ConstraintLayout) LayoutInflater
                .from(getActivityCtx()).inflate(R.layout.layout_cart_free_shipping, null);
        freeShippingImage = freeShippingLayout.findViewById(R.id.iv_cart_notice);
        freeShippingTips = freeShippingLayout.findViewById(R.id.tv_cart_notice);
        freeShippingOperate = freeShippingLayout.findViewById(R.id.tv_more);
        freeShippingIcon = freeShippingLayout.findViewById(R.id.iv_cart_notice_more);
        freeShippingGroup = freeShippingLayout.findViewById(R.id.group_cart_notice_more);
        ImageLoader.getInstance()
                .loadResource(LanguageManager.getInstance().isRtl() ? R.drawable.cart_notice_more_reverse : R.drawable.cart_notice_more)
                .context(getActivityCtx()).centerCrop()
                .into(freeShippingIcon);
        ViewUtils.setOnClick(this, freeShippingLayout);
        if ("b".equals(AppConfig.getInstance().getCartNoticeAb())) {
            // Notice test group "b" puts the banner at the top of the list's linear layout.
            llCartList.addView(freeShippingLayout, 0);
        } else {
            // Other groups pin the banner above the checkout bar and move the floating ad and the
            // content's bottom edges onto its top, so neither is covered.
            clCart.addView(freeShippingLayout, new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
            ConstraintSet set1 = new ConstraintSet();
            set1.clone(clCart);
            set1.connect(freeShippingLayout.getId(), ConstraintSet.BOTTOM, R.id.cl_cart_checkout, ConstraintSet.TOP);
            set1.connect(freeShippingLayout.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set1.connect(freeShippingLayout.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set1.connect(R.id.iv_security_pay_ad_float, ConstraintSet.BOTTOM, freeShippingLayout.getId(), ConstraintSet.TOP);
            set1.connect(R.id.ml_content, ConstraintSet.BOTTOM, freeShippingLayout.getId(), ConstraintSet.TOP);
            set1.applyTo(clCart);
        }
    }

    /**
     * ItemCollect event for goods moved to the wishlist; discount_percent is sent only when the
     * shop price is non-zero.
     */
    private void trackItemCollect(CartGoodsBean bean, String page) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("current_page", page)
                    .put("item_id", bean.getProductId()).put("item_name", bean.getProductName())
                    .put("original_price", bean.getShopPrice())
                    .put("now_price", PriceFormatter.currentPrice(bean.getIsPromote(), bean.getSellPrice(), bean.getShopPrice()));
            if (bean.getShopPrice() != 0) {
                jsonObject.put("discount_percent", bean.getSellPrice() / bean.getShopPrice());
            }
            SensorsDataAPI.sharedInstance().track("ItemCollect", jsonObject);
        } catch (Exception e) {
        }
    }

    /**
     * A key in the selected-promotion set means some of its goods are unselected, so a click
     * removes the key and selects all its goods; otherwise the key is added and all its goods
     * become unselected. The key must be present in promotionRecIds from the last rebuild, and the
     * reload then restores consistent state.
     */
    private void togglePromotionSelection(String promotionSn) {
        List<Long> recIds = promotionRecIds.get(promotionSn);
        getMsgBox().showLoading();
        if (UserManager.getInstance().getSelectedSkus().contains(promotionSn)) {
            UserManager.getInstance().getSelectedSkus().remove(promotionSn);
            UserManager.getInstance().getUnselectedGoodsIds().removeAll(recIds);
        } else {
            UserManager.getInstance().getSelectedSkus().add(promotionSn);
            UserManager.getInstance().getUnselectedGoodsIds().addAll(recIds);
        }
        UserManager.getInstance().setUnselectedGoodsIds(UserManager.getInstance().getUnselectedGoodsIds()).apply();
        getPre().getSub().loadCartList();
    }

    /**
     * Runs on every full data change and after cart or ad loads. With no ad image URL or an empty
     * list, the inline ad is removed and the floating view is made visible; otherwise placement
     * depends on the layout manager.
     */
    private void updateSecurityPayAd() {
        if (com.blankj.utilcode.util.StringUtils.isEmpty(securityPayAdImgUrl) ||
                adapter.getData().isEmpty()) {
            ViewUtils.setVisible(ivSecurityPayAdFloat);
            adapter.remove(securityPayAd);
        } else {
            Optional.ofNullable((StaggeredGridLayoutManager) rvCart.getLayoutManager())
                    .ifPresentOrElse(this::updateAdPosition, this::hideSecurityPayAd);
        }
    }

    private void updateAdPosition(StaggeredGridLayoutManager layoutManager) {
        // A null array makes the library allocate one entry per span; entry 0 is the last fully
        // visible position in the first column.
        int position = layoutManager.findLastCompletelyVisibleItemPositions(null)[0];
        // The ad goes inline only when that position is above 0 and its view type is below 8 and
        // not one of the listed types; otherwise it is shown floating.
        if (position > 0 && adapter.getItemViewType(position) != 268436821
                && adapter.getItemViewType(position) != 268436275
                && adapter.getItemViewType(position) != 268435729
                && adapter.getItemViewType(position) != 268436002
                && adapter.getItemViewType(position) < 8) {
            // The ad is inserted only once, right before the recommendation title if present and
            // otherwise at the end, and the floating copy is hidden.
            if (adapter.getItemPosition(securityPayAd) == -1) {
                if (adapter.getItemPosition(recommendTitle) != -1) {
                    adapter.addData(adapter.getItemPosition(recommendTitle), securityPayAd);
                } else {
                    adapter.addData(securityPayAd);
                }
                ViewUtils.setGone(ivSecurityPayAdFloat);
            }
        } else {
            ViewUtils.setVisible(ivSecurityPayAdFloat);
            adapter.remove(securityPayAd);
        }
    }

    /**
     * Fallback when the list has no layout manager: the inline copy is removed and the floating
     * image is shown.
     */
    private void hideSecurityPayAd() {
        ViewUtils.setVisible(ivSecurityPayAdFloat);
        adapter.remove(securityPayAd);
    }

    /**
     * Keeps the image's aspect ratio at full screen width by setting the view height to screen
     * width × height / width; for example, a 750 × 200 image on a 1080 px screen gets 1080 × 200 /
     * 750 = 288 px.
     */
    private void loadAdImage(String imgUrl, ImageView iv) {
        ImageLoader.getInstance()
                .load(PriceFormatter.imageUrl(imgUrl))
                .context(this.getActivityCtx())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        int width = resource.getIntrinsicWidth();
                        int height = resource.getIntrinsicHeight();
                        ViewGroup.LayoutParams params = iv.getLayoutParams();
                        params.height = ScreenUtils.getScreenWidth(getActivityCtx()) * height / width;
                        iv.setLayoutParams(params);
                        iv.setImageDrawable(resource);
                    }
                });
    }

    /**
     * Banner ad click: the deep link opens only when the page URL is non-empty, but the click
     * event is sent for every non-null ad, with its list position.
     */
    private void onAdClick(OnlinePayAdBean bean, int position) {
        if (bean != null) {
            String spmSource = SpmUtils.joinSpm(getSpmPage(), "MAD" + bean.getCode());
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(bean.getPageUrl())) {
                DeepLinkManager.getInstance().processDeepLink4AppInner(this,
                        bean.getPageUrl(), bean.getDisplayTitle(), spmSource);
            }
            AnalyticsEvents.trackCpadClick("FragmentCart", position, "Click",
                    bean.getAdLocId(), bean.getCode(), bean.getDisplayTitle(),
                    bean.getPageUrl(), SpmUtils.joinSpm(getViewParams().getSpm(), spmSource));
        }
    }

    /**
     * Colors the first occurrence of the amount inside the tip text with the primary color and the
     * rest with text_dark; for example, with text "Add $5 more" and amount "$5", characters 4 to 6
     * are colored. The amount is expected to appear in the text.
     */
    private void setFreeShippingTips(String showMoney) {
        int index = showMoney.indexOf(freeShippingBean.getShowMoney());
        SpannableString span = new SpannableString(showMoney);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(
                        requireContext(), R.color.colorPrimary)),
                index, index + StringUtils
                        .length(freeShippingBean.getShowMoney()),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        freeShippingTips.setText(span);
        freeShippingTips.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_dark));
    }
}
