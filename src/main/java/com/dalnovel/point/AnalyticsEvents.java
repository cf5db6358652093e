/*
 * Builds analytics events for order, cart, payment, login, home-feed, search and check-in actions
 * and sends each one through the shared SensorsDataAPI instance. Each public method follows the
 * same path: create a fresh JSONObject, copy the caller's values under fixed property keys, add
 * optional keys only when their inputs are present, then call track with a fixed or
 * caller-supplied event name. The class keeps no state, so calls need no particular order. Shorter
 * overloads pass a bit mask to a companion method ending in $default, which substitutes fixed
 * defaults for the omitted trailing arguments before delegating to the full method. Every method
 * that fills properties wraps that work in a try block; some catch only JSONException and others
 * catch any Exception.
 */
package com.dalnovel.point;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.net.Uri;

import com.dalnovel.point.data.account.entity.OrderBean;
import com.dalnovel.point.data.account.entity.OrderDetailsResponse;
import com.dalnovel.point.data.account.entity.OrderGoodsBean;
import com.dalnovel.point.data.cart.entity.CartAmountBean;
import com.dalnovel.point.data.cart.entity.CartGoodsBean;
import com.dalnovel.point.data.goods.entity.LimitProductBean;
import com.dalnovel.point.ui.others.deeplink.BusinessDeepLinkUri;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tmall.wireless.tangram.structure.BaseCell;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields and only static methods, so each call builds its own JSONObject and nothing is
 * shared between calls except the SDK singleton.
 */
public final class AnalyticsEvents {

    /**
     * Sums quantity times unit sell price over every goods line of the order. For example, lines
     * of 2 × 9.5 and 1 × 3.0 give 22.0. The result feeds item_total_amount in the CancelOrder
     * event.
     */
    private static final double calcOrderTotalAmount(final OrderDetailsResponse response) {
        double sum = 0.0;
        for (final OrderGoodsBean bean : response.getOrderInfoDetailVo().getOrderGoodsList()) {
            double sellPrice = bean.getSellPrice();
            int quantity = bean.getNum();
            sum += quantity * sellPrice;
        }
        return sum;
    }

    /**
     * Adds up the quantities of all goods lines, so lines with quantities 2 and 1 give 3. The
     * CancelOrder event reports this as item_total_count, while item_count is the number of lines
     * (2 in the same example).
     */
    private static final int countOrderItems(final OrderDetailsResponse response) {
        int sum = 0;
        for (final OrderGoodsBean bean : response.getOrderInfoDetailVo().getOrderGoodsList()) {
            sum += bean.getNum();
        }
        return sum;
    }

    /**
     * Sends one CancelOrderDetail event for a single goods line of a cancelled order. It mixes
     * item-level values taken from goods with order-level ids, payable amount and currency taken
     * from order. A null order sends nothing. Any exception while building the event is swallowed
     * silently, so a failure on one line does not stop the caller's loop.
     */
    private static final void trackCancelOrderDetail(final OrderGoodsBean goods, final OrderBean order) {
        if (order == null) {
            return;
        }
        final JSONObject event = new JSONObject();
        try {
            // item_total_amount comes from OrderGoodsUtils for this one line, while payable_amount
            // is the whole order's sum. Both ids are sent as strings.
            event.put("order_id", String.valueOf(order.getOrderId())).put("order_sn", order.getOrderSn()).put("item_id", String.valueOf(goods.getProductId())).put("sku_id", String.valueOf(goods.getSkuId())).put("item_name", goods.getProductName()).put("original_price", goods.getShopPrice()).put("now_price", goods.getSellPrice()).put("item_amount", goods.getNum()).put("item_total_amount", OrderGoodsUtils.getItemTotalAmount(goods)).put("payable_amount", order.getSumOrderAmount()).put("currency", order.getCurrency());
            final String balanceUsed = order.getOrderBalanceUsed();
            final String coinsUsed = order.getOrderCoinUsed();
            // A value counts as used when it is non-empty and not exactly the string "0", so
            // "0.00" is still reported as used. The same rule is applied to coins on the next
            // line.
            event.put("is_use_balance", StringUtils.isNotEmpty(balanceUsed) && !Intrinsics.areEqual("0", balanceUsed));
            event.put("is_use_coins", StringUtils.isNotEmpty(coinsUsed) && !Intrinsics.areEqual("0", coinsUsed));
            // The guard avoids division by zero. Sell 80.0 over shop 100.0 gives a
            // discount_percent of 0.8, which is the ratio paid rather than the amount taken off.
            if (goods.getShopPrice() != 0.0) {
                event.put("discount_percent", goods.getSellPrice() / goods.getShopPrice());
            }
            // show_type is always 1 here, matching the order-level CancelOrder event.
            event.put("show_type", 1);
            SensorsDataAPI.sharedInstance().track("CancelOrderDetail", event);
        }
        catch (Exception ex) {}
    }

    /** Fills in the default fail reason (null) when bit 2 of the mask is set. */
    public static void trackCancelOrder$default(final OrderDetailsResponse response, final String failReason, final int mask, final Object unused) {
        // Bit 2 of the mask replaces failReason with null, which trackCancelOrder treats as a
        // successful cancellation.
        trackCancelOrder(response, (mask & 2) != 0 ? null : failReason);
    }

