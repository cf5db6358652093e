/*
 * Drives the category screens against a stub shop server and reads every list through
 * MainTestSupport.texts, which joins a view's texts, each followed by a bar, so "Sort|Color|Size|"
 * means three chips. Each test opens a page, either the main screen's category tab or the goods
 * page by its route with a category id. It waits with idleUntil until the server's answer shows,
 * taps a row or chip, then waits again for the list to change before asserting. The private
 * helpers share this pattern: row finds a laid-out row by its text, pick and sheet wait for a row
 * or a dialog before returning it, and assertShowsOnly and assertListedBefore wait for the
 * filtered or sorted result instead of checking at once.
 */
package com.dalnovel.point.ui.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.R;
import com.dalnovel.point.ui.category.goods.model.CategoryGoodsContainerViewParams;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.goods.details.ActivityGoodsDetails;
import com.dalnovel.point.ui.goods.details.model.GoodsDetailsViewParams;
import com.dalnovel.point.ui.home.search.filter.dialog.CategoryTopFilterDialogFragment;
import com.dalnovel.point.ui.home.search.filter.dialog.FilterFragmentDialog;
import com.dalnovel.point.ui.home.search.filter.dialog.SortSelectDialogFragment;
import com.dalnovel.point.ui.main.ActivityMain;
import com.dalnovel.point.ui.main.MainTestSupport;
import com.dalnovel.point.widget.bottom.BottomNavigationBar;
import com.dalnovel.stub.server.ShopServer;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;

