/*
 * Row renderer for the online-pay ad item. It binds item_online_pay_ad and loads the bean's ad
 * image URL into the row's ImageView through the shared ImageLoader. It uses AdImageTarget so the
 * row's height follows the picture's proportions.
 */
package com.dalnovel.point;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;

/**
 * 说明：在线支付广告
 */
public final class OnlinePayAdProvider extends BaseItemProvider<OnlinePayAdBean> {

    public OnlinePayAdProvider() {
    }

    @Override
    public int getItemViewType() {
        // The owning multi-type adapter sends a row here only when its type lookup for that row
        // gives 8.
        return 8;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_online_pay_ad;
    }

    @Override
    public void convert(BaseViewHolder helper, OnlinePayAdBean item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        ImageView imageView = helper.getView(R.id.ivOnlinePayAd);
        // The URL goes through PriceFormatter.imageUrl first. The target then resizes the view to
        // the image's proportions.
        ImageLoader.getInstance().load(PriceFormatter.imageUrl(item.getAdImgUrl())).context(imageView.getContext()).into(new AdImageTarget(imageView));
    }
}