    /**
     * Reports an order cancellation as one CancelOrder summary event and then, only on success,
     * one CancelOrderDetail event per goods line. A null response or a null order detail sends
     * nothing at all. Exceptions inside the summary block are swallowed, and the per-line loop
     * still runs afterwards.
     */
    public static final void trackCancelOrder(final OrderDetailsResponse response, final String failReason) {
        if (response == null) {
            return;
        }
        final OrderBean order = response.getOrderInfoDetailVo();
        if (order == null) {
            return;
        }
        final JSONObject event = new JSONObject();
        try {
            // shipping_method is a fixed label. payment_method is resolved from the order's payId,
            // narrowed to int. The two count fields differ: item_count is the number of lines and
            // item_total_count is the summed quantity.
            event.put("order_id", String.valueOf(order.getOrderId())).put("order_sn", order.getOrderSn()).put("item_count", order.getOrderGoodsList().size()).put("item_total_count", countOrderItems(response)).put("shipping_method", "EXPRESS SHIPPING").put("payment_method", PriceFormatter.getPaymentMethodName((int)order.getPayId())).put("item_total_amount", calcOrderTotalAmount(response)).put("cod_service_fee", order.getCodShippingFee()).put("shipping_fee", order.getShippingFee()).put("payable_amount", order.getSumOrderAmount()).put("currency", order.getCurrency());
            final String balanceUsed = order.getOrderBalanceUsed();
            final String coinsUsed = order.getOrderCoinUsed();
            event.put("is_use_balance", StringUtils.isNotEmpty(balanceUsed) && !Intrinsics.areEqual("0", balanceUsed));
            event.put("is_use_coins", StringUtils.isNotEmpty(coinsUsed) && !Intrinsics.areEqual("0", coinsUsed));
            // A non-empty failReason marks the cancellation as failed and is sent along with the
            // event. A null or empty reason yields is_success true and no fail_reason key.
            if (StringUtils.isNotEmpty(failReason)) {
                event.put("is_success", false).put("fail_reason", failReason);
            }
            else {
                event.put("is_success", true);
            }
            event.put("show_type", 1);
            SensorsDataAPI.sharedInstance().track("CancelOrder", event);
        }
        catch (Exception ex) {}
        // Per-item details are only reported for a successful cancellation
        if (com.blankj.utilcode.util.StringUtils.isEmpty(failReason)) {
            // Runs after the summary event has been sent, so the detail events always follow their
            // CancelOrder event in the stream. Each line goes through trackCancelOrderDetail,
            // which rechecks the order for null.
            for (final OrderGoodsBean orderGoodsBean : order.getOrderGoodsList()) {
                trackCancelOrderDetail(orderGoodsBean, order);
            }
        }
    }

    public static final void trackCancelOrderSimple(final OrderDetailsResponse orderDetailsResponse) {
        // Mask 2 makes the fail reason null, so this overload always records a successful
        // cancellation, including the per-line details.
        trackCancelOrder$default(orderDetailsResponse, null, 2, null);
    }

    /**
     * Sends the event with an empty properties object. Nothing in this method can throw a
     * JSONException, so it needs no try block.
     */
    public static final void trackEnterHomePage() {
        final JSONObject event = new JSONObject();
        SensorsDataAPI.sharedInstance().track("EnterHomePage", event);
    }

