/*
 * Shows the size guide for one goods item as a two-part table plus an optional image. bindData
 * asks the presenter for the guide. The presenter calls showSizeGuide with the reply, which stores
 * it and, when it is non-null, fills the unit label, the table and the image. Each server row is
 * split: its first cell goes to the name column, and the rest go to the value table inside a
 * horizontal scroll view. For right-to-left languages that scroll view is moved to its right end.
 */
package com.dalnovel.point.ui.goods.details.size;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.data.goods.entity.SizeGuidBean;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.ui.goods.details.model.SizeGuidViewParam;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.widget.decoration.RecyclerViewDivider;
import com.dalnovel.point.widget.view.MyHorizontalView;
import com.dalnovel.point.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;
import com.dalnovel.point.R;

@Route(path = "/ui/goods/details/size/SizeGuideActivity")
public class SizeGuideActivity extends ActivityAnalyticsBase<SizeGuidViewParam, SizeGuidePresenterContract, SizeGuideView> implements SizeGuideView {

    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.iv_size_guid)
    ImageView ivSizeGuid;
    @BindView(R.id.rv_size_name)
    RecyclerView rvSizeName;
    @BindView(R.id.rv_size_value)
    RecyclerView rvSizeValue;
    @BindView(R.id.hv_scroll)
    MyHorizontalView hvScroll;

    private SizeNameAdapter nameAdapter;
    private SizeValueAdapter valueAdapter;
    /**
     * Rebuilt on every fillSizeTable call and handed to nameAdapter, so it matches the name column
     * on screen.
     */
    private List<String> sizeNames;
    /**
     * Set only by showSizeGuide; the bind methods read it only after it has been checked for null.
     */
    private SizeGuidBean sizeGuide;


    @Override
    public int getViewCode() {
        return ViewCodes.SIZE_GUIDE;
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        super.initAdapter(savedInstanceState);
        nameAdapter = new SizeNameAdapter(this);
        rvSizeName.setAdapter(nameAdapter);
        rvSizeName.setLayoutManager(new LinearLayoutManager(this));
        // Both lists get a divider decoration built with the same arguments, so their row
        // separators match.
        rvSizeName.addItemDecoration(new RecyclerViewDivider(this, 0, 1, R.color.divider_gray));

        valueAdapter = new SizeValueAdapter(this);
        rvSizeValue.setAdapter(valueAdapter);
        rvSizeValue.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvSizeValue.addItemDecoration(new RecyclerViewDivider(this, 0, 1,
                R.color.divider_gray));
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_size_guide;
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        super.showTitle(savedInstanceState);
        // The light status bar is set before the title bar is set up.
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.setTitle(this, getString(R.string.size_guide_title));
        TitleBarHelper.initTitleBar(this);
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // The reply comes back later through showSizeGuide, and nothing from the guide is shown
        // before then.
        getPre().getSub().requestSizeGuide();
    }

    private void bindSizeGuide() {
        tvUnit.setText(sizeGuide.getSizeUnit());
        // An empty or null unit hides the label instead of leaving a blank gap.
        tvUnit.setVisibility(TextUtils.isEmpty(sizeGuide.getSizeUnit()) ? View.GONE : View.VISIBLE);
        fillSizeTable();
        // The image is loaded only when a guide image value is present; otherwise ivSizeGuid is
        // left as it is.
        if (!TextUtils.isEmpty(sizeGuide.getSizeGuideImage())) {
            ImageLoader.getInstance()
                    .load(sizeGuide.getSizeGuideImage())
                    .context(this)
                    .placeholder(R.drawable.ic_image_placeholder)
                    .error(R.drawable.ic_image_placeholder)
                    .into(ivSizeGuid);
        }
    }

    private void fillSizeTable() {
        sizeNames = new ArrayList<>();
        List<List<String>> sizeValues = new ArrayList<>();
        // A null row list gives an empty table. Empty rows are skipped, so names and value rows
        // stay matched by index.
        if (sizeGuide.getSizeInfos() != null)
            for (List<String> sizeRow : sizeGuide.getSizeInfos()) {
                if (ListUtils.isNotEmpty(sizeRow)) {
                    // For example, the row [S, 80, 60] adds S to the names and [80, 60] to the
                    // values. subList is a view backed by the source row, not a copy.
                    sizeNames.add(sizeRow.get(0));
                    sizeValues.add(sizeRow.subList(1, sizeRow.size()));
                }
            }
        nameAdapter.setNewInstance(sizeNames);
        valueAdapter.setData(sizeValues);

        // RTL 布局下延迟滚动到最右侧
        if (LanguageManager.getInstance().isRtl()) {
            // Smooth scrolling is turned off so that fullScroll jumps straight to the end.
            hvScroll.setSmoothScrollingEnabled(false);
            // The scroll is posted to run 80 ms later, after the adapters have their new data,
            // rather than during this call.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hvScroll.fullScroll(View.FOCUS_RIGHT);
                }
            }, 80);

        }
    }

    @Override
    public String getScreenName() {
        // A fixed screen name is reported to analytics for this page.
        return "SizeGuidePage";
    }

    @Override
    public BasePresenter<SizeGuidViewParam, SizeGuidePresenterContract, SizeGuideView> createPresenter() {
        // The presenter gets this activity as its view, and getSub returns the activity as the
        // SizeGuideView it calls back.
        return new SizeGuidePresenter(this);
    }

    @Override
    public SizeGuideView getSub() {
        return this;
    }

    @Override
    public void showSizeGuide(SizeGuidBean sizeGuidBean) {
        this.sizeGuide = sizeGuidBean;
        // A null guide leaves whatever the screen already shows unchanged.
        if (sizeGuide != null)
            bindSizeGuide();
    }
}
