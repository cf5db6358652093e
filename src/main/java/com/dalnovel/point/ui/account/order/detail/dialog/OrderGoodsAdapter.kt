/*
 * Binds one order line item into an item_order_simple row: a formatted price, the translated
 * product title, a rounded thumbnail, a quantity label and the joined SKU attribute values. The
 * caller sets the mode and currency through setType before rows are bound. In mode 2 the row shows
 * the real paid price and the returned count. Any other mode shows the sell price and the ordered
 * count.
 */
package com.dalnovel.point.ui.account.order.detail.dialog

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import android.text.BidiFormatter
import android.text.TextDirectionHeuristics
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnovel.point.AppConfig2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalnovel.point.DensityUtils
import com.dalnovel.point.ImageLoader
import com.dalnovel.point.ImageViewTarget
import com.dalnovel.point.JsonUtils
import com.dalnovel.point.LanguageManager
import com.dalnovel.point.PriceFormatter
import com.dalnovel.point.R
import com.dalnovel.point.StringUtils
import com.dalnovel.point.data.account.entity.OrderGoodsBean

class OrderGoodsAdapter :
    BaseQuickAdapter<OrderGoodsBean, BaseViewHolder>(R.layout.item_order_simple) {
    /**
     * Display mode, read on every bind: only 2 switches price and quantity to realPayPrice and
     * returnedNum, while the default 1 and every other value use sellPrice and num.
     */
    private var type = 1
    /**
     * Currency override for the price label; when StringUtils reports it empty, the symbol from
     * AppConfig2 is used for each row instead.
     */
    private var currencySymbol: String? = null

    /**
     * Only rows bound after this call use the new values, because nothing here asks the list to
     * redraw.
     */
    fun setType(type: Int, currencySymbol: String?) {
        this.type = type
        this.currencySymbol = currencySymbol
    }

    override fun convert(holder: BaseViewHolder, item: OrderGoodsBean) {
        val skuTranValue: String?

        holder.getView<TextView>(R.id.tv_order_goods_price).text =
            PriceFormatter.formatPrice(
                if (type == 2) item.realPayPrice else item.sellPrice,
                if (StringUtils.isNotEmpty(currencySymbol)) currencySymbol else AppConfig2.getInstance().getCurrencySymbol()
            )
        holder.setText(R.id.tv_order_goods_title, item.productTranName)

        ImageLoader.getInstance()
            .load(PriceFormatter.imageUrl(item.imgUrl))
            .transform(RoundedCornersTransformation(DensityUtils.dp2px(context, 6f), 0))
            .context(context)
            .into(
                ImageViewTarget(holder.getView<ImageView>(R.id.iv_order_goods_thumb))
                    .placeholder(R.drawable.ic_default_thumb)
                    .error(R.drawable.ic_default_thumb)
            )

        val formatter = BidiFormatter.getInstance()

        // In right-to-left locales the count is built as "3 x" and wrapped as an LTR run, so the
        // bidi algorithm keeps the digits and the x in that order inside RTL text; other locales
        // get "x 3".
        if (LanguageManager.getInstance().isRtl()) {
            holder.getView<TextView>(R.id.tv_order_goods_sku).text = formatter
                .unicodeWrap(
                    ((if (type == 2) item.returnedNum else item.num).toString() + " x"),
                    TextDirectionHeuristics.LTR
                )
        } else {
            holder.setText(
                R.id.tv_order_goods_sku,
                "x " + (if (type == 2) item.returnedNum else item.num).toString()
            )
        }

        val tvOrderGoodsAttr = holder.getView<TextView>(R.id.tv_order_goods_attr)
        // The SKU JSON is parsed as a map and only its values are joined with "/", so
        // {"color":"Red","size":"M"} gives "Red/M" in the map's iteration order; when parsing
        // yields null the attribute view is set to GONE, so a recycled row shows nothing from its
        // previous item.
        if (JsonUtils.parseMap(item.skuTranValue) != null) {
            val skuStr = JsonUtils.parseMap(item.skuTranValue) as Map<String, String>
            val values: MutableList<String?> = ArrayList<String?>()
            for ((_, value) in skuStr.entries) {
                values.add(value)
            }
            skuTranValue = TextUtils.join("/", values)
            tvOrderGoodsAttr.text = skuTranValue
            tvOrderGoodsAttr.visibility = View.VISIBLE
        } else {
            tvOrderGoodsAttr.visibility = View.GONE
        }
    }
}
