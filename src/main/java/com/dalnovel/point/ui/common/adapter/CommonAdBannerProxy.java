/*
 * Renders CommonAdBannerModel rows in a multi-type RecyclerView. isForViewType claims any item of
 * that type. Binding first sizes the Banner's height from the first ad image's aspect ratio. It
 * then builds a fresh AdImageAdapter over the row's ad list, passes on the exposure listener and
 * click handling, and starts an auto-looping carousel with a circle indicator. The lifecycle
 * owner, exposure listener and banner listener are read during binding or clicks, so they should
 * be set before rows are bound.
 */
package com.dalnovel.point.ui.common.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.point.BaseRecyclerAdapter2;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.ExposureListener;
import com.dalnovel.point.ImageLoader;
import com.bumptech.glide.request.transition.Transition;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.common.model.CommonAdBannerModel;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * <p>Description: CommonAdBannerModel
 * 对应的RecyclerView 适配器
 * </p>
 */
public class CommonAdBannerProxy extends BaseRecyclerAdapter2<CommonAdBannerProxy.ViewHolder, CommonAdBannerModel> {
    private LifecycleOwner lifecycleOwner = null;
    private ExposureListener<OnlinePayAdBean> exposureListener;
    private OnBannerListener<OnlinePayAdBean> bannerListener;

    public void setBannerListener(OnBannerListener<OnlinePayAdBean> bannerListener) {
        this.bannerListener = bannerListener;
    }

    /**
     * 点击事件分发到页面
     */
    private void dispatchBannerClick(OnlinePayAdBean model, int position) {
        // Requires setBannerListener to have been called before any banner is clicked, because the
        // listener is used without a null check.
        bannerListener.OnBannerClick(model, position);
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public void setExposureListener(ExposureListener<OnlinePayAdBean> exposureListener) {
        this.exposureListener = exposureListener;
    }

    public CommonAdBannerProxy(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(getInflater().inflate(R.layout.item_common_ad_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(CommonAdBannerModel item, int position, ViewHolder viewHolder) {
        super.onBindViewHolder(item, position, viewHolder);
        // Only the first ad's image sets the height. get(0) throws if the model's ad list is
        // empty.
        ImageLoader.getInstance()
                .load(PriceFormatter.imageUrl(item.getAdList().get(0).getAdImgUrl()))
                .context(getContext())
                .placeholder(R.drawable.ic_image_placeholder)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        int intrinsicWidth = resource.getIntrinsicWidth();
                        int intrinsicHeight = resource.getIntrinsicHeight();

                        ViewGroup.LayoutParams params = viewHolder.banner.getLayoutParams();
                        // 屏幕宽度减去左右边距后按图片宽高比计算高度
                        params.height = (ScreenUtils.getScreenWidth()
                                - SizeUtils.dp2px(32.0F)) * intrinsicHeight / intrinsicWidth;
                        viewHolder.banner.setLayoutParams(params);
                    }
                });
        // A new adapter is built on every bind. This is why the exposure-once state lives on the
        // ad beans rather than in the adapter.
        AdImageAdapter adImageAdapter = new AdImageAdapter(item.getAdList());
        // Without a listener, AdImageAdapter installs no exposure callbacks at all.
        if (null != getExposureListener()) {
            adImageAdapter.setExposureListener(getExposureListener());
        }
        // position1 is the page index inside the carousel, not the RecyclerView row position.
        adImageAdapter.setOnBannerListener((data, position1) -> {
            dispatchBannerClick(data, position1);
        });
        // Ties the carousel's looping to the stored lifecycle owner. Pages advance every 3500
        // milliseconds, and the circle indicator shows the current page.
        viewHolder.banner.addBannerLifecycleObserver(getLifecycleOwner())//添加生命周期观察者
                .isAutoLoop(true)
                .setLoopTime(3500)
                .setIndicator(new CircleIndicator(getContext()))
                .setAdapter(adImageAdapter);

    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public ExposureListener<OnlinePayAdBean> getExposureListener() {
        return exposureListener;
    }

    @Override
    public boolean isForViewType(List<Object> items, int position) {
        // Routes a row here only when its item at that position is a CommonAdBannerModel.
        return items.get(position) instanceof CommonAdBannerModel;
    }

    /**
     * Binds the Banner view through ButterKnife; each bind reuses this view for the row's ads.
     */
    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.banner)
        Banner<OnlinePayAdBean, AdImageAdapter> banner;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
