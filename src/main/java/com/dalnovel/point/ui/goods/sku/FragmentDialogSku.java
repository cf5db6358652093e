/*
 * Shows a full-window dialog for choosing one SKU of a product and then adding it to the cart or
 * changing a cart line's quantity. bindData asks the presenter for SKU details. showSkuInfo stores
 * the response, shows prices and quantity, and works out the starting selection. The shared state
 * is the adapter's selectedProps map, which maps a key id to the chosen value. After a load or a
 * property click, rebuildSelectedIds recomputes selectedIds, and the image, prices, size tips and
 * prompt are redrawn. A TextWatcher keeps the quantity field within the server limit. Submitting
 * sends skuId and quantity to the presenter, and onCartUpdated then reports analytics and closes
 * with a result chosen by mRequestCode.
 */
package com.dalnovel.point.ui.goods.sku;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.appsflyer.AppsFlyerLib;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.load.engine.GlideException;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogAnalyticsBase;
import com.dalnovel.base.tracker.builder.UserBehaviorBean;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.R2;
import com.dalnovel.point.data.goods.entity.SkuComplexBean;
import com.dalnovel.point.data.goods.entity.SkuInfoResponse;
import com.dalnovel.point.data.goods.entity.SkuPropBean;
import com.dalnovel.point.data.goods.entity.SkuPropListBean;
import com.dalnovel.point.data.goods.entity.SkuSizeInfo;
import com.dalnovel.point.data.goods.entity.SkuSizeListInfo;
import com.dalnovel.point.ListUtils;
import com.blankj.utilcode.util.MapUtils;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.StringUtils;
import com.bumptech.glide.request.RequestListener;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.SkuPropAdapter;
import com.dalnovel.point.ui.goods.details.ActivityGoodsDetails;
import com.dalnovel.point.ui.goods.details.model.SizeGuidViewParam;
import com.dalnovel.point.ui.goods.sku.model.SkuViewParams;
import com.dalnovel.point.ui.goods.sku.mutigift.ReplaceGiftDialogFragment;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ImageUtils;
import com.dalnovel.point.BehaviorTracker;
import com.dalnovel.point.ClickFilter;
import java.util.Optional;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/ui/goods/sku/FragmentDialogSku")
public class FragmentDialogSku extends FragmentDialogAnalyticsBase<SkuViewParams, SkuPresenter, SkuView> implements SkuView {
    /**
     * Holds the two selection structures used everywhere: selectedProps, from key id to chosen
     * SkuPropBean, and selectedIds. It exists only after initAdapter has run.
     */
    private SkuPropAdapter skuAdapter;
    /**
     * Set by showSkuInfo. Most methods read it without a null check, so they must run only after
     * the response arrives. The quantity watcher returns early while it is still null.
     */
    private SkuInfoResponse skuInfo;
    /**
     * Base URL of the picture now shown. It is also passed as newImg to the replace-gift dialog.
     */
    private String skuImgUrl;
    /**
     * Last bitmap Glide delivered for ivGoods. It is turned into bytes for the result intent when
     * mRequestCode is 1007.
     */
    private Bitmap goodsBitmap;
    /**
     * Starts at 0 and is set by refreshGoodsView whenever the selected values match a group.
     * hasUnselectedProps treats 0 as not ready to submit.
     */
    private long skuId = 0;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.base_pb_loading)
    ProgressBar mBasePbLoading;
    @BindView(R2.id.iv_goods)
    ImageView ivGoods;
    @BindView(R2.id.tv_goods_disprice)
    TextView tvGoodsDisprice;
    @BindView(R2.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R2.id.tv_discount_rate)
    TextView tvDiscountRate;
    @BindView(R2.id.rv_sku)
    RecyclerView rvSku;
    @BindView(R2.id.iv_sku_goods_decrease)
    ImageView ivSkuGoodsDecrease;

    @BindView(R2.id.et_sku_goods_quantity)
    EditText etSkuGoodsQuantity;
    @BindView(R2.id.iv_sku_goods_increase)
    ImageView ivSkuGoodsIncrease;
    @BindView(R2.id.tvQuantityTitle)
    TextView tvQuantityTitle;
    @BindView(R2.id.tv_add_cart)
    TextView tvAddCart;

    @BindView(R2.id.ll_sku_tip_layout)
    LinearLayout llSkuTipLayout;
    @BindView(R2.id.sku_tips)
    TextView tvSkuTips;
    @BindView(R2.id.v_line)
    View vLine;
    @BindView(R2.id.tv_sku_info)
    TextView tvSkuInfo;
    @BindView(R2.id.tv_select)
    TextView tvSelect;
    @BindView(R2.id.tv_num_limit_tips)
    TextView tvNumLimitTips;
    @BindView(R2.id.ll_sku_quantity)
    LinearLayout llSkuQuantity;


    /**
     * Compares a group with the SKU id passed in through the view params. This is how a SKU the
     * caller already chose gets its values preselected.
     */
    private boolean isSameSku(SkuComplexBean skuComplexBean) {
        return skuComplexBean.getSkuId() == getViewParams().getSkuId();
    }

    private void putSelectedProp(int skuId, SkuPropBean skuPropBean) {
        skuAdapter.getSelectedProps().put(skuId, skuPropBean);
    }

    /**
     * Finds the value in one key's list whose skuValueId equals the id the group JSON stores under
     * that key, and records it as selected. Example: map {"1":"501"} and a detail with skuValueId
     * 501 select that detail for key 1.
     */
    private void selectMatchingProp(Map map, String skuIdStr, int skuId, SkuPropListBean listBean) {
        ListStream.of(listBean.getSkuDetailList())
                .filter(detailBean -> NumberUtils2.toLong(map.get(skuIdStr)) == detailBean.getSkuValueId())
                .findFirst()
                .ifPresent(detailBean -> putSelectedProp(skuId, detailBean));
    }

    /**
     * Parses the group's JSON object of key id to value id. For each key present in skuSingleList
     * it selects the matching value. Keys or values that are not found are skipped silently, and a
     * null parse leaves the selection untouched.
     */
    private void applySkuValueIds(SkuComplexBean group) {
        Map map = JsonUtils.parseMap(group.getSkuValueIdJson());
        if (map == null) return;
        for (String skuIdStr : (Set<String>) map.keySet()) {
            int skuId = NumberUtils2.toInt(skuIdStr);
            ListStream.of(skuInfo.getSkuSingleList())
                    .filter(item -> item.getSkuKeyId() == skuId)
                    .findFirst()
                    .ifPresent(listBean -> selectMatchingProp(map, skuIdStr, skuId, listBean));
        }
    }

    /**
     * Toggles a value. Clicking the value already chosen for its key removes that key from
     * selectedProps; otherwise the click replaces the previous choice for the key. selectedIds is
     * rebuilt before the adapter redraws, and the price and prompt are then read from the updated
     * map.
     */
    private void onPropClick(View view) {
        SkuPropBean skuPropBean = (SkuPropBean) view.getTag(R.id.key_sku_prop_info);
        // Compares by recId; 0 stands for no current choice for this key.
        long selectedId = skuAdapter.getSelectedProps().get(skuPropBean.getSkuKeyId()) != null ? skuAdapter.getSelectedProps().get(skuPropBean.getSkuKeyId()).getRecId() : 0;
        if (skuPropBean.getRecId() == selectedId) {
            skuAdapter.getSelectedProps().remove(skuPropBean.getSkuKeyId());
        } else {
            skuAdapter.getSelectedProps().put(skuPropBean.getSkuKeyId(), skuPropBean);
        }
        rebuildSelectedIds();
        skuAdapter.notifyDataSetChanged();
        refreshGoodsView();
        refreshSelectText();
        notifyActivitySelection();
    }

    /**
     * Normalizes typed quantities. An empty field is left alone so the user can clear it and
     * retype, 0 becomes 1, and a value above a positive limitNum is replaced by limitNum. Example:
     * with limit 5, typing 8 calls setQuantity(5). Its setText runs this watcher again with 5,
     * which only updates the buttons.
     */
    private TextWatcher quantityWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 0) return;
            int num = NumberUtils2.toInt(s.toString());
            // setQuantity writes the text "1" for 0. That edit re-enters the watcher with 1, which
            // sets the final button states.
            if (num == 0) {
                setQuantity(num);
                return;
            }
            if (skuInfo == null) return;
            int limitNum = skuInfo.getLimitNum();
            if (limitNum <= 0 || num <= limitNum) {
                updateQuantityButtons(num);
            } else {
                setQuantity(limitNum);
            }
        }
    };

    /**
     * Disables increase at the cap, which is limitNum when positive and 999 otherwise, and
     * disables decrease at 1. Only an exact match with these numbers disables a button.
     */
    private void updateQuantityButtons(int num) {
        if (skuInfo != null && skuInfo.getLimitNum() > 0) {
            ivSkuGoodsIncrease.setEnabled(num != skuInfo.getLimitNum());
        } else {
            ivSkuGoodsIncrease.setEnabled(num != 999);
        }
        ivSkuGoodsDecrease.setEnabled(num != 1);
    }

    /**
     * Derives the image, size tip and prices from the current selection. The image is the
     * product's original picture unless key 1 has a selected value, whose imgUrl is used instead.
     * The first group whose every JSON key has a matching selected value becomes the current SKU;
     * a group with a key that has no selection cannot match. If no group matches, the prices and
     * skuId keep their previous values.
     */
    private void refreshGoodsView() {
        skuImgUrl = skuInfo.getOriginalImg();
        if (skuAdapter.getSelectedProps().get(1) != null) {
            skuImgUrl = skuAdapter.getSelectedProps().get(1).getImgUrl();
        }
        SkuPropBean skuPropBean = skuAdapter.getSelectedProps().get(2);
        if (skuPropBean != null) {
            // Size details are found by comparing value names, not ids, so names in skuSizeList
            // must equal those of key 2's values exactly.
            ListStream.of(skuInfo.getSkuSizeList()).filter(skuSizeInfo -> StringUtils.equals(skuSizeInfo.getSkuValueName(), skuPropBean.getSkuValueName()))
                    .findFirst()
                    .ifPresentOrElse(skuSizeListInfo -> {
                        bindSizeInfo(skuSizeListInfo);
                    }, () -> hideSkuTip());
        } else {
            llSkuTipLayout.setVisibility(View.GONE);
        }
        // load
        ImageLoader.getInstance()
                .load(PriceFormatter.imageUrl(skuImgUrl + "_" + "630x630.jpg"))
                .context(getActivityCtx())
                .asBitmap()
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        // Kept for the 1007 result in onCartUpdated. Returning false in both
                        // callbacks keeps Glide's normal handling, so ivGoods is still updated.
                        goodsBitmap = resource;
                        return false;
                    }
                })
                .centerCrop()
                .placeholder(R.mipmap.ic_place_holder)
                .into(ivGoods);

        for (int i = 0; i < ListUtils.size(skuInfo.getSkuGroupList()); i++) {
            SkuComplexBean skuComplexBean = skuInfo.getSkuGroupList().get(i);
            Map map = JsonUtils.parseMap(skuComplexBean.getSkuValueIdJson());
            boolean isNotSame = false;
            if (map == null) continue;
            for (String skuIdStr : (Set<String>) map.keySet()) {
                int skuId = NumberUtils2.toInt(skuIdStr);
                SkuPropBean selectedProp = skuAdapter.getSelectedProps().get(skuId);
                // A key matches only if a value is selected for it and that value's skuValueId
                // equals the id stored in the group.
                if (selectedProp != null && selectedProp.getSkuValueId() == NumberUtils2.toLong(map.get(skuIdStr))) {
                    continue;
                }
                isNotSame = true;
                break;
            }
            if (!isNotSame) {
                skuId = skuComplexBean.getSkuId();
                // Promote types 3, 6 and 8 always get the sell price, the struck-through shop
                // price and the discount badge. Other types get them only when the sell price is
                // valid.
                if (skuInfo.getPromoteType() == 3 || 8 == skuInfo.getPromoteType() || skuInfo.getPromoteType() == 6 || PriceFormatter.isValidPrice(skuComplexBean.getSkuSellPrice())) {
                    tvGoodsDisprice.setText(PriceFormatter.formatPrice(skuComplexBean.getSkuSellPrice()));
                    tvGoodsPrice.setText(PriceFormatter.formatPrice(skuComplexBean.getSkuShopPrice(), null));
                    tvDiscountRate.setVisibility(View.VISIBLE);

                    // Math.abs makes a negative stored discount display as positive.
                    tvDiscountRate.setText(String.format(getContext().getString(R.string.goods_detail_discount_rate), NumberUtils2.formatDecimal(Math.abs(skuComplexBean.getSkuDiscount()), 2)));
                    return;
                }
                // Without a discounted price, only the shop price is shown and the struck-through
                // line and badge are cleared.
                tvGoodsDisprice.setText(PriceFormatter.formatPrice(skuComplexBean.getSkuShopPrice()));
                tvGoodsPrice.setText(null);
                tvDiscountRate.setVisibility(View.GONE);
                return;
            }
        }
    }

    /**
     * Recomputes selectedIds from scratch. For each key with a selection, every group holding that
     * selected value adds its values for the other keys. For each key without a selection, every
     * group adds its other-key values, or all its values when there is only one key. Example: keys
     * 1 and 2, groups {1:10,2:20} and {1:11,2:21}, with 10 selected. Key 1 adds 20 from the first
     * group, and unselected key 2 adds 10 and 11, giving 20, 10 and 11.
     */
    private void rebuildSelectedIds() {
        skuAdapter.getSelectedIds().clear();

        for (int i = 0; i < ListUtils.size(skuInfo.getSkuSingleList()); i++) {
            SkuPropListBean skuSingleBean = skuInfo.getSkuSingleList().get(i);

            SkuPropBean propBean = skuAdapter.getSelectedProps().get(skuSingleBean.getSkuKeyId());
            for (int j = 0; j < ListUtils.size(skuInfo.getSkuGroupList()); j++) {
                SkuComplexBean skuComplexBean = skuInfo.getSkuGroupList().get(j);
                Map map = JsonUtils.parseMap(skuComplexBean.getSkuValueIdJson());
                // As in refreshGoodsView and applySkuValueIds, a group whose JSON gives no map is
                // skipped.
                if (map == null) continue;
                long skuValueId = NumberUtils2.toLong(map.get(String.valueOf(skuSingleBean.getSkuKeyId())));
                if (propBean != null) {
                    if (skuValueId == propBean.getSkuValueId()) {
                        for (String keyStr : (Set<String>) map.keySet()) {
                            int skuKeyId = NumberUtils2.toInt(keyStr);
                            if (skuKeyId == skuSingleBean.getSkuKeyId()) continue;
                            skuAdapter.getSelectedIds().add(NumberUtils2.toLong(map.get(keyStr)));
                        }
                    }
                } else {
                    for (String keyStr : (Set<String>) map.keySet()) {
                        int skuKeyId = NumberUtils2.toInt(keyStr);
                        if (skuKeyId != skuSingleBean.getSkuKeyId() || ListUtils.size(skuInfo.getSkuSingleList()) == 1) {
                            skuAdapter.getSelectedIds().add(NumberUtils2.toLong(map.get(keyStr)));
                        }
                    }
                }
            }
        }
    }

    /**
     * Order matters. Values of the group named by the params' skuId go in first. Key 1's first
     * value then fills a gap only. Key 2 with a single value overwrites, and the params' saved sku
     * map overwrites all of them. Only then are prices, selectedIds and the prompt computed from
     * the final map.
     */
    private void refreshSkuState() {
        applyGroupSelections();
        applyDefaultSelections();

        refreshGoodsView();
        rebuildSelectedIds();
        refreshSelectText();
    }

    /**
     * Writes at least 1 into the field and moves the cursor to the end. setText fires
     * quantityWatcher, so the watcher's clamping still applies to the written value.
     */
    private void setQuantity(int num) {
        etSkuGoodsQuantity.setText(num == 0 ? String.valueOf(1) : String.valueOf(num));
        etSkuGoodsQuantity.setSelection(etSkuGoodsQuantity.length());
        updateQuantityButtons(num);
    }

    /**
     * Picks the prompt from how many keys have a selection. With every key selected, it lists the
     * chosen value names in skuSingleList order after the select_item text, joined by "/"; for
     * example, values Red and M give Red/M. With none selected, it asks for the single key or for
     * both. With one of several keys chosen, it asks for the other key. With more than one but not
     * all chosen, the text is left unchanged.
     */
    private void refreshSelectText() {
        HashMap<Integer, SkuPropBean> selectedProps = skuAdapter.getSelectedProps();
        if (selectedProps.size() < ListUtils.size(skuInfo.getSkuSingleList())) {
            if (selectedProps.size() > 0) {
                if (selectedProps.size() == 1) {
                    SkuPropBean propBean = null;
                    // The loop just takes the sole entry of the one-element map.
                    for (Map.Entry<Integer, SkuPropBean> entry : selectedProps.entrySet()) {
                        propBean = entry.getValue();
                    }
                    tvSelect.setText(getResources().getString(propBean.getSkuKeyId() == 2 ? R.string.select_color : R.string.select_size));
                }
            } else {
                if (ListUtils.size(skuInfo.getSkuSingleList()) == 1) {
                    SkuPropListBean skuPropListBean = skuInfo.getSkuSingleList().get(0);
                    tvSelect.setText(getResources().getString(skuPropListBean.getSkuKeyId() == 1 ? R.string.select_color : R.string.select_size));
                } else {
                    tvSelect.setText(getResources().getString(R.string.select_color_size));
                }
            }
        } else {
            StringBuilder builder = new StringBuilder(getResources().getString(R.string.select_item));
            int i2 = 0;
            for (int i = 0; i < ListUtils.size(skuInfo.getSkuSingleList()); i++) {
                SkuPropListBean skuPropListBean  = skuInfo.getSkuSingleList().get(i);
                SkuPropBean propBean = skuAdapter.getSelectedProps().get(skuPropListBean.getSkuKeyId());
                if (propBean != null) {
                    if (i2 > 0) {
                        builder.append("/");
                    }
                    builder.append(propBean.getSkuValueName());
                    i2++;
                }
            }
            tvSelect.setText(builder);
        }
    }

    private void applyDefaultSelections() {
        ListStream.of(skuInfo.getSkuSingleList()).forEach(this::collectDefaultProp);

        restoreSelectedFromParams();
    }

    /**
     * Hands the selection to the host only when it is an ActivityGoodsDetails; other hosts get
     * nothing.
     */
    private void notifyActivitySelection() {
        if (getActivity() != null && getActivity() instanceof ActivityGoodsDetails) {
            ((ActivityGoodsDetails) getActivity()).updateSkuMap(skuAdapter.getSelectedProps());
        }
    }

    /**
     * Only the first group whose id equals the params' skuId is applied.
     */
    private void applyGroupSelections() {
        ListStream.of(skuInfo.getSkuGroupList())
                .filter(this::isSameSku)
                .findFirst()
                .ifPresent(this::applySkuValueIds);
    }

    /**
     * Logs the add-to-cart to AppsFlyer and Firebase with the currency fixed to USD, and sends the
     * quantity as the field's raw text. onCartUpdated calls this directly only when the app
     * currency is USD. Otherwise it goes through the presenter's loadExchangeRate, and the value
     * comes back in showExchangeRate.
     */
    private void trackAddToCartEvent(double price) {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_price", price);
        eventValue.put("af_content_id", getViewParams().getProductId());
        eventValue.put("af_currency", "USD");
        eventValue.put("af_quantity", etSkuGoodsQuantity.getText().toString());
        AppsFlyerLib.getInstance().logEvent(getActivityCtx().getApplicationContext(), "af_add_to_cart", eventValue);

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = new Bundle();
        bundle.putString("currency", "USD");
        bundle.putDouble("value", price);
        analytics.logEvent("add_to_cart", bundle);
    }

    private void reportAddToCart() {
        reportItemAddToCart();
        sendCartBehavior();
    }

    /**
     * Sends a cart behavior event only when the view params carry a non-empty params map. Empty
     * scm or reqId values are sent as null rather than as empty strings.
     */
    private void sendCartBehavior() {
        if (MapUtils.isNotEmpty(getViewParams().getParamsMap())) {
            BehaviorTracker.track(
                    new UserBehaviorBean.Builder("cart", getViewParams().getSpm())
                            .productId(getViewParams().getProductId())
                            .skuId(skuId)
                            .quantity(NumberUtils2.toInt(etSkuGoodsQuantity.getText().toString()))
                            .scm(com.blankj.utilcode.util.StringUtils.isEmpty(getViewParams().getParamsMap().get("scm")) ? null : getViewParams().getParamsMap().get("scm"))
                            .reqId(com.blankj.utilcode.util.StringUtils.isEmpty(getViewParams().getParamsMap().get("reqId")) ? null : getViewParams().getParamsMap().get("reqId"))
                            .build()
            );
        }
    }

    /**
     * Builds the Sensors ItemAddToCart event. discount_percent is promote price divided by shop
     * price and is left out when the shop price is 0, so there is no division by zero. Optional
     * source fields are added only when non-empty, and a JSONException drops the whole event.
     */
    private void reportItemAddToCart() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("current_page", getViewParams().getFromPage())
                    .put("item_id", getViewParams().getProductId())
                    .put("sku_id", skuId)
                    .put("item_name", getViewParams().getProductName())
                    .put("original_price", skuInfo.getShopPrice())
                    .put("now_price", skuInfo.getPromotePrice())
                    .put("item_amount", etSkuGoodsQuantity.getText().toString());
            if (skuInfo.getShopPrice() != 0) {
                jsonObject.put("discount_percent", skuInfo.getPromotePrice() / skuInfo.getShopPrice());
            }
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(getViewParams().getModuleSource())) {
                jsonObject.put("module_source", getViewParams().getModuleSource());
            }
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(getViewParams().getPreviousPage())) {
                jsonObject.put("page_source", getViewParams().getPreviousPage());
            }
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(getViewParams().getItemListTitle())) {
                jsonObject.put("item_list_title", getViewParams().getItemListTitle());
            }
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(getViewParams().getSpm())) {
                jsonObject.put("spm", SpmUtils.truncateSpm(getViewParams().getSpm()));
            }
            SensorsDataAPI.sharedInstance().track("ItemAddToCart", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the field parses to 0 or less. Increase stops at a positive limitNum; the
     * 999 cap is not checked here, and only the disabled button stops going past it. A decrease
     * from 1 would call setQuantity(0), which writes 1.
     */
    private void changeQuantity(boolean increase) {
        int num = NumberUtils2.toInt(etSkuGoodsQuantity.getText().toString());
        if (num <= 0) {
            return;
        }
        if (increase) {
            int limitNum = skuInfo.getLimitNum();
            if (limitNum > 0 && limitNum <= num) {
                return;
            }
            setQuantity(++num);
        } else {
            setQuantity(--num);
        }
    }

    /**
     * Reads a JSON object stored under "sku" in the params map, keyed by key id with SkuPropBean
     * values. It merges this over the current selection and replaces the entries for the same
     * keys.
     */
    private void restoreSelectedFromParams() {
        if (getViewParams().getParamsMap() == null || getViewParams().getParamsMap().get("sku") == null)
            return;
        HashMap<Integer, SkuPropBean> map = GsonUtils.fromJson(getViewParams().getParamsMap().get("sku"), GsonUtils.getMapType(Integer.class, SkuPropBean.class));
        skuAdapter.getSelectedProps().putAll(map);
    }

    /**
     * True while any key lacks a value or no group has matched yet. In that case submitAddToCart
     * shows a toast instead of sending.
     */
    private Boolean hasUnselectedProps() {
        return skuAdapter.getSelectedProps().size() < ListUtils.size(skuInfo.getSkuSingleList()) || skuId == 0;
    }

    private void hideSkuTip() {
        llSkuTipLayout.setVisibility(View.GONE);
    }

    /**
     * Runs from onStart, when the dialog window exists. If getDialog returns null, nothing is
     * configured.
     */
    private void setDialogWindowOnStart() {
        Optional.ofNullable(getDialog())
                .ifPresent(this::configureDialogWindow);
    }

    /**
     * Shows the size detail for the selected key-2 value. The first entry with key 0 goes to
     * tvSkuTips and ends the loop, so later entries never reach tvSkuInfo. Entries before it are
     * joined into tvSkuInfo as a grey label and a bold value. No separator follows index
     * size-1-appendNum, where appendNum counts the key-0 entries. Example: three entries, the last
     * with key 0, give appendNum 1, so a comma follows index 0 but not index 1.
     */
    private void bindSizeInfo(SkuSizeListInfo skuSizeListInfo) {
        // With no size list only the divider is hidden; the tip layout keeps its current
        // visibility.
        if (skuSizeListInfo.getSizeList() == null) {
            vLine.setVisibility(View.GONE);
            return;
        }
        llSkuTipLayout.setVisibility(View.VISIBLE);
        SpanUtils builder = new SpanUtils();
        int appendNum = ListStream.of(skuSizeListInfo.getSizeList()).filter(sizeInfo -> sizeInfo.getKey() == 0).toList().size();
        for (int i = 0; i < skuSizeListInfo.getSizeList().size(); i++) {
            SkuSizeInfo sizeInfo = skuSizeListInfo.getSizeList().get(i);
            if (sizeInfo.getKey() == 0) {
                if (!TextUtils.isEmpty(sizeInfo.getValue())) {
                    tvSkuTips.setText(sizeInfo.getKeyTranslate() + ": " + sizeInfo.getValue());
                }
                tvSkuTips.setVisibility(TextUtils.isEmpty(sizeInfo.getValue()) ? View.GONE : View.VISIBLE);
                vLine.setVisibility(TextUtils.isEmpty(sizeInfo.getValue()) ? View.GONE : View.VISIBLE);
                break;
            }
            if (!TextUtils.isEmpty(sizeInfo.getKeyTranslate())) {
                builder.append(sizeInfo.getKeyTranslate()).append(": ")
                        .setForegroundColor(getResources().getColor(R.color.color_979797));
            }
            if (!TextUtils.isEmpty(sizeInfo.getValue())) {
                builder.append(sizeInfo.getValue()).setBold().setForegroundColor(getResources().getColor(R.color.text_black_333));
                if (i != skuSizeListInfo.getSizeList().size() - 1 - appendNum) {
                    builder.append(",").appendSpace(16);
                }
            }
        }
        tvSkuInfo.setText(builder.create());
        // An empty result hides both the text and the divider.
        tvSkuInfo.setVisibility(TextUtils.isEmpty(builder.create()) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(builder.create())) {
            vLine.setVisibility(View.GONE);
        }


        if (skuSizeListInfo.getSizeList() == null) {
            llSkuTipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the window fill the screen over a 0.8 dim, with a transparent background and the
     * ActionSheetDialogAnimation style. The status bar is made transparent in light mode, and
     * ivClose gets a top margin equal to the status bar height so it stays below the bar.
     */
    private void configureDialogWindow(Dialog dialog) {
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.dimAmount = 0.8f;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        layoutParams.windowAnimations = R.style.ActionSheetDialogAnimation;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawableResource(R.color.colorTransparent);

        BarUtils.transparentStatusBar(dialog.getWindow());
        BarUtils.setStatusBarLightMode(dialog.getWindow(), true);
        BarUtils.addMarginTopEqualStatusBarHeight(ivClose);
    }

    private void collectDefaultProp(SkuPropListBean item) {
        // Key 1 defaults to its first value unless a value is already selected. Key 2 is
        // preselected only when it has exactly one value.
        if (ListUtils.size(item.getSkuDetailList()) > 0 && item.getSkuKeyId() == 1) {
            SkuPropBean propBean = item.getSkuDetailList().get(0);
            skuAdapter.getSelectedProps().putIfAbsent(propBean.getSkuKeyId(), propBean);
        }
        if (ListUtils.size(item.getSkuDetailList()) == 1 && item.getSkuKeyId() == 2) {
            SkuPropBean propBean = item.getSkuDetailList().get(0);
            skuAdapter.getSelectedProps().put(propBean.getSkuKeyId(), propBean);
        }
    }

    @Override
    public void showExchangeRate(double rate) {
        trackAddToCartEvent(rate);
    }

    /**
     * Checks that a full SKU is chosen, and treats a zero, negative or unparsable quantity as 1.
     * With mRequestCode 1005 it updates the cart quantity for skuId; otherwise it adds to the cart
     * with the promotion type. isBuyNow is passed on only when adding, and the in-dialog button
     * always passes false.
     */
    public void submitAddToCart(boolean isBuyNow) {
        if (hasUnselectedProps()) {
            ToastUtils.showResource(R.string.select_size_color_tips);
            return;
        }
        int num = NumberUtils2.toInt(etSkuGoodsQuantity.getText().toString());
        if (num <= 0) {
            num = 1;
        }
        if (mRequestCode == 1005) {
            getPre().getSub().updateCartQuantity(skuId, num);
            return;
        }
        getPre().getSub().addToCart(skuId, num, skuInfo.getPromoteType(), isBuyNow);

    }

    /**
     * Opens the replace-gift dialog as a child of this one. It passes the presenter's image as
     * odlImg, the current skuImgUrl as newImg and the message, with spm set to null.
     */
    @Override
    public void showAddCartSuccess(String tip, String img) {
        SkuViewParams viewParams = new SkuViewParams();
        Map<String, String> params = new HashMap<>();
        params.put("odlImg", img);
        params.put("newImg", skuImgUrl);
        params.put("message", tip);
        viewParams.setParamsMap(params);
        viewParams.setSpm(null);
        ReplaceGiftDialogFragment fragment = (ReplaceGiftDialogFragment) getNavi().createFragment("/ui/goods/sku/mutigift/ReplaceGiftDialogFragment", viewParams);

        fragment.showDialog(this, getChildFragmentManager());
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dialog_sku;
    }

    @Override
    public BasePresenter<SkuViewParams, SkuPresenter, SkuView> createPresenter() {
        return new SkuDialogPresenter(this);
    }

    @Override
    public SkuView getSub() {
        return this;
    }

    /**
     * Items start empty and are filled in showSkuInfo. Every item click goes through onViewClick,
     * where the tv_sku_prop id leads to onPropClick.
     */
    @Override
    public void initAdapter(Bundle savedInstanceState) {
        skuAdapter = new SkuPropAdapter(getActivityCtx(), new ArrayList<>(), this::onViewClick);
        rvSku.setAdapter(skuAdapter);
        rvSku.setLayoutManager(new LinearLayoutManager(getActivityCtx(), RecyclerView.VERTICAL, false));
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        ViewUtils.setOnClick(this, tvAddCart, ivSkuGoodsIncrease, ivSkuGoodsDecrease, ivClose);
        etSkuGoodsQuantity.addTextChangedListener(quantityWatcher);
    }

    @Override
    protected void setDialogStyle() {
        setStyle(STYLE_NO_FRAME, R.style.AppThemeTransparent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The struck-through flag stays on the original-price view for every later price update.
        tvGoodsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogWindowOnStart();
    }

    /**
     * One click handler for the buttons and the adapter items. The size guide opens only when
     * ClickFilter says the click is not a repeat, so a double tap does not open it twice.
     * trackViewOnClick runs for every click, close included.
     */
    @Override
    @SensorsDataInstrumented
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_add_cart) {
            submitAddToCart(false);
        } else if (id == R.id.iv_sku_goods_increase) {
            changeQuantity(true);
        } else if (id == R.id.iv_sku_goods_decrease) {
            changeQuantity(false);
        } else if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_sku_info || id == R.id.sku_tips) {
            if (!ClickFilter.getInstance().isRepeatClick(v.getClass(), v.getId())) {
                getNavi().showFragment("/ui/goods/details/size/SizeGuideActivity", new SizeGuidViewParam(Long.valueOf(getViewParams().getProductId())));
            }
        } else if (id == R.id.tv_sku_prop) {
            onPropClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Runs when the SKU response arrives. skuInfo is assigned first because setQuantity fires the
     * watcher, which reads it for the limit. Product-level prices are shown before refreshSkuState
     * replaces them with group prices on a match. The key lists reach the adapter only after the
     * selection is final. The limit tip is shown only for a positive limitNum.
     */
    @Override
    public void showSkuInfo(SkuInfoResponse s) {
        skuInfo = s;
        ViewUtils.setGone(mBasePbLoading);
        ViewUtils.setVisible(tvQuantityTitle, tvAddCart, llSkuQuantity);
        // Same promote-type rule as refreshGoodsView, applied to product-level prices. In the
        // other branch the struck-through price is not cleared.
        if (s.getPromoteType() == 3 || s.getPromoteType() == 6 || (8 == s.getPromoteType()) || PriceFormatter.isValidPrice(s.getPromotePrice())) {
            tvGoodsDisprice.setText(PriceFormatter.formatPrice(s.getPromotePrice()));
            tvGoodsPrice.setText(PriceFormatter.formatPrice(s.getShopPrice(), null));
        } else {
            tvGoodsDisprice.setText(PriceFormatter.formatPrice(s.getShopPrice()));
        }
        setQuantity(getViewParams().getNum());

        refreshSkuState();
        skuAdapter.setData(s.getSkuSingleList());
        skuAdapter.notifyDataSetChanged();
        int limitNum = skuInfo.getLimitNum();
        if (limitNum > 0) {
            tvNumLimitTips.setVisibility(View.VISIBLE);
            tvNumLimitTips.setText(getResources().getString(R.string.limit_quantity_tips, limitNum));
        } else {
            tvNumLimitTips.setVisibility(View.GONE);
        }
    }

    /**
     * With request code 1005, only the behavior event is sent before returning result 2006.
     * Otherwise the add is tracked with the promote price when valid and the shop price otherwise,
     * reported, and the dialog closes. Codes 1007, 1022 and 1024 return 2012, and 1007 also
     * carries the goods image bytes and its screen position. Any other code just dismisses.
     */
    @Override
    public void onCartUpdated() {
        if (mRequestCode == 1005) {
            Intent intent = new Intent();
            sendCartBehavior();
            dismissForResult(2006, intent);
        } else {
            double price = PriceFormatter.isValidPrice(skuInfo.getPromotePrice()) ? skuInfo.getPromotePrice() : skuInfo.getShopPrice();
            if (StringUtils.equals("USD", AppConfig2.getInstance().getCurrency())) {
                trackAddToCartEvent(price);
            } else {
                getPre().getSub().loadExchangeRate(price);
            }
            reportAddToCart();
            if (mRequestCode == 1007) {
                Intent intent = new Intent();
                byte[] bytes = ImageUtils.bitmap2Bytes(goodsBitmap);
                intent.putExtra("img", bytes);
                // getLocationOnScreen fills x then y of ivGoods' top-left corner.
                int[] local = new int[2];
                ivGoods.getLocationOnScreen(local);
                intent.putExtra("point", local);
                dismissForResult(2012, intent);
                return;
            }
            if (mRequestCode == 1022) {
                Intent intent = new Intent();
                dismissForResult(2012, intent);
                return;
            }
            if (mRequestCode == 1024) {
                Intent intent = new Intent();
                dismissForResult(2012, intent);
                return;
            }
            dismiss();
        }

    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        // Starts the load; the rest of the setup waits for showSkuInfo.
        getPre().getSub().loadSkuDetails();
    }

    @Override
    public String getScreenName() {
        return "FragmentDialogSku";
    }
}
