/*
 * Shows the wishlist inside a dialog, with pull-to-refresh and load-more, and gets its data from a
 * WishlistPresenter that calls back into showWishlist. The first load in bindData, a
 * pull-to-refresh and any post on the "key_live_refresh_wishlist" bus key all reload through the
 * presenter's refresh, and reaching the list end calls loadMore. Tapping a row opens goods details
 * and sends an ItemClick analytics event. The add-to-cart button opens a SKU dialog for a result,
 * and if that dialog reports a change, dismissing this one passes result 2012 on to its own
 * caller. The action button opens the cart and the close icon dismisses.
 */
package com.dalnovel.point.ui.wishlist.main;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BarUtils;
import com.dalnovel.base.base.activity.ActivityStack;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogAnalyticsBase;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogMvpBase;
import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dalnovel.point.ListUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.IdGenerator;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.ViewCodes;
import java.util.Optional;
import com.dalnovel.point.WishlistAdapter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ui.main.ActivityMain;
import com.dalnovel.point.ui.wishlist.main.model.WishlistViewParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.dalnovel.point.R;

/**
 * Registers the dialog under this route path so the navigation helpers can open it by path.
 */
@Route(
        path = "/ui/wishlist/main/CartWishlistDialog",
        extras = 2
)
public class CartWishlistDialog extends FragmentDialogAnalyticsBase<WishlistViewParams, WishlistPresenterContract, WishlistView> implements WishlistView {
    /**
     * The view fields below are filled by CartWishlistDialog_ViewBinding and set back to null on
     * unbind, so they are only usable while the views are bound.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_wishlist)
    RecyclerViewLoadMoreWithBottomView rvWishlist;
    @BindView(R.id.srl_wishlist)
    SmartRefreshLayout srlWishlist;
    @BindView(R.id.m_base_pb_loading)
    ProgressBar mBasePbLoading;
    @BindView(R.id.cl_recycle_empty_with_action)
    ConstraintLayout clRecycleEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_action)
    TextView tvAction;
    /**
     * Created in initAdapter, which has to run before showWishlist uses it.
     */
    private WishlistAdapter adapter;
    /**
     * Set to true only by the SKU dialog's result listener and never reset; onDismiss reads it to
     * decide whether to report a change.
     */
    private boolean needRefresh = false;

    public CartWishlistDialog() {
    }

    @Override
    public void onViewClick(View view) {
        // An id not listed here does nothing.
        switch (view.getId()) {
            case R.id.tv_action:
                NavigationHelper.openCart(this.getNavi());
                break;
            case R.id.iv_close:
                this.dismiss();
        }

    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_cart_wishlist;
    }

    @Override
    public int getViewCode() {
        return ViewCodes.CART_WISHLIST;
    }

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public String getSpmPage() {
        return "CART";
    }

    /**
     * Listing tv_add_to_cart as a child-click id sends taps on that button to onItemChildClick,
     * while taps elsewhere on a row go to onItemClick. The empty-state layout gets a white
     * background, is handed to the recycler and starts hidden. Views inside the list get "MWISH"
     * added to their tracking path.
     */
    @Override
    public void initAdapter(Bundle savedInstanceState) {
        this.adapter = new WishlistAdapter(this);
        this.adapter.addChildClickViewIds(new int[]{R.id.tv_add_to_cart});
        this.adapter.setOnItemClickListener((adapter, view, position) -> {
            this.onItemClick(adapter, view, position);
        });
        this.adapter.setOnItemChildClickListener((adapter, view, position) -> {
            this.onItemChildClick(adapter, view, position);
        });
        this.clRecycleEmpty.setBackgroundColor(ContextCompat.getColor(this.getActivityCtx(), R.color.white));
        this.rvWishlist.setEmptyView(this.clRecycleEmpty);
        ViewUtils.setGone(this.clRecycleEmpty);
        this.rvWishlist.setLayoutManager(new LinearLayoutManager(this.getActivityCtx(), 1, false));
        this.rvWishlist.setAdapter(this.adapter);
        ViewTrackUtils.setSpmNode(this.rvWishlist, (params) -> {
            params.addSpm("MWISH");
        });
    }

