/*
 * Process-wide singleton that flags a click as a repeat when it hits the same view class and
 * position within 350 ms of the last accepted click. Each accepted click overwrites the single
 * stored record, and getInstance creates the instance lazily on first call.
 */
package com.dalnovel.point;

public class ClickFilter {

    // record last click area
    private String lastViewName;
    // record last click position
    private int lastPosition;
    // record last click time
    private long lastClickTime;

    private static ClickFilter instance;


    private ClickFilter() {

    }

    public static ClickFilter getInstance() {
        if (instance == null)
            instance = new ClickFilter();
        return instance;
    }

    /**
     * 判断是否重复点击
     */
    public boolean isRepeatClick(Class viewName, int position) {
        boolean filter = false;

        // Classes are compared by simple name, so same-named classes in different packages count
        // as one area; null maps to a fixed placeholder name.
        String curName = viewName == null ? "UnknownViewClass" : viewName.getSimpleName();
        // 如果点击的区域和上次点击的区域不在一个区域，那么，不过滤
        if (!curName.equals(lastViewName)) {
            recordClick(curName, position);
            filter = false;
            // 如果点击的是一个区域，但是区域内位置不同，也不过滤
        } else if (position != lastPosition) {
            recordClick(curName, position);
            filter = false;
            // 如果点击的是同一个区域，但是点击的时间间隔超过了350毫秒，也不过滤
        } else if ((System.currentTimeMillis() - lastClickTime) > 350) {
            recordClick(curName, position);
            filter = false;
            // 满足过滤条件，filter设置为true
        } else {
            filter = true;
        }
        return filter;
    }

    /**
     * 记录点击位置
     */
    private void recordClick(String viewName, int position) {
        lastViewName = viewName;
        lastPosition = position;
        lastClickTime = System.currentTimeMillis();
    }
}
