/*
 * Binds and clears the two ImageView fields of MemberLeveUpDialog from its inflated layout. The
 * constructor looks up each required view by id. unbind nulls them so the dialog's views are not
 * held after teardown.
 */
package com.dalnovel.point.ui.account.member.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class MemberLeveUpDialog_ViewBinding implements Unbinder {
    private MemberLeveUpDialog target;

    public MemberLeveUpDialog_ViewBinding(MemberLeveUpDialog target, View source) {
        this.target = target;

        target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        MemberLeveUpDialog target = this.target;
        // A second unbind throws, because the target reference was already cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAd = null;
        target.ivClose = null;
    }
}
