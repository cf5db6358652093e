/*
 * Shows a right-side filter panel with minimum and maximum price fields and a list of expandable
 * filter groups. initView fills the fields and the list from SearchFilterViewParams. The click and
 * group callbacks edit the CategoryFilterBean objects in place and refresh the adapter. onDismiss
 * reads the price fields and calls callback with a result code and an intent. Group selections are
 * set on the bean objects themselves and are not put in the intent; only the prices are.
 */
package com.dalnovel.point.ui.home.search.filter;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalnovel.base.base.fragment.dialog.FragmentDialogAnalyticsBase;
import com.dalnovel.point.AdEventListener;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.CategoryFilterAdapter;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.NumberUtils;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ScreenUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ui.category.goods.entity.CategoryFilterBean;
import com.dalnovel.point.ui.category.goods.entity.CategoryFilterChildBean;
import com.dalnovel.point.ui.home.search.filter.model.SearchFilterViewParams;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/home/search/filter/FragmentDialogSearchFilter")
public class FragmentDialogSearchFilter extends FragmentDialogAnalyticsBase<SearchFilterViewParams, SearchFilterContract, SearchFilterView> implements SearchFilterView, AdEventListener<Object> {


    @BindView(R.id.et_min_price)
    EditText etMinPrice;
    @BindView(R.id.et_max_price)
    EditText etMaxPrice;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.rv_filter)
    RecyclerView rvFilter;
    @BindView(R.id.iv_filter_close)
    ImageView ivFilterClose;

    /**
     * Created only when the params hold at least one filter group. Otherwise it stays null.
     */
    private CategoryFilterAdapter adapter;
    /**
     * Starts as an empty list, so the size checks work even when no groups were passed in.
     */
    private List<CategoryFilterBean> filterBeans = new ArrayList<>();


    @Override
    public SearchFilterView getSub() {
        return this;
    }

    @Override
    public void initVariable(Bundle savedInstanceState) {

    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // All three views are routed to onViewClick.
        ViewUtils.setOnClick(this, tvApply, tvReset, ivFilterClose);

    }

    @Override
    public void bindData(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dialog_filter_search;
    }

    @Override
    public BasePresenter<SearchFilterViewParams, SearchFilterContract, SearchFilterView> createPresenter() {
        return new SearchFilterPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Runs first so the window size, position and animation are set before the content is
        // filled.
        setDialogWindowOnStart();
        if (getViewParams().getMinPrice() != null) {
            // A stored price of zero shows as an empty field with the cursor at 0. Any other value
            // is written out with the cursor at the end; for example, text of "15" puts it at 2.
            etMinPrice.setText(getViewParams().getMinPrice() == 0 ? "" : getViewParams().getMinPrice().toString());
            etMinPrice.setSelection(getViewParams().getMinPrice() == 0 ? 0 : etMinPrice.length());
        }
        if (getViewParams().getMaxPrice() != null) {
            etMaxPrice.setText(getViewParams().getMaxPrice() == 0 ? "" : getViewParams().getMaxPrice().toString());
            etMaxPrice.setSelection(getViewParams().getMaxPrice() == 0 ? 0 : etMaxPrice.length());
        }
        if (getViewParams().getFilterBeanList() != null && getViewParams().getFilterBeanList().size() > 0) {
            // On the home page every group is shown. Elsewhere the first group is dropped: a list
            // of 4 groups shows the 3 at indices 1 to 3, through a subList view that shares the
            // original list.
            if (getViewParams().getPageCode() == (int)ViewCodes.PAGE_CODE_HOME)
                filterBeans = getViewParams().getFilterBeanList();
            else
                filterBeans = getViewParams().getFilterBeanList().subList(1, getViewParams().getFilterBeanList().size());
            rvFilter.setLayoutManager(new LinearLayoutManager(getActivityCtx()));
            adapter = new CategoryFilterAdapter(getActivityCtx(), filterBeans, this);
            rvFilter.setAdapter(adapter);
        }

    }

    @Override
    protected void setDialogStyle() {
        // A frameless dialog with a transparent style, so the layout draws its own panel.
        setStyle(DialogFragment.STYLE_NO_FRAME,R.style.DialogTransparent);

    }

    private void setDialogWindowOnStart() {
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        // Pins the panel to the trailing edge and makes it fill the height.
        window.setGravity(Gravity.END | Gravity.FILL_VERTICAL);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.8f;
        windowParams.windowAnimations = R.style.AnimRightSheet;
        window.setAttributes(windowParams);
        // Width is the screen width less dp2px of 40; a 1080 px screen with a 120 px result gives
        // 960 px. Height -1 is MATCH_PARENT.
        window.setLayout(ScreenUtils.getScreenWidth(getActivityCtx()) - DensityUtils.dp2px(getActivityCtx(), 40.0f), -1);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Close and apply both just dismiss, so the prices are reported by onDismiss either
            // way.
            case R.id.iv_filter_close:
            case R.id.tv_apply:
                dismiss();
                break;
            case R.id.tv_reset:
                etMinPrice.setText("");
                etMaxPrice.setText("");
                // Returns early when there are no groups, because the adapter was never created in
                // that case.
                if (filterBeans.size() <= 0)
                    return;
                for (CategoryFilterBean bean : filterBeans) {
                    bean.setSelect(false);
                    for (CategoryFilterChildBean childBean : bean.getChildren()) {
                        childBean.setSelect(false);
                    }
                    // Clearing chooseParam keeps the group summary in step with the cleared
                    // children.
                    bean.setChooseParam("");

                }
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

    }

    @Override
    public void onFilterClick(int position, int action, Object data) {
        // Any other action value changes nothing, but the list is still refreshed below.
        switch (action) {
            case 0://筛选组的展开收起回调
                filterBeans.get(position).setToggle(!filterBeans.get(position).isToggle());
                break;
            case 1://选择筛选参数回调
                if (data instanceof Integer) {
                    // Here data is the child index within the group. A value that is not an
                    // Integer is ignored.
                    filterBeans.get(position).getChildren().get((Integer) data).setSelect(!filterBeans.get(position).getChildren().get((Integer) data).isSelect());
                    updateChooseParam(position);
                }
                break;
            case 2://移除选中的条件回调
                if (data instanceof Integer) {
                    filterBeans.get(position).getChildren().get((Integer) data).setSelect(false);
                    updateChooseParam(position);
                }
                break;

        }
        adapter.notifyDataSetChanged();


    }

    /***
     * 根据条件选择更新整理后的参数
     * @param position 在列表中所处的位置
     */
    private void updateChooseParam(int position) {
        // Joins the names of the selected children with commas, in list order. For children A
        // (selected), B and C (selected) the result is "A,C"; with none selected it is an empty
        // string.
        StringBuilder stringBuilder = new StringBuilder();
        for (CategoryFilterChildBean childBean : filterBeans.get(position).getChildren()) {
            if (childBean.isSelect()) {
                if (stringBuilder.length() > 0)
                    stringBuilder.append(",");
                stringBuilder.append(childBean.getCatPatternName());
            }
        }
        filterBeans.get(position).setChooseParam(stringBuilder.toString());
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The base dismiss handling runs before the result is built.
        super.onDismiss(dialogInterface);
        Intent intent = new Intent();
        // Both prices must be filled in for the range check to apply. With one or none filled, no
        // comparison is made.
        if (StringUtils.isNotEmpty(etMinPrice.getText().toString()) && StringUtils.isNotEmpty(etMaxPrice.getText().toString())) {
            double minPrice = NumberUtils2.toDouble(etMinPrice.getText().toString());
            double maxPrice = NumberUtils2.toDouble(etMaxPrice.getText().toString());
            // When the minimum is greater than the maximum, a toast is shown and no callback is
            // made.
            if (NumberUtils.greaterThan(minPrice, maxPrice)) {
                ToastUtils.showResource(R.string.max_price_cannot_less_than_min_price);
                return;
            }
            intent.putExtra("key_min_price", minPrice);
            intent.putExtra("key_max_price", maxPrice);
            callback(2021, intent);
        } else {
            if (StringUtils.isNotEmpty(etMinPrice.getText().toString()))
                intent.putExtra("key_min_price", NumberUtils2.toDouble(etMinPrice.getText().toString()));
            if (StringUtils.isNotEmpty(etMaxPrice.getText().toString()))
                intent.putExtra("key_max_price", NumberUtils2.toDouble(etMaxPrice.getText().toString()));
            // Code 2100 is sent only when both fields are empty; otherwise 2021 is sent. For
            // example, a minimum of "10" with an empty maximum sends only key_min_price=10.0 with
            // 2021.
            callback(StringUtils.isEmpty(etMinPrice.getText().toString()) && StringUtils.isEmpty(etMaxPrice.getText().toString()) ? 2100 : 2021, intent);
        }


    }
}
