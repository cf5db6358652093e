/*
 * Shows one filter category's child options as a two-column toggle grid in an expanded bottom
 * sheet and returns the edited category to the caller. initView parses the category from the view
 * params' JSON and hands its children to the adapter; a tap flips that child's select flag in
 * place. Done serializes the whole category under KEY_FILTER_CHILD with result code 2039. Cancel
 * and any dismissal report 2040 with an empty Intent. SearchFilterPresenter is created for the
 * base class, which supplies the view params.
 */
package com.dalnovel.point.ui.home.search.filter.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.dalnovel.base.base.fragment.bottomsheet.BottomSheetFragmentDialogAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.CategoryFilterChildAdapter;
import com.dalnovel.point.ui.category.goods.entity.CategoryFilterBean;
import com.dalnovel.point.ui.category.goods.entity.CategoryFilterChildBean;
import com.dalnovel.point.ui.home.search.filter.SearchFilterPresenter;
import com.dalnovel.point.ui.home.search.filter.SearchFilterContract;
import com.dalnovel.point.ui.home.search.filter.SearchFilterView;
import com.dalnovel.point.ui.home.search.filter.model.SearchFilterViewParams;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;
import com.dalnovel.point.R;

/**
 * Registered under TARGET so the router can open this sheet by its path string.
 */
@Route(path = CategoryTopFilterDialogFragment.TARGET)
public class CategoryTopFilterDialogFragment extends BottomSheetFragmentDialogAnalyticsBase<SearchFilterViewParams, SearchFilterContract, SearchFilterView> implements SearchFilterView {

    public static final String TARGET = "/ui/home/search/filter/dialog/CategoryTopFilterDialogFragment";

    @BindView(R.id.rv_filter)
    RecyclerView rvFilter;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_done)
    TextView tvDone;

    private CategoryFilterChildAdapter topFilterAdapter;
    /**
     * Starts as an empty list, so the grid is just empty when the JSON is empty or parses to null;
     * otherwise it is replaced by the parsed category's children.
     */
    private List<CategoryFilterChildBean> list = new ArrayList<>();
    /**
     * Stays null when the JSON is empty or does not parse; done() serializes whatever it holds.
     */
    private CategoryFilterBean filterBean;
    /**
     * Intent extra key for the JSON of the edited category in the done result.
     */
    public static String KEY_FILTER_CHILD = "key_filter_child";

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_category_top_filter_dialog;
    }

    @Override
    public SearchFilterView getSub() {
        return this;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (StringUtils.isNotEmpty(getViewParams().getJsonData())) {
            filterBean = GsonUtils.fromJson(getViewParams().getJsonData(), CategoryFilterBean.class);
            if (filterBean != null) {
                list = filterBean.getChildren();
            }
        }
        topFilterAdapter = new CategoryFilterChildAdapter();
        rvFilter.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        rvFilter.setAdapter(topFilterAdapter);
        topFilterAdapter.setNewInstance(list);

        topFilterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Ignores a position past the end of the current data.
                if (position < adapter.getData().size()) {
                    CategoryFilterChildBean childBean = (CategoryFilterChildBean) adapter.getData().get(position);
                    if (childBean != null) {
                        // Toggles rather than sets, so a second tap deselects; the flag changes on
                        // the bean taken from the adapter data, and setData rebinds that row.
                        childBean.setSelect(!childBean.isSelect());
                        topFilterAdapter.setData(position, childBean);
                    }
                }
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        FrameLayout bottomSheet = getDialog().findViewById(R.id.design_bottom_sheet);
        // Lets the sheet shrink to its content, bounded by the height cap set below.
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        // MATCH_PARENT is -1, the value BottomSheetBehavior reads as its automatic peek height;
        // the expanded state then opens the sheet fully.
        behavior.setPeekHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Caps the sheet at 70% of the screen height; for example 2000 gives 1400, with the
        // fraction cut off by the int cast.
        behavior.setMaxHeight((int) (ScreenUtils.getScreenHeight() * 0.7));
    }

    @Override
    public int getViewCode() {
        return ViewCodes.CATEGORY_TOP_FILTER_DIALOG;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        ViewUtils.setOnClick(this, tvCancel, tvDone);
        // Any dismissal, such as back or an outside tap, reports result code 2040 with an empty
        // Intent, the same code the cancel label uses.
        getDialog().setOnDismissListener(dialog -> callback(2040, new Intent()));
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismissForResult(2040, new Intent());
        } else if (id == R.id.tv_done) {
            done();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is applied in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogFullScreen);
    }

    /**
     * Sends the category, carrying the select flags toggled in the grid, as JSON under
     * KEY_FILTER_CHILD and closes with result code 2039.
     */
    private void done() {
        Intent intent = new Intent();
        intent.putExtra(KEY_FILTER_CHILD, GsonUtils.toJson(filterBean));
        dismissForResult(2039, intent);
    }

    @Override
    public BasePresenter<SearchFilterViewParams, SearchFilterContract, SearchFilterView> createPresenter() {
        // Each dialog builds its own SearchFilterPresenter bound to this view.
        return new SearchFilterPresenter(this);
    }

}
