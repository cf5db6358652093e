/*
 * A virtual view that holds an ordered list of child views and forwards lifecycle, drawing, touch,
 * lookup and reset calls to them. Drawing runs from the first child to the last, while touch and
 * hit tests run from the last child back to the first. Measuring goes through measureChild, which
 * passes each child's LayoutParams size and margins to getChildMeasureSpec. LayoutParams turns
 * keyed attribute values into pixel sizes and margins. A side margin that was set explicitly takes
 * precedence over a general margin, whichever one was set first.
 */
package com.dalnovel.point;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class LayoutContainer extends VirtualView {
    /**
     * List order is paint order, so later children are drawn on top and get touch first; onRelease
     * empties the list.
     */
    protected List<VirtualView> children = new ArrayList<>();

    public LayoutContainer(VirtualContext context, ViewConfig config) {
        super(context, config);
    }

    /**
     * Builds a child's measure spec from the parent spec minus padding and the child's requested
     * size. Here 1073741824 is MeasureSpec.EXACTLY, Integer.MIN_VALUE is MeasureSpec.AT_MOST and 0
     * is UNSPECIFIED. A child size of zero or more always gives an EXACTLY spec of that size, even
     * when it is larger than the space available. Negative sizes other than -1 and -2 give
     * UNSPECIFIED 0.
     */
    public static int getChildMeasureSpec(int spec, int padding, int childDimension) {
        int resultMode;
        int mode = View.MeasureSpec.getMode(spec);
        int size = View.MeasureSpec.getSize(spec) - padding;
        // Clamps the remaining space at zero: spec size 100 with padding 120 gives max 0, not -20.
        int max = Math.max(0, size);
        // The outer test picks AT_MOST parents (else branch below), the next test picks
        // UNSPECIFIED parents, and the innermost handles EXACTLY; any other mode value yields
        // UNSPECIFIED 0.
        if (mode != Integer.MIN_VALUE) {
            if (mode != 0) {
                if (mode != View.MeasureSpec.EXACTLY) {
                    size = 0;
                    resultMode = 0;
                } else if (childDimension >= 0) {
                    size = childDimension;
                    resultMode = 1073741824;
                } else if (childDimension == -1) {
                    size = max;
                    resultMode = 1073741824;
                } else if (childDimension == -2) {
                    size = max;
                    resultMode = Integer.MIN_VALUE;
                } else {
                    size = 0;
                    resultMode = 0;
                }
            } else if (childDimension >= 0) {
                size = childDimension;
                resultMode = 1073741824;
            } else if (childDimension == -1) {
                size = max;
                resultMode = 0;
            } else if (childDimension == -2) {
                size = max;
                resultMode = 0;
            } else {
                size = 0;
                resultMode = 0;
            }
        } else if (childDimension >= 0) {
            size = childDimension;
            resultMode = 1073741824;
        } else if (childDimension == -1) {
            size = max;
            resultMode = Integer.MIN_VALUE;
        } else if (childDimension == -2) {
            size = max;
            resultMode = Integer.MIN_VALUE;
        } else {
            size = 0;
            resultMode = 0;
        }
        return View.MeasureSpec.makeMeasureSpec(size, resultMode);
    }

    /**
     * Fresh params have zero width, height and margins and no explicit-margin flags.
     */
    public LayoutParams generateLayoutParams() {
        return new LayoutParams();
    }

    /**
     * Releases this view first, then every child, then drops them all; the container is empty
     * afterwards and must be refilled through addChild.
     */
    @Override
    public void onRelease() {
        super.onRelease();
        int size = children.size();
        for (int i = 0; i < size; i++) {
            children.get(i).onRelease();
        }
        children.clear();
    }

    @Override
    public void drawView(Canvas canvas) {
        // Own content is painted before the children; invisible children are skipped but stay in
        // the list.
        super.drawView(canvas);
        int size = children.size();
        for (int i = 0; i < size; i++) {
            VirtualView virtualView = children.get(i);
            if (virtualView.isVisible()) {
                virtualView.drawView(canvas);
            }
        }
    }

    /**
     * Tests children from topmost (last) to first. The first child whose box contains the point
     * and reports handled ends the search. If no child handles it, this view's own handling
     * decides.
     */
    @Override
    public boolean onDispatchTouch(int X, int Y, boolean eventFlag) {
        boolean handled = false;
        for (int size = children.size() - 1; size >= 0; size--) {
            VirtualView virtualView = children.get(size);
            int left = virtualView.getLeftPosition();
            int top = virtualView.getTopPosition();
            int width = virtualView.getComMeasuredWidth();
            int comMeasuredHeight = virtualView.getComMeasuredHeight();
            // X includes the left edge and excludes the right one, but Y includes both top and
            // bottom. A child at top 10, height 20 is hit at Y 30, and one at left 10, width 50 is
            // not hit at X 60.
            if (X >= left && X < width + left && Y >= top && Y <= comMeasuredHeight + top) {
                handled = virtualView.onDispatchTouch(X, Y, eventFlag);
                if (handled) {
                    break;
                }
            }
        }
        if (!handled) {
            return super.onDispatchTouch(X, Y, eventFlag);
        }
        return handled;
    }

    @Override
    protected boolean onAttach() {
        // The return value comes from this view alone; children's attach results are ignored.
        boolean result = super.onAttach();
        int size = children.size();
        for (int i = 0; i < size; i++) {
            children.get(i).onAttach();
        }
        return result;
    }

    @Override
    protected boolean setIntAttribute(int key, int value) {
        boolean result = super.setIntAttribute(key, value);
        // This yields the superclass result unchanged; the container adds no keys of its own here.
        return !result ? false : result;
    }

    @Override
    protected boolean setFloatAttribute(int key, float value) {
        boolean result = super.setFloatAttribute(key, value);
        return !result ? false : result;
    }

    /**
     * Returns the live list itself, so edits made by callers change drawing and touch order.
     */
    public final List<VirtualView> getChildren() {
        return children;
    }

    /**
     * Same hit box and topmost-first order as onDispatchTouch, but it only reports whether a
     * descendant claims the point.
     */
    @Override
    public boolean hitChildTouch(int X, int Y) {
        boolean hitChildTouch = false;
        for (int size = children.size() - 1; size >= 0; size--) {
            VirtualView virtualView = children.get(size);
            int left = virtualView.getLeftPosition();
            int top = virtualView.getTopPosition();
            int width = virtualView.getComMeasuredWidth();
            int comMeasuredHeight = virtualView.getComMeasuredHeight();
            if (X >= left && X < left + width && Y >= top && Y <= comMeasuredHeight + top) {
                hitChildTouch = virtualView.hitChildTouch(X, Y);
                if (hitChildTouch) {
                    break;
                }
            }
        }
        if (!hitChildTouch) {
            return super.hitChildTouch(X, Y);
        }
        return hitChildTouch;
    }

    @Override
    protected boolean setStringAttribute(int key, String value) {
        boolean result = super.setStringAttribute(key, value);
        return !result ? false : result;
    }

    @Override
    protected void onDrawContent(Canvas canvas) {
        // Decoration is painted after the base content, so it lies over it but under the children
        // drawn by drawView.
        super.onDrawContent(canvas);
        drawDecoration(canvas);
    }

    @Override
    protected boolean setIntValue(int key, int value) {
        boolean result = super.setIntValue(key, value);
        return !result ? false : result;
    }

    @Override
    protected boolean setFloatValue(int key, float value) {
        boolean result = super.setFloatValue(key, value);
        return !result ? false : result;
    }

    @Override
    public void refresh() {
        // This view refreshes before its children, and each child recurses through its own
        // subtree.
        super.refresh();
        int size = children.size();
        for (int i = 0; i < size; i++) {
            children.get(i).refresh();
        }
    }

    @Override
    public void reset() {
        // Resets this view first, then each child in list order.
        super.reset();
        int size = children.size();
        for (int i = 0; i < size; i++) {
            children.get(i).reset();
        }
    }

    @Override
    public VirtualView findViewByTag(String str) {
        VirtualView findByTag = super.findViewByTag(str);
        if (findByTag == null) {
            int size = children.size();
            for (int i = 0; i < size; i++) {
                findByTag = children.get(i).findViewByTag(str);
                if (findByTag != null) {
                    return findByTag;
                }
            }
        }
        return findByTag;
    }

    /**
     * Appended children are drawn last and touched first. Parent is set before onAttach so the
     * child can reach the container while attaching. No duplicate check is made, so adding the
     * same view twice lists it twice.
     */
    public void addChild(VirtualView virtualView) {
        children.add(virtualView);
        virtualView.parent = this;
        virtualView.onAttach();
    }

    @Override
    public void initPaint() {
        super.initPaint();
        if (fillPaint == null) {
            fillPaint = new Paint();
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setAntiAlias(true);
        }
    }

    /**
     * Removes this container's left and right (or top and bottom) padding, its border on both
     * sides (borderWidth << 1) and the child's margins. For example, EXACTLY 400 with padding
     * 10+10, border 2 and margins 5+5 removes 34, so a -1 child gets EXACTLY 366.
     */
    protected void measureChild(VirtualView virtualView, int widthSpec, int heightSpec) {
        LayoutParams params = virtualView.getLayoutParams();
        virtualView.measureComponent(getChildMeasureSpec(widthSpec, paddingLeft + paddingRight + (borderWidth << 1) + params.leftMargin + params.rightMargin, params.layoutWidth), getChildMeasureSpec(heightSpec, paddingTop + paddingBottom + (borderWidth << 1) + params.topMargin + params.bottomMargin, params.layoutHeight));
    }

    /**
     * Per-child size and margins, written through the keyed setters below and read by
     * measureChild.
     */
    public static class LayoutParams {
        /**
         * Last general margin in pixels; it is copied only into the sides whose has flag is false.
         */
        public int margin;


        public int layoutWidth = 0;
        public int layoutHeight = 0;
        public int leftMargin = 0;
        public int topMargin = 0;
        public int rightMargin = 0;
        public int bottomMargin = 0;
        /**
         * These flags record that a side margin was set on its own, so a later general margin does
         * not overwrite it.
         */
        protected boolean hasLeftMargin;
        protected boolean hasTopMargin;
        protected boolean hasRightMargin;
        protected boolean hasBottomMargin;

        /**
         * Accepts no key and always returns false.
         */
        public boolean setIntAttrUnsupported(int key, int value) {
            return false;
        }

        /**
         * Converts with DimensUtils.toPixel and returns false for any key not listed, leaving all
         * fields untouched. A side margin keeps its own value whatever the order: margin 8 then
         * left 4, or left 4 then margin 8, both give left 4 and the other sides 8.
         */
        public boolean setFloatAttr(int key, float value) {
            boolean z = true;
            switch (key) {
                case -2037919555:
                    topMargin = DimensUtils.toPixel(value);
                    hasTopMargin = true;
                    break;
                case 62363524:
                    rightMargin = DimensUtils.toPixel(value);
                    hasRightMargin = true;
                    break;
                case 1248755103:
                    leftMargin = DimensUtils.toPixel(value);
                    hasLeftMargin = true;
                    break;
                case 1481142723:
                    bottomMargin = DimensUtils.toPixel(value);
                    hasBottomMargin = true;
                    break;
                case 1557524721:
                    layoutHeight = DimensUtils.toPixel(value);
                    break;
                case 1697244536:
                    margin = DimensUtils.toPixel(value);
                    if (!hasLeftMargin) {
                        leftMargin = margin;
                    }
                    if (!hasRightMargin) {
                        rightMargin = margin;
                    }
                    if (!hasTopMargin) {
                        topMargin = margin;
                    }
                    if (!hasBottomMargin) {
                        bottomMargin = margin;
                        break;
                    }
                    break;
                case 2003872956:
                    layoutWidth = DimensUtils.toPixel(value);
                    break;
                default:
                    z = false;
                    break;
            }
            return z;
        }

        /**
         * Uses DimensUtils.toScaledPixel; returns false for keys not listed.
         */
        public boolean setIntDimension(int key, int value) {
            boolean z = true;
            switch (key) {
                case -2037919555:
                    topMargin = DimensUtils.toScaledPixel(value);
                    hasTopMargin = true;
                    break;
                case 62363524:
                    rightMargin = DimensUtils.toScaledPixel(value);
                    hasRightMargin = true;
                    break;
                case 1248755103:
                    leftMargin = DimensUtils.toScaledPixel(value);
                    hasLeftMargin = true;
                    break;
                case 1481142723:
                    bottomMargin = DimensUtils.toScaledPixel(value);
                    hasBottomMargin = true;
                    break;
                case 1557524721:
                    // Zero and negative heights are stored raw so values such as -1 and -2 reach
                    // getChildMeasureSpec without scaling.
                    if (value <= 0) {
                        layoutHeight = value;
                        break;
                    } else {
                        layoutHeight = DimensUtils.toScaledPixel(value);
                        break;
                    }
                case 1697244536:
                    margin = DimensUtils.toScaledPixel(value);
                    if (!hasLeftMargin) {
                        leftMargin = margin;
                    }
                    if (!hasRightMargin) {
                        rightMargin = margin;
                    }
                    if (!hasTopMargin) {
                        topMargin = margin;
                    }
                    if (!hasBottomMargin) {
                        bottomMargin = margin;
                        break;
                    }
                    break;
                case 2003872956:
                    // As with height, non-positive widths are stored without scaling.
                    if (value <= 0) {
                        layoutWidth = value;
                        break;
                    } else {
                        layoutWidth = DimensUtils.toScaledPixel(value);
                        break;
                    }
                default:
                    z = false;
                    break;
            }
            return z;
        }

        /**
         * Float form of setIntDimension: non-positive width or height is truncated to int, so
         * -2.0f is stored as -2, and positive values are scaled.
         */
        public boolean setFloatDimension(int key, float value) {
            boolean z = true;
            switch (key) {
                case -2037919555:
                    topMargin = DimensUtils.toScaledPixel(value);
                    hasTopMargin = true;
                    break;
                case 62363524:
                    rightMargin = DimensUtils.toScaledPixel(value);
                    hasRightMargin = true;
                    break;
                case 1248755103:
                    leftMargin = DimensUtils.toScaledPixel(value);
                    hasLeftMargin = true;
                    break;
                case 1481142723:
                    bottomMargin = DimensUtils.toScaledPixel(value);
                    hasBottomMargin = true;
                    break;
                case 1557524721:
                    if (value <= 0.0F) {
                        layoutHeight = (int) value;
                        break;
                    } else {
                        layoutHeight = DimensUtils.toScaledPixel(value);
                        break;
                    }
                case 1697244536:
                    margin = DimensUtils.toScaledPixel(value);
                    if (!hasLeftMargin) {
                        leftMargin = margin;
                    }
                    if (!hasRightMargin) {
                        rightMargin = margin;
                    }
                    if (!hasTopMargin) {
                        topMargin = margin;
                    }
                    if (!hasBottomMargin) {
                        bottomMargin = margin;
                        break;
                    }
                    break;
                case 2003872956:
                    if (value <= 0.0F) {
                        layoutWidth = (int) value;
                        break;
                    } else {
                        layoutWidth = DimensUtils.toScaledPixel(value);
                        break;
                    }
                default:
                    z = false;
                    break;
            }
            return z;
        }

        /**
         * Accepts no object attribute and always returns false.
         */
        public boolean handleObjectAttr(int key, CodeEntry codeEntry) {
            return false;
        }

        /**
         * Like setFloatAttr with int input: every listed key, width and height included, passes
         * through DimensUtils.toPixel.
         */
        public boolean setIntAttr(int key, int value) {
            boolean z = true;
            switch (key) {
                case -2037919555:
                    topMargin = DimensUtils.toPixel(value);
                    hasTopMargin = true;
                    break;
                case 62363524:
                    rightMargin = DimensUtils.toPixel(value);
                    hasRightMargin = true;
                    break;
                case 1248755103:
                    leftMargin = DimensUtils.toPixel(value);
                    hasLeftMargin = true;
                    break;
                case 1481142723:
                    bottomMargin = DimensUtils.toPixel(value);
                    hasBottomMargin = true;
                    break;
                case 1557524721:
                    layoutHeight = DimensUtils.toPixel(value);
                    break;
                case 1697244536:
                    margin = DimensUtils.toPixel(value);
                    if (!hasLeftMargin) {
                        leftMargin = margin;
                    }
                    if (!hasRightMargin) {
                        rightMargin = margin;
                    }
                    if (!hasTopMargin) {
                        topMargin = margin;
                    }
                    if (!hasBottomMargin) {
                        bottomMargin = margin;
                        break;
                    }
                    break;
                case 2003872956:
                    layoutWidth = DimensUtils.toPixel(value);
                    break;
                default:
                    z = false;
                    break;
            }
            return z;
        }
    }
}
