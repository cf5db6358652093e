/*
 * Keeps one shared, lazily created stack of activities, oldest at index 0 and newest last.
 * pushActivity creates the stack on first use. getTopActivities and searchActivity, and the
 * lookups built on them, read the stack with no null check, so they need a prior push. The
 * finishing methods call finish() on activities and also drop them from the stack.
 */
package com.dalnovel.base.base.activity;

import android.app.Activity;

import java.util.function.Function;
import java.util.function.Predicate;
import com.dalnovel.point.Result;

import java.util.Stack;

public class ActivityStack {
    private static ActivityStack instance;
    private Stack<Activity> activities;

    private ActivityStack() {
    }

    /**
     * Maps a matched index to the entry below it, so index 3 gives index 2. At index 0 nothing
     * lies below, so the matched entry itself is returned.
     */
    private Result getActivityBefore(Integer index) {
        int before = index > 0 ? index -1 :0;
        return Result.of(activities.get(before));
    }

    private Result getActivityAt(Integer index){
        return Result.of(activities.get(index));
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }


    private void finishActivity(Activity activity) {
        if (activities != null) {
            activities.remove(activity);
            activity.finish();
        }
    }

    private void finishTopActivity() {
        if (activities != null) {
            Activity activity = activities.lastElement();
            finishActivity(activity);
        }
    }

    /**
     * 仅仅是从activityStack里面删除。
     */
    public void removeActivity(Activity activity) {
        if (activities != null) {
            activities.remove(activity);
        }
    }


    /**
     * Compares the exact runtime class with ==, so subclasses do not match. Scanning from index 0
     * returns the oldest match, or null when nothing matches or nothing was pushed.
     */
    public Activity getActivity(Class<?> cls) {
        if (activities != null) {
            for (int i = 0; i < activities.size(); i++) {
                if (activities.get(i).getClass() == cls) {
                    return activities.get(i);
                }
            }
        }
        return null;
    }


    /**
     * getTopActivities lists entries newest first, so element 1 is the entry below the top. For
     * [A, B, C] the list is [C, B] and B is returned; a single entry builds no list and null is
     * returned.
     */
    public Activity getPreviousActivity() {
        Result<Stack<Activity>> topActivities = getTopActivities(2);
        return topActivities.get() == null || topActivities.get().size() < 2 ? null : topActivities.get().get(1);
    }

    public Result<Activity> findActivityBefore(Predicate<Activity> activityPredicate){
     return   searchActivity(activityPredicate, this::getActivityBefore);
    }

    public Result<Stack<Activity>> getTopActivities(int top) {
        Stack<Activity> topList = null;
        int size = activities.size();
        if (top < 1) {
            return Result.of(null);
        }
        // With exactly two entries the newest one (index 1 counted from 0) is returned, followed by
        // the one below it when top is at least 2; otherwise, when size is at most top, or size is
        // 1, topList stays null.
        if (size == 2 ) {
            topList = new Stack<>();
            topList.add(activities.get(1));
            if (top > 1) {
                topList.add(activities.get(0));
            }
        } else if (size > 2 && size > top) {
            topList = new Stack<>();
            for (int i = activities.size() - 1; i >= 0; i--) {
                if (top > 0) {
                    topList.add(activities.get(i));
                    top--;
                } else {
                    break;
                }
            }
        }
        return Result.of(topList);
    }

    public Stack<Activity> getActivities() {
        return activities;
    }

    /**
     * Scans from newest to oldest, skipping null entries, and passes the index of the first match
     * to beforeFunction, which picks the entry to return.
     */
    public Result<Activity> searchActivity(Predicate<Activity> activityPredicate, Function<Integer, Result<Activity>> beforeFunction) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity == null) {
                continue;
            }
            if (activityPredicate.test(activity)) {
                return beforeFunction.apply(i);
            }
        }
        return Result.of(null);
    }

    public Result<Activity> findActivity(Predicate<Activity> activityPredicate) {
        return searchActivity(activityPredicate,this::getActivityAt);
    }

    //结束指定个数的Activity
    public void finishTopActivities(int top) {
        // size and top fall together, so their difference never changes. Size 5 with top 2
        // finishes two and leaves three; size 4 with top 3 leaves one; size 3 with top 3 finishes
        // none.
        while (top > 0 && activities != null && activities.size() > top) {
            finishTopActivity();
            top--;
        }
    }

    public void finishAllActivities() {
        if (activities != null) {
            int size = activities.size();
            // Finishes without removing inside the loop so the indices stay valid, then clears the
            // stack once at the end.
            for (int i = 0; i < size; i++) {
                if (null != activities.get(i)) {
                    activities.get(i).finish();
                }
            }
            activities.clear();
        }
    }

    public Activity getTopActivity() {
        if (activities == null || activities.size() == 0)
            return null;
        Activity activity = activities.lastElement();
        return activity;
    }

    public void pushActivity(Activity activity) {
        if (activities == null) {
            activities = new Stack<>();
        }
        activities.add(activity);
    }
}
