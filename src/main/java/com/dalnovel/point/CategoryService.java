/*
 * Retrofit declarations for the category tab. Both calls POST a body built by the caller and
 * answer through the app's response wrapper holding a list: first the menu of a tab, then the
 * children of one menu entry.
 */
package com.dalnovel.point;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.point.ui.category.main.entity.CategoryChildBean;
import com.dalnovel.point.ui.category.main.entity.CategoryResponse;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The category tab's menus: the first-level menu of a tab and the children of a menu entry.
 */
public interface CategoryService {

    @POST("api/v1/navigate/getNavByTabId")
    Observable<NetResponseWithData<List<CategoryResponse>>> getMenu(@Body RequestBody body);

    @POST("api/v1/navigate/getListByNav")
    Observable<NetResponseWithData<List<CategoryChildBean>>> getChildMenu(@Body RequestBody body);
}
