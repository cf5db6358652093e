/*
 * Binds one shopping-cart row: convert loads the rounded product image, joins SKU values parsed
 * from JSON, sets the price, tag and selection box, and may start a countdown through
 * CountdownManager keyed by record id. The key is also stored as a tag on the countdown view, so
 * timer callbacks that reach a holder since rebound to another item leave it untouched.
 * updateCountdown and formatTimeUnit render the remaining time.
 */
package com.dalnovel.point;

import kotlin.text.StringsKt;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.data.cart.entity.CartGoodsBean;
import com.dalnovel.point.widget.countdown.CountDownTimer;
import com.dalnovel.point.widget.countdown.CountdownManager;

import java.util.Collection;
import java.util.Map;

public final class CartGoodsAdapter extends BaseItemProvider<CartGoodsBean> {

    /**
     * Splits the remaining milliseconds with DateUtils.toTimeParts and writes the localized label,
     * four spaces, then entries 0, 1 and 2 as two-digit fields, e.g. parts {1, 5, 30} render as
     * 01:05:30; a null view is skipped.
     */
    private final void updateCountdown(TextView countdownTv, long leftTime) {
        int[] timeParts = DateUtils.toTimeParts(leftTime);
        Intrinsics.checkNotNullExpressionValue(timeParts, "getHourMinSecondMilli(leftTime)");
        if (countdownTv != null) {
            SpanUtils.with(countdownTv).append(getContext().getString(R.string.goods_detail_countdown_ends_in)).appendSpace(4).append(formatTimeUnit(timeParts, 0)).append(":").append(formatTimeUnit(timeParts, 1)).append(":").append(formatTimeUnit(timeParts, 2)).create();
        }
    }

