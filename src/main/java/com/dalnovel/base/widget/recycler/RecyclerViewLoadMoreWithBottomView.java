/*
 * Watches downward scrolls and calls OnLoadMoreListener once when the last adapter position
 * becomes visible. loading then blocks further calls until loadMoreFinish clears it, and a hasMore
 * of false stops them until a new adapter is set. The bottom view is a BaseQuickAdapter footer
 * that is added when a load starts and removed when it finishes. An AdapterDataObserver keeps the
 * empty view's visibility in step with the item count.
 */
package com.dalnovel.base.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * List that asks for the next page when it is scrolled to its last item, once per page: the
 * screen answers with {@link #loadMoreFinish(boolean)}, saying whether more pages exist. While a
 * page loads, an optional bottom view is shown under the list; an optional empty view is shown
 * while the adapter has no items.
 */
public class RecyclerViewLoadMoreWithBottomView extends RecyclerView {
    private OnLoadMoreListener onLoadMoreListener;
    private OnRecycleViewScrollListener scrollListener;
    /**
     * loadMoreEnable is the caller's switch, loading marks a request in progress, and hasMore is
     * the last answer from loadMoreFinish; startLoadMore needs all three to allow a call.
     */
    private boolean loadMoreEnable = true;
    private boolean loading;
    private boolean hasMore = true;
    private View emptyView;
    /**
     * 0 means no bottom view; setBomttomViewResId supplies the layout.
     */
    private int bottomViewResId;
    private View bottomView;

    /**
     * Only notifications that change the item count matter for the empty view, so moves and
     * in-place item changes are not handled.
     */
    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public RecyclerViewLoadMoreWithBottomView(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerViewLoadMoreWithBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (scrollListener != null) {
                    scrollListener.onScrolled(recyclerView, dx, dy);
                }
                // dy > 0 limits loading to scrolling toward the end. The dy 0 pass after a layout
                // does not count, so a first page too short to scroll never asks for more on its
                // own.
                if (dy > 0 && isAtLastItem()) {
                    startLoadMore();
                }
            }
        });
    }

    /** Called when the list reaches its last item and another page may be loaded. */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /** Scroll callbacks passed on from the list; override the ones needed. */
    public interface OnRecycleViewScrollListener {
        default void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        default void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setRecycleViewScrollListener(OnRecycleViewScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        this.loadMoreEnable = enable;
    }

    public void setBomttomViewResId(int layoutResId) {
        this.bottomViewResId = layoutResId;
    }

    /** Ends the current page load; with {@code hasMore} false no further page is asked for. */
    public void loadMoreFinish(boolean hasMore) {
        // Clearing loading lets the next scroll to the end ask again, as long as hasMore is true.
        this.loading = false;
        this.hasMore = hasMore;
        showBottomView(false);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The observer moves from the old adapter to the new one, so a replaced adapter no longer
        // changes the empty view.
        Adapter<?> old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        // A new adapter starts a fresh paging cycle: any pending load is forgotten and more pages
        // are assumed.
        loading = false;
        hasMore = true;
        updateEmptyView();
    }

    private void startLoadMore() {
        // loading is set before the call, so repeated onScrolled events for the same page ask only
        // once; three scroll ticks at the last item, for example, produce one onLoadMore.
        if (loadMoreEnable && hasMore && !loading && onLoadMoreListener != null) {
            loading = true;
            showBottomView(true);
            onLoadMoreListener.onLoadMore();
        }
    }

    private boolean isAtLastItem() {
        LayoutManager manager = getLayoutManager();
        Adapter<?> adapter = getAdapter();
        // An empty list never counts as being at its end, so it never asks for a page.
        if (manager == null || adapter == null || adapter.getItemCount() == 0) {
            return false;
        }
        int last;
        if (manager instanceof StaggeredGridLayoutManager) {
            // Passing null lets the manager allocate the array, one entry per span; the largest
            // entry is taken, so spans at 7 and 9 give 9.
            int[] positions = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            last = -1;
            for (int position : positions) {
                last = Math.max(last, position);
            }
        } else if (manager instanceof LinearLayoutManager) {
            // GridLayoutManager extends LinearLayoutManager, so it takes this branch too.
            last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else {
            // Any other layout manager never triggers a load.
            return false;
        }
        // With 20 items the last position is 19, so a last visible position of 19 or more counts
        // as the end.
        return last >= adapter.getItemCount() - 1;
    }

    private void showBottomView(boolean show) {
        // Without a layout id or a BaseQuickAdapter, no bottom view is shown and nothing else
        // happens.
        if (bottomViewResId == 0 || !(getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) getAdapter();
        // The null checks keep at most one footer: a second show during a load does nothing, and
        // hiding clears the reference so the next load inflates a new view.
        if (show && bottomView == null) {
            // Inflating against this list with attach false gives the view layout params from the
            // list without adding it as a child, because the adapter adds it as a footer.
            bottomView = LayoutInflater.from(getContext()).inflate(bottomViewResId, this, false);
            adapter.addFooterView(bottomView);
        } else if (!show && bottomView != null) {
            adapter.removeFooterView(bottomView);
            bottomView = null;
        }
    }

    private void updateEmptyView() {
        if (emptyView != null) {
            Adapter<?> adapter = getAdapter();
            // Having no adapter counts as empty, so the empty view shows until an adapter with
            // items is set.
            emptyView.setVisibility(adapter == null || adapter.getItemCount() == 0 ? VISIBLE : GONE);
        }
    }
}
