/*
 * Builds and manages the five bottom tabs of the main screen. createBarFragments maps positions
 * 0–4 to fragment paths, and createBottomBarModels builds the icons, colours and titles in the
 * same 0–4 order. bindBarModels then pairs the two by index, and populateBottomBar turns the
 * result into bar items. Other helpers find tabs by predicate or view code, create fragments
 * lazily through a Navigator, and copy page-trace data from the current fragment to the next. The
 * only state is the last back-press time that drives the press-twice-to-exit hint.
 */
package com.dalnovel.point.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.StringUtils;
import com.dalnovel.base.analytics.model.ViewTraceModel;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.base.fragment.FragmentAnalyticsBase;
import com.dalnovel.base.base.fragment.FragmentMvpBase;
import com.dalnovel.base.widget.message.IMsgBox;
import com.dalnovel.point.ActivityUtil;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.AppInfoHolder;
import com.dalnovel.point.IdGenerator;
import com.dalnovel.point.LogUtil;
import com.dalnovel.point.ModelPredicate;
import com.dalnovel.point.Navigator;
import com.dalnovel.point.TimeProvider;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;
import com.dalnovel.point.ui.main.model.BottomBarFragmentModel;
import com.dalnovel.point.ui.main.model.BottomBarModel;
import com.dalnovel.point.widget.bottom.BottomNavigationBar;
import com.dalnovel.point.widget.bottom.BottomNavigationItem;

import java.util.ArrayList;
import java.util.List;
import com.dalnovel.point.R;

class MainTabHelper {

    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 means no press has
     * been recorded yet.
     */
    private long lastBackPressTime;

    /**
     * 根据barFragments填充底部导航栏
     */
    void populateBottomBar(BottomNavigationBar bottomBar, final SparseArray<BottomBarFragmentModel> barFragments) {
        // Reads keys 0..size()-1 with get(i), so the keys are expected to be contiguous from 0, as
        // createBarFragments makes them. Null entries are skipped, and initialise runs only after
        // every item is added.
        if (barFragments == null || barFragments.size() <= 0) {
            return;
        }
        for (int i = 0; i < barFragments.size(); i++) {
            if (barFragments.get(i) == null) {
                continue;
            }
            BottomBarModel barModel = barFragments.get(i).getBottomBarModel();
            BottomNavigationItem barItem = new BottomNavigationItem(barModel.getBarTitle());
            barItem.setActiveIcon(barModel.getIconResource());
            barItem.setInactiveIconResource(barModel.getInActiveIconResource());
            barItem.setActiveColorResource(barModel.getActiveColor()).setInActiveColorResource(barModel.getInActiveColor());
            barItem.setIsShowNumView(barModel.isShowNumView());
            bottomBar.addItem(barItem);
        }
        bottomBar.initialise();
    }

    /**
     * 绑定BarModels
     *
     * @param barFragments 当前界面的barFragments
     * @param barModels    要改变的barModels
     */
    void bindBarModels(final SparseArray<BottomBarFragmentModel> barFragments, final List<BottomBarModel> barModels) {
        // The list index is used as the SparseArray key, so model i goes to tab i. A list longer
        // than the tab set reaches the reporting branch for each extra index.
        if (barModels != null) {
            for (int i = 0; i < barModels.size(); i++) {
                BottomBarModel barModel = barModels.get(i);
                BottomBarFragmentModel fagmentModel = barFragments.get(i);
                if (fagmentModel != null) {
                    fagmentModel.setBottomBarModel(barModel);
                } else {
                    LogUtil.throwException("setBars2BarFragmentModel", "首页Bar找不到对应的页面。tabPosition:" + i);
                }
            }
        }
    }

    /**
     * 确保frgment的参数不为空
     */
    void ensureArguments(FragmentAnalyticsBase fragment) {
        // Gives a fragment without arguments an empty Bundle, so that later code reading or adding
        // arguments gets a non-null Bundle.
        if (fragment != null && fragment.getArguments() == null) {
            fragment.setArguments(new Bundle());
        }
    }

