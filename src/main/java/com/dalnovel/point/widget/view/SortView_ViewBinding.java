/*
 * A ButterKnife binding that fills SortView's six annotated view fields from a source view and
 * sets them back to null on unbind. The single-argument constructor uses the SortView itself as
 * the source, which matches binding the view to itself.
 */
package com.dalnovel.point.widget.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class SortView_ViewBinding implements Unbinder {
    private SortView target;

    public SortView_ViewBinding(SortView target) {
        this(target, target);
    }

    public SortView_ViewBinding(SortView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name goes into that error.
        target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tvDefault, "field 'tvDefault'", TextView.class);
        target.tvPopular = Utils.findRequiredViewAsType(source, R.id.tvPopular, "field 'tvPopular'", TextView.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.ivPriceSort = Utils.findRequiredViewAsType(source, R.id.ivPriceSort, "field 'ivPriceSort'", ImageView.class);
        target.clPrice = Utils.findRequiredViewAsType(source, R.id.clPrice, "field 'clPrice'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        SortView target = this.target;
        // A second unbind fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so this binding cannot be used again.
        this.target = null;

        target.tvDefault = null;
        target.tvPopular = null;
        target.tvNew = null;
        target.tvPrice = null;
        target.ivPriceSort = null;
        target.clPrice = null;
    }
}