    /**
     * Finds the goods by adapter position and skips a null entry. The extra map carries the item's
     * scm and reqId and the tapped view's spm. showForResultDialog is passed so that the SKU
     * dialog is shown as a child of this one.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsBean item = (GoodsBean) adapter.getData().get(position);
        if (item != null) {
            Map<String, String> extMap = new HashMap();
            extMap.put("scm", item.getScm());
            extMap.put("reqId", item.getReqId());
            extMap.put("spm", ViewTrackUtils.getSpm(view));
            NavigationHelper.openSkuDialogDefaultSource(this.getNavi(), item.getProductId(), 1, 0L, 0L, item.getProductName(), "FragmentCart", this.getViewTraceModel().getPreviousViewName(), "", extMap, this::showForResultDialog);
        }

    }

    /**
     * Showing the dialog through the child fragment manager ties it to this dialog. A 2012 result
     * only sets the flag and does not reload the list right away.
     */
    private void showForResultDialog(FragmentDialogMvpBase dialog) {
        dialog.showForResult(this.getChildFragmentManager(), (requestCode, resultCode, data) -> {
            // 2012 reports that the wishlist was changed in the opened dialog
            if (resultCode == 2012) {
                this.needRefresh = true;
            }

        }, (short) 1024);
    }

    /**
     * Opens details with the item's reqId and scm and the tapped view's spm. The ItemClick event
     * gets the page spm joined with the view spm, and a separate "click-other" event is tracked on
     * the view.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsBean item = (GoodsBean) adapter.getData().get(position);
        if (item != null) {
            NavigationHelper.openGoodsDetailsDefault(this.getNavi(), item.getProductId(), "FragmentCart", "", 0, item.getReqId(), null, ViewTrackUtils.getSpm(view), item.getScm());
            this.trackItemClickAt(position, item, SpmUtils.joinSpm(this.getViewParams().getSpm(), ViewTrackUtils.getSpm(view)));
            ViewTrackUtils.trackEvent(view, "click-other", this.getViewParams().getSpm());
        }
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // The base listeners are set up first, then the listeners for this dialog.
        super.initListener(savedInstanceState);
        ViewUtils.setOnClick(this, this.ivClose, this.tvAction);
        this.rvWishlist.setOnLoadMoreListener(this::onLoadMore);
        this.srlWishlist.setOnRefreshListener(this::onRefresh);
        // Observing with this dialog as lifecycle owner ties the subscription to the dialog's
        // lifecycle. The posted payload is ignored.
        LiveEventBus.get("key_live_refresh_wishlist").observe(this, this::onLiveRefresh);
    }

    private void onLoadMore() {
        this.getPre().getSub().loadMore();
    }

    private void onRefresh(RefreshLayout refreshEvent) {
        this.getPre().getSub().refresh();
    }

    private void onLiveRefresh(Object data) {
        this.getPre().getSub().refresh();
    }

    @Override
    protected void setDialogStyle() {
        this.setStyle(2, R.style.DialogTransparent);
    }

    @Override
    public BasePresenter<WishlistViewParams, WishlistPresenterContract, WishlistView> createPresenter() {
        return new WishlistPresenter(this);
    }

    @Override
    public WishlistView getSub() {
        return this;
    }

    /**
     * Does nothing while getDialog() is null. The height leaves 44dp plus the status bar
     * uncovered. For example, a 2000px screen at density 3 with a 72px status bar gives 2000 - 132
     * - 72 = 1796px.
     */
    private void setDialogAttribute() {
        Optional.ofNullable(this.getDialog()).ifPresent((dialog) -> {
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.dimAmount = 0.8F;
            attributes.gravity = 80;
            attributes.windowAnimations = R.style.AnimBottomDialog;
            dialog.getWindow().setAttributes(attributes);
            dialog.getWindow().setLayout(-1, ScreenUtils.getScreenHeight() - SizeUtils.dp2px(44.0F) - BarUtils.getStatusBarHeight());
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        this.setDialogAttribute();
        this.ivEmpty.setImageResource(R.drawable.ic_empty_wishlist);
        this.tvEmpty.setText(R.string.list_empty);
    }

    /**
     * The first load uses the same refresh path as pull-to-refresh.
     */
    @Override
    public void bindData(Bundle savedInstanceState) {
        this.getPre().getSub().refresh();
    }

    /**
     * Every call hides the progress bar and stops the refresh spinner, for a refresh and for a
     * next page alike. One id is generated per call, so every item in a response that has no reqId
     * gets the same id. A refresh replaces the list and a next page is appended. An empty refresh
     * clears the list, while an empty next page leaves it unchanged. For example, a refresh with 3
     * items, 2 of them without a reqId, shows 3 items, gives those 2 one shared new id and calls
     * loadMoreFinish(true). A later empty page calls loadMoreFinish(false).
     */
    @Override
    public void showWishlist(List<GoodsBean> data, boolean isRefresh) {
        ViewUtils.setGone(this.mBasePbLoading);
        this.srlWishlist.finishRefresh();
        if (ListUtils.isNotEmpty(data)) {
            // Items without a request id take the one generated for this page
            String reqId = IdGenerator.generateId();
            if (isRefresh) {
                this.adapter.setList(ListStream.of(data).map(goods -> {
                    if (StringUtils.isEmpty(goods.getReqId())) {
                        goods.setReqId(reqId);
                    }
                    return goods;
                }).toList());
            } else {
                this.adapter.addData(ListStream.of(data).map(goods -> {
                    if (StringUtils.isEmpty(goods.getReqId())) {
                        goods.setReqId(reqId);
                    }
                    return goods;
                }).toList());
            }
        } else if (isRefresh) {
            this.adapter.setList((List) null);
        }

        this.rvWishlist.loadMoreFinish(!ListUtils.isEmpty(data));
    }

    /**
     * Recommendation lists from the presenter are not shown in this dialog.
     */
    @Override
    public void showRecommendList(List<GoodsBean> data, boolean isRefresh) {
    }

    /**
     * An added collection causes no change in this dialog.
     */
    @Override
    public void onCollectAdded(GoodsBean goods) {
    }

    /**
     * When the SKU dialog reported a change, sends 2012 with an empty Intent to this dialog's own
     * result listener after the base dismiss handling has run.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.needRefresh) {
            this.callback(2012, new Intent());
        }

    }

    /**
     * Only reorders the arguments for trackItemClick.
     */
    private void trackItemClickAt(int index, GoodsBean showDetail, String spm) {
        this.trackItemClick(showDetail, index, spm);
    }

    /**
     * position_number is 1-based, so index 0 is sent as 1. discount_percent is 1 - discount/100,
     * so a discount of 80 gives 0.2. page_source is added only when the activity returned by the
     * stack lookup is non-null and is not ActivityMain. The spm is added in truncated form and
     * only if it is non-empty. On a JSONException the stack trace is printed and no event is sent.
     */
    private void trackItemClick(GoodsBean showDetail, int position, String spm) {
        try {
            JSONObject properties = (new JSONObject()).put("current_page", "FragmentCart").put("is_maybeyoulike", 0).put("position_number", position + 1).put("item_id", showDetail.getProductId() + "").put("item_name", showDetail.getProductName()).put("original_price", showDetail.getShopPrice()).put("now_price", showDetail.getPromotePrice()).put("discount_percent", 1.0 - showDetail.getDiscount() / 100.0);
            Activity activity = (Activity) ActivityStack.getInstance().findActivityBefore((candidate) -> {
                return true;
            }).get();
            if (activity != null && !(activity instanceof ActivityMain)) {
                properties.put("page_source", this.getViewTraceModel().getPreviousViewName());
            }

            properties.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb()).put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());
            if (!StringUtils.isEmpty(spm)) {
                properties.put("spm", SpmUtils.truncateSpm(spm));
            }

            SensorsDataAPI.sharedInstance().track("ItemClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
