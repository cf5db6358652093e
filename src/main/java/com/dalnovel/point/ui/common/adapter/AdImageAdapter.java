/*
 * Feeds a list of ads into a carousel. Each page inflates item_ad_image and loads the ad image
 * center-cropped into an ExposureImageView. When a listener is present at bind time, the view's
 * exposure callback reports that ad once. The once-only rule is kept by a flag stored on the ad
 * bean.
 */
package com.dalnovel.point.ui.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnovel.point.AppInfoHolder;
import com.dalnovel.point.ExposureListener;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.others.exposure.ExposureImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class AdImageAdapter extends BannerAdapter<OnlinePayAdBean, AdImageAdapter.BannerViewHolder> {

    private ExposureListener<OnlinePayAdBean> exposureListener;

    public AdImageAdapter(List<OnlinePayAdBean> modelList) {
        super(modelList);
    }

    /**
     * 广告位曝光上报
     */
    private void reportExposure(OnlinePayAdBean model, int position) {
        // A flag of 0 means not yet reported. Setting it to 1 after the callback stops later
        // exposures of the same bean object from reporting again, even when the page is rebound.
        if (model.getExposureFlag() == 0) {
            getExposureListener().onExposure(position, model);
            model.setExposureFlag(1);
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public AdImageAdapter setExposureListener(ExposureListener<OnlinePayAdBean> exposureListener) {
        this.exposureListener = exposureListener;
        return this;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_image, parent, false);
        return new BannerViewHolder(itemView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, OnlinePayAdBean data, int position, int size) {
        //图片加载自己实现
        ImageLoader.getInstance()
                .load(PriceFormatter.imageUrl(data.getAdImgUrl()))
                .centerCrop()
                .context(AppInfoHolder.getInstance())
                .into(holder.imageView);
        // The callback is attached only when a listener exists at bind time. A listener set later
        // affects only pages bound after that point.
        if (null != getExposureListener()) {
            holder.imageView.setExposureCallback(() -> {
                reportExposure(data, position);
            });
        }
    }

    public ExposureListener<OnlinePayAdBean> getExposureListener() {
        return exposureListener;
    }

    /**
     * Binds imageView through ButterKnife when the holder is created.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView)
        ExposureImageView imageView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
