/*
 * Shows a bottom sheet with a two-column grid of recharge categories for the category id in its
 * view params. bindData asks the presenter for the categories. The presenter's showCategories
 * callback then either fills RechargeCategoryAdapter or reveals the empty layout, and the loading
 * frame is hidden in both cases. Tapping a category with children opens another copy of this same
 * sheet through its route path. A leaf opens the goods screen, and the current sheet is dismissed
 * in either case. onStart expands the sheet, sizes it to its content and caps its height.
 */
package com.dalnovel.point.ui.recharge.home;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.dalnovel.base.base.fragment.bottomsheet.BottomSheetFragmentDialogAnalyticsBase;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.BasePresenter;
import androidx.core.content.ContextCompat;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.RechargeCategoryAdapter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.recharge.bean.RechargeCategoryBean;
import com.dalnovel.point.ui.recharge.bean.RechargeCategoryViewParamModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;
import java.util.Objects;
import com.dalnovel.point.R;

/**
 * The route path is the same string onCategoryItemClick uses to open nested category levels.
 */
@Route(
        path = "/ui/recharge/home/VirtualCategoryFragmentDialog",
        extras = 2
)
public class VirtualCategoryFragmentDialog extends BottomSheetFragmentDialogAnalyticsBase<RechargeCategoryViewParamModel, RechargeCategoryContract, RechargeCategoryView> implements RechargeCategoryView {
	@BindView(R.id.iv_empty)
	ImageView ivEmpty;
	@BindView(R.id.tv_content)
	TextView tvEmptyContent;
	@BindView(R.id.empty_view)
	ConstraintLayout emptyLayout;
	private RechargeCategoryAdapter categoryAdapter;
	@BindView(R.id.rv_category)
	RecyclerView rvCategory;
	@BindView(R.id.iv_close)
	ImageView ivClose;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.fl_progress_bar)
	FrameLayout mLoading;

	/**
	 * Only sets the empty state's picture and text; whether it shows is decided by emptyLayout's
	 * visibility in showCategories.
	 */
	private void showEmptyState() {
		this.ivEmpty.setBackground(ContextCompat.getDrawable(this.requireActivity(), R.drawable.ic_category_recharge_empty));
		this.tvEmptyContent.setText(this.getString(R.string.recharge_empty));
	}

	/**
	 * Opens the next step for the tapped category. The null and empty checks keep a stale or
	 * cleared adapter from throwing before the cast.
	 */
	private void onCategoryItemClick(BaseQuickAdapter adapter, View view, int position) {
		if (ListUtils.isNotEmpty((List)adapter.getData()) && adapter.getData().get(position) != null) {
			RechargeCategoryBean.CategoryBean bean = (RechargeCategoryBean.CategoryBean)adapter.getData().get(position);
			if (bean.getHasChild()) {
				// A parent category reopens this sheet for its own catId, with its name as the new
				// title.
				RechargeCategoryViewParamModel model = new RechargeCategoryViewParamModel(bean.getCatId().intValue());
				model.setTitle(bean.getCatName());
				this.getNavi().showSheetDialog("/ui/recharge/home/VirtualCategoryFragmentDialog", model, null);
			} else {
				// A leaf passes its catId and icon to the goods screen instead of a title.
				this.getNavi().showFragment("/ui/recharge/pay/SelectRechargeGoodsActivity", new RechargeCategoryViewParamModel(bean.getCatId().intValue(), bean.getCatIcon()));
			}
		}

		// Runs even when the guard above fails, so any tap closes this sheet.
		this.dismiss();
	}

	@Override
	public BasePresenter<RechargeCategoryViewParamModel, RechargeCategoryContract, RechargeCategoryView> createPresenter() {
		return (BasePresenter)(new RechargeCategoryPresenter(this));
	}

	@Override
	public int getContentViewResId() {
		return R.layout.dialog_virtual_category_fragment;
	}

	@Override
	public int getViewCode() {
		return ViewCodes.VIRTUAL_CATEGORY;
	}

	@Override
	public void initAdapter(Bundle savedInstanceState) {
		super.initAdapter(savedInstanceState);
		// The adapter must exist before showCategories runs with a non-empty list, because that
		// method uses it without a null check.
		this.categoryAdapter = new RechargeCategoryAdapter();
		this.rvCategory.setLayoutManager(new GridLayoutManager(this.requireActivity(), 2));
		this.rvCategory.setAdapter(this.categoryAdapter);
		this.categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
			this.onCategoryItemClick(adapter, view, position);
		});
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		ViewUtils.setOnClick(this, this.ivClose);
		// Guards the title and load calls against params of another type, which would leave the
		// title unset and load nothing.
		if (this.getViewParams() instanceof RechargeCategoryViewParamModel) {
			this.tvTitle.setText(this.getViewParams().getTitle());
		}

		// Fills the empty view's content up front, so showCategories only has to toggle its
		// visibility.
		this.showEmptyState();
	}

	@Override
	public void bindData(Bundle savedInstanceState) {
		super.bindData(savedInstanceState);
		if (this.getViewParams() instanceof RechargeCategoryViewParamModel) {
			this.getPre().getSub().loadCategories(this.getViewParams().getCatId());
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Style 0 is DialogFragment.STYLE_NORMAL; only the full-screen theme is changed.
		this.setStyle(0, R.style.DialogFullScreen);
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = this.getDialog();
		// Fails fast with a NullPointerException if the fragment has no dialog yet, instead of
		// failing in findViewById.
		Objects.requireNonNull(dialog);

		// design_bottom_sheet is the Material container that holds this layout. -2 is
		// WRAP_CONTENT, so a short list gives a short sheet.
		FrameLayout bottomSheet = (FrameLayout)dialog.findViewById(R.id.design_bottom_sheet);
		bottomSheet.getLayoutParams().height = -2;
		BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
		// -1 is PEEK_HEIGHT_AUTO and state 3 is STATE_EXPANDED, so the sheet opens fully rather
		// than peeking.
		behavior.setPeekHeight(-1);
		behavior.setState(3);
		// sheet may grow to at most 70% of the screen height
		behavior.setMaxHeight((int)(ScreenUtils.getScreenHeight() * 0.7D));
	}

	@Override
	public void onViewClick(View view) {
		super.onViewClick(view);
		if (view.getId() == R.id.iv_close) {
			this.dismiss();
		}

	}

	@Override
	public RechargeCategoryView getSub() {
		return this;
	}

	@Override
	public void showOnlinePayAds(List<OnlinePayAdBean> data) {
	}

	@Override
	public void showCategories(List<RechargeCategoryBean.CategoryBean> data) {
		ViewUtils.setGone((View)this.mLoading);
		if (ListUtils.isNotEmpty((List)data)) {
			this.categoryAdapter.setNewInstance(data);
			ViewUtils.setGone((View)this.emptyLayout);
		} else {
			ViewUtils.setVisible((View)this.emptyLayout);
		}

	}
}
