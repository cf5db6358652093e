/*
 * Sends analytics events from the category leaderboard screen to the Sensors Analytics SDK. The
 * methods live on the static Companion and are called through LeaderBoardTracker.Companion. Each
 * builds a JSONObject of properties tagged with current_page and tracks it under a fixed event
 * name. The four item methods share one property set and differ only in the bean type and in
 * whether the event is ItemClick or ItemExpose.
 */
package com.dalnovel.point.ui.goods.leaderboard;

import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.data.goods.entity.TopRankingGoodsBean;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.SpmUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public final class LeaderBoardTracker {
    /**
     * Single shared instance; the public constructor taking a DefaultConstructorMarker only
     * forwards to the private one.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final void trackShareClick(String shareId) {
            // A null shareId throws here, before the try block, so it is not swallowed the way
            // tracking failures are.
            Intrinsics.checkNotNullParameter(shareId, "catGroupId");
            JSONObject properties = new JSONObject();
            try {
                // is_blindbox is sent as a fixed 0 from this screen.
                properties.put("share_id", shareId).put("current_page", "CategoryLeaderBoardActivity").put("is_blindbox", 0);
                SensorsDataAPI.sharedInstance().track("ShareClick", properties);
            } catch (Exception ignored) {
                // tracking failures are ignored
            }
        }

        /**
         * Records a cart button press with the page name as its only property.
         */
        public final void trackCartButtonClick() {
            JSONObject properties = new JSONObject();
            try {
                properties.put("current_page", "CategoryLeaderBoardActivity");
                SensorsDataAPI.sharedInstance().track("CartButtonClick", properties);
            } catch (Exception ignored) {
                // tracking failures are ignored
            }
        }

        /**
         * Reports a tap on a recommended goods item. goodsBean and pageSource must both be
         * non-null, or the method throws before building anything.
         */
        public final void trackGoodsClick(int position, GoodsBean goodsBean, String pageSource, String listTitle, String spm) {
            Intrinsics.checkNotNullParameter(goodsBean, "goodsBean");
            Intrinsics.checkNotNullParameter(pageSource, "pageSource");
            try {
                JSONObject properties = new JSONObject();
                // position is zero-based on input and sent one-based, so the first item is
                // reported as position_number 1. item_id becomes a string by concatenation, and
                // both recommendation config values are read from AppConfig at send time.
                properties.put("current_page", "CategoryLeaderBoardActivity").put("is_maybeyoulike", 0).put("position_number", position + 1).put("item_id", "" + goodsBean.getProductId()).put("item_name", goodsBean.getProductName()).put("original_price", goodsBean.getShopPrice()).put("now_price", goodsBean.getPromotePrice()).put("discount_percent", 1 - goodsBean.getDiscount() / 100).put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb()).put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb()).put("page_source", pageSource);
                // item_list_title is left out entirely when listTitle is null, rather than sent as
                // null.
                if (listTitle != null) {
                    properties.put("item_list_title", listTitle);
                }
                // spm counts as present only when it is non-null and non-empty. An empty string
                // adds no spm key at all, and a present value is shortened by SpmUtils.truncateSpm
                // before sending.
                boolean spmEmpty = true;
                if (!(spm == null || spm.length() == 0)) {
                    spmEmpty = false;
                }
                if (!spmEmpty) {
                    properties.put("spm", SpmUtils.truncateSpm(spm));
                }
                SensorsDataAPI.sharedInstance().track("ItemClick", properties);
            } catch (JSONException e) {
                // Only JSONException is caught and printed here; unlike in the share and cart
                // methods, other exceptions from the SDK call reach the caller.
                e.printStackTrace();
            }
        }

        /**
         * Same properties as trackGoodsClick, sent as an ItemExpose event when a goods item is
         * shown.
         */
        public final void trackGoodsExpose(int position, GoodsBean goodsBean, String pageSource, String listTitle, String spm) {
            Intrinsics.checkNotNullParameter(goodsBean, "goodsBean");
            Intrinsics.checkNotNullParameter(pageSource, "pageSource");
            try {
                JSONObject properties = new JSONObject();
                // This property set is built the same way in all four item methods, so a change to
                // one has to be repeated in the others to keep events consistent.
                properties.put("current_page", "CategoryLeaderBoardActivity").put("is_maybeyoulike", 0).put("position_number", position + 1).put("item_id", "" + goodsBean.getProductId()).put("item_name", goodsBean.getProductName()).put("original_price", goodsBean.getShopPrice()).put("now_price", goodsBean.getPromotePrice()).put("discount_percent", 1 - goodsBean.getDiscount() / 100).put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb()).put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb()).put("page_source", pageSource);
                if (listTitle != null) {
                    properties.put("item_list_title", listTitle);
                }
                boolean spmEmpty = true;
                if (!(spm == null || spm.length() == 0)) {
                    spmEmpty = false;
                }
                if (!spmEmpty) {
                    properties.put("spm", SpmUtils.truncateSpm(spm));
                }
                SensorsDataAPI.sharedInstance().track("ItemExpose", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Click event for a leaderboard entry, with the same properties and ItemClick name as
         * trackGoodsClick but read from a TopRankingGoodsBean. The two kinds of item are therefore
         * not told apart by event name or is_maybeyoulike.
         */
        public final void trackTopRankingClick(int position, TopRankingGoodsBean topRankingGoodsBean, String pageSource, String listTitle, String spm) {
            Intrinsics.checkNotNullParameter(topRankingGoodsBean, "goodsBean");
            Intrinsics.checkNotNullParameter(pageSource, "pageSource");
            try {
                JSONObject properties = new JSONObject();
                properties.put("current_page", "CategoryLeaderBoardActivity").put("is_maybeyoulike", 0).put("position_number", position + 1).put("item_id", "" + topRankingGoodsBean.getProductId()).put("item_name", topRankingGoodsBean.getProductName()).put("original_price", topRankingGoodsBean.getShopPrice()).put("now_price", topRankingGoodsBean.getPromotePrice()).put("discount_percent", 1 - topRankingGoodsBean.getDiscount() / 100).put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb()).put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb()).put("page_source", pageSource);
                if (listTitle != null) {
                    properties.put("item_list_title", listTitle);
                }
                boolean spmEmpty = true;
                if (!(spm == null || spm.length() == 0)) {
                    spmEmpty = false;
                }
                if (!spmEmpty) {
                    properties.put("spm", SpmUtils.truncateSpm(spm));
                }
                SensorsDataAPI.sharedInstance().track("ItemClick", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Exposure counterpart of trackTopRankingClick, sending ItemExpose with the same
         * properties.
         */
        public final void trackTopRankingExpose(int position, TopRankingGoodsBean topRankingGoodsBean, String pageSource, String listTitle, String spm) {
            Intrinsics.checkNotNullParameter(topRankingGoodsBean, "goodsBean");
            Intrinsics.checkNotNullParameter(pageSource, "pageSource");
            try {
                JSONObject properties = new JSONObject();
                properties.put("current_page", "CategoryLeaderBoardActivity").put("is_maybeyoulike", 0).put("position_number", position + 1).put("item_id", "" + topRankingGoodsBean.getProductId()).put("item_name", topRankingGoodsBean.getProductName()).put("original_price", topRankingGoodsBean.getShopPrice()).put("now_price", topRankingGoodsBean.getPromotePrice()).put("discount_percent", 1 - topRankingGoodsBean.getDiscount() / 100).put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb()).put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb()).put("page_source", pageSource);
                if (listTitle != null) {
                    properties.put("item_list_title", listTitle);
                }
                boolean spmEmpty = true;
                if (!(spm == null || spm.length() == 0)) {
                    spmEmpty = false;
                }
                if (!spmEmpty) {
                    properties.put("spm", SpmUtils.truncateSpm(spm));
                }
                SensorsDataAPI.sharedInstance().track("ItemExpose", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
