/*
 * Process-wide image loader that forwards every load call to a delegate, which ImageLoaderFactory
 * builds the first time one is needed. The singleton lives in a holder class, so it is created
 * when getInstance is first called.
 */
package com.dalnovel.point;

import android.net.Uri;

import java.io.File;

public class ImageLoader implements ImageLoader3<ImageRequest> {
    private ImageLoader3<? extends ImageRequest> delegate;

    private static class SingletonHolder {
        private static ImageLoader instance = new ImageLoader();
    }

    public static ImageLoader getInstance() {
        return SingletonHolder.instance;
    }

    public ImageLoader3<? extends ImageRequest> getDelegate() {
        // The delegate is created on first access and reused for every later call.
        if (delegate == null) {
            delegate = ImageLoaderFactory.create();
        }
        return delegate;
    }

    private ImageLoader() {
    }

    /**
     * Each load method returns the delegate's request unchanged, and callers chain options such as
     * context and into onto it.
     */
    @Override
    public ImageRequest loadResource(int resourceId) {
        return getDelegate().loadResource(resourceId);
    }

    @Override
    public ImageRequest loadFile(File file) {
        return getDelegate().loadFile(file);
    }

    @Override
    public ImageRequest loadUri(Uri uri) {
        return getDelegate().loadUri(uri);
    }

    @Override
    public ImageRequest load(String path) {
        return getDelegate().load(path);
    }

}
