/*
 * Frame-style layout for the virtual view engine: children are stacked in one box and each is
 * placed by its own gravity bits and margins. Measuring takes one pass over the visible children
 * and sizes the frame from them. It then measures again any match_parent child whose side was not
 * exact, this time with the frame's final size. Layout builds an inner box from padding and
 * border, places each child in it, and passes the left edge through RtlHelper.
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

import java.util.ArrayList;
import java.util.List;

public class FrameContainer extends Layout {

    /**
     * Children measured before the frame's own size was known; refilled on each measure pass and
     * measured again at its end.
     */
    private List<ViewBase> overflowChildren = new ArrayList();

    public FrameContainer(VafContext virtualContext, ViewCache viewConfig) {
        super(virtualContext, viewConfig);
    }

    /**
     * Layout params with a gravity bitmask that onComLayout reads.
     */
    public static class FrameParams extends Params {
        public int gravity;

        @Override
        public boolean setAttribute(int attrId, int value) {
            // Ids the base Params handles take priority; only the others reach the switch, and an
            // unknown id returns false.
            if (!super.setAttribute(attrId, value)) {
                switch (attrId) {
                    // gravity attribute
                    case 516361156:
                        this.gravity = value;
                        return true;
                    default:
                        return false;
                }
            }
            return true;
        }
    }

    public static class Factory implements ViewBase.IBuilder {
        @Override
        public ViewBase build(VafContext virtualContext, ViewCache viewConfig) {
            return new FrameContainer(virtualContext, viewConfig);
        }
    }

    @Override
    public void onComMeasure(int wSpec, int hSpec) {

        // derive the other dimension from the aspect ratio when one side is exact
        if (mAutoDimDirection > 0) {
            // Example: direction 1 with an exact width of 300, mAutoDimX 3 and mAutoDimY 2 gives
            // an exact height of 300 * 2 / 3 = 200. When the known side is not exact, both specs
            // stay as given.
            switch (mAutoDimDirection) {
                case 1:
                    if (MeasureSpec.EXACTLY == MeasureSpec.getMode(wSpec)) {
                        hSpec = MeasureSpec.makeMeasureSpec((int) ((MeasureSpec.getSize(wSpec) * mAutoDimY) / mAutoDimX), MeasureSpec.EXACTLY);
                    }
                    break;
                case 2:
                    if(MeasureSpec.EXACTLY == MeasureSpec.getMode(hSpec)){
                        wSpec = MeasureSpec.makeMeasureSpec((int) ((MeasureSpec.getSize(hSpec) * mAutoDimX) / mAutoDimY), MeasureSpec.EXACTLY);
                    }
                    break;
            }
        }

        int wValue = MeasureSpec.getSize(wSpec);
        int hValue = MeasureSpec.getSize(hSpec);

        int wMode = MeasureSpec.getMode(wSpec);
        int hMode = MeasureSpec.getMode(hSpec);

        // Cleared so that children collected in an earlier pass are not measured again here.
        overflowChildren.clear();

        final int count = mSubViews.size();
        for (int i = 0; i < count; i++) {
            ViewBase child = mSubViews.get(i);
            if (!child.isGone()) {
                Params lp = child.getComLayoutParams();
                // A match_parent side under a non-exact parent spec cannot resolve yet, so the
                // child is kept for the second pass. It is still measured below with the parent's
                // specs, so its size counts toward the frame's size.
                if ((MeasureSpec.EXACTLY != hMode && ViewGroup.LayoutParams.MATCH_PARENT == lp.mLayoutHeight)
                        || (MeasureSpec.EXACTLY != wMode && ViewGroup.LayoutParams.MATCH_PARENT == lp.mLayoutWidth)) {
                    overflowChildren.add(child);
                }
                measureComChild(child, wSpec, hSpec);
            }
        }
        // The frame's size is fixed here from the first-pass child sizes, before any overflow
        // child is measured again.
        setComMeasuredDimension(computeWidth(wMode, wValue), computeHeight(hMode, hValue));
        if (overflowChildren.size() > 0) {
            final int overSize = overflowChildren.size();
            // Overflow children get exact specs of the frame's whole measured size, so their
            // match_parent side fills it.
            int childWsc = MeasureSpec.makeMeasureSpec(mMeasuredWidth, MeasureSpec.EXACTLY);
            int childHsc = MeasureSpec.makeMeasureSpec(mMeasuredHeight, MeasureSpec.EXACTLY);
            for (int j = 0; j < overSize; j++) {
                ViewBase overChild = overflowChildren.get(j);
                measureComChild(overChild, childWsc, childHsc);
            }
        }

    }

    /**
     * With AT_MOST, returns the horizontal padding plus twice the border plus the widest visible
     * child with its margins, capped at the spec size. For example, padding 10 + 10, border 2 and
     * a widest child of 100 give 124, which becomes 120 when the spec size is 120. EXACTLY returns
     * the spec size, and UNSPECIFIED logs an error and returns it too.
     */
    private int computeWidth(int mode, int value) {
        switch (mode) {
            case MeasureSpec.AT_MOST: {
                int wrap = mPaddingLeft + mPaddingRight + (mBorderWidth << 1);
                int layoutContent = 0;
                final int count = mSubViews.size();
                for (int i = 0; i < count; i++) {
                    ViewBase child = mSubViews.get(i);
                    if (!child.isGone()) {
                        int childSize = child.getComMeasuredWidthWithMargin();
                        if (childSize > layoutContent) {
                            layoutContent = childSize;
                        }
                    }
                }
                wrap += layoutContent;
                return Math.min(value, wrap);
            }
            case MeasureSpec.EXACTLY:
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                Log.e("FrameLayout_TMTEST", "getRealWidth error mode:" + mode);
                break;
        }
        return value;
    }

    /**
     * Follows the same AT_MOST rule as computeWidth, using heights and vertical padding.
     */
    private int computeHeight(int mode, int value) {
        switch (mode) {
            case MeasureSpec.AT_MOST: {
                int wrap = mPaddingTop + mPaddingBottom + (mBorderWidth << 1);
                int layoutContent = 0;
                final int count = mSubViews.size();
                for (int i = 0; i < count; i++) {
                    ViewBase child = mSubViews.get(i);
                    if (!child.isGone()) {
                        int childSize = child.getComMeasuredHeightWithMargin();
                        if (childSize > layoutContent) {
                            layoutContent = childSize;
                        }
                    }
                }
                wrap += layoutContent;
                return Math.min(value, wrap);
            }
            case MeasureSpec.EXACTLY:
                break;
            case MeasureSpec.UNSPECIFIED:
            // Unlike width, an unspecified height is computed: the tallest visible child with its
            // margins, plus vertical padding and twice the border, with no cap.
            default:
                value = 0;
                int count = mSubViews.size();
                for (int i = 0; i < count; i++) {
                    ViewBase child = mSubViews.get(i);
                    if (!child.isGone()) {
                        int childSize = child.getComMeasuredHeightWithMargin();
                        if (childSize > value) {
                            value = childSize;
                        }
                    }
                }
                value += mPaddingTop + mPaddingBottom + (mBorderWidth << 1);
                break;
        }
        return value;
    }


    @Override
    public void onComLayout(boolean r, int l, int t, int r1, int b) {
        // Bounds of the inner box; the border is taken off both sides, matching the measure code.
        int left = mPaddingLeft + l + mBorderWidth;
        int right = r1 - mPaddingRight - mBorderWidth;
        int top = t + mPaddingTop + mBorderWidth;
        int bottom = b - mPaddingBottom - mBorderWidth;
        final int count = mSubViews.size();
        for (int i = 0; i < count; i++) {
            ViewBase child = mSubViews.get(i);
            if (!child.isGone()) {
                int width = child.getComMeasuredWidth();
                int height = child.getComMeasuredHeight();

                // The cast relies on the child's params coming from generateParams.
                FrameParams lp = (FrameParams) child.getComLayoutParams();
                int childLeft;
                int childTop;
                // 4: horizontal center, 2: right
                if ((lp.gravity & 4) != 0) {
                    childLeft = (r1 + l - width) >> 1;
                } else {
                    if ((lp.gravity & 2) != 0) {
                        childLeft = right - lp.mLayoutMarginRight - width;
                    } else {
                        childLeft = lp.mLayoutMarginLeft + left;
                    }
                }
                // 0x20: vertical center, 0x10: bottom
                if ((lp.gravity & 0x20) != 0) {
                    childTop = (b + t - height) >> 1;
                } else {
                    if ((lp.gravity & 0x10) != 0) {
                        childTop = bottom - height - lp.mLayoutMarginBottom;
                    } else {
                        childTop = lp.mLayoutMarginTop + top;
                    }
                }

                // Only the left edge goes through RtlHelper, with isRtl, the frame's left and its
                // width; the top is not adjusted.
                childLeft = RtlHelper.getRealLeft(isRtl(), l, getWidth(), childLeft, width);
                child.comLayout(childLeft, childTop, childLeft + width, childTop + height);

            }
        }
    }

    /**
     * Returns FrameParams so that each child carries the gravity field onComLayout reads.
     */
    @Override
    public FrameParams generateParams() {
        return new FrameParams();
    }

}
