/*
 * Renders the service-guarantee row for a GoodsServiceModel item as a two-column grid of service
 * entries. Each bind builds a fresh inner adapter over the model's service list and routes taps on
 * an entry to the screen's OnServiceClickListener. That listener receives the tapped
 * OnlinePayAdBean and its index.
 */
package com.dalnovel.point.ui.goods.details.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnovel.point.BaseRecyclerAdapter;
import com.dalnovel.point.BaseRecyclerAdapter2;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.R;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.goods.details.model.GoodsServiceModel;

import java.util.List;

public class ProxyGoodsServiceContainer extends BaseRecyclerAdapter2<ProxyGoodsServiceContainer.ViewHolder, GoodsServiceModel> {
    private View.OnClickListener clickListener;
    /**
     * Set through GoodsDetailAdapter.setServiceClickListener, and called without a null check, so
     * it must be set before any service entry can be tapped.
     */
    private OnServiceClickListener serviceClickListener;

    public ProxyGoodsServiceContainer(Context context, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    public interface OnServiceClickListener {
        void onServiceClick(OnlinePayAdBean item, int position);
    }

    /**
     * The inner adapter's position indexes straight into the bound model's service list, so the
     * two must be the same list.
     */
    private void onServiceItemClick(GoodsServiceModel item, View view, int position) {
        serviceClickListener.onServiceClick(item.getServiceBeanList().get(position), position);
    }

    public void setServiceClickListener(OnServiceClickListener mClickListener) {
        serviceClickListener = mClickListener;
    }

    @Override
    public ProxyGoodsServiceContainer.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ProxyGoodsServiceContainer.ViewHolder(getInflater().inflate(R.layout.item_goods_service_container, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsServiceModel item, int position, ProxyGoodsServiceContainer.ViewHolder holder) {
        super.onBindViewHolder(item, position, holder);
        // A new adapter is made on every bind so the grid always shows the service list of the
        // item being bound, and the tap callback captures that item.
        AdapterGoodsService serviceAdapter = new AdapterGoodsService(getContext(), item.getServiceBeanList(), clickListener);
        serviceAdapter.setOnItemClickListener((view, position1) -> onServiceItemClick(item, view, position1));
        holder.rvGoodsService.setAdapter(serviceAdapter);
    }

    @Override
    public boolean isForViewType(List<Object> items, int position) {
        // Only GoodsServiceModel items are claimed, so exactly those rows use this layout.
        return items.get(position) instanceof GoodsServiceModel;
    }

    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.rv_goods_service)
        RecyclerView rvGoodsService;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The two-column grid is set once per holder, before any adapter is attached in
            // onBindViewHolder.
            rvGoodsService.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
    }
}
