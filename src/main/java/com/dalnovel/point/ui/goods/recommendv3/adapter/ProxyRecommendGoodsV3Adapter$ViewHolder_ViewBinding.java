/*
 * Wires each view field of ProxyRecommendGoodsV3Adapter.ViewHolder to the matching view in an
 * inflated item layout, and later clears those references, as ButterKnife's Unbinder.
 * ButterKnife.bind in the holder's constructor creates this object, so every field it sets is
 * ready before that constructor hides the root view and strikes through the second price. unbind
 * undoes the binding and may run only once.
 */
package com.dalnovel.point.ui.goods.recommendv3.adapter;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.ui.others.exposure.ExposureConstraintLayout;
import com.dalnovel.point.widget.view.MyJzvdvideoPlay;

public class ProxyRecommendGoodsV3Adapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private ProxyRecommendGoodsV3Adapter.ViewHolder target;

    public ProxyRecommendGoodsV3Adapter$ViewHolder_ViewBinding(ProxyRecommendGoodsV3Adapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the requested
        // class, and the quoted field name only labels that error. A layout change therefore fails
        // when the holder is created, not later at bind time.
        target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvGoodsTag = Utils.findRequiredViewAsType(source, R.id.tv_goods_tag, "field 'tvGoodsTag'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvGoodsUnderlinePrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_underline_price, "field 'tvGoodsUnderlinePrice'", TextView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.jzvd_item_good = Utils.findRequiredViewAsType(source, R.id.jzvd_item_good, "field 'jzvd_item_good'", MyJzvdvideoPlay.class);
        target.tv_jzvd_click = Utils.findRequiredViewAsType(source, R.id.tv_jzvd_click, "field 'tv_jzvd_click'", TextView.class);
        target.tvDiscountTag = Utils.findRequiredViewAsType(source, R.id.tv_discount_tag, "field 'tvDiscountTag'", TextView.class);
        target.tvCustomTag = Utils.findRequiredViewAsType(source, R.id.tv_custom_tag, "field 'tvCustomTag'", TextView.class);
        target.eclItem = Utils.findRequiredViewAsType(source, R.id.ecl_item, "field 'eclItem'", ExposureConstraintLayout.class);
        target.vsColorCard = Utils.findRequiredViewAsType(source, R.id.vs_color_card, "field 'vsColorCard'", ViewStub.class);
    }

    @Override
    public void unbind() {
        ProxyRecommendGoodsV3Adapter.ViewHolder target = this.target;
        // A second call finds target null and fails here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGoodsImage = null;
        target.tvGoodsName = null;
        target.tvGoodsTag = null;
        target.tvGoodsPrice = null;
        target.tvGoodsUnderlinePrice = null;
        target.tvLike = null;
        target.tvTip = null;
        target.jzvd_item_good = null;
        target.tv_jzvd_click = null;
        target.tvDiscountTag = null;
        target.tvCustomTag = null;
        target.eclItem = null;
        target.vsColorCard = null;
    }
}
