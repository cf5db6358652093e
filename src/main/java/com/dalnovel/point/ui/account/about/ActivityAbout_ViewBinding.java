/*
 * Links ActivityAbout's six annotated view fields to views in an inflated layout and clears them
 * again later. The constructor looks up each id in source with Utils.findRequiredViewAsType and
 * assigns the cast view directly into the activity's package-private fields, which is why those
 * fields cannot be private. unbind should run once after construction: it drops the target
 * reference and nulls every field, and a second call throws IllegalStateException.
 */
package com.dalnovel.point.ui.account.about;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ActivityAbout_ViewBinding implements Unbinder {
    private ActivityAbout target;

    public ActivityAbout_ViewBinding(ActivityAbout target, View source) {
        this.target = target;

        // Each lookup is required. If an id is absent from the layout or the view has another
        // class, findRequiredViewAsType throws an exception that names the quoted field.
        target.rl_about_version = Utils.findRequiredViewAsType(source, R.id.rl_about_version, "field 'rl_about_version'", RelativeLayout.class);
        target.rl_about_private_policy = Utils.findRequiredViewAsType(source, R.id.rl_about_private_policy, "field 'rl_about_private_policy'", RelativeLayout.class);
        target.rl_about_terms = Utils.findRequiredViewAsType(source, R.id.rl_about_terms, "field 'rl_about_terms'", RelativeLayout.class);
        target.rl_about_property_rights = Utils.findRequiredViewAsType(source, R.id.rl_about_property_rights, "field 'rl_about_property_rights'", RelativeLayout.class);
        target.rl_about_whats_app = Utils.findRequiredViewAsType(source, R.id.rl_about_whats_app, "field 'rl_about_whats_app'", RelativeLayout.class);
        target.tv_about_version_content = Utils.findRequiredViewAsType(source, R.id.tv_about_version_content, "field 'tv_about_version_content'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivityAbout target = this.target;
        // Guards against unbinding twice. The target is copied to a local first so its fields can
        // still be cleared after this.target is set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_about_version = null;
        target.rl_about_private_policy = null;
        target.rl_about_terms = null;
        target.rl_about_property_rights = null;
        target.rl_about_whats_app = null;
        target.tv_about_version_content = null;
    }
}
