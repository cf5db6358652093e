/*
 * Binds one goods row in a multi-type list: name, prices, rounded product image, promotion tags,
 * and analytics hooks. Each bind tags the row with a tracking node built from its position and the
 * item's scm, productId and reqId. The row's exposure layout gets a new callback. When the layout
 * calls it, the callback sends an ItemExpose event to Sensors Analytics and a generic exposure
 * event. A flag kept on the bean, not on the view, stops an item from being reported twice when
 * its row is rebound.
 */
package com.dalnovel.point;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ui.others.exposure.ExposureCallback;
import com.dalnovel.point.ui.others.exposure.ExposureConstraintLayout;
import com.dalnovel.point.widget.utlis.CommonUtils;
import com.dalnovel.point.widget.utlis.ShowPriceUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * wishlsit 和 商品列表的adapter ,主要用于曝光
 */

public final class GoodsListAdapter extends BaseItemProvider<GoodsBean> {

    /**
     * Supplies the page-level spm used to prefix exposure paths.
     */
    private final MvpView<?, ?, ?> baseView;

    /**
     * @param baseView 需要曝光的
     */
    public GoodsListAdapter(MvpView<?, ?, ?> baseView) {
        super();
        Intrinsics.checkNotNullParameter(baseView, "baseView");
        this.baseView = baseView;
    }


    private void sendExposeEvent(int helper, GoodsBean item, String scm) {
        JSONObject properties;

        try {
            properties = new JSONObject();

            // position_number is one-based, so the row at layout position 0 is reported as 1.
            properties.put("current_page", "ActivityWishlist")
                    .put("is_maybeyoulike", 0)
                    .put("position_number", helper + 1)
                    .put("item_id", item.getProductId() + "")
                    .put("item_name", item.getProductName())
                    .put("original_price", item.getShopPrice())
                    .put("now_price", item.getPromotePrice())
                    .put("discount_percent", 1 - item.getDiscount() / 100)
                    .put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());
            // spm is added only when a non-empty path was built; otherwise the event goes without
            // it.
            if (scm != null && scm.length() != 0) {
                properties.put("spm", SpmUtils.truncateSpm(scm));
            }

            SensorsDataAPI.sharedInstance().track("ItemExpose", properties);

        } catch (JSONException e) {
            // If building the JSON fails, the error is printed and no event is sent.
            e.printStackTrace();
        }
    }

    private void trackExpose(int helper, GoodsBean item, String scm) {
        sendExposeEvent(helper, item, scm);
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsBean item) {

        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        ViewTrackUtils.setSpmNode(helper.itemView, (params) ->
        {
            Intrinsics.checkNotNullParameter(params, "params");
            // The node combines "MGL" with "L" and the one-based position; for example, position 2
            // gives the part "L3".
            TrackParamsBuilder modPd = params.addSpm(SpmUtils.joinDotted(
                    "MGL",
                    Intrinsics.stringPlus("L", helper.getLayoutPosition() + 1)));

            String scm = item.getScm();
            // These checks throw if scm or reqId is null, failing the bind.
            Intrinsics.checkNotNullExpressionValue(scm, "item.scm");
            TrackParamsBuilder withIds = modPd.put("scm", scm).put("productId", item.getProductId());
           String req=  item.getReqId();
            Intrinsics.checkNotNullExpressionValue(req, "item.reqId");
            withIds.put("reqId", req);
        });
        // The layout is reset and gets a new callback on every bind, since the holder may now show
        // a different item.
        ConstraintLayout coordLayout = (ConstraintLayout) helper.getView(R.id.cl_goods);
        ((ExposureConstraintLayout) coordLayout).resetExposureState();
        ((ExposureConstraintLayout) coordLayout).setExposureCallback(new ExposureCallback() {
            @Override
            public void show() {
                // The flag goes from 0 to 1 before tracking, so later show calls for the same bean
                // send nothing.
                if (item.getExposureFlag() == 0) {
                    item.setExposureFlag(1);
                    // The exposure spm joins the page spm with the row's own node and truncates
                    // the result.
                    String viewSpm = SpmUtils.joinSpmTruncated(SpmUtils.getSpm2(baseView), ViewTrackUtils.getSpm(coordLayout));
                    trackExpose(helper.getLayoutPosition(), item, viewSpm);
                    ViewTrackUtils.trackEvent(helper.itemView, "exposure");
                }
            }
        });

        ((TextView) helper.getView(R.id.tv_goods_list_promotion_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ShowPriceUtils.setShowPrice((TextView) helper.getView(R.id.tv_goods_list_shop_price), (TextView) helper.getView(R.id.tv_goods_list_promotion_price), item.getPromotePrice(), item.getShopPrice());
        helper.setText(R.id.tv_goods_list_name, item.getProductName());
        // Uses six dp rounded corners and shows the default goods drawable while loading or on
        // failure.
        ImageLoader.getInstance()
                .load(PriceFormatter.imageUrl(item.getOriginalImg()))
                .transform(new RoundedCornersTransformation(DensityUtils.dp2px(getContext(), 6.0F), 0))
                .context(getContext())
                .into(new ImageViewTarget((ImageView) helper.getView(R.id.iv_goods_list_pic))
                        .placeholder(R.drawable.ic_default_goods)
                        .error(R.drawable.ic_default_goods));

        CommonUtils.setGoodsListTag(getContext(), (TextView) helper.getView(R.id.tv_goods_list_stock), (TextView) helper.getView(R.id.tv_goods_list_promotion_tag), item.getPromoteType(), item.getDiscount(), item.getProductTag());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_goods_list;
    }

    @Override
    public int getItemViewType() {
        // Fixed view type that the multi-type adapter uses to pick this provider.
        return 1;
    }

    /**
     * Getter
     */
    public final MvpView<?, ?, ?> getBaseView() {
        return this.baseView;
    }
}
