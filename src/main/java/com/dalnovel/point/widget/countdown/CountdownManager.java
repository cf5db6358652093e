/*
 * Keeps one shared map from string keys to CountDownTimer instances, so callers can start, pause,
 * query and tear down the same countdown by key. start creates a timer with a 100 ms tick on first
 * use and reuses it afterwards. cancel keeps the map entry, while destroy and destoryKeyPrefix
 * remove it and cancel the timer. start, stop, cancel, destroy and setOnCountdownListener ignore
 * empty keys, and isTimerFinished treats them as finished.
 */
package com.dalnovel.point.widget.countdown;

import android.text.TextUtils;

import com.dalnovel.point.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * countdown manager
 */
public class CountdownManager {

    private static CountdownManager mInstance;

    private Map<String, CountDownTimer> mCountdownMap;

    private CountdownManager() {
        mCountdownMap = new HashMap<>();
    }

    /**
     * Created lazily on the first call.
     */
    public static CountdownManager getInstance() {
        if (mInstance == null) {
            mInstance = new CountdownManager();
        }
        return mInstance;
    }

    /**
     * cancel countdown
     * @param key timer key
     */
    public void cancel(String key) {
        if(TextUtils.isEmpty(key)) {
            return;
        }
        CountDownTimer timer = mCountdownMap.get(key);
        if(timer == null) {
            return;
        }
        // The entry stays in the map, so containsKey is still true and the next start for this key
        // begins again from the time it is given.
        timer.cancel();
    }

    public boolean containsKey(String key) {
        return mCountdownMap.containsKey(key);
    }

    /**
     * destroy all timers whose key starts with the prefix
     * @param mValue key prefix
     */
    public void destoryKeyPrefix(String mValue) {
        if(TextUtils.isEmpty(mValue)) {
            return;
        }
        // Matching keys are collected first because removing from the map while iterating its key
        // set would throw ConcurrentModificationException. Prefix "book_" destroys "book_1" and
        // "book_2" but not "ebook_1".
        List<String> mList = new ArrayList<>();
        for(String key : mCountdownMap.keySet()) {
            if(key.startsWith(mValue)) {
                mList.add(key);
            }
        }
        for(int i = 0; i < ListUtils.size(mList); i++) {
            destroy(mList.get(i));
        }
    }

    /**
     * destroy
     * @param key timer key
     */
    public void destroy(String key) {
        if(TextUtils.isEmpty(key)) {
            return;
        }
        CountDownTimer timer = mCountdownMap.get(key);
        if(timer == null) {
            return;
        }
        // Removed before cancelling, so a later start for this key builds a new timer.
        mCountdownMap.remove(key);
        timer.cancel();
    }

    /**
     * @param key timer key
     * @return true if there is no such timer or it has finished
     */
    public boolean isTimerFinished(String key) {
        if(TextUtils.isEmpty(key)) {
            return true;
        }
        CountDownTimer timer = mCountdownMap.get(key);
        // A key with no timer counts as finished; a paused timer with time left does not.
        if(timer == null) {
            return true;
        }
        return timer.isFinished();
    }

    public boolean notContainsKey(String key) {
        return !mCountdownMap.containsKey(key);
    }

    /**
     * set countdown listener
     * @param key timer key
     */
    public void setOnCountdownListener(String key, CountDownTimer.OnCountdownListener listener) {
        if(TextUtils.isEmpty(key)) {
            return;
        }
        CountDownTimer timer = mCountdownMap.get(key);
        if(timer == null) {
            // Without an existing timer the listener is dropped, not kept for a later start.
            return;
        }
        timer.setOnCountdownListener(listener);
    }

    /**
     * start countdown
     * @param key timer key
     * @param time duration in milliseconds
     */
    public void start(String key, long time, CountDownTimer.OnCountdownListener listener) {
        if(TextUtils.isEmpty(key)) {
            return;
        }
        CountDownTimer timer = mCountdownMap.get(key);
        if(timer == null) {
            // A 100 ms tick interval, which gives about ten onTick calls per second.
            timer = new CountDownTimer(100L);
            mCountdownMap.put(key, timer);
        }
        // The listener is replaced on every call, even when the timer is already running and the
        // new time is ignored.
        timer.setOnCountdownListener(listener);
        timer.start(time);
    }

    /**
     * stop countdown
     * @param key timer key
     */
    public void stop(String key) {
        if(TextUtils.isEmpty(key)) {
            return;
        }
        CountDownTimer timer = mCountdownMap.get(key);
        if(timer == null) {
            return;
        }
        // Pauses only; start with the same key then resumes from the remaining time rather than
        // the new one.
        timer.stop();
    }

}
