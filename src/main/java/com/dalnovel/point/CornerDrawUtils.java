/*
 * Draws a border, a fill, or a clip for a rectangle of size w by h, padding included, whose four
 * corners each have their own radius; a radius of zero or less means a square corner. The paints,
 * the arc rectangle and the path are static and shared by all three methods, so each call resets
 * or reconfigures them before use and calls on different threads would share them. When
 * enabledCorners is false, every radius is forced to zero in all three methods.
 */
package com.dalnovel.point;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;

public class CornerDrawUtils {


    /**
     * Each paint is created on first use and kept for all later calls.
     */
    private static Paint fillPaint;
    private static Paint strokePaint;

    private static boolean enabledCorners = true;

    private static RectF arcRect = new RectF();
    private static Path cornerPath = new Path();

    /**
     * @param canvas      canvas
     * @param strokeColor 画笔颜色
     * @param w           包括 Padding 的宽度
     * @param h           包括 Padding 的高度
     * @param strokeWidth 边框像素大
     */
    public static void drawStrokeBorder(Canvas canvas, int strokeColor,
                                        int w, int h, int strokeWidth,
                                        int topLeftRadius, int topRightRadius, int bottomLeftRadius, int bottomRightRadius) {
        // Nothing is drawn for a missing canvas, a stroke width of zero or less, or a color value
        // of 0.
        if (canvas == null || strokeWidth <= 0 || strokeColor == 0) return;

        if (strokePaint == null) {
            strokePaint = new Paint();
            strokePaint.setAntiAlias(true);
            strokePaint.setStyle(Paint.Style.STROKE);
        }
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);

        if (!enabledCorners) {
            topLeftRadius = 0;
            topRightRadius = 0;
            bottomLeftRadius = 0;
            bottomRightRadius = 0;
        }

        // A stroke is centred on its line, so edges are inset by half the width to keep the whole
        // stroke inside w by h; strokeWidth 4 puts the left and right lines at x=2 and x=w-2.
        float halfStroke = strokeWidth / 2.0f;

        // Despite its name, leftStartX is a y coordinate. Straight edges stop where a corner arc
        // begins: topLeftRadius 10 with strokeWidth 4 starts the left line at y=12; without a
        // radius the line runs edge to edge.
        float leftStartX = topLeftRadius > 0 ? (topLeftRadius + halfStroke) : 0;//左线起点的 y：有左上角圆弧时从圆弧末端开始，否则从 0 开始
        canvas.drawLine(halfStroke, leftStartX, halfStroke, bottomLeftRadius > 0 ? (h - bottomLeftRadius - halfStroke) : h, strokePaint);//绘制左线
        float topLineStartX = topLeftRadius > 0 ? (topLeftRadius + halfStroke) : 0;
        canvas.drawLine(topLineStartX, halfStroke, topRightRadius > 0 ? (w - topRightRadius - halfStroke) : w, halfStroke, strokePaint);//绘制上线
        canvas.drawLine((w - halfStroke), topRightRadius > 0 ? (topRightRadius + halfStroke) : 0, (w - halfStroke), bottomRightRadius > 0 ? (h - bottomRightRadius - halfStroke) : h, strokePaint);//绘制右线
        float bottomLineStartX = bottomLeftRadius > 0 ? (bottomLeftRadius + halfStroke) : 0;
        canvas.drawLine(bottomLineStartX, h - halfStroke, bottomRightRadius > 0 ? (w - bottomRightRadius - halfStroke) : w, h - halfStroke, strokePaint);//绘制下线

        // Each arc box is a 2r square in its corner, shifted inward by half the stroke. With y
        // pointing down, 0 degrees is right and 90 is down, so the top-left arc sweeps from 179 to
        // 270; starting one degree early and sweeping 91 makes each arc overlap its neighbouring
        // line slightly.
        if (topLeftRadius > 0) {
            arcRect.set(0, 0, topLeftRadius * 2, topLeftRadius * 2);
            arcRect.offset(halfStroke, halfStroke);
            canvas.drawArc(arcRect, 179, 91, false, strokePaint);
        }

        if (topRightRadius > 0) {
            arcRect.set(w - topRightRadius * 2, 0, w, topRightRadius * 2);
            arcRect.offset(-halfStroke, halfStroke);
            canvas.drawArc(arcRect, 269, 91, false, strokePaint);
        }

        if (bottomRightRadius > 0) {
            arcRect.set(w - bottomRightRadius * 2, h - bottomRightRadius * 2, w, h);
            arcRect.offset(-halfStroke, -halfStroke);
            canvas.drawArc(arcRect, -1, 91, false, strokePaint);
        }