    /**
     * 判断fragment是否已经存在fragmentmanager中
     */
    boolean isFragmentAdded(FragmentManager fm, FragmentMvpBase fragment) {
        // Fragments are tagged by their view code as a string, so a view code of 12 is looked up
        // under the tag "12".
        return fm != null && fragment != null
                && (fm.findFragmentByTag(fragment.getViewCode() + "") != null);
    }

    /**
     * 是否存在对应position的BarFragmentModel
     */
    boolean hasPositionData2(final SparseArray<BottomBarFragmentModel> barFragments, int position) {
        // Reports a null map or a missing entry through LogUtil.throwException, and returns false
        // if that call returns.
        if (barFragments == null || barFragments.get(position) == null) {
            LogUtil.throwException("hasPositionData()", "重要值为null，barFragments:" + barFragments + ", position:" + position);
            return false;
        }
        return true;
    }

    ViewParamsModel resolveViewParams(ViewParamsModel viewParams, FragmentAnalyticsBase currentFragment) {
        // Explicit params win; otherwise they come from the current fragment. When there is no
        // fragment, the problem is reported and fresh params with an empty trace model are
        // returned.
        if (viewParams != null) {
            return viewParams;
        }

        if (currentFragment == null) {
            LogUtil.throwException("MainActivityHelper", "getViewParams() -> currentFragment==null，不应该出现该情况！");
            return new ViewParamsModel(new ViewTraceModel());
        }
        return currentFragment.getViewParams();
    }

    /**
     * 获取Tab的Position
     */
    int getTabPositionOf(final SparseArray<BottomBarFragmentModel> barFragments, FragmentAnalyticsBase fragment) {
        if (barFragments == null || fragment == null) {
            return -1;
        }

        // Matches by view code rather than by instance. A matching entry counts only if it
        // recreates its fragment on tab click; otherwise the search goes on, and -1 is returned
        // when nothing qualifies.
        int fragmentViewCode = fragment.getViewCode();
        for (int i = 0; i < barFragments.size(); i++) {
            BottomBarFragmentModel barFragment = barFragments.get(i);
            if (barFragment == null
                    || barFragment.getFragment() == null
                    || barFragment.getFragment().getViewCode() != fragmentViewCode) {
                continue;
            }
            if (barFragment.isReCreateFragmentWhenTabClick()) {
                return barFragment.getTabPosition();
            }
        }
        return -1;
    }

    /**
     * @param tabSelector  断定是否为指定条件的TabModel，true表示匹配，false表示不匹配
     */
    BottomBarFragmentModel findBarFragmentModel(final SparseArray<BottomBarFragmentModel> barFragments, ModelPredicate<BottomBarFragmentModel> tabSelector) {
        if (barFragments == null) {
            return null;
        }

        // Returns the first non-null entry in key order 0..size()-1 that the predicate accepts. An
        // exception thrown for one entry is logged, and the search moves on to the next key.
        for (int i = 0; i < barFragments.size(); i++) {
            try {
                if ((barFragments.get(i)) != null && tabSelector.test(barFragments.get(i))) {
                    return (barFragments.get(i));
                }
            } catch (Exception e) {
                LogUtil.logException("MainHelper", "getBarFragmentModel()", e);
            }
        }
        return null;
    }

    /**
     * 显示按两次返回键退出的提示
     *
     * @param context         上下文
     * @param msgBoxProvider  消息提示
     */
    void showExitHint(Context context, IMsgBox msgBoxProvider) {
        // A second press within 3000 ms exits after 500 ms. For example, a press 1200 ms after the
        // hint exits the app, while a press 4000 ms after it records a new time and shows the hint
        // again. Because the field starts at 0, the first press always shows the hint.
        if (lastBackPressTime > 0 && System.currentTimeMillis() - lastBackPressTime <= 3000) {
            ActivityUtil.killAfter(500);
        } else {
            lastBackPressTime = System.currentTimeMillis();
            msgBoxProvider.showMsg(context.getString(R.string.main_press_again_exit));
        }
    }

    /**
     * 创建fragment对象
     *
     * @param barFragmentModel 数据对象
     * @param viewParams       页面参数
     */
    FragmentAnalyticsBase createFragment(Navigator nav, BottomBarFragmentModel barFragmentModel, ViewParamsModel viewParams) {
        // The result is cast, so the path must lead to a FragmentAnalyticsBase subclass or a
        // ClassCastException follows.
        return (FragmentAnalyticsBase) nav.createFragment(barFragmentModel.getViewPath(), viewParams);
    }

