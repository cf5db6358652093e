/*
 * Shows the new-goods screen: a header image, a tab bar and a swipeable pager with one
 * FragmentEdition per collection, plus a panel of label chips that also switch pages. bindData
 * asks the presenter to load the collections, and the result comes back through showEditionLabel.
 * That method stores the response, builds the chips, header and pages, and shows the tabs only for
 * two or more collections. After that, page swipes redraw the chips with the current one
 * highlighted, and chip clicks move the pager. Cart-count and refresh events from LiveEventBus
 * update the cart badge or reload everything.
 */
package com.dalnovel.point.ui.goods.newgoods;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.base.fragment.FragmentAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.CartBadgeHelper;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.NumberUtils;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.R2;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ScreenUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.data.goods.entity.EditionLabelBean;
import com.dalnovel.point.data.goods.entity.EditionLabelResponse;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;
import com.dalnovel.point.ui.goods.edition.FragmentEdition;
import com.dalnovel.point.ui.goods.edition.model.EditionViewParams;
import com.dalnovel.point.widget.viewpager.AdapterViewPagerDefault;
import com.dalnovel.point.widget.viewpager.RtlViewPager;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Registers the fragment with ARouter under this path, so other screens can open it by the string.
 */
@Route(path = "/ui/goods/newgoods/FragmentNewGoodsMain")
public class FragmentNewGoodsMain extends FragmentAnalyticsBase<ViewParamsModel, EditionLabelContract, EditionLabelView> implements
        EditionLabelView {
    @BindView(R2.id.tl_category)
    TabLayout tlCategory;
    @BindView(R2.id.abl_edition)
    AppBarLayout ablEdition;
    @BindView(R2.id.iv_header)
    ImageView ivHeader;
    @BindView(R2.id.iv_quick)
    ImageView ivQuick;
    @BindView(R2.id.fl_edition_label)
    FlexboxLayout flEditionLabel;
    @BindView(R2.id.mBasePbLoading)
    ProgressBar mBasePbLoading;
    @BindView(R2.id.vp_edition_goods)
    RtlViewPager vpEditionGoods;
    /**
     * Set by showEditionLabel; the page listener and chip clicks read its collection list, and
     * pages and chips only exist after a response has arrived.
     */
    private EditionLabelResponse editionLabelResponse;
    private List<FragmentEdition> fragments;
    private AdapterViewPagerDefault<FragmentEdition> pagerAdapter;
    private List<String> titles;
    /**
     * Index of the selected page, used by trackCartClick; it changes only in onPageSelected, so it
     * stays 0 until the user moves off the first page.
     */
    private int currentPage;

    @Override
    public EditionLabelView getSub() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_new_goods;
    }

    @Override
    public String getSpmPage() {
        return "NEW";
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // Routes clicks on the quick button to this fragment; chip views register themselves in
        // createLabelView.
        ViewUtils.setOnClick(this, ivQuick);
        vpEditionGoods.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page positions match list positions because one page is built per collection in
                // list order, so this highlights the chip for the shown page.
                updateLabels(editionLabelResponse.getCollectionList(), editionLabelResponse.getCollectionList().get(position));
                currentPage = position;
            }
        });
        // Both observers are tied to this fragment's lifecycle, so events are not delivered after
        // it is destroyed.
        LiveEventBus.get("key_live_cart_count_changed", Integer.class).observe(this, this::onCartCountChanged);
        LiveEventBus.get("key_live_refresh_category").observe(this, this::onRefreshCategory);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tlCategory.setTabTextColors(ContextCompat.getColor(getActivity(), R.color.color_898989),
                ContextCompat.getColor(getActivityCtx(), R.color.colorPrimary));
        // Keeps the header at a 130:375 height-to-width ratio, with the ratio taken to two
        // decimals; a 1080 px wide screen gives roughly 370 px.
        ivHeader.getLayoutParams().height = (int) (NumberUtils.divide(130, 375, 2) * ScreenUtils.getScreenWidth(getActivity()));
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        // Starts the load; the presenter's result arrives in showEditionLabel.
        getPre().getSub().loadEditionLabel();
    }

    @Override
    public int getViewCode() {
        return ViewCodes.NEW_GOODS;
    }

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.iv_quick) {
            // The selected state is the single toggle: the arrow icon and the chip panel's
            // visibility both follow it.
            ivQuick.setSelected(!ivQuick.isSelected());
            ivQuick.setImageResource(ivQuick.isSelected() ? R.drawable.ic_quick_top_s : R.drawable.ic_quick_top_n);
            flEditionLabel.setVisibility(ivQuick.isSelected() ? View.VISIBLE : View.GONE);
        }
        else if (v.getId() == R.id.tv_edition_label) {
            // The tag is the bean set in createLabelView; the first page whose collection id
            // matches becomes current, and the page listener then redraws the chips.
            EditionLabelBean labelBean = (EditionLabelBean) v.getTag();
            for (int i = 0; i < editionLabelResponse.getCollectionList().size(); i++) {
                if (editionLabelResponse.getCollectionList().get(i).getCollectionId() == labelBean.getCollectionId()) {
                    vpEditionGoods.setCurrentItem(i);
                    break;
                }
            }
        }
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        TitleBarHelper.setTitle(this, R.string.home_new);
        /*购物车*/
        TitleBarHelper.setMenu(this, R.menu.menu_main, menuItemListener);
        // The shared main menu also has a search item, which this screen hides.
        TitleBarHelper.setViewVisibility(this, R.id.menu_search, View.GONE);
    }

    /**
     * Kept as a field so the same listener instance is handed to the title bar.
     */
    Toolbar.OnMenuItemClickListener menuItemListener = (item) -> FragmentNewGoodsMain.this.onMenuItemSelected(item);

    @SensorsDataInstrumented
    private boolean onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_cart) {
            MainTabViewParams viewParamsModel = new MainTabViewParams();
            viewParamsModel.setFromPage("Wish List");
            viewParamsModel.setFromPageType("OTHER");
            getNavi().showFragment("/ui/cart/main/activity/ActivityCart", viewParamsModel);
            // Tracking runs after navigation starts and reports the collection of the current
            // page.
            trackCartClick();
        }
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        // Returning false leaves the menu event reported as not consumed.
        return false;
    }

    @Override
    public BasePresenter<ViewParamsModel, EditionLabelContract, EditionLabelView> createPresenter() {
        return new EditionLabelPresenter(this);
    }

    @Override
    public void showEditionLabel(EditionLabelResponse response) {
        // The spinner is hidden even when the response is null, so a failed load leaves an empty
        // screen instead of endless loading.
        ViewUtils.setGone(mBasePbLoading);
        if (response == null) {
            return;
        }
        editionLabelResponse = response;
        if (ListUtils.isNotEmpty(response.getCollectionList())) {
            // The first collection is highlighted at first, matching the pager's initial page 0.
            updateLabels(response.getCollectionList(), editionLabelResponse.getCollectionList().get(0));
        }
        if (StringUtils.isNotEmpty(response.getImgUrl())) {
            ViewUtils.setVisible(ivHeader);
            ImageLoader.getInstance().load(PriceFormatter.imageUrl(response.getImgUrl()))
                    .context(getContext())
                    .placeholder(R.drawable.ic_image_placeholder)
                    .error(R.drawable.ic_image_placeholder)
                    .centerCrop()
                    .into(ivHeader);
        }
        else {
            ViewUtils.setGone(ivHeader);
        }
        // Each response replaces the page and title lists; the old adapter is dropped when a new
        // one is set.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        fragments.clear();
        if (ListUtils.isNotEmpty(response.getCollectionList())) {
            for (EditionLabelBean editionLabelBean : response.getCollectionList()) {
                titles.add(editionLabelBean.getCollectionName());
                EditionViewParams viewParamsModel = new EditionViewParams();
                viewParamsModel.setCollectionId(editionLabelBean.getCollectionId());
                // Every page gets the same fixed edition id and its own collection id.
                viewParamsModel.setEditionId(1052L);
                FragmentEdition fragmentEdition = (FragmentEdition) getNavi().createFragment("/ui/goods/edition/FragmentEdition", viewParamsModel);
                fragments.add(fragmentEdition);
            }
            pagerAdapter = new AdapterViewPagerDefault<>(getChildFragmentManager(), fragments, titles);
            // The offscreen limit equals the page count, so every page stays alive once created
            // instead of being rebuilt on each swipe.
            vpEditionGoods.setOffscreenPageLimit(response.getCollectionList().size());
            vpEditionGoods.setAdapter(pagerAdapter);
            // The tab titles come from the adapter, which holds the collection names.
            tlCategory.setupWithViewPager(vpEditionGoods);
        }
        // With two or more collections the tabs and quick button show; with zero or one, the chip
        // panel is hidden too.
        if (ListUtils.size(response.getCollectionList()) > 1) {
            ViewUtils.setVisible(tlCategory, ivQuick);
        }
        else {
            ViewUtils.setGone(tlCategory, flEditionLabel, ivQuick);
        }
    }

    /**
     * Rebuilds every chip rather than restyling the old ones; the highlighted chip is found with
     * EditionLabelBean.equals.
     */
    private void updateLabels(List<EditionLabelBean> list, EditionLabelBean checkedItem) {
        flEditionLabel.removeAllViews();
        for (int i = 0; i < ListUtils.size(list); i++) {
            flEditionLabel.addView(createLabelView(list.get(i), list.get(i).equals(checkedItem)));
        }
    }

    private void trackCartClick() {
        if (editionLabelResponse == null) {
            return;
        }
        List<EditionLabelBean> collectionList = editionLabelResponse.getCollectionList();
        // Skips tracking if a reload left fewer collections than currentPage expects, which would
        // make get throw.
        if (collectionList == null || collectionList.size() <= currentPage) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The collection id goes under the list-title key; any JSON or SDK error is swallowed
            // so tracking never blocks the cart click.
            jsonObject.put("current_page", "FragmentNewGoodsMain")
                    .put("item_list_title", collectionList.get(currentPage).getCollectionId());
            SensorsDataAPI.sharedInstance().track("CartButtonClick", jsonObject);
        }
        catch (Exception ignored) {
        }
    }

    private TextView createLabelView(EditionLabelBean editionLabelBean, boolean isChecked) {
        TextView textView = new TextView(getActivity());
        // Chips are capped at 280 dp and kept to one line, ending in an ellipsis when longer, with
        // 6 dp padding on every side.
        textView.setMaxWidth(DensityUtils.dp2px((getActivity()), 280));
        int padding = DensityUtils.dp2px(getActivity(), 6);
        int verticalPadding = DensityUtils.dp2px(getActivity(), 6);
        textView.setPadding(padding, verticalPadding, padding, verticalPadding);
        textView.setText(editionLabelBean.getCollectionName());
        textView.setTextSize(11);
        textView.setMaxLines(1);
        textView.setSingleLine();
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Checked chips use white text on a filled shape; the others use a blue text color on the
        // normal background.
        textView.setTextColor(ContextCompat.getColor(getActivity(), isChecked ? R.color.white : R.color.color_4177d4));
        textView.setBackgroundResource(isChecked ? R.drawable.shape_color_oval : R.drawable.bg_edition_label_n);
        // All chips share this id so onViewClick recognises any of them, while the tag tells them
        // apart.
        textView.setId(R.id.tv_edition_label);
        textView.setTag(editionLabelBean);
        textView.setOnClickListener(this);
        return textView;
    }

    private void onCartCountChanged(Integer cartCount) {
        CartBadgeHelper.refreshCartBadge(this, cartCount);
    }

    /**
     * Any event on the refresh key reloads the collections, and showEditionLabel then rebuilds the
     * chips, header and pages.
     */
    private void onRefreshCategory(Object Object) {
        this.getPre().getSub().loadEditionLabel();
    }
}
