/*
 * Binds the banner and tv_num views of a CommonRecommendAdsView into its fields, and nulls them on
 * unbind. A second unbind throws.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.youth.banner.Banner;
import com.dalnovel.point.R;

public class CommonRecommendAdsView_ViewBinding implements Unbinder {
    private CommonRecommendAdsView target;

    /**
     * The view inflates its own layout into itself, so it serves as both target and lookup root.
     */
    public CommonRecommendAdsView_ViewBinding(CommonRecommendAdsView commonRecommendAdsView) {
        this(commonRecommendAdsView, commonRecommendAdsView);
    }

    public CommonRecommendAdsView_ViewBinding(CommonRecommendAdsView commonRecommendAdsView, View view) {
        this.target = commonRecommendAdsView;
        commonRecommendAdsView.banner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'banner'", Banner.class);
        commonRecommendAdsView.tvNum = Utils.findRequiredViewAsType(view, R.id.tv_num, "field 'tvNum'", TextView.class);
    }

    @Override
    public void unbind() {
        CommonRecommendAdsView commonRecommendAdsView = this.target;
        if (commonRecommendAdsView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        commonRecommendAdsView.banner = null;
        commonRecommendAdsView.tvNum = null;
    }
}