    /**
     * 创建BarModel对象
     */
    SparseArray<BottomBarFragmentModel> createBarFragments() {
        // Positions 0, 1, 3 and 4 are fixed, and position 2 depends on the configured third-tab
        // value.
        SparseArray<BottomBarFragmentModel> barModels = new SparseArray<>();
        addBarFragment(barModels, 0, "/ui/home/main/FragmentHome");
        addBarFragment(barModels, 1, "/ui/category/main/FragmentCategory");
        switch (AppConfig2.getInstance().getHomeBottomThree()) {
            case 1:
                // Value 1 uses the web tab only when a center-tab URL is configured; with an empty
                // URL it falls back to the new-goods page, as the default case does.
                if (StringUtils.isEmpty(AppConfig2.getInstance().getHomeCenterTabUrl())) {
                    addBarFragment(barModels, 2, "/ui/goods/newgoods/FragmentNewGoodsMain");
                } else
                    addBarFragment(barModels, 2, "/ui/main/centertab/FragmentWebTabMain");
                break;
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
                addBarFragment(barModels, 2, "/ui/home/main/FragmentHomeOther");
                break;
            case 4:
                addBarFragment(barModels, 2, "/ui/goods/flashdeal/container/FragmentFlashDealContainer");
                break;
            default:
                addBarFragment(barModels, 2, "/ui/goods/newgoods/FragmentNewGoodsMain");
                break;
        }

        addBarFragment(barModels, 3, "/ui/cart/main/FragmentCart");
        addBarFragment(barModels, 4, "/ui/account/main/FragmentNewAccount");

        return barModels;
    }

    private void addBarFragment(SparseArray<BottomBarFragmentModel> barModels, int position, String fragmentPath) {
        // Each model is stored under its own position, so the key and the model's tab position
        // agree.
        barModels.put(position, new BottomBarFragmentModel(position, fragmentPath));
    }