    /**
     * Zero-pads values below 10, so 7 becomes "07" while 12 stays "12".
     */
    private final String formatTimeUnit(int[] timeArray, int index) {
        return timeArray[index] < 10 ? Intrinsics.stringPlus("0", timeArray[index]) : String.valueOf(timeArray[index]);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CartGoodsBean cartGoodsBean) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(cartGoodsBean, "item");
        ImageLoader.getInstance().load(PriceFormatter.imageUrl(cartGoodsBean.getImgUrl())).context(getContext()).placeholder(R.mipmap.ic_goods_default_icon).error(R.mipmap.ic_goods_default_icon).transform(new RoundedCornersTransformation(SizeUtils.dp2px(8.0f), 0)).into((ImageView) baseViewHolder.getView(R.id.iv_cart_goods_icon));
        // The SKU string is parsed as a String-to-String map and its values joined in iteration
        // order, e.g. {"color":"Red","size":"L"} becomes "Red / L"; when parsing yields null the
        // SKU text keeps what an earlier bind set.
        Map skuTranValueMap = (Map) GsonUtils.fromJson(cartGoodsBean.getSkuTranValue(), GsonUtils.getMapType(String.class, String.class));
        if (skuTranValueMap != null) {
            Collection sv = skuTranValueMap.values();
            if (sv != null) {
                baseViewHolder.setText(R.id.tv_cart_goods_sku, TextUtils.join(" / ", sv));
            }
        }
        baseViewHolder.setText(R.id.tv_cart_goods_name, cartGoodsBean.getProductTranName());
        // A promote flag of 1 shows the sell price in red plus the struck-through shop price; any
        // other value shows the shop price in black and hides the old price.
        if (cartGoodsBean.getIsPromote() == 1) {
            baseViewHolder.setText(R.id.tv_cart_goods_price, PriceFormatter.formatPrice(cartGoodsBean.getSellPrice()));
            baseViewHolder.setTextColorRes(R.id.tv_cart_goods_price, R.color.color_DC2424);
            baseViewHolder.setText(R.id.tv_cart_goods_old_price, PriceFormatter.formatPrice(cartGoodsBean.getShopPrice(), null));
            baseViewHolder.setGone(R.id.tv_cart_goods_old_price, false);
            ((TextView) baseViewHolder.getView(R.id.tv_cart_goods_old_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            baseViewHolder.setText(R.id.tv_cart_goods_price, PriceFormatter.formatPrice(cartGoodsBean.getShopPrice()));
            baseViewHolder.setTextColorRes(R.id.tv_cart_goods_price, R.color.black);
            baseViewHolder.setGone(R.id.tv_cart_goods_old_price, true);
        }
        String goodsMark = cartGoodsBean.getGoodsMark();
        // A non-blank goods mark wins as the tag; otherwise promote type 1 shows the flash-sale
        // label, 2 the discount label, and any other type hides the tag.
        if (goodsMark == null || StringsKt.isBlank(goodsMark)) {
            int goodsType = cartGoodsBean.getPromoteType();
            if (goodsType != 1) {
                switch (goodsType) {
                    case 2:
                        baseViewHolder.setText(R.id.tv_cart_goods_tag, R.string.promote_discount);
                        baseViewHolder.setGone(R.id.tv_cart_goods_tag, false);
                        break;
                    default:
                        baseViewHolder.setGone(R.id.tv_cart_goods_tag, true);
                        break;
                }
            } else {
                baseViewHolder.setText(R.id.tv_cart_goods_tag, R.string.goods_tag_flash_sale);
                baseViewHolder.setGone(R.id.tv_cart_goods_tag, false);
            }
        } else {
            baseViewHolder.setText(R.id.tv_cart_goods_tag, cartGoodsBean.getGoodsMark());
            baseViewHolder.setGone(R.id.tv_cart_goods_tag, false);
        }
        // Selection is not kept on the item: the box reflects whether UserManager's goods ids
        // contain this record id.
        AppCompatCheckBox view = baseViewHolder.getView(R.id.cb_cart_goods_select);
        ((AppCompatCheckBox) view).setChecked(UserManager.getInstance().getGoodsIds().contains(cartGoodsBean.getRecId()));
        // The key is the fixed prefix plus the record id, e.g. id 42 gives
        // key_countdown_cart_flash_sale_goods42.
        final String countdownKey = Intrinsics.stringPlus("key_countdown_cart_flash_sale_goods", cartGoodsBean.getRecId());
        // The key is destroyed before any new start, and the view takes the key as its tag and
        // starts hidden, so rows without a timed promotion show no countdown.
        CountdownManager.getInstance().destroy(countdownKey);
        baseViewHolder.getView(R.id.tv_cart_goods_countdown).setTag(R.id.tv_cart_goods_countdown, countdownKey);
        baseViewHolder.setGone(R.id.tv_cart_goods_countdown, true);
        // Only promote types 1 and 6 with a positive end time run a countdown; the end time is
        // scaled by 1000 before start, so 90 is passed as 90000.
        if ((cartGoodsBean.getPromoteType() == 1 || cartGoodsBean.getPromoteType() == 6) && cartGoodsBean.getEndTime() > 0) {
            baseViewHolder.setGone(R.id.tv_cart_goods_countdown, false);
            CountdownManager.getInstance().start(Intrinsics.stringPlus("key_countdown_cart_flash_sale_goods", cartGoodsBean.getRecId()), cartGoodsBean.getEndTime() * 1000, new CountDownTimer.OnCountdownListener() {
                @Override
                public void onFinish() {
                    // A key that no longer matches the view's tag means the row was rebound, so
                    // the view is left alone; otherwise zero time is rendered and the view hidden.
                    if (!countdownKey.equals(baseViewHolder.getView(R.id.tv_cart_goods_countdown).getTag(R.id.tv_cart_goods_countdown))) {
                        return;
                    }
                    CartGoodsAdapter.this.updateCountdown((TextView) baseViewHolder.getView(R.id.tv_cart_goods_countdown), 0L);
                    baseViewHolder.setGone(R.id.tv_cart_goods_countdown, true);
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    if (!countdownKey.equals(baseViewHolder.getView(R.id.tv_cart_goods_countdown).getTag(R.id.tv_cart_goods_countdown))) {
                        return;
                    }
                    CartGoodsAdapter.this.updateCountdown((TextView) baseViewHolder.getView(R.id.tv_cart_goods_countdown), millisUntilFinished);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cart_goods;
    }

    @Override
    public int getItemViewType() {
        // View type 1 is how the owning multi-type adapter routes cart goods items to this
        // provider.
        return 1;
    }
}
