/*
 * Bottom sheet offering four sort choices. A tap checks the row, turns its index into a SortParams
 * pair of order and sort values, and closes at once with result code 2038, sending the params as
 * JSON and the index. The row checked on open comes from the view params' sort position. The close
 * icon dismisses and records the click with the Sensors analytics helper. Any dismissal also
 * triggers a result with code 2040 and an empty Intent.
 */
package com.dalnovel.point.ui.home.search.filter.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.dalnovel.base.base.fragment.bottomsheet.BottomSheetFragmentDialogAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.SortFilterAdapter;
import com.dalnovel.point.ViewCodes;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ui.home.search.filter.SearchFilterPresenter;
import com.dalnovel.point.ui.home.search.filter.SearchFilterContract;
import com.dalnovel.point.ui.home.search.filter.SearchFilterView;
import com.dalnovel.point.ui.home.search.filter.model.SearchFilterViewParams;
import com.dalnovel.point.ui.home.search.filter.model.SortParams;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import com.dalnovel.point.R;

@Route(path = SortSelectDialogFragment.TARGET)
public class SortSelectDialogFragment extends BottomSheetFragmentDialogAnalyticsBase<SearchFilterViewParams, SearchFilterContract, SearchFilterView> implements SearchFilterView {

    public static final String TARGET = "/ui/home/search/filter/dialog/SortSelectDialogFragment";

    @BindView(R.id.rv_sort)
    RecyclerView rvSort;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Row labels in fixed order; setSortParam maps each label's index, so reordering them changes
     * the params sent.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Row checked on open, read from the view params in initView.
     */
    private int sortPosition = 0;
    private SortFilterAdapter sortDialogAdapter;
    /**
     * Rebuilt by setSortParam on each tap and null before the first one.
     */
    private SortParams params;

    /**
     * Intent extra keys for the SortParams JSON and the chosen row index.
     */
    public static String KEY_SORT = "sort";
    public static String KEY_SORT_POSITION = "sort_position";

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_sort_select_dialog;
    }

    @Override
    public SearchFilterView getSub() {
        return this;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        list.add(requireActivity().getString(R.string.sort_recommend));
        list.add(requireActivity().getString(R.string.sort_price_low));
        list.add(requireActivity().getString(R.string.sort_price_high));
        list.add(requireActivity().getString(R.string.sort_newest));

        sortPosition = getViewParams().getSortPosition();
        sortDialogAdapter = new SortFilterAdapter(sortPosition);
        rvSort.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rvSort.setAdapter(sortDialogAdapter);
        sortDialogAdapter.setNewInstance(list);

        sortDialogAdapter.setOnItemClickListener((adapter, view, position) -> {
            // setSortParam must run before the JSON is built, because it fills params for this
            // position.
            sortDialogAdapter.setChecked(position);
            setSortParam(position);
            Intent intent = new Intent();
            intent.putExtra(KEY_SORT, GsonUtils.toJson(params));
            intent.putExtra(KEY_SORT_POSITION, position);
            dismissForResult(2038, intent);
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        FrameLayout bottomSheet = getDialog().findViewById(R.id.design_bottom_sheet);
        // The sheet sizes to its content, up to the cap set below.
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setPeekHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Caps the sheet at half the value from ScreenUtils; for example 1800 gives 900.
        behavior.setMaxHeight((int) (ScreenUtils.getScreenHeight() * 0.5));
    }

    @Override
    public int getViewCode() {
        return ViewCodes.SORT_SELECT_DIALOG;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        ivClose.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Routes any dismissal, including the close icon's, to a result with code 2040 and an
        // empty Intent.
        getDialog().setOnDismissListener(dialog -> dismissForResult(2040, new Intent()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, hence onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogFullScreen);
    }

    /**
     * Maps a row index to order and sort values: 1 gives (1, 3), 2 gives (2, 3), 3 gives (2, 4),
     * and 0 or any other index gives (1, 1); for example tapping the third row, index 2, sends
     * orderBy 2 and sort 3.
     */
    private void setSortParam(int positionSort){
        params = new SortParams();
        switch (positionSort) {
            case 1:
                params.setOrderBy(1);
                params.setSort(3);
                break;
            case 2:
                params.setOrderBy(2);
                params.setSort(3);
                break;
            case 3:
                params.setOrderBy(2);
                params.setSort(4);
                break;
            default:
                params.setOrderBy(1);
                params.setSort(1);
                break;
        }
    }

    @Override
    public BasePresenter<SearchFilterViewParams, SearchFilterContract, SearchFilterView> createPresenter() {
        return new SearchFilterPresenter(this);
    }

}
