package com.dalnovel.point;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 该接口可以使用在设置{@link GridLayoutManager.SpanSizeLookup#getSpanSize(int)}
 * 时, 可以直接使用本类接口实现方法
 *
 */
public interface SpanSizeProvider {

    /**
     * @param position position
     * @param spanCount spanCount
     * @return int
     */
    int getSpanSize(GridLayoutManager gridLayoutManager, int position, int spanCount);
}
