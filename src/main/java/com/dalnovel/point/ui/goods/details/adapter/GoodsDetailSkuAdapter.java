/*
 * Lays out the property rows of a goods SKU picker: each SkuPropListBean row shows a key name and
 * its values in a FlexboxLayout, as round images for key id 1 and as text chips for other keys.
 * Selection state lives in selectedSkuMap and selectedValueIds, which callers reach through the
 * getters; the adapter reads them only while binding, to style each value as disabled, selected or
 * plain. Each value view carries its SkuPropBean and row position as tags plus the shared click
 * listener. A rebind rebuilds value views only when their count changes, otherwise it restyles
 * them.
 */
package com.dalnovel.point.ui.goods.details.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.point.BaseRecyclerAdapter2;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.data.goods.entity.SkuPropBean;
import com.dalnovel.point.data.goods.entity.SkuPropListBean;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.dalnovel.point.R;

public class GoodsDetailSkuAdapter extends BaseRecyclerAdapter2<GoodsDetailSkuAdapter.ViewHolder, SkuPropListBean> {
    /**
     * Shared by every value view and by the size-guide views of the key-2 row; the listener tells
     * them apart by view id and tags.
     */
    private View.OnClickListener clickListener;
    private boolean hasTopOffset;
    /**
     * Maps a key id to the value chosen for that key; a value shows as selected only when both its
     * key id and value id match the entry.
     */
    private HashMap<Integer, SkuPropBean> selectedSkuMap;
    /**
     * Value ids that may be chosen; a value missing here is drawn disabled whatever selectedSkuMap
     * holds.
     */
    private List<Long> selectedValueIds;

    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.cl_sku_layout)
        ConstraintLayout clSkuLayout;
        @BindView(R.id.fl_prop_value)
        FlexboxLayout flPropValue;
        @BindView(R.id.iv_enter)
        ImageView ivEnter;
        @BindView(R.id.tv_prop_type)
        TextView tvPropType;
        @BindView(R.id.tv_prop_type_detail)
        TextView tvPropTypeDetail;
        @BindView(R.id.tv_size_guid)
        TextView tvSizeGuid;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public GoodsDetailSkuAdapter(Context context, boolean hasTopOffset, View.OnClickListener listener) {
        super(context);
        this.clickListener = listener;
        this.hasTopOffset = hasTopOffset;
        this.selectedSkuMap = new HashMap<>();
        this.selectedValueIds = new ArrayList<>();
    }

    /**
     * Styles a color image: disabled and half transparent when its id is not allowed, otherwise
     * enabled and opaque, and selected when it matches the map entry for its key.
     */
    private void updateImageState(ViewHolder holder, SkuPropBean item, ImageFilterView itemImageView) {
        boolean isSelected;
        SkuPropBean skuPropBean = this.selectedSkuMap.get(Integer.valueOf(item.getSkuKeyId()));
        // values missing from the id list cannot be chosen
        if (!this.selectedValueIds.contains(Long.valueOf(item.getSkuValueId()))) {
            itemImageView.setEnabled(false);
            itemImageView.setSelected(false);
            itemImageView.setAlpha(0.5f);
            return;
        }
        // Example: the map holds key 1 with value 7; an image for value 7 of key 1 is selected,
        // one for value 8 is not.
        if (skuPropBean == null || skuPropBean.getSkuKeyId() != item.getSkuKeyId() || item.getSkuValueId() != skuPropBean.getSkuValueId()) {
            isSelected = false;
        } else {
            isSelected = true;
        }
        itemImageView.setEnabled(true);
        itemImageView.setAlpha(1.0f);
        itemImageView.setSelected(isSelected);
        if (isSelected) {
            // Only a selected image writes the header, so text values never change it and the row
            // keeps its key name and empty detail until an image is chosen.
            holder.tvPropType.setText(String.format("%s:", skuPropBean.getSkuKeyName()));
            holder.tvPropTypeDetail.setText(skuPropBean.getSkuValueName());
        }
    }

    /**
     * Builds one text chip: single line ellipsized within 280dp, 32dp tall with 16dp side padding
     * and at least 42dp wide, then styled once by updateTextItemState.
     */
    private TextView createTextItem(Context context, SkuPropBean item, int propPos) {
        TextView itemTextView = new TextView(context);
        itemTextView.setMaxWidth(DensityUtils.dp2px(context, 280.0f));
        itemTextView.setHeight(DensityUtils.dp2px(context, 32.0f));
        itemTextView.setIncludeFontPadding(false);
        int horizontalPadding = DensityUtils.dp2px(context, 16.0f);
        itemTextView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = SizeUtils.dp2px(8.0f);
        layoutParams.setMarginEnd(SizeUtils.dp2px(16.0f));
        itemTextView.setLayoutParams(layoutParams);
        itemTextView.setText(item.getSkuValueName());
        itemTextView.setTextSize(15.0f);
        itemTextView.setGravity(Gravity.CENTER);
        itemTextView.setEllipsize(TextUtils.TruncateAt.END);
        itemTextView.setMaxLines(1);
        itemTextView.setOnClickListener(this.clickListener);
        // The bean tag is what refreshPropValues reads back, and together with the position tag
        // and the tv_sku_prop id it lets the shared listener identify the tapped value.
        itemTextView.setTag(R.id.key_sku_prop_info, item);
        itemTextView.setId(R.id.tv_sku_prop);
        itemTextView.setTag(R.id.key_sku_prop_position, Integer.valueOf(propPos));
        itemTextView.setMinWidth(SizeUtils.dp2px(42.0f));
        updateTextItemState(item, itemTextView);
        return itemTextView;
    }

    /**
     * Builds a 32dp circular image for a key-1 value with the same tags, id and listener as a text
     * chip, then styles it through updateImageState, which may also fill the row header.
     */
    private ImageView createImageItem(ViewHolder holder, Context context, SkuPropBean item, int propPos) {
        ImageFilterView itemImageView = new ImageFilterView(context);
        itemImageView.setRoundPercent(1.0f);
        itemImageView.setTag(R.id.key_sku_prop_info, item);
        itemImageView.setId(R.id.tv_sku_prop);
        itemImageView.setTag(R.id.key_sku_prop_position, Integer.valueOf(propPos));
        itemImageView.setOnClickListener(this.clickListener);
        // View.setForeground needs API 23, so older devices get the same drawable as background
        // instead; newer ones clear the background so it is not drawn twice.
        if (Build.VERSION.SDK_INT >= 23) {
            itemImageView.setForeground(ResourceUtils.getDrawable(R.drawable.bg_sku_color));
            itemImageView.setBackgroundResource(0);
        } else {
            itemImageView.setBackgroundResource(R.drawable.bg_sku_color);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(context, 32.0f), DensityUtils.dp2px(context, 32.0f));
        layoutParams.topMargin = DensityUtils.dp2px(context, 8.0f);
        layoutParams.setMarginEnd(DensityUtils.dp2px(context, 16.0f));
        itemImageView.setLayoutParams(layoutParams);
        // The suffix is added before imageUrl, so an item URL of a/b is passed on as
        // a/b_200x200.jpg.
        ImageLoader.getInstance().load(PriceFormatter.imageUrl(item.getImgUrl() + "_200x200.jpg")).context(context).circleCrop().placeholder(R.drawable.ic_image_placeholder).into(itemImageView);
        updateImageState(holder, item, itemImageView);
        return itemImageView;
    }

    /**
     * Disallowed values get a dashed border, disabled text color and a disabled view; allowed
     * values are enabled with the selected or the plain background, both with dark text.
     */
    void updateTextItemState(SkuPropBean item, TextView itemView) {
        boolean isSelected;
        SkuPropBean skuPropBean = this.selectedSkuMap.get(Integer.valueOf(item.getSkuKeyId()));
        if (skuPropBean == null || item.getSkuKeyId() != skuPropBean.getSkuKeyId() || item.getSkuValueId() != skuPropBean.getSkuValueId()) {
            isSelected = false;
        } else {
            isSelected = true;
        }
        if (!this.selectedValueIds.contains(Long.valueOf(item.getSkuValueId()))) {
            itemView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_str_cdcdcd_cor_8_dash));
            itemView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_disabled));
            itemView.setEnabled(false);
            return;
        }
        itemView.setEnabled(true);
        if (isSelected) {
            itemView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_so_feefef_str_f66667_cor_8));
            itemView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_dark));
            return;
        }
        itemView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_so_f3f3f3_cor_8));
        itemView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_dark));
    }

    /**
     * Restyles existing value views in place from the current selection, reading each bean back
     * from its tag; ImageFilterView children are updated only when skuId is 1, other TextView
     * children as text chips.
     */
    void refreshPropValues(ViewHolder holder, FlexboxLayout propValHolder, int skuId) {
        int propCount = propValHolder.getChildCount();
        for (int j = 0; j < propCount; j++) {
            if (skuId == 1 && (propValHolder.getChildAt(j) instanceof ImageFilterView)) {
                ImageFilterView itemImageView = (ImageFilterView) propValHolder.getChildAt(j);
                updateImageState(holder, (SkuPropBean) itemImageView.getTag(R.id.key_sku_prop_info), itemImageView);
            } else if (propValHolder.getChildAt(j) instanceof TextView) {
                TextView itemTextView = (TextView) propValHolder.getChildAt(j);
                updateTextItemState((SkuPropBean) itemTextView.getTag(R.id.key_sku_prop_info), itemTextView);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(getInflater().inflate(R.layout.item_goods_detail_sku, parent, false));
    }

    @Override
    public void onBindViewHolder(SkuPropListBean skuPropBean, int itemPos, ViewHolder holder) {
        super.onBindViewHolder(skuPropBean, itemPos, holder);
        // without a top offset the first row is pulled up
        if (itemPos == 0 && !this.hasTopOffset) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The pull-up is 8dp, the same as the top margin each value view carries.
            layoutParams.topMargin = -SizeUtils.dp2px(8.0f);
            holder.clSkuLayout.setLayoutParams(layoutParams);
        }
        holder.tvPropType.setText(skuPropBean.getSkuKeyName());
        // Reset on every bind; only a selected image value fills it again.
        holder.tvPropTypeDetail.setText("");
        // The size guide text and arrow are shown only on the key-2 row.
        holder.tvSizeGuid.setVisibility(skuPropBean.getSkuKeyId() == 2 ? View.VISIBLE : View.GONE);
        holder.ivEnter.setVisibility(skuPropBean.getSkuKeyId() == 2 ? View.VISIBLE : View.GONE);
        if (skuPropBean.getSkuKeyId() == 2) {
            holder.tvSizeGuid.setOnClickListener(this.clickListener);
            holder.ivEnter.setOnClickListener(this.clickListener);
        }
        List<SkuPropBean> skuPropList = skuPropBean.getSkuDetailList();
        // A fresh holder with 0 children and 3 values rebuilds all 3 views; with equal counts the
        // existing views keep their beans and are only restyled.
        if (holder.flPropValue.getChildCount() != ListUtils.size(skuPropList)) {
            holder.flPropValue.removeAllViews();
            for (int i = 0; i < ListUtils.size(skuPropList); i++) {
                if (holder.flPropValue.getChildCount() != ListUtils.size(skuPropList)) {
                    if (skuPropBean.getSkuKeyId() == 1) {
                        holder.flPropValue.addView(createImageItem(holder, getContext(), skuPropList.get(i), itemPos));
                    } else {
                        holder.flPropValue.addView(createTextItem(getContext(), skuPropList.get(i), itemPos));
                    }
                }
            }
        } else {
            refreshPropValues(holder, holder.flPropValue, skuPropBean.getSkuKeyId());
        }
        // Non-recyclable holders keep their value views tied to one row instead of being reused
        // for another.
        holder.setIsRecyclable(false);
    }

    /**
     * Returns the live list; changes made through it reach the views only on the next bind.
     */
    public List<Long> getSelectedValueIds() {
        return this.selectedValueIds;
    }

    /**
     * Also live; a selection put here shows only after the rows are bound again.
     */
    public HashMap<Integer, SkuPropBean> getSelectedSkuMap() {
        return this.selectedSkuMap;
    }

    @Override
    public boolean isForViewType(List<Object> items, int position) {
        // Claims positions whose item is a SkuPropListBean, so this adapter handles only those
        // rows of a mixed item list.
        return items.get(position) instanceof SkuPropListBean;
    }
}
