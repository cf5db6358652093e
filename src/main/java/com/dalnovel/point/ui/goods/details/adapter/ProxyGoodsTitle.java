/*
 * Binds the title block of a goods detail list, covering price, discount tag, weekly category
 * ranking, first promotion, review summary and a new-user ad banner. The adapter takes one price
 * bean per row and, in each bind, sets every section visible or gone from that bean, so a recycled
 * holder never keeps a section the new item lacks. One click listener from the constructor is
 * attached to the ranking, promotion, review and banner views, and it tells them apart by the view
 * it receives. View tags on the holder act as per-holder flags, so the default category callback
 * and the banner exposure event fire once for each holder rather than on every rebind.
 */
package com.dalnovel.point.ui.goods.details.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.BaseRecyclerAdapter2;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.ImageLoader;
import com.bumptech.glide.request.transition.Transition;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.dalnovel.point.ScreenUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.data.goods.entity.GoodsDetailPriceBean;

import java.util.List;

import per.wsj.library.AndRatingBar;

public class ProxyGoodsTitle extends BaseRecyclerAdapter2<ProxyGoodsTitle.ViewHolder, GoodsDetailPriceBean> {

    /**
     * Shared by the ranking row, the promotion views, the review area and the banner, so its
     * handler must branch on the clicked view.
     */
    private View.OnClickListener leaderBoardClickListener;
    /**
     * Rounds banner corners by 4 dp with no margin; it is built once and reused for every load.
     */
    private RoundedCornersTransformation roundedCorners;

    /**
     * Optional; when null, no default category is reported during binding.
     */
    private OnCategorySelectedListener categoryCallback;
    /**
     * Page name sent with the banner exposure event.
     */
    private String trackingPage;
    private Context context;

    public ProxyGoodsTitle(Context context, String trackingPage, View.OnClickListener leaderBoardClickListener) {
        super(context);
        this.context = context;
        this.trackingPage = trackingPage;
        this.leaderBoardClickListener = leaderBoardClickListener;
        roundedCorners = new RoundedCornersTransformation(SizeUtils.dp2px(4), 0);
    }

