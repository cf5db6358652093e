/*
 * Lays out VirtualView children in a single column (layoutMode 0) or row (layoutMode 1).
 * onComMeasure may first derive one dimension from the other through the auto-dim ratio, then
 * calls measureVertical or measureHorizontal. Those methods measure each visible child, size the
 * layout through getRealWidth and getRealHeight, and measure MATCH_PARENT children again against
 * the resolved cross size. getRealWidth and getRealHeight also store the content sums, which
 * onComLayout reads through getTotalWidth and getTotalHeight to place the first child for centre
 * or end gravity, before stepping through the children by size plus margins. onComMeasure must run
 * before onComLayout so those sums belong to the current pass.
 */
package com.dalnovel.point;

import android.util.Log;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.tmall.wireless.vaf.framework.VafContext;
import com.tmall.wireless.vaf.virtualview.Helper.RtlHelper;
import com.tmall.wireless.vaf.virtualview.core.Layout;
import com.tmall.wireless.vaf.virtualview.core.ViewBase;
import com.tmall.wireless.vaf.virtualview.core.ViewCache;

public class FlexLinearLayoutHelper extends Layout {
    // layout modes, 0: vertical, 1: horizontal
    public int layoutMode = 1;
    /**
     * Content width without padding or border: the widest child in column mode and the sum in row
     * mode. getRealWidth sets it only for AT_MOST, and getTotalWidth otherwise recomputes it.
     */
    protected int measuredWidthSum;
    /**
     * Content height without padding or border, set by getRealHeight for AT_MOST and UNSPECIFIED,
     * or recomputed lazily by getTotalHeight.
     */
    protected int measuredHeightSum;

    public FlexLinearLayoutHelper(VafContext virtualContext, ViewCache viewConfig) {
        super(virtualContext, viewConfig);
    }

    /**
     * Builder that returns a new FlexLinearLayoutHelper for each build call, using the given
     * context and view cache.
     */
    public static class LayoutHelperFactory implements ViewBase.IBuilder {

        @Override
        public ViewBase build(VafContext virtualContext, ViewCache viewConfig) {
            return new FlexLinearLayoutHelper(virtualContext, viewConfig);
        }
    }

    public static class LayoutParams extends Layout.Params {

        // alignment bits applied to the child in onLayout
        public int weight;

        @Override
        public boolean setAttribute(int property, int valueInt) {
            // The base Params handles the property first, and this id is checked only when the
            // base rejects it. Any other id returns false, so the caller can tell the property was
            // not consumed.
            if (!super.setAttribute(property, valueInt)) {
                switch (property) {
                    // Sets the weight bit field read in onComLayout: 4 (centre) or 2 (right)
                    // across a column, and 0x20 (centre) or 0x10 (bottom) down a row.
                    case 516361156:
                        weight = valueInt;
                        break;
                    default:
                        return false;
                }
                return true;
            }
            return true;
        }
    }

    /**
     * Each visible child gets the parent's specs unchanged, so every child sees the full available
     * height, not what remains below its siblings. Children with MATCH_PARENT width under a
     * non-EXACTLY width are then measured again with the layout's own measured width as an EXACTLY
     * spec, so they stretch to the final width.
     */
    private final void measureVertical(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int count = mSubViews.size();
        boolean hasExactlyParentMeasure = false;
        for (int i = 0; i < count; i++) {
            ViewBase child = mSubViews.get(i);
            if (child.isGone()) {
                continue;
            }
            // Children whose params are not this class's LayoutParams throw ClassCastException
            // here, which generateParams prevents for params it creates.
            final Layout.Params lp = (LayoutParams) child.getComLayoutParams();
            if(MeasureSpec.EXACTLY != widthMode && ViewGroup.LayoutParams.MATCH_PARENT == lp.mLayoutWidth){
                hasExactlyParentMeasure = true;
            }
            measureComChild(child, widthMeasureSpec, heightMeasureSpec);
        }
        // Reads the children's measured sizes, so it must come after the loop above.
        setComMeasuredDimension(getRealWidth(widthMode, widthSize), getRealHeight(heightMode, heightSize));
        int exactlyHeightMeasureSpec;
        // Runs only after the layout's width is known, which is why MATCH_PARENT children cannot
        // get their final width in the first loop.
        if(hasExactlyParentMeasure){
            exactlyHeightMeasureSpec = MeasureSpec.makeMeasureSpec(getComMeasuredWidth(), MeasureSpec.EXACTLY);
            int childSize = mSubViews.size();
            for(int i = 0; i < childSize; i++){
                ViewBase childView = mSubViews.get(i);
                if(!childView.isGone() && ViewGroup.LayoutParams.MATCH_PARENT == childView.getComLayoutParams().mLayoutWidth){
                    measureComChild(childView, exactlyHeightMeasureSpec, heightMeasureSpec);
                }
            }
        }
    }