        if (bottomLeftRadius > 0) {
            arcRect.set(0, h - bottomLeftRadius * 2, bottomLeftRadius * 2, h);
            arcRect.offset(halfStroke, -halfStroke);
            canvas.drawArc(arcRect, 89, 91, false, strokePaint);
        }
    }

    /**
     * 填充 圆角矩形
     */
    public static void fillRoundRect(Canvas canvas, int fillColor,
                                     int w, int h, int strokeWidth,
                                     int topLeftRadius, int topRightRadius, int bottomLeftRadius, int bottomRightRadius) {
        if (canvas == null) return;

        if (fillPaint == null) {
            fillPaint = new Paint();
            fillPaint.setAntiAlias(true);
        }
        fillPaint.setColor(fillColor);

        if (!enabledCorners) {
            topLeftRadius = 0;
            topRightRadius = 0;
            bottomLeftRadius = 0;
            bottomRightRadius = 0;
        }

        // Here the straight edges are inset by the full stroke width, while the arc boxes are
        // shifted by only half of it.
        float halfStroke = strokeWidth / 2.0f;

        cornerPath.reset();
        // The outline runs clockwise: top edge, top-right arc, right edge, bottom-right arc,
        // bottom edge, bottom-left arc, left edge, top-left arc; arcTo joins each arc to the
        // current point with a straight segment.
        cornerPath.moveTo(strokeWidth + (topLeftRadius > 0 ? topLeftRadius : 0), strokeWidth);//移动到起始点

        cornerPath.lineTo(w - (strokeWidth + (topRightRadius > 0 ? topRightRadius : 0)), strokeWidth);//绘制上线，到右上方圆弧开始
        if (topRightRadius > 0) {//绘制右上角圆弧
            arcRect.set(w - topRightRadius * 2, 0, w, topRightRadius * 2);
            arcRect.offset(-halfStroke, halfStroke);
            cornerPath.arcTo(arcRect, 270, 90);
        }

        cornerPath.lineTo(w - strokeWidth, h - (strokeWidth + (bottomRightRadius > 0 ? bottomRightRadius : 0)));//绘制右线，到右下方圆弧开始
        if (bottomRightRadius > 0) {//绘制右下角圆弧
            arcRect.set(w - bottomRightRadius * 2, h - bottomRightRadius * 2, w, h);
            arcRect.offset(-halfStroke, -halfStroke);
            cornerPath.arcTo(arcRect, 0, 90);
        }

        cornerPath.lineTo((strokeWidth + (bottomLeftRadius > 0 ? bottomLeftRadius : 0)), h - strokeWidth);//绘制下线，到左下方圆弧开始
        if (bottomLeftRadius > 0) {//绘制左下角圆弧
            arcRect.set(0, h - bottomLeftRadius * 2, bottomLeftRadius * 2, h);
            arcRect.offset(halfStroke, -halfStroke);
            cornerPath.arcTo(arcRect, 90, 90);
        }

        cornerPath.lineTo(strokeWidth, (strokeWidth + (topLeftRadius > 0 ? topLeftRadius : 0)));//绘制左线，到左上方圆弧开始
        if (topLeftRadius > 0) {//绘制左上角圆弧
            arcRect.set(0, 0, topLeftRadius * 2, topLeftRadius * 2);
            arcRect.offset(halfStroke, halfStroke);
            cornerPath.arcTo(arcRect, 180, 90);
        }

        // 绘制填充内容
        canvas.drawPath(cornerPath, fillPaint);
    }

    /**
     * @param canvas canvas
     * @param w      包括 Padding 的宽度
     * @param h      包括 Padding 的高度
     */
    public static void clipRoundRect(View view, Canvas canvas,
                                     int w, int h, int strokeWidth,
                                     int topLeftRadius, int topRightRadius, int bottomLeftRadius, int bottomRightRadius) {
        if (canvas == null) return;

        if (!enabledCorners) {
            topLeftRadius = 0;
            topRightRadius = 0;
            bottomLeftRadius = 0;
            bottomRightRadius = 0;
        }

        // Clipping is skipped when no corner is rounded, leaving the canvas unchanged.
        if (!hasAnyCorner(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius))
            return;

        cornerPath.reset();
        // Same clockwise outline as fillRoundRect, but on the exact w by h bounds with no stroke
        // inset; strokeWidth is not used in this method.
        cornerPath.moveTo((topLeftRadius > 0 ? topLeftRadius : 0), 0);//移动到起始点

        cornerPath.lineTo(w - (topRightRadius > 0 ? topRightRadius : 0), 0);//绘制上线，到右上方圆弧开始
        if (topRightRadius > 0) {//绘制右上角圆弧
            arcRect.set(w - topRightRadius * 2, 0, w, topRightRadius * 2);
            cornerPath.arcTo(arcRect, 270, 90);
        }

        cornerPath.lineTo(w, h - (bottomRightRadius > 0 ? bottomRightRadius : 0));//绘制右线，到右下方圆弧开始
        if (bottomRightRadius > 0) {//绘制右下角圆弧
            arcRect.set(w - bottomRightRadius * 2, h - bottomRightRadius * 2, w, h);
            cornerPath.arcTo(arcRect, 0, 90);
        }

        cornerPath.lineTo((bottomLeftRadius > 0 ? bottomLeftRadius : 0), h);//绘制下线，到左下方圆弧开始
        if (bottomLeftRadius > 0) {//绘制左下角圆弧
            arcRect.set(0, h - bottomLeftRadius * 2, bottomLeftRadius * 2, h);
            cornerPath.arcTo(arcRect, 90, 90);
        }

        cornerPath.lineTo(0, (topLeftRadius > 0 ? topLeftRadius : 0));//绘制左线，到左上方圆弧开始
        if (topLeftRadius > 0) {//绘制左上角圆弧
            arcRect.set(0, 0, topLeftRadius * 2, topLeftRadius * 2);
            cornerPath.arcTo(arcRect, 180, 90);
        }

        // 低于 API 18 且开启硬件加速时，改用软件绘制层
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 && canvas.isHardwareAccelerated() && view != null) {
            // clipPath is not supported on hardware-accelerated canvases before API 18.
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // 裁剪 View 的外边线，相当于圆角化外边线
        canvas.clipPath(cornerPath);
    }

    /**
     * True when at least one radius is positive.
     */
    private static boolean hasAnyCorner(int topLeftRadius, int topRightRadius, int bottomLeftRadius, int bottomRightRadius) {
        return topLeftRadius > 0 || topRightRadius > 0 || bottomLeftRadius > 0 || bottomRightRadius > 0;
    }
}