    List<BottomBarModel> createBottomBarModels(Context ctx) {
        List<BottomBarModel> barModels = new ArrayList<>();
        // tabStyle picks the icon set for all tabs, while homeStyle picks the third tab's icon and
        // title. The defaults below are used whenever neither switch overrides them.
        int tabStyle = AppConfig2.getInstance().getHomeBottomStyle();
        int homeStyle = AppConfig2.getInstance().getHomeBottomThree();
        int iconThirdInActive = R.drawable.ic_nav_new;
        int iconThird = R.drawable.ic_nav_new_press;
        int iconHome = R.drawable.ic_nav_home_press;
        int iconHomeInActive = R.drawable.ic_nav_home;
        int iconProduct = R.drawable.ic_nav_category_press;
        int iconProductInActive = R.drawable.ic_nav_category;
        int iconCart = R.drawable.ic_nav_cart_press;
        int iconCartInActive = R.drawable.ic_nav_cart;
        int iconMine = R.drawable.ic_nav_account_press;
        int iconMineInActive = R.drawable.ic_nav_account;
        // Tab style selects the icon set; home style selects the third tab's icons
        switch (tabStyle) {
            // Styles 1, 5 and 6 keep the default icons for tabs 0, 1, 3 and 4 and change only the
            // third icon. For homeStyle 1 or 5 the default third icon also stays.
            case 1:
            case 5:
            case 6:
                switch (homeStyle) {
                    case 2:
                        iconThirdInActive = R.drawable.ic_navi_home_unstyle2_three;
                        iconThird = R.drawable.ic_navi_home_style2_three;
                        break;
                    case 3:
                        iconThird = R.drawable.ic_navi_home_style6_three_selected;
                        iconThirdInActive = R.drawable.ic_navi_home_style6_three;
                        break;
                    case 4:
                        iconThird = R.drawable.ic_nav_flash_sale_press;
                        iconThirdInActive = R.drawable.ic_nav_flash_sale;
                        break;
                    case 6:
                        iconThirdInActive = R.drawable.ic_navi_home_unstyle4_three;
                        iconThird = R.drawable.ic_navi_home_style4_three;
                        break;
                    case 7:
                        iconThirdInActive = R.drawable.ic_nav_eid_sale;
                        iconThird = R.drawable.ic_nav_eid_sale_press;
                        break;
                    default:
                        break;
                }
                break;
            // Styles 2, 3 and 4 replace all five icon pairs. For example, tabStyle 3 with
            // homeStyle 4 gives the style3 flash icons for the third tab and the style3 icons for
            // the others.
            case 2:
                iconHome = R.drawable.ic_navi_home_style2_one;
                iconHomeInActive = R.drawable.ic_navi_home_unstyle2_one;
                iconProduct = R.drawable.ic_navi_home_style2_two;
                iconProductInActive = R.drawable.ic_navi_home_unstyle2_two;
                switch (homeStyle) {
                    case 1:
                    case 5:
                        iconThird = R.drawable.ic_navi_home_style2_three_new;
                        iconThirdInActive = R.drawable.ic_navi_home_unstyle2_three_new;
                        break;
                    case 2:
                        iconThirdInActive = R.drawable.ic_navi_home_unstyle2_three;
                        iconThird = R.drawable.ic_navi_home_style2_three;
                        break;
                    case 3:
                        iconThirdInActive = R.drawable.ic_navi_home_unstyle3_three;
                        iconThird = R.drawable.ic_navi_home_style3_three;
                        break;
                    case 4:
                        iconThird = R.drawable.ic_navi_home_style2__three_flash;
                        iconThirdInActive = R.drawable.ic_navi_home_unstyle2_three_flash;
                        break;
                    case 6:
                        iconThirdInActive = R.drawable.ic_navi_home_unstyle4_three;
                        iconThird = R.drawable.ic_navi_home_style4_three;
                        break;
                    case 7:
                        iconThirdInActive = R.drawable.ic_nav_eid_sale;
                        iconThird = R.drawable.ic_nav_eid_sale_press;
                        break;
                    default:
                        break;
                }
                iconCart = R.drawable.ic_navi_home_style2_four;
                iconCartInActive = R.drawable.ic_navi_home_unstyle2_four;
                iconMine = R.drawable.ic_navi_home_style2_five;
                iconMineInActive = R.drawable.ic_navi_home_unstyle2_five;
                break;
            case 3:
                iconHome = R.drawable.ic_navi_home_style3_one;
                iconHomeInActive = R.drawable.ic_navi_home_unstyle3_one;
                iconProduct = R.drawable.ic_navi_home_style3_two;
                iconProductInActive = R.drawable.ic_navi_home_unstyle3_two;
                switch (homeStyle) {
                    case 1:
                    case 5:
                        iconThird = R.drawable.ic_navi_home_style3_three_new;
                        iconThirdInActive = R.drawable.ic_navi_home_unstyle3_three_new;
                        break;
                    case 2:
                        iconThirdInActive = R.drawable.ic_navi_home_unstyle2_three;
                        iconThird = R.drawable.ic_navi_home_style2_three;
                        break;
                    case 3:
                        iconThirdInActive = R.drawable.ic_navi_home_unstyle3_three;
                        iconThird = R.drawable.ic_navi_home_style3_three;
                        break;
                    case 4:
                        iconThird = R.drawable.ic_navi_home_style3_three_flash;
                        iconThirdInActive = R.drawable.ic_navi_home_unstyle3_three_flash;
                        break;
                    case 6:
                        iconThirdInActive = R.drawable.ic_navi_home_unstyle4_three;
                        iconThird = R.drawable.ic_navi_home_style4_three;
                        break;
                    case 7:
                        iconThirdInActive = R.drawable.ic_nav_eid_sale;
                        iconThird = R.drawable.ic_nav_eid_sale_press;
                        break;
                    default:
                        break;
                }
                iconCart = R.drawable.ic_navi_home_style3_four;
                iconCartInActive = R.drawable.ic_navi_home_unstyle3_four;
                iconMine = R.drawable.ic_navi_home_style3_five;
                iconMineInActive = R.drawable.ic_navi_home_unstyle3_five;
                break;
            case 4:
                iconHome = R.drawable.ic_navi_home_style4_one;
                iconHomeInActive = R.drawable.ic_navi_home_unstyle4_one;
                iconProduct = R.drawable.ic_navi_home_style4_two;
                iconProductInActive = R.drawable.ic_navi_home_unstyle4_two;
                switch (homeStyle) {
                    case 1:
                    case 5:
                        iconThird = R.drawable.ic_navi_home_style4_three_new;
                        iconThirdInActive = R.drawable.ic_navi_home_unstyle4_three_new;
                        break;
                    case 2:
                        iconThirdInActive = R.drawable.ic_navi_home_unstyle2_three;
                        iconThird = R.drawable.ic_navi_home_style2_three;
                        break;
                    case 3:
                        iconThirdInActive = R.drawable.ic_navi_home_unstyle3_three;
                        iconThird = R.drawable.ic_navi_home_style3_three;
                        break;
                    case 4:
                        iconThird = R.drawable.ic_navi_home_style4_three_flash;
                        iconThirdInActive = R.drawable.ic_navi_home_unstyle4_three_flash;
                        break;
                    case 6:
                        iconThirdInActive = R.drawable.ic_navi_home_unstyle4_three;
                        iconThird = R.drawable.ic_navi_home_style4_three;
                        break;
                    case 7:
                        iconThirdInActive = R.drawable.ic_nav_eid_sale;
                        iconThird = R.drawable.ic_nav_eid_sale_press;
                        break;
                    default:
                        break;
                }
                iconCart = R.drawable.ic_navi_home_style4_four;
                iconCartInActive = R.drawable.ic_navi_home_unstyle4_four;
                iconMine = R.drawable.ic_navi_home_style4_five;
                iconMineInActive = R.drawable.ic_navi_home_unstyle4_five;
                break;
            // Any other tab style keeps every default icon.
            default:
                break;
        }

        int activeColorRes;
        // Only styles 2 and 3 have their own active colour; every other style uses colorPrimary.
        // All tabs share one inactive colour.
        switch (tabStyle) {
            case 2:
                activeColorRes = R.color.tab_active_style2;
                break;
            case 3:
                activeColorRes = R.color.tab_active_style3;
                break;
            default:
                activeColorRes = R.color.colorPrimary;
                break;
        }

        final int colorInActive = R.color.text_title;
        BottomBarModel homeModel = new BottomBarModel(iconHome, ctx.getResources().getString(R.string.tab_home));
        homeModel.setActiveColor(activeColorRes);
        homeModel.setInActiveIconResource(iconHomeInActive);
        homeModel.setInActiveColor(colorInActive);
        // Models are added in tab order 0–4, because bindBarModels pairs list index with tab
        // position.
        barModels.add(homeModel);

        BottomBarModel productModel = new BottomBarModel(iconProduct, ctx.getResources().getString(R.string.tab_category));
        productModel.setActiveColor(activeColorRes);
        productModel.setInActiveIconResource(iconProductInActive);
        productModel.setInActiveColor(colorInActive);
        barModels.add(productModel);

        // The newest-sort title is the default and is kept for homeStyle 1 or any unlisted value.
        String thirdTabName = ctx.getResources().getString(R.string.sort_newest);
        switch (homeStyle) {
            case 2:
                thirdTabName = ctx.getResources().getString(R.string.tab_sale);
                break;
            case 3:
                thirdTabName = ctx.getResources().getString(R.string.tab_brands);
                break;
            case 4:
                thirdTabName = ctx.getResources().getString(R.string.promote_flash_sale);
                break;
            case 5:
                thirdTabName = ctx.getResources().getString(R.string.tab_new_in);
                break;
            case 6:
                thirdTabName = ctx.getResources().getString(R.string.tab_recommend);
                break;
            case 7:
                thirdTabName = ctx.getString(R.string.tab_flash_deals);
                break;
            default:
                break;
        }
        BottomBarModel thridModel = new BottomBarModel(iconThird, thirdTabName);
        thridModel.setActiveColor(activeColorRes);
        thridModel.setInActiveIconResource(iconThirdInActive);
        thridModel.setInActiveColor(colorInActive);
        // Only the third tab and the cart tab enable the number view.
        thridModel.setShowNumView(true);
        barModels.add(thridModel);

        BottomBarModel cartModel = new BottomBarModel(iconCart, ctx.getResources().getString(R.string.tab_cart));
        cartModel.setActiveColor(activeColorRes);
        cartModel.setInActiveIconResource(iconCartInActive);
        cartModel.setInActiveColor(colorInActive);
        cartModel.setShowNumView(true);
        barModels.add(cartModel);

        BottomBarModel mineModel = new BottomBarModel(iconMine, ctx.getResources().getString(R.string.tab_account));
        mineModel.setActiveColor(activeColorRes);
        mineModel.setInActiveIconResource(iconMineInActive);
        mineModel.setInActiveColor(colorInActive);
        barModels.add(mineModel);
        return barModels;
    }

