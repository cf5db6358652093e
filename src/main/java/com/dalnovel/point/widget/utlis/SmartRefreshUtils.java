/*
 * Singleton of null-tolerant wrappers around SmartRefreshLayout; a null layout makes either call
 * do nothing.
 */
package com.dalnovel.point.widget.utlis;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SmartRefreshUtils {
    public static final SmartRefreshUtils INSTANCE = new SmartRefreshUtils();
    private SmartRefreshUtils(){}

    public final void autoRefreshWithoutCallBack(SmartRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            // Plays the refresh animation without firing the refresh listener.
            refreshLayout.autoRefreshAnimationOnly();
        }
    }

    public final void finishRefresh(SmartRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }
}
