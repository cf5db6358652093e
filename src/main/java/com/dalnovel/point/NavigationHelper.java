/*
 * Static navigation shortcuts that turn screen arguments into view-param objects and hand them to
 * a Navigator under fixed route strings. Most openers add a fragment route. The SKU picker is
 * shown as a dialog with a callback, and the main and order screens are reached by starting an
 * activity for result, with an extra that names the page or tab to show. Several methods are thin
 * overloads that fix one argument and call the full version, and navigateAfterCancel picks between
 * these paths according to whether the order container activity is already in the ActivityStack.
 */
package com.dalnovel.point;

import android.content.Intent;
import android.util.Log;

import com.dalnovel.base.base.activity.ActivityStack;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogMvpBase;
import com.dalnovel.point.data.account.entity.AddressBean;
import com.dalnovel.point.ui.account.address.edit.model.AddressEditViewParams;
import com.dalnovel.point.ui.account.order.container.ActivityOrderContainer;
import com.dalnovel.point.ui.account.order.container.model.OrderContainerViewParams;
import com.dalnovel.point.ui.category.goods.model.CategoryGoodsContainerViewParams;
import com.dalnovel.point.ui.goods.details.model.GoodsDetailsViewParams;
import com.dalnovel.point.ui.goods.sku.model.SkuViewParams;
import com.dalnovel.point.ui.main.ActivityMain;
import com.dalnovel.point.ui.others.webview.BusinessWebView;
import com.dalnovel.point.ui.others.webview.model.WebViewParams;

import java.util.Map;

public interface NavigationHelper {
    static void openWebView(Navigator navigator, String url, String title){

        WebViewParams params = new WebViewParams();
        params.setTitle(title);

        // The stored url is whatever BusinessWebView.createFinalUrl returns for the given one, not
        // the raw argument.
        params.setUrl(BusinessWebView.createFinalUrl(url));

        navigator.addFragment("/ui/others/webview/simple/ActivityWebViewDefault",params);

    }

    static void openHome(Navigator navigator){
        // Returns to the main activity with the home fragment path as the page to show.
        backToMain(navigator,"/ui/home/main/FragmentHome");
    }

