/*
 * Looks up the close icon, title and list views by id in the inflated layout and assigns them to
 * the dialog's fields; unbind sets them back to null.
 */
package com.dalnovel.point.widget.dialog.choice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class SingleChoiceDialog_ViewBinding implements Unbinder {
    private SingleChoiceDialog target;

    @UiThread
    public SingleChoiceDialog_ViewBinding(SingleChoiceDialog target, View source) {
        this.target = target;

        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Each lookup fails if the id is absent from source or the view has a different type.
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SingleChoiceDialog target = this.target;
        // Clearing target first makes any later unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.tvTitle = null;
        target.rvContent = null;
    }
}
