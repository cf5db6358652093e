/*
 * Renders a three-column home-page module from a Tangram cell, where one column is twice as wide
 * as the other two and each column shows a background image, a title and an optional rotating
 * banner of goods. postBindView drives each bind: it sizes the columns from the "compose"
 * parameter, then for each entry of the "items" array sets the image and title and either fills
 * the banner from goods cached in the entry, fetches them once over the network, or hides the
 * banner. The fetched list is written back into the same JSON entry, so later binds of that cell
 * reuse it. Clicks and exposure events read the same items array and the cell's extras, and
 * visibility changes start or stop banner autoplay.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.NumberUtils;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.MainThreadScheduler;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.IoScheduler;
import com.dalnovel.point.ui.home.main.model.UnEqualParamBean;
import com.dalnovel.point.ui.home.main.tangram.view.adapter.UnEqualBannerAdapter;
import com.dalnovel.point.ui.others.exposure.ExposureConstraintLayout;
import com.dalnovel.point.ui.others.exposure.ExposureCallback;
import com.dalnovel.point.GoodsApi;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.tmall.wireless.tangram.support.SimpleClickSupport;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UnEqualModuleView extends ConstraintLayout implements ITangramViewLifeCycle {
    @BindView(R.id.banner_left)
    Banner<List<GoodsBean>, UnEqualBannerAdapter> bannerLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.banner_center)
    Banner<List<GoodsBean>, UnEqualBannerAdapter> bannerCenter;
    @BindView(R.id.iv_center)
    ImageView ivCenter;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.banner_right)
    Banner<List<GoodsBean>, UnEqualBannerAdapter> bannerRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.cl_unEqual_container)
    ExposureConstraintLayout clUnEqualContainer;

    /**
     * Items array from the last bound cell; its objects belong to the cell's own JSON, so the keys
     * written into them ("index", "loaded", "editionGoods") persist across rebinds, and doClick
     * reads link and title from them.
     */
    private JSONArray jsonArray;
    /**
     * Cell last passed to postBindView; fetchData compares against it to drop results that arrive
     * after the view was rebound to another cell.
     */
    private BaseCell mCell;
    /**
     * Click handler obtained in cellInited; doClick does nothing while it is null.
     */
    private SimpleClickSupport support;
    private int compose; //0左模块宽，1右模块宽

    public UnEqualModuleView(Context context) {
        this(context, null);
    }

    public UnEqualModuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation must happen before ButterKnife.bind, since binding looks up the inflated children
     * by id and fails on any that are missing.
     */
    public UnEqualModuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_un_equal, this);
        ButterKnife.bind(this);
    }

    @Override
    public void cellInited(BaseCell cell) {
        // Without a service manager, support stays null and every click is ignored.
        if (cell.serviceManager != null) {
            support = cell.serviceManager.getService(SimpleClickSupport.class);
        }
    }

    /**
     * Clicks on any left-column view map to item 0; the center and right listeners below do the
     * same for items 1 and 2. The auto-track call runs after every click, whether or not an id
     * matched.
     */
    private View.OnClickListener onLeftClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_left:
                case R.id.banner_left:
                case R.id.tv_title_left:
                case R.id.cl_unEqual_container:
                    doClick(ivLeft, 0);
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    private View.OnClickListener onCenterClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_center:
                case R.id.banner_center:
                case R.id.tv_title_center:
                case R.id.cl_unEqual_container:
                    doClick(ivCenter, 1);
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    private View.OnClickListener onRightClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_right:
                case R.id.banner_right:
                case R.id.tv_title_right:
                case R.id.cl_unEqual_container:
                    doClick(ivRight, 2);
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Marks the clicked image with an spm of "M" plus the cell's recId and "L" plus the 1-based
     * column, records that column in flowID_var, then copies the item's link and title into the
     * cell extras and hands the click to the Tangram support. For example, a click on the center
     * column gives L2 and flowID_var 2 and uses jsonArray item 1. Nothing is dispatched when the
     * array has no entry at that index.
     */
    private void doClick(ImageView iv, int index) {
        try {
            if (mCell != null && support != null) {
                if (jsonArray != null) {
                    ViewTrackUtils.setSpmNode(iv, tracker -> tracker.addSpm(SpmUtils.joinSpm("M" + mCell.optStringParam("recId"),
                            "L" + (index + 1))));
                    mCell.extras.put("flowID_var", index + 1);
                    if (index < jsonArray.length()) {
                        JSONObject obj = jsonArray.optJSONObject(index);
                        mCell.extras.put("link", obj.optString("link"));
                        mCell.extras.put("title", obj.optString("title"));
                        support.defaultClick(iv, mCell, 0);
                    }
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Banners autoplay only while this view is visible; any other visibility stops all three.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            setBannerStatue(bannerRight, true);
            setBannerStatue(bannerCenter, true);
            setBannerStatue(bannerLeft, true);
        } else {
            setBannerStatue(bannerRight, false);
            setBannerStatue(bannerCenter, false);
            setBannerStatue(bannerLeft, false);
        }
    }

    /**
     * A null banner is skipped, so this is harmless before binding.
     */
    private void setBannerStatue(Banner<List<GoodsBean>, UnEqualBannerAdapter> banner, boolean isStart) {
        if (banner == null) return;
        if (isStart) {
            banner.start();
        } else {
            banner.stop();
        }
    }

    @Override
    public void postBindView(BaseCell cell) {
        mCell = cell;
        // Width setup runs before the items loop because setBg and setBanner read compose.
        compose = cell.optIntParam("compose");
        setViewWeight(compose);
        JSONObject obj = cell.optJsonObjectParam("items");
        try {
            if (obj != null && obj.optJSONArray("items") != null) {
                jsonArray = obj.optJSONArray("items");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    if (jsonObject != null) {
                        // Stores the position so an async fetch result can find its column again.
                        jsonObject.put("index", i);
                        setBg(jsonObject, i);
                        // Three cases: goods already cached in editionGoods fill the banner;
                        // showProduct set with no cached list and no earlier fetch starts one and
                        // marks the entry loaded so rebinding does not repeat it; anything else,
                        // including a finished fetch that returned no goods, hides the banner.
                        if (jsonObject.optInt("showProduct", 0) == 1 && StringUtils.isNotEmpty(jsonObject.optString("editionGoods"))) {
                            setBanner(i, GsonUtils.fromJson(jsonObject.optString("editionGoods"), GsonUtils.getListType(GoodsBean.class)));
                        } else if (jsonObject.optInt("showProduct", 0) == 1 && !jsonObject.optBoolean("loaded", false)) {
                            jsonObject.put("loaded", true);
                            fetchData(jsonObject);
                        } else {
                            destroyBanner(i);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        setExpose(cell, obj);
        // Each listener is attached to its column's image, banner and title.
        ViewUtils.setOnClick(onLeftClickListener, ivLeft, bannerLeft, tvTitleLeft);
        ViewUtils.setOnClick(onCenterClickListener, ivCenter, bannerCenter, tvTitleCenter);
        ViewUtils.setOnClick(onRightClickListener, ivRight, bannerRight, tvTitleRight);
    }

    /**
     * The container reports exposure once a third of it is visible; its state is reset on each
     * bind so a recycled view can report again, while tag 10000 on the cell limits each cell to a
     * single report. That report sends one OperatingExposure event per item with flowID_var set to
     * its 1-based position, so the extras keep the last position afterwards.
     */
    private void setExpose(BaseCell cell, JSONObject jsonObject) {
        clUnEqualContainer.setShowRatio(0.33f);
        clUnEqualContainer.resetExposureState();
        clUnEqualContainer.setExposureCallback(new ExposureCallback() {
            @Override
            public void show() {
                try {
                    if (cell.getTag(10000) != Boolean.TRUE) {
                        cell.setTag(10000, true);
                        if (jsonObject != null && jsonObject.optJSONArray("items") != null) {
                            JSONArray jsonArray = jsonObject.optJSONArray("items");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                cell.extras.put("flowID_var", i + 1);
                                AnalyticsEvents.trackOperatingEvent("OperatingExposure", cell, null);
                            }
                        }

                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            }
        });
    }

    /**
     * The wide module gets half of the value returned by ScreenUtils.getScreenWidth(),
     * and each of the other two gets a quarter. For example, 1080 gives 540 for the wide module
     * and 270 for each of the others.
     */
    private void setViewWeight(int compose) {
        if (clUnEqualContainer == null) return;
        int width = ScreenUtils.getScreenWidth() / 2;
        // compose 1 widens the right column; every other value, including 0 and 2, widens the
        // left.
        if (compose == 1) {
            setBannerWith(bannerRight, ivRight, width);
            setBannerWith(bannerCenter, ivCenter, width / 2);
            setBannerWith(bannerLeft, ivLeft, width / 2);
        } else {
            setBannerWith(bannerRight, ivRight, width / 2);
            setBannerWith(bannerCenter, ivCenter, width / 2);
            setBannerWith(bannerLeft, ivLeft, width);
        }
    }

    /**
     * The banner and its background image get the same width so the banner covers the image
     * exactly.
     */
    private void setBannerWith(Banner<List<GoodsBean>, UnEqualBannerAdapter> banner, ImageView iv, int width) {
        if (banner != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) banner.getLayoutParams();
            layoutParams.width = width;
            banner.setLayoutParams(layoutParams);
            banner.requestLayout();
        }
        setImageBgWith(iv, width);
    }

    /**
     * Maps the item index to its column; the wide side column pages goods two at a time with two
     * columns per page, the narrow ones one at a time. For compose 0 the left gets 2 and the right
     * 1; for compose 1 the reverse. The center always shows one and loops only when compose is 2.
     * Any other index, such as the -1 fallback from fetchData, is ignored.
     */
    private void setBanner(int index, List<GoodsBean> goodsList) {
        if (index == 0) {
            setBannerData(bannerLeft, onLeftClickListener, index, goodsList, compose == 1 ? 1 : 2, compose == 1 ? 1 : 2, false);
        } else if (index == 1) {
            setBannerData(bannerCenter, onCenterClickListener, index, goodsList, 1, 1, compose == 2);
        } else if (index == 2) {
            setBannerData(bannerRight, onRightClickListener, index, goodsList, compose == 1 ? 2 : 1, compose == 1 ? 2 : 1, false);
        }
    }

    /**
     * A null or empty list hides the banner and clears its adapter. Otherwise the page is reset to
     * 0 before the new adapter is set so a rebind does not start partway through the goods.
     */
    private void setBannerData(Banner<List<GoodsBean>, UnEqualBannerAdapter> banner, OnClickListener onClickListener, int index, List<GoodsBean> goodsList, int groupGoods, int columnGoods, boolean isLoop) {
        if (ListUtils.isEmpty(goodsList)) {
            destroyBanner(index);
        } else {
            if (banner == null) return;
            List<List<GoodsBean>> goods = groupData(goodsList, groupGoods);
            ViewUtils.setVisible(banner);
            banner.setCurrentItem(0, false);
            banner.setAdapter(new UnEqualBannerAdapter(goods, getContext(), columnGoods, isLoop, onClickListener));
        }
    }

    /**
     * Sets the column's title, its side margins and its background image; the margin arguments are
     * 12 or 4 depending on compose and column.
     */
    private void setBg(JSONObject jsonObject, int index) {
        String imgUrl = jsonObject.optString("imgUrl");
        String title = jsonObject.optString("moduleTitle");
        ImageView imageView = ivLeft;
        if (index == 0) {
            imageView = ivLeft;
            ViewUtils.setText(tvTitleLeft, title);
            setBannerHeight(tvTitleLeft, 12, compose == 1 ? 12 : 4);
        } else if (index == 1) {
            imageView = ivCenter;
            ViewUtils.setText(tvTitleCenter, title);
            setBannerHeight(tvTitleCenter, compose == 1 ? 4 : 12, compose == 1 ? 12 : 4);
        } else if (index == 2) {
            imageView = ivRight;
            ViewUtils.setText(tvTitleRight, title);
            setBannerHeight(tvTitleRight, compose == 1 ? 12 : 4, 12);
        }
        // Non-empty URLs go through PriceFormatter.imageUrl; otherwise a single-space string is
        // passed, with the placeholder drawable set for both loading and error.
        ImageLoader.getInstance().load(StringUtils.isNotEmpty(imgUrl) ? PriceFormatter.imageUrl(imgUrl) : " ").
                context(getContext()).centerCrop().placeholder(R.drawable.ic_placeholder).
                error(R.drawable.ic_placeholder).
                into(imageView);
    }

    private void setBannerHeight(TextView textView, int marginStart, int marginEnd) {
        // 底部留白高度 = 模块图片高度（布局宽度1/2 - 32）/ 2 + 30(间距) ；
        if (textView != null) {
            ConstraintLayout.LayoutParams layoutParams = (LayoutParams) textView.getLayoutParams();
            layoutParams.bottomMargin = ((ScreenUtils.getScreenWidth() / 2 - SizeUtils.dp2px(32.0F)) / 2) + SizeUtils.dp2px(30.0F);
            // Side margins treat their argument as units of a 750-wide design: the value is
            // doubled, passed with 750 to NumberUtils.divide, and the result is scaled by the
            // screen width and truncated to int.
            layoutParams.setMarginStart((int) (NumberUtils.divide(marginStart * 2, 750.0, 2) * ScreenUtils.getScreenWidth()));
            layoutParams.setMarginEnd((int) (NumberUtils.divide(marginEnd * 2, 750.0, 2) * ScreenUtils.getScreenWidth()));
            textView.setLayoutParams(layoutParams);
        }

    }

    private void setImageBgWith(ImageView iv, int wight) {
        if (iv != null) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) iv.getLayoutParams();
            lp.width = wight;
            iv.setLayoutParams(lp);
            iv.requestLayout();
        }
    }

    /**
     * Requests goods for the entry's unequalEditionId and collectionId (0 when absent) on the IO
     * scheduler and handles the result on the main thread; the entry itself travels with the
     * observer as its local param.
     */
    private void fetchData(JSONObject jsonObject) {
        int collectionId = jsonObject.optInt("collectionId", 0);
        int unequalEditionId = jsonObject.optInt("unequalEditionId", 0);
        final BaseCell boundCell = mCell;
        OkHttpManager.getInstance().createService(GoodsApi.class).getUnequalProductList(
                        RequestBuilder.build(new UnEqualParamBean(unequalEditionId, collectionId)))
                .subscribeOn(IoScheduler.ioThread())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new LocalParamObserver<NetResponseWithData<List<GoodsBean>>, JSONObject>(jsonObject) {
                    @Override
                    protected void onSucceed(NetResponseWithData<List<GoodsBean>> result) {
                        if (ListUtils.isNotEmpty(result.getData())) {
                            try {
                                // Caching into the entry happens before the cell check, so the
                                // goods are kept for the original cell even when this view has
                                // since been rebound.
                                getLocalParam().put("editionGoods", GsonUtils.toJson(result.getData()));
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        }
                        // Without this check, a rebind to another cell during the request would
                        // place this cell's goods into the wrong module.
                        if (mCell != boundCell) return;
                        setBanner(getLocalParam().optInt("index", -1), result.getData());
                    }
                });
    }

    /**
     * 将list集合按照指定size拆分成多个list
     *
     * @param list     原数据集合
     * @param sizeList 拆份size
     * @return {@link List<List>}
     */
    private List<List<GoodsBean>> groupData(List<GoodsBean> list, int sizeList) {
        // Pages are subList views of the input list, not copies. sizeList must be positive;
        // callers pass 1 or 2. For 5 goods and size 2 the pages are items 0-1, 2-3 and 4.
        List<List<GoodsBean>> result = new ArrayList<>();
        if (ListUtils.isEmpty(list)) return result;
        for (int i = 0; i < list.size(); i += sizeList) {
            List<GoodsBean> subList = list.subList(i, Math.min(i + sizeList, list.size()));
            result.add(subList);
        }
        return result;
    }

    /**
     * Hides the column's banner and clears its adapter data when an adapter was set; indexes other
     * than 0 to 2 change nothing.
     */
    private void destroyBanner(int index) {
        if (index == 0) {
            ViewUtils.setGone(bannerLeft);
            if (bannerLeft != null && bannerLeft.getAdapter() != null) {
                bannerLeft.getAdapter().setDatas(null);
            }
        } else if (index == 1) {
            ViewUtils.setGone(bannerCenter);
            if (bannerCenter != null && bannerCenter.getAdapter() != null) {
                bannerCenter.getAdapter().setDatas(null);
            }
        } else if (index == 2) {
            ViewUtils.setGone(bannerRight);
            if (bannerRight != null && bannerRight.getAdapter() != null) {
                bannerRight.getAdapter().setDatas(null);
            }
        }
    }


    /**
     * Nothing is released here; banners stop only through visibility changes, and mCell keeps this
     * cell until the next bind.
     */
    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
