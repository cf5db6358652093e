/*
 * Routes taps on home feed cells. Event type -1 sends the user to the login screen. A cell with a
 * positive productId either toggles the wishlist, when the tap hit its like view, or opens goods
 * details with the cell's reqId and scm and the view's spm. Every other cell follows a deep link
 * taken from its click item or its extras.
 */
package com.dalnovel.point;

import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.SimpleClickSupport;

import org.json.JSONObject;

/**
 * Click handling of the home feed's Tangram cells: a goods cell opens the goods (its heart toggles
 * the wishlist), an ad banner or any other cell follows its link, and a logged-out tap on a coupon
 * goes to log in.
 */
public class HomeItemClickListener extends SimpleClickSupport {

    private final MvpView<?, ?, ?> page;

    public HomeItemClickListener(MvpView<?, ?, ?> page) {
        this.page = page;
        setOptimizedMode(true);
    }

    @Override
    public void defaultClick(View targetView, BaseCell cell, int eventType) {
        if (eventType == -1) {
            page.getNavi().showFragment("/app/ui/login/main/ActivityLogin", null);
            return;
        }
        String spm = ViewTrackUtils.getSpm(targetView);
        // Only a positive id marks a goods cell; any other value falls through to the link path.
        long productId = cell.optLongParam("productId");
        if (productId > 0) {
            if (targetView.getId() == R.id.tv_item_recommend_goods_like) {
                // The goods is rebuilt from the cell's extras JSON so that FavoriteHelper can read
                // and update its collectType.
                GoodsBean goods = GsonUtils.fromJson(cell.extras.toString(), GoodsBean.class);
                FavoriteHelper.toggleFavorite(goods, targetView, page, "FragmentHome", "", goods.getProductName(), null);
            } else {
                NavigationHelper.openGoodsDetailsDefault(page.getNavi(), productId, "FragmentHome", "", 0,
                        cell.optStringParam("reqId"), null, spm, cell.optStringParam("scm"));
            }
            return;
        }
        Object item = cell.getAllBizParams().get("CLICK_ITEM");
        // A CLICK_ITEM JSON object wins over the extras and keeps its link under pageUrl, while
        // plain extras use link. For example, a click item with pageUrl X and no pageTitle opens X
        // titled with its title field.
        JSONObject params = item instanceof JSONObject ? (JSONObject) item : cell.extras;
        String link = params.optString(item instanceof JSONObject ? "pageUrl" : "link");
        String title = StringUtils.isEmpty(params.optString("pageTitle")) ? params.optString("title") : params.optString("pageTitle");
        // With an empty link the tap does nothing.
        if (StringUtils.isNotEmpty(link)) {
            DeepLinkManager.getInstance().processDeepLink4AppInner(page, link, title, spm);
        }
    }
}
