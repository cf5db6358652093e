/*
 * Binds goods into wishlist or history rows, with a trailing "show all" entry when the last item
 * has no product id. ItemTypeResolver picks the layout for each position. convert fills only
 * product rows: it loads the rounded image and prices, attaches tracking parameters to the row
 * view, and installs a fresh exposure callback. That callback later calls trackItemExpose, which
 * sends an ItemExpose event labelled by listType. The listType value read at exposure time decides
 * the label.
 */
package com.dalnovel.point.ui.account.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.AppConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.ImageViewTarget;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.TrackParamsBuilder;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ui.others.exposure.ExposureConstraintLayout;
import com.dalnovel.point.widget.utlis.ShowPriceUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public final class WishlistHistoryAdapter extends BaseDelegateMultiAdapter<GoodsBean, BaseViewHolder> {
    public static final Companion Companion = new Companion(null);
    /**
     * Handed to the exposure callback through getBaseView, where it supplies the first spm part.
     */
    private final MvpView<?, ?, ?> baseView;
    /**
     * 0 labels exposure events "Wishlist" and any other value labels them "History"; it starts at
     * 0 until setListType is called.
     */
    private int listType;

    public WishlistHistoryAdapter(MvpView<?, ?, ?> baseView) {
        super();
        Intrinsics.checkNotNullParameter(baseView, "baseView");
        this.baseView = baseView;
        setMultiTypeDelegate(new ItemTypeResolver());
        BaseMultiTypeDelegate<GoodsBean> itemTypeDelegate = getMultiTypeDelegate();
        Intrinsics.checkNotNull(itemTypeDelegate);
        int i = R.layout.item_wishlist_history;
        // Type 1 uses the product row layout and type 2 the show-all layout; these ids must match
        // what ItemTypeResolver returns.
        itemTypeDelegate.addItemType(1, i).addItemType(2, R.layout.item_showall);
    }

    public final void setListType(int listType) {
        this.listType = listType;
    }

    public final int getListType() {
        return this.listType;
    }

    public final MvpView<?, ?, ?> getBaseView() {
        return this.baseView;
    }

    // The last item is the "show all" entry when it carries no product id.
    public static final class ItemTypeResolver extends BaseMultiTypeDelegate<GoodsBean> {
        ItemTypeResolver() {
            super();
        }

        @Override
        public int getItemType(List<? extends GoodsBean> data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            // In a five-item list, position 4 with product id 0 gives type 2, while the same id at
            // position 2 still gives 1, so only the last slot can become the show-all row.
            return position == data.size() - 1 && data.get(position).getProductId() == 0L ? 2 : 1;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Show-all rows (type 2) get no binding here.
        if (holder.getItemViewType() == 1) {
            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "");
            ViewTrackUtils.setSpmNode(itemView, params -> fillTrackParams(holder, item, params));
            ExposureConstraintLayout exposeLayout = (ExposureConstraintLayout) holder.itemView;
            // Rows are recycled, so each bind resets the exposure state and installs a callback
            // for the current item.
            exposeLayout.resetExposureState();
            exposeLayout.setExposureCallback(new WishlistHistoryExposureCallback(item, this, holder, itemView));
            // The 8dp corner radius is converted to pixels for the current screen, and the default
            // image serves as both placeholder and error image.
            ImageLoader.getInstance().load(PriceFormatter.imageUrl(item.getOriginalImg())).context(getContext()).transform(new RoundedCornersTransformation(DensityUtils.dp2px(getContext(), 8.0f), 0)).into(new ImageViewTarget((ImageView) holder.getView(R.id.img)).placeholder(R.mipmap.img_default).error(R.mipmap.img_default));
            ((TextView) holder.getView(R.id.tv_wishlist_history_old_price)).getPaint().setFlags(16);
            // The old-price view has just been given paint flag 16, the strike-through flag, so it
            // draws crossed out; both price views are then filled from the promote and shop
            // prices.
            ShowPriceUtils.setShelfShowPrice((TextView) holder.getView(R.id.tv_wishlist_history_price), (TextView) holder.getView(R.id.tv_wishlist_history_old_price), item.getPromotePrice(), item.getShopPrice(), true);
        }
    }

    /**
     * Builds and sends one ItemExpose analytics event. The zero-based layout position is reported
     * one-based, so position 0 becomes position_number 1.
     */
    final void trackItemExpose(int position, GoodsBean bean, int listType, String spm) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("current_page", "FragmentNewAccount").put("is_maybeyoulike", 0).put("position_number", position + 1)
                    .put("item_id", String.valueOf(bean.getProductId())).put("item_name", bean.getProductName())
                    .put("original_price", bean.getShopPrice()).put("now_price", bean.getPromotePrice())
                    .put("discount_percent", 1 - bean.getDiscount() / 100)
                    .put("item_list_title", listType == 0 ? "Wishlist" : "History")
                    .put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());
            // The spm property is omitted when the joined spm is null or empty.
            if (!(spm == null || spm.length() == 0)) {
                properties.put("spm", SpmUtils.truncateSpm(spm));
            }
            SensorsDataAPI.sharedInstance().track("ItemExpose", properties);
        } catch (JSONException e) {
            // On a JSON failure the trace is printed and the event is not sent.
            e.printStackTrace();
        }
    }

    /**
     * Fills the row's track parameters: an spm segment of "L" plus the one-based layout position
     * read when this runs (position 2 gives "L3"), then scm, productId and reqId from the item.
     */
    private static final void fillTrackParams(BaseViewHolder holder, GoodsBean item, TrackParamsBuilder params) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(params, "params");
        TrackParamsBuilder putPosition = params.addSpm(Intrinsics.stringPlus("L", holder.getLayoutPosition() + 1));
        String scm = item.getScm();
        // scm and reqId must be non-null, or these checks throw.
        Intrinsics.checkNotNullExpressionValue(scm, "item.scm");
        TrackParamsBuilder put = putPosition.put("scm", scm).put("productId", item.getProductId());
        String reqId = item.getReqId();
        Intrinsics.checkNotNullExpressionValue(reqId, "item.reqId");
        put.put("reqId", reqId);
    }
}
