/*
 * Feeds ad slides into a youth Banner. Each slide loads an entry's image with rounded corners and
 * tags its view with a tracking path built from the entry's category ids. It also reports clicks
 * and exposures to the listener given at construction. Both reports pass a fixed 0 as the second
 * index, so only the slide position varies between calls.
 */
package com.dalnovel.point.ui.category.main.adapter;

import com.dalnovel.point.PriceFormatter;

import com.dalnovel.point.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.point.ImageLoader;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.OnAdItemListener;
import com.dalnovel.point.ui.category.main.entity.CategoryThirdChildBean;
import com.dalnovel.point.ui.others.exposure.ExposureLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class CategoryAdBannerImageAdapter extends BannerAdapter<CategoryThirdChildBean, CategoryAdBannerImageAdapter.BannerViewHolder> {
    /**
     * Receives click and exposure events for every slide. It must not be null, since both handlers
     * call it without a check.
     */
    private final OnAdItemListener<CategoryThirdChildBean> itemClickListener;

    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.el_item)
        ExposureLayout elItem;
        @BindView(R.id.iv_ad)
        ImageView ivAd;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void onAdItemExpose(int position, CategoryThirdChildBean data) {
        this.itemClickListener.onAdExpose(position, 0, data);
    }

    /**
     * Reports the click to the listener first, then passes the view to
     * SensorsDataAutoTrackHelper.trackViewOnClick for the analytics SDK's click tracking.
     */
    @SensorsDataInstrumented
    private void onAdViewClick(int position, CategoryThirdChildBean data, View view) {
        this.itemClickListener.onAdClick(view, position, 0, data);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public CategoryAdBannerImageAdapter(List<CategoryThirdChildBean> datas, OnAdItemListener<CategoryThirdChildBean> itemClickListener) {
        super(datas);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_ad_banner_image, parent, false));
    }

    @Override
    public void onBindView(BannerViewHolder holder, CategoryThirdChildBean data, int position, int size) {
        // StringUtils.concat receives, in this order, "C", the first category id, "C", the parent
        // id, "C" and the navigate id turned into text. The result is added as this slide's spm
        // node.
        ViewTrackUtils.setSpmNode(holder.itemView, ev -> ev.addSpm(StringUtils.concat(
                "C", data.getFirstCategoryId(),
                "C", data.getParentId(),
                "C", String.valueOf(data.getNavigateId()))));
        // The image URL passes through PriceFormatter.imageUrl before loading. All four corners
        // are rounded by 6dp, converted to pixels for this device, and the placeholder shows while
        // the image loads.
        ImageLoader.getInstance().load(PriceFormatter.imageUrl(data.getImgUrl())).withView(holder.ivAd)
                .transform(new RoundedCornersTransformation(SizeUtils.dp2px(6f), 0, RoundedCornersTransformation.CornerType.ALL))
                .placeholder(R.drawable.ic_image_placeholder).centerCrop().into(holder.ivAd);
        // Both listeners are set again on every bind, so a recycled holder reports the position
        // and data of the slide it now shows, not an earlier one.
        holder.ivAd.setOnClickListener(v -> onAdViewClick(position, data, v));
        holder.elItem.setExposureCallback(() -> onAdItemExpose(position, data));
    }
}
