/*
 * Recycler delegate that renders a RecommendWithAdBeanV3 as a swipeable ad banner. isForViewType
 * accepts only items that carry an advertisement with a non-empty ad list, which lets the bind
 * step read the first ad without checking. Each bind sizes the banner, sets a fresh AdImageAdapter
 * and indicator, and turns off nested scrolling. It then wires the click and page-number handlers
 * and the exposure tracking. Clicks and exposures are reported through AnalyticsEvents, and clicks
 * are then routed through DeepLinkManager using the host view.
 */
package com.dalnovel.point.ui.goods.recommendv3.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.ExposureListener;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.R;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.BaseRecyclerAdapter2;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.common.adapter.AdImageAdapter;
import com.dalnovel.point.ui.goods.recommendv3.bean.RecommendWithAdBeanV3;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProxyAdsAdapter
    extends BaseRecyclerAdapter2<ProxyAdsAdapter.ViewHolder, RecommendWithAdBeanV3> {
    /**
     * Hosting view, used for its spm and as the context for deep links; when it is null, clicks do
     * nothing.
     */
    private MvpView host;

    public ProxyAdsAdapter(Context context, MvpView host) {
        super(context);
        this.host = host;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = getInflater()
            .inflate(R.layout.proxy_ads_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecommendWithAdBeanV3 data, int position,
        ViewHolder holder) {
        super.onBindViewHolder(data, position, holder);

        List<OnlinePayAdBean> list = data.getAdvertisement().getAdCommonVOList();
        // The cast requires the banner's parent in proxy_ads_view to be a ConstraintLayout,
        // otherwise binding throws ClassCastException.
        ViewGroup.MarginLayoutParams lp =
            (ConstraintLayout.LayoutParams) holder.banner.getLayoutParams();
        lp.height = computeBannerHeight(list);
        holder.banner.setLayoutParams(lp);
        // A new AdImageAdapter is built on every bind, so the exposure listener attached below
        // always belongs to the current item.
        AdImageAdapter adapter = new AdImageAdapter(list);
        holder.banner.setAdapter(adapter)
            .setIndicator(new CircleIndicator(getContext()), false);
        // Stops the banner's inner pager from taking part in nested scrolling with the outer list.
        disableNestedScrolling(holder.banner.getViewPager2());
        bindBanner(holder, data, list, position);
        addExposureTracker(data, adapter, position);
    }

    /**
     * All three conditions must hold, so an item with a null advertisement or an empty ad list is
     * left for another delegate.
     */
    @Override
    public boolean isForViewType(List<Object> items, int position) {
        return items.get(position) instanceof RecommendWithAdBeanV3
            && ((RecommendWithAdBeanV3) items.get(position)).getAdvertisement() != null
            && ListUtils.isNotEmpty(((RecommendWithAdBeanV3) items.get(position)).getAdvertisement().getAdCommonVOList());
    }

    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.banner)
        Banner<OnlinePayAdBean, AdImageAdapter> banner;
        @BindView(R.id.tv_num)
        TextView tvNum;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only the first ad decides the height. For example, with a 1080 px screen and density 3,
     * horizontalSum = (1080 - 120) / 2 = 480 and the fallback is 480 + 207 = 687. An aspect ratio
     * of 1.5 gives 720 instead.
     */
    private int computeBannerHeight(List<OnlinePayAdBean> list){
        int horizontalSum = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40)) / 2;
        int maxHeight = horizontalSum + SizeUtils.dp2px(69);
        int newHeight = maxHeight;
        // A zero aspect ratio falls back to half the padded width plus 69dp.
        if (NumberUtils2.toDouble(list.get(0).getAspectRatio()) != 0) {
            newHeight =(int)(horizontalSum * list.get(0).getAspectRatio());
        }
        return newHeight;
    }

    private void bindBanner(ViewHolder holder, RecommendWithAdBeanV3 recommendItem, List<OnlinePayAdBean> list,int position) {
        // The lambda captures the adapter position from bind time, and the banner reports which
        // inner ad was tapped.
        holder.banner.setOnBannerListener(
            (object, bannerPosition) -> onBannerClick(holder, position, recommendItem, (OnlinePayAdBean) object,bannerPosition)
        );
        // With a single ad the counter is hidden, because "1/1" adds nothing.
        if (ListUtils.isNotEmpty(list) && ListUtils.size(list) > 1) {
         setupPageIndicator(holder,list);
        } else {
            ViewUtils.setGone(holder.tvNum);
        }
    }

    private void setupPageIndicator(ViewHolder holder, List<OnlinePayAdBean> list){
        ViewUtils.setVisibility(View.VISIBLE,holder.tvNum);
        updatePageNumber(holder.tvNum, 0, list);
        // Only page selection matters; the counter follows the selected index and starts at the
        // first page.
        holder.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updatePageNumber(holder.tvNum, position, list);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void onBannerClick(ViewHolder holder, int position, RecommendWithAdBeanV3 recommendItem, OnlinePayAdBean data, int bannerPosition) {
        // With no host there is nowhere to resolve the deep link, so the click is ignored
        // entirely.
        if (host != null) {
            ViewTrackUtils.setSpmNode(holder.banner,
                builder -> builder.addSpm(SpmUtils.truncateSpm("L" + position)));
            // The ad and the module are serialised to JSON and tagged with the inner index and
            // module type before tracking. A JSONException is only printed, and navigation below
            // still runs.
            try {
                JSONObject adBanner = new JSONObject(JsonUtils.toJsonString(data));
                adBanner.put("module_inner_position", bannerPosition);
                JSONObject mergeModuleInfo = new JSONObject(JsonUtils.toJsonString(recommendItem));
                mergeModuleInfo.put("module_type", recommendItem.getType());
                // The click spm joins the host's spm with the "L"+position node set just above on
                // the banner.
                AnalyticsEvents.trackRecommendModuleEvent("CustomRecommendClick", mergeModuleInfo, adBanner, position - 1,
                    recommendItem.getAdvertisement().getRecommendLocation(),
                    SpmUtils.joinSpm(host.getViewParams().getSpm(), ViewTrackUtils.getSpm(holder.banner)),
                    "FragmentNewAccount");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Opens the ad's page URL inside the app, with its title, after tracking.
            DeepLinkManager.getInstance()
                .processDeepLink4AppInner(host, data.getPageUrl(), data.getTitle());
        }
    }

    private void addExposureTracker(RecommendWithAdBeanV3 recommendItem, AdImageAdapter adapter,
        int position) {
        // Exposure reuses the click's payload shape but reports the item's own getCurrentPosition
        // and passes no spm.
        adapter.setExposureListener(new ExposureListener<OnlinePayAdBean>() {
            @Override
            public void onExposure(int innerPosition, OnlinePayAdBean data) {
                try {
                    JSONObject adBanner = new JSONObject(JsonUtils.toJsonString(data));
                    adBanner.put("module_inner_position", innerPosition);
                    JSONObject mergeModuleInfo = new JSONObject(JsonUtils.toJsonString(recommendItem));
                    mergeModuleInfo.put("module_type", recommendItem.getType());
                    AnalyticsEvents.trackRecommendModuleEvent("CustomRecommendExpose", mergeModuleInfo,
                        adBanner, recommendItem.getCurrentPosition(), recommendItem.getAdvertisement().getRecommendLocation(),
                        null, "FragmentNewAccount");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void updatePageNumber(TextView textView, int position,
        List<OnlinePayAdBean> list) {
        // RTL languages reverse the pair, so for the first of three ads the text is "3/1" instead
        // of "1/3".
        if (LanguageManager.getInstance().isRtl()) {
            ViewUtils.setText(textView, ListUtils.size(list) + "/" + (position + 1));
        } else {
            ViewUtils.setText(textView, (position + 1) + "/" + ListUtils.size(list));
        }
    }

    private void disableNestedScrolling(ViewPager2 viewPager) {
        if (viewPager == null) {
            return;
        }
        // Disable nested scrolling on the ViewPager2's inner RecyclerView
        for (int i = 0;i < viewPager.getChildCount();i++){
            // ViewPager2 holds its pages in an internal RecyclerView child; that child is found by
            // type and has nested scrolling turned off.
            if(viewPager.getChildAt(i) instanceof RecyclerView){
                viewPager.getChildAt(i).setNestedScrollingEnabled(false);
            }
        }
    }
}
