/*
 * Lists limited-time sale products and reports each product's first exposure to Sensors analytics.
 * convert tags the row for tracking, resets the exposure state of its ExposureConstraintLayout and
 * attaches an ItemExposureCallback. It then loads the rounded image and fills in the sale price,
 * the struck-through shop price, the remaining count and the sold-out tag. When the layout calls
 * show, the callback marks the bean, sends ItemExpose through trackExpose and sendItemExpose, and
 * fires an "exposure" view event. The flag is kept on the bean, so binding the same item again
 * does not resend the event.
 */
package com.dalnovel.point.ui.goods.flashdeal.fragment.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.AppConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.ImageViewTarget;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.TrackParamsBuilder;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.data.goods.entity.LimitProductBean;
import com.dalnovel.point.ui.others.exposure.ExposureCallback;
import com.dalnovel.point.ui.others.exposure.ExposureConstraintLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 秒杀商品列表
 */
public final class LimitProductAdapter extends BaseQuickAdapter<LimitProductBean, BaseViewHolder> {
    /**
     * Supplies the page-level SPM that is joined into each exposure's SPM.
     */
    private final MvpView<?, ?, ?> baseView;

    public LimitProductAdapter(MvpView<?, ?, ?> baseView) {
        super(R.layout.item_limit_product);
        Intrinsics.checkNotNullParameter(baseView, "baseView");
        this.baseView = baseView;
        // The 8 dp radius is converted once here and reused on every bind.
        cornerTransform = new RoundedCornersTransformation(SizeUtils.dp2px(8f), 0);
    }

    private RoundedCornersTransformation cornerTransform;

    public MvpView<?, ?, ?> getBaseView() {
        return this.baseView;
    }

    @Override
    protected void convert(BaseViewHolder helper, LimitProductBean item) {
        BaseViewHolder holder = helper;
        LimitProductBean item2 = item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item2, "item");
        View it = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(it, "");
        ViewTrackUtils.setSpmNode(it, builder -> addTrackParams(holder, item2, builder));
        // The row's root view must be an ExposureConstraintLayout, or this cast throws
        // ClassCastException.
        ExposureConstraintLayout exposureView = (ExposureConstraintLayout)it;
        // The row may be recycled from another item, so its exposure state is reset before the new
        // callback is attached.
        exposureView.resetExposureState();
        exposureView.setExposureCallback(new ItemExposureCallback(item2, this, holder, it));
        ImageLoader.getInstance().load(PriceFormatter.imageUrl(item.getOriginalImg())).context(getContext()).transform(this.cornerTransform).into(new ImageViewTarget((ImageView) holder.getView(R.id.iv_goods)).placeholder(R.drawable.bg_stripes_picture).error(R.drawable.bg_stripes_picture));
        ((TextView) holder.getView(R.id.tv_underline_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        BaseViewHolder setText = holder.setText(R.id.tv_price, (CharSequence) PriceFormatter.formatPrice(item.getSalePrice().doubleValue()));
        Number shopPrice = item.getShopPrice();
        Intrinsics.checkNotNullExpressionValue(shopPrice, "item.shopPrice");
        // The chained calls set the struck-through shop price and the remaining count, formatted
        // into the s_left string.
        setText.setText(R.id.tv_underline_price, (CharSequence) PriceFormatter.formatPrice(shopPrice.doubleValue(), null)).setText(R.id.tv_left_count, (CharSequence) getContext().getString(R.string.s_left, new Object[]{String.valueOf(item.getRemainNums())}));
        Integer soldOut = item.getSoldOut();
        // The tag is hidden only when soldOut is exactly 0; when it is null or any other value,
        // the tag shows.
        holder.setGone(R.id.tv_sold_out_tag, soldOut != null && soldOut.intValue() == 0);
    }

    private void sendItemExpose(int position, LimitProductBean item, String spm) {
        try {
            // position_number is 1-based, so layout position 0 is reported as 1.
            JSONObject properties = new JSONObject().put("current_page", "ActivityFlashDealContainer").put("is_maybeyoulike", 0).put("position_number", position+1).put("item_id", String.valueOf(item.getProductId())).put("item_name", item.getProductName());
            Number shopPrice = item.getShopPrice();
            Intrinsics.checkNotNullExpressionValue(shopPrice, "item.shopPrice");
            JSONObject put = properties.put("original_price", shopPrice.doubleValue());
            Number salePrice = item.getSalePrice();
            Intrinsics.checkNotNullExpressionValue(salePrice, "item.salePrice");
            put.put("now_price", salePrice.doubleValue())
                    .put("discount_percent", Float.valueOf(1 - (float) item.getDiscount().doubleValue() / 100))
                    .put("item_list_title", "LimitedSale")
                    .put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());
            // The SPM is added in truncated form, and only when it is non-empty.
            if (!(spm == null || spm.length() == 0)) {
                properties.put("spm", SpmUtils.truncateSpm(spm));
            }
            SensorsDataAPI.sharedInstance().track("ItemExpose", properties);
        } catch (JSONException e) {
            // If building the JSON fails, the trace is printed and no event is sent.
            e.printStackTrace();
        }
    }

    private static final void addTrackParams(BaseViewHolder holder, LimitProductBean item, TrackParamsBuilder params) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(params, "params");
        // The SPM segment is "L" plus the current layout position plus 1; a null scm, productId or
        // reqId makes the Intrinsics checks below throw.
        TrackParamsBuilder position = params.addSpm(Intrinsics.stringPlus("L", Integer.valueOf(holder.getLayoutPosition() + 1)));
        String scm = item.getScm();
        Intrinsics.checkNotNullExpressionValue(scm, "item.scm");
        TrackParamsBuilder addParam = position.put("scm", (Object) scm);
        Long productId = item.getProductId();
        Intrinsics.checkNotNullExpressionValue(productId, "item.productId");
        TrackParamsBuilder addParam2 = addParam.put("productId", (Object) productId);
        String reqId = item.getReqId();
        Intrinsics.checkNotNullExpressionValue(reqId, "item.reqId");
        addParam2.put("reqId", (Object) reqId);
    }


    /**
     * Static entry point that ItemExposureCallback uses to reach the private sendItemExpose.
     */
    public static final void trackExpose(LimitProductAdapter adapter, int position, LimitProductBean item, String spm) {
        adapter.sendItemExpose(position, item, spm);
    }

    private static final class ItemExposureCallback implements ExposureCallback {
        final LimitProductBean item;
        final LimitProductAdapter adapter;
        final BaseViewHolder holder;
        final View view;

        ItemExposureCallback(LimitProductBean item,
                             LimitProductAdapter adapter,
                             BaseViewHolder holder,
                             View view) {
            this.item = item;
            this.adapter = adapter;
            this.holder = holder;
            this.view = view;
        }

        @Override
        public void show() {
            // A flag of 0 means the item has not been reported yet; it is set to 1 before
            // tracking, so later show calls do nothing.
            if (this.item.getExposureFlag() == 0) {
                this.item.setExposureFlag(1);
                // The position is read when the row is shown, not when it was bound, and the SPM
                // joins the page's spm2 with the row view's own SPM.
                LimitProductAdapter.trackExpose(this.adapter, this.holder.getLayoutPosition(), this.item, SpmUtils.joinSpm(new String[]{SpmUtils.getSpm2(this.adapter.getBaseView()), ViewTrackUtils.getSpm(this.view)}));
                ViewTrackUtils.trackEvent(this.view, "exposure");
            }
        }
    }
}