    public void setCategoryCallback(OnCategorySelectedListener categoryCallback) {
        this.categoryCallback = categoryCallback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View view = getInflater().inflate(R.layout.vh_goods_details_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsDetailPriceBean data, int position, ViewHolder holder) {
        super.onBindViewHolder(data, position, holder);

        holder.tvGoodsName.setText(data.getProductName());
        // With a valid promote price, the big text shows it and the struck-through text shows the
        // shop price. Otherwise the big text shows the shop price and tvGoodsPrice is cleared so a
        // recycled holder does not keep the previous item's text.
        if (PriceFormatter.isValidPrice(data.getPromotePrice())) {
            holder.tvGoodsDisprice.setText(PriceFormatter.formatPrice(data.getPromotePrice()));
            holder.tvGoodsPrice.setText(PriceFormatter.formatPrice(data.getShopPrice(), null));
        } else {
            holder.tvGoodsDisprice.setText(PriceFormatter.formatPrice(data.getShopPrice()));
            holder.tvGoodsPrice.setText("");
        }

        if (data.getDiscount() > 0) {
            // The flash-sale icon is cleared in the else branch so a recycled tag does not keep
            // the icon from an earlier item.
            if(data.isShowFlashSaleTag()){
                holder.tvDiscountTag.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.details_icon_quick, 0, 0, 0);
            }else{
                holder.tvDiscountTag.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
            }
            // The discount is formatted to two decimal places and placed into the localized format
            // string.
            holder.tvDiscountTag.setText(String.format(getContext().getString(R.string.productdetail_discount_format),
                    NumberUtils2.formatDecimal(data.getDiscount(), 2)));
            ViewUtils.setVisible(holder.tvDiscountTag);
        } else {
            ViewUtils.setGone(holder.tvDiscountTag);
        }


        // A rank of -1 means the item has no ranking, so the ranking group is hidden like a
        // missing recommendation.
        if (data.getProductCatRecommend() != null && data.getProductCatRecommend().getRank() != -1) {
            holder.gLeaderBoard.setVisibility(View.VISIBLE);
            holder.tvListNum.setText(String.format(getContext().getString(R.string.goods_recommend_rank_last_week),
                    data.getProductCatRecommend().getRank()+""));

            // The group category ID is stored on the clicked view, so the shared click handler can
            // read it from the view it receives.
            holder.lLeaderBoard.setTag(data.getProductCatRecommend().getGroupCatId());
            if (StringUtils.isNotEmpty(data.getProductCatRecommend().getGroupCatName()))
                holder.tvCategoryLeaderBoard.setText(context.getString(R.string.top_list) + " " + data.getProductCatRecommend().getGroupCatName());
            holder.lLeaderBoard.setOnClickListener(this.leaderBoardClickListener);
            //默认选中
            if (categoryCallback != null && holder.tvCategoryLeaderBoard.getTag() == null) {
                holder.tvCategoryLeaderBoard.setTag(true);
                categoryCallback.onCategorySelected(data.getProductCatRecommend().getGroupCatId());
            }
        } else {
            holder.gLeaderBoard.setVisibility(View.GONE);
        }

        //促销
        if (ListUtils.isNotEmpty(data.getPromotionBeanList())) {
            // Only the first promotion in the list is shown.
            holder.tvPromotionName.setText(data.getPromotionBeanList().get(0).getPromotionName());
            ViewUtils.setVisible(holder.gPromotion);
            // The tag, name and arrow all open the same handler so the whole promotion row
            // responds to a tap.
            ViewUtils.setOnClick(leaderBoardClickListener,holder.tvPromotionTag,holder.tvPromotionName,holder.ivPromotionArror);
        } else {
            ViewUtils.setGone(holder.gPromotion);
        }

        //评论
        if (data.getCommentCount() > 0 && data.getCommentStar() > 0) {
            // The star score is treated as out of 5 and turned into a fraction before conversion
            // to the bar's rating.
            holder.arbReviewerGoods.setRating(NumberUtils2.toStarRating(data.getCommentStar() / 5.0));
            holder.tvAverageStar.setText(String.format("%s", data.getCommentStar()));
            // Counts above 99 are capped, so 150 shows "(99+)" and 7 shows "(7)".
            holder.tvCommentCount.setText(data.getCommentCount() > 99 ? "(99+)" : "(" + data.getCommentCount() + ")");
            ViewUtils.setVisible(holder.arbReviewerGoods, holder.tvAverageStar, holder.tvCommentCount);
            ViewUtils.setOnClick(leaderBoardClickListener,holder.vTitleCommentInfo);
        } else {
            ViewUtils.setGone(holder.arbReviewerGoods, holder.tvAverageStar, holder.tvCommentCount);
        }

        //新人广告
        ViewUtils.setOnClick(leaderBoardClickListener, holder.ivNewUserGift);
        if (data.getOnlinePayAdBean() != null) {

            // With a known aspect ratio the height is set before loading. With a 1080 px screen at
            // density 3, 32 dp is 96 px, so width 984 times 0.25 gives a height of 246 px.
            if(NumberUtils2.toDouble(data.getOnlinePayAdBean().getAspectRatio())!=0){
                ViewGroup.LayoutParams ivLayoutParams = holder.ivNewUserGift.getLayoutParams();
                ivLayoutParams.height =(int)((com.blankj.utilcode.util.ScreenUtils.getScreenWidth()- SizeUtils.dp2px(32))*data.getOnlinePayAdBean().getAspectRatio());
                holder.ivNewUserGift.setLayoutParams(ivLayoutParams);
                ImageLoader.getInstance().
                        load(PriceFormatter.imageUrl(data.getOnlinePayAdBean().getAdImgUrl())).
                        transform(roundedCorners).
                        centerCrop().
                        context(context).
                        placeholder(R.drawable.icon_default).into(holder.ivNewUserGift);

            }else{
                // Without a ratio, the image is loaded into a custom target so its intrinsic size
                // can set the height once it arrives. The image is then placed by hand because
                // this target is not the view.
                ImageLoader.getInstance().
                        load(PriceFormatter.imageUrl(data.getOnlinePayAdBean().getAdImgUrl())).
                        context(context).
                        transform(roundedCorners).
                        centerCrop().
                        placeholder(R.drawable.icon_default).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                        int w = resource.getIntrinsicWidth();
                        int h = resource.getIntrinsicHeight();
                        ViewGroup.LayoutParams ivLayoutParams = holder.ivNewUserGift.getLayoutParams();
                        // The product is taken before dividing, so integer division keeps
                        // precision. A 600 by 200 image on a 984 px width gives 984 * 200 / 600 =
                        // 328 px.
                        ivLayoutParams.height = (ScreenUtils.getScreenWidth(context)- SizeUtils.dp2px(32))*h/w;
                        holder.ivNewUserGift.setLayoutParams(ivLayoutParams);
                        holder.ivNewUserGift.setImageDrawable(resource);
                    }
                });

            }



            ViewUtils.setVisible(holder.ivNewUserGift);
            // A tag of 1 means the exposure was already reported for this holder, so each holder
            // reports the banner once however often it is rebound.
            if (holder.ivNewUserGift.getTag() == null ||
                    (holder.ivNewUserGift.getTag() != null && NumberUtils2.toInt(holder.ivNewUserGift.getTag()) != 1)) {
                AnalyticsEvents.trackCpadExpose(
                        this.trackingPage,
                        1,
                        data.getOnlinePayAdBean().getAdLocId(),
                        "newuser",
                        data.getOnlinePayAdBean().getTitle());
                holder.ivNewUserGift.setTag(1);
            }
        } else {
            ViewUtils.setGone(holder.ivNewUserGift);
        }
    }

    @Override
    public boolean isForViewType(List<Object> items, int position) {
        // The row type is chosen by the class of the item, so each price bean in the mixed list is
        // shown by this adapter.
        return items.get(position) instanceof GoodsDetailPriceBean;
    }

    /**
     * Fields are filled by the binding class from the layout IDs in the annotations.
     */
    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_discount_tag)
        TextView tvDiscountTag;
        @BindView(R.id.tv_goods_disprice)
        TextView tvGoodsDisprice;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.g_leaderboard)
        Group gLeaderBoard;
        @BindView(R.id.tv_category_top_list)
        TextView tvCategoryLeaderBoard;
        @BindView(R.id.tv_list_num)
        TextView tvListNum;
        @BindView(R.id.l_leaderboard)
        View lLeaderBoard;
        @BindView(R.id.g_promotion)
        Group gPromotion;
        @BindView(R.id.tv_promotion_tag)
        TextView tvPromotionTag;
        @BindView(R.id.tv_promotion_name)
        TextView tvPromotionName;
        @BindView(R.id.iv_promotion_arror)
        ImageView ivPromotionArror;
        @BindView(R.id.webGoodReview)
        AndRatingBar arbReviewerGoods;
        @BindView(R.id.tvAverageReview)
        TextView tvAverageStar;
        @BindView(R.id.tvReviewCount)
        TextView tvCommentCount;
        @BindView(R.id.ivNewUserGift)
        ImageView ivNewUserGift;
        @BindView(R.id.vTitleCommentInfo)
        View vTitleCommentInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The strike-through is set once here because the paint stays with the view across
            // rebinds, so the struck-through text is always shown that way.
            tvGoodsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Receives the group category ID of the ranking shown, once per holder, when binding first
     * shows a ranking.
     */
    public interface OnCategorySelectedListener {
        void onCategorySelected(String groupCatId);
    }
}
