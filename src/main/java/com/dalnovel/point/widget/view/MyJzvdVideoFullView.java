/*
 * Video player view built on JzvdStd with its own layout, completion handling and control-hiding
 * timer. Releasing a touch on the surface container does three things: it updates the bottom
 * progress bar if a seek was under way, restarts the hide timer, and calls clickFullscreen 200 ms
 * later. Holding the seek bar pauses the hide timer until the touch is released.
 * startDismissControlViewTimer cancels before it schedules, so a new timer replaces the previous
 * one rather than stacking.
 */
package com.dalnovel.point.widget.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import java.util.Timer;
import com.dalnovel.point.R;

public class MyJzvdVideoFullView extends JzvdStd {
    @Override
    public int getLayoutId() {
        return R.layout.layout_my_jzvd_video_full_view;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        //关闭wifi提示
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
    }

    public MyJzvdVideoFullView(Context context) {
        super(context);
    }

    public MyJzvdVideoFullView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onCompletion() {
        // When screen equals 1 the view goes straight to its auto-complete state and skips the
        // superclass completion handling.
        if (screen == 1) {
            onStateAutoComplete();
        } else {
            super.onCompletion();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        if (id == R.id.surface_container) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    if (mChangePosition) {
                        long duration = getDuration();
                        // Gives a percentage of the duration, with a zero duration replaced by 1
                        // so the division cannot fail. Example: a seek position of 30000 with a
                        // duration of 120000 gives 25.
                        int progress = (int) (mSeekTimePosition * 100 / (duration == 0 ? 1 : duration));
                        bottomProgressBar.setProgress(progress);
                    }
                    startDismissControlViewTimer();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clickFullscreen();
                        }
                    }, 200);
                    break;
            }
            // The gesture detector gets every surface event, not only up events, and the
            // superclass handles the event as well.
            gestureDetector.onTouchEvent(event);
        } else if (id == R.id.bottom_seek_progress) {
            int i = event.getAction();
            if (i == MotionEvent.ACTION_DOWN) {
                cancelDismissControlViewTimer();
            } else if (i == MotionEvent.ACTION_UP) {
                startDismissControlViewTimer();
            }
        }
        // Both branches still pass the event on to JzvdStd's own touch handling.
        return super.onTouch(v, event);
    }



    @Override
    public void cancelDismissControlViewTimer() {
        // These null checks cover the case where no timer or task has been created yet.
        if (DISMISS_CONTROL_VIEW_TIMER != null) {
            DISMISS_CONTROL_VIEW_TIMER.cancel();
        }
        if (mDismissControlViewTimerTask != null) {
            mDismissControlViewTimerTask.cancel();
        }
    }

    @Override
    public void startDismissControlViewTimer() {
        cancelDismissControlViewTimer();
        DISMISS_CONTROL_VIEW_TIMER = new Timer();
        mDismissControlViewTimerTask = new DismissControlViewTimerTask();
        // Controls hide 4000 ms after the latest restart unless the timer is cancelled first.
        DISMISS_CONTROL_VIEW_TIMER.schedule(mDismissControlViewTimerTask, 4000);
    }
}
