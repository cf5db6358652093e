/*
 * Lets the user pick a region path level by level, one tab per level (province, city, then
 * district or area), and returns the picks to the caller. A list tap records the region under the
 * current tab, moves to the next tab and asks the presenter for its children. The presenter
 * answers through showRegions, which caches each list per tab and shows it while that tab is
 * selected. An empty answer to a tap, or a tap on the third tab, ends the dialog with every pick.
 * suppressTabSelect stops the tab listener from reloading during a tap's own tab switch.
 */
package com.dalnovel.point.ui.account.address.region;

import com.dalnovel.point.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.data.account.entity.RegionBean;
import com.dalnovel.point.ui.account.address.region.adapter.AdapterRegion;
import com.dalnovel.point.ui.account.address.region.model.RegionViewParams;
import com.dalnovel.point.widget.azlist.AZWaveSideBarView;
import com.dalnovel.point.widget.utlis.CountrySpecificConfigUtils;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

@Route(path = "/ui/account/address/region/FragmentDialogRegion", extras = 2)
public class FragmentDialogRegion extends FragmentDialogAnalyticsBase<RegionViewParams,
        RegionPresenterContract, RegionView>
        implements RegionView {

    @BindView(R.id.tv_region_title)
    TextView tvRegionTitle;

    @BindView(R.id.rv_region)
    RecyclerView rvRegion;

    @BindView(R.id.tl_region)
    TabLayout tlRegion;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.az_list)
    AZWaveSideBarView azList;

    @BindView(R.id.plain_text_input)
    EditText plainTextInput;

    @BindView(R.id.base_pb_loading)
    ProgressBar mBasePbLoading;

    /**
     * Keyed by tab position; an entry is written when the list requested for that tab arrives.
     */
    private SparseArray<List<RegionBean>> regionsByTab; // 缓存每个 Tab 对应的数据
    private SparseArray<RegionBean> selectedRegions; // 记录用户选择的区域
    private List<String> letters; // 地区英文字母表
    private AdapterRegion adapter;
    /**
     * Set by an item click so that the tab selection the click causes skips the listener's rebind
     * or reload; the listener resets it to false after every selection.
     */
    private boolean suppressTabSelect;

    /**
     * Returns the tab so a caller can chain select(), or null when the index has no tab or the
     * text is empty, in which case the label stays as it was.
     */
    private TabLayout.Tab setTabText(int index, String text) {
        if (tlRegion.getTabAt(index) != null && StringUtils.isNotEmpty(text)) {
            return tlRegion.getTabAt(index).setText(text);
        }
        return null;
    }

    @Override
    public RegionView getSub() {
        return this;
    }

    @Override
    public void showRegions(List<RegionBean> regions, boolean finishIfEmpty, int tab) {
        ViewUtils.setGone(mBasePbLoading);
        // A single entry with an id of zero or less counts as empty, so the answer [id 0] to a
        // tapped city returns the picks just like [] or null; with finishIfEmpty false (initial
        // and tab loads) such lists are shown and cached instead.
        if (finishIfEmpty && (regions == null || regions.size() == 0 ||
                (regions.size() == 1 && regions.get(0).getRegionId() <= 0))) {
            returnSelectedRegions();
        } else {
            // A late answer for a tab the user has since left is only cached, not bound over the
            // current list.
            if (tab == tlRegion.getSelectedTabPosition()) {
                bindRegionList(regions);
            }
            // Cached under the tab the request was made for; shown only while that tab is selected.
            regionsByTab.put(tab, regions); // 缓存当前数据
        }
    }


    /**
     * Rebuilds the side bar from the regions' first letters: the list of letters keeps one entry
     * per region, then duplicates are dropped and the rest sorted. Example: regions starting A, A,
     * B give letters [A, A, B] and a side bar of [A, B] that is 36dp tall.
     */
    private void bindRegionList(List<RegionBean> regions) {
        letters.clear();
        for (int i = 0; i < regions.size(); i++) {
            // 填充字母表
            letters.add(regions.get(i).getFirstLetter());
        }
        List<String> list = new ArrayList<>(new HashSet<>(letters));
        Collections.sort(list);
        updateSideBarHeight(list.size());
        azList.setLetters(list);
        adapter.setRegions(regions);
        // Marks the region already picked on the selected tab, or nothing when getSelectedRegionId
        // gives -1.
        adapter.setSelectedRegionId(getSelectedRegionId());

        adapter.notifyDataSetChanged();
    }

    /**
     * SparseArray values come out in ascending key order, so the list runs from the top level (tab
     * 0) down to the deepest pick.
     */
    private void returnSelectedRegions() {
        List<RegionBean> list = new ArrayList<>();
        for (int i = 0; i < selectedRegions.size(); i++) {
            list.add(selectedRegions.valueAt(i));
        }
        Intent intent = new Intent();
        intent.putExtra("key_region_info", new ArrayList(list));
        // Closes the dialog with result code 2003 and the picks under "key_region_info".
        dismissForResult(2003, intent);
    }

    /**
     * Returns the id picked on the currently selected tab, or -1 when nothing is picked there yet
     * or no picks exist at all.
     */
    private int getSelectedRegionId() {
        if (selectedRegions == null || selectedRegions.size() <= 0) return -1;
        if (selectedRegions.get(tlRegion.getSelectedTabPosition()) != null) {
            return selectedRegions.get(tlRegion.getSelectedTabPosition()).getRegionId();
        }

        return -1;
    }

    /**
     * 滚动到指定字母
     *
     * @param letter 字母
     */
    private void scrollToLetter(String letter) {
        // The adapter answers -1 when no region starts with this letter, and the list then stays
        // where it is.
        int position = adapter.getSortLettersFirstPosition(letter);
        if (position != -1) {
            if (rvRegion.getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) rvRegion.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            } else {
                Objects.requireNonNull(rvRegion.getLayoutManager()).scrollToPosition(position);
            }
        }
    }


    @Override
    public String getScreenName() {
        return "FragmentDialogRegion";
    }


    /**
     * Runs from onStart and does nothing when the dialog has no window. The height is 85% of the
     * screen, e.g. 1700px on a 2000px-tall screen, with full width and a transparent background.
     */
    private void setDialogWindowOnStart() {
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.8f; // 背景灰度，0.0f -1.0f ，值越大越黑。
        params.windowAnimations = R.style.AnimBottomDialog;
        window.setAttributes(params);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (ScreenUtils.getScreenHeight() * 0.85));
        window.setBackgroundDrawableResource(R.color.window_transparent);
    }

    @Override
    protected void setDialogStyle() {
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }


    @Override
    public BasePresenter<RegionViewParams, RegionPresenterContract, RegionView> createPresenter() {
        return new RegionPresenter(this);
    }


    @Override
    public void initAdapter(Bundle savedInstanceState) {
        // The adapter starts with an empty list; regions reach it only through bindRegionList.
        adapter = new AdapterRegion(getActivityCtx(), new ArrayList<>());
        rvRegion.setLayoutManager(new LinearLayoutManager(getActivityCtx(), RecyclerView.VERTICAL, false));
        rvRegion.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            onRegionItemClick(view, position);
        });

        azList.setOnLetterChangeListener(letter -> {
            scrollToLetter(letter);
        });


        plainTextInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is passed as the filter query on every change, including
                // the clear done by an item click.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Records the tapped region for the current tab, empties the list and shows the spinner, then
     * advances the tabs; the final load is made for whichever tab is selected after that switch,
     * so a tap on tab 0 loads the chosen province's children for tab 1 with finishIfEmpty true.
     */
    private void onRegionItemClick(View view, int position) {
        suppressTabSelect = true;
        adapter.getList().clear();
        adapter.notifyDataSetChanged();
        ViewUtils.setVisible(mBasePbLoading);

        RegionBean regionBean = adapter.getAllRegions().get(position);
        plainTextInput.setText("");
        // Stored before any tab changes, so the key is the tab the region was tapped on.
        selectedRegions.put(tlRegion.getSelectedTabPosition(), regionBean);

        if (tlRegion.getSelectedTabPosition() == 0) {
            setTabText(0, regionBean.getRegionName());
            if (tlRegion.getTabAt(1) != null) {
                tlRegion.getTabAt(1).select();
                setTabText(1, getString(R.string.region_city));
                // Picking a new top level drops every choice below it, and the third tab with them.
                clearSelectionsFrom(1);
                removeTab(2);
                // The city tab's view becomes clickable only once a province has been picked.
                setSecondTabClickable(true);
            }
        } else if (tlRegion.getSelectedTabPosition() == 1) {
            setTabText(1, regionBean.getRegionName());
            if (tlRegion.getTabAt(2) != null) {
                // Reuses an existing third tab by renaming and selecting it; otherwise a new third
                // tab is added and selected. Either selection resets suppressTabSelect through the
                // listener.
                setTabText(2, getString(!CountrySpecificConfigUtils.INSTANCE.isQatar() ? R.string.region_district : R.string.region_area)).select();
            } else {
                tlRegion.addTab(tlRegion.newTab()
                        .setText(getString(!CountrySpecificConfigUtils.INSTANCE.isQatar() ? R.string.region_district : R.string.region_area)), true);
            }
            // Drops any pick left at level 2 or deeper from an earlier path, keeping the province
            // and the city just chosen.
            clearSelectionsFrom(2);
        } else if (tlRegion.getSelectedTabPosition() >= 2) {
            // A tap on the third level ends the dialog at once, with no further load.
            returnSelectedRegions();
            return;
        }
        getPre().getSub().loadRegions(regionBean.getRegionId(), true, tlRegion.getSelectedTabPosition());
    }

    private void clearSelectionsFrom(int index) {
        // Removes by index, not key: with picks for tabs 0, 1 and 2 (size 3),
        // clearSelectionsFrom(1) removes 2 entries and leaves only tab 0. When size is not above
        // index, nothing is removed.
        selectedRegions.removeAtRange(index, selectedRegions.size() - index);
    }

    private void removeTab(int index) {
        if (tlRegion.getTabAt(index) != null) {
            tlRegion.removeTab(tlRegion.getTabAt(index));
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dialog_region;
    }


    private void setWindowBottom() {
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Title and later the third tab's label both depend on whether the country config reports
        // Qatar.
        tvRegionTitle.setText(CountrySpecificConfigUtils.INSTANCE.isQatar() ? R.string.address_area : R.string.address_province);

        regionsByTab = new SparseArray<>();
        selectedRegions = new SparseArray<>();
        letters = new ArrayList<>();

        setWindowBottom();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The listener is registered before the tabs below are added, so an addTab that selects a
        // tab already reaches it.
        tlRegion.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // Runs only if no tap is switching tabs and at least one region has been picked;
                // the position check keeps the tab inside the current tab count.
                if (!suppressTabSelect && selectedRegions != null && selectedRegions.size() > 0
                        && tab.getPosition() <= tlRegion.getTabCount() - 1) {
                    // A tab's cached list is rebound; without one, the tab's list is loaded.
                    if (ListUtils.isNotEmpty(regionsByTab.get(tab.getPosition()))) {
                        bindRegionList(regionsByTab.get(tab.getPosition()));
                    } else if (tab.getPosition() < selectedRegions.size()) { // 避免访问越界
                        ViewUtils.setVisible(mBasePbLoading);
                        getPre().getSub().loadRegions(tab.getPosition() == 0 ? getViewParams().getRegionId() : selectedRegions.get(tab.getPosition() - 1).getRegionId(),
                                false, tab.getPosition());
                    }
                }
                suppressTabSelect = false;
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Restores a previous path: one tab per given region, labelled with its name or a
        // placeholder when the name is empty, and each region copied into selectedRegions under
        // its tab index. Only the last tab is added as selected.
        if (getViewParams().getRegionBeans() != null && getViewParams().getRegionBeans().size() > 0) {
            for (int i = 0; i < getViewParams().getRegionBeans().size(); i++) {
                String tabText = getViewParams().getRegionBeans().get(i).getRegionName();
                boolean scrollable = (i == getViewParams().getRegionBeans().size() - 1);
                tlRegion.addTab(tlRegion.newTab().setText(StringUtils.isEmpty(tabText) ? getString(R.string.region_select) : tabText), scrollable);
                selectedRegions.put(i, new RegionBean(getViewParams().getRegionBeans().get(i).getRegionId(), getViewParams().getRegionBeans().get(i).getRegionName()));
            }
        } else {
            tlRegion.addTab(tlRegion.newTab().setText(getString(R.string.region_province)), true);
            tlRegion.addTab(tlRegion.newTab().setText(getString(R.string.region_city)), false);
            setSecondTabClickable(false);
        }

        // With two or more picks, loads the children of the second-to-last pick, which fill the
        // last tab. Example: province P, city C, district D give three tabs with tab 2 selected,
        // and C's children are loaded for tab 2. Otherwise the view params' region id is the
        // parent.
        if (selectedRegions != null && selectedRegions.size() > 1) {
            getPre().getSub().loadRegions(selectedRegions.get(selectedRegions.size() - 2).getRegionId(), false, tlRegion.getSelectedTabPosition());
        } else {
            getPre().getSub().loadRegions(getViewParams().getRegionId(), false, tlRegion.getSelectedTabPosition());
        }
    }

    private void updateSideBarHeight(int size) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) azList.getLayoutParams();
        // Height is 18dp per distinct letter, converted to pixels; five letters give 90dp. The
        // cast requires azList to sit in a ConstraintLayout.
        layoutParams.height = SizeUtils.dp2px(18.0F) * size;
        azList.setLayoutParams(layoutParams);
    }

    /**
     * Only toggles the tab view's clickability; select() called in code still works on an
     * unclickable tab.
     */
    private void setSecondTabClickable(boolean clickable) {
        if (tlRegion != null) {
            // 获取第二个 Tab（索引 1）
            TabLayout.Tab secondTab = tlRegion.getTabAt(1);
            if (secondTab != null) {
                // 获取 Tab 对应的 View
                View tabView = secondTab.view;
                if (tabView != null) {
                    // 设置 Tab View 是否可点击
                    tabView.setClickable(clickable);
                }
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        setDialogWindowOnStart();
    }

}
