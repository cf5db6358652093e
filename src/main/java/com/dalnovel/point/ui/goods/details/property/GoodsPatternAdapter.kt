/*
 * Lists a product's property name and value pairs. Each value is selectable, and a long press
 * copies it to the clipboard. convert binds both texts and attaches the long-click listener, which
 * calls copyPatternValue with the bound item.
 */
package com.dalnovel.point.ui.goods.details.property

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalnovel.point.R
import com.dalnovel.point.data.goods.entity.GoodsPatternBean

class GoodsPatternAdapter : BaseQuickAdapter<GoodsPatternBean, BaseViewHolder>(R.layout.item_goods_pattern) {

    private fun copyPatternValue(textView: TextView, item: GoodsPatternBean, view: View): Boolean {
        val clipboardManager = textView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (item.patternValue != null) {
            val clipData = ClipData.newPlainText("copy_detail_value", item.patternValue)
            clipboardManager.setPrimaryClip(clipData)
        }
        // Returning false leaves the long press unconsumed, so the TextView's own selection
        // handling still runs after the copy. A null value copies nothing.
        return false
    }

    override fun convert(holder: BaseViewHolder, item: GoodsPatternBean) {
        holder.setText(R.id.detail_title, item.patternKeyName)
        holder.setText(R.id.detail_value, item.patternValue)
        holder.getViewOrNull<TextView>(R.id.detail_value)?.apply {
            setTextIsSelectable(true)
            setOnLongClickListener { copyPatternValue(this, item, it) }
        }
    }
}
