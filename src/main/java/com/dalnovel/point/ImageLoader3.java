package com.dalnovel.point;

import android.net.Uri;

import java.io.File;

/**
 * 图片请求构建接口
 */
public interface ImageLoader3<T extends ImageRequest> {

    /**
     * 加载网络图片.
     *
     * @param url 链接
     * @return {@link ImageRequest}
     */
    T load(String url);

    /**
     * 加载本地文件图片.
     *
     * @param file {@link File}
     * @return {@link ImageRequest}
     */
    T loadFile(File file);

    /**
     * 加载URI路径的图片.
     *
     * @param uri {@link Uri}
     * @return {@link ImageRequest}
     */
    T loadUri(Uri uri);

    /**
     * 加载资源图片.
     *
     * @param resourceId res
     * @return {@link ImageRequest}
     */
    T loadResource(int resourceId);

}
