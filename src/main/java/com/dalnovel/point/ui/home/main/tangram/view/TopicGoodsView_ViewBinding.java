/*
 * Finds TopicGoodsView's four annotated views by id under a root view and assigns them to its
 * fields, then nulls them on unbind. findRequiredViewAsType throws during construction if a view
 * is missing or has another type.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.ui.others.exposure.ExposureConstraintLayout;
import com.youth.banner.Banner;
import com.dalnovel.point.R;

public class TopicGoodsView_ViewBinding implements Unbinder {
    private TopicGoodsView target;

    public TopicGoodsView_ViewBinding(TopicGoodsView topicGoodsView) {
        // The one-argument form uses the view itself as the root to search.
        this(topicGoodsView, topicGoodsView);
    }

    public TopicGoodsView_ViewBinding(TopicGoodsView topicGoodsView, View view) {
        this.target = topicGoodsView;
        topicGoodsView.banner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'banner'", Banner.class);
        topicGoodsView.ivBg = Utils.findRequiredViewAsType(view, R.id.iv_bg, "field 'ivBg'", ImageFilterView.class);
        topicGoodsView.eclItem = Utils.findRequiredViewAsType(view, R.id.cl_container, "field 'eclItem'", ExposureConstraintLayout.class);
        topicGoodsView.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        TopicGoodsView topicGoodsView = this.target;
        if (topicGoodsView != null) {
            // The target is cleared before the fields, so only the first unbind succeeds.
            this.target = null;
            topicGoodsView.banner = null;
            topicGoodsView.ivBg = null;
            topicGoodsView.eclItem = null;
            topicGoodsView.tvTitle = null;
            return;
        }
        // A second unbind reaches this throw, because target is already null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
