/*
 * Styles the tag labels on a goods list item. The promotion icon comes from
 * getListGoodsTagByPromoteType. The discount label is filled only for a positive rate. An optional
 * custom tag takes its colours and text from a CustomizeTagBean.
 */
package com.dalnovel.point.widget.utlis

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

import com.dalnovel.point.data.goods.entity.CustomizeTagBean
import com.blankj.utilcode.util.ColorUtils
import com.dalnovel.point.NumberUtils2
import com.dalnovel.point.R
import com.dalnovel.point.ViewUtils

object CommonUtils {
    @JvmStatic
    fun setGoodsListTag(
        context: Context,
        tvDiscountTag: TextView,
        tv_list_tag: TextView?,
        promoteType: Int,
        discountRate: Double,
        bean: CustomizeTagBean?
    ) {
        // Types 2 and 7 keep the label visible even at a zero rate, and only the icon is set. With
        // promoteType 2 and rate 0, it shows the flash icon next to whatever text and colour the
        // view already held.
        if (promoteType == 2 || promoteType == 7) {
            tvDiscountTag.setCompoundDrawablesRelativeWithIntrinsicBounds(
                getListGoodsTagByPromoteType(
                    promoteType
                ), 0, 0, 0
            )
            // The background must be a GradientDrawable or the cast throws. The rate is formatted
            // to two decimals into the discount_rate string.
            if (discountRate > 0) {
                (tvDiscountTag.background as GradientDrawable).setColor(
                    ColorUtils.getColor(R.color.red_FF5E5E)
                )
                tvDiscountTag.setTextColor(-0x1)
                tvDiscountTag.text = String.format(
                    context.getString(R.string.discount_rate),
                    NumberUtils2.formatDecimal(
                        discountRate,
                        2
                    )
                )
            }
            ViewUtils.setVisible(tvDiscountTag)
        } else {
            if (discountRate > 0) {
                // Other types clear any icon left on the view before showing the discount. With no
                // positive rate the label is gone.
                tvDiscountTag.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                (tvDiscountTag.background as GradientDrawable).setColor(
                    ColorUtils.getColor(R.color.red_FF5E5E)
                )
                tvDiscountTag.setTextColor(-0x1)
                tvDiscountTag.text = String.format(
                    context.getString(R.string.discount_rate),
                    NumberUtils2.formatDecimal(
                        discountRate,
                        2
                    )
                )
                ViewUtils.setVisible(tvDiscountTag)
            } else {
                ViewUtils.setGone(tvDiscountTag)
            }
        }

        // Color.parseColor throws IllegalArgumentException when tagBackground or textColor is not
        // a parseable colour string. A null tv_list_tag skips all three calls.
        if (bean != null) {
            (tv_list_tag?.background as GradientDrawable?)?.setColor(Color.parseColor(bean.tagBackground))
            tv_list_tag?.setTextColor(Color.parseColor(bean.textColor))
            tv_list_tag?.text = bean.tagValue.trim()
        }
        ViewUtils.setVisibility(if (bean != null) View.VISIBLE else View.GONE, tv_list_tag)
    }

    //判断是否是AppGallary渠道，当前渠道为 GooglePlay
    val isAppGalleryChannel: Boolean
        get() {
            return "GooglePlay" == "AppGallery"
        }

    /**
     * A result of 0 makes setCompoundDrawablesRelativeWithIntrinsicBounds show no drawable, and
     * every type other than 2 and 7 gets it.
     */
    @JvmStatic
    fun getListGoodsTagByPromoteType(promoteType: Int): Int {
        val tagResId: Int
        when (promoteType) {
            2 -> {    //秒杀
                tagResId = R.drawable.common_ic_flash_tag
            }
            7 -> {   //团购
                tagResId = R.drawable.common_ic_gb_tag
            }
            else -> {
                tagResId = 0
            }
        }
        return tagResId
    }
}