    static void openSkuDialog(Navigator navigator,
                              int source,
                              long productId, int num, long skuId, long cartId,
                              String productName,
                              String fromPage,
                              String previousPage,
                              String moduleSource,
                              Map<String, String> paramsMap,
                              FragmentCallback<FragmentDialogMvpBase> callback) {
        // Builds the SKU dialog params from every argument. moduleSource goes into a different
        // field depending on whether previousPage is exactly FragmentHome, and from any other page
        // an empty moduleSource is dropped.
        SkuViewParams params = new SkuViewParams();
        params.setProductId(productId);
        params.setCartId(cartId);
        params.setSkuId(skuId);
        params.setNum(num);
        params.setProductName(productName);
        params.setFromPage(fromPage);
        params.setPreviousPage(previousPage);
        params.setSource(source);
        if("FragmentHome".equals(previousPage)){
            //首页：moduleSource指定标题类型
            params.setModuleSource(moduleSource);
        }else{
            //非首页：统一处理
            if(StringUtils.isNotEmpty(moduleSource))
                params.setItemListTitle(moduleSource);
        }
        // A null map leaves the params with no map and no spm. The spm entry is copied out only
        // when it is non-empty, so a map without it leaves spm unset.
        if (paramsMap != null) {
            params.setParamsMap(paramsMap);
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(paramsMap.get("spm")))
                params.setSpm(paramsMap.get("spm"));
        }
        navigator.showDialog("/ui/goods/sku/FragmentDialogSku",params,callback);
    }

    static void backToMain(Navigator navigator, String fragmentPage) {
        // Request code 2001 and the key_back_2_main_path extra tell the main activity which
        // fragment path to show; openHome, openCart and openAccount all go through here.
        Intent intent = new Intent();
        intent.putExtra("key_back_2_main_path",fragmentPage);
        navigator.startActivityForResult(ActivityMain.class,2001,intent);
    }

    static void openOrderContainer(Navigator navigator, int type) {
        // Passes a null spm.
        openOrderContainerWithSpm(navigator, type, null);
    }

    static void openOrderContainerWithSpm(Navigator navigator, int type, String spm) {
        OrderContainerViewParams params = new OrderContainerViewParams();
        // The order type is used directly as the tab index of the container.
        params.setTabPosition(type);
        params.setSpm(spm);
        navigator.addFragment("/ui/account/order/container/ActivityOrderContainer",params);
    }

    static void openCart(Navigator navigator){
        backToMain(navigator,"/ui/cart/main/FragmentCart");
    }

    static void openSkuDialogFromSource(Navigator navigator,
                                        int source,
                                        long productId, int num, long skuId, long cartId,
                                        String productName,
                                        String fromPage,
                                        String previousPage,
                                        String moduleSource,
                                        Map<String, String> paramsMap,
                                        FragmentCallback<FragmentDialogMvpBase> callback) {
        // Forwards every argument unchanged to openSkuDialog.
        openSkuDialog(navigator,source, productId, num, skuId, cartId,
                productName, fromPage, previousPage,moduleSource, paramsMap, callback);
    }

    static void openGoodsDetailsDefault(Navigator navigator, long productId, String fromPage, String itemListTitle,
            int isMayBeYouLike, String reqId, String sid, String spm,
            String scm) {
        // Fills typeTask with -1.
        openGoodsDetails(navigator,productId, fromPage, itemListTitle,
                isMayBeYouLike,
                reqId,
                sid,
                spm,
                scm, -1);
    }

    static void openSkuDialogDefaultSource(Navigator navigator,
                                           long productId, int num, long skuId, long cartId,
                                           String productName,
                                           String fromPage,
                                           String previousPage,
                                           String moduleSource,
                                           Map<String, String> paramsMap,
                                           FragmentCallback<FragmentDialogMvpBase> callback) {
        // Fixes source at 0.
        openSkuDialog(navigator,0, productId, num, skuId, cartId,
                productName, fromPage, previousPage, moduleSource,paramsMap, callback);
    }

    static void openAddressEdit(Navigator navigator, AddressBean addressBean){
        AddressEditViewParams params = new AddressEditViewParams();
        params.setAddressBean(addressBean);
        navigator.addFragment("/ui/account/address/edit/ActivityAddressEdit",params);
    }

    static void openAccount(Navigator navigator){
        backToMain(navigator,"/ui/account/main/FragmentNewAccount");
    }

    static void backToOrderList(Navigator navigator,int tabType){
        Log.d("devtrace","back2OrderList");
        // Request code 2018 with the key_back_order_list_position extra carries the tab to select
        // in the order container.
        Intent intent = new Intent();
        intent.putExtra("key_back_order_list_position",tabType);
        navigator.startActivityForResult(ActivityOrderContainer.class, 2018,intent);
    }

    static void openGoodsDetails(Navigator navigator, long productId, String fromPage, String itemListTitle,
                                 int isMayBeYouLike, String reqId, String sid, String spm,
                                 String scm, int typeTask) {
        GoodsDetailsViewParams params = new GoodsDetailsViewParams();
        params.setProductId(productId);
        params.setFromPage(fromPage);
        params.setItemListTitle(itemListTitle);
        params.setIsMayBeYouLike(isMayBeYouLike);

        params.setReqId(reqId);
        params.setSid(sid);
        params.setSpm(spm);
        params.setScm(scm);

        params.setTypeTask(typeTask);
        navigator.addFragment("/ui/goods/details/ActivityGoodsDetails",params);
    }

    static void openCategoryGoods(Navigator navigator, String priId, String categoryId, String childCategoryId,
                                  String priCateName, String thirdCateId, String categoryName, String spm) {
        CategoryGoodsContainerViewParams params = new CategoryGoodsContainerViewParams();
        params.setCategoryId(categoryId);

        params.setCategoryName(categoryName);

        params.setChildCategoryId(childCategoryId);
        params.setPriCateName(priCateName);

        params.setPriId(priId);
        params.setThirdCateName(thirdCateId);

        // The spm tab id is not a parameter; it is read from the category cat code in AppConfig2
        // at call time.
        params.setSpmTabId(AppConfig2.getInstance().getCategoryCatCode());
        params.setSpm(spm);
        navigator.addFragment("/ui/category/goods/ActivityCategoryGoods",params);
    }

    /**
     * After an order is cancelled: back to the order list (all orders) that is already open, else home
     * with the order list opened over it.
     */
    static void navigateAfterCancel(Navigator navigator) {
        // Without a live order container, openHome and then openOrderContainer on tab 0 run in
        // that order. With one, backToOrderList asks it to switch to tab 0.
        if (ActivityStack.getInstance().getActivity(ActivityOrderContainer.class) == null) {
            openHome(navigator);
            openOrderContainer(navigator, 0);
        } else {
            backToOrderList(navigator, 0);
        }
    }
}
