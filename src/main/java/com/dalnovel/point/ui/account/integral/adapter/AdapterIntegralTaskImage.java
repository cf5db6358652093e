/*
 * RecyclerView adapter that shows a vertical list of task images. Each bind starts an asynchronous
 * Glide load through ImageLoader and records the requested URL on the holder. When the drawable
 * arrives, its height is scaled to fit the screen width minus 40dp. A result for a URL the holder
 * no longer shows is discarded.
 */
package com.dalnovel.point.ui.account.integral.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.BaseRecyclerAdapter;
import com.dalnovel.point.BaseViewHolder2;
import com.bumptech.glide.request.transition.Transition;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.R2;
import com.dalnovel.point.ScreenUtils;
import com.dalnovel.point.DensityUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalnovel.point.data.account.entity.IntegralTaskImage;

import java.util.List;

public class AdapterIntegralTaskImage extends BaseRecyclerAdapter<AdapterIntegralTaskImage.ViewHolder, IntegralTaskImage> {
    private Context mContext;


    public AdapterIntegralTaskImage(Context context, List<IntegralTaskImage> list) {
        super(context, list);
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // passed only so the layout params resolve.
        return new ViewHolder(getLayoutInflater().inflate(R.layout.p_item_integral_task_img, viewGroup, false));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        super.onBindViewHolder(holder, position);
        // The load is asynchronous, so a late image meant for an earlier binding of this holder
        // is dropped once the holder has been rebound.
        final String url = PriceFormatter.imageUrl(getList().get(position).getAdImgUrl());
        // The same String instance is captured by the callback below, so a later bind of this
        // holder replaces the stored reference.
        holder.boundUrl = url;
        ImageLoader.getInstance().load(url).context(mContext)
                .placeholder(R.drawable.icon_img_placeholder)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // This is an identity comparison: each bind keeps its own String instance,
                        // so a string equal to an older one still counts as different.
                        if (holder.boundUrl != url) {
                            return;
                        }
                        int imageWidth = resource.getIntrinsicWidth();
                        int imageHeight = resource.getIntrinsicHeight();

                        // Keep the image's aspect ratio at screen width minus 40dp
                        ViewGroup.LayoutParams layoutParams = holder.iv_item_integral_task_img.getLayoutParams();
                        // Multiplying before dividing keeps integer precision. For example, a
                        // 1080px screen at density 3 gives 1080 - 120 = 960; a 600x300 image then
                        // gets 960 * 300 / 600 = 480px.
                        layoutParams.height = (ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 40.0F)) * imageHeight / imageWidth;
                        holder.iv_item_integral_task_img.setLayoutParams(layoutParams);


                        holder.iv_item_integral_task_img.setImageDrawable(resource);
                    }
                });
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    class ViewHolder extends BaseViewHolder2 {
        @BindView(R2.id.iv_item_integral_task_img)
        ImageFilterView iv_item_integral_task_img;
        /**
         * Holds the URL of the most recent bind; the load callback reads it to spot a stale
         * result.
         */
        String boundUrl;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
