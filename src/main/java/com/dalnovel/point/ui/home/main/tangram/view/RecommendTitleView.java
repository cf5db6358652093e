/*
 * Shows a fixed recommendation heading as a Tangram cell view. Every constructor funnels into the
 * four-argument one, which builds a single bold, dark grey, vertically centred TextView. It adds
 * that TextView as the only child, centred, with 13dp of space above and below. The three
 * lifecycle callbacks are empty, so the heading never changes with the bound cell.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.R;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class RecommendTitleView extends FrameLayout implements ITangramViewLifeCycle {

    public RecommendTitleView(@NonNull Context context) {
        this(context, null);
    }

    public RecommendTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API level 21 on.
     */
    public RecommendTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        TextView tvTitle = new TextView(getContext());
        tvTitle.setText(R.string.recommend_text);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_333));
        // The float overload of setTextSize takes scaled pixels, so the 16 follows the user's font
        // size setting.
        tvTitle.setTextSize(16f);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams lpTitle = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpTitle.gravity = Gravity.CENTER;
        // dp2px turns the 13dp margins into pixels for the current screen density.
        lpTitle.bottomMargin = DensityUtils.dp2px(getContext(), 13.0F);
        lpTitle.topMargin = DensityUtils.dp2px(getContext(), 13.0F);
        tvTitle.setLayoutParams(lpTitle);
        addView(tvTitle);
    }

    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postBindView(BaseCell cell) {

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
