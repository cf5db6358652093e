/*
 * Shows a list of OnlinePayAdBean entries as service tiles, each an image loaded from the entry's
 * ad image URL with the entry's title as text. The holder finds its two views through Butter Knife
 * once, and each bind fills them from the entry at the given position and tags the tile with a
 * tracking node.
 */
package com.dalnovel.point.ui.account.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnovel.point.BaseRecyclerAdapter;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.TrackParamsBuilder;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;

import java.util.List;

public class AdapterAccountMoreServiceImage extends BaseRecyclerAdapter<AdapterAccountMoreServiceImage.ViewHolder, OnlinePayAdBean> {
    private Context context;

    public AdapterAccountMoreServiceImage(Context context, List<OnlinePayAdBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the item view to the
        // parent.
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_fragment_account_service_image, parent, false));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        super.onBindViewHolder(holder, position);

        // Tags the tile with a one-based position label: position 0 gives L1, position 4 gives L5.
        ViewTrackUtils.setSpmNode(holder.itemView, (TrackParamsBuilder paramsBuilder) -> {
            paramsBuilder.addSpm("L" + (position + 1));
        });
        // The image URL goes through PriceFormatter.imageUrl before it is loaded. The adapter's
        // context is passed to the loader with each load.
        ImageLoader.getInstance().
                load(PriceFormatter.imageUrl(getList().get(position).getAdImgUrl())).
                context(context).
                into(holder.iv_item_fragment_account_service_img);
        holder.tv_item_fragment_account_service_text.setText(getList().get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.iv_item_fragment_account_service_img)
        ImageView iv_item_fragment_account_service_img;
        @BindView(R.id.tv_item_fragment_account_service_text)
        TextView tv_item_fragment_account_service_text;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor sets both fields once, when the item view is inflated,
            // and every later bind reuses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
