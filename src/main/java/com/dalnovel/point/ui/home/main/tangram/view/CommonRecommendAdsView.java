/*
 * Shows a swipeable banner of ad images inside a Tangram cell, read from the cell's
 * "advertisement" JSON parameter. cellInited takes the click support from the cell's services.
 * postBindView then parses the JSON into a RecommendAdsBean and hands it to initBanner, which
 * sizes the banner and installs the adapter, click listener, page counter and exposure tracking.
 * Exposure marks each ad's exposureFlag inside jsonAdvertisement, so a position is reported once
 * while that object is in use. Clicks go through the click support, after the clicked ad is stored
 * on the cell as CLICK_ITEM.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.ExposureListener;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.common.adapter.AdImageAdapter;
import com.dalnovel.point.ui.goods.recommendv3.bean.RecommendAdsBean;
import com.tmall.wireless.tangram.core.service.ServiceManager;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.tmall.wireless.tangram.support.SimpleClickSupport;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.dalnovel.point.R;

public class CommonRecommendAdsView extends ConstraintLayout implements ITangramViewLifeCycle {
    /**
     * Ads of the latest bind; getDefaultHeight and the page counter read it.
     */
    private List<OnlinePayAdBean> adBeanList;
    private AdImageAdapter adImageAdapter;
    @BindView(R.id.banner)
    Banner<OnlinePayAdBean, AdImageAdapter> banner;
    /**
     * Raw advertisement JSON of the latest bind; exposure flags are written into its
     * adCommonVOList entries.
     */
    private JSONObject jsonAdvertisement;
    private BaseCell mCell;
    private int recommendLocation;
    /**
     * Stays null when the cell has no service manager, in which case banner clicks are ignored.
     */
    private SimpleClickSupport support;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @Override
    public void postUnBindView(BaseCell baseCell) {
    }

    public CommonRecommendAdsView(Context context) {
        this(context, null);
    }

    public CommonRecommendAdsView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Inflates the layout into this view and binds banner and tvNum, so both are set once
     * construction ends.
     */
    public CommonRecommendAdsView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        LayoutInflater.from(context).inflate(R.layout.item_common_recommend_ads_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Width is half the screen less 40dp. If the first ad's aspect ratio is nonzero, height =
     * width * ratio; otherwise height = width + 69dp. On a 1080px screen at density 3: width =
     * (1080 - 120) / 2 = 480, so a ratio of 1.5 gives 720 and a zero ratio gives 480 + 207 = 687.
     * Callers must make sure the list is non-empty.
     */
    private int getDefaultHeight() {
        int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40.0f)) / 2;
        int defaultHeight = SizeUtils.dp2px(69.0f) + width;
        return NumberUtils2.toDouble(this.adBeanList.get(0).getAspectRatio()) != 0.0d ? (int) (width * this.adBeanList.get(0).getAspectRatio().doubleValue()) : defaultHeight;
    }

    private void initBanner(BaseCell baseCell, RecommendAdsBean recommendAdsBean) {
        List<OnlinePayAdBean> adCommonVOList = recommendAdsBean.getAdCommonVOList();
        this.adBeanList = adCommonVOList;
        // With no ads the banner and the counter are hidden. The list is still stored, so the
        // counter logic sees it as empty.
        if (ListUtils.isEmpty(adCommonVOList)) {
            ViewUtils.setGone(this.banner);
            ViewUtils.setGone(this.tvNum);
            return;
        }
        ViewUtils.setVisibility(View.VISIBLE, this.banner);
        // The banner sits in a ConstraintLayout, so its params are read as that type before the
        // height is set.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.banner.getLayoutParams();
        layoutParams.height = getDefaultHeight();
        this.banner.setLayoutParams(layoutParams);
        AdImageAdapter adImageAdapter = new AdImageAdapter(this.adBeanList);
        this.adImageAdapter = adImageAdapter;
        this.banner.setAdapter(adImageAdapter).setIndicator(new CircleIndicator(getContext()), false);
        setListener(baseCell);
        this.recommendLocation = recommendAdsBean.getRecommendLocation();
        // Runs after the adapter is created, because the exposure listener is installed on that
        // adapter.
        setItemExpose();
    }

    /**
     * The counter is built from the zero-based page. For page 1 of 5 it reads "2/5", or "5/2" in
     * RTL.
     */
    private void setCurrentNum(int i) {
        // Right-to-left layouts show the counter reversed
        if (LanguageManager.getInstance().isRtl()) {
            ViewUtils.setText(this.tvNum, ListUtils.size(this.adBeanList) + "/" + (i + 1));
            return;
        }
        ViewUtils.setText(this.tvNum, (i + 1) + "/" + ListUtils.size(this.adBeanList));
    }

    /**
     * The adapter reports each exposed ad by position. The matching JSON entry is reported only if
     * its exposureFlag is 0 or absent, because optInt returns 0 for a missing key. The flag is set
     * to 1 before the event goes out.
     */
    private void setItemExpose() {
        this.adImageAdapter.setExposureListener(new ExposureListener<OnlinePayAdBean>() {
            @Override
            public void onExposure(int i, OnlinePayAdBean onlinePayAdBean) {
                try {
                    // A missing adCommonVOList key makes getJSONArray throw JSONException, as does
                    // an out-of-range index in getJSONObject below; both are caught and printed.
                    if (CommonRecommendAdsView.this.mCell == null || CommonRecommendAdsView.this.jsonAdvertisement == null || CommonRecommendAdsView.this.jsonAdvertisement.getJSONArray("adCommonVOList") == null) {
                        return;
                    }
                    JSONObject jSONObject = CommonRecommendAdsView.this.jsonAdvertisement.getJSONArray("adCommonVOList").getJSONObject(i);
                    if (jSONObject.optInt("exposureFlag") == 0) {
                        jSONObject.put("exposureFlag", 1);
                        // The event payload is the serialized ad plus its position inside the
                        // banner.
                        JSONObject jSONObject2 = new JSONObject(JsonUtils.toJsonString(onlinePayAdBean));
                        jSONObject2.put("module_inner_position", i);
                        AnalyticsEvents.trackRecommendModuleEvent("CustomRecommendExpose", CommonRecommendAdsView.this.mCell.extras, jSONObject2, CommonRecommendAdsView.this.mCell.pos, CommonRecommendAdsView.this.recommendLocation, null, "FragmentHome");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * On a click, the ad JSON plus its banner position goes into the cell's biz params as
     * CLICK_ITEM. An SPM node "MREC"/"L(pos+1)" is also set on the banner, so cell pos 0 gives L1,
     * and then defaultClick fires.
     */
    private void setListener(final BaseCell baseCell) {
        this.banner.setOnBannerListener(new OnBannerListener<OnlinePayAdBean>() {
            @Override
            public void OnBannerClick(OnlinePayAdBean onlinePayAdBean, int i) {
                if (CommonRecommendAdsView.this.support != null) {
                    try {
                        JSONObject jSONObject = new JSONObject(JsonUtils.toJsonString(onlinePayAdBean));
                        jSONObject.put("module_inner_position", i);
                        baseCell.getAllBizParams().put("CLICK_ITEM", jSONObject);
                        ViewTrackUtils.setSpmNode(CommonRecommendAdsView.this.banner,
                                builder -> builder.addSpm(SpmUtils.joinSpm("MREC", "L" + (baseCell.pos + 1))));
                        CommonRecommendAdsView.this.support.defaultClick(CommonRecommendAdsView.this.banner, baseCell, i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The page counter is shown only for two or more ads.
        if (ListUtils.isNotEmpty(this.adBeanList) && ListUtils.size(this.adBeanList) > 1) {
            setPageNum();
        } else {
            ViewUtils.setGone(this.tvNum);
        }
    }

    /**
     * Shows "1/n" at once, then updates the counter on each page selection.
     */
    private void setPageNum() {
        ViewUtils.setVisibility(View.VISIBLE, this.tvNum);
        setCurrentNum(0);
        this.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                CommonRecommendAdsView.this.setCurrentNum(i);
            }
        });
    }

    /**
     * With no "advertisement" parameter, the banner is left as it was. If parsing yields null, the
     * method returns before initBanner runs.
     */
    @Override
    public void postBindView(BaseCell baseCell) {
        this.mCell = baseCell;
        JSONObject optJsonObjectParam = baseCell.optJsonObjectParam("advertisement");
        this.jsonAdvertisement = optJsonObjectParam;
        if (optJsonObjectParam != null) {
            if (GsonUtils.fromJson(optJsonObjectParam.toString(), RecommendAdsBean.class) == null) {
                return;
            }
            initBanner(baseCell, GsonUtils.fromJson(this.jsonAdvertisement.toString(), RecommendAdsBean.class));
        }
    }

    /**
     * Runs before binding, so the click support is in place when the first click arrives.
     */
    @Override
    public void cellInited(BaseCell baseCell) {
        ServiceManager serviceManager = baseCell.serviceManager;
        if (serviceManager != null) {
            this.support = serviceManager.getService(SimpleClickSupport.class);
        }
    }
}