    /**
     * 修改tab的参数
     */
    void changeViewParams(FragmentAnalyticsBase currentFragment, Bundle newArgs) {
        ViewTraceModel vtmModel;
        // When the new arguments carry no view params, fresh MainTabViewParams with a new trace
        // model are created and put into the Bundle under the same key. The trace model is then
        // filled in below.
        ViewParamsModel newPageParams = (ViewParamsModel) newArgs.getParcelable("view_params_model");
        if (newPageParams == null) {
            newPageParams = new MainTabViewParams();
            newArgs.putParcelable("view_params_model", newPageParams);
            vtmModel = new ViewTraceModel();
            newPageParams.setViewTraceModel(vtmModel);
        } else {
            vtmModel = newPageParams.getViewTraceModel();
        }
        // If a trace model is missing on either side, the problem is reported and no trace fields
        // are changed.
        if (vtmModel == null
                || currentFragment.getViewParams() == null
                || currentFragment.getViewParams().getViewTraceModel() == null) {
            LogUtil.throwException("changeViewParams()", "重要值为null，vtmModel:" + vtmModel + ", params:" + currentFragment.getViewParams());
            return;
        }
        // The next page records the current page's code, name and title as its previous page, and
        // gets a new start time and a new view id.
        vtmModel.setPreviousViewCode(currentFragment.getViewParams().getViewTraceModel().getViewCode());
        vtmModel.setPreviousViewName(currentFragment.getViewParams().getViewTraceModel().getViewName());
        vtmModel.setPreviousPageTitle(currentFragment.getViewParams().getViewTraceModel().getPageTitle());
        vtmModel.setViewStartTime(TimeProvider.getCurrentTime());
        vtmModel.setViewId(IdGenerator.generateId());
    }

