/*
 * Binds the views of UnEqualModuleView: the constructor looks up each field's view by id in the
 * source tree, requiring it to exist and to have the expected type, and unbind clears every field
 * again. The one-argument constructor uses the target itself as the source, which suits a view
 * that inflated its own layout.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.ui.others.exposure.ExposureConstraintLayout;
import com.youth.banner.Banner;

public class UnEqualModuleView_ViewBinding implements Unbinder {
    private UnEqualModuleView target;

    public UnEqualModuleView_ViewBinding(UnEqualModuleView target) {
        this(target, target);
    }

    public UnEqualModuleView_ViewBinding(UnEqualModuleView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted string
        // names the field in that error.
        target.bannerLeft = Utils.findRequiredViewAsType(source, R.id.banner_left, "field 'bannerLeft'", Banner.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        target.bannerCenter = Utils.findRequiredViewAsType(source, R.id.banner_center, "field 'bannerCenter'", Banner.class);
        target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
        target.bannerRight = Utils.findRequiredViewAsType(source, R.id.banner_right, "field 'bannerRight'", Banner.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.clUnEqualContainer = Utils.findRequiredViewAsType(source, R.id.cl_unEqual_container, "field 'clUnEqualContainer'", ExposureConstraintLayout.class);
    }

    @Override
    public void unbind() {
        UnEqualModuleView target = this.target;
        // Unbind works only once; a second call throws because the first cleared the target
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerLeft = null;
        target.ivLeft = null;
        target.tvTitleLeft = null;
        target.bannerCenter = null;
        target.ivCenter = null;
        target.tvTitleCenter = null;
        target.bannerRight = null;
        target.ivRight = null;
        target.tvTitleRight = null;
        target.clUnEqualContainer = null;
    }
}
