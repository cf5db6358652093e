/*
 * Shows a goods item's property list in a bottom sheet. onCreate applies a full-screen dialog
 * style before the dialog exists. initAdapter builds a vertical list with spacing at its top and
 * bottom and fills it from the GoodsDetailPropertyModel passed as view parameters. onStart sizes
 * the sheet to its content, opens it expanded and caps its height. Tapping the close icon
 * dismisses the sheet, and the presenter is a DialogPresenter2 that receives this dialog as its
 * view.
 */
package com.dalnovel.point.ui.goods.details.property;

import android.graphics.Rect;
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
import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.base.base.fragment.bottomsheet.BottomSheetFragmentDialogAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.DialogPresenter;
import com.dalnovel.point.DialogPresenter2;
import com.dalnovel.point.DialogView;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import java.util.Optional;
import com.dalnovel.point.ui.goods.details.model.GoodsDetailPropertyModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalnovel.point.R;

/**
 * The route path lets the dialog be opened through ARouter by path rather than by a class
 * reference.
 */
@Route(path = "/ui/goods/details/property/GoodsDetailPropertyDialog", extras = 3)
public class GoodsDetailPropertyDialog extends BottomSheetFragmentDialogAnalyticsBase<GoodsDetailPropertyModel, DialogPresenter, DialogView> implements DialogView {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_property)
    RecyclerView rvProperty;

    /**
     * Created in initAdapter, so it is null until that call has run.
     */
    private GoodsPatternAdapter propertyAdapter;

    @Override
    public void onViewClick(View view) {
        // super runs first so the base class still handles every click before the close check.
        super.onViewClick(view);
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public int getViewCode() {
        return ViewCodes.PROPERTY_DIALOG;
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        // The adapter is attached to the list before the model's items are handed over at the end
        // of this method, so setList fills a list that is already attached.
        propertyAdapter = new GoodsPatternAdapter();
        rvProperty.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvProperty.setAdapter(propertyAdapter);
        rvProperty.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // getChildAdapterPosition returns NO_POSITION (-1) for a view that is being
                // removed; neither edge check matches then, so no spacing is added.
                if (parent.getChildAdapterPosition(view) == 0) {
                    // 第一项设置上边空白距离
                    outRect.top = SizeUtils.dp2px(16);
                }
                // getAdapter can be null, and the bottom check is skipped then. With 5 items only
                // position 4 gets the 16dp bottom offset, while a single item gets both the top
                // and the bottom offset.
                Optional.ofNullable(parent.getAdapter()).ifPresent(adapter -> {
                    if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                        // 最后一项设置下边边空白距离
                        outRect.bottom = SizeUtils.dp2px(16);
                    }
                });
            }
        });

        // instanceof is also false for null, so without model parameters the list stays empty
        // instead of throwing.
        if (getViewParams() instanceof GoodsDetailPropertyModel) {
            propertyAdapter.setList(((GoodsDetailPropertyModel) getViewParams()).getGoodsPatternBeans());
        }
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        tvTitle.setText(R.string.goods_property_title);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_goods_detail_property;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, for it to take effect.
        setStyle(STYLE_NORMAL, R.style.DialogFullScreen);
    }

    @Override
    public DialogView getSub() {
        return this;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        // Sends clicks on the close icon to onViewClick.
        ViewUtils.setOnClick(this, ivClose);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment has no dialog, and the sheet setup is skipped then.
        Optional.ofNullable(getDialog()).ifPresent(dialog -> {
            FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            // With a wrap-content height the sheet is only as tall as the property list, within
            // the max height set below.
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            // Expanded state plus max height opens the sheet fully, at most 70% of the value
            // ScreenUtils returns; for 2000 that is 1400 pixels.
            behavior.setPeekHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setMaxHeight((int) (ScreenUtils.getScreenHeight() * 0.7));
            // windowAnimations picks the style used for the window's enter and exit animations.
            dialog.getWindow().getAttributes().windowAnimations = R.style.AnimBottomDialog;

            // With dismiss-with-animation on, the sheet slides down before closing rather than
            // vanishing at once.
            if (dialog instanceof BottomSheetDialog) {
                ((BottomSheetDialog) dialog).setDismissWithAnimation(true);
            }
        });
    }

    @Override
    public BasePresenter<GoodsDetailPropertyModel, DialogPresenter, DialogView> createPresenter() {
        // DialogPresenter2 gets this dialog, whose getSub returns itself as the DialogView.
        return new DialogPresenter2<>(this);
    }

    @Override
    public String getScreenName() {
        // The class's simple name is the analytics screen name, so renaming the class changes the
        // reported name.
        return getClass().getSimpleName();
    }

}
