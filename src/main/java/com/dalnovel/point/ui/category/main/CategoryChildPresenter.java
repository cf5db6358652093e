/*
 * Fetches category menus over Retrofit and passes the results to the bound view.
 * loadPrimaryCategories asks for top-level menus keyed by the view's rec id, and
 * loadChildCategories asks for the children of one parent. Both requests are tied to the view's
 * lifecycle through RxTransformers.bindLifecycle. Both deliver their results through
 * getView().getSub(), the CategoryChildView. The presenter also serves as its own
 * CategoryPresenter contract, which is why getSub returns this.
 */
package com.dalnovel.point.ui.category.main;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.RetrofitClient;
import com.dalnovel.base.net.retrofit.NetObserver;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.CategoryService;
import com.dalnovel.point.ui.category.main.entity.CategoryChildBean;
import com.dalnovel.point.ui.category.main.entity.CategoryResponse;
import com.dalnovel.point.ui.category.main.model.CategoryChildMenuRequest;
import com.dalnovel.point.ui.category.main.model.CategoryChildViewParams;
import com.dalnovel.point.ui.category.main.model.CategoryMenuRequest;

import java.util.List;

public class CategoryChildPresenter extends BasePresenter2<CategoryChildViewParams, CategoryPresenter, CategoryChildView> implements CategoryPresenter {
    /**
     * One service proxy is made per presenter, from RetrofitClient.getInstance(), when the
     * presenter is constructed.
     */
    private CategoryService categoryService = RetrofitClient.getInstance().create(CategoryService.class);

    public CategoryChildPresenter(MvpView<CategoryChildViewParams, CategoryPresenter, CategoryChildView> view) {
        super(view);
    }

    @Override
    public void loadChildCategories(String parentCategoryId) {
        CategoryChildMenuRequest request = new CategoryChildMenuRequest(parentCategoryId);
        categoryService.getChildMenu(RequestBuilder.build(request))
                .compose(RxTransformers.bindLifecycle(getView()))
                .subscribe(new LocalParamObserver<NetResponseWithData<List<CategoryChildBean>>, String>(parentCategoryId) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the view is still called for this parent, with null in place
                        // of the children, after super.onError has run.
                        getView().getSub().showChildCategories(getLocalParam(),null);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<List<CategoryChildBean>> response) {
                        getView().getSub().showChildCategories(getLocalParam(), response.getData());
                    }
                });
    }

    @Override
    public CategoryPresenter getSub() {
        return this;
    }

    @Override
    public void loadPrimaryCategories() {
        // The request carries the rec id from the view params, turned into text, so a rec id of 12
        // is sent as "12". The view params must be available before this runs.
        CategoryMenuRequest menuRequest = new CategoryMenuRequest(String.valueOf(getView().getViewParams().getRecId()));
        categoryService.getMenu(RequestBuilder.build(menuRequest))
                .compose(RxTransformers.bindLifecycle(getView()))
                .subscribe(new NetObserver<NetResponseWithData<List<CategoryResponse>>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<List<CategoryResponse>> data) {
                        getView().getSub().showPrimaryCategories(data.getData());
                    }
                });
    }
}
