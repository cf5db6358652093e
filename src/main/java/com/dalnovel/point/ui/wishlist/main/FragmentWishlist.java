/*
 * Shows the user's wishlist as a two-column staggered grid and, once the favorites run out, a
 * "maybe you like" recommendation section below a single title row. Data flows out through the
 * presenter's sub contract (refresh, loadMore, loadRecommendList, addCollect) and comes back
 * through showWishlist, showRecommendList and onCollectAdded, which fill the shared adapter. The
 * adapter position of the recommendTitle marker separates favorites from recommendations, and
 * click handling, exposure tracking, item offsets and load-more all branch on it. A refresh event
 * that arrives while the recommendation area is off screen is held in pendingRefresh and runs once
 * the list is scrolled back to the top.
 */
package com.dalnovel.point.ui.wishlist.main;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dalnovel.base.base.activity.ActivityStack;
import com.dalnovel.base.base.fragment.FragmentLazyBase;
import com.dalnovel.base.tracker.builder.UserBehaviorBean;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.R;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.WishlistAdapter;
import com.dalnovel.point.CartBadgeHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.IdGenerator;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ui.cart.main.model.CartRecommendTitleBean;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;
import com.dalnovel.point.ui.main.ActivityMain;
import com.dalnovel.point.ui.others.exposure.ExposureManager;
import com.dalnovel.point.ui.wishlist.main.model.WishlistViewParams;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.widget.view.CustomLoadMoreView;
import com.dalnovel.point.widget.view.WrapContentStaggeredGridLayoutManager;
import com.dalnovel.point.FavoriteHelper;
import java.util.Optional;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under this router path so navigation code can show it by path, as is done here for
 * the cart and home screens.
 */
@Route(path = "/ui/wishlist/main/FragmentWishlist")
public class FragmentWishlist extends FragmentLazyBase<WishlistViewParams, WishlistPresenterContract, WishlistView> implements WishlistView {
  @BindView(R.id.top_line)
  SmartRefreshLayout srlWishlist;
  @BindView(R.id.iv_delete)
  RecyclerView rvWishlist;
  @BindView(R.id.fl_jump_top)
  FrameLayout flJumpTop;
  @BindView(R.id.checkout_button_view)
  MotionLayout motionLayout;
  /**
   * Loading overlay; showWishlist hides it each time a wishlist page arrives.
   */
  @BindView(R.id.btn_conversion_options)
  FrameLayout mBasePbLoading;
  private WishlistAdapter adapter;
  /**
   * Vertical scroll in pixels, summed from onScrolled deltas rather than read from the view; the
   * jump-to-top click resets it to 0 so it matches the new position.
   */
  private int scrollY = 0;
  /**
   * One marker instance for the recommendation title row. Its position from getItemPosition is -1
   * while no recommendations are shown, which callers treat as "favorites only".
   */
  private CartRecommendTitleBean recommendTitle = new CartRecommendTitleBean();
  /**
   * Set when a refresh event could not run because recommendations were not on screen; cleared and
   * acted on in onScrollChange.
   */
  private boolean pendingRefresh;
  Toolbar.OnMenuItemClickListener menuListener = item -> onMenuItemClick(item);

  @NonNull
  @Override
  public WishlistView getSub() {
    return this;
  }

  @Override
  public BasePresenter<WishlistViewParams, WishlistPresenterContract, WishlistView> createPresenter() {
    return new WishlistPresenter(this);
  }

  @Override
  public String getScreenName() {
    return getClass().getSimpleName();
  }

  @Override
  public int getContentViewResId() {
    return R.layout.activity_wishlist;
  }

  @Override
  public int getViewCode() {
    return ViewCodes.WISHLIST;
  }

  @Override
  public String getSpmPage() {
    return "WISH";
  }

  @Override
  protected void onLazyLoad() {
    // The first visible load goes through the same refresh path as pull-to-refresh; the result
    // arrives in showWishlist with isRefresh true.
    getPre().getSub().refresh();

  }