    /**
     * 获取fragment所在tab的position，找不到时为0
     */
    private int findTabPosition(final SparseArray<BottomBarFragmentModel> barFragments, FragmentAnalyticsBase fragment) {
        // Matches by fragment identity, not by view code. When no tab holds the fragment, 0 is
        // returned, so the first tab is assumed.
        BottomBarFragmentModel barFragment = findBarFragmentModel(barFragments, model -> model.getFragment() == fragment);
        return barFragment == null ? 0 : barFragment.getTabPosition();
    }

    /**
     * 更新从那个tab跳转
     */
    void updatePreviousTabPosition(final SparseArray<BottomBarFragmentModel> barFragments, FragmentAnalyticsBase currentFragment, BottomBarFragmentModel nextBarFragmentModel) {
        int currentTabPosition = findTabPosition(barFragments, currentFragment);

        // The previous position is recorded only when moving to a higher tab. For example, going
        // from 1 to 3 sets the previous position to 1, while going from 3 to 1 leaves it
        // unchanged.
        if (nextBarFragmentModel != null
                && nextBarFragmentModel.getTabPosition() > currentTabPosition) {
            nextBarFragmentModel.setPreviousTabPosition(currentTabPosition);
        }
    }

    /**
     * 按需重新创建fragment，并返回当前的fragment
     */
    FragmentAnalyticsBase ensureFragment(Navigator nav, boolean isCreate, BottomBarFragmentModel barFragmentModel) {
        // When isCreate is true, a new fragment with fresh MainTabViewParams replaces the stored
        // one. Otherwise the stored fragment is returned as is, which can be null if none was ever
        // set.
        if (isCreate) {
            barFragmentModel.setFragment((FragmentAnalyticsBase) nav.createFragment(barFragmentModel.getViewPath(), new MainTabViewParams()));
        }
        return barFragmentModel.getFragment();
    }
}
