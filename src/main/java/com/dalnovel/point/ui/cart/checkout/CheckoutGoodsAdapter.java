/*
 * Fills each checkout list row from a CartGoodsBean: a quantity label ordered for the current text
 * direction, the item's SKU values joined with " / ", and the item image with rounded corners.
 */
package com.dalnovel.point.ui.cart.checkout;

import android.text.BidiFormatter;
import android.text.TextDirectionHeuristics;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.ImageViewTarget;
import com.dalnovel.point.data.cart.entity.CartGoodsBean;

import java.util.Map;

public class CheckoutGoodsAdapter extends BaseQuickAdapter<CartGoodsBean, BaseViewHolder> {

    /**
     * Every row is inflated from this layout, which must contain the ids used in convert().
     */
    public CheckoutGoodsAdapter() {
        super(R.layout.item_checkout_goods_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartGoodsBean item) {
        BidiFormatter formatter = BidiFormatter.getInstance();
        String countStr;
        // For example, a count of 3 gives "3 x" in right-to-left languages and "x 3" otherwise.
        // The LTR wrap below keeps the number and the "x" in that order inside mixed-direction
        // text.
        if (LanguageManager.getInstance().isRtl()) {
            countStr = item.getNum() + " x";
        } else {
            countStr = "x " + item.getNum();
        }

        helper.setText(R.id.tvAmount, formatter.unicodeWrap(countStr, TextDirectionHeuristics.LTR));

        Map<String, String> skuValueMap = JsonUtils.parseMap(item.getSkuTranValue());
        // When the SKU map is null, tvSpecSku is cleared, so a recycled row does not keep the
        // previous item's text.
        if (skuValueMap != null) {
            final StringBuilder value = new StringBuilder();
            // The values follow the map's iteration order; for example, Red and XL build " / Red /
            // XL", which is shown as "Red / XL".
            ListStream.of(skuValueMap.values()).toList().forEach(v -> value.append(" / ").append(v));
            // drop the leading " / " separator
            helper.setText(R.id.tvSpecSku, value.length() > 0 ? value.substring(3) : "");
        } else {
            helper.setText(R.id.tvSpecSku, "");
        }

        // The image is drawn with 4 dp rounded corners, and the same small placeholder is shown
        // both while it loads and when loading fails.
        ImageLoader.getInstance().load(PriceFormatter.imageUrl(item.getImgUrl()))
                .withView(helper.getView(R.id.ivGoodsImage))
                .transform(new RoundedCornersTransformation(SizeUtils.dp2px(4F), 0))
                .into(new ImageViewTarget((ImageView) helper.getView(R.id.ivGoodsImage))
                        .placeholder(R.drawable.ic_image_placeholder_small)
                        .error(R.drawable.ic_image_placeholder_small));
    }
}
