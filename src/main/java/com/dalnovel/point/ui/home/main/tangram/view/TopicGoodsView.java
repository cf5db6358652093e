/*
 * Renders a Tangram cell for a topic recommendation. When the cell's "edition" JSON parses into a
 * TopicRecommendBean, postBindView puts one click listener on the container and also hands it to
 * the banner adapter. It then sets the title, sizes and loads the rounded background, and gives
 * the banner the goods in pages of four. getItemHeight sizes the background, using getFontHeight
 * to measure the title. cellInited has to run first for clicks to reach SimpleClickSupport, and
 * exposure is reported once per cell through tag 10000.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.content.Context;
import android.graphics.Color;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.NumberUtils2;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.ui.goods.recommendv3.bean.TopicRecommendBean;
import com.dalnovel.point.ui.home.main.tangram.view.adapter.TopicGoodsBannerAdapter;
import com.dalnovel.point.ui.others.exposure.ExposureConstraintLayout;
import com.dalnovel.point.ImageViewTarget;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tmall.wireless.tangram.core.service.ServiceManager;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.tmall.wireless.tangram.support.SimpleClickSupport;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;
import com.dalnovel.point.R;

public class TopicGoodsView extends ConstraintLayout implements ITangramViewLifeCycle {
    @BindView(R.id.banner)
    Banner<List<GoodsBean>, TopicGoodsBannerAdapter> banner;
    /**
     * Last parsed edition; the exposure callback reads it when it fires, so it reflects the most
     * recent bind.
     */
    private TopicRecommendBean bean;
    @BindView(R.id.cl_container)
    ExposureConstraintLayout eclItem;
    @BindView(R.id.iv_bg)
    ImageFilterView ivBg;
    /**
     * Stays null until cellInited finds the service; clicks then still set the spm node and track,
     * but skip defaultClick.
     */
    private SimpleClickSupport support;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public TopicGoodsView(Context context) {
        this(context, null);
    }

    public TopicGoodsView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TopicGoodsView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        LayoutInflater.from(context).inflate(R.layout.item_topic_goods_view, this);
        ButterKnife.bind(this);
    }

    @Override
    public void cellInited(BaseCell baseCell) {
        ServiceManager serviceManager = baseCell.serviceManager;
        if (serviceManager != null) {
            this.support = serviceManager.getService(SimpleClickSupport.class);
        }
    }

    @Override
    public void postBindView(BaseCell baseCell) {
        // The JSON is parsed here only as a check and parsed again below; if it is absent or
        // yields null, nothing is rebound and the view keeps the previous cell's content.
        if (baseCell.optJsonObjectParam("edition") != null && GsonUtils.fromJson(baseCell.optJsonObjectParam("edition").toString(), TopicRecommendBean.class) != null) {
            OnClickListener listener = v -> {
                // The node is built from the cell position plus one, so pos 0 gives "L1".
                ViewTrackUtils.setSpmNode(banner, builder -> builder.addSpm(SpmUtils.joinSpm("MREC", "L" + (baseCell.pos + 1))));
                SimpleClickSupport support = this.support;
                if (support != null) {
                    support.defaultClick(banner, baseCell, 0);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            };
            eclItem.setOnClickListener(listener);
            bean = GsonUtils.fromJson(baseCell.optJsonObjectParam("edition").toString(), TopicRecommendBean.class);
            ViewUtils.setText(tvTitle, bean.getTitle());
            if (StringUtils.isNotEmpty(bean.getTitle())) {
                ViewUtils.setVisible(tvTitle);
            } else {
                ViewUtils.setGone(tvTitle);
            }
            setBg(bean, bean.getTitle());
            banner.setAdapter(new TopicGoodsBannerAdapter(groupData(bean.getProductList()), getContext(), listener)).setIndicator(new CircleIndicator(getContext()), false);
            banner.isAutoLoop(bean.getCarousel());
            // An unparseable color makes parseColor throw IllegalArgumentException, which is
            // swallowed, so the title keeps its previous color.
            if (StringUtils.isNotEmpty(bean.getBgColor())) {
                try {
                    tvTitle.setTextColor(Color.parseColor(bean.getBgColor()));
                } catch (IllegalArgumentException unused) {
                }
            }
            setExpose(baseCell);
        }
    }

    @Override
    public void postUnBindView(BaseCell baseCell) {
    }

    // Splits the goods into banner pages of four items each.
    private List<List<GoodsBean>> groupData(List<GoodsBean> list) {
        List arrayList = new ArrayList();
        if (ListUtils.isEmpty(list)) {
            return arrayList;
        }
        int i = 0;
        // Each pass takes a subList view of at most four items, so 10 goods give pages of 4, 4 and
        // 2; the pages stay backed by the bean's list.
        while (i < list.size()) {
            int i2 = i + 4;
            arrayList.add(list.subList(i, Math.min(i2, list.size())));
            i = i2;
        }
        return arrayList;
    }

    private void setBg(TopicRecommendBean topicRecommendBean, String str) {
        LayoutParams layoutParams;
        // With no ad image or a ratio that parses to zero, the height is only the content height;
        // otherwise it is the larger of the content height and half the screen width (less 41dp)
        // times the ratio. For example, on a 1080px screen at density 3, (1080 - 123) / 2 = 478,
        // and a ratio of 1.5 gives 717.
        if (!StringUtils.isNotEmpty(topicRecommendBean.getAdImgUrl()) || NumberUtils2.toDouble(topicRecommendBean.getAspectRatio()) == 0.0d) {
            layoutParams = (LayoutParams) ivBg.getLayoutParams();
            layoutParams.height = getItemHeight(str);
            ivBg.setLayoutParams(layoutParams);
        } else {
            layoutParams = (LayoutParams) ivBg.getLayoutParams();
            int screenWidth = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(41.0f)) / 2 * topicRecommendBean.getAspectRatio());
            if (getItemHeight(str) > screenWidth) {
                layoutParams.height = getItemHeight(str);
            } else {
                layoutParams.height = screenWidth;
            }
            ivBg.setLayoutParams(layoutParams);
        }
        // With no ad image, a one-space URL is still passed, so the load still goes to the target
        // with its placeholder and error drawable.
        String formatImageUrl = StringUtils.isNotEmpty(topicRecommendBean.getAdImgUrl()) ? PriceFormatter.imageUrl(topicRecommendBean.getAdImgUrl()) : " ";
        ImageLoader.getInstance().load(formatImageUrl).context(getContext()).centerCrop().transform(new RoundedCornersTransformation(DensityUtils.dp2px(getContext(), 8.0f), 0, RoundedCornersTransformation.CornerType.ALL)).into(new ImageViewTarget(ivBg).placeholder(R.drawable.rect_8_all_f6666f).error(R.drawable.rect_8_all_f6666f));
    }

    private int getItemHeight(String str) {
        // The inner term is one goods cell's width, from integer arithmetic. On a 1080px screen at
        // density 3: (1080 - 123) / 2 = 478, minus 39 = 439, halved = 219, plus 165 = 384. Two
        // rows plus 12dp gives 804 without a title; with a title, the title height and 20dp are
        // added instead.
        int screenWidth = ((((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(41.0f)) / 2) - SizeUtils.dp2px(13.0f)) / 2) + SizeUtils.dp2px(55.0f);
        if (StringUtils.isNotEmpty(str)) {
            return (getFontHeight(str) + (screenWidth * 2)) + SizeUtils.dp2px(20.0f);
        }
        return (screenWidth * 2) + SizeUtils.dp2px(12.0f);
    }

    public int getFontHeight(String str) {
        int screenWidth = (((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(41.0f)) / 2) - SizeUtils.dp2px(13.0f)) / 2;
        StaticLayout staticLayout;
        // The title is measured with the title TextView's paint at the same cell width as
        // getItemHeight (219px in that example), with at most two lines requested.
        android.text.StaticLayout.Builder obtain = StaticLayout.Builder.obtain(str, 0, str.length(), this.tvTitle.getPaint(), screenWidth);
        obtain.setMaxLines(2);
        staticLayout = obtain.build();
        return staticLayout.getHeight();
    }

    private void setExpose(BaseCell baseCell) {
        // The exposure state is reset on every bind, because this view is reused across cells. The
        // Boolean tag on the cell, not the view, keeps a cell from being reported twice.
        this.eclItem.setShowRatio(0.33f);
        this.eclItem.resetExposureState();
        this.eclItem.setExposureCallback(() -> {
            // Tag 10000 marks a cell whose exposure was already reported.
            if (!Boolean.TRUE.equals(baseCell.getTag(10000))) {
                // The bean field is read when the callback fires, not when it is registered.
                AnalyticsEvents.trackRecommendModuleEvent("CustomRecommendExpose", baseCell.extras, baseCell.optJsonObjectParam("edition"), baseCell.pos, bean.getRecommendLocation(), null, "FragmentHome");
                baseCell.setTag(10000, Boolean.TRUE);
            }
        });
    }
}
