/*
 * Renders a Tangram cell as a paged grid of image menu entries, sized from the parent card's
 * style. cellInited tags the view for spm tracking. postBindView reads the parent card's style and
 * nested items and builds parallel lists of entities, links and page titles. It then computes
 * pixel sizes from the screen width on a 750-unit design scale and hands them to the pager. Item
 * clicks open the entry's deep link and send a click event, and exposures are sent once per
 * position, remembered through tags on the cell.
 */
package com.dalnovel.point.ui.home.main.tangram.view.halves;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnovel.base.base.activity.ActivityMvpBase;
import com.dalnovel.point.R;
import com.dalnovel.point.ScreenUtils;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.TrackParamsBuilder;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.ui.others.deeplink.BusinessDeepLinkUri;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SlideView extends ConstraintLayout implements ITangramViewLifeCycle {
    @BindView(R.id.exViewImgUrlPager)
    DotViewImgUrlPager dotViewImgUrlPager;

    /**
     * Only this constructor inflates the layout and binds dotViewImgUrlPager; the other two do
     * neither.
     */
    public SlideView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_multi_slide_view, this);
        ButterKnife.bind(this);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reads the hosting activity's spm. Any failure, such as a context that is not an
     * ActivityMvpBase, yields an empty string.
     */
    private String getPreviousSpm(){
        try {
            return ((ActivityMvpBase)getContext()).getViewParams().getSpm();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Tags this view with an spm node built from M and the cell's recId.
     */
    @Override
    public void cellInited(BaseCell cell) {
        ViewTrackUtils.setSpmNode(this, (TrackParamsBuilder builder) -> {
            builder.addSpm("M" + cell.optStringParam("recId"));
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void postBindView(BaseCell cell) {
        // Layout settings come from the parent card, not the cell. Without a style, or when the
        // row count, column count or height is missing or zero, the view is left unconfigured.
        JSONObject style = cell.parent.optJsonObjectParam("style");
        if (style == null) {
            return;
        }
        int singlePageRow = style.optInt("singlePageRow");
        int equallyDivided = style.optInt("equallyDivided");
        String bgColor = style.optString("bgColor");
        int height = style.optInt("height");
        if (singlePageRow == 0 || equallyDivided == 0 || height == 0) {
            return;
        }

        // Only strings containing # are parsed, because Color.parseColor throws on formats it does
        // not accept; other values keep the current background.
        if (bgColor.contains("#")) {
            this.setBackgroundColor(Color.parseColor(bgColor));
        }

        // items holds groups, each with its own items array, and the groups are flattened in order
        // into one list. A group that is not an object or has no items is skipped, and inside a
        // group the first element that is not an object ends that group.
        JSONArray menuList = cell.parent.optJsonArrayParam("items");
        List<MenuItemUrlEntity> imgDataList = new ArrayList<>();
        List<String> linkList = new ArrayList<>();
        List<String> pageTitleList = new ArrayList<>();
        if (menuList != null && menuList.length() != 0) {
            for (int n = 0; n < menuList.length(); n++) {
                JSONArray items;
                try {
                    items = ((JSONObject)menuList.get(n)).optJSONArray("items");
                    if (items == null) {
                        continue;
                    }
                    if (items.length() == 0) {
                        continue;
                    }
                } catch (Exception e) {
                    continue;
                }
                for (int i = 0; i < items.length(); i++) {
                    JSONObject object;
                    try {
                        object = (JSONObject)items.get(i);
                    } catch (Exception e) {
                        break;
                    }
                    // The entity, its link and its page title are appended together, so the three
                    // lists stay index-aligned for the click handler.
                    try {
                        String imgUrl = object.optString("imgUrl");
                        String title = object.optString("title");
                        MenuItemUrlEntity menuItemEntity = new MenuItemUrlEntity(imgUrl, title);
                        menuItemEntity.setHomeCateName(cell.optStringParam("homeModuleName"));
                        menuItemEntity.setMenuId(cell.optIntParam("recId")+"");
                        menuItemEntity.setHomeName(cell.optStringParam("tabCate_var"));
                        menuItemEntity.setPosition(cell.optIntParam("homePosition"));
                        menuItemEntity.setLink(object.optString("link"));
                        imgDataList.add(menuItemEntity);
                        linkList.add(object.optString("link"));
                        String pageTitle = object.optString("pageTitle");
                        // Falls back to the title when pageTitle is empty.
                        pageTitleList.add(StringUtils.isEmpty(pageTitle) ? object.optString("title") : object.optString("pageTitle"));
                    } catch (Exception e) {
                        break;
                    }
                }
            }
        }
        Log.e("pingkuan", "高" + ScreenUtils.getScreenWidth(getContext()) * height / 750);
        Log.e("pingkuan", "宽" + ScreenUtils.getScreenWidth(getContext()));
        // Heights are design units on a 750-wide scale, converted to pixels by screen width; this
        // assumes the view already has layout params. With width 1080 and height 300: 1080 * 300 /
        // 750 = 432 px.
        getLayoutParams().height = ScreenUtils.getScreenWidth(getContext()) * height / 750;
        int horizontalSpace = ScreenUtils.getScreenWidth(getContext()) * 12 / 750;
        int paddingH = ScreenUtils.getScreenWidth(getContext()) * 32 / 750;
        int spaceLen = ScreenUtils.getScreenWidth(getContext()) * 8 / 750;
        // Horizontal padding plus 8-unit gaps between columns is taken off, and the rest is split
        // evenly. With width 1080 and 4 columns, paddingH is 46 and the gaps are 3 * 8 * 1080 /
        // 750 = 34, so itemWidth = (1080 - 80) / 4 = 250.
        int surplusWidth = paddingH + (equallyDivided - 1) * 8 * ScreenUtils.getScreenWidth(getContext()) / 750;
        int itemWidth = (ScreenUtils.getScreenWidth(getContext()) - surplusWidth) / equallyDivided;
        // The same idea applies vertically. With height 432, horizontalSpace 17, paddingH 46 and 2
        // rows, itemHeight = (432 - 17 - 46) / 2 = 184.
        int itemHeight = (height * ScreenUtils.getScreenWidth(getContext()) / 750 - (singlePageRow - 1) * horizontalSpace - paddingH) / singlePageRow;
        dotViewImgUrlPager.setViewPagerImgParams(itemWidth, itemHeight);
        dotViewImgUrlPager.setHorizontalSpace(horizontalSpace);
        // One page shows singlePageRow * equallyDivided entries, laid out in equallyDivided
        // columns.
        dotViewImgUrlPager.setData(imgDataList, singlePageRow * equallyDivided, equallyDivided);

        // position indexes linkList and pageTitleList. The item's spm goes to the deep link as it
        // is, and joined under the activity's spm to the click event.
        dotViewImgUrlPager.getAdapter().setOnItemClickListener((RecyclerViewHolder holder, int position, MenuItemUrlEntity entity) -> {
            DeepLinkManager.getInstance().processDeepLink4AppInner((ActivityMvpBase) getContext(), linkList.get(position), pageTitleList.get(position), ViewTrackUtils.getSpm(holder.itemView));
            Log.e("homePosition", "" + cell.optIntParam("homePosition"));
            trackOperatingClick(cell, linkList, position, SpmUtils.joinSpm(getPreviousSpm(), ViewTrackUtils.getSpm(holder.itemView)));
        });
        // 每个位置只上报一次曝光，用cell的tag记录
        dotViewImgUrlPager.setExposureListener((position, entity) -> {
            // Tags live on the cell, keyed by position, so each position reports once per cell.
            // The identity check against Boolean.TRUE treats any other tag value as not yet
            // reported.
            Object lastTag = cell.getTag(position);
            if (lastTag != Boolean.TRUE) {
                trackExposureBySensor(position, entity);
                cell.setTag(position, Boolean.TRUE);
            }
        });
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    private void trackExposureBySensor(int position, MenuItemUrlEntity item) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("current_page", "FragmentHome")
                    .put("current_module", item.getHomeName())
                    .put("operating_num", item.getPosition())
                    .put("operating_inner_num", position + 1)
                    .put("operating_id", "" + item.getMenuId())
                    .put("operating_name", item.getHomeCateName())
                    .put("operating_type", "SLIDE");
            String link = item.getLink();
            if (StringUtils.isNotEmpty(link)) {
                if (link.contains("chicpoint://")) {
                    Uri uri = Uri.parse(link);
                    // JSONObject.put returns the same object, so reassigning properties leaves it
                    // unchanged.
                    properties = properties.put("operating_inner_type", uri.getAuthority());
                    String pundit_summary_id = BusinessDeepLinkUri.queryValueFromDeepLink(uri, "edtionId");
                    if (StringUtils.isNotEmpty(pundit_summary_id)) {
                        properties = properties.put("operating_inner_id", pundit_summary_id);
                    } else {
                        String category_id = BusinessDeepLinkUri.queryValueFromDeepLink(uri, "categoryId");
                        if (StringUtils.isNotEmpty(category_id)) {
                            properties = properties.put("operating_inner_id", category_id);
                        }
                    }
                } else if (link.contains("http://") || link.contains("https://")) {
                    properties = properties.put("operating_inner_type", "webview").put("operating_inner_id", link);
                }
            }

            SensorsDataAPI.sharedInstance().track("OperatingExposure", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same link classification as the exposure event, but module, position, id and name
     * are read from the cell's params. A non-empty spm is truncated by SpmUtils before it is
     * added.
     */
    private void trackOperatingClick(BaseCell cell, List<String> linkList, int position, String spm) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("current_page", "FragmentHome")
                    .put("current_module", cell.optStringParam("tabCate_var"))
                    .put("operating_num", cell.optIntParam("homePosition"))
                    .put("operating_inner_num", position + 1)
                    .put("operating_id", "" + cell.optIntParam("recId"))
                    .put("operating_name", cell.optStringParam("homeModuleName"))
                    .put("operating_type", "SLIDE");
            String link = linkList.get(position);
            if (StringUtils.isNotEmpty(link)) {
                if (link.contains("chicpoint://")) {
                    Uri uri = Uri.parse(link);
                    properties = properties.put("operating_inner_type", uri.getAuthority());
                    String pundit_summary_id = BusinessDeepLinkUri.queryValueFromDeepLink(uri, "edtionId");
                    if (StringUtils.isNotEmpty(pundit_summary_id)) {
                        properties = properties.put("operating_inner_id", pundit_summary_id);
                    } else {
                        String category_id = BusinessDeepLinkUri.queryValueFromDeepLink(uri, "categoryId");
                        if (StringUtils.isNotEmpty(category_id)) {
                            properties = properties.put("operating_inner_id", category_id);
                        }
                    }
                } else if (link.contains("http://") || link.contains("https://")) {
                    properties = properties.put("operating_inner_type", "webview").put("operating_inner_id", link);
                }
            }
            if (!StringUtils.isEmpty(spm)) {
                properties = properties.put("spm", SpmUtils.truncateSpm(spm));
            }
            SensorsDataAPI.sharedInstance().track("OperatingClick", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
