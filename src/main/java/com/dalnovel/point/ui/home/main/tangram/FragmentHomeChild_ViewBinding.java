/*
 * Copies nine views from an inflated FragmentHomeChild layout into the fragment's fields, and
 * clears them again on unbind. The constructor looks each view up by resource id and casts it to
 * the field's type, with the quoted field name used to describe a missing or mistyped view. unbind
 * releases the fragment and every view reference, and can run only once per binding.
 */
package com.dalnovel.point.ui.home.main.tangram;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import butterknife.internal.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalnovel.point.R;

public class FragmentHomeChild_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; null once unbind has run, which is how a second unbind is
     * detected.
     */
    private FragmentHomeChild target;

    /**
     * The view passed in must be the root that contains all nine ids, because every lookup is a
     * required one.
     */
    public FragmentHomeChild_ViewBinding(FragmentHomeChild fragmentHomeChild, View view) {
        this.target = fragmentHomeChild;
        fragmentHomeChild.srlHome = Utils.findRequiredViewAsType(view, R.id.srl_home, "field 'srlHome'", SmartRefreshLayout.class);
        fragmentHomeChild.rvHome = Utils.findRequiredViewAsType(view, R.id.rv_home, "field 'rvHome'", RecyclerViewLoadMoreWithBottomView.class);
        fragmentHomeChild.flJumpTop = Utils.findRequiredViewAsType(view, R.id.fl_jump_top, "field 'flJumpTop'", FrameLayout.class);
        fragmentHomeChild.mlContent = Utils.findRequiredViewAsType(view, R.id.ml_content, "field 'mlContent'", MotionLayout.class);
        fragmentHomeChild.clHomePush = Utils.findRequiredViewAsType(view, R.id.cl_home_push, "field 'clHomePush'", ConstraintLayout.class);
        fragmentHomeChild.ivHomePushClose = Utils.findRequiredViewAsType(view, R.id.iv_home_push_close, "field 'ivHomePushClose'", ImageView.class);
        fragmentHomeChild.tvHomePushOpen = Utils.findRequiredViewAsType(view, R.id.tv_home_push_open, "field 'tvHomePushOpen'", TextView.class);
        fragmentHomeChild.tvHomePush = Utils.findRequiredViewAsType(view, R.id.tv_home_push, "field 'tvHomePush'", TextView.class);
        fragmentHomeChild.ivHomePushBg = Utils.findRequiredViewAsType(view, R.id.iv_home_push_bg, "field 'ivHomePushBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        FragmentHomeChild fragmentHomeChild = this.target;
        // A second call to unbind is an error, not a no-op.
        if (fragmentHomeChild == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The local copy is kept, so the fields below can still be cleared after target is
        // dropped.
        this.target = null;
        // Nulling each field stops the fragment from holding views that belong to a layout it no
        // longer shows.
        fragmentHomeChild.srlHome = null;
        fragmentHomeChild.rvHome = null;
        fragmentHomeChild.flJumpTop = null;
        fragmentHomeChild.mlContent = null;
        fragmentHomeChild.clHomePush = null;
        fragmentHomeChild.ivHomePushClose = null;
        fragmentHomeChild.tvHomePushOpen = null;
        fragmentHomeChild.tvHomePush = null;
        fragmentHomeChild.ivHomePushBg = null;
    }
}
