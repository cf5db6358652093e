/*
 * Pages a flat list into a ViewPager. The constructor splits the data into pages of pageSize items
 * and builds one grid RecyclerView per page up front, each with an inner adapter that holds that
 * page's slice. The pager adds and removes these prebuilt views as pages come and go. Subclasses
 * supply the item layout and bind each item, while clicks are throttled and reported with the
 * item's index in the whole list.
 */
package com.dalnovel.point.ui.home.main.tangram.view.halves;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.dalnovel.point.TrackParamsBuilder;
import com.dalnovel.point.ViewTrackUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class RVAdapter<TH> extends PagerAdapter {
    private Context mContext;
    private int pageCount;
    private int pageSize;
    private List<TH> dataList;
    private List<RecyclerView> mRecyclerViews;
    /**
     * Time of the last accepted click, shared by every page's adapter, so the 500 ms throttle
     * spans all pages.
     */
    private long mLastClickEv = 0;

    protected abstract int getLayoutId();

    protected abstract void onBindView(RecyclerViewHolder holder, int pagePosition, TH entity);

    /**
     * Returns true and records the time only when more than 500 ms have passed since the last
     * accepted click; a click inside that window returns false and leaves the time unchanged.
     */
    private boolean fastClick() {
        long nowTime = System.currentTimeMillis();
        if (nowTime - mLastClickEv <= 500) {
            return false;
        }
        mLastClickEv = System.currentTimeMillis();
        return true;
    }

    public RVAdapter(Context context, List<TH> dataList, int pageSize, int numColumns) {
        mContext = context;
        this.dataList = dataList;
        this.pageSize = pageSize;
        mRecyclerViews = new ArrayList<>();

        // 根据pageSize计算一共多少页，比如pageSize=10
        // 如果size=38，则一共有5页，前四页有10个item，最后一页有8个item
        if (dataList == null || dataList.size() == 0) {
            pageCount = 0;
        } else {
            // Ceiling division, so pageSize must be positive. For 23 items and pageSize 10: 22 /
            // 10 + 1 = 3 pages.
            pageCount = (dataList.size() - 1) / pageSize + 1;
        }

        for (int i = 0; i < pageCount; i++) {
            final int pagePosition = i;
            RecyclerView recyclerView = new RecyclerView(mContext);
            GridLayoutManager manager = new GridLayoutManager(mContext, numColumns);
            recyclerView.setLayoutManager(manager);

            recyclerView.setFocusableInTouchMode(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            //设置适配器显示数据
            RecyclerViewListAdapter tempAdapter = new RecyclerViewListAdapter(pagePosition);
            recyclerView.setAdapter(tempAdapter);

            mRecyclerViews.add(recyclerView);
        }
    }

    class RecyclerViewListAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
        private int pagePosition;
        private LayoutInflater inflater;
        private List<TH> mList;

        /**
         * Copies this page's slice of dataList, so later changes to dataList are not shown. It
         * relies on pageCount being set before the outer constructor creates these adapters.
         */
        RecyclerViewListAdapter(int pagePosition) {
            this.pagePosition = pagePosition;

            // 创建视图
            inflater = LayoutInflater.from(mContext);
            mList = new ArrayList<>();

            int realSize = pageSize;
            // 如果不是最后一页，则数据一定是充满的
            if (pagePosition == pageCount - 1) {
                // The last page holds the remainder, or a full page when the size divides evenly:
                // 23 items with pageSize 10 gives 22 % 10 + 1 = 3, and 20 items gives 10.
                realSize = (dataList.size() - 1) % pageSize + 1;
            }
            for (int i = pageSize * pagePosition; i < pageSize * pagePosition + realSize; i++) {
                mList.add(dataList.get(i));
            }
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // 创建具体的ViewHolder
            View view = inflater.inflate(getLayoutId(), parent, false);
            RecyclerViewHolder holder = new RecyclerViewHolder(view);
            return holder;
        }

        /**
         * position is local to this page, and pageSize * pagePosition + position turns it into the
         * index in the whole list. With pageSize 8, page 1 and position 2 this gives 10, tagged as
         * spm L11 because the tag is one-based.
         */
        @Override
        public void onBindViewHolder(RecyclerViewHolder holder, int position) {
            ViewTrackUtils.setSpmNode(holder.itemView, (TrackParamsBuilder builder) -> {
                builder.addSpm("L" + (pageSize * pagePosition + position + 1));
            });

            // 绑定具体数据
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it can be set after construction.
                    // Without one, clicks do nothing and leave the throttle untouched.
                    if (mOnItemClickListener != null) {
                        if (!fastClick()) {
                           return;
                        }
                        mOnItemClickListener.onItemClick(holder, pageSize * pagePosition + position, mList.get(position));
                    }
                }
            });
            onBindView(holder, pageSize * pagePosition + position, mList.get(position));
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The prebuilt view itself serves as the page key, which isViewFromObject matches by
        // identity.
        container.addView(mRecyclerViews.get(position));
        return mRecyclerViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays in mRecyclerViews and is added again when the page
        // returns.
        container.removeView(mRecyclerViews.get(position));
    }

    private OnItemClickListener<TH> mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<TH> mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener<P> {
        public void onItemClick(RecyclerViewHolder holder, int position, P entity);
    }
}
