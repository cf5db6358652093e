/*
 * Provides a custom pull-to-refresh header for SmartRefreshLayout that shows a static inflated
 * layout instead of reacting to drag progress. Each constructor inflates layout_refresh_header and
 * adds it as a full-width, 63dp-tall child. The drag, release, state and color callbacks are left
 * empty, so the layout never changes while pulling. The Translate spinner style makes the header
 * move with the content, and onFinish sets how long the finished state stays visible.
 */
package com.dalnovel.point.widget.swipe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.dalnovel.point.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

@SuppressLint("RestrictedApi")
public class ClassicsHeader extends SimpleComponent implements RefreshHeader {


    private View headerView;

    private void initView(Context context) {
        // Inflating with a null root drops any layout params from the XML root, so addView below
        // supplies the width and height.
        headerView = LayoutInflater.from(context).inflate(R.layout.layout_refresh_header, null);
        // SmartUtil converts 63dp to pixels with the screen density, e.g. 126px at density 2.
        int dp2px = SmartUtil.dp2px(63f);
        addView(headerView, LayoutParams.MATCH_PARENT, dp2px);
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    public ClassicsHeader(@NonNull Context context) {
        super(context, null, 0);
        initView(context);
    }

    public ClassicsHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    public ClassicsHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * SmartRefreshLayout attaches the header itself as the view to place.
     */
    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }


    /**
     * The returned value is the delay in milliseconds SmartRefreshLayout waits before collapsing
     * the header, whether or not the refresh succeeded.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {

        return 500;
    }


    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }


    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }
}
