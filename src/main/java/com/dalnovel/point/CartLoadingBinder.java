/*
 * Binds the cart row of view type 6 into item_cart_invalid_goods. It loads the goods picture
 * through the shared image loader, shows the translated name, and turns the SKU JSON into a
 * slash-joined list of its values. The adapter picks this binder by its type number.
 */
package com.dalnovel.point;

import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.data.cart.entity.CartGoodsBean;

import java.util.Map;

/**
 * Cart row of a goods that can no longer be bought (view type 6): picture, name and SKU, with the
 * similar-goods, delete and move-to-wishlist actions the cart handles as child clicks.
 */
public final class CartLoadingBinder extends BaseItemProvider<CartGoodsBean> {
    @Override
    public int getItemViewType() {
        // Must match the view type the cart gives these rows, and must differ from every other
        // cart binder's type.
        return 6;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cart_invalid_goods;
    }

    @Override
    public void convert(BaseViewHolder helper, CartGoodsBean item) {
        // The default icon serves both while loading and on failure, so a recycled row does not
        // keep the previous goods' picture.
        ImageLoader.getInstance().load(PriceFormatter.imageUrl(item.getImgUrl())).context(getContext())
                .placeholder(R.mipmap.ic_goods_default_icon).error(R.mipmap.ic_goods_default_icon)
                .into((ImageView) helper.getView(R.id.iv_cart_goods_icon));
        helper.setText(R.id.tv_cart_goods_name, item.getProductTranName());
        // The SKU arrives as a JSON object of attribute to value; {"Color":"Red","Size":"M"} shows
        // as "Red / M", and a null result leaves the line empty.
        Map<String, String> sku = GsonUtils.fromJson(item.getSkuTranValue(), GsonUtils.getMapType(String.class, String.class));
        helper.setText(R.id.tv_cart_goods_sku, sku == null ? "" : TextUtils.join(" / ", sku.values()));
    }
}
