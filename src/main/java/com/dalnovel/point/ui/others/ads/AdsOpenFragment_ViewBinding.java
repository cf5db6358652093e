/*
 * Butter Knife binder that fills the fragment's btnSkip and ivAds from the inflated layout and
 * clears them again on unbind. findRequiredViewAsType throws if either id is missing or points to
 * a view of another type.
 */
package com.dalnovel.point.ui.others.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class AdsOpenFragment_ViewBinding implements Unbinder {

    private AdsOpenFragment target;

    public AdsOpenFragment_ViewBinding(AdsOpenFragment target, View source) {
        this.target = target;

        target.btnSkip = Utils.findRequiredViewAsType(source, R.id.btn_skip, "field 'btnSkip'", TextView.class);
        target.ivAds = Utils.findRequiredViewAsType(source, R.id.iv_ads, "field 'ivAds'", ImageView.class);
    }

    @Override
    public void unbind() {
        AdsOpenFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.btnSkip = null;
        target.ivAds = null;

    }
}
