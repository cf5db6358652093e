/*
 * Virtual-view element that draws a circle, rectangle or oval with one paint. Attribute setters
 * run during template parsing and store the shape type, color, paint style, stroke width and
 * dp-converted size. onParseValueFinished then squares the size for circles and applies the color.
 * onComDraw places the shape inside the padding by the gravity bits and draws it. The nested
 * Factory builds instances for the view registry.
 */
package com.dalnovel.point;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.libra.Utils;
import com.tmall.wireless.vaf.framework.VafContext;
import com.tmall.wireless.vaf.virtualview.core.ViewBase;
import com.tmall.wireless.vaf.virtualview.core.ViewCache;

public class ShapeWidget extends TrackingLayout {

    /**
     * Shape codes are 1 for a circle (the default), 2 for a rectangle and 3 for an oval; any other
     * value draws nothing.
     */
    protected int shapeType = 1;
    protected int color;
    protected int width;
    protected int height;
    /**
     * Allocated on first oval draw and reused, so later frames create no new rectangle.
     */
    protected RectF oval;

    public ShapeWidget(VafContext context, ViewCache config) {
        super(context, config);
        helper.setAntiAlias(true);
    }

    @Override
    protected void onComDraw(Canvas canvas) {
        super.onComDraw(canvas);
        int l = mPaddingLeft;
        int c = width;
        int r = height;
        // A positive width is placed by gravity: bit 2 puts it against the right padding, bit 4
        // centers it, otherwise it starts at the left padding. For example, measured width 200,
        // width 50 and right padding 10 give left 140. With no width, the shape spans between the
        // paddings.
        if (c > 0) {
            if ((mGravity & 2) != 0) {
                l = mMeasuredWidth - mPaddingRight - c;
            } else if ((mGravity & 4) != 0) {
                l = (mMeasuredWidth - c) >> 1;
            }
        } else {
            c = mMeasuredWidth - l - mPaddingRight;
        }
        int t = mPaddingTop;
        // The vertical works the same way: bit 16 puts the shape at the bottom and bit 32 centers
        // it. With no height, the shape fills between the top and bottom padding.
        if (r > 0) {
            if ((mGravity & 16) != 0) {
                t = mMeasuredHeight - mPaddingBottom - r;
            } else if ((mGravity & 32) != 0) {
                t = (mMeasuredHeight - r) >> 1;
            }
        } else {
            r = mMeasuredHeight - t - mPaddingBottom;
        }
        switch (shapeType) {
            case 1:
                // The diameter comes from the width alone. For example, width 60 at left 10 and
                // top 5 draws center (40, 35) with radius 30.
                int radius = c >> 1;
                canvas.drawCircle(l + radius, t + radius, radius, mPaint);
                break;
            case 2:
                canvas.drawRect(l, t, l + c, t + r, mPaint);
                break;
            case 3:
                if (oval == null) {
                    oval = new RectF();
                }
                oval.set(l, t, l + c, t + r);
                canvas.drawOval(oval, mPaint);
                break;
            default:
                break;
        }
    }

    @Override
    protected void makeContentRect() {
        if (mContentRect == null) {
            // The content size is the configured width and height only, ignoring padding and the
            // measured size; it is zero when unset.
            mContentRect = new Rect(0, 0, width, height);
        } else {
            mContentRect.set(0, 0, width, height);
        }
    }

    @Override
    protected boolean setAttribute(int name, int value) {
        // Base-class attributes take priority, so only names the parent rejects reach this switch.
        boolean handled = super.setAttribute(name, value);
        if (handled) {
            return true;
        }
        // Each case stores one attribute of this widget; size and stroke width arrive in dp and
        // are converted to pixels.
        switch (name) {
            case 3575610:
                shapeType = value;
                return true;
            case 94842723:
                color = value;
                return true;
            case 789757939:
                // 1 selects stroke and 2 selects fill; any other value leaves the paint style
                // unchanged but still counts as handled.
                switch (value) {
                    case 1:
                        mPaint.setStyle(Paint.Style.STROKE);
                        break;
                    case 2:
                        mPaint.setStyle(Paint.Style.FILL);
                        break;
                    default:
                        break;
                }
                return true;
            case 793104392:
                mPaint.setStrokeWidth(Utils.dp2px(value));
                return true;
            case 1360592235:
                width = Utils.dp2px(value);
                return true;
            case 1360592236:
                height = Utils.dp2px(value);
                return true;
        }
        return false;
    }

    @Override
    protected boolean setAttribute(int name, float value) {
        boolean handled = super.setAttribute(name, value);
        if (handled) {
            return true;
        }

        // The float overload accepts only stroke width and size, so shape, color and style must
        // arrive as ints.
        switch (name) {
            case 793104392:
                mPaint.setStrokeWidth(Utils.dp2px(value));
                return true;
            case 1360592235:
                width = Utils.dp2px(value);
                return true;
            case 1360592236:
                height = Utils.dp2px(value);
                return true;
        }
        return false;
    }

    @Override
    public void onParseValueFinished() {
        super.onParseValueFinished();
        if (1 == shapeType) {
            // A circle is drawn from width alone, so height copies it to keep the content rect
            // square.
            height = width;
        }
        // The color is set once here, after all attributes are parsed, so the last parsed color
        // wins.
        mPaint.setColor(color);
    }

    public static class Factory implements ViewBase.IBuilder {

        @Override
        public ViewBase build(VafContext context, ViewCache viewConfig) {
            return new ShapeWidget(context, viewConfig);
        }
    }
}
