/*
 * Binds order line items into item_order_goods rows in the order list: a rounded thumbnail, a
 * quantity label and the item's SKU values joined into one line. The mode is fixed when the
 * adapter is constructed, and mode 2 shows the returned count in place of the ordered count. No
 * price or title is set by this adapter.
 */
package com.dalnovel.point.ui.account.order.fragment.adapter

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import android.content.Context
import android.text.BidiFormatter
import android.text.TextDirectionHeuristics
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalnovel.point.DensityUtils
import com.dalnovel.point.ImageLoader
import com.dalnovel.point.ImageViewTarget
import com.dalnovel.point.JsonUtils
import com.dalnovel.point.LanguageManager
import com.dalnovel.point.PriceFormatter
import com.dalnovel.point.R
import com.dalnovel.point.data.account.entity.OrderGoodsBean

/**
 * mContext is used for image loading and dp conversion, and type is read on every bind; neither
 * can change once the adapter exists.
 */
class OrderGoodsSimpleAdapter(private val mContext: Context, private val type: Int) :
    BaseQuickAdapter<OrderGoodsBean, BaseViewHolder>(R.layout.item_order_goods) {
    override fun convert(holder: BaseViewHolder, item: OrderGoodsBean) {
        ImageLoader.getInstance()
            .load(PriceFormatter.imageUrl(item.imgUrl))
            .context(mContext)
            .transform(RoundedCornersTransformation(DensityUtils.dp2px(mContext, 8f), 0))
            .into(
                ImageViewTarget(holder.getView<ImageView>(R.id.image))
                    .placeholder(R.drawable.ic_default_thumb)
                    .error(R.drawable.ic_default_thumb)
            )

        val formatter = BidiFormatter.getInstance()

        // RTL locales get "5 x" wrapped as a left-to-right run so the number and the x keep their
        // order among RTL text; other locales get "x 5".
        if (LanguageManager.getInstance().isRtl()) {
            holder.getView<TextView>(R.id.tv_goods_num).text = formatter
                .unicodeWrap(
                    ((if (type == 2) item.returnedNum else item.num).toString() + " x"),
                    TextDirectionHeuristics.LTR
                )
        } else {
            holder.setText(
                R.id.tv_goods_num,
                "x " + (if (type == 2) item.returnedNum else item.num).toString()
            )
        }

        // When the JSON does not parse, tv_goods_sku is cleared, so a recycled holder does not
        // keep the previous item's text.
        if (JsonUtils.parseMap(item.skuTranValue) != null) {
            // Keys are dropped and the values are joined with "/" in the map's iteration order, so
            // {"size":"L","color":"Blue"} becomes "L/Blue".
            val skuStr = JsonUtils.parseMap(item.skuTranValue) as Map<String, String>
            val values: MutableList<String?> = ArrayList<String?>()
            for ((_, value) in skuStr.entries) {
                values.add(value)
            }
            val skuTran: String? = TextUtils.join("/", values)
            holder.setText(R.id.tv_goods_sku, skuTran)
        } else {
            holder.setText(R.id.tv_goods_sku, "")
        }
    }
}
