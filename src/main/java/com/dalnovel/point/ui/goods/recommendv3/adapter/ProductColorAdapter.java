/*
 * Grid adapter for product colour swatches that loads each swatch image and marks at most one
 * position as selected. setChecked records the new selection and asks for only the old and new
 * rows to be redrawn. convert then picks a selected or unselected frame by comparing each row's
 * layout position with checkedPosition.
 */
package com.dalnovel.point.ui.goods.recommendv3.adapter;

import android.os.Build;
import android.widget.ImageView;

import com.blankj.utilcode.util.ResourceUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.PriceFormatter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.R;
import com.dalnovel.point.ui.goods.recommendv3.bean.ProductColorsBean;

public final class ProductColorAdapter
    extends BaseQuickAdapter<ProductColorsBean, BaseViewHolder> {
    /**
     * Position whose swatch is drawn as selected; -1 means none.
     */
    private int checkedPosition;
    /**
     * Position redrawn as deselected on the next change; kept equal to checkedPosition after each
     * setChecked call.
     */
    private int lastCheckedPosition;

    public ProductColorAdapter() {
        super(R.layout.item_product_color_list, null);
        checkedPosition = -1;
        lastCheckedPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductColorsBean item) {
        ImageView iv = (ImageView) holder.getView(R.id.productImgIv);
        String img = item.getColorImg();
        // With no colour image the load is skipped and only the selection frame is set.
        if (img != null) {
            ImageLoader.getInstance()
                       .load(PriceFormatter.imageUrl(img))
                       .context(iv.getContext())
                       .placeholder(R.drawable.ic_default_bg)
                       .centerCrop()
                       .error(R.drawable.ic_default_bg)
                       .into(iv);
        }
        if (checkedPosition == holder.getLayoutPosition()) {
            // View.setForeground exists only from API 23, so older devices draw the frame as the
            // background instead.
            if (Build.VERSION.SDK_INT >= 23) {
                iv.setForeground(ResourceUtils.getDrawable(R.drawable.bg_selected));
            } else {
                iv.setBackgroundResource(R.drawable.bg_selected);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                iv.setForeground(ResourceUtils.getDrawable(R.drawable.bg_unselected));
            } else {
                iv.setBackgroundResource(R.drawable.bg_unselected);
            }
        }
    }

    public final void setChecked(int index) {
        // Re-checking the current index does nothing. Moving from 2 to 5 sets checkedPosition to
        // 5, redraws rows 5 and 2, and then records 5 as the last position.
        if (lastCheckedPosition != index) {
            this.checkedPosition = index;
            notifyItemChanged(index);
            notifyItemChanged(lastCheckedPosition);
            lastCheckedPosition = index;
        }
    }
}
