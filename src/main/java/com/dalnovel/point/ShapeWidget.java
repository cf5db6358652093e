package com.dalnovel.point;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Draws one shape inside the padding. shapeType 1 is a circle, 2 a rectangle and 3 an oval; any
 * other value draws nothing.
 */
public class ShapeWidget extends TrackingLayout {

    protected int shapeType = 1;
    protected int color;
    protected int width;
    protected int height;
    protected RectF oval;

    public ShapeWidget(VirtualContext context, ViewConfig config) {
        super(context, config);
        helper.setEnabled(true);
    }

    @Override
    protected void draw(Canvas canvas) {
        super.draw(canvas);
        int l = paddingLeft;
        int c = width;
        int r = height;
        // A set width keeps its size and is placed by gravity. Bit 2 aligns it right and wins over
        // bit 4, which centres it. An unset width fills the space between the paddings.
        if (c > 0) {
            if ((gravity & 2) != 0) {
                l = measuredWidth - paddingRight - c;
            } else if ((gravity & 4) != 0) {
                // Centring example: measuredWidth 100 and width 40 give l = 30.
                l = (measuredWidth - c) >> 1;
            }
        } else {
            c = measuredWidth - l - paddingRight;
        }
        int t = paddingTop;
        // Height follows the same rules, with bit 16 aligning to the bottom and bit 32 centring.
        if (r > 0) {
            if ((gravity & 16) != 0) {
                t = measuredHeight - paddingBottom - r;
            } else if ((gravity & 32) != 0) {
                t = (measuredHeight - r) >> 1;
            }
        } else {
            r = measuredHeight - t - paddingBottom;
        }
        switch (shapeType) {
            case 1:
                // A circle uses only the horizontal size. For example, c = 41 gives radius 20,
                // drawn from the top-left point (l, t).
                int radius = c >> 1;
                canvas.drawCircle(l + radius, t + radius, radius, getExtras);
                break;
            case 2:
                canvas.drawRect(l, t, l + c, t + r, getExtras);
                break;
            case 3:
                // The RectF is created once and reused on every later draw.
                if (oval == null) {
                    oval = new RectF();
                }
                oval.set(l, t, l + c, t + r);
                canvas.drawOval(oval, getExtras);
                break;
            default:
                break;
        }
    }

    @Override
    protected void updateBounds() {
        // Bounds come from the configured width and height, not the size computed in draw(), so an
        // unset side stays 0.
        if (bounds == null) {
            bounds = new Rect(0, 0, width, height);
        } else {
            bounds.set(0, 0, width, height);
        }
    }

    @Override
    protected boolean setIntProperty(int name, int value) {
        // The superclass gets the first chance, so an id it handles never reaches this switch.
        boolean handled = super.setIntProperty(name, value);
        if (handled) {
            return true;
        }
        switch (name) {
            case 3575610:
                shapeType = value;
                return true;
            case 94842723:
                color = value;
                return true;
            case 789757939:
                // Style values other than 1 and 2 leave the paint unchanged but still count as
                // handled.
                switch (value) {
                    case 1:
                        getExtras.setStyle(Paint.Style.STROKE);
                        break;
                    case 2:
                        getExtras.setStyle(Paint.Style.FILL);
                        break;
                    default:
                        break;
                }
                return true;
            case 793104392:
                // Sizes arrive in dp and are stored in pixels.
                getExtras.setStrokeWidth(DimensUtils.dpToPx(value));
                return true;
            case 1360592235:
                width = DimensUtils.dpToPx(value);
                return true;
            case 1360592236:
                height = DimensUtils.dpToPx(value);
                return true;
        }
        return false;
    }

    @Override
    protected boolean setFloatProperty(int name, float value) {
        // Same ids as the int version, for the size values only.
        boolean handled = super.setFloatProperty(name, value);
        if (handled) {
            return true;
        }

        switch (name) {
            case 793104392:
                getExtras.setStrokeWidth(DimensUtils.dpToPx(value));
                return true;
            case 1360592235:
                width = DimensUtils.dpToPx(value);
                return true;
            case 1360592236:
                height = DimensUtils.dpToPx(value);
                return true;
        }
        return false;
    }

    @Override
    public void applyAttributes() {
        super.applyAttributes();
        // For a circle, height is forced to equal width so the bounds are square.
        if (1 == shapeType) {
            height = width;
        }
        // Colour reaches the paint only here, so setting it has no visible effect until
        // applyAttributes runs.
        getExtras.setColor(color);
    }

    public static class Factory implements VirtualView.Factory {

        @Override
        public VirtualView create(VirtualContext context, ViewConfig viewConfig) {
            return new ShapeWidget(context, viewConfig);
        }
    }
}
