/*
 * Renders each refundable item as a row of the return request form: product name, image, joined
 * SKU values, return count and the chosen return reason, with a red-starred hint while no reason
 * is chosen. When the chosen reason has needPic set, the row reveals an upload area holding a
 * nested PictureAdapter, plus an add tile footer while fewer than three pictures exist. The add
 * tile and the upload action report the outer row position through setOnItemChildClick. Deleting a
 * picture edits the bean's own picture list and reports the picture index. A retry on a picture is
 * passed to the PictureActionListener the host registers.
 */
package com.dalnovel.point.ui.account.order.refund.apply.adapter

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalnovel.point.ImageLoader
import com.dalnovel.point.ListUtils
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.dalnovel.point.PriceFormatter
import com.dalnovel.point.R
import com.dalnovel.point.ui.account.order.refund.apply.bean.PictureDataBean
import com.dalnovel.point.ui.account.order.refund.apply.bean.RefundableGoodsBean

class FillReturnReasonAdapter(mContext: Context) :
    BaseQuickAdapter<RefundableGoodsBean, BaseViewHolder>(R.layout.item_refund_fill_reason) {
    /**
     * Receives retry requests for pictures whose upLoadStatue is 3; it stays null until
     * setReloadPictureListener is called, and until then such clicks do nothing.
     */
    private var reloadPictureListener: PictureActionListener? = null
    /**
     * Used to inflate the add tiles, build the nested layout manager and resolve the hint string.
     */
    private val hostContext: Context // 自定义 context

    /**
     * Side of one square picture cell in pixels, computed once at construction: on a 1080 px wide
     * screen at density 3, 104 dp is 312 px, so (1080 - 312) / 3 = 256.
     */
    private var itemWidth: Int

    init {
        this.hostContext = mContext
        // 每行三张图片的宽度
        itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(104.0f)) / 3
    }

    /**
     * Sizes the add tile as a square itemWidth cell with 8 dp top and right margins; when there
     * are no pictures it instead spans the full width at 90 dp high, so the empty upload area
     * shows one wide tile.
     */
    private fun setFooterLayoutParams(layout: ConstraintLayout, pictureSize: Int) {
        val params = ConstraintLayout.LayoutParams(itemWidth, itemWidth)
        params.setMargins(
            0,
            SizeUtils.dp2px(8.0f),
            SizeUtils.dp2px(8.0f),
            0
        )

        if (pictureSize <= 0) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = SizeUtils.dp2px(90.0f)
        }

        layout.setLayoutParams(params)
    }

    fun setReloadPictureListener(reloadPicture: PictureActionListener) {
        this.reloadPictureListener = reloadPicture
    }

    /**
     * holderPosition is the outer row's layout position and position is the picture's index inside
     * that row's picture list.
     */
    interface PictureActionListener {
        fun onPictureClick(pictureBean: PictureDataBean?, holderPosition: Int, position: Int)
    }

    fun getHostContext(): Context {
        return hostContext
    }

    /**
     * Adds the add tile according to picture count: with 1 or 2 pictures it adds one only if no
     * footer exists yet, so repeated calls do not stack tiles; with none it drops any footer and
     * adds a full-width tile. At 3 or more it changes nothing, so convert removes the footer
     * itself in that case; deleting from 3 pictures down to 2 adds a square tile here.
     */
    private fun updateFooterView(
        footer: PictureAdapter,
        list: List<PictureDataBean>?,
        holder: BaseViewHolder
    ) {
        if (!footer.hasFooterLayout() && (1 <= ListUtils.size(
                list
            ) && ListUtils.size(list) <= 2)
        ) {
            val footerView =
                LayoutInflater.from(getHostContext())
                    .inflate(R.layout.layout_picture_apply_add, null, false)
            // The lambda reads layoutPosition when the tile is clicked, not when it is bound, so
            // the reported position follows the row if rows above it are added or removed.
            footerView.setOnClickListener { view ->
                setOnItemChildClick(
                    view,
                    holder.layoutPosition
                )
            }
            setFooterLayoutParams(
                footerView as ConstraintLayout,
                ListUtils.size(list)
            )
            footer.addFooterView(footerView)
        } else if (ListUtils.size(list) <= 0) {
            val footerView =
                LayoutInflater.from(getHostContext())
                    .inflate(R.layout.layout_picture_apply_add, null, false)
            footerView.setOnClickListener { view ->
                setOnItemChildClick(
                    view,
                    holder.layoutPosition
                )
            }
            // Clearing first replaces a square tile left from the 1–2 picture case with the
            // full-width one, instead of showing both.
            footer.removeAllFooterView()
            setFooterLayoutParams(footerView as ConstraintLayout, 0)
            footer.addFooterView(footerView)
        }
    }

    /**
     * Each bind builds a new PictureAdapter and new click listeners for the nested list, so no
     * picture state carries over when a row is recycled for another item.
     */
    override fun convert(holder: BaseViewHolder, item: RefundableGoodsBean) {
        val skuInfoBean = item.getSkuInfo()
        if (skuInfoBean != null) {
            val goodsBean = skuInfoBean.getProduct()
            if (goodsBean != null) {
                holder.setText(R.id.tv_reason, goodsBean.getProductTranName())
            }
        }

        val mTextReason = holder.getView<TextView>(R.id.tv_text_reason)


        // The hint shows a red asterisk, a gap and the click-to-select prompt, and it is visible
        // only while the reason text stays empty.
        mTextReason.hint = SpanUtils()
            .append("*")
            .setForegroundColor(ColorUtils.getColor(R.color.red))
            .appendSpace(8)
            .append(
                getHostContext().getString(R.string.click_select)
            )
            .create()

        // Cleared before the optional reason is set, so a recycled row never keeps the previous
        // item's reason.
        mTextReason.setText("")

        val returnReasonOptionsBean = item.getReturnReasonOptionsBean()
        if (returnReasonOptionsBean != null) {
            mTextReason.setText(returnReasonOptionsBean.getReason())
        }
        val infoBean = item.getSkuInfo()
        if (infoBean != null) {
            val productSkuRelation = infoBean.getProductSkuRelation()
            if (productSkuRelation != null) {
                ImageLoader.getInstance()
                    .load(PriceFormatter.imageUrl(productSkuRelation.getImgUrl()))
                    .context(context)
                    .placeholder(R.drawable.icon_no_photo)
                    .error(R.drawable.icon_no_photo)
                    .transform(
                        RoundedCornersTransformation(
                            SizeUtils.dp2px(8.0f),
                            0
                        )
                    )
                    .into(holder.getView<ImageView>(R.id.iv_product))

                // The SKU JSON is read as a String-to-String map and its values are joined with "
                // / ", for example "Red / XL".
                val json: String? = productSkuRelation.getSkuTranValue()
                val hashMapType =
                    GsonUtils.getMapType(String::class.java, String::class.java)
                val map: Map<String, String>? =
                    GsonUtils.fromJson<Map<String, String>?>(json, hashMapType)
                if (map != null) {
                    val strings: Collection<String?> = map.values
                    holder.setText(R.id.tv_reason_sub, TextUtils.join(" / ", strings))
                }

                val mProductCount = holder.getView<TextView>(R.id.tv_product_count)
                // A return count of 2 produces "x 2 ", trailing space included.
                val count: String = String.format("%s %s ", "x", item.getReturnNum())
                mProductCount.text = count

                val stubUpload = holder.getView<ViewStub>(R.id.stub_upload)
                // The upload stub is shown only when a reason is chosen and that reason has
                // needPic set; making a ViewStub visible inflates its layout, and the action
                // button and picture list looked up below exist only after that.
                var visible = View.GONE
                val options = item.getReturnReasonOptionsBean()
                if (options != null) {
                    if (options.needPic) {
                        visible = View.VISIBLE
                    }
                }
                stubUpload.visibility = visible
                if (options != null) {
                    if (options.needPic) {
                        if (stubUpload.visibility == View.VISIBLE) {
                            val actionpicture = holder.getView<TextView>(R.id.actionApplyPicture)
                            // Reports the upload action through the outer adapter with the row's
                            // position, read at click time.
                            actionpicture.setOnClickListener { view: View? ->
                                setOnItemChildClick(
                                    actionpicture,
                                    holder.layoutPosition
                                )
                            }

                            val mPictureRecyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
                            val pictureAdapter = PictureAdapter(itemWidth)
                            // With three or more pictures no add tile is offered; below that,
                            // updateFooterView decides which kind of tile to add.
                            if (ListUtils.size(item.getReturnPicture()) >= 3) {
                                pictureAdapter.removeAllFooterView()
                            } else {
                                updateFooterView(pictureAdapter, item.getReturnPicture(), holder)
                            }
                            mPictureRecyclerView.setAdapter(pictureAdapter)
                            // A horizontal manager with horizontal scrolling turned off keeps the
                            // itemWidth cells in one fixed row that sits inside the row's width.
                            mPictureRecyclerView.setLayoutManager(
                                object : LinearLayoutManager(
                                    getHostContext(),
                                    LinearLayoutManager.HORIZONTAL,
                                    false
                                ) {
                                    override fun canScrollHorizontally(): Boolean {
                                        return false
                                    }
                                })
                            if (ListUtils.isNotEmpty(item.getReturnPicture())) {
                                mPictureRecyclerView.scrollToPosition(0)
                            }

                            pictureAdapter.setList(item.getReturnPicture())
                            // Only clicks on these three child views reach PictureClickListener;
                            // any other part of a picture cell is not routed to it.
                            pictureAdapter.addChildClickViewIds(
                                R.id.iv_del,
                                R.id.iv_pic_repeat,
                                R.id.iv_upload_again
                            )
                            pictureAdapter.setOnItemChildClickListener(
                                PictureClickListener(item, pictureAdapter, this, holder)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles clicks inside one row's picture list, using the row's bean, the nested adapter, the
     * outer adapter and the row's holder, all captured when the row was bound.
     */
    class PictureClickListener(
        private val item: RefundableGoodsBean,
        private val pictureAdapter: PictureAdapter,
        private val adapter: FillReturnReasonAdapter,
        private val holder: BaseViewHolder
    ) : OnItemChildClickListener {
        override fun onItemChildClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
            if (view.getId() == R.id.iv_del) {
                // The index is checked against the bean's list before removal; after that the
                // nested list and the footer are refreshed, and the outer adapter is told with the
                // picture index i as its position.
                if (i < ListUtils.size(item.getReturnPicture())) {
                    item.getReturnPicture().removeAt(i)
                    pictureAdapter.setList(item.getReturnPicture())
                    adapter.updateFooterView(pictureAdapter, item.getReturnPicture(), holder)
                    adapter.setOnItemChildClick(view, i)
                }
            } else if (view.getId() == R.id.iv_pic_repeat || view.getId() == R.id.iv_upload_again) {
                // The clicked cell must hold a PictureDataBean at index i before its upload status
                // is read.
                if (i < ListUtils.size(baseAdapter.data) &&
                    baseAdapter.data.get(i) != null &&
                    baseAdapter.data.get(i) is PictureDataBean
                ) {
                    val pictureBean = baseAdapter.data.get(i) as PictureDataBean
                    // Only a picture whose upLoadStatue equals 3 is passed on; clicks on a picture
                    // with any other status do nothing.
                    if (3 == pictureBean.upLoadStatue) {
                        val listener: PictureActionListener? = adapter.reloadPictureListener
                        if (listener != null) {
                            // Passing both the outer row position and the picture index lets the
                            // host find the row's bean and the exact picture within it.
                            listener.onPictureClick(pictureBean, holder.layoutPosition, i)
                        }
                    }
                }
            }
        }
    }
}
