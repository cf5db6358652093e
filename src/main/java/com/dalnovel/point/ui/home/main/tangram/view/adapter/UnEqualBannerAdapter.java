/*
 * Shows goods as banner pages, one List<GoodsBean> per page, in item_home_brand, which has a left
 * and a right slot. spanSize picks the page form. With 1, the first goods fills a single slot
 * chosen by isLeftMarginLarge. With 2, the first two goods fill the left and right slots.
 * setContent sizes the slot's image to a width fixed in the constructor, loads the image and fills
 * the discount tag and price. setMarginImage turns design units on a 750-wide scale into pixel
 * margins. One click listener is set on the whole container.
 */
package com.dalnovel.point.ui.home.main.tangram.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.NumberUtils;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.widget.utlis.CommonUtils;
import com.dalnovel.point.widget.utlis.ShowPriceUtils;
import com.dalnovel.point.ImageViewTarget;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 页面banner
 */
public class UnEqualBannerAdapter extends BannerAdapter<List<GoodsBean>, UnEqualBannerAdapter.BannerViewHolder> {
    private Context mContext;
    private int spanSize = 1;
    private boolean isLeftMarginLarge = false;
    private int imageWidth;
    private RoundedCornersTransformation transformation;
    private View.OnClickListener onClickListener;

    public UnEqualBannerAdapter(List<List<GoodsBean>> datas, Context context, int spanSize, boolean isLeftMarginLarge, View.OnClickListener onClickListener) {
        super(datas);

        mContext = context;
        this.spanSize = spanSize;
        this.isLeftMarginLarge = isLeftMarginLarge;
        this.onClickListener = onClickListener;

        transformation = new RoundedCornersTransformation(DensityUtils.dp2px(mContext, 4.0F), 0, RoundedCornersTransformation.CornerType.ALL);
        // ScreenUtils.getScreenWidth() is an int, so the quarter width is integer division. For a
        // 1080 px screen, 1080 / 4 gives 270, and subtracting 32/750 of 1080 (about 46) leaves
        // roughly 224 px before the cast. The exact pixel value depends on how NumberUtils.divide
        // rounds at scale 2.
        imageWidth = (int) (ScreenUtils.getScreenWidth() / 4 - NumberUtils.divide(32.0, 750.0, 2) * ScreenUtils.getScreenWidth());

    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_brand, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, List<GoodsBean> data, int position, int size) {
        // The one-item form needs at least one goods. Without isLeftMarginLarge it fills the
        // right-hand views, hides gRight and shows gLeft. With isLeftMarginLarge it fills the
        // left-hand views, hides gLeft and shows gRight.
        if (spanSize == 1 && ListUtils.size(data) >= 1) {
            if (!isLeftMarginLarge) {
                setContent(holder.ivGoodsRight, holder.tvDiscountRight, holder.tvPriceRight, data.get(0));
                ViewUtils.setGone(holder.gRight);
                ViewUtils.setVisible(holder.gLeft);
                setMarginImage(holder.ivGoodsRight, 4, 12);
            } else {
                setContent(holder.ivGoodsLeft, holder.tvDiscountLeft, holder.tvPriceLeft, data.get(0));
                ViewUtils.setGone(holder.gLeft);
                ViewUtils.setVisible(holder.gRight);
                setMarginImage(holder.ivGoodsLeft, 12, 4);
            }
        } else if (spanSize == 2 && ListUtils.size(data) >= 2) {
            setContent(holder.ivGoodsLeft, holder.tvDiscountLeft, holder.tvPriceLeft, data.get(0));
            setMarginImage(holder.ivGoodsLeft, 12, 4);
            setContent(holder.ivGoodsRight, holder.tvDiscountRight, holder.tvPriceRight, data.get(1));
            setMarginImage(holder.ivGoodsRight, 4, 12);
            // Both groups are hidden in this branch, while the one-item branch hides one group and
            // shows the other.
            ViewUtils.setGone(holder.gLeft, holder.gRight);
        }

        if (onClickListener != null) {
            // The listener goes on the whole container, so it gets the container view and cannot
            // tell the two slots apart.
            holder.clContainer.setOnClickListener(onClickListener);
        }
    }

    //设置商品信息
    private void setContent(final ImageView ivGoods, TextView discount, TextView price, GoodsBean s) {
        // A null goods leaves the slot's views exactly as they were.
        if (s == null) {
            return;
        }
        // The cast requires the image's parent to be a ConstraintLayout.
        ConstraintLayout.LayoutParams imageViewPar = (ConstraintLayout.LayoutParams) ivGoods.getLayoutParams();
        imageViewPar.width = imageWidth;
        ivGoods.setLayoutParams(imageViewPar);
        ImageLoader.getInstance().load(PriceFormatter.imageUrl(s.getOriginalImg()))
                .context(mContext)
                .transform(transformation != null ? transformation : new RoundedCornersTransformation(DensityUtils.dp2px(mContext, 4.0F), 0, RoundedCornersTransformation.CornerType.ALL))
                .centerCrop()
                .fitCenter()
                .into(new ImageViewTarget(ivGoods).placeholder(R.mipmap.ic_goods_list_loading).error(R.mipmap.ic_goods_list_loading));
        CommonUtils.setGoodsListTag(mContext, discount,
                null,
                s.getPromoteType(),
                s.getDiscount(),
                null);
        // Only a positive discount shows the tag; otherwise it stays INVISIBLE and keeps its
        // space.
        discount.setVisibility(s.getDiscount() > 0 ? View.VISIBLE : View.INVISIBLE);

        // null is passed in place of an original-price view, so this slot gets no second price
        // view.
        ShowPriceUtils.setShowPrice(price, null, s.getPromotePrice(), s.getShopPrice());

    }

    private void setMarginImage(ImageView iv, int start, int end) {
        // A null image view gets no margins.
        if (iv != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv.getLayoutParams();
            // Each unit counts twice on the 750 scale. An end of 12 becomes 24/750 of the screen
            // width, about 34 px on a 1080 px screen, before divide rounds the fraction.
            layoutParams.setMarginEnd((int) (NumberUtils.divide(end * 2, 750.0, 2) * ScreenUtils.getScreenWidth()));
            layoutParams.setMarginStart((int) (NumberUtils.divide(start * 2, 750.0, 2) * ScreenUtils.getScreenWidth()));
            iv.setLayoutParams(layoutParams);
        }

    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_goods_left)
        ImageView ivGoodsLeft;
        @BindView(R.id.tv_discount_left)
        TextView tvDiscountLeft;
        @BindView(R.id.tv_price_left)
        TextView tvPriceLeft;

        @BindView(R.id.iv_goods_right)
        ImageView ivGoodsRight;
        @BindView(R.id.tv_discount_right)
        TextView tvDiscountRight;
        @BindView(R.id.tv_price_right)
        TextView tvPriceRight;
        @BindView(R.id.g_left)
        Group gLeft;
        @BindView(R.id.g_right)
        Group gRight;
        @BindView(R.id.cl_container)
        ConstraintLayout clContainer;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
