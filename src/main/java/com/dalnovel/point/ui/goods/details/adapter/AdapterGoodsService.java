/*
 * Recycler adapter that shows one service advertisement image per OnlinePayAdBean:
 * onCreateViewHolder inflates the item_goods_service row, ButterKnife fills the holder's fields,
 * and onBindViewHolder loads the ad image for that position into it.
 */
package com.dalnovel.point.ui.goods.details.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnovel.point.BaseRecyclerAdapter;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;

import java.util.List;
import com.dalnovel.point.R;

public class AdapterGoodsService extends BaseRecyclerAdapter<AdapterGoodsService.ViewHolder, OnlinePayAdBean> {
    private View.OnClickListener clickListener;

    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.cl_goods_service)
        ConstraintLayout clGoodsService;
        @BindView(R.id.iv_service)
        ImageView ivGoodsService;

        public ViewHolder(View itemView) {
            super(itemView);
            // This fills clGoodsService and ivGoodsService through the matching binding class
            // before any bind call uses them.
            ButterKnife.bind(this, itemView);
        }
    }

    public AdapterGoodsService(Context context, List<OnlinePayAdBean> data, View.OnClickListener listener) {
        super(context, data);
        this.clickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params resolve.
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_goods_service, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The ad's image path goes through PriceFormatter.imageUrl before loading, and the
        // placeholder shows until the image arrives.
        ImageLoader.getInstance().load(PriceFormatter.imageUrl(((OnlinePayAdBean) getList().get(position)).getAdImgUrl())).context(getContext()).placeholder(R.drawable.ic_image_placeholder).into(holder.ivGoodsService);
    }
}
