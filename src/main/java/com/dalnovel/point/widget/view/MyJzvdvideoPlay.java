/*
 * A video player view built on JzvdStd that clips everything it draws to a rounded rectangle,
 * mutes playback once prepared, and passes taps and completion to listeners the caller sets. init
 * wires the start button, thumbnail and surface container to one OnVideoItemClick callback and
 * gives the top corners an 8dp radius. dispatchDraw reads the radius fields on every draw, and
 * each setter calls invalidate so a new value shows on the next frame. onCompletion restores the
 * start button and hides the replay text before notifying OnCompletionListener, and showWifiDialog
 * releases all videos instead of prompting.
 */
package com.dalnovel.point.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.point.R;

public class MyJzvdvideoPlay extends JzvdStd {
    /**
     * When above zero, this one radius is used for all four corners and the per-corner fields are
     * ignored.
     */
    private int radius;
    private int rightTopRadius;
    private int rightBottomRadius;
    private int leftTopRadius;
    private int leftBottomRadius;
    private OnVideoItemClick onVideoItemClick;
    private OnCompletionListener onCompletionListener;

    public MyJzvdvideoPlay(Context context) {
        super(context);
    }

    public MyJzvdvideoPlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // A new path is built on each draw, so the clip follows the current measured size and
        // radius values.
        Path path = new Path();


        // The uniform radius wins when set; for example, radius 12 gives 12px on every corner
        // whatever the corner fields hold.
        if (radius > 0) {
            RectF rectF = new RectF(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());//矩形
            // 指定圆角的半径。
            path.addRoundRect(rectF, radius, radius, Path.Direction.CW);
        } else {
            RectF rectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
            // addRoundRect takes eight values, an x and y pair per corner, in the order top-left,
            // top-right, bottom-right, bottom-left; with init's defaults the top pairs are 8dp and
            // the bottom pairs 0, so only the top edge is rounded.
            float[] radiusArray = new float[]{leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius, rightBottomRadius, rightBottomRadius, leftBottomRadius, leftBottomRadius};
            path.addRoundRect(rectF, radiusArray, Path.Direction.CW);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        }
        // Clipping before super draws the children cuts the video surface, thumbnail and controls
        // to the same rounded shape.
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }

    @Override
    public void init(Context context) {
        // The lookups below rely on the layout that the parent init has already set up.
        super.init(context);
        startButton = findViewById(R.id.start);
        FrameLayout frameLayout = findViewById(R.id.surface_container);
        // With no touch listener on the surface container, a tap on it falls through to the click
        // listener set further down.
        frameLayout.setOnTouchListener(null);
        // This replaces the start button's click handling, so a tap is only forwarded to
        // OnVideoItemClick.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onVideoItemClick != null) {
                    onVideoItemClick.onVideoClick();
                }
            }
        });


        ImageView thumbImageView = findViewById(R.id.thumb);
        replayTextView = findViewById(R.id.replay_text);
        posterImageView = findViewById(R.id.thumb);

        // Default shape: top corners only, 8dp converted to pixels.
        setLeftTopRadius(SizeUtils.dp2px(8.0F));
        setRightTopRadius(SizeUtils.dp2px(8.0F));
        thumbImageView.setOnClickListener(v -> {
            if (onVideoItemClick != null) {
                onVideoItemClick.onVideoClick();
            }
        });
        frameLayout.setOnClickListener(v -> {
            if (onVideoItemClick != null) {
                onVideoItemClick.onVideoClick();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_jzvdvideo_play;
    }

    @Override
    public void showWifiDialog() {
        // Instead of asking about mobile data, every player is stopped.
        Jzvd.releaseAllVideos();
    }


    @Override
    public void onCompletion() {
        // After the parent's completion handling, the start button is shown with the play image
        // and the replay text is hidden, then the listener is told.
        super.onCompletion();
        startButton.setVisibility(VISIBLE);
        startButton.setImageResource(R.drawable.jz_click_play_selector);
        replayTextView.setVisibility(GONE);
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion();
        }
    }

    /**
     * 设置半径
     */
    public void setRadius(int radius) {
        this.radius = radius;
        // 刷新界面
        invalidate();
    }

    /**
     * Corner setters only change the shape while radius is zero or less.
     */
    public void setRightTopRadius(int rightTopRadius) {
        this.rightTopRadius = rightTopRadius;
        invalidate();
    }

    public void setLeftTopRadius(int leftTopRadius) {
        this.leftTopRadius = leftTopRadius;
        invalidate();
    }

    public void setLeftBottomRadius(int leftBottomRadius) {
        this.leftBottomRadius = leftBottomRadius;
        invalidate();
    }

    public void setRightBottomRadius(int rightBottomRadius) {
        this.rightBottomRadius = rightBottomRadius;
        invalidate();
    }


    public void setOnVideoItemClick(OnVideoItemClick onVideoItemClick) {
        this.onVideoItemClick = onVideoItemClick;
    }

    public void setOnCompletionListener(OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Both channels are muted as soon as the player is ready; the null check skips muting when
        // no media interface is set.
        if (this.mediaInterface != null) {
            this.mediaInterface.setVolume(0.0f, 0.0f);
        }
    }

    /**
     * Fired by a tap on the start button, the thumbnail or the surface container.
     */
    public interface OnVideoItemClick {
        void onVideoClick();
    }

    /**
     * Called after playback ends and the start button has been restored.
     */
    public interface OnCompletionListener {
        void onCompletion();
    }
}
