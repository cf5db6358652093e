/*
 * Binds the activity's chatView field to its layout view when the binding is constructed, failing
 * if that view is missing or of the wrong type. unbind clears the field.
 */
package com.dalnovel.point.ui.account.customerservice;

import android.view.View;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.livechatinc.inappchat.ChatWindowView;

public class ActivityCustomerService_ViewBinding implements Unbinder {
    private ActivityCustomerService target;

    public ActivityCustomerService_ViewBinding(ActivityCustomerService target, View source) {
        this.target = target;

        target.chatView = Utils.findRequiredViewAsType(
                source, R.id.fr_customer_service_pagelv, "field 'chatView'", ChatWindowView.class
        );
    }

    @Override
    public void unbind() {
        ActivityCustomerService target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing the
        // field again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.chatView = null;
    }
}
