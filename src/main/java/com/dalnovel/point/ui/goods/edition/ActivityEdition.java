/*
 * Shows one edition page: a header image, a horizontal strip of collection chips and a pager with
 * one FragmentEdition per collection, plus a share or search action in the title bar and optional
 * task widgets. bindData asks the presenter for data, and showEditionLabels builds the pages and
 * chips from the label response. The pager's page listener, chip taps and tab-view clicks keep
 * chip selection and pager position in step. collectionIds and currentPosition feed the analytics
 * events. Most behaviour splits on whether the view params carry type 3, as checked by
 * isEditionType.
 */
package com.dalnovel.point.ui.goods.edition;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogMvpBase;
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.data.goods.entity.EditionLabelBean;
import com.dalnovel.point.data.goods.entity.EditionLabelResponse;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.NumberUtils;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.CartBadgeHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.ScreenUtils;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;
import com.dalnovel.point.ui.goods.edition.adapter.EditionLabelAdapter;
import com.dalnovel.point.ui.goods.edition.model.EditionViewParams;
import com.dalnovel.point.ui.goods.flashdeal.fragment.adapter.CenterLayoutManager;
import com.dalnovel.point.ui.home.search.hot.HotSearchViewParamModel;
import com.dalnovel.point.ui.others.task.TaskTimerFactory;
import com.dalnovel.point.ui.others.task.TaskTimerView;
import com.dalnovel.point.ui.others.webview.stroll.util.AddCartNumTaskUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.widget.dialog.share.DialogShareMain;
import com.dalnovel.point.widget.dialog.share.model.ShareMainViewParams;
import com.dalnovel.point.widget.viewpager.AdapterViewPagerDefault;
import com.dalnovel.point.widget.viewpager.RtlViewPager;
import com.dalnovel.point.StatusBarUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/ui/goods/edition/ActivityEdition", extras = 2)
public class ActivityEdition extends ActivityAnalyticsBase<EditionViewParams, EditionPresenterContract, EditionView> implements
		EditionView, ScreenAutoTracker {
	
	@BindView(R.id.abl_edition)
	AppBarLayout ablEdition;
	@BindView(R.id.iv_header)
	ImageView ivHeader;
	@BindView(R.id.m_base_pb_loading)
	ProgressBar mBasePbLoading;
	@BindView(R.id.vp_edition_goods)
	RtlViewPager vpEditionGoods;
	@BindView(R.id.m_base_tv_title_right)
	TextView m_base_tv_title_right;
	@BindView(R.id.m_base_title_right_fl)
	FrameLayout mBaseTitleRightFl;
	@BindView(R.id.rv_category)
	RecyclerView rvCategory;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	
	private EditionLabelAdapter categoryAdapter;
	private CenterLayoutManager layoutManager;
	
	/**
	 * Last label response; onViewClick uses its collection list to map a tapped tab back to a
	 * pager index.
	 */
	private EditionLabelResponse editionResponse;
	private AdapterViewPagerDefault<FragmentEdition> pagerAdapter;
	private List<FragmentEdition> fragments;
	private List<String> collectionNames;
	/**
	 * Collection ids as strings, in the same order as fragments and the chips, so one pager
	 * position indexes all three lists.
	 */
	private List<String> collectionIds;
	/**
	 * Kept from the moment the share dialog is shown so activity results can be forwarded to it.
	 */
	private DialogShareMain shareDialog;
	/**
	 * Stays null unless the task params ask for a visit time, in which case updateTaskTime does
	 * nothing.
	 */
	private TaskTimerView taskTimerView;
	/**
	 * Set just before a programmatic jump to a preset collection so onPageSelected skips the
	 * switch event for that one change; every onPageSelected call resets it.
	 */
	private boolean ignoreNextPageTrack = false;
	/**
	 * Pager page last reported by onPageSelected; trackCartButtonClick reads the collection id at
	 * this index.
	 */
	private int currentPosition;

	/**
	 * True only when view params are present and report type 3; this chooses the share icon and
	 * share click over the search entry.
	 */
	private boolean isEditionType() {
		return getViewParams() instanceof EditionViewParams && getViewParams().getType() == 3;
	}
	
	Toolbar.OnMenuItemClickListener toolbarMenuListener = item -> onMenuItemClick(item);

	public void updateTaskTime(int totalSeconds) {
		if (taskTimerView != null) {
			taskTimerView.handleTimerState(totalSeconds);
		}
	}

	/**
	 * Replaces the whole chip list; which chip is checked is set separately through
	 * selectCategory.
	 */
	private void updateCategory(List<EditionLabelBean> collectionList, EditionLabelBean collection) {
		categoryAdapter.setNewInstance(collectionList);
	}
	
	/**
	 * Does nothing until initCategoryList has created the adapter; layoutManager is created in the
	 * same place, so both are set together.
	 */
	private void selectCategory(int position) {
		if (categoryAdapter != null){
			categoryAdapter.setChecked(position);
			layoutManager.smoothScrollToPosition(rvCategory, new RecyclerView.State(), position);
		}
	}

	@Override
	public void getShareStateSuccess(String isHaveShare) {
		if(m_base_tv_title_right == null){
			return;
		}
		// A flag of "1" shows a different share drawable; any other value, null included, shows
		// the plain share icon.
		if("1".equals(isHaveShare)){
			m_base_tv_title_right.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.shareing_tu,0);
		}else {
			m_base_tv_title_right.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.icon_share,0);
		}
	}

	@Override
	public int getContentViewResId() {
		return R.layout.active_edition;
	}

	@Override
	public void bindData(Bundle createParams) {
		// Only starts the requests; the page content is built later in showEditionLabels, which
		// also hides the loading bar.
		getPre().getSub().loadEditionLabels();
		getPre().getSub().loadShareData();
	}

	@Override
	public void showTitle(Bundle createParams) {
		StatusBarUtils.setLightStatusBar(this);
		// Falls back to the app name when the params carry an empty title.
		TitleBarHelper.setTitle(this, com.blankj.utilcode.util.StringUtils.isEmpty(getViewParams()
			.getTitle()) ? getString(R.string.app_name) : getViewParams().getTitle());
		TitleBarHelper.setMenu(this, R.menu.menu_default, toolbarMenuListener);
		TitleBarHelper.initTitleBar(this);
		if (tvTitle != null) {
			tvTitle.setPadding(0, 0, SizeUtils.dp2px(20F), 0);
		}
	}
	@Override
	public void initAdapter(Bundle createParams) {

	}

	@Override
	public BasePresenter<EditionViewParams, EditionPresenterContract, EditionView> createPresenter() {
		return new EditionPresenter(this);
	}

	@Override
	public EditionView getSub() {
		return this;
	}

	@Override
	public String getScreenName() {
		return getClass().getSimpleName();
	}

	@Override
	public int getViewCode() {
		return ViewCodes.EDITION;
	}
	
	@Override
	public void initListener(Bundle createParams) {
		ViewUtils.setOnClick(this, mBaseTitleRightFl);
		vpEditionGoods.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// The size check covers a page event arriving before showEditionLabels has filled
				// collectionIds; when ignoreNextPageTrack is set the event is skipped once, and
				// the flag is cleared below in every case.
				if (collectionIds != null && collectionIds.size() > position && !ignoreNextPageTrack) {
					trackModuleSwitch(collectionIds.get(position));
				}
				ignoreNextPageTrack = false;
				// Recorded for trackCartButtonClick, then the chip strip follows the pager so
				// swipes and chip taps end on the same selection.
				currentPosition = position;
				selectCategory(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// Observed with this activity as lifecycle owner, so the cart badge updates are tied to
		// the activity's lifecycle.
		LiveEventBus.get("key_live_cart_count_changed", Integer.class).observe(this, this::onCartCountChanged);
	}

	private void onCartCountChanged(Integer cartCount) {
		CartBadgeHelper.refreshCartBadge(this, cartCount);
	}

	@Override
	public void initView(Bundle createParams) {
		// Type 3 shows the share icon and other types a search icon; onViewClick branches on the
		// same check. The end margin of 12 is in pixels, since setMarginEnd takes raw pixels.
		m_base_tv_title_right.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, isEditionType() ?
                R.drawable.icon_share : R.mipmap.icon_search_black, 0);
		((FrameLayout.LayoutParams) m_base_tv_title_right.getLayoutParams()).setMarginEnd(12);
		// The chip adapter must exist before showEditionLabels reaches updateCategory, which uses
		// it without a null check.
		initCategoryList();
		initVisitTask();
		initAddCartNumTask();
	}

	private void initAddCartNumTask() {
		if (hasAddCartTask()) {
			new AddCartNumTaskUtil(this, this, this,
					getViewParams().getCommonTaskParamBean()).addAddedNumView();
		}
	}

	/**
	 * Requires a positive minimum number in the task params; showEditionLabels marks each page
	 * with task type 2 under the same condition.
	 */
	public boolean hasAddCartTask() {
		return getViewParams() instanceof EditionViewParams
				&& getViewParams().getCommonTaskParamBean() != null
				&& getViewParams().getCommonTaskParamBean().getMinNumber() > 0;
	}

	private void initVisitTask() {
		if (getViewParams() instanceof EditionViewParams && getViewParams().getCommonTaskParamBean() != null
				&& getViewParams().getCommonTaskParamBean().getVisitTime() > 0) {
			// The visit timer is created only for a positive visit time.
			taskTimerView = TaskTimerFactory.Companion.createVisitTimerView(this, this, getViewParams().getCommonTaskParamBean());
		}
	}

	private void initCategoryList() {
		categoryAdapter = new EditionLabelAdapter();
		layoutManager = new CenterLayoutManager(getActivityCtx(), LinearLayoutManager.HORIZONTAL, false);
		rvCategory.setLayoutManager(layoutManager);
		rvCategory.setAdapter(categoryAdapter);
		// A chip tap checks the chip and moves the pager; when the page actually changes,
		// onPageSelected then tracks the switch and selects the same chip again.
		categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter<?, ?> baseListAdapter, View view, int position) {
				selectCategory(position);
				vpEditionGoods.setCurrentItem(position);
			}
		});
	}
	
	@Override
	public void showEditionLabels(EditionLabelResponse response) {
		// The loading bar is hidden even for a null response, in which case nothing else changes.
		ViewUtils.setGone(mBasePbLoading);
		if (response == null) {
			return;
		}
		this.editionResponse = response;
		if (StringUtils.isNotEmpty(response.getImgUrl())) {
			ViewUtils.setVisible(ivHeader);
			int height = response.getHeight();
			int width = response.getWidth();
			// A zero dimension would make the ratio undefined, so a 130:375 default is used.
			// Height is the ratio times screen width: an image 400 wide and 200 high gives 0.5, so
			// a 1080 px wide screen gets a 540 px header.
			if (height == 0 || width == 0) {
				ivHeader.getLayoutParams().height = (int) (NumberUtils.divide(130d, 375d, 2) * ScreenUtils.getScreenWidth(this));
			}else {
				ivHeader.getLayoutParams().height = (int) (NumberUtils.divide(height, width, 2) * ScreenUtils.getScreenWidth(this));
			}
			ImageLoader.getInstance().load(PriceFormatter.imageUrl(response.getImgUrl())).context(this)
				.placeholder(R.drawable.shape_half_round_default).error(R.drawable.shape_half_round_default)
				.into(ivHeader);
		} else {
			ViewUtils.setGone(ivHeader);
		}
		EditionViewParams editionViewParams = getViewParams();
		// Only type 3 pages take the background color, and only when the value contains a # as in
		// the hex form Color.parseColor reads.
		if(getViewParams().getType()==3){
			String bgColor = editionResponse.getBgColor();
			if(StringUtils.isNotEmpty(bgColor)&&bgColor.contains("#")){
				vpEditionGoods.setBackgroundColor(Color.parseColor(""+bgColor));
			}
		}
		// The lists are rebuilt on each response, so fragments, names and ids stay index-aligned
		// with the collection list.
		fragments = new ArrayList<>();
		collectionNames = new ArrayList<>();
		collectionIds = new ArrayList<>();
		fragments.clear();
		if (ListUtils.isNotEmpty(response.getCollectionList())) {
			List<EditionLabelBean> collectionList = response.getCollectionList();
			for (int i = 0; i < collectionList.size(); i++) {
				EditionLabelBean labelBean = collectionList.get(i);
				collectionNames.add(labelBean.getCollectionName());
				collectionIds.add("" + labelBean.getCollectionId());
				// Each page gets fresh params carrying its own collection id, with the edition id
				// and type copied from this screen.
				EditionViewParams viewParams = new EditionViewParams();
				viewParams.setCollectionId(labelBean.getCollectionId());
				viewParams.setEditionId(getViewParams().getEditionId());
				viewParams.setType(getViewParams().getType());
				// Top product ids and pattern value ids go to the first page when no collection id
				// was preset (0), otherwise to the page whose id matches the preset; e.g. a preset
				// 42 matching the third collection hands them to page index 2.
				if (getViewParams().getCollectionId() == 0 && i == 0) {
					viewParams.setTopProductIds(((EditionViewParams) getViewParams()).getTopProductIds());
					viewParams.setPatternValueIds(((EditionViewParams) getViewParams()).getPatternValueIds());
				} else if(collectionList.get(i).getCollectionId()==editionViewParams.getCollectionId()){
					viewParams.setTopProductIds(((EditionViewParams) getViewParams()).getTopProductIds());
					viewParams.setPatternValueIds(((EditionViewParams) getViewParams()).getPatternValueIds());
				}
				// True under the same more-than-one rule that shows the chip strip below.
				viewParams.setHasTopTab(ListUtils.size(response.getCollectionList()) > 1);
				if (hasAddCartTask()) {
					viewParams.setTypeTask(2);
				}
				viewParams.setViewTraceModel(getViewTraceModel());
				FragmentEdition fragment = (FragmentEdition) getNavi().createFragment("/ui/goods/edition/FragmentEdition", viewParams);
				fragments.add(fragment);
			}
			pagerAdapter = new AdapterViewPagerDefault<>(getSupportFragmentManager(), fragments, collectionNames);
			// The offscreen limit equals the page count, so each created page is kept alive
			// instead of being rebuilt on swipes.
			vpEditionGoods.setOffscreenPageLimit(response.getCollectionList().size());
			vpEditionGoods.setAdapter(pagerAdapter);
		}
		// With several collections the chips are shown and an initial switch event is sent; with
		// one or none the strip is hidden and the event goes out with an empty head category,
		// which trackModuleSwitch leaves out of the payload.
		if (ListUtils.size(response.getCollectionList()) > 1) {
			ViewUtils.setVisible(rvCategory);
			EditionLabelBean chooseCollection = response.getCollectionList().get(0);
			if (editionViewParams.getCollectionId() != 0) {
				// 有默认collectionId
				for (int i = 0; i < response.getCollectionList().size(); i++) {
					if (response.getCollectionList().get(i).getCollectionId() == editionViewParams.getCollectionId()) {
						chooseCollection = response.getCollectionList().get(i);
						// Set before the jump so the page event it causes does not log a second
						// switch event for this automatic move.
						ignoreNextPageTrack = true;
						vpEditionGoods.setCurrentItem(i);  // 触发 onPageSelected
						break;
					}
				}
			} else {
				// 没有默认的 collectionId, 进入页面第一个 collection 就是默认的
				// 默认选中第一个
				trackModuleSwitch(collectionIds.get(0));
			}
			updateCategory(response.getCollectionList(), chooseCollection);
		} else {
			ViewUtils.setGone(rvCategory);
			trackModuleSwitch("");
		}
	}
	
	@Override
	public void showEditionGoods(List<GoodsBean> goodsList, boolean isLoadMore) {
	}
	
	@Override
	public void showCollectionGoods(EditionLabelBean selectedCollection, List<GoodsBean> goodsList, boolean isLoadMore) {
	}

	@Override
	public void showShareData(ShareMainViewParams data) {
		if(data == null){
			return;
		}
		showShareDialog(data);
	}

	/**
	 * Keeps the built dialog for result forwarding and shows it for result under request code
	 * 1018; when the dialog reports back, share data is requested again.
	 */
	private void onShareDialogShown(FragmentDialogMvpBase dialogFragment) {
		shareDialog = (DialogShareMain) dialogFragment;
		IDialogCallback dialogCallback = new IDialogCallback() {
			@Override
			public void onDialogCallback(int requestCode, int resultCode, Intent data) {
				getPre().getSub().loadShareData();
			}
		};
		dialogFragment.showForResult(getSupportFragmentManager(), dialogCallback, (short) 1018);
	}

	@Override
	public String getScreenUrl() {
		return null;
	}

	@Override
	public void onViewClick(View view) {
		int id = view.getId();
		if (id == R.id.m_base_title_right_fl) {
			// Type 3 requests share data for this edition with share type 2 and logs the share
			// click; other types open hot search with an MSRCH spm node attached to the tapped
			// view and log the search click with the joined spm.
			if (isEditionType()) {
				getPre().getSub().getShareData(2, "" + getViewParams().getEditionId());

				clickShare();

			} else {
				ViewTrackUtils.setSpmNode(view, builder -> builder.addSpm("MSRCH"));
				getNavi().showFragment("/ui/home/search/hot/ActivityHotSearch",
						new HotSearchViewParamModel()
								.setSpm(ViewTrackUtils.getSpm(view)));
				AnalyticsEvents.trackSearchClick("ActivityEdition",
					SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(view))
				);
			}
		} else if (id == R.id.tv_tab) {
			// Tab views carry their label bean as tag; the pager moves to the first collection
			// with the same id, and no match leaves it unchanged.
			EditionLabelBean labelBean = (EditionLabelBean) view.getTag();
			for (int i = 0; i < editionResponse.getCollectionList().size(); i++) {
				if (editionResponse.getCollectionList().get(i).getCollectionId() == labelBean.getCollectionId()) {
					vpEditionGoods.setCurrentItem(i);
					return;
				}
			}
		}
	}

	@SensorsDataInstrumented
	private boolean onMenuItemClick(MenuItem item) {
		// The cart spm is this page's spm joined with MCART, e.g. EP15 plus MCART for edition 15,
		// then joined again onto the incoming spm for the event.
		if (item.getItemId() == R.id.menu_cart_main) {
			MainTabViewParams params = new MainTabViewParams();
			params.setFromPage("Wish List");
			params.setFromPageType("OTHER");
			params.setSpm(SpmUtils.joinSpm(getSpmPage(), "MCART"));
			getNavi().showFragment("/ui/cart/main/activity/ActivityCart", params);
			// 从编辑页点击购物车
			trackCartButtonClick(SpmUtils.joinSpm(getViewParams().getSpm(), SpmUtils.joinSpm(getSpmPage(), "MCART")));
		}
		SensorsDataAutoTrackHelper.trackMenuItem(this, item);
		// Returning false leaves the click unconsumed by this listener.
		return false;
	}

	private void trackCartButtonClick(String spm) {
		// Skipped until currentPosition points inside collectionIds; item_list_title here is the
		// current page's collection id, while trackModuleSwitch sends the edition id. Any
		// exception is dropped.
		if (collectionIds != null && collectionIds.size() > currentPosition) {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("current_page", "ActivityEdition")
						.put("item_list_title", collectionIds.get(currentPosition) + "");

				if (!com.blankj.utilcode.util.StringUtils.isEmpty(spm)) {
					jsonObject.put("spm", SpmUtils.truncateSpm(spm));
				}
				SensorsDataAPI.sharedInstance().track("CartButtonClick", jsonObject);
			} catch (Exception e) {
			}
		}
	}
	/**
	 * page_source comes from the previous view code, with module_source added only for the home
	 * and category sources; any other previous view code leaves page_source out, and head_category
	 * is added only when non-empty.
	 */
	private void trackModuleSwitch(String headCategory) {
		JSONObject obj = new JSONObject();
		try {
			int previousViewCode = getViewTraceModel().getPreviousViewCode();
			if (previousViewCode == ViewCodes.HOME) {
				obj.put("page_source", "FragmentHome");
				obj.put("module_source", AppConfig2.getInstance().getCategoryCode());
			} else if (previousViewCode == ViewCodes.CATEGORY) {
				obj.put("page_source", "FragmentCategory");
				obj.put("module_source", AppConfig2.getInstance().getCategoryCatCode());
			} else if (previousViewCode == ViewCodes.NEW_ACCOUNT) {
				obj.put("page_source", "FragmentNewAccount");
			} else if (previousViewCode == ViewCodes.HOME_OTHER) {
				obj.put("page_source", "FragmentHomeOther");
			} else if (previousViewCode == ViewCodes.CART) {
				obj.put("page_source", "FragmentCart");
			}
			if (StringUtils.isNotEmpty(headCategory)) {
				obj.put("head_category", headCategory);
			}
			obj.put("current_page", "ActivityEdition").put("item_list_title", getViewParams().getEditionId() + "");
			SensorsDataAPI.sharedInstance().track("EditionModuleSwitch", obj);
		} catch (Exception e) {

		}
	}

	@Override
	public String getSpmPage() {
		// E.g. edition id 15 gives EP15; the cart click joins MCART onto it.
		return "EP" + getViewParams().getEditionId();
	}

	@Override
	public JSONObject getTrackProperties() throws JSONException {
		try {
			JSONObject obj = new JSONObject();
			obj.put("editionId", getViewParams().getEditionId());
			return obj;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private void clickShare(){
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("share_id",getViewParams().getEditionId())
					.put("current_page","ActivityEdition")
					.put("is_blindbox",0);//1为开启盲盒，0为不开启
			SensorsDataAPI.sharedInstance().track("ShareClick",jsonObject);
		}catch (Exception e){

		}

	}


	private void showShareDialog(ShareMainViewParams viewParams) {
		if(viewParams == null){
			return;
		}
		// Overwrites type, share id and share type on the received params before showing, so the
		// dialog shares this edition as type 2.
		viewParams.setType(2);
		viewParams.setShareId(getViewParams().getEditionId() + "");
		viewParams.setShareType("ActivityEdition");
		getNavi().showDialog("/widget/dialog/share/DialogShareMain", viewParams, this::onShareDialogShown);
	}


	@Override
	protected void onActivityResultInner(ActivityResultModel activityResultModel) {
		super.onActivityResultInner(activityResultModel);
		// Results are forwarded only after a share dialog has been shown.
		if (shareDialog!=null){
			shareDialog.onActivityResult4FB(activityResultModel);
			Log.e("dialogShareMain", "我走了" );
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes share data on each resume, but only for type 3 pages with a logged-in user.
		if (isEditionType() && UserManager.getInstance().isLoggedIn()) {
			getPre().getSub().loadShareData();
		}
	}
}
