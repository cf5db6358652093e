/*
 * Fills checkout-style goods rows from OrderGoodsBean items, using the item_checkout_goods_2
 * layout. Each row gets a quantity, an attributes line joined from the item's SKU JSON values, and
 * an image with 4dp rounded corners. The image has a small placeholder for loading and errors.
 */
package com.dalnovel.point.ui.cart.cod.adapter;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.data.account.entity.OrderGoodsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.dalnovel.point.ImageViewTarget;

import java.util.Map;

public class CodGoodsAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseViewHolder> {

    public CodGoodsAdapter() {
        super(R.layout.item_checkout_goods_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsBean model) {
        // NumberUtils2.toStr converts the count to text before it is set on the row.
        helper.setText(R.id.tv_quantity, NumberUtils2.toStr(model.getNum()));
        // The SKU JSON is parsed into a map. When it yields null, the attributes text is cleared,
        // so a recycled row does not keep its old value.
        Map skuMap=JsonUtils.parseMap(model.getSkuTranValue());
        if(skuMap!=null){
            StringBuilder sb=new StringBuilder();
            // Null values are skipped, and each remaining value is prefixed with " / ".
            ListStream.of(skuMap.values()).withoutNulls().forEach(val->{
                sb.append(" / ");
                sb.append(val);
            });
            // substring(3) drops the leading separator. For example, values "Red" and "XL" build "
            // / Red / XL", which shows as "Red / XL". A map with no non-null values leaves the
            // builder empty and shows "".
            helper.setText(R.id.tv_goods_attrs,sb.length()>0?sb.substring(3):"");
        }else{
            helper.setText(R.id.tv_goods_attrs,"");
        }
        // The image is loaded into an ImageViewTarget wrapping iv_goods. The small placeholder is
        // used while loading and on error.
        ImageLoader.getInstance()
                .load(PriceFormatter.imageUrl(model.getImgUrl()))
                .withView(helper.getView(R.id.iv_goods))
                .transform(new RoundedCornersTransformation(SizeUtils.dp2px(4.0F), 0))
                .into(new ImageViewTarget(helper.getView(R.id.iv_goods))
                        .placeholder(R.drawable.ic_image_placeholder_small)
                        .error(R.drawable.ic_image_placeholder_small));
    }

}
