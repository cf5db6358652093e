/*
 * Draws one recommended-product card. It shows the image, name, tags, prices, favorite state and
 * first promotion tip, and reports exposure. The constructor inflates the layout, binds the views
 * and strikes through the original price. cellInited sets a tracking node of "MREC", the 1-based
 * position, scm, productId and reqId, and routes clicks on the card and the like button to the
 * cell. postBindView sets the image aspect ratio and URL from the picture size, then fills the
 * texts, tags and prices. It arms an exposure callback that sends both an analytics event and a
 * behavior event once per cell.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.dalnovel.base.tracker.builder.UserBehaviorBean;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.BehaviorTracker;
import com.dalnovel.point.FavoriteHelper;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.R;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.data.goods.entity.CustomizeTagBean;
import com.dalnovel.point.data.goods.entity.PromotionBean;
import com.dalnovel.point.ui.others.exposure.ExposureConstraintLayout;
import com.dalnovel.point.widget.utlis.CommonUtils;
import com.dalnovel.point.widget.utlis.ShowPriceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.tmall.wireless.tangram.util.ImageUtils;

import java.util.List;

/**
 * 个人推荐商品卡片
 */
public class RecommendGoodsView extends ConstraintLayout implements ITangramViewLifeCycle {
    @BindView(R.id.iv_item_recommend_goods_image)
    ImageView ivGoodsImage;
    @BindView(R.id.tv_item_recommend_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_item_recommend_goods_discount_tag)
    TextView tvDiscountTag;
    @BindView(R.id.tv_item_recommend_goods_custom_tag)
    TextView tvCustomTag;
    @BindView(R.id.tv_item_recommend_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_item_recommend_goods_tip)
    TextView tvTip;
    @BindView(R.id.tv_item_recommend_goods_underline_price)
    TextView tvGoodsUnderlinePrice;
    @BindView(R.id.tv_item_recommend_goods_like)
    TextView tvLike;
    @BindView(R.id.ecl_item_recommend_goods)
    ExposureConstraintLayout eclItem;

    public RecommendGoodsView(Context context) {
        this(context, null);
    }

    public RecommendGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.layout_recommend_goods, this);
        ButterKnife.bind(this);
        // The strike-through flag is set once here. The paint stays with the view, so it holds for
        // every bind.
        tvGoodsUnderlinePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void cellInited(BaseCell cell) {
        // Position is shown 1-based, so cell.pos 0 becomes "L1".
        ViewTrackUtils.setSpmNode(this,
                builder -> builder.addSpm(SpmUtils.joinSpm("MREC",
                        "L" + (cell.pos + 1)))
                        .put("scm", cell.optStringParam("scm"))
                        .put("productId", NumberUtils2.toStr(cell.optIntParam("productId")))
                        .put("reqId", cell.optStringParam("reqId"))
        );
        // The card and the heart button share the cell as their click listener, so the cell
        // receives the clicked view for both.
        setOnClickListener(cell);
        tvLike.setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        ivGoodsImage.setTag(R.id.iv_image, 4);
        ConstraintSet constraintSet = new ConstraintSet();
        // The current constraints are copied, only the image ratio is changed, and applyTo below
        // writes them back to eclItem.
        constraintSet.clone(eclItem);
        //动态设置高度，如果没有2个值，默认使用1：1
        if (cell.optIntParam("goodsMainPicWidth") != 0 && cell.optIntParam("goodsMainPicHeight") != 0) {
            // Example: a width of 600 and a height of 800 give the ratio "h,600:800" and the URL
            // suffix "_420x560.jpg", since 800*420 = 336000 and 336000/600 = 560. Multiplying
            // before dividing keeps the integer result exact here.
            constraintSet.setDimensionRatio(R.id.iv_item_recommend_goods_image, String.format("h,%s:%s", cell.optIntParam("goodsMainPicWidth"), cell.optIntParam("goodsMainPicHeight")));
            ImageUtils.doLoadImageUrl(ivGoodsImage, cell.optStringParam("originalImg") + "_420x" + cell.optIntParam("goodsMainPicHeight") * 420 / cell.optIntParam("goodsMainPicWidth") + ".jpg");
        } else {
            constraintSet.setDimensionRatio(R.id.iv_item_recommend_goods_image, "h,1:1");
            // When either size is 0, the image falls back to a square ratio and a 420x420 picture.
            ImageUtils.doLoadImageUrl(ivGoodsImage, cell.optStringParam("originalImg") + "_420x420.jpg");
        }

        constraintSet.applyTo(eclItem);

        //设置是否收藏
        FavoriteHelper.setFavoriteState(tvLike, cell.optIntParam("collectType"), false);

        tvGoodsName.setText(cell.optStringParam("productName"));
        double discount = cell.optDoubleParam("discount");
        int promoteType = cell.optIntParam("promoteType");
        CustomizeTagBean customizeTagBean = null;
        try {
            // Malformed productTag JSON is logged, and customizeTagBean stays null for the tag
            // step. An absent tag string also yields null.
            customizeTagBean = new Gson().fromJson(cell.optStringParam("productTag"), CustomizeTagBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        CommonUtils.setGoodsListTag(getContext(), tvDiscountTag, tvCustomTag, promoteType, discount, customizeTagBean);
        double promotePrice = cell.optDoubleParam("promotePrice");
        double shopPrice = cell.optDoubleParam("shopPrice");
        // The promote and shop prices go to ShowPriceUtils, which fills both the main price and
        // the struck-through price.
        ShowPriceUtils.setShowPrice(tvGoodsPrice, tvGoodsUnderlinePrice, promotePrice, shopPrice);

        eclItem.setShowRatio(0.33F);
        eclItem.resetExposureState();
        // Tag 10000 on the cell keeps the exposure report to once per cell. Resetting the state
        // first lets a reused view report its new cell.
        eclItem.setExposureCallback(() -> {
            // tag 10000 marks a cell whose exposure was already reported
            if (cell.getTag(10000) != Boolean.TRUE) {
                trackItemExposure(cell);
                cell.setTag(10000, true);
            }
        });
        // When promotionInfos is absent, tvTip is hidden so a recycled view does not keep the
        // previous bind's tip.
        if (cell.optStringParam("promotionInfos") != null) {
            // Only the first promotion's name is shown. An empty list, a null name or an
            // unparsable string hides the tip.
            List<PromotionBean> promotionList = GsonUtils.fromJson(cell.optStringParam("promotionInfos"), GsonUtils.getListType(PromotionBean.class));
            if (promotionList != null) {
                if (promotionList.size() > 0 && promotionList.get(0).getPromotionName() != null) {
                    tvTip.setText(promotionList.get(0).getPromotionName());
                    tvTip.setVisibility(VISIBLE);
                } else {
                    tvTip.setVisibility(GONE);
                }
            } else {
                tvTip.setVisibility(GONE);
            }
        } else {
            tvTip.setVisibility(GONE);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    /**
     * One exposure sends two reports: an analytics item-expose event with this view's spm, and a
     * behavior "exposure" record with the same spm plus scm, productId and reqId.
     */
    private void trackItemExposure(BaseCell cell) {
        AnalyticsEvents.trackItemExpose(cell, ViewTrackUtils.getSpm(this));
        trackItemExposureBehavior(cell);
    }

    private void trackItemExposureBehavior(BaseCell cell) {
        BehaviorTracker.track(new UserBehaviorBean.Builder("exposure", ViewTrackUtils.getSpm(this))
                .scm(cell.optStringParam("scm"))
                .productId(cell.optIntParam("productId"))
                .reqId(cell.optStringParam("reqId"))
                .build());
    }
}