  @Override
  public void initAdapter(@Nullable Bundle savedInstanceState) {
    adapter = new WishlistAdapter(this);
    adapter.getLoadMoreModule().setEnableLoadMore(true);
    adapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
    // Load-more also fires when the first page does not fill the screen, so a short wishlist still
    // reaches the recommendations without the user scrolling.
    adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    adapter.getLoadMoreModule().setAutoLoadMore(true);
    // loadMore decides whether the next page is more favorites or more recommendations.
    adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
    adapter.setOnItemClickListener(this::onItemClick);
    adapter.setOnCardChildClickListener(this::onCardChildClick);
    // Only these child ids reach onItemChildClick; other child taps fall through to the item or
    // card listeners.
    adapter.addChildClickViewIds(R.id.tv_like_card_shopping_cart, R.id.tv_card_shopping_cart, R.id.likebtn);
    adapter.setOnItemChildClickListener(this::onItemChildClick);

    final WrapContentStaggeredGridLayoutManager layoutManager = new WrapContentStaggeredGridLayoutManager(2,
                                                                                                         StaggeredGridLayoutManager.VERTICAL);
    // With gap handling turned off, the layout manager does not reshuffle items between columns by
    // itself; the listener below clears span assignments and requests layout on every scroll-state
    // change instead.
    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
    rvWishlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        layoutManager.invalidateSpanAssignments();
      }
    });

    rvWishlist.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only recommended goods get extra space, on the screen-side edge of their column: span 0
        // gains 11.5dp on the left, span 1 on the right. Favorites and the title row keep zero
        // offsets.
        int position = parent.getChildLayoutPosition(view);
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanIndex = lp.getSpanIndex();
        // Positions at or past the data size, such as the load-more footer row, are left without
        // offsets.
        if (position < adapter.getData().size()) {
          if (adapter.getData().get(position) instanceof GoodsBean && ((GoodsBean) adapter.getData().get(position)).isMayBeYouLike()) {
            if (spanIndex == 0) {
              outRect.left = SizeUtils.dp2px(11.5F);
            } else if (spanIndex == 1) {
              outRect.right = SizeUtils.dp2px(11.5F);
            }
          }
        }
      }
    });

    // The adapter must already exist here because addEmptyView attaches the empty layout to it
    // before it is set on the list.
    rvWishlist.setLayoutManager(layoutManager);
    addEmptyView();
    rvWishlist.setAdapter(adapter);

  }

  /**
   * The adapter parameter shadows the field; the title position is read from the field.
   * Recommended goods get spm "MREC" plus L(position − titlePosition): with the title at 4, a tap
   * at 5 gives L1, and trackItemClick gets list position 0, reported as position_number 1.
   * Favorites start at 0, so they use "MGL" with L(position + 1).
   */
  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    Object item = adapter.getData().get(position);
    if (item instanceof GoodsBean) {
      GoodsBean goodsBean = (GoodsBean) item;
      // A recommended item does nothing when the title row is absent, because its numbering is
      // relative to that row.
      if (goodsBean.isMayBeYouLike()) {
        int recommendTitlePosition = this.adapter.getItemPosition(recommendTitle);
        if (recommendTitlePosition != -1) {
          ViewTrackUtils.setSpmNode(view,
                                      builder -> builder.addSpm(SpmUtils.joinSpm("MREC", "L" + (position - recommendTitlePosition)))
                                          .put("scm", goodsBean.getScm())
                                          .put("productId", goodsBean.getProductId())
                                          .put("reqId", goodsBean.getReqId()));
          // The fifth argument is 1 for recommended goods and 0 for favorites, as in the other
          // detail openings of this class.
          NavigationHelper.openGoodsDetailsDefault(getNavi(),
                                           goodsBean.getProductId(),
                                           "FragmentWishlist",
                                           "",
                                           1,
                                           goodsBean.getReqId(),
                                           null,
                                           ViewTrackUtils.getSpm(view),
                                           goodsBean.getScm());

          int listPosition = position - recommendTitlePosition - 1;//排除推荐头部
          trackItemClick(true, listPosition, goodsBean, ViewTrackUtils.getSpm(view));

          ViewTrackUtils.trackEvent(view, "click", getViewParams().getSpm());
        }
      } else {
        // Favorites send the page spm joined with the node spm to trackItemClick and use the event
        // name "click-other", while the recommended branch passes only the node spm and sends
        // "click".
        ViewTrackUtils.setSpmNode(view, builder -> builder.addSpm(SpmUtils.joinSpm("MGL", "L" + (position + 1)))
            .put("scm", goodsBean.getScm())
            .put("productId", goodsBean.getProductId())
            .put("reqId", goodsBean.getReqId()));
        NavigationHelper.openGoodsDetailsDefault(getNavi(),
                                         goodsBean.getProductId(),
                                         "FragmentWishlist",
                                         "",
                                         0,
                                         goodsBean.getReqId(),
                                         null,
                                         ViewTrackUtils.getSpm(view),
                                         goodsBean.getScm());

        trackItemClick(false, position, goodsBean, SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(view)));

        ViewTrackUtils.trackEvent(view, "click-other", getViewParams().getSpm());
      }
    }
  }

  /**
   * Handles taps inside a recommended card's child views. The item at childPosition is cast to
   * GoodsBean without a type check, and nothing happens unless the title row is present.
   */
  private void onCardChildClick(View view, View childView, int childPosition) {
    GoodsBean goodsBean = (GoodsBean) adapter.getData().get(childPosition);
    int recommendTitlePosition = adapter.getItemPosition(recommendTitle);
    if (recommendTitlePosition != -1) {
      switch (childView.getId()) {
        case R.id.tv_jzvd_click:
          // The spm node is attached to the card view, while navigation and tracking read the spm
          // from the tapped child view.
          ViewTrackUtils.setSpmNode(view,
                                      builder -> builder.addSpm(SpmUtils.joinSpm("MREC", "L" + (childPosition - recommendTitlePosition)))
                                          .put("scm", goodsBean.getScm())
                                          .put("productId", goodsBean.getProductId())
                                          .put("reqId", goodsBean.getReqId()));
          NavigationHelper.openGoodsDetailsDefault(getNavi(),
                                           goodsBean.getProductId(),
                                           "FragmentWishlist",
                                           "",
                                           1,
                                           goodsBean.getReqId(),
                                           null,
                                           ViewTrackUtils.getSpm(childView),
                                           goodsBean.getScm());

          int listPosition = childPosition - recommendTitlePosition - 1;//排除推荐头部
          trackItemClick(true, listPosition, goodsBean, ViewTrackUtils.getSpm(childView));

          ViewTrackUtils.trackEvent(childView, "click", getViewParams().getSpm());

          break;
        case R.id.tv_like:
          ViewTrackUtils.setSpmNode(view,
                                      builder -> builder.addSpm(SpmUtils.joinSpm("MREC", "L" + (childPosition - recommendTitlePosition)))
                                          .put("scm", goodsBean.getScm())
                                          .put("productId", goodsBean.getProductId())
                                          .put("reqId", goodsBean.getReqId()));
          // Toggles the favorite state and records a "favorite" user-behavior event carrying the
          // joined page and child spm.
          FavoriteHelper.toggleFavorite(goodsBean, childView, this, "FragmentWishlist", "", goodsBean.getProductName(),
                                        new UserBehaviorBean.Builder("favorite",
                                                                     SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(childView)))
                                            .scm(goodsBean.getScm())
                                            .productId(goodsBean.getProductId())
                                            .reqId(goodsBean.getReqId())
                                            .build());
          break;
      }
    }

  }

  private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    // The item is cast to GoodsBean without a type check, so these ids are expected only on goods
    // rows.
    if (CollectionUtils.isNotEmpty(adapter.getData())) {
      GoodsBean goodsBean = (GoodsBean) adapter.getData().get(position);
      switch (view.getId()) {
        // The cart icon opens the SKU dialog with quantity 1 and passes scm, reqId and the view
        // spm as a tracking map.
        case R.id.tv_like_card_shopping_cart:
          Map<String, String> map = new HashMap<>();
          map.put("scm", goodsBean.getScm());
          map.put("reqId", goodsBean.getReqId());
          map.put("spm", ViewTrackUtils.getSpm(view));
          NavigationHelper.openSkuDialogDefaultSource(getNavi(),
                                         goodsBean.getProductId(),
                                         1,
                                         0L,
                                         0L,
                                         goodsBean.getProductName(),
                                         "FragmentWishlist",
                                         getViewTraceModel().getPreviousViewName(),
                                         "",
                                         map, null);
          break;


        // Opens goods details with the favorites source value 0 and tracks it like a favorite item
        // click.
        case R.id.tv_card_shopping_cart:
          NavigationHelper.openGoodsDetailsDefault(getNavi(),
                                           goodsBean.getProductId(),
                                           "FragmentWishlist",
                                           "",
                                           0,
                                           goodsBean.getReqId(),
                                           null,
                                           ViewTrackUtils.getSpm(view),
                                           goodsBean.getScm());
          trackItemClick(false, position, goodsBean, SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(view)));

          ViewTrackUtils.trackEvent(view, "click-other", getViewParams().getSpm());
          break;
        case R.id.likebtn:
          // The loading box stays up until the presenter replies; onCollectAdded then removes the
          // product from the list.
          getMsgBox().showLoading();
          getPre().getSub().addCollect(goodsBean);
          break;
        default:
          break;
      }
    }

  }

  private void loadMore() {
    // While no title row is present, the list is still paging favorites; once recommendations have
    // started, further pages are recommendation pages with isRefresh false, so no second title row
    // is added.
    int recommendPosition = adapter.getItemPosition(recommendTitle);
    if (recommendPosition == -1) {
      getPre().getSub().loadMore();
    } else {
      getPre().getSub().loadRecommendList(false);

    }
  }

  @Override
  public void initListener(@Nullable Bundle savedInstanceState) {
    // Cart-count changes from anywhere in the app update this screen's cart badge while the
    // fragment's lifecycle is active.
    LiveEventBus.get("key_live_cart_count_changed", Integer.class).observe(this, this::onCartCountChanged);

    srlWishlist.setOnRefreshListener(this::onRefresh);
    // This view-level scroll callback only handles the deferred refresh; the MotionLayout toggle
    // uses the RecyclerView listener added by setupScrollListener.
    rvWishlist.setOnScrollChangeListener(this::onScrollChange);
    LiveEventBus.get("key_live_refresh_wishlist").observe(this, this::onRefreshWishlistEvent);

    // ExposureManager reports item visibility changes to onExposure, which tracks only recommended
    // goods.
    new ExposureManager().bind(rvWishlist, this::onExposure);
    setupScrollListener();//滚动监听
  }

  private void onRefreshWishlistEvent(Object o) {
    // Refresh events are ignored while the view is hidden; the cast assumes the grid layout
    // manager set in initAdapter, and the Optional skips the check when no manager is set.
    if (isViewVisible()) {
      Optional.ofNullable((StaggeredGridLayoutManager) rvWishlist.getLayoutManager()).ifPresent(staggeredGridLayoutManager -> checkRefreshOnVisible(
          staggeredGridLayoutManager));
    }
  }

  private void checkRefreshOnVisible(StaggeredGridLayoutManager staggeredGridLayoutManager) {
    // Reads the last completely visible position of the first column (array index 0) and compares
    // it with the title row position.
    int[] firstCompletelyVisibleItemPosition = staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(null);
    int lp = firstCompletelyVisibleItemPosition[0];
    int itemPosition = adapter.getItemPosition(recommendTitle);
    View firstView = rvWishlist.getLayoutManager().findViewByPosition(itemPosition);
    // Refreshes at once only when the title row exists, the first column's last fully visible item
    // is below it, and the title view is attached and partly on screen. Example: title at 6 and
    // last visible 9 refreshes now; last visible 4 sets pendingRefresh instead.
    if (itemPosition != -1 && lp > itemPosition && firstView != null && firstView.getGlobalVisibleRect(new Rect())) {
      getPre().getSub().refresh();
    } else {
      //推荐商品暂不可见
      pendingRefresh = true;
    }

  }

  private void onExposure(View itemView, boolean visible, int pos) {
    // Only recommended goods within the current data count are tracked, and the item check guards
    // against footer rows.
    if (CollectionUtils.isNotEmpty(adapter.getData()) && pos < ListUtils.size(adapter.getData()) &&
        adapter.getData().get(pos) instanceof GoodsBean && ((GoodsBean) adapter.getData().get(pos)).isMayBeYouLike()) {
      GoodsBean goodsBean = (GoodsBean) adapter.getData().get(pos);
      // The exposure flag lives on the bean, so each recommended bean is reported at most once for
      // as long as it stays in the list, even after scrolling away and back.
      if (goodsBean.getExposureFlag() == 0 && visible) {
        goodsBean.setExposureFlag(1);
        int recommendTitlePosition = this.adapter.getItemPosition(recommendTitle);
        if (recommendTitlePosition != -1) {
          ViewTrackUtils.setSpmNode(itemView,
                                      builder -> builder.addSpm(SpmUtils.joinSpm("MREC", "L" + (pos - recommendTitlePosition)))
                                          .put("scm", goodsBean.getScm())
                                          .put("productId", goodsBean.getProductId())
                                          .put("reqId", goodsBean.getReqId()));
          // Same numbering as clicks: with the title at 4, position 5 is list position 0 and is
          // reported as position_number 1.
          int finalPosition = pos - recommendTitlePosition - 1;
          trackItemExpose(finalPosition, goodsBean, ViewTrackUtils.getSpm(itemView));
          ViewTrackUtils.trackEvent(itemView, "exposure");
        }

      }

    }
  }

  private void onCartCountChanged(Integer count) {
    CartBadgeHelper.refreshCartBadge(this, count);
  }

  /**
   * Pull-to-refresh reloads from the first wishlist page; showWishlist or showRecommendList
   * finishes the refresh animation.
   */
  private void onRefresh(RefreshLayout refreshLayout) {
    getPre().getSub().refresh();
  }

  /**
   * The callback's scroll values stay zero for a RecyclerView, so the top is read from the list
   * itself. A deferred refresh runs only once the list is back at the very top.
   */
  private void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

    // The flag is cleared before refresh so further scroll callbacks at the top do not start
    // another refresh.
    if (!v.canScrollVertically(-1) && pendingRefresh) {
      pendingRefresh = false;
      getPre().getSub().refresh();
    }
  }

  @Override
  public void initView(@Nullable Bundle savedInstanceState) {
    // Clicks on the jump-to-top button and on the empty view's button both arrive in onViewClick.
    ViewUtils.setOnClick(this, flJumpTop);
  }

  @Override
  public void onViewClick(View view) {
    switch (view.getId()) {
      // Scrolling jumps without animation, so the MotionLayout and the scrollY accumulator are
      // reset here by hand to keep them in step with the list.
      case R.id.fl_jump_top:
        rvWishlist.scrollToPosition(0);
        motionLayout.transitionToStart();
        scrollY = 0;
        break;
      // The empty-state button switches the main activity to its home tab when hosted there, and
      // otherwise opens home as a new screen.
      case R.id.click_update:
        if (getActivity() instanceof ActivityMain) {
          ((ActivityMain) getActivity()).selectTabByPath("/ui/home/main/FragmentHome");
        } else {
          NavigationHelper.openHome(getNavi());
        }
        break;
    }
  }

  @SensorsDataInstrumented
  private boolean onMenuItemClick(MenuItem menuItem) {
    if (menuItem.getItemId() == R.id.action_shop_cart) {
      Activity activity = null;
      try {
        // Any exception, such as no earlier activity, is printed and leaves activity null, which
        // falls through to showing the cart fragment.
        activity = (Activity) ActivityStack.getInstance().findActivityBefore(activity1 -> true).get();
      } catch (Exception e) {
        e.printStackTrace();
      }
      // Opens the cart directly only when the found activity is ActivityMain with tab position 3
      // selected; otherwise the cart fragment is shown with "Wish List" as its source page, and a
      // CartButtonClick event is tracked.
      if (activity instanceof ActivityMain && ((ActivityMain) activity).getSelectedTabPosition() == 3) {
        NavigationHelper.openCart(getNavi());
      } else {
        MainTabViewParams mainTabViewParams = new MainTabViewParams();
        mainTabViewParams.setFromPage("Wish List");
        mainTabViewParams.setFromPageType("OTHER");
        mainTabViewParams.setSpm(SpmUtils.joinSpm(getSpmPage(), "MCART"));
        getNavi().showFragment("/ui/cart/main/activity/ActivityCart", mainTabViewParams);
        trackCartButtonClick(SpmUtils.joinSpm(getViewParams().getSpm(), SpmUtils.joinSpm(getSpmPage(), "MCART")));
      }
    }

    SensorsDataAutoTrackHelper.trackMenuItem(this, menuItem);
    // Returning false leaves the menu event unconsumed after the analytics helper has recorded it.
    return false;
  }

  /*滚动监听*/
  private void setupScrollListener() {
    rvWishlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Example: three scrolls of 400px give 1200 and move the MotionLayout to its end state;
        // scrolling back 300px gives 900, which returns it to the start. The progress checks keep
        // each transition from being restarted while it is already at that state.
        scrollY += dy;
        if (scrollY > 0 && (scrollY >= 1000) && motionLayout.getProgress() == 0) {
          motionLayout.transitionToEnd();
        } else if (motionLayout.getProgress() == 1 && scrollY < 1000) {
          motionLayout.transitionToStart();
        }
      }
    });
  }

  @Override
  public void showTitle(@Nullable Bundle savedInstanceState) {
    TitleBarHelper.setTitle(this, R.string.wishlist);
    // The back button and cart menu appear only when the view params ask for a back button;
    // otherwise the left title slot is hidden.
    if (getViewParams() instanceof WishlistViewParams && getViewParams().isHasBack()) {
      TitleBarHelper.initTitleBar(this);
      TitleBarHelper.setMenu(this, R.menu.menu_cart_black, menuListener);
    } else {
      TitleBarHelper.setViewVisibility(this, R.id.m_base_fl_title_left, View.GONE);
    }
  }

  private void addEmptyView() {
    // Inflated with no parent because the adapter hosts it as its empty view; the adapter must
    // already exist when this runs.
    View empty = LayoutInflater.from(requireContext()).inflate(R.layout.item_simple_empty, null);
    ViewUtils.setBackgroundColorRes(empty.findViewById(R.id.body_layout), R.color.white);
    ViewUtils.setText((TextView) empty.findViewById(R.id.click_update), R.string.Go_shopping_now);
    ((ImageView) empty.findViewById(R.id.img_empty_view)).setImageResource(R.drawable.icn_wishlist_empty);
    ViewUtils.setText((TextView) empty.findViewById(R.id.tv_empty_tip_title), R.string.Your_wishlist_is_empty);
    // The "go shopping" button is routed through onViewClick under the click_update id.
    ViewUtils.setOnClick(this, empty.findViewById(R.id.click_update));
    adapter.setEmptyView(empty);
  }

  @Override
  public void showWishlist(List<GoodsBean> data, boolean isRefresh) {
    // Hides the loading overlay and stops the pull-to-refresh animation for both first and later
    // pages.
    ViewUtils.setGone(mBasePbLoading);
    srlWishlist.finishRefresh();
    // A refresh clears all rows, including any earlier recommendations and title row, before the
    // new first page is added.
    if (isRefresh) {
      adapter.setList(new ArrayList<>());
    }
    if (ListUtils.isNotEmpty(data)) {
      // One id is generated per page and given to every bean in it that has no reqId, so the click
      // and exposure events of that page share a request id.
      String loadMorePreviewId = IdGenerator.generateId();
      // Every bean is marked as a favorite, because the click, offset and exposure code branch on
      // this flag.
      adapter.addData(ListStream.of(data).map(goodsBean -> {
        goodsBean.setMayBeYouLike(false);
        if (StringUtils.isEmpty(goodsBean.getReqId())) {
          goodsBean.setReqId(loadMorePreviewId);
        }
        return goodsBean;
      }).toList());
    }
    // An empty page, first or later, switches paging to recommendations with isRefresh true, which
    // adds the title row when recommendations come back. A refresh with data does not call
    // loadMoreComplete.
    if (ListUtils.isEmpty(data)) {
      getPre().getSub().loadRecommendList(true);
    } else if (!isRefresh) {
      adapter.getLoadMoreModule().loadMoreComplete();
    }

  }

  /**
   * Appends a page of recommended goods after the favorites, marking each bean as recommended and
   * giving beans without a reqId one id shared by the page.
   */
  @Override
  public void showRecommendList(List<GoodsBean> data, boolean isRefresh) {
    srlWishlist.finishRefresh();
    //首次加载或刷新 已经收藏全部删除
    if (isRefresh) {
      // The title row is added only on the first recommendation page, and only if it has goods, so
      // it appears once and sits directly above the first recommendation.
      if (ListUtils.isNotEmpty(data)) {
        adapter.addData(recommendTitle);
      }
    }

    adapter.getLoadMoreModule().loadMoreComplete();
    if (data != null) {
      String loadMorePreviewId = IdGenerator.generateId();
      List<GoodsBean> recommendList = ListStream.of(data).map(goodsBean -> {
        goodsBean.setMayBeYouLike(true);
        if (StringUtils.isEmpty(goodsBean.getReqId())) {
          goodsBean.setReqId(loadMorePreviewId);
        }
        return goodsBean;
      }).toList();
      adapter.addData(recommendList);
    } else {
      // A null page stops further load-more; an empty non-null page adds nothing and leaves
      // load-more open.
      adapter.getLoadMoreModule().loadMoreEnd(true);
    }
  }

  /**
   * Removes the product row; when no rows remain, a refresh reloads from the first page.
   */
  @Override
  public void onCollectAdded(GoodsBean product) {
    adapter.remove(product);
    // With rows all gone, only a refresh can bring back a page and refill the list.
    if (adapter.getData().isEmpty()) {
      //没有列表数据 刷新一次等待
      getPre().getSub().refresh();
    }

  }

  /**
   * Sends a CartButtonClick analytics event with the shortened spm; any exception while building
   * or sending it is discarded.
   */
  private void trackCartButtonClick(String spm) {
    JSONObject properties = new JSONObject();
    try {
      properties.put("current_page", "FragmentWishlist");
      if (!com.blankj.utilcode.util.StringUtils.isEmpty(spm)) {
        properties.put("spm", SpmUtils.truncateSpm(spm));
      }
      SensorsDataAPI.sharedInstance().track("CartButtonClick", properties);
    } catch (Exception ignored) {
    }
  }

  //普通商品 推荐商品
  private void trackItemClick(boolean isMayBeYouLikeFlag, int listPosition, GoodsBean goodsBean, String spm) {

    // Only reorders the arguments for sendItemClick.
    sendItemClick(goodsBean, listPosition, isMayBeYouLikeFlag, spm);
  }

  /**
   * spu点击
   * is_maybeyoulike: 0不是 1是
   * position_number: 位置
   * item_id: spuID
   * item_name: spu名字
   */
  private void sendItemClick(GoodsBean goodsBean, int listPosition, boolean isMayBeYouLike, String spm) {
    // position_number is 1-based, and discount_percent is 1 − discount/100, so a discount of 30 is
    // reported as 0.7. The current page name here differs from the one in the cart-click event.
    try {
      JSONObject properties = new JSONObject();
      properties.put("current_page", "ActivityWishlist")
          .put("is_maybeyoulike", isMayBeYouLike ? 1 : 0)
          .put("position_number", listPosition + 1)
          .put("item_id", goodsBean.getProductId() + "")
          .put("item_name", goodsBean.getProductName())
          .put("original_price", goodsBean.getShopPrice())
          .put("now_price", goodsBean.getPromotePrice())
          .put("discount_percent", 1 - goodsBean.getDiscount() / 100.0)
          .put("page_source", getViewTraceModel().getPreviousViewName());


      // Both recommendation test parameters from AppConfig are added to every item click.
      properties.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
          .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());

      // The spm is added only when non-empty and is shortened by SpmUtils first.
      if (!com.blankj.utilcode.util.StringUtils.isEmpty(spm)) {
        properties.put("spm", SpmUtils.truncateSpm(spm));
      }
      SensorsDataAPI.sharedInstance().track("ItemClick", properties);
    } catch (JSONException e) {
      e.printStackTrace();
    }

  }


  //推荐商品的曝光
  private void trackItemExpose(int listPosition, GoodsBean goodsBean, String spm) {

    // Mirrors sendItemClick for exposures, with is_maybeyoulike fixed at 1 and no page_source; a
    // JSON error only prints its stack trace.
    try {
      JSONObject properties = new JSONObject();
      properties.put("current_page", "ActivityWishlist")
          .put("is_maybeyoulike", 1)
          .put("position_number", listPosition + 1)
          .put("item_id", goodsBean.getProductId() + "")
          .put("item_name", goodsBean.getProductName())
          .put("original_price", goodsBean.getShopPrice())
          .put("now_price", goodsBean.getPromotePrice())
          .put("discount_percent", 1 - goodsBean.getDiscount() / 100.0);

      properties.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
          .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());

      if (!com.blankj.utilcode.util.StringUtils.isEmpty(spm)) {
        properties.put("spm", SpmUtils.truncateSpm(spm));
      }
      // The event is sent only after every property has been put without a JSONException.
      SensorsDataAPI.sharedInstance().track("ItemExpose", properties);
    } catch (JSONException e) {
      e.printStackTrace();
    }

  }

}
