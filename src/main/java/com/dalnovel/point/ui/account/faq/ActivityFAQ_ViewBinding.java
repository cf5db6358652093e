/*
 * Binds ActivityFAQ's six annotated views. The constructor looks each one up by id in source and
 * assigns it to the matching activity field, and any lookup fails if the view is absent or has the
 * wrong type. unbind nulls every one of those fields again, so the activity must not touch them
 * afterwards.
 */
package com.dalnovel.point.ui.account.faq;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.flyco.roundview.RoundTextView;

public class ActivityFAQ_ViewBinding implements Unbinder {
    private ActivityFAQ target;

    public ActivityFAQ_ViewBinding(ActivityFAQ target, View source) {
        this.target = target;

        target.rv_faq_item = (RecyclerView) Utils.findRequiredViewAsType(
                source, R.id.rv_faq_item, "field 'rv_faq_item'", RecyclerView.class
        );
        target.tv_faq_mobile = (TextView) Utils.findRequiredViewAsType(
                source, R.id.tv_faq_mobile, "field 'tv_faq_mobile'", TextView.class
        );
        target.iv_faq_tel = (ImageView) Utils.findRequiredViewAsType(
                source, R.id.iv_faq_tel, "field 'iv_faq_tel'", ImageView.class
        );
        target.tv_faq_email = (TextView) Utils.findRequiredViewAsType(
                source, R.id.tv_faq_email, "field 'tv_faq_email'", TextView.class
        );
        target.rtv_faq_email_copy = (RoundTextView) Utils.findRequiredViewAsType(
                source, R.id.rtv_faq_email_copy, "field 'rtv_faq_email_copy'", RoundTextView.class
        );
        target.rtv_faq_live_chat = (RoundTextView) Utils.findRequiredViewAsType(
                source, R.id.rtv_faq_live_chat, "field 'rtv_faq_live_chat'", RoundTextView.class
        );
    }

    @Override
    public void unbind() {
        ActivityFAQ target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, which makes the binding single-use: a second unbind
        // finds it null and throws.
        this.target = null;

        // Every field set in the constructor is cleared here; a view added to the constructor
        // needs a matching line here as well.
        target.rv_faq_item = null;
        target.tv_faq_mobile = null;
        target.iv_faq_tel = null;
        target.tv_faq_email = null;
        target.rtv_faq_email_copy = null;
        target.rtv_faq_live_chat = null;
    }
}
