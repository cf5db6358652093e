/*
 * Shows themed goods as banner pages, where each page is a List<GoodsBean>. onCreateHolder
 * inflates item_home_topic_banner for each page. onBindView builds a new TopicGoodsItemAdapter for
 * the page, lays it out as a two-column grid in the holder's RecyclerView and gives it that page's
 * goods. A tap on any goods is forwarded to the one click listener passed to the constructor.
 */
package com.dalnovel.point.ui.home.main.tangram.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalnovel.point.R;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 主题专辑横向banner
 */
public class TopicGoodsBannerAdapter extends BannerAdapter<List<GoodsBean>, TopicGoodsBannerAdapter.BannerViewHolder> {
    private Context mContext;
    /**
     * Reassigned on every onBindView, so it only holds the adapter of the page bound most
     * recently.
     */
    private TopicGoodsItemAdapter itemAdapter;
    private View.OnClickListener onClickListener;

    public TopicGoodsBannerAdapter(List<List<GoodsBean>> datas, Context context, View.OnClickListener onClickListener) {
        super(datas);

        mContext = context;
        this.onClickListener = onClickListener;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_topic_banner, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, List<GoodsBean> data, int position, int size) {
        // A fresh item adapter per bind keeps each page's goods in its own adapter instead of
        // sharing one list between pages.
        itemAdapter = new TopicGoodsItemAdapter(mContext);
        holder.rvTopic.setLayoutManager(new GridLayoutManager(mContext, 2));
        holder.rvTopic.setAdapter(itemAdapter);
        // setNewInstance replaces the item adapter's data with this page's goods list.
        itemAdapter.setNewInstance(data);
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (onClickListener != null) {
                    // Only the tapped item's view reaches the listener; the position and the goods
                    // are not passed on.
                    onClickListener.onClick(view);
                }
            }
        });

    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_topic)
        RecyclerView rvTopic;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
