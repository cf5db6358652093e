/*
 * Shows the cart in a full-height bottom sheet where the user selects goods and then deletes them
 * or moves them to the wishlist. bindData asks the cart presenter to load the list. showCartList
 * flattens the first pop bean's promotion groups into displayItems, which holds headers, titles
 * and goods rows, and into cartGoods, which holds goods only. The selection lives in UserManager's
 * shared selected-id list, which is reset on every load. Row clicks, the select-all box and both
 * buttons read and write that list. After a delete, dismissing the sheet posts an event that tells
 * the cart page to leave edit mode.
 */
package com.dalnovel.point.ui.cart.edit;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.appsflyer.AppsFlyerLib;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dalnovel.base.base.fragment.bottomsheet.BottomSheetFragmentDialogAnalyticsBase;
import com.dalnovel.base.tracker.builder.UserBehaviorBean;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.data.cart.entity.CartGoodsBean;
import com.dalnovel.point.data.cart.entity.CartListResponse;
import com.dalnovel.point.data.cart.entity.CartPopBean;
import com.dalnovel.point.data.cart.entity.CartPopGoodsBean;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.AnalyticsEvents;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.CartEditAdapter;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ui.cart.main.CartPresenter;
import com.dalnovel.point.ui.cart.main.CartView;
import com.dalnovel.point.ui.cart.main.CartPresenterContract;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;
import com.dalnovel.point.ui.cart.main.model.NormalGoodsTitle;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.alibaba.android.arouter.facade.annotation.Route;
import java.util.stream.IntStream;
import com.dalnovel.point.BehaviorTracker;
import java.util.Optional;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import com.dalnovel.point.R;

