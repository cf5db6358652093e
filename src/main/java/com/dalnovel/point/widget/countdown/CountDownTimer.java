/*
 * Counts down a duration by posting a self-repeating Handler message and reporting the time left
 * to an OnCountdownListener. start sets a deadline on the elapsed-realtime clock. Each handled
 * message recomputes the remaining time from that deadline, then calls onTick and reschedules
 * itself, or calls onFinish once the deadline has passed. stop pauses by dropping pending messages
 * while keeping the remaining time, and cancel resets the timer and clears the listener. State
 * changes and message handling all lock on the timer instance.
 */
package com.dalnovel.point.widget.countdown;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public class CountDownTimer {

    private static final int MSG = 1;
    /**
     * Starts true so the first start takes the fresh-start path and loads millisInFuture.
     */
    private boolean mCancelled = true;
    private boolean mIsStop;
    private OnCountdownListener mOnCountdownListener;
    private long mMillisUntilFinished;
    private final long mCountdownInterval;
    /**
     * Absolute deadline on SystemClock.elapsedRealtime(), rebuilt on every start from the
     * remaining time, so time spent paused is not counted.
     */
    private long mStopTimeInFuture;

    /**
     * @param countdownInterval tick interval in milliseconds
     */
    public CountDownTimer(long countdownInterval) {
        mCountdownInterval = countdownInterval;
    }

    /**
     * cancel countdown and drop the listener
     */
    public final synchronized void cancel() {
        if (mCancelled) {
            return;
        }
        // mMillisUntilFinished is left as it is; the next start still reloads it because
        // mCancelled is now true.
        mCancelled = true;
        mIsStop = false;
        setOnCountdownListener(null);
        mHandler.removeMessages(MSG);
    }

    /**
     * @return true if no time is left
     */
    public boolean isFinished() {
        // Also true before the first start, since the field begins at 0.
        return mMillisUntilFinished <= 0;
    }

    /**
     * set countdown listener
     * @param onCountdownListener listener, may be null
     */
    public void setOnCountdownListener(OnCountdownListener onCountdownListener) {
        mOnCountdownListener = onCountdownListener;
    }

    /**
     * start countdown, or resume it after stop
     * @param millisInFuture duration, used only when not resuming
     */
    public final synchronized void start(long millisInFuture) {
        // Acts only when cancelled, paused or finished; a call while running is ignored, its
        // millisInFuture included.
        if (mCancelled || mIsStop || mMillisUntilFinished <= 0) {
            // A paused timer keeps the remaining time stored by the last handled tick: after
            // start(5000) and a stop about 2000 ms later, start(9000) resumes with roughly 3000
            // ms.
            if (mCancelled || mMillisUntilFinished <= 0) {
                mMillisUntilFinished = millisInFuture;
            }
            mCancelled = false;
            mIsStop = false;
            // A zero or negative duration reports onFinish at once on the calling thread and posts
            // nothing.
            if (mMillisUntilFinished <= 0) {
                if (mOnCountdownListener != null) {
                    mOnCountdownListener.onFinish();
                }

            } else {
                mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisUntilFinished;
                // Posted without delay, so the first onTick comes on the next pass of the
                // handler's looper.
                mHandler.sendMessage(mHandler.obtainMessage(MSG));
            }
        }
    }

    /**
     * pause countdown
     */
    public final synchronized void stop() {
        if (!mCancelled && !mIsStop) {
            mIsStop = true;
            mHandler.removeMessages(MSG);
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (CountDownTimer.this) {
                // Messages still queued when cancel ran are dropped here.
                if (mCancelled) {
                    return;
                }
                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                long delayMillis;
                mMillisUntilFinished = millisLeft;
                // Once the deadline has passed no further message is posted, so onFinish is
                // reported once per run.
                if (millisLeft <= 0) {
                    if (mOnCountdownListener != null) {
                        mOnCountdownListener.onFinish();
                    }
                } else {
                    final long lastTickStart = SystemClock.elapsedRealtime();
                    if (mOnCountdownListener != null) {
                        mOnCountdownListener.onTick(millisLeft);
                    }
                    /* take into account user's onTick taking time to execute */
                    final long delay = SystemClock.elapsedRealtime() - lastTickStart;


                    // Example with a 100 ms interval: 1000 ms left and an onTick taking 30 ms
                    // gives a 70 ms delay. Near the end, 60 ms left gives at most 60 ms, so the
                    // last message lands on the deadline and yields onFinish.
                    if (millisLeft < mCountdownInterval) {
                        delayMillis = millisLeft - delay;
                        if (delayMillis < 0) delayMillis = 0;
                    } else {
                        // If onTick overran, whole intervals are added back until the delay is not
                        // negative: a 250 ms onTick gives -150, then -50, then 50.
                        delayMillis = mCountdownInterval - delay;
                        while (delayMillis < 0) delayMillis += mCountdownInterval;
                    }

                    sendMessageDelayed(obtainMessage(MSG), delayMillis);
                }
            }
        }
    };


    /**
     * listener
     */
    public interface OnCountdownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
