/*
 * Binds home category tiles, each with a cover image, group name, sales count and price, and
 * reports their exposure to Sensors Analytics. On each bind, convert tags the tile with an spm
 * node, resets the exposure layout and gives it a callback that calls trackOperatingEvent the
 * first time the item shows. trackOperatingEvent turns the item and its link into a JSON event.
 */
package com.dalnovel.point.ui.home.main.tangram.view.adapter

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalnovel.point.ImageLoader
import com.dalnovel.point.ImageViewTarget
import com.dalnovel.point.NumberUtils2
import com.dalnovel.point.PriceFormatter
import com.dalnovel.point.R
import com.dalnovel.point.SpmUtils
import com.dalnovel.point.StringUtils
import com.dalnovel.point.setSpmNode
import com.dalnovel.point.ui.home.main.model.HomeCategoryListBean
import com.dalnovel.point.ui.others.deeplink.BusinessDeepLinkUri
import com.dalnovel.point.ui.others.exposure.ExposureCallback
import com.dalnovel.point.ui.others.exposure.ExposureConstraintLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject

class HomeCategoryListAdapter : BaseQuickAdapter<HomeCategoryListBean, BaseViewHolder>(R.layout.item_home_sub_tab) {
    /**
     * 运营中心事件
     */
    fun trackOperatingEvent(eventKey: String, item: HomeCategoryListBean, spm: String? = null) {
        // Every put sits inside the try, so a JSONException at any step skips the track call and
        // no event is sent, not even a partial one.
        val params = JSONObject()
        try {
            params.put("current_page", "FragmentHome")
                .put("current_module", item.tabCate_var)
                .put("operating_num", item.homePosition.toInt())
                .put("operating_inner_num", item.flowID_var.toInt())
                .put("operating_id", item.recId.toString())
                .put("operating_name", item.homeModuleName).put("operating_type", item.code)

            // An empty link, or a link with any other scheme, leaves operating_inner_type and
            // operating_inner_id out of the event.
            if (StringUtils.isNotEmpty(item.link)) {
                //是否是 app 内的页面
                if (item.link.startsWith("chicpoint://")) {
                    val linkUri = Uri.parse(item.link)
                    params.put("operating_inner_type", linkUri.authority)
                    BusinessDeepLinkUri.queryValueFromDeepLink(linkUri, "edtionId").let {
                        if (StringUtils.isNotEmpty(it)) {
                            params.put("operating_inner_id", it)
                        } else {
                            // This branch runs only when edtionId is empty. Both categoryId and
                            // rankId are then looked up, and since put replaces a key, rankId wins
                            // when both are present.
                            BusinessDeepLinkUri.queryValueFromDeepLink(linkUri, "categoryId").let { categoryId ->
                                if (StringUtils.isNotEmpty(categoryId)) {
                                    params.put("operating_inner_id", categoryId)
                                }
                            }
                            BusinessDeepLinkUri.queryValueFromDeepLink(linkUri, "rankId").let { rankId ->
                                if (!rankId.isNullOrEmpty()) {
                                    params.put("operating_inner_id", rankId)
                                }
                            }
                        }
                    }

                } else if (item.link.startsWith("http://") || item.link.startsWith("https://")) {
                    params.put("operating_inner_type", "webview")
                        .put("operating_inner_id", item.link)
                }
            }
            if (!StringUtils.isEmpty(spm)) {
                params.put("spm", SpmUtils.truncateSpm(spm))
            }
            SensorsDataAPI.sharedInstance().track(eventKey, params)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun convert(holder: BaseViewHolder, item: HomeCategoryListBean) {
        holder.itemView.let { view ->
            view.setSpmNode { params ->
                params.addSpm("L" + item.flowID_var)
            }

            // The cast requires the item layout's root to be an ExposureConstraintLayout. Any
            // other root throws ClassCastException.
            view as ExposureConstraintLayout
            view.setShowRatio(0.33F)
            // Recycled views keep the previous item's exposure state and callback, so both are
            // reset and replaced on every bind.
            view.resetExposureState()
            view.setExposureCallback(object : ExposureCallback {
                override fun show() {
                    // The flag lives on the item, not the view, so an item scrolled away and back
                    // is reported only once for as long as that item object is kept.
                    if (item.exposureFlag == 0) {
                        item.exposureFlag = 1
                        trackOperatingEvent("OperatingExposure", item)
                    }
                }
            })
        }

        ImageLoader.getInstance().load(PriceFormatter.imageUrl(item.productThumb)).context(context)
            .transform(RoundedCornersTransformation(SizeUtils.dp2px(8.0F), 0, RoundedCornersTransformation.CornerType.TOP)).into(
            ImageViewTarget(holder.getView<ImageView>(R.id.sub_tab_cover_img)).placeholder(R.drawable.product_default).error(R.drawable.product_default)

        )
        holder.setText(R.id.sub_tab_title_tv, item.groupCatName)
        holder.getView<TextView>(R.id.sub_tab_sale_tv).let {

            // Counts above 10000 are divided by 1000 and get a k suffix, so 12345 goes to
            // formatDecimal as 12.345 with 1. A count of exactly 10000 stays in the else branch.
            if (item.saleNum > 10000) {
                SpanUtils.with(it).append(NumberUtils2.formatDecimal(item.saleNum.toFloat() / 1000.toDouble(), 1) + "k ")
                    .setBold().append(it.context.getString(R.string.sold))
                    .create()
            } else {
                // setBold styles only the number just appended. create writes the text into the
                // TextView given to with, so no assignment is needed.
                SpanUtils.with(it)
                    .append(item.saleNum.toString() + " ")
                    .setBold()
                    .append(it.context.getString(R.string.sold))
                    .create()
            }
        }
        holder.getView<TextView>(R.id.sub_tab_price_tv).let {
            it.text = SpanUtils.with(it)
                .append(it.context.getString(R.string.common_rmb_symbol))
                .setFontSize(9, true)
                .setBold()
                .append("100")
                .setBold()
                .setFontSize(12, true)
                .create()
        }
    }
}