    /**
     * With a bounded width, each visible child gets an EXACTLY width equal to what earlier
     * siblings and their margins leave over. For example, a width of 300 and a first child of 120
     * plus a margin of 10 give the second child an exact 170. An UNSPECIFIED width passes the
     * original spec through instead.
     */
    private void measureHorizontal(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int count = mSubViews.size();
        boolean hasExactlyParentView = false;
        int preSize = 0;
        for (int i = 0; i < count; i++) {
            ViewBase child = mSubViews.get(i);
            if (child.isGone()) {
                continue;
            }
            final Layout.Params lp = child.getComLayoutParams();
            // MATCH_PARENT height can only be resolved once the row's own height is set, so these
            // children are only flagged here.
            if (MeasureSpec.EXACTLY != heightMode && ViewGroup.LayoutParams.MATCH_PARENT == lp.mLayoutHeight) {
                hasExactlyParentView = true;
            }
            if (widthMode != MeasureSpec.UNSPECIFIED) {
                measureComChild(child, MeasureSpec.makeMeasureSpec(widthSize - preSize, MeasureSpec.EXACTLY), heightMeasureSpec);
            } else {
                measureComChild(child, widthMeasureSpec, heightMeasureSpec);
            }
            // Counts margins too, so the next child's remaining width excludes this child's full
            // footprint.
            preSize += child.getComMeasuredWidthWithMargin();
        }
        setComMeasuredDimension(getRealWidth(widthMode, widthSize), getRealHeight(heightMode, heightSize));
        int exactlyHeightMeasureSopec;
        // MATCH_PARENT-height children are measured again with the row's measured height as
        // EXACTLY, while the width spec stays as originally passed.
        if(hasExactlyParentView){
            exactlyHeightMeasureSopec = MeasureSpec.makeMeasureSpec(getComMeasuredHeight(), MeasureSpec.EXACTLY);
            int childSize = mSubViews.size();
            for(int i = 0; i < childSize; i++){
                ViewBase childView = mSubViews.get(i);
                if(!childView.isGone() && ViewGroup.LayoutParams.MATCH_PARENT == childView.getComLayoutParams().mLayoutHeight){
                    measureComChild(childView, widthMeasureSpec, exactlyHeightMeasureSopec);
                }
            }
        }
    }

    /**
     * In AT_MOST mode the content width is the widest child (vertical) or the sum of children
     * (horizontal), plus both paddings and twice the border, capped at widthSize. For example,
     * horizontal children of 40 and 60 with paddings of 5 and a border of 2 give 114, which an
     * AT_MOST limit of 100 caps to 100. EXACTLY and UNSPECIFIED both return widthSize unchanged.
     */
    private int getRealWidth(int widthMode, int widthSize){
        int tmpSize = widthSize;
        int computedSize = 0;
        if(MeasureSpec.AT_MOST == widthMode){
            if(0 == layoutMode){
                int count = mSubViews.size();
                for(int i = 0; i < count; i++){
                    ViewBase child = mSubViews.get(i);
                    if(!child.isGone()){
                        computedSize = Math.max(computedSize, child.getComMeasuredWidthWithMargin());
                    }
                }
                // Stored before padding and border are added, so getTotalWidth can reuse the bare
                // content width during layout.
                measuredWidthSum = computedSize;
                computedSize += (mPaddingLeft + mPaddingRight + mBorderWidth + mBorderWidth);
            }else if(1 == layoutMode){
                int count = mSubViews.size();
                for(int i = 0; i < count; i++){
                    ViewBase child = mSubViews.get(i);
                    if(!child.isGone()){
                        computedSize += child.getComMeasuredWidthWithMargin();
                    }
                }
                measuredWidthSum = computedSize;
                computedSize += (mPaddingLeft + mPaddingRight + mBorderWidth + mBorderWidth);
            }
            tmpSize = Math.min(widthSize, computedSize);
        }else if(MeasureSpec.EXACTLY != widthMode){
            Log.e("VHLayout_TMTEST", "getRealWidth error mode:" + widthMode);
        }
        return tmpSize;
    }

