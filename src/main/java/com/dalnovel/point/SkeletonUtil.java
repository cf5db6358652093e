/*
 * Static helpers that put skeleton placeholders over a RecyclerView or a single View and later
 * hide them. Both show methods store their controller in one shared static field, and hideLoading
 * acts on whichever was stored last, so a second show before hiding leaves the earlier placeholder
 * unreachable.
 */
package com.dalnovel.point;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 骨架屏帮助类
 */
public final class SkeletonUtil {

    private static com.dalnovel.point.Placeholder pagingController;

    /**
     * 为RecyclerView显示骨架屏
     *
     * @param recyclerView: 需要显示骨架屏的RecyclerView
     * @param adapter:      RecyclerView的Adapter
     * @param itemLayoutId: 骨架屏的item布局资源ID
     */
    public static final void attachPaging(RecyclerView recyclerView,
                                          RecyclerView.Adapter<?> adapter,
                                          int itemLayoutId) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        // Builds a placeholder list of ten items from itemLayoutId with shimmer off and a 1200
        // duration, shows it, and keeps the controller.
        pagingController = PagingBuilder.bindList(recyclerView).adapter(adapter)
                .shimmer(false).frozen(true).duration(1200).count(10)
                .load(itemLayoutId).show();
    }

    /**
     * 为View显示骨架屏
     *
     * @param view:     需要显示骨架屏的View
     * @param layoutId: 骨架屏的布局资源ID
     */
    public static final void showLoading(View view, int layoutId) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        pagingController = new ShimmerPlaceholder.Builder(view).setLayoutId(layoutId)
                .setUseShimmer(false).build();
    }

    /**
     * 隐藏骨架屏
     */
    public static final void hideLoading() {
        // Reads the field once. If nothing was shown yet, it does nothing. The field is not
        // cleared afterwards, so later calls hide the same controller again.
        com.dalnovel.point.Placeholder controller = pagingController;
        if (controller != null) {
            controller.hide();
        }
    }
}
