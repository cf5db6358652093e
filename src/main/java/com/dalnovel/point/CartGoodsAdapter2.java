/*
 * Binds one cart goods row in a multi-type list: image, SKU text, name, quantity, price and a
 * promotion tag, plus a live countdown for promotion types 1 and 6. convert fills every view from
 * the CartGoodsBean on each bind. It picks the price layout by isPromote and the tag by goodsMark
 * or promoteType. Countdowns run in the shared CountdownManager, keyed by recId. Each listener
 * writes through the static updateCountdown into the row's expire-date label, which carries its
 * key as a view tag, so a recycled row only shows its own item's timer.
 */
package com.dalnovel.point;

import kotlin.text.StringsKt;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.data.cart.entity.CartGoodsBean;
import com.dalnovel.point.widget.countdown.CountDownTimer;
import com.dalnovel.point.widget.countdown.CountdownManager;

import java.util.Collection;
import java.util.Map;

public final class CartGoodsAdapter2 extends BaseItemProvider<CartGoodsBean> {
    /**
     * Given at construction and used for tag strings, drawables and colours; when it is null, the
     * tag styling steps are skipped instead of failing.
     */
    private final Context context;

    public CartGoodsAdapter2(Context context) {
        super();
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cart_goods_2;
    }

    /**
     * Sets the tag label's text from the string resource, makes it visible and applies the colour
     * and background resources; when the context is null nothing changes, so the label keeps
     * whatever state it had.
     */
    private final void setPromoteTag(BaseViewHolder helper, int nameId, int textColor, int background) {
        TextView tagView = (TextView)helper.getView(R.id.tv_cart_goods_tag);
        Context ctx = this.context;
        if (ctx != null) {
            tagView.setText((CharSequence) ctx.getString(nameId));
            tagView.setVisibility(View.VISIBLE);
            tagView.setBackground(ContextCompat.getDrawable(this.context, background));
            tagView.setTextColor(ContextCompat.getColor(this.context, textColor));
        }

    }

    /**
     * Writes the cart_ends_in string, four spaces, and the first three entries of
     * DateUtils.toTimeParts(leftTime) as two-digit parts joined by colons, so parts 1, 5 and 30
     * give 01:05:30. A null label is skipped. This reads the provider's getContext(), not the
     * constructor field.
     */
    private final void setCountdownText(TextView tvTime, long leftTime) {
        int[] timeArray = DateUtils.toTimeParts(leftTime);
        Intrinsics.checkNotNullExpressionValue(timeArray, "getHourMinSecondMilli(leftTime)");
        if (tvTime != null) {
            SpanUtils spans = SpanUtils.with(tvTime);
            Context context = this.getContext();
            spans.append(context.getString(R.string.cart_ends_in)).appendSpace(4).append(this.formatTimeUnit(timeArray, 0)).append(":").append(this.formatTimeUnit(timeArray, 1)).append(":").append(this.formatTimeUnit(timeArray, 2)).create();
        }

    }

    /**
     * Pads one entry to two digits, so 7 becomes "07"; values of 10 or more are printed as they
     * are, so 125 stays "125".
     */
    private final String formatTimeUnit(int[] timeList, int index) {
        return timeList[index] < 10 ? "0" + timeList[index] : String.valueOf(timeList[index]);
    }

    /**
     * Static bridge that lets the anonymous countdown listener in convert reach the private
     * setCountdownText.
     */
    public static final void updateCountdown(CartGoodsAdapter2 adapter, TextView tvExpireTime, long leftTime) {
        adapter.setCountdownText(tvExpireTime, leftTime);
    }