    /**
     * The AT_MOST case mirrors getRealWidth with the axes swapped. UNSPECIFIED also uses the
     * content height, uncapped, and returns 0 for a layoutMode other than 0 or 1. For example,
     * vertical children of 30 and 50 with paddings of 4 and a border of 1 give 90.
     */
    private int getRealHeight(int heightMode, int heightSize){
        int tmpSize = heightSize;
        int computedSize = 0;
        if(MeasureSpec.AT_MOST == heightMode){
            if(0 == layoutMode) {
                int count = mSubViews.size();
                for(int i = 0; i < count; i++){
                    ViewBase child = mSubViews.get(i);
                    if(!child.isGone()){
                        computedSize += child.getComMeasuredHeightWithMargin();
                    }
                }
                // Kept without padding and border for getTotalHeight in the column layout.
                measuredHeightSum = computedSize;
                computedSize += (mPaddingTop + mPaddingBottom + mBorderWidth + mBorderWidth);
            }else if(1 == layoutMode){
                int count = mSubViews.size();
                for(int i = 0; i < count; i++){
                    ViewBase child = mSubViews.get(i);
                    if(!child.isGone()){
                        computedSize = Math.max(computedSize, child.getComMeasuredHeightWithMargin());
                    }
                }
                measuredHeightSum = computedSize;
                computedSize += (mPaddingTop + mPaddingBottom + mBorderWidth + mBorderWidth);
            }
            tmpSize = Math.min(heightSize, computedSize);
        }else if(MeasureSpec.EXACTLY != heightMode){
            if(0 == layoutMode){
                int count = mSubViews.size();
                for(int i = 0; i < count; i++){
                    ViewBase child = mSubViews.get(i);
                    if(!child.isGone()){
                        computedSize += child.getComMeasuredHeightWithMargin();
                    }
                }
                measuredHeightSum = computedSize;
                tmpSize = computedSize + (mPaddingTop + mPaddingBottom + mBorderWidth + mBorderWidth);
            }else if(1 == layoutMode){
                int count = mSubViews.size();
                for(int i = 0; i < count; i++){
                    ViewBase child = mSubViews.get(i);
                    if(!child.isGone()){
                        computedSize = Math.max(computedSize, child.getComMeasuredHeightWithMargin());
                    }
                }
                measuredHeightSum = computedSize;
                tmpSize = computedSize + (mPaddingTop + mPaddingBottom + mBorderWidth + mBorderWidth);
            }else{
                tmpSize = 0;
            }
        }

        return tmpSize;
    }

    /**
     * Returns the cached width when this pass stored a positive one. Otherwise it sums every
     * child's measured width with margins, gone ones included, and caches that. A sum of 0 is
     * recomputed on each call.
     */
    private int getTotalWidth(){
        if(measuredWidthSum <= 0){
            measuredWidthSum = 0;
            int childSize = mSubViews.size();
            for(int i = 0; i < childSize; i++){
                ViewBase childView = mSubViews.get(i);
                measuredWidthSum += childView.getComMeasuredWidthWithMargin();
            }
        }
        return measuredWidthSum;
    }

    /**
     * Works like getTotalWidth on heights: it sums every child's measured height with margins when
     * nothing positive is cached.
     */
    private int getTotalHeight(){
        if(measuredHeightSum <= 0){
            measuredHeightSum = 0;
            int childSize = mSubViews.size();
            for(int i = 0; i < childSize; i++){
                ViewBase childView = mSubViews.get(i);
                measuredHeightSum += childView.getComMeasuredHeightWithMargin();
            }
        }
        return measuredHeightSum;
    }