/** The category tab's menus from the server, and a category's goods list with its ad banner, its price and material filters, its filter row's sort header and colour chip and its hot words. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    /**
     * Started as the instance is built, and JUnit builds one instance per test method, so each
     * test gets its own server; tearDown stops it after MainTestSupport.closeAll.
     */
    private final ShopServer server = CartTestSupport.startServer();

    @After
    public void tearDown() {
        MainTestSupport.closeAll();
        server.stop();
    }

    @Test
    public void menusLeadToTheCategorysGoods() {
        ActivityMain main = MainTestSupport.launch(server);
        ((BottomNavigationBar) main.findViewById(R.id.bnv_main_bar)).getTabList().get(1).performClick();
        // The shown page is matched by its class's simple name, so the wait ends only once the
        // category fragment is the page in front.
        CartTestSupport.idleUntil(() -> MainTestSupport.shownPage(main).getClass().getSimpleName().equals("FragmentCategory"), 5_000);
        View page = MainTestSupport.shownPage(main).getView();
        TabLayout tags = page.findViewById(R.id.tl_category_label);
        // Two tabs means the server's menus have arrived; the tab at index 1 must then read Men.
        CartTestSupport.idleUntil(() -> tags.getTabCount() == 2, 10_000);
        assertEquals("Men", tags.getTabAt(1).getText().toString());
        RecyclerView primary = page.findViewById(R.id.rv_primary_category);
        RecyclerView secondary = page.findViewById(R.id.rv_secondary_category);
        // Waits for both lists to fill; Dresses in the secondary list is what the click on the
        // primary row at position 1 must then replace.
        CartTestSupport.idleUntil(() -> MainTestSupport.texts(primary).contains("Tops") && MainTestSupport.texts(secondary).contains("Dresses"), 10_000);
        // findViewHolderForAdapterPosition only finds rows that are laid out, which the previous
        // wait ensured by reading their texts; this row is expected to be Tops, since the
        // secondary list must show Tops next.
        primary.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The wait ends when Dresses leaves the secondary list, meaning the new selection's
        // children replaced the old ones; only then is Tops checked.
        CartTestSupport.idleUntil(() -> !MainTestSupport.texts(secondary).contains("Dresses"), 10_000);
        assertTrue(MainTestSupport.texts(secondary), MainTestSupport.texts(secondary).contains("Tops"));
        // the header is row 0, the category row 1
        secondary.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The activity the click started is expected to be the category goods page.
        Activity goods = MainTestSupport.next();
        assertEquals("ActivityCategoryGoods", goods.getClass().getSimpleName());
        RecyclerView list = goods.findViewById(R.id.rv_category_goods);
        CartTestSupport.idleUntil(() -> MainTestSupport.texts(list).contains("Linen Blouse"), 10_000);
        // No text of the list contains Dress at all, so neither dress leaked into the Tops goods,
        // and tv_empty stays hidden because the list is not empty.
        assertFalse(MainTestSupport.texts(list).contains("Dress"));
        assertFalse(goods.findViewById(R.id.tv_empty).isShown());
    }

    @Test
    public void goodsPageBannerShowsTheServersAdsAndOpensTheTappedOne() {
        CategoryGoodsContainerViewParams params = new CategoryGoodsContainerViewParams();
        params.setCategoryId("102");
        // The goods page is opened directly by its route with category id 102, without the main
        // screen.
        Activity goods = CartTestSupport.open("/ui/category/goods/ActivityCategoryGoods", params);
        Banner<?, ?> banner = goods.findViewById(R.id.banner_category);
        // the server's CAAD ads lead to goods 1001 and 2001
        CartTestSupport.idleUntil(() -> banner.getAdapter() != null && banner.getRealCount() == 2, 10_000);
        assertEquals(2, banner.getRealCount());
        // ViewPager2 keeps its pages in a RecyclerView that is its first child, so the shown
        // page's view holder is looked up there by the banner's current item.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        CartTestSupport.idleUntil(() -> pages.findViewHolderForAdapterPosition(banner.getCurrentItem()) != null, 5_000);
        // The banner loops, so its adapter position is mapped back to the ad's own index before
        // the click: index 0 must open goods 1001, index 1 goods 2001.
        int shown = banner.getAdapter().getRealPosition(banner.getCurrentItem());
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        // Robolectric records started activities instead of running them; the next recorded intent
        // is read, and its view params are unpacked under the shared key.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityGoodsDetails.class.getName(), opened.getComponent().getClassName());
        GoodsDetailsViewParams details = opened.getParcelableExtra(ViewParamsModel.KEY_VIEW_PARAMS_MODEL);
        assertEquals(shown == 0 ? 1001L : 2001L, details.getProductId());
    }

    @Test
    public void priceFilterKeepsOnlyTheGoodsInTheRange() {
        FragmentActivity goods = openDresses();
        RecyclerView list = goods.findViewById(R.id.rv_category_goods);
        Dialog filter = openFilter(goods);
        // the sheet's own price entry is its one price entry
        assertEquals(1, MainTestSupport.texts(filter.findViewById(R.id.rv_left)).split("Price", -1).length - 1);
        ((EditText) filter.findViewById(R.id.et_max_price)).setText("150");
        // Only the maximum price, 150, is entered; showing results applies it to the page's list,
        // which must then drop Little Black Dress and keep Floral Maxi Dress.
        filter.findViewById(R.id.tv_show_result).performClick();
        assertShowsOnly(list, "Floral Maxi Dress", "Little Black Dress");
    }

    @Test
    public void materialFilterKeepsOnlyTheGoodsOfThatMaterial() {
        FragmentActivity goods = openDresses();
        RecyclerView list = goods.findViewById(R.id.rv_category_goods);
        Dialog filter = openFilter(goods);
        RecyclerView kinds = filter.findViewById(R.id.rv_left);
        RecyclerView values = filter.findViewById(R.id.rv_right);
        // The Material kind is picked first so that the right-hand list shows that kind's values,
        // which pick then waits for.
        row(kinds, "Material").performClick();
        pick(values, "Polyester");
        filter.findViewById(R.id.tv_show_result).performClick();
        assertShowsOnly(list, "Little Black Dress", "Floral Maxi Dress");
    }

    @Test
    public void filterRowChipKeepsOnlyTheGoodsOfThePickedColour() {
        colourChipKeepsOnlyTheBlackGoods(openDresses());
    }

    @Test
    public void filterRowChipKeepsOnlyTheGoodsOfThePickedColourWhenTheMaterialAnswersLast() {
        // The server holds its answer to the specification list request until the latch is counted
        // down, so the page first fills its filter row from its other answers.
        CountDownLatch material = server.hold("api/v1/category/categorySpecificationList");
        FragmentActivity goods = openDresses();
        RecyclerView chips = goods.findViewById(R.id.rv_property_category_goods);
        // the row shows the filters' chips before the Material group goes in front of them
        CartTestSupport.idleUntil(() -> MainTestSupport.texts(chips).equals("Sort|Color|Size|"), 10_000);
        // Releasing the answer lets the Material group arrive last, and the shared check then
        // shows that the Color chip still works after the row changed under it.
        material.countDown();
        colourChipKeepsOnlyTheBlackGoods(goods);
    }

    /** On the Dresses page, once its filter row shows all its chips, the Color chip picking Black keeps the black dress only. */
    private static void colourChipKeepsOnlyTheBlackGoods(FragmentActivity goods) {
        RecyclerView list = goods.findViewById(R.id.rv_category_goods);
        // both dresses' hot word, once
        CartTestSupport.idleUntil(() -> !MainTestSupport.texts(goods.findViewById(R.id.rv_hot_word_category_goods)).isEmpty(), 5_000);
        // The hot word list is read again after the wait, so the exact text is compared once it is
        // filled.
        assertEquals("dress|", MainTestSupport.texts(goods.findViewById(R.id.rv_hot_word_category_goods)));
        RecyclerView chips = goods.findViewById(R.id.rv_property_category_goods);
        // The wait needs the exact order, with Material ahead of Color, so a row still missing the
        // Material group keeps waiting.
        CartTestSupport.idleUntil(() -> MainTestSupport.texts(chips).equals("Sort|Material|Color|Size|"), 10_000);
        assertEquals("Sort|Material|Color|Size|", MainTestSupport.texts(chips));
        // the row shows on the first screen, above the goods it filters
        MainTestSupport.tap(row(chips, "Color"));
        // The sheet is returned only once its Done view exists in the dialog, so the Color values
        // list inside it can be searched.
        Dialog sheet = sheet(goods, CategoryTopFilterDialogFragment.class, R.id.tv_done);
        RecyclerView values = sheet.findViewById(R.id.rv_filter);
        pick(values, "Black");
        // Done applies the pick; the goods list is then waited on until Floral Maxi Dress is gone.
        sheet.findViewById(R.id.tv_done).performClick();
        assertShowsOnly(list, "Little Black Dress", "Floral Maxi Dress");
    }

    @Test
    public void sortHeaderListsTheSortsAndSortsByNewestAndPrice() {
        CategoryGoodsContainerViewParams params = new CategoryGoodsContainerViewParams();
        params.setCategoryId("101");
        FragmentActivity goods = CartTestSupport.open("/ui/category/goods/ActivityCategoryGoods", params);
        // no empty note while the goods load
        assertFalse(goods.findViewById(R.id.tv_empty).isShown());
        RecyclerView list = goods.findViewById(R.id.rv_category_goods);
        CartTestSupport.idleUntil(() -> MainTestSupport.texts(list).contains("Little Black Dress"), 10_000);
        // By default Floral Maxi Dress is listed above Little Black Dress, so Newest must be seen
        // to reverse that order and Price low to high to restore it.
        assertTrue(MainTestSupport.texts(list).indexOf("Floral Maxi Dress") < MainTestSupport.texts(list).indexOf("Little Black Dress"));
        TextView sort = goods.findViewById(R.id.tv_sort_menu_filter);
        assertEquals("Sort", sort.getText().toString());
        ((View) sort.getParent()).performClick();
        // The click went to the sort text's parent, the header cell; the sheet counts as shown
        // once its rv_sort list exists.
        Dialog sheet = sheet(goods, SortSelectDialogFragment.class, R.id.rv_sort);
        RecyclerView sorts = sheet.findViewById(R.id.rv_sort);
        // The four sorts must be listed in this order, each text followed by a bar.
        assertEquals("Recommended|Price low to high|Price high to low|Newest|", MainTestSupport.texts(sorts));
        row(sorts, "Newest").performClick();
        assertListedBefore(list, "Little Black Dress", "Floral Maxi Dress");
        ((View) sort.getParent()).performClick();
        // The sheet is looked up again after the header's second click instead of reusing the
        // first Dialog.
        row(sheet(goods, SortSelectDialogFragment.class, R.id.rv_sort).findViewById(R.id.rv_sort), "Price low to high").performClick();
        assertListedBefore(list, "Floral Maxi Dress", "Little Black Dress");
    }

    /** Taps the list's row that reads the text, once it shows. */
    private static void pick(RecyclerView values, String text) {
        // row returns null while the list is still binding, so the wait comes before the click.
        CartTestSupport.idleUntil(() -> row(values, text) != null, 10_000);
        row(values, text).performClick();
    }

    /** Waits for the filtered goods list, which then holds the kept goods and not the other. */
    private static void assertShowsOnly(RecyclerView list, String kept, String gone) {
        // The wait is for the dropped goods to vanish, not for the kept ones to appear, because
        // the kept goods already show before filtering; the check after it makes sure the filter
        // did not empty the list.
        CartTestSupport.idleUntil(() -> !MainTestSupport.texts(list).contains(gone), 10_000);
        String shown = MainTestSupport.texts(list);
        assertTrue(shown, shown.contains(kept) && !shown.contains(gone));
    }

    /** Waits for the sorted goods list, which then lists the first goods above the second. */
    private static void assertListedBefore(RecyclerView list, String first, String second) {
        // indexOf gives -1 for a missing name, so a missing first name passes the comparison,
        // while a missing second name keeps the wait going until its limit.
        CartTestSupport.idleUntil(() -> MainTestSupport.texts(list).indexOf(first) < MainTestSupport.texts(list).indexOf(second), 10_000);
        assertTrue(MainTestSupport.texts(list), MainTestSupport.texts(list).indexOf(first) < MainTestSupport.texts(list).indexOf(second));
    }

    /** The Dresses category's goods page by its route, its goods shown. */
    private static FragmentActivity openDresses() {
        CategoryGoodsContainerViewParams params = new CategoryGoodsContainerViewParams();
        // Category id 101 is the one whose goods include Little Black Dress and Floral Maxi Dress,
        // the pair every filter test compares.
        params.setCategoryId("101");
        FragmentActivity goods = CartTestSupport.open("/ui/category/goods/ActivityCategoryGoods", params);
        CartTestSupport.idleUntil(() -> MainTestSupport.texts(goods.findViewById(R.id.rv_category_goods)).contains("Little Black Dress"), 10_000);
        return goods;
    }

    /** The goods page's filter sheet, opened by its Filter button once the page holds the Material group (its own answer). */
    private static Dialog openFilter(FragmentActivity goods) {
        CartTestSupport.idleUntil(() -> row(goods.findViewById(R.id.rv_property_category_goods), "Material") != null, 10_000);
        goods.findViewById(R.id.tv_filter_category_goods).performClick();
        // The filter sheet counts as ready once its maximum price field exists.
        return sheet(goods, FilterFragmentDialog.class, R.id.et_max_price);
    }

    /** The goods page's sheet of the kind, once it shows the view. */
    private static Dialog sheet(FragmentActivity goods, Class<?> kind, int view) {
        // A one-slot array lets the lambda store the fragment it finds, since a lambda cannot
        // assign a local variable.
        DialogFragment[] sheet = new DialogFragment[1];
        CartTestSupport.idleUntil(() -> {
            for (Fragment f : goods.getSupportFragmentManager().getFragments()) {
                // Each match overwrites the slot, so with several sheets of the kind the last one
                // in the manager's list wins; fragments that do not match leave the slot as it
                // was.
                sheet[0] = kind.isInstance(f) ? (DialogFragment) f : sheet[0];
            }
            // A found fragment is not enough: its dialog must also hold the given view, which
            // shows that the sheet's content is laid out.
            return sheet[0] != null && sheet[0].getDialog().findViewById(view) != null;
        }, 5_000);
        return sheet[0].getDialog();
    }

    /** The list's row showing the text, or null. */
    private static View row(RecyclerView list, String text) {
        // Only children that are laid out are searched, so a row scrolled out of view is not
        // found; matching is by substring and the first match wins, so Price would also match
        // Price low to high.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (MainTestSupport.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
