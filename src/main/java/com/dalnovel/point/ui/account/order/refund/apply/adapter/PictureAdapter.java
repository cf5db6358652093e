/*
 * Binds each picture item of a refund application to a cell of fixed width and loads its image
 * with 8dp rounded corners. An item whose upload status is 2 and that has a file bean shows its
 * path as the image. Any other item gets a single-space URL and a visible status label from
 * setStatusText. The remove icon is shown only when the file bean exists and has a non-empty
 * original picture.
 */
package com.dalnovel.point.ui.account.order.refund.apply.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.core.content.ContextCompat;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.R;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ui.account.order.refund.apply.bean.PictureDataBean;

public final class PictureAdapter extends BaseQuickAdapter<PictureDataBean, BaseViewHolder> {

    /**
     * Width in pixels applied to every cell's image view. It is set again on each bind, so a
     * recycled cell never keeps another item's width.
     */
    private final int imageWidth;

    public PictureAdapter(int imageWidth) {
        super(R.layout.item_picture, null);
        this.imageWidth = imageWidth;
    }

    /**
     * Makes the label visible and styles it by status. A status of 1 gets the red fail text and
     * fail icon; every other value, 0 or 2 alike, gets the primary-colored loading text and
     * uploading icon below the text.
     */
    public final void setStatusText(TextView textView, int status) {
        ViewUtils.setVisible(textView);

        if (1 == status) {
            textView.setTextColor(ColorUtils.getColor(R.color.colorRed));
            textView.setText(textView.getContext().getString(R.string.upload_fail));
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null,
                    ContextCompat.getDrawable(textView.getContext(), R.drawable.icon_upload_fail));
        } else {
            textView.setTextColor(ColorUtils.getColor(R.color.colorPrimary));
            textView.setText(textView.getContext().getString(R.string.upload_loading));
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null,
                    ContextCompat.getDrawable(textView.getContext(), R.drawable.icon_uploading));
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, PictureDataBean item) {
        ImageView ivPicture = holder.getView(R.id.ivPicture);
        ViewGroup.LayoutParams layoutParams = ivPicture.getLayoutParams();
        layoutParams.width = imageWidth;
        ivPicture.setLayoutParams(layoutParams);

        TextView tvStatus = holder.getView(R.id.tvStatus);
        // The label is hidden first, so a recycled cell that showed a status does not keep it.
        // Only the else branch below makes it visible again.
        ViewUtils.setGone(tvStatus);

        String url;
        // Both conditions are needed. A status of 2 with a null file bean falls through to the
        // else branch, where setStatusText shows the loading text because 2 is not 1.
        if (2 == item.getUpLoadStatue() && item.getFileBean() != null) {
            url = item.getPath();
        } else {
            url = " ";
            setStatusText(tvStatus, item.getUpLoadStatue());
        }

        ImageLoader.getInstance().load(url)
                .context(ivPicture.getContext())
                .placeholder(R.drawable.icon_customer_defaul)
                .error(R.drawable.icon_customer_defaul)
                .transform(new RoundedCornersTransformation(SizeUtils.dp2px(8f), 0))
                .into(ivPicture);

        ImageView ivRemove = holder.getView(R.id.ivRemove);
        // The null check comes first, so getPicOriginal is never called on a missing file bean.
        ivRemove.setVisibility(item.getFileBean() != null && StringUtils.isNotEmpty(item.getFileBean().getPicOriginal())
                ? View.VISIBLE : View.GONE);
    }
}
