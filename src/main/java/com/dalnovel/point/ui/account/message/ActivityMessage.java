/*
 * Message center screen that shows one tab and one list page per message type fetched from the
 * server. bindData asks MessageTypePresenter to fetch the types, and the result returns through
 * showMessageTypes, which builds the tabs and pages. Tabs are added by hand with custom views, not
 * linked to the pager automatically. The two listeners registered in initListener keep the
 * selected tab and the current page in step, and each checks the other's position first to avoid
 * re-selecting in a loop. Each tab view holds a title and a count badge, which updateTabSelected
 * and updateBadge later find by id.
 */
package com.dalnovel.point.ui.account.message;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.R;
import com.dalnovel.point.data.message.entity.MessageTypeBean;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ui.account.message.fragment.MessageListFragment;
import com.dalnovel.point.ui.account.message.model.MessageListParams;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.widget.viewpager.AdapterViewPagerDefault;
import com.dalnovel.point.widget.viewpager.RtlViewPager;
import com.dalnovel.point.StatusBarUtils;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 消息中心
 */
@Route(path = "/ui/account/message/ActivityMessage")
public class ActivityMessage extends ActivityAnalyticsBase<ViewParamsModel, MessageTypePresenterApi, MessageTypeView>
        implements MessageTypeView {
    @BindView(R.id.tlLayout)
    TabLayout tlLayout;
    @BindView(R.id.viewPager)
    RtlViewPager viewPager;

    /**
     * Kept parallel with tabTitles and the tab order: index i is both tab position i and pager
     * page i.
     */
    private List<MessageListFragment> fragments;
    private List<String> tabTitles;

    /**
     * Rebuilds both lists and, for each type, adds a title, a list fragment created with (type,
     * index, count) and a custom tab, so positions line up across all three.
     */
    private void showTabs(List<MessageTypeBean> data) {
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            MessageTypeBean bean = data.get(i);
            tabTitles.add(bean.getTypeName());
            fragments.add((MessageListFragment) getNavi().createFragment("/ui/account/message/fragment/MessageListFragment",
                    new MessageListParams(Integer.valueOf(bean.getType()), i, bean.getCount())));
            addTab(bean);
        }
        // Up to four types share the width as fixed tabs; five or more make the tab strip scroll.
        tlLayout.setTabMode(ListUtils.size(data) <= 4 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        AdapterViewPagerDefault viewPagerAdapter = new AdapterViewPagerDefault(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * The custom view is a horizontal row of a bold title and a count badge. Their ids, tv_title
     * and tvTypeCount, are how the selection and badge updates find them later.
     */
    private void addTab(MessageTypeBean bean) {
        TabLayout.Tab tab = tlLayout.newTab();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);

        TextView tvTabTitle = new TextView(this);
        tvTabTitle.setId(R.id.tv_title);
        tvTabTitle.setTextColor(ContextCompat.getColor(this, R.color.text_normal));
        tvTabTitle.setTextSize(15);
        tvTabTitle.setText(bean.getTypeName());
        tvTabTitle.getPaint().setFakeBoldText(true);

        TextView tvCountView = new TextView(this);
        tvCountView.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvCountView.setTextSize(11);
        tvCountView.setGravity(Gravity.CENTER);
        tvCountView.setId(R.id.tvTypeCount);
        // A count of zero leaves the badge blank with no background. Counts 1 to 9 get the
        // rect_360 background and 10 or more the rect_90 one. For example, 42 shows "42" and 150
        // shows "99+".
        if (bean.getCount() > 0) {
            tvCountView.setBackground(ContextCompat.getDrawable(this, bean.getCount() > 9 ? R.drawable.rect_90_all_e50071 : R.drawable.rect_360_all_e50071));
            tvCountView.setText(bean.getCount() > 99 ? "99+" : String.valueOf(bean.getCount()));
        }
        LinearLayout.LayoutParams mLayoutParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        // The 8dp left margin separates the badge from the title.
        mLayoutParams.setMargins(DensityUtils.dp2px(this, 8.0F), 0, 0, 0);
        tvCountView.setLayoutParams(mLayoutParams);

        layout.addView(tvTabTitle);
        layout.addView(tvCountView);
        tab.setCustomView(layout);
        tlLayout.addTab(tab);
    }

    /**
     * Recolors only the title; the badge keeps its colors. Every child is cast to TextView, which
     * holds because addTab adds only TextViews.
     */
    private void updateTabSelected(TabLayout.Tab tab, Boolean isSelected) {
        if (tab == null || tab.getCustomView() == null) return;
        LinearLayout layout = ((LinearLayout) tab.getCustomView());
        for (int i = 0; i < layout.getChildCount(); i++) {
            TextView textView = (TextView) layout.getChildAt(i);
            if (textView.getId() == R.id.tv_title) {
                textView.setTextColor(ContextCompat.getColor(this, isSelected ? R.color.selected_red : R.color.text_normal));
            }
        }
    }

    @Override
    public void showMessageTypes(List<MessageTypeBean> data) {
        // A null or empty list leaves the screen without tabs or pages.
        if (ListUtils.isNotEmpty(data)) {
            showTabs(data);
        }
    }

    @Override
    public void showLoadError() {
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // The fetch starts here, and the tabs appear only once the presenter calls
        // showMessageTypes.
        getPre().getSub().fetchMessageTypes();
    }

    @Override
    public BasePresenter<ViewParamsModel, MessageTypePresenterApi, MessageTypeView> createPresenter() {
        return new MessageTypePresenter(this);
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getViewCode() {
        return ViewCodes.ACTIVITY_MESSAGE;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_message;
    }

    @Override
    public MessageTypeView getSub() {
        return this;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        tlLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabSelected(tab, false);
            }

            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabSelected(tab, true);
                // Only moves the pager when it is not already on that page, so the page-change
                // listener below does not select the tab again in a loop.
                if (viewPager.getCurrentItem() != tab.getPosition()) {
                    viewPager.setCurrentItem(tab.getPosition());
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Only selects the tab when it differs, for the same reason as the tab listener's
                // check.
                if (tlLayout.getSelectedTabPosition() != position) {
                    tlLayout.getTabAt(position).select();
                }
            }
        });
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this);
        StatusBarUtils.setStatusBarColor(this, R.color.page_background);
        TitleBarHelper.setTitle(this, getString(R.string.message_title));
        TitleBarHelper.initTitleBar(this);
        TitleBarHelper.setBackgroundColor(this, R.color.page_background);
    }


    /**
     * Unlike addTab, which leaves an empty badge in place for zero, this hides the badge for
     * counts of zero or less. It uses the same background and "99+" rules for positive counts. A
     * position with no tab or no custom view is ignored.
     */
    public void updateBadge(int position, int count) {
        TabLayout.Tab tab = tlLayout.getTabAt(position);
        if (tab == null || tab.getCustomView() == null) return;
        LinearLayout layout = ((LinearLayout) tab.getCustomView());
        for (int i = 0; i < layout.getChildCount(); i++) {
            TextView textView = (TextView) layout.getChildAt(i);
            if (textView.getId() == R.id.tvTypeCount) {
                textView.setVisibility(View.VISIBLE);
                if (count > 0) {
                    textView.setBackground(ContextCompat.getDrawable(this, count > 9 ? R.drawable.rect_90_all_e50071 : R.drawable.rect_360_all_e50071));
                    textView.setText(count > 99 ? "99+" : String.valueOf(count));
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
        }
    }
}
