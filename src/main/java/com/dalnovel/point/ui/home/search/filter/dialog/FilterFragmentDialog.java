/*
 * Full-height bottom sheet with a two-pane filter: the left list shows filter groups and the right
 * list shows the options of the group checked on the left. initView parses the groups from the
 * view params' JSON and puts a price group holding the current min and max price in front. It then
 * builds the right adapter before the left one, because the left setup fills and drives the right
 * list. Taps toggle an option's select flag in place. Clear and show-result both remove the price
 * group, put the prices in their own extras and the other groups as JSON under "filter", and close
 * with code 2021.
 */
package com.dalnovel.point.ui.home.search.filter.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.dalnovel.base.base.fragment.bottomsheet.BottomSheetFragmentDialogAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.LeftFilterAdapter;
import com.dalnovel.point.RightFilterAdapter;
import com.dalnovel.point.ui.category.goods.entity.CategoryFilterBean;
import com.dalnovel.point.ui.category.goods.entity.CategoryFilterChildBean;
import com.dalnovel.point.ui.home.search.filter.SearchFilterPresenter;
import com.dalnovel.point.ui.home.search.filter.SearchFilterContract;
import com.dalnovel.point.ui.home.search.filter.SearchFilterView;
import com.dalnovel.point.ui.home.search.filter.model.SearchFilterViewParams;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import com.dalnovel.point.R;

@Route(path = FilterFragmentDialog.TARGET)
public class FilterFragmentDialog extends BottomSheetFragmentDialogAnalyticsBase<SearchFilterViewParams, SearchFilterContract, SearchFilterView> implements SearchFilterView {

    public static final String TARGET = "/ui/home/search/filter/dialog/FilterFragmentDialog";
    @BindView(R.id.rv_right)
    RecyclerView rvRight;

    @BindView(R.id.rv_left)
    RecyclerView rvLeft;

    @BindView(R.id.tv_clear)
    TextView tvClear;

