/*
 * Renders the reviews section for a ReviewsNewResponse item. It shows a horizontal list of up to
 * 20 reviews, followed by one extra blank entry when that cap is reached, and a total-count label.
 * One dataLoaded flag, shared by the whole proxy, makes binding happen once per created holder.
 * Any tap on a review is passed on to the screen's shared click listener.
 */
package com.dalnovel.point.ui.goods.details.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.BaseRecyclerAdapter2;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.R;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.data.goods.entity.ReviewBean;
import com.dalnovel.point.data.goods.entity.ReviewsNewResponse;
import com.dalnovel.point.ui.goods.reviews.adapter.ReviewsMultiTypeAdapter;

import java.util.List;

public class ProxyGoodsReviews extends BaseRecyclerAdapter2<ProxyGoodsReviews.ViewHolder, ReviewsNewResponse> {

    private View.OnClickListener clickListener;
    /**
     * Reset whenever a holder is created and set on the first bind, so later binds, including the
     * count text, are skipped until a new holder is made.
     */
    private boolean dataLoaded;

    public ProxyGoodsReviews(Context context, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public ProxyGoodsReviews.ViewHolder onCreateViewHolder(ViewGroup parent) {
        dataLoaded = false;
        return new ProxyGoodsReviews.ViewHolder(getInflater().inflate(R.layout.item_goods_reviews_structure, parent, false));
    }

    @Override
    public void onBindViewHolder(ReviewsNewResponse item, int position, ProxyGoodsReviews.ViewHolder holder) {
        super.onBindViewHolder(item, position, holder);
        // Everything below runs only on the first bind after holder creation; rebinding with new
        // data leaves the old list and count on screen.
        if (dataLoaded) return;
        dataLoaded = true;
        List<ReviewBean> list = item.getDatas();
        // A null or empty review list hides the horizontal list, but the count label below is
        // still set.
        if (list != null && list.size() != 0) {
            ViewUtils.setVisible(holder.rvReviewsList);
            final BaseQuickAdapter reviewsMultiTypeAdapter = new ReviewsMultiTypeAdapter();
            // 添加数据对比
            final DiffUtil.ItemCallback<ReviewBean> itemDiff = new DiffUtil.ItemCallback<ReviewBean>() {
                @Override
                public boolean areItemsTheSame(ReviewBean oldItem, ReviewBean newItem) {
                    return oldItem.getRecId() == newItem.getRecId();
                }

                @Override
                public boolean areContentsTheSame(ReviewBean oldItem, ReviewBean newItem) {
                    // Contents count as unchanged only when the record id matches and the user
                    // names are equal.
                    return oldItem.getRecId() == newItem.getRecId() &&
                            oldItem.getUserName().equals(newItem.getUserName());
                }
            };
            reviewsMultiTypeAdapter.setDiffCallback(itemDiff);
            // Every review tap reports the whole RecyclerView as the clicked view, so the listener
            // cannot tell which review was tapped.
            reviewsMultiTypeAdapter.setOnItemClickListener((adapter, view, position1) -> onItemClick(holder, adapter, view, position1));
            holder.rvReviewsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            holder.rvReviewsList.setAdapter(reviewsMultiTypeAdapter);
            // With 20 or more reviews only the first 20 are kept and an empty ReviewBean is added
            // at index 20; 35 reviews become 21 entries, and exactly 20 also become 21.
            if (list.size() >= 20) {
                list = ListStream.of(item.getDatas()).limit(20).toList();
                list.add(20, new ReviewBean());
            }
            reviewsMultiTypeAdapter.setDiffNewData(list);
        } else {
            ViewUtils.setGone(holder.rvReviewsList);
        }
        // Totals above 99 show as "99+" and smaller totals show as the number; 150 gives "99+" and
        // 42 gives "42".
        holder.tvReviewsCount.setText(String.format(getContext().getString(R.string.text_review_counts), item.getTotal() > 99 ? "99+" : "" + item.getTotal()));
    }

    private void onItemClick(ProxyGoodsReviews.ViewHolder holder, BaseQuickAdapter adapter, View view, int position) {
        clickListener.onClick(holder.rvReviewsList);
    }

    @Override
    public boolean isForViewType(List<Object> items, int position) {
        return items.get(position) instanceof ReviewsNewResponse;
    }

    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.rv_reviews_list)
        RecyclerView rvReviewsList;
        @BindView(R.id.tv_reviews_count)
        TextView tvReviewsCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
