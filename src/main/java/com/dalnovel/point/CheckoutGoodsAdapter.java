package com.dalnovel.point;

import com.chad.library.adapter.base.BaseQuickAdapter;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import android.text.BidiFormatter;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.data.cart.entity.CartGoodsBean;

import org.jetbrains.annotations.NotNull;

import java.util.Collection;
import java.util.Map;

/**
 * Binds one cart item to a row of the checkout list.
 */
public final class CheckoutGoodsAdapter extends BaseQuickAdapter<CartGoodsBean, BaseViewHolder> {
    private final String currencySymbol;

    public CheckoutGoodsAdapter(@NotNull String currencySymbol) {
        super(2131558671, null);
        this.currencySymbol = currencySymbol;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartGoodsBean item) {
        ImageLoader.getInstance().load(PriceFormatter.imageUrl(item.getImgUrl())).context(this.getContext()).transform(new RoundedCornersTransformation(com.blankj.utilcode.util.SizeUtils.dp2px(8f), 0)).into(new ImageViewTarget((ImageView) helper.getView(2131362576)).placeholder(2131231497).error(2131231497));
        // The SKU JSON is read as a String-to-String map and its values are joined;
        // {"color":"Red","size":"M"} shows as "Red / M".
        Map skuValues = (Map) com.blankj.utilcode.util.GsonUtils.fromJson(item.getSkuTranValue(), com.blankj.utilcode.util.GsonUtils.getMapType(String.class, String.class));
        // When parsing yields no map, the SKU text is not set.
        if (skuValues != null) {
            Collection values = skuValues.values();
            if (values != null)  helper.setText(2131363694, TextUtils.join(" / ", values));
        }

        // Goods name
        helper.setText(2131363692, item.getProductTranName());
        // sell price/formated price
        if (item.getIsPromote() == 1) {
            // A promoted item shows its sell price with the currency symbol, and the shop price
            // beside it without the symbol.
            helper.setText(2131363693, PriceFormatter.formatPrice(item.getSellPrice(), this.currencySymbol));
            helper.setTextColorRes(2131363693, 2131099773);
            helper.setText(2131363697, PriceFormatter.formatPrice(item.getShopPrice(), null));
            helper.setGone(2131363697, false);
            ((TextView) helper.getView(2131363697)).getPaint().setFlags(16);
        } else {
            helper.setText(2131363693, PriceFormatter.formatPrice(item.getShopPrice(), this.currencySymbol));
            helper.setTextColorRes(2131363693, 2131099826);
            helper.setGone(2131363697, true);
        }

        // Shown as "x 3" in left-to-right layouts and as "3 x" in right-to-left ones; wrapping it
        // as LTR keeps the bidi algorithm from reordering it.
        helper.setText(2131363960, BidiFormatter.getInstance().unicodeWrap(LanguageManager.getInstance().isRtl() ? (item.getNum() + " x") : ("x " + item.getNum()), TextDirectionHeuristics.LTR));
    }
}