    @BindView(R.id.tv_show_result)
    TextView tvShowResult;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    private RightFilterAdapter rightDialogAdapter;
    private LeftFilterAdapter leftDialogAdapter;
    /**
     * Shared by both panes and both result methods; index 0 holds the price group once addPrice
     * has run.
     */
    private List<CategoryFilterBean> filterList = new ArrayList<>();

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_filter_fragment;
    }

    @Override
    public SearchFilterView getSub() {
        return this;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ViewUtils.setOnClick(this, tvClear, tvShowResult, ivClose);
        if (StringUtils.isNotEmpty(getViewParams().getJsonData())) {
            // The JSON holds a list of groups, so Gson needs a parameterized list type to build
            // CategoryFilterBean items.
            Type type = GsonUtils.getListType(CategoryFilterBean.class);
            filterList = GsonUtils.fromJson(getViewParams().getJsonData(), type);
        }
        // Order matters: the price group must sit at index 0 before the left pane checks row 0,
        // and initLeftRv uses rightDialogAdapter, so initRightRv has to run first.
        addPrice();
        initRightRv();
        initLeftRv();

    }

    /**
     * Builds a group named by the filter_price string with one child, id "price", carrying the min
     * and max price from the view params when they are non-null, and inserts it first; for example
     * a parsed list [A, B] becomes [price, A, B].
     */
    private void addPrice() {
        //将价格项加入筛选
        CategoryFilterBean priceFilter = new CategoryFilterBean();
        priceFilter.setCatPatternName(getString(R.string.filter_price));
        CategoryFilterChildBean priceChildBean = new CategoryFilterChildBean();
        priceChildBean.setCatPatternId("price");
        if (getViewParams().getMaxPrice() != null) {
            priceChildBean.setMaxPrice(getViewParams().getMaxPrice());
        }
        if (getViewParams().getMinPrice() != null) {
            priceChildBean.setMinPrice(getViewParams().getMinPrice());
        }
        List<CategoryFilterChildBean> childBeanList = new ArrayList<>();
        childBeanList.add(priceChildBean);
        priceFilter.setChildren(childBeanList);
        filterList.add(0, priceFilter);
    }

    private void initRightRv() {
        rightDialogAdapter = new RightFilterAdapter();
        rvRight.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rvRight.setAdapter(rightDialogAdapter);
        rightDialogAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Skips positions past the end and null rows; the flag is flipped on the bean from the
            // right pane's data, which was set from one group's children list.
            if (position < adapter.getData().size()) {
                if (adapter.getData().get(position) != null) {
                    CategoryFilterChildBean bean = (CategoryFilterChildBean) adapter.getData().get(position);
                    bean.setSelect(!bean.isSelect());
                    rightDialogAdapter.setData(position, bean);
                }
            }
        });
    }

    private void initLeftRv() {
        leftDialogAdapter = new LeftFilterAdapter(0);
        rvLeft.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        rvLeft.setAdapter(leftDialogAdapter);
        leftDialogAdapter.setNewInstance(filterList);
        // Checks the first row, the price group, and shows its options on the right; with an empty
        // list the right pane gets no data here.
        leftDialogAdapter.setChecked(0);
        if (ListUtils.isNotEmpty(filterList)) {
            rightDialogAdapter.setNewInstance(filterList.get(0).getChildren());
        }
        leftDialogAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position < adapter.getData().size()) {
                if (adapter.getData().get(position) != null) {
                    // Switching groups replaces the right pane's whole data with the chosen
                    // group's children.
                    leftDialogAdapter.setChecked(position);
                    CategoryFilterBean bean = (CategoryFilterBean) adapter.getData().get(position);
                    rightDialogAdapter.setNewInstance(bean.getChildren());
                    // Hides the soft keyboard for any group whose name is not "price" ignoring
                    // case; each group's name must be non-null for this call.
                    if (!bean.getCatPatternName().equalsIgnoreCase("price")) {
                        KeyboardUtils.hideSoftInput(view);
                    }
                }
            }
        });
    }

    @Override
    public int getViewCode() {
        return ViewCodes.FILTER_FRAGMENT_DIALOG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogFullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        FrameLayout bottomSheet = getDialog().findViewById(R.id.design_bottom_sheet);
        // Unlike the other sheets here, this one fills the screen: MATCH_PARENT height and a cap
        // equal to the full screen height.
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setPeekHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setMaxHeight(ScreenUtils.getScreenHeight());
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.tv_clear:
                reset();
                break;
            case R.id.iv_close:
                // Closes with plain dismiss, not dismissForResult, so no result Intent is built.
                dismiss();
                break;
            case R.id.tv_show_result:
                showResult();
                break;
        }
    }

    /**
     * Clears every choice: drops the price group, sends 0.0 for both prices, deselects each option
     * in the remaining groups and sends them as JSON under "filter" with code 2021; the emptiness
     * check guards the get(0).
     */
    private void reset() {//重置
        Intent intent = new Intent();
        if (ListUtils.isNotEmpty(filterList)) {
            CategoryFilterBean priceBean = filterList.get(0);
            // Removes the price group from the shared list itself, so nothing may read filterList
            // as if price were still first after this; for example [price, A, B] leaves [A, B].
            filterList.remove(priceBean);
            intent.putExtra("key_min_price", 0.0);
            intent.putExtra("key_max_price", 0.0);
            for (CategoryFilterBean data : filterList) {
                if (ListUtils.isNotEmpty(data.getChildren())) {
                    for (CategoryFilterChildBean beans : data.getChildren()) {
                        beans.setSelect(false);
                    }
                }
            }
            intent.putExtra("filter", GsonUtils.toJson(filterList));
        }
        dismissForResult(2021, intent);
    }

    /**
     * Reads min and max from the price group's single child, drops that group, then sends the
     * remaining groups with their select flags as toggled, as JSON under "filter" with code 2021.
     */
    private void showResult() {//显示结果
        Intent intent = new Intent();
        if (ListUtils.isNotEmpty(filterList)) {
            CategoryFilterBean priceBean = filterList.get(0);
            filterList.remove(priceBean);
            // A price group with no children adds no price extras.
            if (priceBean != null && ListUtils.isNotEmpty(priceBean.getChildren())) {
                CategoryFilterChildBean priceFilterBean = priceBean.getChildren().get(0);
                intent.putExtra("key_min_price", priceFilterBean.getMinPrice());
                intent.putExtra("key_max_price", priceFilterBean.getMaxPrice());
            }
            intent.putExtra("filter", GsonUtils.toJson(filterList));
        }
        dismissForResult(2021, intent);
    }

    @Override
    public BasePresenter<SearchFilterViewParams, SearchFilterContract, SearchFilterView> createPresenter() {
        return new SearchFilterPresenter(this);
    }

}
