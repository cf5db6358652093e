/*
 * Shows an order's goods as recycler rows, each with a rounded image and an "x N" quantity. Items
 * are read by position from the list held by BaseRecyclerAdapter. Rows are inflated from
 * item_order_goods_2, and ViewHolder fills its fields through ButterKnife. The binding class in
 * this package assigns those fields and clears them on unbind.
 */
package com.dalnovel.point.ui.cart.cod.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.data.account.entity.OrderGoodsBean;
import com.dalnovel.point.BaseRecyclerAdapter;
import com.dalnovel.point.BaseViewHolder2;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.dalnovel.point.DensityUtils;

import java.util.List;

public class AdapterOrderGoods extends BaseRecyclerAdapter<AdapterOrderGoods.ViewHolder, OrderGoodsBean> {

    public AdapterOrderGoods(Context context, List<OrderGoodsBean> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_order_goods_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Images are loaded through PriceFormatter.imageUrl with 6dp rounded corners. The
        // same placeholder is used while loading and on error.
        ImageLoader.getInstance()
                .load(PriceFormatter.imageUrl(getList().get(position).getImgUrl()))
                .context(getContext())
                .transform(new RoundedCornersTransformation(DensityUtils.dp2px(getContext(), 6.0F), 0))
                .placeholder(R.drawable.ic_image_placeholder)
                .error(R.drawable.ic_image_placeholder)
                .into(holder.ivGoods);
        // The quantity is shown with an "x " prefix, so a num of 3 reads "x 3".
        holder.tvQuantity.setText("x "+getList().get(position).getNum());
    }

    class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_quantity)
        TextView tvQuantity;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife assigns ivGoods and tvQuantity here, which is why those fields are not
            // private.
            ButterKnife.bind(this,view);
        }

    }

}