    /**
     * Sends the tapped home navigation button type as btn_type. A JSONException is only printed.
     */
    public static final void trackHomeNavBtnClick(final String btnType) {
        try {
            final JSONObject event = new JSONObject();
            event.put("btn_type", btnType);
            SensorsDataAPI.sharedInstance().track("HomeNavBtnClick", event);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a home-feed product cell coming into view. Common fields are read from the cell's
     * params, and layout-specific fields are chosen by the cell's stringType. discount is read as
     * a percentage off, so 20 becomes a discount_percent of 0.8. Only JSONException is caught, so
     * a null cell throws out to the caller.
     */
    public static final void trackItemExpose(final BaseCell<?> cell, final String spm) {
        try {
            final JSONObject event = new JSONObject();
            event.put("current_module", cell.optStringParam("tabCate_var")).put("current_page", "FragmentHome").put("item_id", String.valueOf(cell.optIntParam("productId"))).put("item_name", cell.optStringParam("productName")).put("original_price", cell.optDoubleParam("shopPrice")).put("discount_percent", 1 - cell.optDoubleParam("discount") / 100).put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb()).put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());
            final String s = cell.stringType;
            // A Java switch on a null String throws NullPointerException, so this check is needed.
            // Cells of any other type fall through and get only the common fields.
            if (s != null) {
                switch (s) {
                    case "goodsRecommendGoods": {
                        // Recommendation cells use the cell's zero-based pos plus one, sent as a
                        // string, so pos 0 becomes "1". Their price comes from promotePrice.
                        event.put("is_maybeyoulike", 1).put("position_number", Intrinsics.stringPlus("", Integer.valueOf(cell.pos + 1))).put("now_price", cell.optDoubleParam("promotePrice"));
                        break;
                    }
                    case "goodsSpan": {
                        // Flash-sale span cells are list "1". They take their position from
                        // flowID_var and their price from flashsalePrice.
                        event.put("item_list_title", "1").put("is_maybeyoulike", 0).put("position_number", cell.optStringParam("flowID_var")).put("now_price", cell.optDoubleParam("flashsalePrice"));
                        break;
                    }
                    case "shelfGoodsSpan": {
                        // Shelf span cells are list "2". They also use flowID_var for position,
                        // but take their price from promotePrice.
                        event.put("item_list_title", "2").put("is_maybeyoulike", 0).put("position_number", cell.optStringParam("flowID_var")).put("now_price", cell.optDoubleParam("promotePrice"));
                        break;
                    }
                }
            }
            // The spm key is added only for a non-empty value, shortened by SpmUtils.truncateSpm.
            // This same guard is repeated in several methods below.
            if (spm != null && spm.length() != 0) {
                event.put("spm", SpmUtils.truncateSpm(spm));
            }
            SensorsDataAPI.sharedInstance().track("ItemExpose", event);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records which page showed the similar-items entry.
     */
    public static final void trackSimilarExpose(final String currentPage) {
        try {
            final JSONObject event = new JSONObject();
            event.put("current_page", currentPage);
            SensorsDataAPI.sharedInstance().track("SimilarExpose", event);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * item_id is sent as a string, consistent with the other item events in this class.
     */
    public static final void trackSimilarClick(final long itemId, final String currentPage) {
        try {
            final JSONObject event = new JSONObject();
            event.put("item_id", String.valueOf(itemId)).put("current_page", currentPage);
            SensorsDataAPI.sharedInstance().track("SimilarClick", event);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static final void trackShareClick(final String shareId, final String currentPage) {
        try {
            // A null shareId is sent as an empty string so the key is always present. is_blindbox
            // is fixed at 0.
            final JSONObject event = new JSONObject().put("share_id", shareId == null ? "" : shareId).put("current_page", currentPage).put("is_blindbox", 0);
            SensorsDataAPI.sharedInstance().track("ShareClick", event);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records a click in the goods-detail flash-sale area. spm is added only when non-empty and
     * truncated.
     */
    public static final void trackGoodsDetailFlashSaleClick(final long itemId, final String itemType, final String clickEventType, final String spm) {
        try {
            final JSONObject event = new JSONObject();
            event.put("item_id", String.valueOf(itemId)).put("item_type", itemType).put("click_event_type", clickEventType);
            if (spm != null && spm.length() != 0) {
                event.put("spm", SpmUtils.truncateSpm(spm));
            }
            SensorsDataAPI.sharedInstance().track("GoodsDetailFlashSaleClick", event);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a click on a flash-deal product as an ItemClick event with a fixed page and list
     * title. A zero-based arrayIndex of 4 is sent as position_number 5.
     */
    public static final void trackLimitProductClick(final int arrayIndex, final LimitProductBean bean, final String spm, final String pageSource) {
        try {
            final JSONObject event = new JSONObject();
            // getShopPrice, getSalePrice and getDiscount are unwrapped with doubleValue, so a null
            // Number from the bean throws NullPointerException. That is not a JSONException, so it
            // reaches the caller.
            final Number shopPrice = bean.getShopPrice();
            final double originalPrice = shopPrice.doubleValue();
            final Number salePrice = bean.getSalePrice();
            final double value = salePrice.doubleValue();
            // Converts a percent-off value into the fraction paid. A discount of 30 gives 1 - 0.3
            // = 0.7.
            final double discountPercent = 1 - bean.getDiscount().doubleValue() / 100;
            event.put("current_page", "ActivityFlashDealContainer").put("is_maybeyoulike", 0).put("position_number", arrayIndex + 1).put("item_id", String.valueOf(bean.getProductId())).put("item_name", bean.getProductName()).put("original_price", originalPrice).put("now_price", value).put("discount_percent", discountPercent).put("item_list_title", "LimitedSale").put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb()).put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());
            // b2 is true when spm is null or empty. Only a non-empty spm is truncated and sent.
            boolean b2;
            if (spm != null) {
                b2 = spm.length() == 0;
            }
            else {
                b2 = true;
            }
            if (!b2) {
                event.put("spm", SpmUtils.truncateSpm(spm));
            }
            // b3 works the same way for pageSource, which is sent untruncated.
            boolean b3;
            if (pageSource != null) {
                b3 = pageSource.length() == 0;
            }
            else {
                b3 = true;
            }
            if (!b3) {
                event.put("page_source", pageSource);
            }
            SensorsDataAPI.sharedInstance().track("ItemClick", event);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records launch-time requests, the total time, the send type and whether the app went to the
     * background during launch. The list is cast to Object so that the put(String, Object)
     * overload is chosen.
     */
    public static final void trackLaunchRecord(final List<String> requestList, final long totalTime, final String sendType, final boolean switchToBackground) {
        try {
            final JSONObject event = new JSONObject();
            event.put("request_list", (Object) requestList).put("total_time", totalTime).put("send_type", sendType).put("switch_to_background", switchToBackground);
            SensorsDataAPI.sharedInstance().track("LaunchRecord", event);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports removal of a cart item. now_price is the effective price chosen by
     * PriceFormatter.currentPrice from the promote flag, the sell price and the shop price. Any
     * exception is swallowed silently.
     */
    public static final void trackItemDelete(final CartGoodsBean goodsBean) {
        final JSONObject event = new JSONObject();
        try {
            final double pricePromote = PriceFormatter.currentPrice(goodsBean.getIsPromote(), goodsBean.getSellPrice(), goodsBean.getShopPrice());
            event.put("item_id", goodsBean.getProductId()).put("sku_id", goodsBean.getSkuId()).put("item_name", goodsBean.getProductName()).put("original_price", goodsBean.getShopPrice()).put("now_price", pricePromote).put("item_amount", goodsBean.getNum());
            // Skips discount_percent when the shop price is zero to avoid dividing by it. Note
            // that this ratio uses the raw sell price, not now_price.
            if (goodsBean.getShopPrice() != 0.0) {
                event.put("discount_percent", goodsBean.getSellPrice() / goodsBean.getShopPrice());
            }
            SensorsDataAPI.sharedInstance().track("ItemDelete", event);
        }
        catch (Exception ex) {}
    }

    /**
     * Reports leaving the cart for checkout with the line count, total quantity, total amount and
     * every SKU id. A null amount sends nothing. cartGoodsList must be non-null: its size is read
     * first, and any failure is printed and the event dropped.
     */
    public static final void trackCartCheckout(final CartAmountBean amount, final List<CartGoodsBean> cartGoodsList, final String nextPage, final String spm) {
        if (amount == null) {
            return;
        }
        final JSONObject event = new JSONObject();
        try {
            final JSONObject put = event.put("item_count", cartGoodsList.size()).put("item_total_count", amount.getTotalGoodsCount()).put("item_total_amount", amount.getTotalAmount());
            // collectionSizeOrDefault presizes the list to the input's size when it is a
            // Collection, and to 10 otherwise.
            final Collection<String> skuList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cartGoodsList, 10));
            for (final CartGoodsBean it : cartGoodsList) {
                skuList.add(String.valueOf(it.getSkuId()));
            }
            // The SKU ids are strings in cart order, and duplicates are kept. put returns the same
            // event object, so chaining on put also fills event.
            put.put("item_sku", (Object) skuList).put("next_page", nextPage);
            if (spm != null && spm.length() != 0) {
                event.put("spm", SpmUtils.truncateSpm(spm));
            }
            SensorsDataAPI.sharedInstance().track("ToCheckOut", event);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same ToCheckOut event name as trackCartCheckout but sends only the total amount,
     * with next_page fixed to "Confine". A null bean sends nothing.
     */
    public static final void trackToCheckOutConfine(final CartAmountBean bean) {
        if (bean == null) {
            return;
        }
        try {
            final JSONObject event = new JSONObject();
            final double totalAmount = bean.getTotalAmount();
            event.put("item_total_amount", totalAmount);
            event.put("next_page", "Confine");
            SensorsDataAPI.sharedInstance().track("ToCheckOut", event);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the track overload that takes no properties at all.
     */
    public static final void trackCartFreeShippingExpose() {
        SensorsDataAPI.sharedInstance().track("CartFreeShippingExpose");
    }

    /**
     * The int type is sent as-is under free_shipping_name.
     */
    public static final void trackCartFreeShippingClick(final int type) {
        try {
            final JSONObject event = new JSONObject();
            event.put("free_shipping_name", type);
            SensorsDataAPI.sharedInstance().track("CartFreeShippingClick", event);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * adLocId is a boxed Integer, so put(String, Object) is chosen. A null value removes the
     * ad_locId key instead of storing null, and the same holds in trackSqClick.
     */
    public static final void trackSqExpose(final String adCode, final Integer adLocId) {
        try {
            final JSONObject event = new JSONObject();
            event.put("ad_code", adCode);
            event.put("ad_locId", adLocId);
            SensorsDataAPI.sharedInstance().track("SQExpose", event);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static final void trackSqClick(final String adCode, final Integer adLocId, final String iconName) {
        try {
            final JSONObject event = new JSONObject();
            event.put("ad_code", adCode);
            event.put("ad_locId", adLocId);
            event.put("icon_name", iconName);
            SensorsDataAPI.sharedInstance().track("SQClick", event);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports an ad slot exposure. The zero-based pos becomes a one-based position_rank, so 0 is
     * sent as 1.
     */
    public static final void trackCpadExpose(final String currentPage, final int pos, final int adLocId, final String adCode, final String adTitle) {
        try {
            final JSONObject event = new JSONObject();
            event.put("current_page", currentPage).put("position_rank", pos + 1).put("ad_code", adCode).put("ad_title", adTitle).put("ad_locId", adLocId);
            SensorsDataAPI.sharedInstance().track("CPADExpose", event);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Replaces the optional trailing arguments with "" when their mask bits are set. */
    public static void trackCpadClick$default(final String currentPage, final int pos, final String iconName, final int adLocId, final String adCode, final String adTitle, final String adDeepLink, final String spm, final int mask, final Object unused) {
        // Bits 0x10 through 0x80 replace adCode, adTitle, adDeepLink and spm, in that order, with
        // an empty string. The lower bits are ignored because those parameters have no defaults.
        trackCpadClick(currentPage, pos, iconName, adLocId, (mask & 0x10) != 0 ? "" : adCode, (mask & 0x20) != 0 ? "" : adTitle, (mask & 0x40) != 0 ? "" : adDeepLink, (mask & 0x80) != 0 ? "" : spm);
    }

    /**
     * Reports an ad slot click. It carries the same fields as the exposure event, plus the icon
     * name and deep link, and a truncated spm when one is present.
     */
    public static final void trackCpadClick(final String currentPage, final int pos, final String iconName, final int adLocId, final String adCode, final String adTitle, final String adDeepLink, final String spm) {
        try {
            final JSONObject event = new JSONObject();
            event.put("current_page", currentPage).put("position_rank", pos + 1).put("icon_name", iconName).put("ad_code", adCode).put("ad_title", adTitle).put("ad_deepLink", adDeepLink).put("ad_locId", adLocId);
            // b becomes true when spm is null or empty, and in that case no spm key is sent.
            boolean b = false;
            if (spm != null) {
                if (spm.length() == 0) {
                    b = true;
                }
            }
            else {
                b = true;
            }
            if (!b) {
                event.put("spm", SpmUtils.truncateSpm(spm));
            }
            SensorsDataAPI.sharedInstance().track("CPADClick", event);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static final void trackCpadClick(final String currentPage, final int pos, final String iconName, final int adLocId, final String adCode, final String adTitle, final String adDeepLink) {
        // Mask 128 (0x80) turns spm into an empty string, so clicks through this overload never
        // carry spm.
        trackCpadClick$default(currentPage, pos, iconName, adLocId, adCode, adTitle, adDeepLink, null, 128, null);
    }

    /**
     * Any exception is caught and printed, as in trackCartPageClick below.
     */
    public static final void trackAccountPageClick(final String iconName) {
        final JSONObject event = new JSONObject();
        try {
            event.put("icon_name", iconName);
            SensorsDataAPI.sharedInstance().track("AccountPageClick", event);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void trackCartPageClick(final String iconName) {
        final JSONObject event = new JSONObject();
        try {
            event.put("icon_name", iconName);
            SensorsDataAPI.sharedInstance().track("CartPageClick", event);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses a lowercase event name and the camel-case key groupCatId, unlike most events here. Both
     * must match what the analytics side expects.
     */
    public static final void trackCategoryListExpose(final String currentPage, final String groupCatId) {
        try {
            final JSONObject event = new JSONObject();
            event.put("current_page", currentPage).put("groupCatId", groupCatId);
            SensorsDataAPI.sharedInstance().track("categorylistexpose", event);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static final void trackCategoryListClick(final String currentPage, final String groupCatId) {
        try {
            final JSONObject event = new JSONObject();
            event.put("current_page", currentPage).put("groupCatId", groupCatId);
            SensorsDataAPI.sharedInstance().track("categorylistclick", event);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the page that opened the add-address screen.
     */
    public static final void trackAddAddressEnter(final String pageSource) {
        final JSONObject event = new JSONObject();
        try {
            event.put("page_source", pageSource);
            SensorsDataAPI.sharedInstance().track("AddAddressEnter", event);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the two booleans as JSON booleans rather than 1 or 0.
     */
    public static final void trackLoginExposeWa(final boolean isWaInstall, final boolean isWaExpose) {
        try {
            final JSONObject event = new JSONObject();
            event.put("wa_install", isWaInstall);
            event.put("wa_expose", isWaExpose);
            SensorsDataAPI.sharedInstance().track("LoginExposeWA", event);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * transferPageType is sent as switch_type. switch_method is added only for a non-null
     * transferType, and an empty string is still sent.
     */
    public static final void trackLoginSwitch(final String source, final String transferPageType, final String transferType) {
        final JSONObject event = new JSONObject();
        try {
            event.put("page_source", source).put("switch_type", transferPageType);
            if (transferType != null) {
                event.put("switch_method", transferType);
            }
            SensorsDataAPI.sharedInstance().track("LoginSwitch", event);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the login screen's initial mode and method, and where it was opened from.
     */
    public static final void trackLoginPageEnter(final int defaultType, final int defaultMethod, final String pageSource) {
        final JSONObject event = new JSONObject();
        try {
            // Only 0 maps to "Sign in" and "Phone"; any other value maps to "Register" and
            // "Email".
            event.put("default_type", (defaultType == 0) ? "Sign in" : "Register").put("default_method", (defaultMethod == 0) ? "Phone" : "Email");
            // b stays true for a null or empty pageSource, and page_source is then left out.
            boolean b = true;
            if (pageSource != null) {
                if (pageSource.length() != 0) {
                    b = false;
                }
            }
            if (!b) {
                event.put("page_source", pageSource);
            }
            SensorsDataAPI.sharedInstance().track("LoginPageEnter", event);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the name of a launch request that failed.
     */
    public static final void trackLaunchRequestFail(final String urlName) {
        try {
            final JSONObject event = new JSONObject();
            event.put("url_name", urlName);
            SensorsDataAPI.sharedInstance().track("LaunchRequestFail", event);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Fills in the default sort type ("") when bit 8 of the mask is set. */
    public static void trackPushAlertClick$default(final boolean isFirstLaunch, final String currentPage, final String iconName, final String sortType, final int mask, final Object unused) {
        // Bit 8 replaces sortType with an empty string, which leaves the sort key out.
        trackPushAlertClick(isFirstLaunch, currentPage, iconName, (mask & 8) != 0 ? "" : sortType);
    }

    /**
     * Reports a tap on a push-permission prompt. first_launch is added only on the "Launch" and
     * "Home" pages. sortType must be non-null: calling length on null throws, the catch prints the
     * exception, and no event is sent.
     */
    public static final void trackPushAlertClick(final boolean isFirstLaunch, final String currentPage, final String iconName, final String sortType) {
        final JSONObject event = new JSONObject();
        try {
            if (Intrinsics.areEqual("Launch", currentPage) || Intrinsics.areEqual("Home", currentPage)) {
                event.put("first_launch", isFirstLaunch ? 1 : 0);
            }
            event.put("current_page", currentPage).put("icon_name", iconName);
            if (sortType.length() > 0) {
                event.put("sort", sortType);
            }
            SensorsDataAPI.sharedInstance().track("PushAlertClick", event);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void trackPushAlertClick(final boolean isFirstLaunch, final String currentPage, final String iconName) {
        // Mask 8 supplies the empty sortType, so this overload never sends sort.
        trackPushAlertClick$default(isFirstLaunch, currentPage, iconName, null, 8, null);
    }

    /** Fills in the default first-launch flag (false) when bit 4 of the mask is set. */
    public static void trackPushAlertExpose$default(final String currentPage, final String sortType, final boolean isFirstLaunch, final int mask, final Object unused) {
        // Bit 4 forces isFirstLaunch to false.
        trackPushAlertExpose(currentPage, sortType, (mask & 4) != 0 ? false : isFirstLaunch);
    }

    /**
     * Reports the push-permission prompt being shown, following the same first_launch and sort
     * rules as the click event. Here current_page is added before those optional keys.
     */
    public static final void trackPushAlertExpose(final String currentPage, final String sortType, final boolean isFirstLaunch) {
        final JSONObject event = new JSONObject();
        try {
            event.put("current_page", currentPage);
            if (Intrinsics.areEqual("Launch", currentPage) || Intrinsics.areEqual("Home", currentPage)) {
                event.put("first_launch", isFirstLaunch ? 1 : 0);
            }
            if (sortType.length() > 0) {
                event.put("sort", sortType);
            }
            SensorsDataAPI.sharedInstance().track("PushAlertExpose", event);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void trackPushAlertExpose(final String currentPage, final String sortType) {
        // Mask 4 fixes isFirstLaunch to false, so on "Launch" or "Home" first_launch is sent as 0.
        trackPushAlertExpose$default(currentPage, sortType, false, 4, null);
    }

    /**
     * Records a tap on a filter-page control.
     */
    public static final void trackFilterPageClick(final String currentPage, final String iconName) {
        try {
            final JSONObject event = new JSONObject();
            event.put("current_page", currentPage).put("icon_name", iconName);
            SensorsDataAPI.sharedInstance().track("FilterPageClick", event);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Fills in the default fail reason ("") when bit 2 of the mask is set. */
    public static void trackGetCode$default(final int result, final String failReason, final int mask, final Object unused) {
        // Bit 2 replaces failReason with an empty string.
        trackGetCode(result, (mask & 2) != 0 ? "" : failReason);
    }

    /**
     * scene_type is always "EmailBindPhone" here.
     */
    public static final void trackGetCode(final int result, final String failReason) {
        final JSONObject event = new JSONObject();
        try {
            // A result of 1 means the code was sent successfully
            event.put("scene_type", "EmailBindPhone").put("is_success", result == 1);
            // Any result other than 1 sends fail_reason. With the default this is an empty string,
            // and a null value leaves the key out.
            if (result != 1) {
                event.put("fail_reason", failReason);
            }
            SensorsDataAPI.sharedInstance().track("GetCode", event);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The int pay code is mapped to a name by PriceFormatter before sending.
     */
    public static final void trackSecurelyToPayClick(final int pay) {
        final JSONObject event = new JSONObject();
        try {
            event.put("payment_method", PriceFormatter.getPaymentMethodName(pay));
            SensorsDataAPI.sharedInstance().track("SecurelyToPayClick", event);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Fills in the default icon name ("") when bit 4 of the mask is set. */
    public static void trackPaymentMethodEvent$default(final String eventName, final String paymentMethod, final String iconName, final int mask, final Object unused) {
        // Bit 4 replaces iconName with an empty string, which leaves out icon_name.
        trackPaymentMethodEvent(eventName, paymentMethod, (mask & 4) != 0 ? "" : iconName);
    }

    /**
     * The caller chooses the event name, so one method serves several payment-method events.
     * paymentMethod is sent exactly as given, with no mapping.
     */
    public static final void trackPaymentMethodEvent(final String eventName, final String paymentMethod, final String iconName) {
        try {
            final JSONObject event = new JSONObject();
            event.put("payment_method", paymentMethod);
            if (iconName != null && iconName.length() != 0) {
                event.put("icon_name", iconName);
            }
            SensorsDataAPI.sharedInstance().track(eventName, event);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static final void trackPaymentMethodEvent(final String eventName, final String paymentMethod) {
        // Mask 4 means events from this overload never include icon_name.
        trackPaymentMethodEvent$default(eventName, paymentMethod, null, 4, null);
    }

    /** Replaces the optional card-input flags with false when their mask bits are set. */
    public static void trackOnlinePaymentAction$default(final long orderId, final String orderSn, final int pay, final boolean isNewCard, final boolean isHadPay, final boolean isSuccess, final boolean isHadInputCard, final boolean isVerifyResult, final boolean isHadInputDate, final boolean isHadInputCvv, final int mask, final Object unused) {
        // Bits 0x40, 0x80, 0x100 and 0x200 force the card-input, verify-result, date and CVV flags
        // to false.
        trackOnlinePaymentAction(orderId, orderSn, pay, isNewCard, isHadPay, isSuccess, (mask & 0x40) != 0 ? false : isHadInputCard, (mask & 0x80) != 0 ? false : isVerifyResult, (mask & 0x100) != 0 ? false : isHadInputDate, (mask & 0x200) != 0 ? false : isHadInputCvv);
    }

    /**
     * Reports an online payment attempt with flags sent as 1 or 0. Card-entry detail is added only
     * when isNewCard is true; a saved card sends is_new_card 0 and nothing more.
     */
    public static final void trackOnlinePaymentAction(final long orderId, final String orderSn, final int pay, final boolean isNewCard, final boolean isHadPay, final boolean isSuccess, final boolean isHadInputCard, final boolean isVerifyResult, final boolean isHadInputDate, final boolean isHadInputCvv) {
        final JSONObject event = new JSONObject();
        try {
            event.put("order_id", String.valueOf(orderId)).put("order_sn", orderSn).put("payment_method", PriceFormatter.getPaymentMethodName(pay)).put("had_pay", isHadPay ? 1 : 0).put("is_success", isSuccess ? 1 : 0);
            if (isNewCard) {
                event.put("is_new_card", 1).put("had_input_card", isHadInputCard ? 1 : 0).put("had_input_date", isHadInputDate ? 1 : 0).put("had_input_cvv", isHadInputCvv ? 1 : 0);
                // verify_result is not reported for payment type 4
                if (pay != 4) {
                    event.put("verify_result", isVerifyResult ? 1 : 0);
                }
            }
            else {
                event.put("is_new_card", 0);
            }
            SensorsDataAPI.sharedInstance().track("OnlinePaymentAction", event);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void trackOnlinePaymentAction(final long orderId, final String orderSn, final int pay, final boolean isNewCard, final boolean isHadPay, final boolean isSuccess) {
        // Mask 960 is 0x40 + 0x80 + 0x100 + 0x200, so all four optional flags default to false.
        trackOnlinePaymentAction$default(orderId, orderSn, pay, isNewCard, isHadPay, isSuccess, false, false, false, false, 960, null);
    }

    /** Replaces the optional verification flags with false when their mask bits are set. */
    public static void trackConfirmVerifyCod$default(final boolean isNeedVerify, final long orderId, final String orderSn, final boolean isHadInput, final boolean isHadVerify, final boolean isVerifyResult, final int mask, final Object unused) {
        // Bits 8, 0x10 and 0x20 force the input, verify and result flags to false.
        trackConfirmVerifyCod(isNeedVerify, orderId, orderSn, (mask & 8) != 0 ? false : isHadInput, (mask & 0x10) != 0 ? false : isHadVerify, (mask & 0x20) != 0 ? false : isVerifyResult);
    }

    /**
     * Reports the cash-on-delivery confirmation step. The three flags are sent only when
     * verification is needed; otherwise only need_verify 0 is added to the order ids.
     */
    public static final void trackConfirmVerifyCod(final boolean isNeedVerify, final long orderId, final String orderSn, final boolean isHadInput, final boolean isHadVerify, final boolean isVerifyResult) {
        final JSONObject event = new JSONObject();
        try {
            event.put("order_id", String.valueOf(orderId)).put("order_sn", orderSn);
            if (isNeedVerify) {
                event.put("need_verify", 1).put("had_input", isHadInput ? 1 : 0).put("had_verify", isHadVerify ? 1 : 0).put("verify_result", isVerifyResult ? 1 : 0);
            }
            else {
                event.put("need_verify", 0);
            }
            SensorsDataAPI.sharedInstance().track("ConfirmVerifyCOD", event);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void trackConfirmVerifyCod(final boolean isNeedVerify, final long orderId, final String orderSn) {
        // Mask 56 is 8 + 16 + 32, so all three verification flags default to false.
        trackConfirmVerifyCod$default(isNeedVerify, orderId, orderSn, false, false, false, 56, null);
    }

    /**
     * Records a tap on an order-page control, with the order id sent as a string.
     */
    public static final void trackOrderPageClick(final String currentPage, final long orderId, final String orderSn, final String iconName) {
        try {
            final JSONObject event = new JSONObject();
            event.put("current_page", currentPage).put("order_id", String.valueOf(orderId));
            event.put("order_sn", orderSn).put("icon_name", iconName);
            SensorsDataAPI.sharedInstance().track("OrderPageClick", event);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Fills in the default reason id (-1, meaning none) when bit 0x10 of the mask is set. */
    public static void trackOrderEvent$default(final String eventKey, final long orderId, final String orderSn, final int showType, final long reasonId, final int mask, final Object unused) {
        // Bit 0x10 replaces reasonId with -1, the value that suppresses reason_id.
        trackOrderEvent(eventKey, orderId, orderSn, showType, (mask & 0x10) != 0 ? -1L : reasonId);
    }

    /**
     * Sends a caller-named order event. -1 is reserved to mean no reason, so a real reason id of
     * -1 could not be reported.
     */
    public static final void trackOrderEvent(final String eventKey, final long orderId, final String orderSn, final int showType, final long reasonId) {
        try {
            final JSONObject put = new JSONObject().put("order_id", String.valueOf(orderId)).put("order_sn", orderSn).put("show_type", showType);
            if (reasonId != -1L) {
                put.put("reason_id", reasonId);
            }
            SensorsDataAPI.sharedInstance().track(eventKey, put);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static final void trackOrderEvent(final String eventKey, final long orderId, final String orderSn, final int showType) {
        // Passes 0 for reasonId, but mask 16 overrides it with -1, so no reason_id is sent.
        trackOrderEvent$default(eventKey, orderId, orderSn, showType, 0L, 16, null);
    }

    /** Fills in the default spm (null) when bit 4 of the mask is set. */
    public static void trackOperatingEvent$default(final String eventKey, final BaseCell cell, final String spm, final int mask, final Object unused) {
        // Bit 4 replaces spm with null.
        trackOperatingEvent(eventKey, cell, (mask & 4) != 0 ? null : spm);
    }

    /**
     * Reports a home-feed operating slot event under a caller-chosen name. Slot position, id, name
     * and code are copied from the cell's params, and the cell's link is turned into an inner type
     * and id. Only JSONException is caught.
     */
    public static final void trackOperatingEvent(final String eventKey, final BaseCell<?> cell, final String spm) {
        final JSONObject event = new JSONObject();
        try {
            event.put("current_page", "FragmentHome").put("current_module", cell.optStringParam("tabCate_var")).put("operating_num", cell.optIntParam("homePosition")).put("operating_inner_num", cell.optIntParam("flowID_var")).put("operating_id", String.valueOf(cell.optIntParam("recId"))).put("operating_name", cell.optStringParam("homeModuleName")).put("operating_type", cell.optStringParam("code"));
            final String link = cell.optStringParam("link");
            if (StringUtils.isNotEmpty(link)) {
                // Prefix checks are case-sensitive. An app-scheme deep link takes this branch,
                // http and https links take the webview branch, and any other non-empty link adds
                // no inner fields.
                if (StringsKt.startsWith(link, "chicpoint://", false)) {
                    final Uri linkUri = Uri.parse(link);
                    // The URI authority (the part right after "://") becomes operating_inner_type.
                    String uriPattern = linkUri.getAuthority();
                    event.put("operating_inner_type", uriPattern);
                    // An edtionId value takes priority. Only when it is empty are categoryId and
                    // rankId consulted.
                    final String edtionId = BusinessDeepLinkUri.queryValueFromDeepLink(linkUri, "edtionId");
                    if (StringUtils.isNotEmpty(edtionId)) {
                        event.put("operating_inner_id", edtionId);
                    }
                    else {
                        final String categoryId = BusinessDeepLinkUri.queryValueFromDeepLink(linkUri, "categoryId");
                        if (StringUtils.isNotEmpty(categoryId)) {
                            event.put("operating_inner_id", categoryId);
                        }
                        // rankId is checked after categoryId and uses the same key, so when both
                        // are non-empty the rankId value is the one sent.
                        final CharSequence rankId = BusinessDeepLinkUri.queryValueFromDeepLink(linkUri, "rankId");
                        if (rankId != null && rankId.length() != 0) {
                            event.put("operating_inner_id", rankId);
                        }
                    }
                }
                else if (StringsKt.startsWith(link, "http://", false) || StringsKt.startsWith(link, "https://", false)) {
                    // Web links send the whole URL as the inner id.
                    event.put("operating_inner_type", "webview").put("operating_inner_id", link);
                }
            }
            // A null or empty spm is skipped; otherwise it is truncated before being sent.
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(spm)) {
                event.put("spm", SpmUtils.truncateSpm(spm));
            }
            SensorsDataAPI.sharedInstance().track(eventKey, event);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static final void trackOperatingEvent(final String eventKey, final BaseCell<?> cell) {
        // Mask 4 sets spm to null, so no spm key is sent.
        trackOperatingEvent$default(eventKey, cell, null, 4, null);
    }

    /**
     * Records the search keyword and how it was produced.
     */
    public static final void trackSearchAction(final String keyword, final String keywordType) {
        final JSONObject event = new JSONObject();
        try {
            event.put("keyword", keyword).put("keyword_type", keywordType);
            SensorsDataAPI.sharedInstance().track("SearchAction", event);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a search-page module event under a caller-chosen name. moduleRealPosition and
     * moduleInnePosition are zero-based and sent plus one, while modulePosition is sent unchanged.
     */
    public static final void trackModuleEvent(final String eventName, final String currentPage, final Integer modulePosition, final Integer moduleRealPosition, final String spm, final String hotSearchWords, final String searchWords, final Integer moduleInnePosition) {
        try {
            final JSONObject event = new JSONObject();
            event.put("current_page", currentPage);
            if (moduleRealPosition != null) {
                event.put("module_real_position", moduleRealPosition.intValue() + 1);
            }
            // A null boxed position goes through put(String, Object) and removes the key rather
            // than storing null. The word fields below behave the same way.
            event.put("module_position", modulePosition);
            // Unlike most methods here, spm is sent untruncated, and an empty string is kept.
            if (spm != null) {
                event.put("spm", spm);
            }
            if (moduleInnePosition != null) {
                event.put("module_inner_position", moduleInnePosition.intValue() + 1);
            }
            event.put("hot_search_words", hotSearchWords);
            event.put("source_words", searchWords);
            SensorsDataAPI.sharedInstance().track(eventName, event);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a recommendation-module event. Values are pulled from the module JSON and the
     * inner-item JSON by module_type. Missing numbers read through optInt come back as 0, and null
     * objects leave their keys out.
     */
    public static final void trackRecommendModuleEvent(final String eventName, final JSONObject moduleJson, final JSONObject moduleInnerJson, final int modulePosition, final int arrayIndex, final String spm, final String currentPage) {
        try {
            final JSONObject event = new JSONObject();
            event.put("current_page", currentPage);
            event.put("current_module", (moduleJson == null) ? null : moduleJson.optString("tabCate_var"));
            // modulePosition is zero-based and sent plus one; arrayIndex goes out unchanged as
            // module_position.
            event.put("module_real_position", modulePosition + 1);
            event.put("module_position", arrayIndex);
            event.put("module_type", (moduleJson == null) ? null : Integer.valueOf(moduleJson.optInt("module_type")));
            // type stays null when there is no module JSON, which skips both type branches. A
            // missing module_type reads as 0 and also matches neither branch.
            final Integer type;
            if (moduleJson == null) {
                type = null;
            }
            else {
                type = moduleJson.optInt("module_type");
            }
            // Type 2 takes the inner id from adLocId, the position from module_inner_position plus
            // one, and module_id from code.
            if (type != null && type.intValue() == 2) {
                event.put("module_inner_id", (moduleInnerJson == null) ? null : Integer.valueOf(moduleInnerJson.optInt("adLocId")));
                event.put("module_inner_title", (moduleInnerJson == null) ? null : moduleInnerJson.optString("title"));
                if (moduleInnerJson != null) {
                    event.put("module_inner_position", moduleInnerJson.optInt("module_inner_position") + 1);
                }
                event.put("module_id", (moduleInnerJson == null) ? null : moduleInnerJson.optString("code"));
            }
            else if (type != null && type.intValue() == 3) {
                // Type 3 takes the title and the edition id as module_id instead of an inner
                // position.
                event.put("module_title", (moduleInnerJson == null) ? null : moduleInnerJson.optString("title"));
                event.put("module_id", (moduleInnerJson == null) ? null : moduleInnerJson.optString("editionId"));
                event.put("module_inner_id", (moduleInnerJson == null) ? null : Integer.valueOf(moduleInnerJson.optInt("adLocId")));
            }
            // spm is attached only for the CustomRecommendClick event name, and it is sent
            // untruncated.
            if (Intrinsics.areEqual("CustomRecommendClick", eventName)) {
                event.put("spm", spm);
            }
            SensorsDataAPI.sharedInstance().track(eventName, event);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The page is sent as next_page and the spm argument as task_id.
     */
    public static final void trackCheckInTaskClick(final String currentPage, final String spm) {
        try {
            final JSONObject event = new JSONObject();
            event.put("next_page", currentPage);
            event.put("task_id", spm);
            SensorsDataAPI.sharedInstance().track("CheckInTaskClick", event);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the destination page and the signed day.
     */
    public static final void trackCheckInSignClick(final String currentPage, final Integer signDay) {
        try {
            final JSONObject event = new JSONObject();
            event.put("next_page", currentPage);
            // A value of 0 is left out. A null signDay passes this test, but putting null removes
            // the key, so only non-zero days are ever sent.
            if (signDay == null || signDay.intValue() != 0) {
                event.put("sign_day", signDay);
            }
            SensorsDataAPI.sharedInstance().track("CheckInSignClick", event);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the page opened by the draw button.
     */
    public static final void trackCheckInDrawClick(final String currentPage) {
        try {
            final JSONObject event = new JSONObject();
            event.put("next_page", currentPage);
            SensorsDataAPI.sharedInstance().track("CheckInDrawClick", event);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The spm argument is sent as coupon_code.
     */
    public static final void trackCheckInExchangeClick(final String currentPage, final String spm) {
        try {
            final JSONObject event = new JSONObject();
            event.put("next_page", currentPage);
            event.put("coupon_code", spm);
            SensorsDataAPI.sharedInstance().track("CheckInExchangeClick", event);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends under the event name ClickSearch, with spm truncated when present.
     */
    public static final void trackSearchClick(final String currentPage, final String spm) {
        final JSONObject event = new JSONObject();
        try {
            event.put("current_page", currentPage);
            if (spm != null && spm.length() != 0) {
                event.put("spm", SpmUtils.truncateSpm(spm));
            }
            SensorsDataAPI.sharedInstance().track("ClickSearch", event);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a caller-named rating event, adding rate_num only for a non-null rating.
     */
    public static final void trackRateEvent(final String eventName, final Integer rateNum) {
        try {
            final JSONObject event = new JSONObject();
            if (rateNum != null) {
                event.put("rate_num", rateNum.intValue());
            }
            SensorsDataAPI.sharedInstance().track(eventName, event);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
