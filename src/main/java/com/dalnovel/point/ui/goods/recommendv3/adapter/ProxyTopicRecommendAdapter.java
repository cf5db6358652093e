/*
 * Renders type-3 recommendation entries that carry an edition with products as a card. The card
 * has a title, a background image sized from an ad aspect ratio or the measured title, and a
 * banner whose pages hold up to four products each. isForViewType selects the entries, and
 * onBindViewHolder builds the banner and styles the title. It then sizes and loads the background
 * through measureTitleHeight, measureTextHeight and getDefaultImageHeight, and arms exposure
 * tracking. One listener per bind serves the card and the banner adapter; it reports a click event
 * with the banner's spm path and opens the edition's page URL. Exposure is reported once per
 * edition through a flag kept on the edition bean.
 */
package com.dalnovel.point.ui.goods.recommendv3.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.NumberUtils2;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.BaseRecyclerAdapter2;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.ui.goods.recommendv3.bean.RecommendWithAdBeanV3;
import com.dalnovel.point.ui.goods.recommendv3.bean.TopicRecommendBean;
import com.dalnovel.point.ui.home.main.tangram.view.adapter.TopicGoodsBannerAdapter;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.dalnovel.point.ui.others.exposure.ExposureConstraintLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProxyTopicRecommendAdapter extends BaseRecyclerAdapter2<ProxyTopicRecommendAdapter.ViewHolder, RecommendWithAdBeanV3> {

    /**
     * Host view that supplies the spm base and the deep link context; when it is null, clicks only
     * reach the auto-track call.
     */
    private MvpView activity;

    public ProxyTopicRecommendAdapter(Context context, MvpView activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // Inflated with attachToRoot false so the RecyclerView attaches the item itself.
        ViewHolder holder = new ViewHolder(getInflater().inflate(
                R.layout.list_proxy_topic_recommend_item,
                viewGroup, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecommendWithAdBeanV3 entity, int position, ViewHolder holder) {
        super.onBindViewHolder(entity, position, holder);
        // Captures this bind's position and entity; the same listener goes to the card layout and
        // to the banner adapter.
        View.OnClickListener listener = view -> onItemClick(holder, position, entity, view);

        // Entries without an edition or product list leave the holder's views as an earlier bind
        // left them.
        if (entity.getEdition() != null && entity.getEdition().getProductList() != null) {

            // A new banner adapter is built on every bind; e.g. 10 products become pages of 4, 4
            // and 2.
            TopicGoodsBannerAdapter topicGoodsBannerAdapter = new TopicGoodsBannerAdapter(chunkProducts(entity.getEdition().getProductList()), getContext(), listener);
            holder.banner.setAdapter(topicGoodsBannerAdapter).setIndicator(new CircleIndicator(getContext()), false);
            holder.banner.isAutoLoop(entity.getEdition().getCarousel());
            // Turns off nested scrolling on the RecyclerView inside the banner's ViewPager2, so
            // its scrolls are not dispatched to parent views.
            disableNestedScrolling(holder.banner.getViewPager2());
            ViewUtils.setText(holder.tvTitle, entity.getEdition().getTitle());
            if (StringUtils.isNotEmpty(entity.getEdition().getTitle())) {
                ViewUtils.setVisible(holder.tvTitle);
            } else {
                ViewUtils.setGone(holder.tvTitle);
            }
            holder.eclItem.setOnClickListener(listener);
            // The edition's bgColor value, when present, colors the title text, not a background.
            if (StringUtils.isNotEmpty(entity.getEdition().getBgColor())) {
                try {
                    holder.tvTitle.setTextColor(Color.parseColor(entity.getEdition().getBgColor()));
                } catch (IllegalArgumentException e) {
                    // 颜色格式无效时忽略
                }
            }
            bindTopicBackground(entity.getEdition(), holder.ivBg, holder.tvTitle, entity.getEdition().getTitle());
            // Re-arms exposure tracking for this recycled view with the current entity and
            // position.
            bindExposureCallback(holder.eclItem, entity, position);
        }
    }

    @SensorsDataInstrumented
    private void onItemClick(ViewHolder holder, int i, RecommendWithAdBeanV3 mUri, View view) {
        if (activity != null) {
            // Adds an L<position> node, passed through SpmUtils.truncateSpm, to the banner's spm
            // before it is read back for both the event and the deep link.
            ViewTrackUtils.setSpmNode(holder.banner, builder -> builder.addSpm(SpmUtils.truncateSpm("L" + i)));
            try {
                // The edition and the whole entry are both serialized to JSON so the event carries
                // their fields; the entry object also gets module_type.
                JSONObject item = new JSONObject(JsonUtils.toJsonString(mUri.getEdition()));
                JSONObject parent = new JSONObject(JsonUtils.toJsonString(mUri));
                parent.put("module_type", mUri.getType());
                AnalyticsEvents.trackRecommendModuleEvent(
                        "CustomRecommendClick",
                        parent,
                        item,
                        mUri.getCurrentPosition(),
                        mUri.getEdition().getRecommendLocation(),
                        SpmUtils.joinSpm(activity.getViewParams().getSpm(), ViewTrackUtils.getSpm(holder.banner)),
                        "FragmentNewAccount"
                );
            } catch (JSONException e) {
                // A JSON failure only skips the event; the deep link below still runs.
                e.printStackTrace();
            }

            // Opens the edition's page URL, passing its title and the host spm joined with the
            // banner's spm.
            DeepLinkManager.getInstance().processDeepLink4AppInner(activity, mUri.getEdition().getPageUrl(), mUri.getEdition().getTitle(), SpmUtils.joinSpm(activity.getViewParams().getSpm(), ViewTrackUtils.getSpm(holder.banner)));

        }
        // Runs for every click, with or without a host view.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Splits products into consecutive pages of at most four in their original order; e.g. 9 items
     * give the ranges 0-4, 4-8 and 8-9. The pages are subList views backed by the source list, so
     * later changes to that list show through them.
     */
    private List<List<GoodsBean>> chunkProducts(List<GoodsBean> sourceList) {
        List<List<GoodsBean>> result = new ArrayList<>();
        if (ListUtils.isEmpty(sourceList)) {
            return result;
        }
        int chunkSize = 4;
        for (int i = 0; i < sourceList.size(); i += chunkSize) {
            // Clamps the last page to the list end when fewer than four items remain.
            int toIndex = Math.min(i + chunkSize, sourceList.size());
            result.add(sourceList.subList(i, toIndex));
        }
        return result;
    }

    /**
     * Holds the card's views; ButterKnife.bind fills the fields from the matching ids when the
     * holder is created.
     */
    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_bg)
        ImageFilterView ivBg;
        @BindView(R.id.banner)
        Banner<List<GoodsBean>, TopicGoodsBannerAdapter> banner;
        @BindView(R.id.ecl_item)
        ExposureConstraintLayout eclItem;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public boolean isForViewType(List<Object> items, int position) {
        // Claims only type-3 entries whose edition has a non-empty product list, so the null check
        // in onBindViewHolder passes for these entries.
        return (items.get(position) instanceof RecommendWithAdBeanV3)
                && (((RecommendWithAdBeanV3) items.get(position)).getType() == 3)
                && (((RecommendWithAdBeanV3) items.get(position)).getEdition() != null)
                && (ListUtils.isNotEmpty(((RecommendWithAdBeanV3) items.get(position)).getEdition().getProductList()));

    }

    /**
     * 计算 title 高度
     */
    private int measureTitleHeight(TextView textView, String title) {
        // Adds the title's measured height, at most two lines, and 20dp to the two-row product
        // height; without a title only 12dp is added.
        if (StringUtils.isNotEmpty(title)) {
            return getDefaultImageHeight() + measureTextHeight(title, textView.getPaint()) + SizeUtils.dp2px(20f);
        } else {
            return getDefaultImageHeight() + SizeUtils.dp2px(12f);
        }
    }

    private void bindTopicBackground(TopicRecommendBean topicRecommendBean, ImageView topicBgImageView, TextView textView, String title) {

        // The image height is half the content width times the aspect ratio; e.g. at 1080px and
        // density 3, (1080-123)/2=478, and ratio 1.5 gives 717. With no title the title height is
        // 768+36=804, so 804 wins.
        int titleHeight = measureTitleHeight(textView, title);
        if (StringUtils.isNotEmpty(topicRecommendBean.getAdImgUrl()) && NumberUtils2.toDouble(topicRecommendBean.getAspectRatio()) != 0) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) topicBgImageView.getLayoutParams();
            // 使用广告图宽高比
            int imageHeight = (int) (((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(41F)) / 2) * topicRecommendBean.getAspectRatio());
            // 使用广告图宽高比or title 实际测算高度
            if (titleHeight > imageHeight) {
                params.height = titleHeight;
            } else {
                params.height = imageHeight;
            }
            topicBgImageView.setLayoutParams(params);
        } else {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) topicBgImageView.getLayoutParams();
            params.height = titleHeight;
            topicBgImageView.setLayoutParams(params);
        }

        // Loads the ad image centre-cropped with 8dp rounded corners; the gray drawable shows
        // while loading and when the load fails.
        ImageLoader.getInstance()
                .load(StringUtils.isNotEmpty(topicRecommendBean.getAdImgUrl()) ? PriceFormatter.imageUrl(topicRecommendBean.getAdImgUrl()) : " ")
                .context(getContext())
                .centerCrop()
                .transform(new RoundedCornersTransformation(DensityUtils.dp2px(getContext(), 8F), 0, RoundedCornersTransformation.CornerType.ALL))
                .placeholder(R.drawable.bg_666666_corner)
                .error(R.drawable.bg_666666_corner)
                .into(topicBgImageView);
    }

    /**
     * 测量文本高度
     */
    public int measureTextHeight(String text, TextPaint textPaint) {
        // Lays the text out at half of one product image's width and returns the layout height in
        // pixels; e.g. at 1080px and density 3 the image is 478-39=439px wide, so the text width
        // is 219px.
        int goodImageWidth = ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(41F)) / 2 - SizeUtils.dp2px(13F));
        int width = goodImageWidth / 2;
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, width);
        // Limits the measured height to two lines however long the title is.
        builder.setMaxLines(2);
        StaticLayout staticLayout = builder.build();
        return staticLayout.getHeight();
    }

    /**
     * 获取单个图片高度（用于计算标题最小高度）
     */
    private int getDefaultImageHeight() {
        int goodImageWidth = ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(41F)) / 2 - SizeUtils.dp2px(13F));
        // Two rows of half-width images, each with 55dp added; e.g. with the 439px image above,
        // (219+165)*2=768px.
        return (goodImageWidth / 2 + SizeUtils.dp2px(55F)) * 2;
    }

    private void bindExposureCallback(ExposureConstraintLayout itemLayout, RecommendWithAdBeanV3 entity, int position) {
        // Resets the layout's exposure state so a recycled view can report again for the entry
        // bound now.
        itemLayout.resetExposureState();
        itemLayout.setExposureCallback(() -> {
            // The flag lives on the edition bean, so each edition is reported once even when it is
            // rebound or scrolled back into view.
            if (!entity.getEdition().isExposed()) {
                entity.getEdition().setExposed(true);
                try {
                    JSONObject item = new JSONObject(JsonUtils.toJsonString(entity.getEdition()));
                    JSONObject parent = new JSONObject(JsonUtils.toJsonString(entity));
                    parent.put("module_type", entity.getType());
                    // Unlike the click event, exposure passes position - 1 and no spm.
                    AnalyticsEvents.trackRecommendModuleEvent(
                            "CustomRecommendExpose",
                            parent,
                            item,
                            position - 1,
                            entity.getEdition().getRecommendLocation(),
                            null,
                            "FragmentNewAccount"
                    );
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void disableNestedScrolling(ViewPager2 viewPager2) {
        if (viewPager2 == null) return;
        // Only direct RecyclerView children are changed; ViewPager2 keeps its pages in an inner
        // RecyclerView.
        for (int i = 0; i < viewPager2.getChildCount(); i++) {
            View child = viewPager2.getChildAt(i);
            if (child instanceof RecyclerView) {
                child.setNestedScrollingEnabled(false);
            }
        }
    }
}