    @Override
    public void onComMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Clears both sums so that a layout after this measure never reuses values from an earlier
        // pass.
        measuredHeightSum = measuredWidthSum = 0;
        // Any direction other than 1 or 2 leaves both specs as given. In cases 1 and 2, the
        // derived spec replaces the incoming one only when the other dimension is EXACTLY.
        switch (mAutoDimDirection) {
            case 1: {
                // height follows the exact width
                if (MeasureSpec.EXACTLY == MeasureSpec.getMode(widthMeasureSpec)) {
                    // The ratio is mAutoDimY / mAutoDimX. For
                    // example, a width of 300 with values 1 and 2 gives a height of 150.
                    int height = (int) (MeasureSpec.getSize(widthMeasureSpec) * mAutoDimY / mAutoDimX);
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                }
            }
            break;
            case 2: {
                // width follows the exact height
                if (MeasureSpec.EXACTLY == MeasureSpec.getMode(heightMeasureSpec)) {
                    // The inverse ratio: a height of 150 with mAutoDimX 2 and mAutoDimY 1 gives a
                    // width of 300.
                    int width = (int) (MeasureSpec.getSize(heightMeasureSpec) * mAutoDimX / mAutoDimY);
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                }
            }
            break;
            default:
                break;
        }
        // For a layoutMode other than 0 or 1, this class measures no children and sets no measured
        // dimension.
        switch (layoutMode) {
            case 0: {
                measureVertical(widthMeasureSpec, heightMeasureSpec);
            }
            break;
            case 1: {
                measureHorizontal(widthMeasureSpec, heightMeasureSpec);
            }
            break;
        }
    }

    @Override
    public void onComLayout(boolean changed, int l, int t, int r, int b) {
        switch (layoutMode) {
            case 0: {
                // Bit 8 of mGravity starts the column after the top padding and border. Bit 0x20
                // centres the total child height between t and b without regard to padding.
                // Otherwise the column ends at the bottom padding and border. For example, t 0, b
                // 200 and a total of 120 centred give 40.
                int initTop;
                if ((mGravity & 8) != 0) {
                    initTop = t + mPaddingTop + mBorderWidth;
                } else if ((mGravity & 0x20) != 0) {
                    initTop = (b + t - getTotalHeight()) >> 1;
                } else {
                    initTop = b - getTotalHeight() - mPaddingBottom - mBorderWidth;
                }
                int left, top, right, bottom;
                int count = mSubViews.size();
                // Each top is the running position plus that child's top margin, and the position
                // then moves past the height and bottom margin, so the margins of neighbours add
                // up rather than collapse.
                for (int i = 0; i < count; i++) {
                    ViewBase child = mSubViews.get(i);
                    if (child.isGone()) {
                        continue;
                    }
                    final LayoutParams lp =
                            (LayoutParams) child.getComLayoutParams();
                    int width = child.getComMeasuredWidth();
                    int height = child.getComMeasuredHeight();
                    top = initTop + lp.mLayoutMarginTop;
                    // Centring uses l and r only, ignoring padding and margins, while right and
                    // left alignment subtract the padding, border and the child's own margin.
                    if ((lp.weight & 4) != 0) {
                        left = (r + l - width) >> 1;
                    } else if ((lp.weight & 2) != 0) {
                        left = r - mPaddingRight - mBorderWidth - lp.mLayoutMarginRight - width;
                    } else {
                        left = mPaddingLeft + l + mBorderWidth + lp.mLayoutMarginLeft;
                    }
                    // Right-to-left handling goes through RtlHelper.getRealLeft with the layout's
                    // left edge and width, after the alignment above has been chosen.
                    left = RtlHelper.getRealLeft(isRtl(), l, getWidth(), left, width);
                    right = left + width;
                    bottom = top + height;
                    child.comLayout(left, top, right, bottom);
                    initTop = top + height + lp.mLayoutMarginBottom;
                }
            }
            break;
            case 1: {
                int initLeft;
                // Bit 1 starts the row after the left padding and border, and bit 4 centres the
                // total width between l and r. Otherwise the row ends at the right padding and
                // border. For example, l 0, r 300 and a total of 200 centred start at 50.
                if ((mGravity & 1) != 0) {
                    initLeft = mPaddingLeft + l + mBorderWidth;
                } else if ((mGravity & 4) != 0) {
                    initLeft = (r + l - getTotalWidth()) >> 1;
                } else {
                    initLeft = r - getTotalWidth() - mPaddingRight - mBorderWidth;
                }
                int left, top, right, bottom;
                int count = mSubViews.size();
                for (int i = 0; i < count; i++) {
                    ViewBase child = mSubViews.get(i);
                    if (child.isGone()) {
                        continue;
                    }
                    final LayoutParams lp =
                            (LayoutParams) child.getComLayoutParams();
                    int width = child.getComMeasuredWidth();
                    int height = child.getComMeasuredHeight();
                    // Kept apart from left so that the running position advances from the
                    // unmirrored place, not from the right-to-left result.
                    int marginedLeft = initLeft + lp.mLayoutMarginLeft;
                    // Bit 0x20 centres between t and b ignoring padding, bit 0x10 aligns to the
                    // bottom inside padding, border and margin, and otherwise the child sits at
                    // the top.
                    if ((lp.weight & 0x20) != 0) {
                        top = (b + t - height) >> 1;
                    } else if ((lp.weight & 0x10) != 0) {
                        top = b - height - mPaddingBottom - mBorderWidth - lp.mLayoutMarginBottom;
                    } else {
                        top = mPaddingTop + t + mBorderWidth + lp.mLayoutMarginTop;
                    }
                    left = RtlHelper.getRealLeft(isRtl(), l, getWidth(), marginedLeft, width);
                    right = left + width;
                    bottom = top + height;
                    child.comLayout(left, top, right, bottom);
                    // The next child starts after this child's width and right margin, measured
                    // from the unmirrored position.
                    initLeft = marginedLeft + width + lp.mLayoutMarginRight;
                }
            }
            break;
        }
    }

    /**
     * Gives each child this class's LayoutParams, which the casts in measureVertical and
     * onComLayout depend on.
     */
    @Override
    public LayoutParams generateParams() {
        return new LayoutParams();
    }

    @Override
    protected boolean setAttribute(int property, int valueInt) {
        // Base attributes take precedence. This id sets layoutMode, where 0 is a column, 1 is a
        // row, and any other value makes measure and layout skip the children.
        if (!super.setAttribute(property, valueInt)) {
            switch (property) {
                case -1439500848:
                    layoutMode = valueInt;
                    break;
                default:
                    return false;
            }

            return true;
        }

        return true;
    }
}
