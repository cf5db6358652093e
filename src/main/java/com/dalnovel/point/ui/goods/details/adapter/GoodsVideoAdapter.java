/*
 * Multi-type adapter for a goods media carousel: type 1 rows play a looping video over a cover
 * poster, type 2 rows show an image. Each finished image load is kept in coverBitmap, readable
 * through getCurrentBitmap, and each image bind also starts loading the next item's URL ahead of
 * time.
 */
package com.dalnovel.point.ui.goods.details.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ActivityUtils;
import com.dalnovel.point.AppConfig2;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalnovel.point.ImageLoader;
import com.bumptech.glide.request.transition.Transition;
import com.dalnovel.point.PriceFormatter;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalnovel.point.data.goods.entity.GoodsVideoMultiItem;
import com.dalnovel.point.widget.view.MyJzvdVideoFullView;

import java.util.List;
import com.dalnovel.point.R;

public class GoodsVideoAdapter extends BaseMultiItemQuickAdapter<GoodsVideoMultiItem, BaseViewHolder> {

    /**
     * Holds the bitmap of the most recently finished image load, which need not be the visible
     * page since loads finish in any order.
     */
    private Bitmap coverBitmap;

    @Override
    protected void convert(BaseViewHolder helper, GoodsVideoMultiItem item) {
        int itemType = item.getItemType();
        // Types other than 1 and 2 are left unbound.
        if (itemType != 1) {
            if (itemType == 2) {
                ImageLoader.getInstance().load(PriceFormatter.imageUrl(item.getUrl())).asBitmap().listener(new RequestListener<Bitmap>() {

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        GoodsVideoAdapter.this.coverBitmap = resource;
                        // Returning false lets Glide still set the bitmap on the ImageView; the
                        // listener only records it.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isExecute) {
                        return false;
                    }
                }).context(getContext()).centerCrop().dontAnimate().override(630, PriceFormatter.imageHeight(630, item.getGoodsMainPicWidth(), item.getGoodsMainPicHeight())).placeholder(R.drawable.ic_image_placeholder).error(R.drawable.ic_image_placeholder).into((ImageView) helper.getView(R.id.iv_banner));
                List<GoodsVideoMultiItem> data = getData();
                int position = helper.getLayoutPosition();
                // preload the next image
                if (position < data.size() - 1) {
                    int nextPosition = position + 1;
                    // The empty target ignores the result, so this load only fetches the next
                    // image before its page is shown.
                    ImageLoader.getInstance().load(PriceFormatter.imageUrl(data.get(nextPosition).getUrl())).context(getContext()).into(new SimpleTarget<Drawable>() {

                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> z) {
                        }
                    });
                    return;
                }
                return;
            }
            return;
        }
        MyJzvdVideoFullView videoView = (MyJzvdVideoFullView) helper.getView(R.id.video_player);
        // The video URL is the image host plus the item path, while images go through
        // PriceFormatter.imageUrl instead.
        videoView.setUp(AppConfig2.getInstance().getImageHost() + item.getUrl(), "", 0);
        videoView.jzDataSource.looping = true;
        ImageLoader.getInstance().load(PriceFormatter.imageUrl(item.getCoverUrl())).context(getContext()).centerCrop().override(630, PriceFormatter.imageHeight(630, item.getGoodsMainPicWidth(), item.getGoodsMainPicHeight())).placeholder(R.drawable.ic_image_placeholder).error(R.drawable.ic_image_placeholder).into(videoView.posterImageView);
        // Playback starts here only on Wi-Fi; otherwise it is not started by this bind.
        if (ActivityUtils.isWifiConnected(getContext())) {
            videoView.startVideoAfterPreloading();
        }
    }

    public GoodsVideoAdapter(List<GoodsVideoMultiItem> goodsDetailModelList) {
        super(goodsDetailModelList);
        // These type ids must match the getItemType values handled in convert.
        addItemType(1, R.layout.item_goods_video);
        addItemType(2, R.layout.item_goods_video_2);
    }

    public Bitmap getCurrentBitmap() {
        return this.coverBitmap;
    }
}
