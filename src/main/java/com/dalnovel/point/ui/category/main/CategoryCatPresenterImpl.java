/*
 * Fetches the category list from the network and hands it to the view. The constructor builds a
 * CategoryApi service from the shared OkHttpManager instance. loadCategories sends a request built
 * from an empty RequestParams and ties the stream to the current view through
 * RxTransformers.bindView. It then passes the response's data list to showCategories. Only the
 * success callback is overridden here, so any other outcome is left to BaseObserver's default
 * handling.
 */
package com.dalnovel.point.ui.category.main;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.CategoryApi;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;
import com.dalnovel.point.ui.category.main.entity.CategoryCatBean;

import java.util.List;

public class CategoryCatPresenterImpl extends BasePresenter2<MainTabViewParams, CategoryCatPresenter, CategoryCatView>
        implements CategoryCatPresenter {

    private CategoryApi categoryApi;

    public CategoryCatPresenterImpl(MvpView<MainTabViewParams, CategoryCatPresenter, CategoryCatView> base) {
        super(base);
        // The API service is created once per presenter and reused by every loadCategories call.
        categoryApi = OkHttpManager.getInstance().create(CategoryApi.class);
    }

    @Override
    public void loadCategories() {
        // No request parameters are set, so RequestBuilder receives an empty parameter set.
        categoryApi.getNavigateTags(RequestBuilder.build(new RequestParams()))
                .compose(RxTransformers.bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<List<CategoryCatBean>>>() {

                    @Override
                    protected void onSucceed(NetResponseWithData<List<CategoryCatBean>> o) {
                        // The data list is forwarded unchanged; an empty or null list reaches
                        // showCategories as is.
                        getView().getSub().showCategories(o.getData());
                    }
                });
    }

    @Override
    public CategoryCatPresenter getSub() {
        // Returning this lets callers that hold the base presenter type reach loadCategories.
        return this;
    }
}
