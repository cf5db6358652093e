/*
 * Declares the category HTTP endpoints. Each method posts its single RequestBody to the relative
 * path named in its @OSBody annotation and returns an Observable of a NetResponseWithData wrapping
 * a list of one entity type. These include tags, navigation groups, filters, product lists, child
 * items, hot words and specifications. Callers build the request body themselves, because no
 * method takes any other argument.
 */
package com.dalnovel.point;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ui.category.goods.entity.CategoryFilterBean;
import com.dalnovel.point.ui.category.goods.entity.CategoryHotWordBean;
import com.dalnovel.point.ui.category.goods.entity.CategorySpecificationBean;
import com.dalnovel.point.ui.category.main.entity.CategoryCatBean;
import com.dalnovel.point.ui.category.main.entity.CategoryChildBean;
import com.dalnovel.point.ui.category.main.entity.CategoryResponse;

import java.util.List;

import okhttp3.RequestBody;

public interface CategoryApi {
    @OSBody("api/v1/navigateTag/getNavigateTag")
    Observable<NetResponseWithData<List<CategoryCatBean>>> getNavigateTags(@BodyParam RequestBody requestBody);//获取分类标签

    /**
     * Returns CategoryResponse entries and, like every other method here, gets all of its input
     * through the request body passed in.
     */
    @OSBody("api/v1/navigate/getNavByTabId")
    Observable<NetResponseWithData<List<CategoryResponse>>> getNavigateByTabId(@BodyParam RequestBody requestBody);

    @OSBody("api/v1/category/categoryFilterList")
    Observable<NetResponseWithData<List<CategoryFilterBean>>> getCategoryFilters(@BodyParam RequestBody requestBody);//获取分类UI筛选分类信息

    @OSBody("api/v1/category/navigateProductList")
    Observable<NetResponseWithData<List<GoodsBean>>> getNavigateProducts(@BodyParam RequestBody requestBody);//获取分类下商品列表

    @OSBody("api/v1/navigate/getListByNav")
    Observable<NetResponseWithData<List<CategoryChildBean>>> getListByNav(@BodyParam RequestBody requestBody);//获取分类子项列表

    @OSBody("api/v1/hotBot/categoryHotBotList")
    Observable<NetResponseWithData<List<CategoryHotWordBean>>> getHotWords(@BodyParam RequestBody requestBody);//获取热搜词

    @OSBody("api/v1/category/categorySpecificationList")
    Observable<NetResponseWithData<List<CategorySpecificationBean>>> getSpecifications(@BodyParam RequestBody requestBody);//获取规格筛选信息
}