@Route(path = "/ui/cart/edit/EditCartFragment")
public class EditCartFragment extends BottomSheetFragmentDialogAnalyticsBase<MainTabViewParams, CartPresenterContract, CartView> implements CartView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rvEditCart)
    RecyclerView rvEditCart;
    @BindView(R.id.cbEditAll)
    AppCompatCheckBox cbEditAll;
    @BindView(R.id.btnDelete)
    Button btnDelete;
    @BindView(R.id.btnMoveToWishlist)
    Button btnMoveToWishlist;
    CartEditAdapter adapter;
    /**
     * Mixed rows handed straight to the adapter: CartPopGoodsBean promotion headers,
     * NormalGoodsTitle separators and CartGoodsBean goods.
     */
    private List<Object> displayItems = new ArrayList<>();
    /**
     * Only the goods rows, in display order. Index-based helpers use this list, so its indexes
     * differ from adapter positions whenever headers or titles come first.
     */
    private List<CartGoodsBean> cartGoods = new ArrayList<>();

    /**
     * Skips groups that have no goods. A group with a non-blank promotionSn adds itself as a
     * header. Example: promo group A with g1 and g2, then a plain group with g3, gives [A, g1, g2,
     * title, g3]. A plain group that comes first gets no title, because the last item is not a
     * goods row.
     */
    private void addPopGoods(CartPopGoodsBean it) {
        if (CollectionUtils.isNotEmpty(it.getCartGoodsList())) {
            if (!StringUtils.isTrimEmpty(it.getPromotionSn())) {
                displayItems.add(it);
            } else {
                // Goods without a promotion get a title when other goods are already listed
                ListStream.of(displayItems).findLast()
                        .filter(item -> item instanceof CartGoodsBean)
                        .ifPresent(item -> addTitle(item));
            }
            // The goods go into both lists, so cartGoods stays in the same order as the goods rows
            // in displayItems.
            displayItems.addAll(it.getCartGoodsList());
            cartGoods.addAll(it.getCartGoodsList());
        }
    }

    private void handlePopBean(CartPopBean it) {
        ListStream.of(it.getPopCartPromoteInfos()).forEach(info -> addPopGoods(info));
    }

    /**
     * Builds the SensorsData "ItemCollect" payload. Any exception from building the JSON or from
     * tracking is swallowed, so the wishlist flow carries on without the event.
     */
    private void trackItemCollect(CartGoodsBean item, String currentPage) {
        JSONObject product = new JSONObject();
        try {
            product.put("current_page", currentPage)
                    .put("item_id", item.getProductId())
                    .put("item_name", item.getProductName())
                    .put("original_price", item.getShopPrice())
                    .put("now_price", PriceFormatter.currentPrice(item.getIsPromote(), item.getSellPrice(), item.getShopPrice()));

            // Skips discount_percent when the shop price is zero, so the sell/shop division never
            // divides by zero.
            if (item.getShopPrice() != 0) {
                product.put("discount_percent", item.getSellPrice() / item.getShopPrice());
            }
            SensorsDataAPI.sharedInstance().track("ItemCollect", product);
        } catch (Exception ignored) {
        }
    }

    private void trackFavorite(int it, CartGoodsBean item) {
        // The spm joins the view params spm with this page's spm "EDITCART", "MGOODS" and a
        // 1-based slot, so cartGoods index 0 becomes "L1".
        BehaviorTracker.track(new UserBehaviorBean.Builder("favorite", SpmUtils.joinSpm(getViewParams().getSpm(), SpmUtils.joinSpm(getSpmPage(), "MGOODS", "L" + (it + 1))))
                .productId(item.getProductId()).build());
    }

    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // Only goods rows toggle selection; header, title and null entries are ignored.
        Optional.ofNullable(baseAdapter.getData().get(position)).filter(item -> item instanceof CartGoodsBean)
                .ifPresent(item -> toggleSelection(position, item));
    }

    /**
     * Flips the goods' recId in the shared selection and redraws that row. It then checks
     * select-all only when the distinct selected ids equal the distinct recIds of cartGoods as
     * collections. Example: with three goods, selecting the third after the first two checks the
     * box.
     */
    private void toggleSelection(int position, Object item) {
        List<Long> list = UserManager.getInstance().getSelectedIds();
        CartGoodsBean goods = (CartGoodsBean) item;

        if (list.contains(goods.getRecId())) {
            // Boxing with Long.valueOf makes this List.remove(Object), so the id itself is removed
            // rather than an element at that index.
            UserManager.getInstance().getSelectedIds().remove(Long.valueOf(goods.getRecId()));
        } else {
            UserManager.getInstance().getSelectedIds().add(Long.valueOf(goods.getRecId()));
        }

        adapter.notifyItemChanged(position);

        List selectedRecIds = ListStream.of(UserManager.getInstance().getSelectedIds()).distinct().toList();

        List allRecIds = ListStream.of(cartGoods).map(CartGoodsBean::getRecId)
                .distinct()
                .toList();

        cbEditAll.setChecked(CollectionUtils.isEqualCollection(selectedRecIds, allRecIds));
    }

    private boolean isSelected(int index) {
        return UserManager.getInstance().getSelectedIds().contains(cartGoods.get(index).getRecId());
    }

    private void trackDeleted(int index) {
        AnalyticsEvents.trackItemDelete(cartGoods.get(index));
    }

    private boolean isInIdList(List<Long> idList, int index) {
        return idList.contains(cartGoods.get(index).getRecId());
    }

    private void trackMovedToWishlist(int index) {
        trackFavorite(index, cartGoods.get(index));
        trackItemCollect(cartGoods.get(index), "FragmentCart");
    }

    /**
     * The argument is ignored; every call appends one NormalGoodsTitle.
     */
    private void addTitle(Object item) {
        displayItems.add(new NormalGoodsTitle());
    }

    @Override
    public void showCartList(CartListResponse response) {
        // A new empty selection replaces the old one, so selections never carry over a reload.
        UserManager.getInstance().setSelectedIds(new ArrayList<>());
        displayItems.clear();
        cartGoods.clear();
        // Only the first pop bean is used; any later ones are not displayed.
        ListStream.of(response.getPopDatas()).findFirst()
                .ifPresent(popBean -> handlePopBean(popBean));

        adapter.setList(displayItems);

        // An empty result closes the sheet, for example once the last goods has been deleted.
        if (CollectionUtils.isEmpty(displayItems)) {
            dismiss();
        }
    }

    @Override
    public void onWishlistAdded() {
        dismiss();
    }

    /**
     * CartView callbacks this sheet does not use are left empty.
     */
    @Override
    public void showCartCount(Integer count) {

    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // The presenter contract is reached through getPre().getSub(), after the base class has
        // finished binding.
        CartPresenterContract presenter = getPre().getSub();
        presenter.loadCartList();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_edit_cart;
    }

    @Override
    public BasePresenter<MainTabViewParams, CartPresenterContract, CartView> createPresenter() {
        return new CartPresenter(this);
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public String getSpmPage() {
        return "EDITCART";
    }

    @Override
    public int getViewCode() {
        return ViewCodes.CART_EDIT;
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        adapter = new CartEditAdapter();
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            onItemClick(baseAdapter, view, position);
        });
        rvEditCart.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvEditCart.setAdapter(adapter);
        RecyclerView.ItemAnimator itemAnimator = rvEditCart.getItemAnimator();
        // Turning off change animations lets notifyItemChanged redraw a toggled row in place
        // without a crossfade.
        Optional.ofNullable((SimpleItemAnimator) itemAnimator).ifPresent(animator -> {
            animator.setSupportsChangeAnimations(false);
        });
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        // The close icon, select-all box and both buttons are all routed to onViewClick.
        ViewUtils.setOnClick(this, ivClose, cbEditAll, btnDelete, btnMoveToWishlist);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // After a delete, tell the cart page to leave edit mode
        if (btnDelete.getTag(R.id.key_edit_cart_edited) instanceof Boolean && btnDelete.getTag(R.id.key_edit_cart_edited) == Boolean.TRUE) {
            LiveEventBus.get("key_cart_exit_edit_mode")
                    .post(null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog can be null, so the sheet sizing runs only when a dialog exists.
        Optional.ofNullable(getDialog()).ifPresent((Dialog dialog) -> {
            FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            // Setting the height to MATCH_PARENT, together with STATE_EXPANDED below, makes the
            // sheet open fully instead of stopping at the peek height.
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

            BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);

            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            Window window = dialog.getWindow();
            WindowManager.LayoutParams windowAttributes = window.getAttributes();
            windowAttributes.windowAnimations = R.style.AnimBottomDialog;

            if (dialog instanceof com.google.android.material.bottomsheet.BottomSheetDialog) {
                ((com.google.android.material.bottomsheet.BottomSheetDialog) dialog)
                        .setDismissWithAnimation(true);
            }
        });

    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.btnMoveToWishlist:
                List<Long> ids = UserManager.getInstance().getSelectedIds();

                if (cartGoods == null) {
                    return;
                }

                // With nothing selected, a toast appears and no tracking or request happens.
                if (CollectionUtils.isEmpty(ids)) {
                    ToastUtils.showResource(R.string.cart_select_items);
                    return;
                }

                // Each selected goods is tracked by its cartGoods index before the request is
                // sent.
                IntStream.range(0, cartGoods.size()).filter(index -> isInIdList(ids, index))
                        .forEach(index -> trackMovedToWishlist(index));

                CartPresenterContract presenter = getPre().getSub();
                // Sends the select-all state plus the product ids, not the rec ids, of the
                // selected goods that are in the current cart.
                presenter.addToWishlist(cbEditAll.isChecked(), ListStream.of(cartGoods).filter(item -> {
                    return ids.contains(item.getRecId());
                }).map(CartGoodsBean::getProductId).toList());
                AnalyticsEvents.trackCartPageClick("Move to Wishlish");
                break;
            case R.id.btnDelete:
                List<Long> ids2 = UserManager.getInstance().getSelectedIds();

                if (CollectionUtils.isEmpty(ids2)) {
                    ToastUtils.showResource(R.string.cart_select_items);
                    return;
                }

                // This tag is what onDismiss checks to decide whether the cart page must leave
                // edit mode.
                view.setTag(R.id.key_edit_cart_edited, Boolean.TRUE);
                CartPresenterContract presenter2 = getPre().getSub();
                presenter2.deleteCartGoods(UserManager.getInstance().getSelectedIds());

                // Delete tracking runs after the request and still reads the shared selection to
                // find the deleted goods.
                IntStream.range(0, cartGoods.size()).filter(index -> isSelected(index))
                        .forEach(index -> trackDeleted(index));

                AnalyticsEvents.trackCartPageClick("Delete");

                Map<String, Object> trackParams = new HashMap<>();
                // af_content_id carries the list of selected rec ids.
                trackParams.put("af_content_id", UserManager.getInstance().getSelectedIds());
                AppsFlyerLib.getInstance().logEvent(getActivityCtx().getApplicationContext(), "remove_from_cart", trackParams);

                break;
            case R.id.cbEditAll:
                // Checked selects every recId in cartGoods order and unchecked clears the
                // selection. The whole list is then redrawn, because any row may change.
                List<Long> all = cbEditAll.isChecked() ? ListStream.of(cartGoods).map(CartGoodsBean::getRecId).toList() : new ArrayList<>();
                UserManager.getInstance().setSelectedIds(all);

                adapter.notifyDataSetChanged();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    protected void setDialogStyle() {
        // The DialogFullScreen theme is applied with STYLE_NORMAL, so the sheet keeps a normal
        // dialog frame while using the full-screen style.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFullScreen);
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        super.showTitle(savedInstanceState);
        tvTitle.setText(R.string.cart_edit_title);
    }

    @Override
    public CartView getSub() {
        return this;
    }

    @Override
    public void showOnlinePayAd(List<OnlinePayAdBean> adList) {

    }

    @Override
    public void showRecommendList(List<GoodsBean> goodsList, boolean isYouMayLike) {

    }
}
