/*
 * Binds the lucky-sign day cells of a list adapter. convert paints the cell and its day label
 * according to isSigned, then bindPrize picks an icon and title by prizeType. pickPrizeView
 * chooses which image view holds the prize and sets the visibility of both views. setPrizeIcon can
 * then swap those views again for signed cells. The corner radius and margin are computed once in
 * init and shared by the drawable builders.
 */
package com.dalnovel.point


import com.chad.library.adapter.base.BaseQuickAdapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnovel.point.ui.account.sign.bean.LuckySignConfigVOListBean
import com.dalnovel.point.ui.account.sign.bean.PrizeBean

/**
 * mContext is used to load drawables and to give the image loader a context.
 */
class LuckySignAdapter(private val mContext: Context) : BaseQuickAdapter<LuckySignConfigVOListBean, BaseViewHolder>(R.layout.item_lucky_sign) {
    /**
     * Holds 8dp in pixels, set in init. The cell background uses it on all four corners and the
     * day label uses it on its top corners only.
     */
    private var cornerRadiusPx: Float
    /**
     * Holds 1.5dp in pixels, the same width as the signed cell's stroke, so an inset label leaves
     * that stroke visible.
     */
    private var marginPx = 0
    override fun convert(helper: BaseViewHolder, item: LuckySignConfigVOListBean) {
        helper.getView<ConstraintLayout>(R.id.cstLuckyContainer).background = createCellBackground(item.isSigned)
        val tvTimes = helper.getView<TextView>(R.id.tvTimes)
        tvTimes.text = String.format(tvTimes.context.getString(R.string.day), item.day)
        tvTimes.setTextColor(ColorUtils.getColor(if (item.isSigned) R.color.cor_high_tips else R.color.cor_33))
        // Only signed cells get the label inset (left, top and right, with zero at the bottom),
        // keeping it inside the stroked border.
        if (item.isSigned) {
            val layoutParams = tvTimes.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(marginPx, marginPx, marginPx, 0)
            tvTimes.layoutParams = layoutParams
        }
        // The label's rounded top corners match the cell's own corner radius.
        tvTimes.background = createTopCornerBackground(item.isSigned)
        val tvPrize = helper.getView<TextView>(R.id.tv_prize_title)
        tvPrize.setTextColor(ColorUtils.getColor(if (item.isSigned) R.color.cor_lucky_sign_stroke_color else R.color.cor_33))
        val prize: PrizeBean = item.prize
        bindPrize(prize, item.isSigned, helper)
    }

    private fun bindPrize(bean: PrizeBean, isSigned: Boolean, helper: BaseViewHolder) {
        var text = bean.prizeName
        // This must run before setPrizeIcon, because for signed cells setPrizeIcon overrides the
        // visibility chosen here.
        val ivPrize = pickPrizeView(helper)
        val prizeType = bean.prizeType
        // The title defaults to prizeName. Type 1 uses the point icon, and type 2 uses the bonus
        // icon with the amount as its title. Type 3 uses the coupon icon and prizeTitle, but only
        // when prizeDetail is present. Type 4 and every other value, null included, load imgUrl
        // and skip setPrizeIcon, so those cells show no signed mark.
        when {
            prizeType != null && prizeType == 1 -> {
                setPrizeIcon(ivPrize, isSigned, R.drawable.ic_point_placeholder, helper)
            }
            prizeType != null && prizeType == 3 -> {
                if (bean.prizeDetail != null) {
                    // luckyDrawCouponTypeIcon is passed as a drawable resource id. When
                    // prizeDetail is null, neither the icon nor the title changes.
                    setPrizeIcon(ivPrize, isSigned, bean.prizeDetail.luckyDrawCouponTypeIcon, helper)
                    text = bean.prizeTitle
                }
            }
            prizeType != null && prizeType == 2 -> {
                setPrizeIcon(ivPrize, isSigned, R.drawable.ic_bonus_placeholder, helper)
                if (bean.amount != null) {
                    text = String.format(context.getString(R.string.add_sym), bean.amount)
                }
            }
            prizeType != null && prizeType == 4 -> {
                val imgUrl = bean.imgUrl
                if (imgUrl != null) {
                    loadImage(imgUrl, ivPrize)
                }
            }
            else -> {
                val imgUrl = bean.imgUrl
                if (imgUrl != null) {
                    loadImage(imgUrl, ivPrize)
                }
            }
        }
        helper.getView<TextView>(R.id.tv_prize_title).text = text
    }

    /**
     * A signed cell ignores iconRid. It shows iv_sign with the signed drawable and hides rl_prize,
     * even at position 6, where pickPrizeView had done the opposite. An unsigned cell sets iconRid
     * on the view that pickPrizeView picked.
     */
    private fun setPrizeIcon(ivPrize: ImageView, isSigned: Boolean, iconRid: Int, helper: BaseViewHolder) {
        if (isSigned) {
            val iv_sign = helper.getView<ImageView>(R.id.iv_sign)
            iv_sign.visibility = View.VISIBLE
            iv_sign.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_lucky_siged))
            helper.setGone(R.id.rl_prize, true)
        } else {
            ivPrize.setImageDrawable(ContextCompat.getDrawable(mContext, iconRid))
        }
    }

    // The cell at position 6 shows its prize in a separate image view
    private fun pickPrizeView(helper: BaseViewHolder): ImageView {
        // Both visibilities are set on every bind, because recycled holders keep whatever the
        // previous position left.
        return if (helper.layoutPosition == 6) {
            helper.setGone(R.id.iv_sign, true)
            helper.setGone(R.id.rl_prize, false)
            helper.getView(R.id.rl_prize)
        } else {
            helper.setGone(R.id.iv_sign, false)
            helper.setGone(R.id.rl_prize, true)
            helper.getView(R.id.iv_sign)
        }
    }

    private fun createTopCornerBackground(isSigned: Boolean): Drawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        val color = if (isSigned) R.color.cor_day_signed_bg else R.color.cor_lucky_day_bg
        drawable.setColor(ColorUtils.getColor(color))
        // Example: at a density of 2, the radius is 16px, giving [16,16,16,16,0,0,0,0], so only
        // the top corners are rounded.
        drawable.cornerRadii = buildCornerRadii(cornerRadiusPx, cornerRadiusPx, 0f, 0f)
        return drawable
    }

    private fun createCellBackground(isSigned: Boolean): Drawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        val color = if (isSigned) R.color.cor_day_signed else R.color.cor_day_unsign
        drawable.setColor(ColorUtils.getColor(color))
        if (isSigned) {
            drawable.setStroke(SizeUtils.dp2px(1.5f), ColorUtils.getColor(R.color.cor_lucky_sign_stroke_color))
        }
        drawable.cornerRadius = cornerRadiusPx
        return drawable
    }

    // x/y radius pairs in GradientDrawable order: top-left, top-right, bottom-right, bottom-left
    private fun buildCornerRadii(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float): FloatArray {
        // Callers pass 0f for both bottom values, so the bottom argument order has no visible
        // effect here.
        return floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    }

    private fun loadImage(url: String, view: ImageView) {
        // A missing image and a failed load both show the same default cover.
        ImageLoader.getInstance().load(url).context(mContext).placeholder(R.drawable.ic_cover_default).error(R.drawable.ic_cover_default).into(view)
    }

    /**
     * Runs at construction, before convert can use either value.
     */
    init {
        cornerRadiusPx = DensityUtils.dp2px(mContext, 8f).toFloat()
        marginPx = SizeUtils.dp2px(1.5f)
    }
}
