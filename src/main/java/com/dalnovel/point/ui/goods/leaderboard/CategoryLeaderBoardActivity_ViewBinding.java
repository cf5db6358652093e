/*
 * Looks up the leaderboard screen's views in the source view by id, assigns them to the activity's
 * fields, and clears them again on unbind. The constructor must run before the activity touches
 * any of these fields. unbind releases the target first, so a second call on the same binding
 * finds null and throws IllegalStateException.
 */
package com.dalnovel.point.ui.goods.leaderboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CategoryLeaderBoardActivity_ViewBinding implements Unbinder {
    private CategoryLeaderBoardActivity target;

    public CategoryLeaderBoardActivity_ViewBinding(CategoryLeaderBoardActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing from the layout or the view is not of the
        // given class; the quoted field name is used only in that error message.
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.m_base_tv_title_right = Utils.findRequiredViewAsType(source, R.id.m_base_tv_title_right, "field 'm_base_tv_title_right'", TextView.class);
        target.mBaseTitleRightFl = Utils.findRequiredViewAsType(source, R.id.m_base_fl_title_right, "field 'mBaseTitleRightFl'", FrameLayout.class);
        target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.m_base_pb_loading, "field 'mBasePbLoading'", FrameLayout.class);
        target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", RelativeLayout.class);
        target.motionLayout = Utils.findRequiredViewAsType(source, R.id.motion_layout, "field 'motionLayout'", MotionLayout.class);
        target.flJumpTop = Utils.findRequiredViewAsType(source, R.id.fl_jump_top, "field 'flJumpTop'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CategoryLeaderBoardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields lets the activity be collected and marks this
        // binding as spent for any later unbind call.
        this.target = null;

        target.rvGoods = null;
        target.refreshLayout = null;
        target.m_base_tv_title_right = null;
        target.mBaseTitleRightFl = null;
        target.mBasePbLoading = null;
        target.clContainer = null;
        target.motionLayout = null;
        target.flJumpTop = null;
    }
}
