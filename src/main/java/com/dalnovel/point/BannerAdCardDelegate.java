/*
 * Binds a CommonAdBannerModel row to an auto-looping image banner. The first ad's image is loaded
 * only to size the banner, the whole ad list feeds an AdImageAdapter, and banner clicks reach
 * whatever OnBannerListener is set at click time. The LifecycleOwner given at construction is
 * attached to each banner bound.
 */
package com.dalnovel.point;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.common.adapter.AdImageAdapter;
import com.dalnovel.point.ui.common.model.CommonAdBannerModel;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

public final class BannerAdCardDelegate extends BaseItemProvider<CommonAdBannerModel> {
   private OnBannerListener<OnlinePayAdBean> bannerListener;
   private LifecycleOwner lifecycleOwner;

   /**
    * Reads the listener when a click happens rather than at bind time, so a listener set after
    * convert still gets clicks; with none set, clicks are dropped.
    */
   private static final void dispatchBannerClick(BannerAdCardDelegate delegate, OnlinePayAdBean bean, int position) {
      Intrinsics.checkNotNullParameter(delegate, "this$0");
      OnBannerListener<OnlinePayAdBean> listener = delegate.getBannerListener();
      if (listener != null) {
         listener.OnBannerClick(bean, position);
      }

   }

   public final void setBannerListener(OnBannerListener<OnlinePayAdBean> listener) {
      this.bannerListener = listener;
   }

   public final OnBannerListener<OnlinePayAdBean> getBannerListener() {
      return this.bannerListener;
   }

   public final LifecycleOwner getLifecycleOwner() {
      return this.lifecycleOwner;
   }

   public BannerAdCardDelegate(LifecycleOwner lifecycleOwner) {
      super();
      Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
      this.lifecycleOwner = lifecycleOwner;
   }

   @Override
   public void convert(BaseViewHolder helper, CommonAdBannerModel item) {
      Intrinsics.checkNotNullParameter(helper, "helper");
      Intrinsics.checkNotNullParameter(item, "item");
      Banner banner = (Banner)helper.getView(R.id.banner);
      // Assumes the ad list has at least one entry, since get(0) is called unguarded. The loaded
      // image goes to BannerImageTarget, which only resizes the banner.
      ImageLoader.getInstance().load(PriceFormatter.imageUrl(((OnlinePayAdBean)item.getAdList().get(0)).getAdImgUrl()))
            .context(banner.getContext()).placeholder(R.drawable.ic_image_placeholder)
            .into(new BannerImageTarget(banner));
      AdImageAdapter adapter = new AdImageAdapter(item.getAdList());
      adapter.setOnBannerListener((bean, position) -> dispatchBannerClick(this, bean, position));
      // Loops every 3500 ms with 8dp rounded corners and a circle indicator, and ties the banner
      // to the owner's lifecycle.
      banner.addBannerLifecycleObserver(this.getLifecycleOwner()).isAutoLoop(true).setLoopTime(3500L).setBannerRound(SizeUtils.dp2px(8.0F)).setIndicator(new CircleIndicator(banner.getContext())).setAdapter(adapter);
   }

   @Override
   public int getLayoutId() {
      return R.layout.item_banner_ad_card;
   }

   @Override
   public int getItemViewType() {
      // The multi-type adapter routes items of type 1 to this provider.
      return 1;
   }
}
