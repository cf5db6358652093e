/*
 * Butter Knife binding for ActivityUserInfo. The constructor looks up each @BindView id inside the
 * source view and assigns the view, cast to its field type, to the activity's field; a missing
 * view or one of the wrong type throws. unbind clears those seven fields and the stored target, so
 * a second call throws IllegalStateException.
 */
package com.dalnovel.point.ui.account.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ActivityUserInfo_ViewBinding implements Unbinder {
    private ActivityUserInfo target;

    public ActivityUserInfo_ViewBinding(ActivityUserInfo target, View source) {
        this.target = target;

        // The quoted field names appear in the error message when a required view cannot be found
        // or cast.
        target.ivUserProfile = Utils.findRequiredViewAsType(source, R.id.iv_user_profile, "field 'ivUserProfile'", ImageView.class);
        target.ivEditAvatar = Utils.findRequiredViewAsType(source, R.id.iv_edit_avatar, "field 'ivEditAvatar'", ImageView.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUserName'", EditText.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        target.clGender = Utils.findRequiredViewAsType(source, R.id.cl_gender, "field 'clGender'", ConstraintLayout.class);
        target.groupAvatar = Utils.findRequiredViewAsType(source, R.id.group_avatar, "field 'groupAvatar'", Group.class);
    }

    @Override
    public void unbind() {
        ActivityUserInfo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields is what lets a repeated unbind be detected by the
        // null check above.
        this.target = null;

        target.ivUserProfile = null;
        target.ivEditAvatar = null;
        target.etUserName = null;
        target.btnSave = null;
        target.tvGender = null;
        target.clGender = null;
        target.groupAvatar = null;
    }
}
