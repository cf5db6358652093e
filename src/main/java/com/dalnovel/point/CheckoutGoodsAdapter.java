/*
 * Binds one cart goods entry into a checkout row. It loads the product image with 8dp rounded
 * corners and joins the SKU attribute values into one line. It shows the name and either a sale
 * price over a struck-through shop price or the plain shop price. It also shows a quantity label
 * whose order follows the current layout direction.
 */
package com.dalnovel.point;

import com.chad.library.adapter.base.BaseQuickAdapter;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import android.graphics.Paint;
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

public final class CheckoutGoodsAdapter extends BaseQuickAdapter<CartGoodsBean, BaseViewHolder> {
    /**
     * Only the main price gets this symbol; the struck-through shop price is formatted with null
     * instead.
     */
    private final String currencySymbol;

    public CheckoutGoodsAdapter(@NotNull String currencySymbol) {
        super(R.layout.item_checkout_goods, null);
        this.currencySymbol = currencySymbol;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartGoodsBean item) {
        ImageLoader.getInstance().load(PriceFormatter.imageUrl(item.getImgUrl())).context(this.getContext()).transform(new RoundedCornersTransformation(com.blankj.utilcode.util.SizeUtils.dp2px(8f), 0)).into(new ImageViewTarget((ImageView) helper.getView(R.id.iv_cart_goods)).placeholder(R.drawable.ic_image_placeholder_small).error(R.drawable.ic_image_placeholder_small));
        // The SKU JSON is read as a string-to-string map, e.g. {"color":"Red","size":"M"} is shown
        // as "Red / M" in the map's iteration order.
        Map skuValues = (Map) com.blankj.utilcode.util.GsonUtils.fromJson(item.getSkuTranValue(), com.blankj.utilcode.util.GsonUtils.getMapType(String.class, String.class));
        // If the JSON yields no map, the SKU text view is not written for this item.
        if (skuValues != null) {
            Collection values = skuValues.values();
            if (values != null)  helper.setText(R.id.tv_cart_goods_sku, TextUtils.join(" / ", values));
        }

        // Goods name
        helper.setText(R.id.tv_cart_goods_name, item.getProductTranName());
        // sell price/formated price
        if (item.getIsPromote() == 1) {
            // An isPromote value of 1 takes this branch. Any other value shows the shop price in
            // dark text and hides the underline view.
            helper.setText(R.id.tv_cart_goods_price, PriceFormatter.formatPrice(item.getSellPrice(), this.currencySymbol));
            helper.setTextColorRes(R.id.tv_cart_goods_price, R.color.price_sale);
            helper.setText(R.id.tv_cart_goods_underline_price, PriceFormatter.formatPrice(item.getShopPrice(), null));
            helper.setGone(R.id.tv_cart_goods_underline_price, false);
            ((TextView) helper.getView(R.id.tv_cart_goods_underline_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            helper.setText(R.id.tv_cart_goods_price, PriceFormatter.formatPrice(item.getShopPrice(), this.currencySymbol));
            helper.setTextColorRes(R.id.tv_cart_goods_price, R.color.text_dark);
            helper.setGone(R.id.tv_cart_goods_underline_price, true);
        }

        // RTL gives "3 x" and LTR gives "x 3". Wrapping with the LTR heuristic keeps the number
        // and "x" in that order inside RTL text.
        helper.setText(R.id.tv_num, BidiFormatter.getInstance().unicodeWrap(LanguageManager.getInstance().isRtl() ? (item.getNum() + " x") : ("x " + item.getNum()), TextDirectionHeuristics.LTR));
    }
}
