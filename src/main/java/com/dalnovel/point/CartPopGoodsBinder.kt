/*
 * Binds a promotion row in the cart popup list. It hides the goods name and image, indents the
 * row, and fills a label and an optional tips line from the bean's promotion fields.
 */
package com.dalnovel.point

import com.chad.library.adapter.base.provider.BaseItemProvider


import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnovel.point.data.cart.entity.CartPopGoodsBean

class CartPopGoodsBinder: BaseItemProvider<CartPopGoodsBean>() {

    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.item_cart_pop_goods

    override fun convert(helper: BaseViewHolder, item: CartPopGoodsBean) {
        helper.setGone(R.id.tvRecommendSpuName, true)
        helper.setGone(R.id.ivGoods, true)

        // The cast requires clContainer to be the item's root view, placed directly in the
        // RecyclerView.
        val params = helper.getView<ConstraintLayout>(R.id.clContainer).layoutParams as RecyclerView.LayoutParams

        params.marginStart = SizeUtils.dp2px(40F)

        // A null promotionTitle falls back to promotionName.
        helper.setText(R.id.tvLabel, item.promotionTitle ?: item.promotionName)
        helper.setText(R.id.tvTips, item.promotionTips)
        helper.setGone(R.id.tvTips, item.promotionTips.isNullOrEmpty())
    }

}