    @Override
    public void convert(BaseViewHolder helper, CartGoodsBean item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        // Loads the product image with 8 dp rounded corners; the small placeholder is shown both
        // while loading and when loading fails.
        ImageLoader.getInstance().load(PriceFormatter.imageUrl(item.getImgUrl())).context(getContext())
                .transform(new RoundedCornersTransformation(com.blankj.utilcode.util.SizeUtils.dp2px(8.0F), 0))
                .into(new ImageViewTarget((ImageView)helper.getView(R.id.iv_cart_goods)).placeholder(R.drawable.ic_image_placeholder_small).error(R.drawable.ic_image_placeholder_small));
        // skuTranValue is parsed as a JSON object of string to string and its values are joined
        // with " / ", so the values Red and M give "Red / M" in the map's iteration order; when
        // parsing yields null, the SKU text is not touched in this bind.
        Map skuValues = (Map) GsonUtils.fromJson(item.getSkuTranValue(), GsonUtils.getMapType(String.class, String.class));
        if (skuValues != null) {
            Collection values = skuValues.values();
            if (values != null) {
                helper.setText(R.id.tv_cart_goods_sku, TextUtils.join(" / ", values));
            }
        }

        helper.setText(R.id.tv_cart_goods_name, item.getProductTranName());
        helper.setText(R.id.et_sku_quantity, String.valueOf(item.getNum()));
        // The decrease button is enabled only above a quantity of 1, so a row at 1 cannot be
        // lowered from here.
        helper.setEnabled(R.id.iv_sku_quantity_less, item.getNum() > 1);
        // A promoted item (isPromote 1) shows the sell price in the sale colour with the shop
        // price struck through beside it; any other value shows the shop price in the dark colour
        // and hides the struck price.
        if (item.getIsPromote() == 1) {
            helper.setText(R.id.tv_cart_goods_price, PriceFormatter.formatPrice(item.getSellPrice()));
            helper.setTextColorRes(R.id.tv_cart_goods_price, R.color.price_sale);
            helper.setText(R.id.tv_cart_goods_underline_price, PriceFormatter.formatPrice(item.getShopPrice(), null));
            helper.setGone(R.id.tv_cart_goods_underline_price, false);
            ((TextView)helper.getView(R.id.tv_cart_goods_underline_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            helper.setText(R.id.tv_cart_goods_price, PriceFormatter.formatPrice(item.getShopPrice()));
            helper.setTextColorRes(R.id.tv_cart_goods_price, R.color.text_dark);
            helper.setGone(R.id.tv_cart_goods_underline_price, true);
        }

        String goodsMark = item.getGoodsMark();
        // A null, empty or whitespace-only goods mark counts as absent.
        if (goodsMark == null || StringsKt.isBlank(goodsMark)) {
            // Without a goods mark the tag is taken from the promote type
            switch (item.getPromoteType() + 1) {
                // The cases are promoteType plus one: type 1 gives the flash sale tag, type 2 the
                // discount tag and type 7 the gift tag with its special colour; every other type
                // hides the tag.
                case 2:
                    this.setPromoteTag(helper, R.string.promote_flash_sale, R.color.white, R.drawable.shape_so_de1717_cor_4);
                    break;
                case 3:
                    this.setPromoteTag(helper, R.string.promote_discount, R.color.white, R.drawable.shape_so_de1717_cor_4);
                    break;
                case 8:
                    this.setPromoteTag(helper, R.string.promote_gift, R.color.tag_special, R.drawable.rect_4_all_222222);
                    break;
                default:
                    helper.setGone(R.id.tv_cart_goods_tag, true);
            }
        } else {
            // A goods mark is shown as given, styled like the gift tag when promoteType is 7 and
            // like the red sale tags otherwise.
            helper.setText(R.id.tv_cart_goods_tag, item.getGoodsMark());
            helper.setGone(R.id.tv_cart_goods_tag, false);
            TextView tagView = (TextView)helper.getView(R.id.tv_cart_goods_tag);
            Context ctx = this.context;
            if (ctx != null) {
                tagView.setBackground(ContextCompat.getDrawable(ctx, 8 != item.getPromoteType() + 1 ? R.drawable.shape_so_de1717_cor_4 : R.drawable.rect_4_all_222222));
                tagView.setTextColor(ContextCompat.getColor(this.context, 8 != item.getPromoteType() + 1 ? R.color.white : R.color.tag_special));
            }
        }

        ((AppCompatCheckBox)helper.getView(R.id.cb_cart_goods)).setChecked(UserManager.getInstance().getSelectedIds().contains(item.getRecId()));
        // Stops any countdown already running under this recId key before a new one may start.
        // Keys are per recId, not per holder, so the label is tagged with the key it now shows and a
        // timer of an item bound here before writes nothing to it.
        final String countdownKey = Intrinsics.stringPlus("key_countdown_cart_flash_sale_goods", item.getRecId());
        CountdownManager.getInstance().destroy(countdownKey);
        helper.getView(R.id.tv_expire_date).setTag(R.id.tv_expire_date, countdownKey);
        helper.setGone(R.id.tv_expire_date, true);
        // Only promote types 1 and 6 with a positive end time get a countdown; for any other item
        // the label stays hidden after the reset above and no new timer starts.
        if (item.getPromoteType() == 1 || item.getPromoteType() == 6) {
            if (item.getEndTime() > 0L) {
                helper.setGone(R.id.tv_expire_date, false);
                // endTime is multiplied by 1000 before it is passed as the target, so 90 becomes
                // 90000.
                CountdownManager.getInstance().start(Intrinsics.stringPlus("key_countdown_cart_flash_sale_goods", item.getRecId()), item.getEndTime() * 1000L, new CountDownTimer.OnCountdownListener() {
                    @Override
                    public void onTick(long leftTime) {
                       if (!countdownKey.equals(helper.getView(R.id.tv_expire_date).getTag(R.id.tv_expire_date))) {
                           return;
                       }
                       CartGoodsAdapter2.updateCountdown(CartGoodsAdapter2.this, (TextView)helper.getView(R.id.tv_expire_date), leftTime);
                    }

                    @Override
                    public void onFinish() {
                       if (!countdownKey.equals(helper.getView(R.id.tv_expire_date).getTag(R.id.tv_expire_date))) {
                           return;
                       }
                       CartGoodsAdapter2.updateCountdown(CartGoodsAdapter2.this, (TextView)helper.getView(R.id.tv_expire_date), 0L);
                       // On finish, the label is written once more with zero time left and then
                       // hidden.
                       helper.setGone(R.id.tv_expire_date, true);
                    }
                });
            }
        }

        CheckBox checkBox = (AppCompatCheckBox)helper.getView(R.id.cb_cart_goods);
        // When the cart edit mode setting equals "b", the checkbox is shown and checked unless the
        // recId is among the unselected ids, which overrides the check state set earlier from the
        // selected ids; otherwise the checkbox is hidden.
        if (Intrinsics.areEqual("b", AppConfig.getInstance().getCartEditModeAb())) {
            ViewUtils.setVisible(checkBox);
            checkBox.setChecked(!UserManager.getInstance().getUnselectedGoodsIds().contains(item.getRecId()));
        } else {
            ViewUtils.setGone(checkBox);
        }

        ((EditText)helper.getView(R.id.et_sku_quantity)).setFocusable(false);
    }

    /**
     * Type 3 is the view type this provider answers for in its multi-type adapter, so items of
     * that type are bound here.
     */
    @Override
    public int getItemViewType() {
        return 3;
    }
}
